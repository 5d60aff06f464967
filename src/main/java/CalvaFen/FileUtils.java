/*
 * Stateless static helpers used by the file screens: size and date text for file rows, a selection
 * string for document files, inset padding for a screen's content view, and opening the policy
 * page.
 */
package CalvaFen;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formatting and screen helpers shared by the file screens.
 */
public final class FileUtils {
    /**
     * A row's size: bytes, or KB, MB or GB with two decimals.
     */
    public static String formatSize(long size) {
        String[] units = {"B", "KB", "MB", "GB"};
        double value = size;
        int unit = 0;
        // Divides by 1024 until the value drops below it or GB is reached; e.g. 1536 gives 1.5 at
        // unit 1, so "1.50 KB", and 5 TB stays in GB as "5120.00 GB".
        while (value >= AppConstants.value && unit < units.length - 1) {
            value /= AppConstants.value;
            unit++;
        }
        // Below 1024, negative sizes included, the exact byte count is shown with no decimals,
        // e.g. "500 B".
        return unit == 0 ? size + " B" : String.format(Locale.US, "%.2f %s", value, units[unit]);
    }

    public static String formatDate(long millis) {
        // A new formatter is built on each call, so no instance is shared between callers; the
        // device's default time zone applies.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
    }

    /**
     * The selection of document files: _data ending in one of the document endings.
     */
    public static StringBuilder buildSelectionQuery() {
        StringBuilder query = new StringBuilder();
        for (String ending : new String[]{"pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "txt"}) {
            // OR is placed only between terms, giving _data LIKE '%.pdf' OR _data LIKE '%.doc' and
            // so on through txt.
            if (query.length() > 0) {
                query.append(" OR ");
            }
            query.append("_data LIKE '%.").append(ending).append("'");
        }
        return query;
    }

    /**
     * Pads the content view by the system bars.
     */
    public static void applyWindowInsets(Activity activity) {
        // Replaces any earlier insets listener on the content view; the insets are returned
        // unconsumed, so child views still receive them.
        activity.findViewById(android.R.id.content).setOnApplyWindowInsetsListener((view, insets) -> {
            view.setPadding(insets.getSystemWindowInsetLeft(), insets.getSystemWindowInsetTop(),
                    insets.getSystemWindowInsetRight(), insets.getSystemWindowInsetBottom());
            return insets;
        });
    }

    /**
     * Opens the privacy policy page in another app; a failure is only printed.
     */
    public static void openPolicyPage(Activity activity) {
        try {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setData(Uri.parse("https://www.termsfeed.com/live/00000000-0000-0000-0000-000000000000"));
            // When no app can open the page, startActivity throws and the catch leaves the current
            // screen as it was.
            activity.startActivity(intent);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
