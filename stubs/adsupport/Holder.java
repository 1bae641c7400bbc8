// Stands in for the ads SDK's mutable holder of one value.
package adsupport;

public final class Holder {
    public Object value;

    public Holder(final int kind) {
    }
}
