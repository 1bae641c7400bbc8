package app.measurement;

// The runtime's settings component, which PlayerWrapper's kind 9 hands out once it is initialized.
public final class SettingsComponent extends InitializableAnalyticsComponent {
    /**
     * Building it does not initialize it; the runtime calls initialize right after.
     */
    public SettingsComponent(final MeasurementRuntime runtime) {
        super(runtime);
    }
}
