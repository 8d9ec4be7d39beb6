package unnamed;

import android.net.Uri;

public final class UriCallback implements ValueConsumer {
    public final Object target;

    public UriCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onValue(Object obj) {
        RegistryEditFragment registryEditFragment = (RegistryEditFragment) this.target;
        Uri uri = (Uri) obj;
        // A null Uri is ignored, so nothing is applied when no image was picked.
        if (uri != null) {
            registryEditFragment.applyPickedImage(uri);
        }
    }
}
