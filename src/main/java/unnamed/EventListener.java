/*
 * Callback that receives a transfer link fragment when its event fires.
 */
package unnamed;

public interface EventListener {
    void onEvent(TransferLinkFragment transferLinkFragment);
}
