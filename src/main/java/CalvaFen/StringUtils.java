/*
 * Thin static wrappers over String.contains and String.replace, which replaces every literal
 * match, not a regex; a null text throws NullPointerException.
 */
package CalvaFen;

public final class StringUtils {

    public static boolean containsComma(String text) {
        return text.contains(",");
    }

    public static String replace(String text, String target, String replacement) {
        return text.replace(target, replacement);
    }
}
