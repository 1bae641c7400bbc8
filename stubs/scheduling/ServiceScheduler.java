// Stand-in for the measurement service's upload scheduler: keeps its service.
package scheduling;

public final class ServiceScheduler {
    public final Object service;

    public ServiceScheduler(final Object service) {
        this.service = service;
    }
}
