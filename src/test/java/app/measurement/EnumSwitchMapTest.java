/*
 * Checks the contents of three static int tables: the Status table holds 1 through 4 in order, and
 * both index maps hold their own indices.
 */
package app.measurement;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class EnumSwitchMapTest {
    @Test
    public void tablesHoldTheCaseNumbers() {
        assertArrayEquals(new int[] {1, 2, 3, 4}, EnumSwitchMap.$SwitchMap$app$measurement$Status);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4}, SwitchIndexMaps.shortMap);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4, 5, 6}, SwitchIndexMaps.longMap);
    }
}
