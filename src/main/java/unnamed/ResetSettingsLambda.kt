/*
 * Semantics block that sets EffectsKt.markerKey to Unit on its receiver; one shared instance is
 * reused.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class ResetSettingsLambda(arity: Int) :
    Lambda<Unit>(arity), Function1<SemanticsReceiver, Unit> {
    override fun invoke(semantics: SemanticsReceiver) {
        semantics.set(EffectsKt.markerKey, Unit)
    }

    companion object {
        @JvmField
        val instance = ResetSettingsLambda(1)
    }
}
