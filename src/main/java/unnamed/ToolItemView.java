package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * An item placed on the editor, with a border and four handles that show while it is selected.
 */
public class ToolItemView extends FrameLayout {
    public View borderView, deleteHandle, rotateHandle, scaleHandle, flipHandle;

    public ToolItemView(Context context) {
        super(context);
        // Child order is drawing order: the border at the bottom, flipHandle on top.
        borderView = addPart();
        deleteHandle = addPart();
        rotateHandle = addPart();
        scaleHandle = addPart();
        flipHandle = addPart();
    }

    public View addPart() {
        View part = new View(getContext());
        // Plain views; callers style and place them.
        addView(part);
        return part;
    }
}
