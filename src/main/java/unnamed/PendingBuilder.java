package unnamed;

import java.util.ArrayList;
import java.util.Collections;

public class PendingBuilder extends AbstractBuilder implements Applicable {

    public final NodeOwner owner;
    public final NodeOwner.Listener listener;

    public final ArrayList<Object> pendingItems = new ArrayList<>();

    public PendingBuilder(NodeOwner owner, NodeOwner.Listener listener) {
        super(owner);
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public final Node buildNode() {
        return createNode();
    }

    public PendingNode createNode() {
        return null;
    }

    @Override
    public void apply() {}

    public final void addItems(Object... items) {
        Collections.addAll(pendingItems, items);
    }

    public final void applySuper() {
        super.apply();
    }
}
