/*
 * Static helpers that apply Java's primitive narrowing casts, so each result follows the
 * language's own truncation and overflow rules.
 */
package app.numeric;

/**
 * Plain Java narrowing conversions behind {@link Conversions}.
 */
public class ConversionsBase {

    protected static int toIntValue(int value) {
        return value;
    }

    protected static int longToInt(long value) {
        // Keeps only the low 32 bits, so 4294967297L gives 1 and 2147483648L gives -2147483648.
        return (int) value;
    }

    protected static int doubleToInt(double value) {
        // Truncates toward zero and saturates, so 2.9 gives 2, -2.9 gives -2, NaN gives 0 and 1e10
        // gives Integer.MAX_VALUE.
        return (int) value;
    }

    protected static int floatToInt(float value) {
        return (int) value;
    }

    protected static long doubleToLong(double value) {
        return (long) value;
    }

    protected static long floatToLong(float value) {
        return (long) value;
    }
}
