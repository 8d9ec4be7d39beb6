package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class StringMapHolder {
    public Map<String, String> cachedSnapshot;
    public final HashMap entries = new HashMap();

    public final synchronized Map<String, String> snapshot() {
        if (this.cachedSnapshot == null) {
            this.cachedSnapshot = Collections.unmodifiableMap(new HashMap(this.entries));
        }
        return this.cachedSnapshot;
    }
}
