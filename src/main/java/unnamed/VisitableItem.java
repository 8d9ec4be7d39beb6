package unnamed;

public final class VisitableItem extends TreeNode {
  public VisitableItem() {}

  @Override public final void visit(NodeVisitor2 visitor) {
    visitor.visitItem(this);
  }

  public VisitableItem(int unused) {}
}
