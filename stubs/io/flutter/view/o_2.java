// Stands in for a Flutter surface producer's callback: d when the surface is back, i when it is cleaned up.
package io.flutter.view;

public interface o_2 {
    void d();

    void i();
}
