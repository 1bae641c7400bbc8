// Stand-in for the widget library's drag helper: its drag state and whether it is still settling.
package drag;

public final class DragHelper {
    public int dragState;
    public boolean settling;

    public void setDragState(final int state) {
        dragState = state;
    }

    public boolean continueSettling() {
        return settling;
    }
}
