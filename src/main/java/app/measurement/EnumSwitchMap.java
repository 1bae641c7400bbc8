/*
 * Holds an int table sized by the number of Status values and stores 1 to 4 in its first four
 * slots. Each store sits in its own try, so a NoSuchFieldError on one slot is ignored and the rest
 * still get filled.
 */
package app.measurement;

public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$app$measurement$Status = new int[Status.values().length];

    static {
        try {
            $SwitchMap$app$measurement$Status[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$measurement$Status[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$measurement$Status[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$app$measurement$Status[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
