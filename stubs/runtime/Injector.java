// Stands in for the Flutter injector singleton.
package runtime;

public final class Injector {
    private static final Injector INSTANCE = new Injector();

    public static Injector getInstance() {
        return INSTANCE;
    }
}
