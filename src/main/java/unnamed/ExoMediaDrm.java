package unnamed;

import android.media.DeniedByServerException;
import android.media.MediaDrmException;
import android.media.NotProvisionedException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface ExoMediaDrm {
    public final static class ProvisionRequest {
        public final byte[] data;

        public final String defaultUrl;

        public ProvisionRequest(String defaultUrl, byte[] data) {
            this.data = data;
            this.defaultUrl = defaultUrl;
        }
    }

    public final static class KeyRequest {
        public final byte[] data;

        public final String licenseServerUrl;

        public KeyRequest(String licenseServerUrl, byte[] data) {
            this.data = data;
            this.licenseServerUrl = licenseServerUrl;
        }
    }

    default void onEvent(byte[] sessionId, SessionIdHolderOwner eventCallback) {
    }

    Map<String, String> getPropertyMap(byte[] sessionId);

    ProvisionRequest createKeyRequest();

    byte[] provisionRequest() throws MediaDrmException;

    void restoreKeys(byte[] sessionId, byte[] data);

    void provideProvisionResponse(byte[] response) throws DeniedByServerException;

    int getMaxSecurityLevel();

    KeyStatus getKeyStatus(byte[] sessionId);

    void setOnEventListener(DrmEvents.Listener onEventListener);

    void closeSession(byte[] sessionId);

    byte[] provideKeyResponse(byte[] scope, byte[] response) throws DeniedByServerException, NotProvisionedException;

    KeyRequest getKeyRequest(byte[] scope, List<DrmSchemeList.Entry> schemeDatas, int requestType, HashMap<String, String> optionalParameters) throws NotProvisionedException;

    boolean requiresSecureDecoder(String mimeType, byte[] sessionId);

    void release();
}
