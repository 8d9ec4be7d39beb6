/*
 * Callback that shows the visual inspector in bubble mode on the target activity when passed true
 * and hides it when passed false. It does nothing in either case when helper.avoInspector is null,
 * and that value is read again on every call.
 */
package unnamed

import app.avo.inspector.VisualInspectorMode
import st.babyli.babylist.utility.AvoHelper

class VisualInspectorToggle(
    val helper: AvoHelper,
    val target: AppActivity
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        if (!enabled) {
            val inspector = helper.avoInspector
            if (inspector != null) {
                inspector.hideVisualInspector(target)
            }
            return
        }
        val inspector2 = helper.avoInspector
        if (inspector2 != null) {
            inspector2.showVisualInspector(target, VisualInspectorMode.BUBBLE)
        }
    }
}
