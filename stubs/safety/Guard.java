// Stands in for the app events SDK's crash shield of one object, through the shield of its class.
package safety;

import crashshield.CrashShield;

public final class Guard {
    public static boolean isDisabled(final Object owner) {
        return CrashShield.isCrashing(owner.getClass());
    }

    public static void handle(final Object owner, final Throwable thrown) {
        CrashShield.handle(owner.getClass(), thrown);
    }
}
