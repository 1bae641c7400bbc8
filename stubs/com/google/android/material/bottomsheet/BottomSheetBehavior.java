// Stand-in for the material library's bottom sheet behaviour: its drag helper and state, set by setStateInternal.
package com.google.android.material.bottomsheet;

import androidx.customview.widget.ViewDragHelper;

public class BottomSheetBehavior {
    public static final int STATE_SETTLING = 2;
    public ViewDragHelper viewDragHelper;
    public int state;

    /**
     * Only stores the state here, unlike the material library's version, which also notifies the
     * sheet's callbacks of the change.
     */
    public void setStateInternal(final int state) {
        this.state = state;
    }
}
