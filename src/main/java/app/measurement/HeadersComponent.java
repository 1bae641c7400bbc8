package app.measurement;

// The runtime's header component, which PlayerWrapper's kind 9 hands out once it is initialized.
public final class HeadersComponent extends InitializableAnalyticsComponent {
    /**
     * Only passes the runtime up; it is published once initialize runs.
     */
    public HeadersComponent(final MeasurementRuntime runtime) {
        super(runtime);
    }
}
