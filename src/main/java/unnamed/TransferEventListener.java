/*
 * Receives initialise, start and end notifications for a data transfer, each with its data spec
 * and a network flag.
 */
package unnamed;

public interface TransferEventListener {
    void onTransferEnd(MediaSourceItem dataSpec, boolean isNetwork);

    void onTransferInitialized(MediaSourceItem dataSpec, boolean isNetwork);

    void onTransferStart(MediaSourceItem dataSpec, boolean isNetwork, int seekFlags);
}
