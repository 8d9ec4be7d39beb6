/*
 * Forwards the two pivot values to the host's pivotX and pivotY.
 */
package unnamed

class DualSliderListener(val host: AlignmentKey<Any?>) :
    OffsetSetter {

    override fun setPivot(f: Float, f1: Float) {
        host.pivotX.update(f)
        host.pivotY.update(f1)
    }

}
