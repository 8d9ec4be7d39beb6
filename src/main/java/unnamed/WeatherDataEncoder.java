/*
 * Handles an AdapterKey node: it registers the node, applies taskListDone to its payload, then
 * writes the node created by the factory registered for AdapterKey.
 */
package unnamed;

public final class WeatherDataEncoder implements NodeListener<AdapterKey> {
    @Override
    public final void onNode(AdapterRegistryB addChildren, DocNode node) {
        AdapterKey serializer = (AdapterKey) node;
        // Captured before register so the write targets where this node began.
        int position = addChildren.getPosition();
        addChildren.register(serializer);
        RenderKeys.taskListDone.apply(addChildren.guard, serializer.payload);
        ParseArg parseArg = addChildren.parseArg;
        ComponentFactory3 factory = parseArg.factories.get(AdapterKey.class);
        if (factory != null) {
            addChildren.write(position, factory.create(parseArg, addChildren.guard));
            if (serializer.extra != null) {
                // Flushes only when the node has an extra value.
                addChildren.flush();
            }
            return;
        }
        // No factory is registered for AdapterKey, so this fails with the class name.
        Failures.fail(AdapterKey.class.getName());
    }
}
