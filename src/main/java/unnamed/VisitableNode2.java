/*
 * Tree node whose visit passes the node itself to the visitor's visitVisitable. The int
 * constructor ignores its argument.
 */
package unnamed;

public final class VisitableNode2 extends TreeNode {
   public VisitableNode2() {
   }

   public VisitableNode2(int marker) {
   }

   @Override
   public final void visit(NodeVisitor2 visitor) {
      visitor.visitVisitable(this);
   }
}
