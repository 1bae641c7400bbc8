package app.dispatch;

import app.load.LoadEventInfo;
import app.source.LoadData;

import java.io.IOException;

// Receives the load events that a Dispatcher hands on, each with its event time.
public interface LoadEventListener {
    void onLoadStarted(MediaEventTime eventTime, LoadEventInfo info, LoadData loadData);

    void onLoadCompleted(MediaEventTime eventTime, LoadEventInfo info, LoadData loadData);

    void onLoadCanceled(MediaEventTime eventTime, LoadEventInfo info, LoadData loadData);

    /**
     * Called when a load fails with error; wasCanceled tells whether the load was also canceled.
     */
    void onLoadError(MediaEventTime eventTime, LoadEventInfo info, LoadData loadData, IOException error, boolean wasCanceled);
}
