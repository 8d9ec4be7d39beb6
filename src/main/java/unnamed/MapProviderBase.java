/*
 * Leaves asMap abstract, so each subclass supplies the map itself.
 */
package unnamed;

import java.util.Map;

public abstract class MapProviderBase implements MapProvider {
    public abstract Map asMap();
}
