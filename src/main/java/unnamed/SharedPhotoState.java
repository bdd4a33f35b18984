package unnamed;

import android.graphics.Bitmap;

/**
 * The album picture picked in the grid, read by the full view.
 */
public class SharedPhotoState {
    /**
     * Static: set by the grid before the full view opens. Null leaves the full view with no image.
     */
    public static Bitmap selectedBitmap;
    public static String selectedPath;
}
