package app.strings;

/**
 * Stand-in for the app's table of hidden strings. The strings are hidden in the original build;
 * this stand-in decodes none and hands back the key as text.
 */
public final class Strings {
    public static String lookup(long key) {
        return Long.toString(key);
    }
}
