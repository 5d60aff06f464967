/*
 * Stand-in for androidx.appcompat's AppCompatActivity: the app uses nothing of it beyond the
 * FragmentActivity stand-in that it extends.
 */
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

/**
 * Empty here, unlike the library class, which adds action bar and theme support.
 */
public class AppCompatActivity extends FragmentActivity {
}
