/*
 * Predicate that stores the first eligible CaptureTarget in holder and keeps it after that. It
 * returns true for every target, so iteration goes on.
 */
package unnamed

import kotlin.jvm.internal.Ref

class FirstEligibleBannerCapture(
    @JvmField val holder: Ref.ObjectRef<CaptureTarget?>,
) : (CaptureTarget) -> Boolean {
    override fun invoke(target: CaptureTarget): Boolean {
        if (holder.element == null && target.isEligible) {
            holder.element = target
        }
        return true
    }
}
