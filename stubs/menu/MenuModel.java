// Stand-in for the app compat library's menu builder: whether its item updates are suspended.
package menu;

import android.view.Menu;

public abstract class MenuModel implements Menu {
    public boolean suspended;

    public void suspendUpdates() {
        suspended = true;
    }

    public void resumeUpdates() {
        suspended = false;
    }
}
