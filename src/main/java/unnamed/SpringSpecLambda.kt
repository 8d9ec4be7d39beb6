/*
 * Ignores both sizes and returns a spring with stiffness 400 for any size change.
 */
package unnamed

object SpringSpecLambda : Function2<PackedSize, PackedSize, Any?> {
    override fun invoke(initialSize: PackedSize, targetSize: PackedSize): Any? {
        return spring(stiffness = 400f, visibilityThreshold = PackedSize(0x0000000100000001L))
    }
}
