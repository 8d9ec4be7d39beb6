package unnamed;

import java.util.Collection;

public abstract class NodeHandler {
    public abstract void handle(NodeAdapterRegistry adapterRegistry, BaseEncoder encoder, Schema node);

    public abstract Collection<String> names();

    // Hands each closed child to its registered handler, or recurses into it when none is registered.
    public static void dispatch(NodeAdapterRegistry adapterRegistry, BaseEncoder encoder, Schema.Group node) {
        for (Schema.Group schema : node.children()) {
            // A child that is not closed is skipped together with everything beneath it. Recursion
            // depth follows the nesting depth of closed groups.
            if (schema.isClosed()) {
                NodeHandler handler = encoder.lookupString(schema.name());
                if (handler != null) {
                    handler.handle(adapterRegistry, encoder, schema);
                } else {
                    dispatch(adapterRegistry, encoder, schema);
                }
            }
        }
    }
}
