package unnamed;

/**
 * Holds the listener of the editor's stickers.
 */
public class StickerManager {
    /**
     * Null until set; the interface declares no callbacks.
     */
    public StickerListener listener;

    public interface StickerListener {
    }
}
