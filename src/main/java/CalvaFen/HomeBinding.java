/*
 * Finds every home screen view once from its root: the storage ring and its two texts, eight
 * category cards, and the permission, about and policy buttons.
 */
package CalvaFen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.file.glory.manager.CircularProgressView;
import com.file.glory.manager.R;

/**
 * The views of the home screen.
 */
public final class HomeBinding {
    public final View root;
    /**
     * StorageRunnable sets this ring to the used share of storage in percent.
     */
    public final CircularProgressView progressView;
    /**
     * StorageRunnable writes the used size here, and into totalText a slash, the total number and
     * GB.
     */
    public final TextView usedText;
    public final TextView totalText;
    public final View downloadCard;
    public final View videoCard;
    public final View musicCard;
    public final View imageCard;
    public final View documentCard;
    public final View zipCard;
    public final View bluetoothCard;
    public final View apkCard;
    public final View permissionButton;
    public final View aboutButton;
    public final View policyButton;

    public HomeBinding(View root) {
        this.root = root;
        progressView = root.findViewById(R.id.progress_view);
        usedText = root.findViewById(R.id.used_text);
        totalText = root.findViewById(R.id.total_text);
        downloadCard = root.findViewById(R.id.download_card);
        videoCard = root.findViewById(R.id.video_card);
        musicCard = root.findViewById(R.id.music_card);
        imageCard = root.findViewById(R.id.image_card);
        documentCard = root.findViewById(R.id.document_card);
        zipCard = root.findViewById(R.id.zip_card);
        bluetoothCard = root.findViewById(R.id.bluetooth_card);
        apkCard = root.findViewById(R.id.apk_card);
        permissionButton = root.findViewById(R.id.permission_button);
        aboutButton = root.findViewById(R.id.about_button);
        policyButton = root.findViewById(R.id.policy_button);
    }

    public static HomeBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so root stays unattached until the caller sets it as the
        // screen's content.
        return new HomeBinding(inflater.inflate(R.layout.activity_home, null, false));
    }
}
