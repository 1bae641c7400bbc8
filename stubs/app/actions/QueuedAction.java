// Stand-in for the session library's controller action: runs the controller's next queued runnable.
package app.actions;

import app.session.SessionController;

public final class QueuedAction implements Runnable {
    public final Object target;

    public QueuedAction(Object target, int kind) {
        this.target = target;
    }

    @Override
    public void run() {
        Runnable next = ((SessionController) this.target).queue.poll();
        if (next != null) {
            next.run();
        }
    }
}
