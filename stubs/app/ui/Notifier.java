// Stand-in for a UI notifier: keeps the index it was last told.
package app.ui;

public final class Notifier {
    public int index = -1;

    public void notifyIndex(int index) {
        this.index = index;
    }
}
