package app.remote.desktop.client.listener;

/**
 * Sets one row expanded or collapsed and collapses every other row.
 */
public interface CollapseAllCallback {
    /**
     * position names the row that takes the given expanded state; every other row ends collapsed.
     */
    void onCollapseAllView(boolean expanded, int position);
}
