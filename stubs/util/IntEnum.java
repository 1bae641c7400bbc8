// Stand-in for the code shrinker's unboxed-enum helper: an enum's constants as the ints 1 to n.
package util;

public final class IntEnum {
    public static int[] values(final int count) {
        final int[] values = new int[count];
        for (int i = 0; i < count; i++) {
            values[i] = i + 1;
        }
        return values;
    }
}
