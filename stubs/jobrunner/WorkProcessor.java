// Stand-in for the job intent service's work processor: its service and the handler it reports back on.
package jobrunner;

public final class WorkProcessor {
    public final Object service;
    public final Object handler;

    public WorkProcessor(final Object service, final Object handler) {
        this.service = service;
        this.handler = handler;
    }
}
