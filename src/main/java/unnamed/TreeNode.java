/*
 * Base node of a tree whose children are kept as doubly linked sibling lists: each node knows its
 * parent, its first and last child, and its neighbours. appendChild and insertAfter both unlink
 * the moved node first, so a node is never in two places. unlink repairs the neighbours and the
 * parent's end pointers.
 */
package unnamed;

public abstract class TreeNode {

    public TreeNode parent = null;
    public TreeNode firstChild = null;
    public TreeNode lastChild = null;
    public TreeNode previous = null;
    public TreeNode next = null;

    public TreeNode getParent() {
        return this.parent;
    }

    public void setParent(TreeNode treeNode) {
        this.parent = treeNode;
    }

    public abstract void visit(NodeVisitor2 visitor);

    public String describe() {
        return "";
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{" + describe() + "}";
    }

    public final void appendChild(TreeNode child) {
        // Detaching first lets a node move from another parent, or within this one, without
        // corrupting either list.
        child.unlink();
        child.setParent(this);
        TreeNode previous = this.lastChild;
        if (previous != null) {
            previous.next = child;
            child.previous = previous;
            this.lastChild = child;
            return;
        }
        this.firstChild = child;
        this.lastChild = child;
    }

    /**
     * The sibling gets this node's parent through the field directly, not through setParent. If
     * the sibling ends up last, this node must have a parent, because the parent's lastChild is
     * updated.
     */
    public final void insertAfter(TreeNode sibling) {
        sibling.unlink();
        sibling.next = this.next;
        TreeNode treeNode = sibling.next;
        if (treeNode != null) {
            treeNode.previous = sibling;
        }
        sibling.previous = this;
        this.next = sibling;
        sibling.parent = this.parent;
        if (sibling.next == null) {
            sibling.parent.lastChild = sibling;
        }
    }

    /**
     * Example: with children A, B, C, unlinking B links A and C to each other, while unlinking A
     * sets the parent's firstChild to B. The node's own children stay attached to it.
     */
    public final void unlink() {
        if (this.previous != null) {
            this.previous.next = this.next;
        } else if (this.parent != null) {
            this.parent.firstChild = this.next;
        }
        TreeNode treeNode = this.next;
        if (treeNode != null) {
            treeNode.previous = this.previous;
        } else if (this.parent != null) {
            this.parent.lastChild = this.previous;
        }
        this.parent = null;
        this.next = null;
        this.previous = null;
    }
}
