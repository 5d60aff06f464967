/*
 * Maps home screen click ids to actions on the HomeActivity it holds.
 */
package CalvaFen;

import android.content.Intent;
import android.view.View;

import com.file.glory.manager.AboutActivity;
import com.file.glory.manager.HomeActivity;

/**
 * Home screen buttons: 4 to 10 open the categories 1 to 7 and 0 the APKs (8); 1 asks for storage
 * permissions, 2 opens About, 3 the policy page.
 */
public final class HomeClickListener implements View.OnClickListener {
    public final HomeActivity home;
    public final int id;

    public HomeClickListener(HomeActivity home, int id) {
        this.home = home;
        this.id = id;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                home.openFileType(8);
                break;
            case 1:
                home.requestStoragePermissions();
                break;
            case 2:
                home.startActivity(new Intent(home, AboutActivity.class));
                break;
            case 3:
                FileUtils.openPolicyPage(home);
                break;
            default:
                // Ids from 4 upward give file type id minus 3, e.g. 4 gives 1 and 10 gives 7; type
                // 8, the APKs, is reached through id 0, though id 11 would give 8 as well.
                home.openFileType(id - 3);
                break;
        }
    }
}
