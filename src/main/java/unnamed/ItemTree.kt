/*
 * A tree whose children list mixes LocationRef items with nested ItemTree nodes. Lookups recurse
 * into nested trees. Removal prunes any nested tree that becomes empty, so after removals an empty
 * tree's children is null rather than an empty list.
 */
package unnamed

class ItemTree {
    var children: ArrayList<Any>? = null

    // Follows the last nested tree down to the innermost one, or returns this tree.
    val root: ItemTree
        get() {
            val children = children
            if (children != null) {
                for (i in children.size - 1 downTo 0) {
                    val t = children.get(i)
                    if (t is ItemTree) {
                        return t.root
                    }
                }
            }
            return this
        }

    val depth: Int get() = 0
    fun getLabel(): String? {
        return null
    }

    fun containsItem(item: LocationRef): Boolean {
        val children = children
        if (children != null) {
            for (i in 0 until children.size) {
                val t = children.get(i)
                if (t == item || ((t is ItemTree) && (t.containsItem(item)))) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Returns false once this tree holds nothing, which tells a parent tree to drop it. Items
     * match here by identity, while containsItem matches by equals.
     */
    fun removeItem(item: LocationRef): Boolean {
        val children = children
        if (children != null) {
            // Walking backwards keeps removeAt from shifting the indices still to be visited.
            for (i in children.size - 1 downTo 0) {
                val t = children.get(i)
                if (t is LocationRef) {
                    if (t === item) {
                        children.removeAt(i)
                    }
                } else if (t is ItemTree) {
                    if (!t.removeItem(item)) {
                        children.removeAt(i)
                    }
                }
            }
            if (children.isEmpty()) {
                this.children = null
                return false
            }
        }
        return true
    }
}
