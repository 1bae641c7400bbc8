// Stands in for the lifecycle library's live data: its lock (a), pending posted value (f, k when none) and value set by j.
package androidx.lifecycle;

public class B_2 {
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public Object value;
    public int version;

    public void j(final Object newValue) {
        value = newValue;
        version++;
    }
}
