package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * The photo under the editor's overlays.
 */
public class SourceImageView extends ImageView {
    public PhotoEditorListener editorListener;

    public SourceImageView(Context context) {
        super(context);
    }

    /**
     * The bitmap shown, or null when it shows none.
     */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        // Also null for a drawable that is not a bitmap, such as a colour.
        return drawable instanceof BitmapDrawable ? ((BitmapDrawable) drawable).getBitmap() : null;
    }
}
