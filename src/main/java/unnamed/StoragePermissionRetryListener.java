package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import com.elmenia.holiphotoframe.eidphotoeditor.photoframe.MainActivity;

/**
 * "Yes" on the rationale dialog: asks for the storage permissions again under code 101.
 */
public class StoragePermissionRetryListener extends ActivityDialogListener {
    public StoragePermissionRetryListener(Activity activity) {
        super(activity);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The answer comes back under 101, so the activity has to handle that code.
        PermissionUtils.requestPermissions(activity, MainActivity.storagePermissions, 101);
    }
}
