package app.measurement;

// The runtime's header component, which PlayerWrapper's kind 9 hands out once it is initialized.
public final class C1_2 extends InitializableAnalyticsComponent {
    public C1_2(final MeasurementRuntime runtime) {
        super(runtime);
    }
}
