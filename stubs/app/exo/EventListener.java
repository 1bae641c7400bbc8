// Stand-in for the ads SDK's media source event listener: told of a load error.
package app.exo;

import app.load.LoadEventInfo;

import java.io.IOException;

public interface EventListener {
    void onError(int windowIndex, Request periodId, Metadata loadData, LoadEventInfo info, IOException error, boolean wasCanceled);
}
