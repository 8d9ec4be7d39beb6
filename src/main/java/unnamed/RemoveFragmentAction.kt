/*
 * Stores the fragment's saved state, then removes the fragment with a new transaction. When
 * shouldSave is set, the transaction is passed to r.B unless g is set. Otherwise it is committed
 * through l(), but only when R() is false.
 */
package unnamed

import kotlin.jvm.internal.Ref

class RemoveFragmentAction(
    @JvmField val fragmentManager: androidx.fragment.app.l,
    @JvmField val fragment: androidx.fragment.app.f,
    @JvmField val savedState: po7,
    @JvmField val shouldSave: Ref.BooleanRef,
) : jw5 {
    override fun b() {
        // Save the fragment's state before removing it.
        val fragmentState = fragmentManager.e0(fragment)
        savedState.a.value = fragmentState

        if (shouldSave.element) {
            val transaction = androidx.fragment.app.a(fragmentManager)
            transaction.n(fragment)
            // With g already set, sn.d is called with the message and r.B is never reached.
            if (!transaction.g) {
                transaction.h = false
                transaction.r.B(transaction, true)
            } else {
                sn.d("This transaction is already being added to the back stack")
            }
        } else if (!fragmentManager.R()) {
            val transaction = androidx.fragment.app.a(fragmentManager)
            transaction.n(fragment)
            transaction.l()
        }
    }
}
