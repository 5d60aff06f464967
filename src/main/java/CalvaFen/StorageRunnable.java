/*
 * Must run on the UI thread, since it sets home.binding's views. The ring gets usedTrimmed times
 * 100 over totalTrimmed, truncated: 32.5 of 128 gives 25.39, shown as 25; both strings must parse
 * with Float.parseFloat, or run throws NumberFormatException.
 */
package CalvaFen;

import com.file.glory.manager.HomeActivity;

/**
 * Shows the storage figures on the home screen: the used size, the total, and the used share of
 * the total on the ring, in percent.
 */
public final class StorageRunnable implements Runnable {
    public final HomeActivity home;
    public final String usedStr;
    public final String usedTrimmed;
    public final String totalTrimmed;

    public StorageRunnable(HomeActivity home, String usedStr, String usedTrimmed, String totalTrimmed) {
        this.home = home;
        this.usedStr = usedStr;
        this.usedTrimmed = usedTrimmed;
        this.totalTrimmed = totalTrimmed;
    }

    @Override
    public final void run() {
        home.binding.usedText.setText(usedStr);
        // The GB unit is appended here, so totalTrimmed must hold the number alone.
        home.binding.totalText.setText("/" + totalTrimmed + "GB");
        // A total of 0 gives NaN, which the cast turns into 0.
        home.binding.progressView.setCurrent((int) (Float.parseFloat(usedTrimmed) * 100 / Float.parseFloat(totalTrimmed)));
    }
}
