// Stand-in for the session library's controller: its executor and the actions queued for it.
package app.session;

import android.os.Handler;

import java.util.ArrayDeque;

public final class SessionController {
    public final Handler executor;
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();

    public SessionController(Handler executor) {
        this.executor = executor;
    }
}
