/*
 * Divides by 1024 cubed, e.g. 2147483648 bytes gives "2.00GB", or "2,00GB" under a locale that
 * writes decimals with a comma.
 */
package CalvaFen;

/**
 * Storage sizes for the home screen.
 */
public final class SizeFormatter {

    /**
     * Bytes in GB with two decimals, followed by "GB", in the default locale's number form.
     */
    public static String format(long bytes) {
        double gb = bytes / ((double) AppConstants.value * AppConstants.value * AppConstants.value);
        return String.format("%.2fGB", gb);
    }
}
