/*
 * Supplies DRM session providers for media entries, caching one DrmSessionHub for the most recent
 * DRM configuration. acquireProvider returns DrmSessionProvider.DEFAULT when there is no DRM
 * config or CrcTables.version is below 18, and otherwise rebuilds the hub under lock only when the
 * config is not equal to the last one. createSession builds an HTTP DRM callback carrying the
 * config's headers, validates track types and sets the offline key-set id on the new hub.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

public final class DrmSessionProvider2 {
    public final Object lock = new Object();
    public DrmSessionHub session;
    public MediaEntry.Config lastConfig;

    public static DrmSessionHub createSession(MediaEntry.Config config) {
        HttpSource.Factory factory = new HttpSource.Factory();
        // A null license URI is passed on as null, not as the text "null".
        DrmCallback httpMediaDrmCallback = new DrmCallback(config.uri == null ? null : config.uri.toString(), config.userAgent, factory);
        HeaderConfig drmConfig = config.drmConfig;
        BuilderHolder builderHolder = drmConfig.holder;
        // The header holder is created lazily and stored back on the config, so later sessions for
        // the same config reuse it.
        if (builderHolder == null) {
            drmConfig.holder = drmConfig.createHolder();
            builderHolder = drmConfig.holder;
        }
        Iterator it = builderHolder.entryIterator();
        while (it.hasNext()) {
            Map.Entry pair = (Map.Entry) it.next();
            String key = (String) pair.getKey();
            String value = (String) pair.getValue();
            // getClass on key and value makes a null header name or value fail with a
            // NullPointerException before it reaches the map.
            key.getClass();
            value.getClass();
            HashMap hashMap = httpMediaDrmCallback.requestProperties;
            synchronized (hashMap) {
                httpMediaDrmCallback.requestProperties.put(key, value);
            }
        }
        HashMap parameters = new HashMap();
        UUID defaultUuid = DrmConstants.defaultUuid;
        RetryDelayPolicy retryPolicy = new RetryDelayPolicy();
        UUID schemeUuid = config.schemeUuid;
        schemeUuid.getClass();

        boolean multiSession = config.multiSession;
        boolean playClearSamples = config.playClearSamples;
        int[] trackTypes = IntArrays.toArray(config.sessionTrackTypes);
        for (int i : trackTypes) {
            boolean supported = true;
            // Only track types 1 and 2 pass; any other value fails checkArgument and aborts
            // session creation.
            if (i != 2 && i != 1) {
                supported = false;
            }
            Preconditions2.checkArgument(supported);
        }

        // The hub receives its own clone of the track-type array, so later changes to trackTypes
        // do not reach it.
        DrmSessionHub hub = new DrmSessionHub(schemeUuid, httpMediaDrmCallback, parameters, multiSession, (int[]) trackTypes.clone(), playClearSamples, retryPolicy);
        byte[] keySetId = config.keySetId;
        byte[] keySetCopy = keySetId != null ? Arrays.copyOf(keySetId, keySetId.length) : null;

        // The offline key-set id may only be set while the hub has no sessions, which holds for a
        // hub just built.
        Preconditions2.checkState(hub.sessions.isEmpty());
        hub.offlineKeySetId = keySetCopy;

        return hub;
    }

    public final DrmSessionProvider acquireProvider(MediaEntry mediaItem) {
        mediaItem.playbackInfo.getClass();
        MediaEntry.Config config = mediaItem.playbackInfo.drmConfig;
        if (config == null || CrcTables.version < 18) {
            return DrmSessionProvider.DEFAULT;
        }
        DrmSessionHub current;
        synchronized (this.lock) {
            // An equal config reuses the cached hub; a different config replaces it, so
            // alternating between two configs rebuilds the hub every time.
            if (!config.equals(this.lastConfig)) {
                this.lastConfig = config;
                this.session = createSession(config);
            }
            current = this.session;
            current.getClass();
        }
        return current;
    }
}
