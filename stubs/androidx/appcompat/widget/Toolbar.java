// Stand-in for the app compat library's toolbar: showOverflowMenu shows its overflow menu.
package androidx.appcompat.widget;

public class Toolbar {
    public boolean overflowShown;

    /**
     * Returns nothing; the library's method returns whether the menu was shown.
     */
    public void showOverflowMenu() {
        overflowShown = true;
    }
}
