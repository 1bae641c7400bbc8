package app.measurement;

// The runtime's settings component, which PlayerWrapper's kind 9 hands out once it is initialized.
public final class Z_2 extends InitializableAnalyticsComponent {
    public Z_2(final MeasurementRuntime runtime) {
        super(runtime);
    }
}
