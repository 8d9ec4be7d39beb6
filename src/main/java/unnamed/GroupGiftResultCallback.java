/*
 * Single-method callback through which a GroupGiftBufferFragment is handed back as a result.
 */
package unnamed;

public interface GroupGiftResultCallback {
    void onResult(GroupGiftBufferFragment groupGiftBufferFragment);
}
