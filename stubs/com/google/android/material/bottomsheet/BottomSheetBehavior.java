// Stand-in for the material library's bottom sheet behaviour: its drag helper (K) and state (J, set by A).
package com.google.android.material.bottomsheet;

import drag.DragHelper;

public class BottomSheetBehavior {
    public DragHelper K;
    public int J;

    public void A(final int state) {
        J = state;
    }
}
