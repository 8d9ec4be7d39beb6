package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Traverses the nodes that contribute to the text context menu, handing data nodes and other
 * nodes to their own callbacks.
 */
public final class TextContextMenuTraverser implements Function1 {
    /** Handles the data of a data containing node. */
    public final MultiCaseAction onDataNode;
    /** Handles a node that is not a data containing node. */
    public final OtherNodeAction onOtherNode;

    public TextContextMenuTraverser(MultiCaseAction onDataNode, OtherNodeAction onOtherNode) {
        this.onDataNode = onDataNode;
        this.onOtherNode = onOtherNode;
    }

    @Override
    public final Object invoke(Object obj) {
        ValueSource node = (ValueSource) obj;
        if (node instanceof DataNode) {
            ContextMenuData callback = ((DataNode) node).callback;
            onDataNode.invoke(callback);
        } else {
            if (!(node instanceof OtherNode)) {
                Logger4.logError("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                return null;
            }
            onOtherNode.invoke(null);
        }
        return Boolean.TRUE;
    }
}
