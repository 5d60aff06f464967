/*
 * Shared by FileUtils.formatSize and SizeFormatter, which divide by it once per unit.
 */
package CalvaFen;

public final class AppConstants {
    /** The step between byte units. */
    public static final int value = 1024;
}
