package app.measurement;

import java.util.ArrayList;
import java.util.List;

/**
 * The cached flags that a refresh reloads together.
 */
public final class Flags {
    /**
     * A static list shared by the whole process; it allows duplicate entries.
     */
    public static final List<CachedFlag> all = new ArrayList<>();
}
