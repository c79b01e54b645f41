/*
 * Returns its argument unchanged, null included, so callers get exactly what they passed.
 */
package unnamed;

/**
 * Stands where the app's hidden strings are read. It decodes nothing: it returns what it is given.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
