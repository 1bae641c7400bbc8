/*
 * Keeps an int kind that is fixed at construction.
 */
package app.measurement;

public final class Holder {
    public final int kind;

    public Holder(final int kind) {
        this.kind = kind;
    }
}
