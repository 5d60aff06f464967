/*
 * Stand-in for androidx.fragment's FragmentActivity: holds the activity's fragment controller in
 * the field fragmentController (its endIconDelegate is the FragmentHost of the app's own fragment
 * machinery), and hands permission and activity results on to that host's FragmentManager.
 */
package androidx.fragment.app;

import CalvaFen.EndIconHolder;
import CalvaFen.FragmentHost;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

public class FragmentActivity extends Activity {
    public final EndIconHolder fragmentController = new EndIconHolder();

    public FragmentActivity() {
        fragmentController.endIconDelegate = new FragmentHost(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Ignores the request code and turns all answers into one flag, with an empty array
        // counting as denied; the library instead routes each result to its fragment.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == 0;
        }
        fragmentController.endIconDelegate.fragmentManager.onResult(granted);
    }

    /** The only activity started for a result is the all-files access screen (API 30+). */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All arguments are ignored, unlike the library.
        fragmentController.endIconDelegate.fragmentManager.onResult(Environment.isExternalStorageManager());
    }
}
