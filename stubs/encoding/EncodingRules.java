// Stands in for the barcode library's DataMatrix encoding rules: character classes and the mode look-ahead.
package encoding;

public final class EncodingRules {
    private static final int ASCII = 0;
    private static final int C40 = 1;
    private static final int TEXT = 2;
    private static final int X12 = 3;
    private static final int EDIFACT = 4;
    private static final int BASE256 = 5;
    // Counts are kept in twelfths of a codeword, so the halves, thirds and quarters stay exact.
    private static final int UNIT = 12;

    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }

    public static boolean isExtendedAscii(char c) {
        return c >= 128 && c <= 255;
    }

    // Picks the mode that encodes the message from startpos in the fewest codewords.
    public static int lookAheadTest(CharSequence msg, int startpos, int currentMode) {
        if (startpos >= msg.length()) {
            return currentMode;
        }
        int[] counts = currentMode == ASCII
                ? new int[] {0, UNIT, UNIT, UNIT, UNIT, UNIT + 3}
                : new int[] {UNIT, 2 * UNIT, 2 * UNIT, 2 * UNIT, 2 * UNIT, 2 * UNIT + 3};
        counts[currentMode] = 0;
        for (int pos = startpos; ; pos++) {
            if (pos == msg.length()) {
                int[] words = roundUp(counts);
                if (lowest(words, ASCII, -1, ASCII)) {
                    return ASCII;
                }
                for (int mode : new int[] {BASE256, EDIFACT, TEXT, X12}) {
                    if (lowest(words, mode, 0, mode)) {
                        return mode;
                    }
                }
                return C40;
            }
            char c = msg.charAt(pos);
            boolean c40 = isNativeC40(c);
            counts[ASCII] = isDigit(c) ? counts[ASCII] + UNIT / 2
                    : roundUp(counts)[ASCII] * UNIT + (isExtendedAscii(c) ? 2 : 1) * UNIT;
            counts[C40] += cost(c, c40, 8, 16, 32);
            counts[TEXT] += cost(c, c == ' ' || isDigit(c) || (c >= 'a' && c <= 'z'), 8, 16, 32);
            counts[X12] += cost(c, c40 || isX12Terminator(c), 8, 40, 52);
            counts[EDIFACT] += cost(c, c >= ' ' && c <= '^', 9, 39, 51);
            counts[BASE256] += UNIT;
            if (pos - startpos + 1 >= 4) {
                int[] words = roundUp(counts);
                if (lowest(words, ASCII, 0, ASCII)) {
                    return ASCII;
                }
                if (words[BASE256] < words[ASCII] || lowest(words, BASE256, 1, ASCII)) {
                    return BASE256;
                }
                for (int mode : new int[] {EDIFACT, TEXT, X12}) {
                    if (lowest(words, mode, 1, mode)) {
                        return mode;
                    }
                }
                if (lowest(words, C40, 1, X12)) {
                    if (words[C40] < words[X12]) {
                        return C40;
                    }
                    if (words[C40] == words[X12]) {
                        // Checks from the next character; the barcode library's look-ahead starts
                        // one character later.
                        return x12TerminatorAhead(msg, pos + 1) ? X12 : C40;
                    }
                }
            }
        }
    }

    private static boolean isNativeC40(char c) {
        return c == ' ' || isDigit(c) || (c >= 'A' && c <= 'Z');
    }

    private static boolean isX12Terminator(char c) {
        return c == '\r' || c == '*' || c == '>';
    }

    private static int cost(char c, boolean nativeChar, int nativeCost, int otherCost, int extendedCost) {
        return nativeChar ? nativeCost : isExtendedAscii(c) ? extendedCost : otherCost;
    }

    private static int[] roundUp(int[] counts) {
        int[] words = new int[counts.length];
        for (int i = 0; i < counts.length; i++) {
            words[i] = (counts[i] + UNIT - 1) / UNIT;
        }
        return words;
    }

    // Whether words[mode] plus margin is below every other count but skip's (and mode's own).
    private static boolean lowest(int[] words, int mode, int margin, int skip) {
        for (int i = 0; i < words.length; i++) {
            if (i != mode && i != skip && words[mode] + margin >= words[i]) {
                return false;
            }
        }
        return true;
    }

    private static boolean x12TerminatorAhead(CharSequence msg, int from) {
        for (int p = from; p < msg.length(); p++) {
            char c = msg.charAt(p);
            if (isX12Terminator(c)) {
                return true;
            }
            if (!isNativeC40(c)) {
                return false;
            }
        }
        return false;
    }
}
