// Stands in for the lifecycle library's LiveData: its data lock, pending posted value (NOT_SET when none) and the value setValue sets.
package androidx.lifecycle;

public class LiveData {
    public static final Object NOT_SET = new Object();
    public final Object mDataLock = new Object();
    public volatile Object mPendingData = NOT_SET;
    public Object value;
    public int version;

    /**
     * Unlike the real LiveData, there is no main-thread check and no observer dispatch.
     */
    public void setValue(final Object newValue) {
        value = newValue;
        version++;
    }
}
