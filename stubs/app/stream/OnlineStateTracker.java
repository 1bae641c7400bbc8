// Stand-in for the document store's online state tracker: its state, timer and warnings.
package app.stream;

import app.log.Logger;

public final class OnlineStateTracker {
    public int state;
    public Object timer;

    public void logWarning(String message) {
        Logger.log(2, "OnlineStateTracker", "%s", new Object[] {message});
    }

    public void setState(int state) {
        this.state = state;
    }
}
