// Stands in for the fragment library's effect operation: its final state (a) and fragment (c).
package androidx.fragment.app;

public final class j0_2 {
    public final int a;
    public final Fragment c;

    public j0_2(final int finalState, final Fragment fragment) {
        this.a = finalState;
        this.c = fragment;
    }
}
