/*
 * Receives the result of a URI-returning activity launch and passes a non-null URI to the held
 * RegistryEditFragment as a picked image; a null result is ignored.
 */
package unnamed;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

public final class UriCallback implements ActivityResultCallback<Uri> {
    public final Object target;

    public UriCallback(Object obj) {
        this.target = obj;
    }

    @Override
    public void onActivityResult(Uri obj) {
        // target is declared as Object and cast here, so it must be a RegistryEditFragment.
        RegistryEditFragment registryEditFragment = (RegistryEditFragment) this.target;
        Uri uri = obj;
        if (uri != null) {
            registryEditFragment.applyPickedImage(uri);
        }
    }
}
