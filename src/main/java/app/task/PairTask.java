/*
 * Defers one of three load notifications to the dispatcher of the owner's host. Type 0 reports a
 * load start, type 1 a completion, and any other type a cancellation. The Pair carries the window
 * index as an Integer and the MediaPeriodId.
 */
package app.task;

import android.util.Pair;

import app.dispatch.Dispatcher;

import app.source.LoadData;
import app.source.MediaPeriodId;
import app.load.LoadEventInfo;

public final class PairTask implements Runnable {
    public final int type;
    public final DispatchOwner owner;
    public final Pair pair;
    public final LoadData loadData;
    public final LoadEventInfo loadEventInfo;

    public PairTask(DispatchOwner dispatchOwner, Pair pair, LoadData loadData, LoadEventInfo loadEventInfo, int type) {
        this.type = type;
        this.owner = dispatchOwner;
        this.pair = pair;
        this.loadData = loadData;
        this.loadEventInfo = loadEventInfo;
    }

    @Override
    public final void run() {
        // The branches differ only in the dispatcher method called. Each one unboxes pair.first,
        // so a Pair whose first element is not an Integer throws ClassCastException.
        switch (this.type) {
            case 0:
                Dispatcher dispatcher = this.owner.host.dispatcher;
                Pair pair = this.pair;
                dispatcher.onLoadStarted(((Integer) pair.first).intValue(), (MediaPeriodId) pair.second, this.loadData, this.loadEventInfo);
                return;
            case 1:
                Dispatcher dispatcher2 = this.owner.host.dispatcher;
                Pair pair2 = this.pair;
                dispatcher2.onLoadCompleted(((Integer) pair2.first).intValue(), (MediaPeriodId) pair2.second, this.loadData, this.loadEventInfo);
                return;
            default:
                Dispatcher dispatcher3 = this.owner.host.dispatcher;
                Pair pair3 = this.pair;
                dispatcher3.onLoadCanceled(((Integer) pair3.first).intValue(), (MediaPeriodId) pair3.second, this.loadData, this.loadEventInfo);
                return;
        }
    }
}
