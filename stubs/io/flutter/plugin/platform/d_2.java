// Stand-in for the Flutter engine's platform plug-in: its state (b).
package io.flutter.plugin.platform;

import app.view.ViewState;

public final class d_2 {
    public final ViewState b;

    public d_2(ViewState b) {
        this.b = b;
    }
}
