/*
 * Runs the home screen and the storage permission flow. onCreate starts a FileQueryThread given
 * this activity and 3. If the "phone_per" preference is set, it calls requestStoragePermissions at
 * once; otherwise it shows a PermissionDialog whose listener is a PermissionDialogListener given 2
 * and this activity. Each category card and button gets a HomeClickListener with its own index.
 * openFileType starts FileListActivity with the "file_type" extra that FileListActivity reads.
 */
package com.file.glory.manager;

import CalvaFen.AppPreferences;
import CalvaFen.FileQueryThread;
import CalvaFen.FragmentHost;
import CalvaFen.FragmentManager;
import CalvaFen.FragmentTransaction;
import CalvaFen.HomeBinding;
import CalvaFen.HomeClickListener;
import CalvaFen.PendingRequest;
import CalvaFen.PermissionCallback;
import CalvaFen.PermissionCheck;
import CalvaFen.PermissionDialogListener;
import CalvaFen.PermissionFragment;
import CalvaFen.ResourceUtils;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import com.file.glory.manager.dialog.PermissionDialog;

import java.util.ArrayList;

public final class HomeActivity extends AppCompatActivity {

    public HomeBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = HomeBinding.inflate(getLayoutInflater());
        ResourceUtils.checkNotNullExpressionValue(binding, "inflate(...)");
        setContentView(binding.root);
        new FileQueryThread(this, 3).start();

        // A missing "phone_per" key reads as false, so the dialog path is taken.
        SharedPreferences preferences = AppPreferences.getInstance().preferences;
        if (preferences.getBoolean("phone_per", false)) {
            requestStoragePermissions();
        } else {
            PermissionDialog permissionDialog = new PermissionDialog();
            permissionDialog.show(getFragmentManager(), "Vfpctk");
            permissionDialog.listener = new PermissionDialogListener(2, this);
        }


        // Each guard ends in throw null, so control cannot reach the setter with a null binding
        // even if throwNpe returns.
        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        // The seven cards take 4 to 10 in order and the apk card takes 0; the three buttons after
        // it take 1, 2 and 3.
        binding.downloadCard.setOnClickListener(new HomeClickListener(this, 4));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.videoCard.setOnClickListener(new HomeClickListener(this, 5));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.musicCard.setOnClickListener(new HomeClickListener(this, 6));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.imageCard.setOnClickListener(new HomeClickListener(this, 7));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.documentCard.setOnClickListener(new HomeClickListener(this, 8));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.zipCard.setOnClickListener(new HomeClickListener(this, 9));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.bluetoothCard.setOnClickListener(new HomeClickListener(this, 10));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.apkCard.setOnClickListener(new HomeClickListener(this, 0));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.permissionButton.setOnClickListener(new HomeClickListener(this, 1));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.aboutButton.setOnClickListener(new HomeClickListener(this, 2));

        if (binding == null) {
            ResourceUtils.throwNpe();
            throw null;
        }
        binding.policyButton.setOnClickListener(new HomeClickListener(this, 3));
    }


    /**
     * Works out which storage permissions are missing and asks for them through a
     * PermissionFragment tagged "FilePower". On Android 11 and later the list also holds
     * MANAGE_EXTERNAL_STORAGE, which is handled apart from the runtime permissions. If all-files
     * access is not held, the all-files settings screen for this package is opened and the entry
     * is left out of the runtime request. If nothing is missing, onAllPermissionsGranted is called
     * directly; otherwise the rest go in one launch. For example, on Android 11 with read granted,
     * write denied and no all-files access, settings opens and only WRITE_EXTERNAL_STORAGE is
     * requested.
     */
    public final void requestStoragePermissions() {
        String[] permissions;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.MANAGE_EXTERNAL_STORAGE"};
        } else {
            permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
        }
        FragmentManager fragmentManager = fragmentController.endIconDelegate.fragmentManager;
        PermissionFragment fragment = fragmentManager.findFragmentByTag("FilePower");
        PermissionFragment permissionFragment;
        // Attach the headless permission fragment if it is not there yet.
        if (fragment == null) {
            permissionFragment = new PermissionFragment();
            FragmentTransaction fragmentTransaction = new FragmentTransaction(fragmentManager);
            fragmentTransaction.add(0, permissionFragment, "FilePower", 1);
            // A transaction that is already committed may not be added again, so the add is
            // refused with an exception.
            if (fragmentTransaction.committed) {
                throw new IllegalStateException("This transaction is already being added to the back stack");
            }
            fragmentTransaction.manager.enqueueTransaction(fragmentTransaction, false);
        } else {
            permissionFragment = fragment;
        }
        // This is set on each call, replacing any callback left by an earlier call on a reused
        // fragment.
        permissionFragment.callback = new PermissionCallback(8);
        ArrayList<String> missingPermissions = new ArrayList<>();
        int i = 0;
        int length = permissions.length;
        while (i < length) {
            boolean hasPermission;
            String permission = permissions[i];
            // The entry is matched with contains, so only the all-files entry takes this branch;
            // the others go straight to the runtime check.
            if (permission.contains("android.permission.MANAGE_EXTERNAL_STORAGE")) {
                FragmentHost host = permissionFragment.host;
                FragmentActivity activity = host == null ? null : host.activity;
                // Before Android 11, all-files access counts as held only when both write and read
                // are granted; the loop stops at the first one denied.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                    String[] storagePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
                    int j = 0;
                    while (true) {
                        if (j >= 2) {
                            hasPermission = true;
                            break;
                        }
                        String storagePermission = storagePermissions[j];
                        if (PermissionCheck.checkSelfPermission(activity, storagePermission) != PackageManager.PERMISSION_GRANTED) {
                            hasPermission = false;
                            break;
                        }
                        j++;
                    }
                } else {
                    // From Android 11 the system's own all-files flag decides.
                    hasPermission = Environment.isExternalStorageManager();
                }
                if (!hasPermission) {
                    // All-files access can only be granted from the system settings screen.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        final Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                        intent.setData(Uri.parse("package:" + permissionFragment.requireContext().getPackageName()));
                        // The fragment must be attached to an activity to start the settings
                        // screen; otherwise this throws.
                        if (permissionFragment.host == null) {
                            throw new IllegalStateException("Fragment " + permissionFragment + " not attached to Activity");
                        }
                        FragmentManager fragmentManager2 = permissionFragment.getChildFragmentManager();
                        if (fragmentManager2.host == null) {
                            fragmentManager2.context.getClass();
                            throw new IllegalStateException("Starting activity with a requestCode requires a FragmentActivity host");
                        }
                        fragmentManager2.pendingRequests.addLast(new PendingRequest(permissionFragment.requestCode));
                        fragmentManager2.host.startActivityForResult(intent);
                    }
                    // A missing all-files grant is never added to missingPermissions, since the
                    // runtime permission dialog cannot grant it. When the grant is held, the entry
                    // falls through to the ordinary check below like the others.
                    i++;
                    continue;
                }
            }
            // Each entry that is not granted is collected, so one request covers them all.
            if (PermissionCheck.checkSelfPermission(permissionFragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
            ++i;
        }
        // With nothing missing, no request is launched and the fragment is told directly.
        if (missingPermissions.isEmpty()) {
            permissionFragment.onAllPermissionsGranted();
        } else {
            String[] requiredPermissions = missingPermissions.toArray(new String[missingPermissions.size()]);
            if (permissionFragment.host == null) {
                throw new IllegalStateException("Fragment " + permissionFragment + " not attached to Activity");
            }
            FragmentManager fragmentManager3 = permissionFragment.getChildFragmentManager();
            // Without a registered launcher, nothing is requested and no pending request is
            // queued.
            if (fragmentManager3.permissionLauncher != null) {
                fragmentManager3.pendingRequests.addLast(new PendingRequest(permissionFragment.requestCode));
                fragmentManager3.permissionLauncher.launch(requiredPermissions);
            } else {
                fragmentManager3.context.getClass();
            }
        }
    }

    /**
     * The type becomes FileListActivity.fileType; for example, 3 is labelled "Music" there.
     */
    public final void openFileType(int type) {
        Intent intent = new Intent(this, FileListActivity.class);
        intent.putExtra("file_type", type);
        startActivity(intent);
    }
}
