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
    public final int type;
    public final Object owner;
    public final Object value;
    public final Object source;
    public final Object listener;
    public final IOException error;
    public final boolean success;

    public CallbackTask(Object obj, Object obj2, Object obj3, Object obj4, IOException iOException, boolean z, int type) {
        this.type = type;
        this.owner = obj;
        this.value = obj2;
        this.source = obj3;
        this.listener = obj4;
        this.error = iOException;
        this.success = z;
    }

    @Override
    public final void run() {
        // Type 0 forwards a load error through the dispatcher. Any other type reports it straight
        // to the EventListener taken from value. In both cases success is passed along unchanged
        // as the last argument.
        switch (this.type) {
            case 0:
                Dispatcher dispatcher = (Dispatcher) ((DispatchOwner) this.owner).host.dispatcher;
                Pair pair = (Pair) this.value;
                dispatcher.onLoadError(((Integer) pair.first).intValue(), (MediaPeriodId) pair.second, (LoadData) this.source, (LoadEventInfo) this.listener, this.error, this.success);
                return;
            default:
                d3_2 loadTask = (d3_2) this.owner;
                ((EventListener) this.value).onError(loadTask.b, (Request) loadTask.c, (Metadata) this.source, (LoadEventInfo) this.listener, this.error, this.success);
                return;
        }
    }
}
