package unnamed

/**
 * A list head that is always active and hands back itself as its handle node.
 */
public class ActiveJobStub : ListHead(), JobHandle {
    override fun head(): ActiveJobStub = this
    /**
     * Always reports active, so it never appears finished to callers.
     */
    override fun isActive(): Boolean = true
}
