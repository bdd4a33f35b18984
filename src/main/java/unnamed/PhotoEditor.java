package unnamed;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Keeps the edits made on a PhotoEditorView: the views added to it, newest last, and those
 * undone, for redo. Each brush stroke lists the brush view once more.
 */
public class PhotoEditor implements ActionHandler {
    public PhotoEditorView parentView;
    public DrawingView drawingView;
    public List<View> addedViews = new ArrayList<>();
    public List<View> redoViews = new ArrayList<>();
    public boolean zoomable;

    public PhotoEditor(Builder builder) {
        this.parentView = builder.parentView;
        this.zoomable = builder.zoomable;
        // Becomes the brush view's handler and replaces any handler set before.
        this.drawingView = parentView.getBrushDrawingView();
        this.drawingView.actionHandler = this;
    }

    @Override
    public void onDrawingViewAdded(DrawingView view) {
        // Drops at most one brush entry from redo, since List.remove(Object) removes only the
        // first match.
        redoViews.remove(view);
        addedViews.add(view);
    }

    /**
     * Removes every added view and every brush stroke, and forgets what could be redone.
     */
    public void clearAll() {
        for (View view : addedViews) {
            // Brush entries are skipped: the brush view stays in parentView, and only its strokes
            // are cleared below.
            if (!(view instanceof DrawingView)) {
                parentView.removeView(view);
            }
        }
        addedViews.clear();
        redoViews.clear();
        drawingView.undoStack.clear();
        drawingView.redoStack.clear();
        // Redraws now that both stroke stacks are empty.
        drawingView.invalidate();
    }

    public static class Builder {
        public Context context;
        public PhotoEditorView parentView;
        public boolean zoomable;

        public Builder(Context context, PhotoEditorView parentView) {
            this.context = context;
            this.parentView = parentView;
        }
    }
}
