// Stand-in for the custom view library's ViewDragHelper: its drag state and whether it is still settling.
package androidx.customview.widget;

public final class ViewDragHelper {
    public static final int STATE_IDLE = 0;
    public int dragState;
    public boolean settling;

    public void setDragState(final int state) {
        dragState = state;
    }

    /**
     * Just returns settling; the library's method takes an argument and advances the settle.
     */
    public boolean continueSettling() {
        return settling;
    }
}
