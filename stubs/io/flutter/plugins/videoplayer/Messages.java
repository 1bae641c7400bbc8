// Stands in for the video player plug-in's generated channel code: the reply list of a thrown error.
package io.flutter.plugins.videoplayer;

import java.util.ArrayList;

public final class Messages {
    public static ArrayList wrapError(final Throwable error) {
        ArrayList reply = new ArrayList(3);
        reply.add(error.toString());
        reply.add(error.getClass().getSimpleName());
        // No stack trace and no FlutterError case here, unlike the generated code.
        reply.add("Cause: " + error.getCause());
        return reply;
    }
}
