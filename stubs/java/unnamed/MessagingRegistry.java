// Stand-in for the Zendesk classic messaging SDK's engine list registry (unserved by the
// registry): engine lists kept by key until the messaging screen opened with that key reads them.
package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import zendesk.classic.messaging.Engine;

public enum MessagingRegistry {
    INSTANCE;

    public final Map<String, List<Engine>> engineLists = new HashMap<>();
}
