package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;

public final class ViewInflater implements ListenerHost.Appender, BundleSerializable.Creator {
    public static View inflate(ViewGroup viewGroup, int i, ViewGroup viewGroup2, boolean z) {
        return LayoutInflater.from(viewGroup.getContext()).inflate(i, viewGroup2, z);
    }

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
