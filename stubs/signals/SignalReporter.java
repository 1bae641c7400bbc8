// Stands in for the ads SDK's signal reporter: keeps each report's action and its name-value pairs.
package signals;

import android.util.Pair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class SignalReporter {
    public final List<String> actions = new ArrayList<>();
    public final List<List<Pair>> pairs = new ArrayList<>();

    public static void report(final SignalReporter reporter, final String action, final Pair[] pairs) {
        reporter.actions.add(action);
        reporter.pairs.add(Arrays.asList(pairs));
    }
}
