/*
 * Keeps two mutable flags for one owner, both starting false.
 */
package unnamed

class FlagState(val owner: FlagOwner) {
    var isActive: Boolean = false
    var isPending: Boolean = false
}
