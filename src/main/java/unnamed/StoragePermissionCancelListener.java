/*
 * Dialog button handler that only dismisses the dialog, requesting nothing and leaving the
 * activity open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * "No" on the rationale dialog: closes it.
 */
public class StoragePermissionCancelListener extends ActivityDialogListener {
    public StoragePermissionCancelListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
