package unnamed;

/**
 * The kinds of view that an editor change is about.
 */
public enum ViewType {
    /**
     * The view kind passed to EditorCallback's start and stop.
     */
    BRUSH_DRAWING, TEXT, IMAGE, EMOJI
}
