/*
 * Placeholder ExoMediaDrm with no working DRM. closeSession, release and setOnEventListener do
 * nothing, and getMaxSecurityLevel returns 1. provisionRequest throws the checked
 * MediaDrmException with a message about a dummy instance. The other key, property, provisioning
 * and decoder methods throw IllegalStateException, so callers must not reach them on this
 * instance.
 */
package unnamed;

import android.media.MediaDrmException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class DummyMediaDrm implements ExoMediaDrm {
    @Override
    public final void closeSession(byte[] sessionId) {
    }

    @Override
    public final ExoMediaDrm.KeyRequest createKeyRequest() {
        throw new IllegalStateException();
    }

    @Override
    public final int getMaxSecurityLevel() {
        // Returns the constant 1 whatever the device.
        return 1;
    }

    @Override
    public final Map<String, String> getPropertyMap(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final CryptoSettings getKeyStatus(byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final byte[] provideKeyResponse(byte[] scope, byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public final void provideProvisionResponse(byte[] response) {
        throw new IllegalStateException();
    }

    @Override
    public final void release() {
    }

    @Override
    public final void restoreKeys(byte[] sessionId, byte[] keySetId) {
        throw new IllegalStateException();
    }

    @Override
    public final void setOnEventListener(DrmEvents.Listener listener) {
    }

    @Override
    public final boolean requiresSecureDecoder(String mimeType, byte[] sessionId) {
        throw new IllegalStateException();
    }

    @Override
    public final byte[] provisionRequest() throws MediaDrmException {
        // Unlike the other failing methods, this one throws the declared checked exception, so
        // callers can handle it on their normal DRM error path.
        throw new MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.");
    }

    @Override
    public final ExoMediaDrm.ProvisionRequest getKeyRequest(byte[] scope, List<DrmSchemes.Entry> schemes, int keyType, HashMap<String, String> optionalParameters) {
        throw new IllegalStateException();
    }
}
