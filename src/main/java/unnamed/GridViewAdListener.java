package unnamed;

import android.app.Activity;

/**
 * Listener of the album's banner; the banner already sits in its container, so loading is all it needs.
 */
public class GridViewAdListener extends AdEventLogger {
    /**
     * Adds nothing to AdEventLogger; its logs carry this class name.
     */
    public GridViewAdListener(Activity activity) {
        super(activity);
    }
}
