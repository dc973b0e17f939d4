/*
 * Static helpers for parameter null checks and for joining a prefix to a value.
 */
package app.util;

public final class Utils {
    /**
     * Throws when a parameter declared non-null is null, naming the parameter.
     */
    public static void checkNotNullParameter(Object value, String paramName) {
        if (value == null) {
            throw new NullPointerException("Parameter " + paramName + " must not be null");
        }
    }

    public static String concat(String prefix, Object value) {
        // String concatenation turns a null value into "null" instead of throwing.
        return prefix + value;
    }
}
