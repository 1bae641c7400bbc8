// Stand-in for the app compat library's toolbar action bar: its window callback and menu.
package actionbar;

import android.view.Menu;

public final class ToolbarPanel {
    public final PanelCallback windowCallback;
    private final Menu menu;

    public ToolbarPanel(final PanelCallback windowCallback, final Menu menu) {
        this.windowCallback = windowCallback;
        this.menu = menu;
    }

    public Menu getMenu() {
        return menu;
    }
}
