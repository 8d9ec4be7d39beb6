/*
 * A parentless job handle whose active flag is fixed; toString gives Empty{Active} or Empty{New}.
 */
package unnamed

internal class EmptyJobState(
    private val isActive: Boolean
) : JobHandle {

    override val parent: ActiveJobStub? get() = null

    override fun isActive() = isActive

    override fun toString(): String {
        return buildString {
            append("Empty{")
            append(if (isActive) "Active" else "New")
            append('}')
        }
    }
}
