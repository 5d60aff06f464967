/*
 * Robolectric tests for small components: the clear-text end icon delegate, the typeface callback,
 * the string wrapper and the file query thread. The before method puts an EditText and an
 * ImageView in one resumed activity, builds the delegate over a minimal host, and routes the
 * views' focus and click events to it. The tests then change focus and text, run the main looper's
 * clock forward so the animators end, and read the host's visibility flag and the icon's final
 * alpha and scale.
 */
package CalvaFen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ComponentsTest {

    /** A caller's text field with an end icon. */
    static final class Field implements EndIconHost {
        final Context context;
        final View icon;
        boolean visible;
        /**
         * Null means no suffix; one test sets it to show that a suffix keeps the clear icon
         * hidden.
         */
        CharSequence suffix;

        Field(Context context, View icon) {
            this.context = context;
            this.icon = icon;
        }

        public Context getContext() { return context; }
        public CharSequence getSuffixText() { return suffix; }
        public boolean isEndIconVisible() { return visible; }
        public void setEndIconVisible(boolean visible) { this.visible = visible; }
        public View getEndIconView() { return icon; }
    }

    Activity activity;
    EditText edit;
    ImageView icon;
    Field field;
    ClearTextEndIconDelegate delegate;

    @Before
    public void clearTextField() {
        // setup takes the activity through create, start and resume, so the views added next
        // belong to a live window where focus requests take effect.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        edit = new EditText(activity);
        icon = new ImageView(activity);
        LinearLayout layout = new LinearLayout(activity);
        layout.addView(edit);
        layout.addView(icon);
        activity.setContentView(layout);
        field = new Field(activity, icon);
        delegate = new ClearTextEndIconDelegate(field);
        // Wiring order: the animators first, then the text field, then the listeners that the
        // views dispatch to the delegate.
        delegate.setupAnimators();
        delegate.setEditText(edit);
        edit.setOnFocusChangeListener(delegate.getEditTextFocusChangeListener());
        icon.setOnClickListener(delegate.getIconClickListener());
    }

    /**
     * Moves the main looper's clock 500 ms ahead, which in these tests is long enough for the show
     * and hide animators to end, so alpha and scale hold their final values.
     */
    static void animate() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    @Test
    public void clearIconShowsWithFocusAndTextAndClearsOnClick() {
        edit.setText("abc");
        edit.requestFocus();
        animate();
        assertTrue(field.visible);
        // Alpha and scale of exactly 1 mean the show animation ran to its end.
        assertEquals(1f, icon.getAlpha(), 0f);
        assertEquals(1f, icon.getScaleX(), 0f);

        icon.performClick();
        animate();
        assertEquals("", edit.getText().toString());
        assertFalse(field.visible);
        // Clearing the text hides the icon again, and its alpha returns to 0 once the hide
        // animation ends.
        assertEquals(0f, icon.getAlpha(), 0f);
    }

    @Test
    public void clearIconStaysHiddenWithoutFocusOrText() {
        edit.setText("abc");
        // The text is set while the field has no focus, so updateEndIcon alone must leave the icon
        // hidden; focus with empty text must leave it hidden too.
        delegate.updateEndIcon();
        animate();
        assertFalse(field.visible);
        edit.setText("");
        edit.requestFocus();
        animate();
        assertFalse(field.visible);
    }

    @Test
    public void aSuffixLeavesTheClearIconAlone() {
        field.suffix = "kg";
        edit.requestFocus();
        edit.setText("abc");
        // Focus and text would show the icon here, so the suffix is the only thing keeping it
        // hidden.
        delegate.updateEndIcon();
        animate();
        assertFalse(field.visible);
    }

    @Test
    public void fontCallbackRefreshesTheTextUnlessCancelled() {
        TextView text = new TextView(activity);
        EndIconHolder holder = new EndIconHolder();
        holder.state = new EndIconState(text);
        TypefaceCallback callback = new TypefaceCallback(holder, Typeface.MONOSPACE);
        // A retrieved font is applied to the holder's text view, a failure falls back to the
        // typeface given at construction, and once cancelled is set a later retrieval changes
        // nothing.
        callback.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.SERIF, text.getTypeface());
        callback.onFontRetrievalFailed(1);
        assertSame(Typeface.MONOSPACE, text.getTypeface());
        callback.cancelled = true;
        callback.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.MONOSPACE, text.getTypeface());
    }

    @Test
    public void stringWrapperShowsItsSource() {
        // StringWrapper's toString gives its source's toString.
        assertEquals("report", new StringWrapper(new StringSource() {
            public String toString() { return "report"; }
        }).toString());
    }

    @Test
    public void scanThreadRunsAtLowPriorityAndSwallowsWhatItThrows() throws InterruptedException {
        // One-element arrays act as holders the lambdas can write from the other thread; join
        // before reading makes those writes visible here.
        int[] priority = {0};
        // The runnable records the priority of the thread it runs on; on Android a larger number
        // means lower priority, so 9 shows the scan runs below the default of 0.
        FileQueryThread scan = new FileQueryThread(new ScanTask(true), () -> priority[0] = Process.getThreadPriority(Process.myTid()), "scan");
        scan.start();
        scan.join();
        assertEquals(9, priority[0]);

        Throwable[] uncaught = {null};
        // The runnable throws, yet the uncaught handler never receives it, so the exception is
        // caught inside the thread.
        FileQueryThread failing = new FileQueryThread(new ScanTask(false), () -> { throw new IllegalStateException(); }, "scan");
        failing.setUncaughtExceptionHandler((thread, error) -> uncaught[0] = error);
        failing.start();
        failing.join();
        assertNull(uncaught[0]);
    }
}
