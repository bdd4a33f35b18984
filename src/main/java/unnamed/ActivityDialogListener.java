package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

/**
 * A dialog button's listener that acts on the activity that showed the dialog.
 */
public abstract class ActivityDialogListener implements DialogInterface.OnClickListener {
    /**
     * The activity the click acts on; it is set when the listener is built.
     */
    public final Activity activity;

    public ActivityDialogListener(Activity activity) {
        this.activity = activity;
    }
}
