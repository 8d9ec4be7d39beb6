package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Depth-first walk over semantics nodes. It reports each scrollable node at its depth, then
 * searches inside that node one level deeper.
 */
public final class ScrollableNodeWalker implements Traversable {

  // Depth-first walk that reports every visible, non-empty node that can scroll, then
  // continues inside it one level deeper; other visible nodes only have their children visited.
  public static final void traverseScrollableNodes(ItemSource2 n, int depth, NodeVisitor visitor) {
    // An explicit stack is used for siblings. Children are appended in order and popped from the
    // end, so the last child is visited first.
    NodeList stack = new NodeList(new ItemSource2[16], 0);
    List kids = n.getChildren(false, false);
    while (true) {
      stack.addAll(stack.size, kids);
      while (true) {

        int count = stack.size;
        if (count == 0) {
          return;
        }

        ItemSource2 next = (ItemSource2) stack.removeAt(count - 1);
        // Hidden nodes are skipped together with their children
        if (!SemanticsUtils.isHidden(next)) {
          DependencyRegistry props = next.config;
          CompositionTransition2 cte = SemanticsProperties.j_2;
          // Nodes whose config holds this property are skipped together with their children.
          if (!(props.entries.contains(cte))) {
            LayoutNodeWrapper wr = next.findCoordinator();
            if (wr != null) {
              Rect2 bounds = IntRectConverter.roundRect(LayoutCoordinatesUtils.boundsInRoot(wr, true));
              // Nodes without size are skipped together with their children
              if (bounds.left < bounds.right && bounds.top < bounds.bottom) {
                Function2 ffh = ValueLookupKt.getOrElse(props, SemanticsActions.e);
                ScrollAxisRange far = ValueLookupKt.getOrElse(props, SemanticsProperties.w);
                // A node needs both the action and the axis range to count as scrollable;
                // otherwise its children are searched at the same depth.
                if (ffh == null || far == null) {
                  kids = next.getChildren(false, false);
                  break;
                }
                // Only a maximum scroll value above 0 counts. A range of 0 means there is nothing
                // to scroll, so the node's children are searched instead.
                if (((Number) far.maxValue.invoke()).floatValue() > 0.0F) {
                  int d = depth + 1;
                  visitor.invoke(new NodeVisit(next, d, bounds, wr));
                  // The subtree is walked by this recursive call at depth + 1, so the children of
                  // a reported node are never pushed onto this stack.
                  traverseScrollableNodes(next, d, visitor);
                } else {
                  kids = next.getChildren(false, false);
                  break;
                }
              }
            } else {
              String msg = "Expected semantics node to have a coordinator.";
              // Every shown node must have a coordinator; a missing one aborts the whole walk.
              throw ComposeExceptions.illegalState(msg);
            }
          }
        }
      }
    }
  }
}
