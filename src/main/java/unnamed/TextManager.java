package unnamed;

/**
 * Holds the listener of the editor's text items.
 */
public class TextManager {
    /**
     * Null until set; the interface declares no callbacks.
     */
    public TextListener listener;

    public interface TextListener {
    }
}
