// Stand-in for the Flutter engine's platform plug-in state: the platform channel it reports to.
package app.view;

import app.platform.SystemChannel;

public final class ViewState {
    public final SystemChannel systemChannel;

    public ViewState(SystemChannel systemChannel) {
        this.systemChannel = systemChannel;
    }
}
