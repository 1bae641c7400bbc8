/*
 * Two lookup arrays filled once at class load, sized by the lengths of IntEnum.values(5) and
 * IntEnum.values(7).
 */
package app.measurement;

import util.IntEnum;

/**
 * Provides mappings for the {@link Enum#ordinal()} that is needed for switch statements on {@code enum}s.
 */
public abstract class SwitchIndexMaps {
  public static final int[] shortMap;
  public static final int[] longMap;

  static {
    // Each filled slot i holds i, so a lookup returns its own index; slot 0 keeps Java's default
    // 0.
    shortMap = new int[IntEnum.values(5).length];
    try {
      shortMap[1] = 1;
    } catch (final NoSuchFieldError e) {
    }
    try {
      shortMap[2] = 2;
    } catch (final NoSuchFieldError e) {
    }
    try {
      shortMap[3] = 3;
    } catch (final NoSuchFieldError e) {
    }
    try {
      shortMap[4] = 4;
    } catch (final NoSuchFieldError e) {
    }
    // Same pattern for slots 1 to 6.
    longMap = new int[IntEnum.values(7).length];
    try {
      longMap[1] = 1;
    } catch (final NoSuchFieldError ignored) {
    }
    try {
      longMap[2] = 2;
    } catch (final NoSuchFieldError ignored) {
    }
    try {
      longMap[3] = 3;
    } catch (final NoSuchFieldError ignored) {
    }
    try {
      longMap[4] = 4;
    } catch (final NoSuchFieldError ignored) {
    }
    try {
      longMap[5] = 5;
    } catch (final NoSuchFieldError ignored) {
    }
    try {
      longMap[6] = 6;
    } catch (final NoSuchFieldError ignored) {
    }
  }
}
