package unnamed;

/**
 * Told when the brush view gets a stroke, drawn or redone.
 */
public interface ActionHandler {
    /**
     * Called once per finished stroke, after the stroke is on undoStack.
     */
    void onDrawingViewAdded(DrawingView drawingView);
}
