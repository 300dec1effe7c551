package app.numeric;

/**
 * Static numeric conversion helpers that delegate to {@link ConversionsBase}.
 */
public final class Conversions extends ConversionsBase {

    /**
     * Private constructor means the class is never instantiated; all access goes through the
     * static methods.
     */
    private Conversions() {
    }

    /**
     * Converts an int to int.
     */
    public static int toIntValue(int value) {
        return ConversionsBase.toIntValue(value);
    }

    /**
     * Converts a long to int.
     */
    public static int longToInt(long value) {
        // Narrowing behavior for out-of-range longs is whatever ConversionsBase.longToInt does;
        // this method adds no range check of its own.
        return ConversionsBase.longToInt(value);
    }

    /**
     * Converts a double to int.
     */
    public static int doubleToInt(double value) {
        // NaN, infinite and fractional inputs are handled only by ConversionsBase.doubleToInt.
        return ConversionsBase.doubleToInt(value);
    }

    /**
     * Converts a float to int.
     */
    public static int floatToInt(float value) {
        return ConversionsBase.floatToInt(value);
    }

    /**
     * Converts a double to long.
     */
    public static long doubleToLong(double value) {
        return ConversionsBase.doubleToLong(value);
    }

    /**
     * Converts a float to long.
     */
    public static long floatToLong(float value) {
        return ConversionsBase.floatToLong(value);
    }

}
