/*
 * Shows the storage permission message with a single OK button, and passes the OK press to
 * whatever listener was put in the public field.
 */
package com.file.glory.manager.dialog;

import CalvaFen.PermissionDialogListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.file.glory.manager.R;

/**
 * Tells why storage access is needed; OK runs the listener.
 */
public class PermissionDialog extends DialogFragment implements DialogInterface.OnClickListener {
    /**
     * Must be set before OK is pressed, since onClick calls it without a null check.
     */
    public PermissionDialogListener listener;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage(R.string.permission_message)
                .setPositiveButton(android.R.string.ok, this)
                .create();
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // OK is the only button added, so which is not checked.
        listener.run();
    }
}
