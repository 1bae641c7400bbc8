// Stand-in for the session library's holder of a controller.
package app.session;

public final class ControllerHolder {
    public final SessionController controller;

    public ControllerHolder(SessionController controller) {
        this.controller = controller;
    }
}
