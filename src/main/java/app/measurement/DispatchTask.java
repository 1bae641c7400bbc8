/*
 * A Runnable that, when run, prepares an event payload on its owning measurement object and then
 * dispatches it with the stored timestamp and flag.
 */
package app.measurement;

public final class DispatchTask implements Runnable {
    public final int mode;
    public final EventPayload target;
    public final long timestamp;
    public final boolean flag;
    public final AppMeasurementImpl owner;

    /**
     * Mode is the last constructor argument, and run only checks whether it equals 0.
     */
    public DispatchTask(AppMeasurementImpl appMeasurementImpl, EventPayload eventPayload, long timestamp, boolean flag, int mode) {
        this.mode = mode;
        this.target = eventPayload;
        this.timestamp = timestamp;
        this.flag = flag;
        this.owner = appMeasurementImpl;
    }

    @Override
    public final void run() {
        // mode 0 dispatches with the fourth argument false, any other mode with true
        switch (this.mode) {
            case 0:
                AppMeasurementImpl appMeasurementImpl = this.owner;
                EventPayload eventPayload = this.target;
                // Both branches prepare the payload first, then hand it with the stored timestamp
                // and flag to the static dispatch method.
                appMeasurementImpl.preparePayload(eventPayload);
                AppMeasurementImpl.dispatchPayload(appMeasurementImpl, eventPayload, this.timestamp, false, this.flag);
                return;
            default:
                AppMeasurementImpl appMeasurementImpl2 = this.owner;
                EventPayload eventPayload2 = this.target;
                appMeasurementImpl2.preparePayload(eventPayload2);
                AppMeasurementImpl.dispatchPayload(appMeasurementImpl2, eventPayload2, this.timestamp, true, this.flag);
                return;
        }
    }
}
