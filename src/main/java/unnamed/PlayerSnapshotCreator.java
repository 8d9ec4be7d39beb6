package unnamed;

import android.os.Bundle;

import java.util.Collections;

/**
 * The media player library's snapshot creator and listener check (library pieces under invented
 * names), which the decompiler had merged into ViewInflater; they stay out of the build.
 */
public final class PlayerSnapshotCreator implements ListenerHost.Appender, BundleSerializable.Creator {
    @Override
    public BundleSerializable fromBundle(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle(PlayerStateSnapshot.KEY_STATE);
        bundle2.getClass();
        PlayerState state = (PlayerState) PlayerState.CREATOR.fromBundle(bundle2);
        int[] intArray = bundle.getIntArray(PlayerStateSnapshot.KEY_INDICES);
        intArray.getClass();
        return new PlayerStateSnapshot(state, intArray.length == 0 ? Collections.EMPTY_LIST : new IntLists.ArrayView(0, intArray.length, intArray));
    }

    @Override
    public void invoke(Object obj) {
        PlayerListener playerListener = (PlayerListener) obj;
        playerListener.getClass();
    }
}
