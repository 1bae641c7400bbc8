// Stands in for Flutter's accessibility message handler: the accessibility bridge it acts on.
package io.flutter.view;

public final class a_2 {
    public final Object a;

    public a_2(final Object bridge) {
        this.a = bridge;
    }
}
