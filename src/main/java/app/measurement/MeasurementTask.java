package app.measurement;

/**
 * Measurement work that runs on a thread of its own; kind 4, the only one built here, registers the
 * target frontend's pending triggers.
 */
public final class MeasurementTask implements Runnable {
    public final int kind;
    public Object target;

    public MeasurementTask(final int kind) {
        this.kind = kind;
    }

    /**
     * target must be set to an AppMeasurementImpl before this runs. kind is not read here.
     */
    @Override
    public void run() {
        ((AppMeasurementImpl) target).registerTriggers();
    }
}
