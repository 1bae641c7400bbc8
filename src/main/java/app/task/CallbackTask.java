/*
 * Defers a load-error callback until run() is called. The constructor stores its arguments in
 * final fields, and run() casts them according to the type code. It then passes them, with the
 * IOException, to one of two receivers.
 */
package app.task;

import android.util.Pair;

import app.dispatch.Dispatcher;

import app.source.LoadData;
import app.source.MediaPeriodId;
import app.load.LoadEventInfo;
import app.exo.EventListener;
import app.exo.Metadata;
import app.exo.Request;

import com.google.android.gms.internal.ads.d3_2;

import java.io.IOException;

public final class CallbackTask implements Runnable {
    /**
     * Selects the branch in run(). Type 0 expects owner to be a DispatchOwner and value to be a
     * Pair of window index and MediaPeriodId. Any other type expects owner to carry windowIndex
     * and mediaPeriodId, and value to be the EventListener.
     */
    public final int type;
    public final Object owner;
    public final Object value;
    public final Object loadData;
    public final Object loadEventInfo;
    public final IOException error;
    public final boolean wasCanceled;

    public CallbackTask(Object owner, Object value, Object loadData, Object loadEventInfo, IOException error, boolean wasCanceled, int type) {
        this.type = type;
        this.owner = owner;
        this.value = value;
        this.loadData = loadData;
        this.loadEventInfo = loadEventInfo;
        this.error = error;
        this.wasCanceled = wasCanceled;
    }

    @Override
    public final void run() {
        // Type 0 forwards a load error through the dispatcher. Any other type reports it straight
        // to the EventListener taken from value. In both cases wasCanceled is passed along unchanged
        // as the last argument.
        switch (this.type) {
            case 0:
                Dispatcher dispatcher = ((DispatchOwner) this.owner).host.dispatcher;
                Pair pair = (Pair) this.value;
                // pair.first is unboxed through an Integer cast, so a Pair whose first element is
                // not an Integer throws ClassCastException before the dispatcher is called.
                dispatcher.onLoadError(((Integer) pair.first).intValue(), (MediaPeriodId) pair.second, (LoadData) this.loadData, (LoadEventInfo) this.loadEventInfo, this.error, this.wasCanceled);
                return;
            default:
                d3_2 eventDispatcher = (d3_2) this.owner;
                ((EventListener) this.value).onError(eventDispatcher.windowIndex, (Request) eventDispatcher.mediaPeriodId, (Metadata) this.loadData, (LoadEventInfo) this.loadEventInfo, this.error, this.wasCanceled);
                return;
        }
    }
}
