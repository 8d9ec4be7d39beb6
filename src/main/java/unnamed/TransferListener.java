/*
 * Callbacks for a transfer identified by id: start, progress, then completion, cancellation or
 * error, with the last three carrying the transfer's items.
 */
package unnamed;

import java.util.List;

public interface TransferListener {

    void onStarted(String id);
    void onProgress(String id, float progress);
    void onCompleted(String id, List<TransferItem> items);
    void onCancelled(String id, List<TransferItem> items);
    void onError(String id, Throwable error, List<TransferItem> items);
}
