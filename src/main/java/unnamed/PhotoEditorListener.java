package unnamed;

import ja.burhanrashid52.photoeditor.PhotoEditorView;

/**
 * Ties a source image to the PhotoEditorView that created it.
 */
public class PhotoEditorListener {
    /**
     * Set once: the editor view the image belongs to.
     */
    public final PhotoEditorView editorView;

    public PhotoEditorListener(PhotoEditorView editorView) {
        this.editorView = editorView;
    }
}
