package app.measurement;

/**
 * Evaluates an app's audience filters on the runtime whose flags it reads.
 */
public final class FilterEvaluator extends AnalyticsComponentBase {
    /**
     * Only passes the runtime up; it adds no state.
     */
    public FilterEvaluator(final MeasurementRuntime runtime) {
        super(runtime);
    }
}
