// Stand-in for the measurement SDK's upload trigger: keeps the runtime it triggers uploads on.
package upload;

public final class UploadTrigger {
    public final Object base;

    public UploadTrigger(final Object base) {
        this.base = base;
    }
}
