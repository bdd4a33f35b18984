package unnamed;

/**
 * Attribute arrays read from the views' XML tags.
 */
public class StyleableAttrs {
    /** Index 0: the PhotoEditorView's initial image. */
    public static final int[] editorViewAttrs = {android.R.attr.src};
}
