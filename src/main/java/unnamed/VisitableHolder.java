/*
 * List item with a mutable index that passes itself to a visitor's visit method.
 */
package unnamed;

public final class VisitableHolder extends ListItemBase {
	public int index;

	@Override
	public final void accept(NodeVisitor2 visitor) {
		visitor.visit(this);
	}
}
