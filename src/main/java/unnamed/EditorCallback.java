package unnamed;

/**
 * Told when a change to one of the editor's views starts and stops.
 */
public interface EditorCallback {
    /**
     * Gets the kind of view whose change begins; stopViewChange gets it when the change ends.
     */
    void startViewChange(ViewType viewType);

    void stopViewChange(ViewType viewType);
}
