package unnamed;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

public final class CopyingEnumeration implements Enumeration {
    public final Enumeration<Map<String, AttributeValue>> mapEnumeration;

    public CopyingEnumeration(AttributeStore.Snapshot customAttributes) {
        this.mapEnumeration = Collections.enumeration(customAttributes.maps);
    }

    @Override
    public final boolean hasMoreElements() {
        return this.mapEnumeration.hasMoreElements();
    }

    @Override
    public final Object nextElement() {
        return new HashMap<>(this.mapEnumeration.nextElement());
    }
}
