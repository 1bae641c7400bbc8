// Stand-in for the session library's task.
package app.session;

public interface SessionTask {
    void execute();
}
