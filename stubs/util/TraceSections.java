// Stands in for the media library's trace helper: opens and closes platform trace sections.
package util;

import android.os.Trace;

public final class TraceSections {
    public static void begin(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void end() {
        Trace.endSection();
    }
}
