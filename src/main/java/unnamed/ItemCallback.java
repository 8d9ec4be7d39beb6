/*
 * Callback that is handed a HelpLinksFragment instance.
 */
package unnamed;

public interface ItemCallback {
    void onItem(HelpLinksFragment helpLinksFragment);
}
