// Stand-in for the measurement service's start-up options.
package startup;

public final class ServiceOptions {
}
