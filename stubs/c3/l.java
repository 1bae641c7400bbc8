// Stands in for the generated channel code's error wrapper: the reply list of a thrown error.
package c3;

import java.util.ArrayList;

public final class l {
    public static ArrayList s(final Throwable error) {
        ArrayList reply = new ArrayList(3);
        reply.add(error.toString());
        reply.add(error.getClass().getSimpleName());
        reply.add("Cause: " + error.getCause());
        return reply;
    }
}
