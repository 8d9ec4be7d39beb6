/*
 * Wraps a composition so content is applied only once the owning view is ready and its lifecycle
 * has reached CREATED. Until the lifecycle is known, it registers as an observer and re-applies
 * the last content on ON_CREATE. Disposal, by explicit call or by ON_DESTROY, clears the view tag,
 * removes the observer and disposes the wrapped composition.
 */
package unnamed

import android.os.Looper
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

class LifecycleAwareComposition(@JvmField val owner: gp, @JvmField val original: mx3) : dx3, l6a {
    @JvmField
    var disposed: Boolean = false

    @JvmField
    var lifecycle: v5a? = null

    @JvmField
    var content: (Composer, Int) -> Unit = hv3.a

    override fun H(source: q6a, event: v5a.a) {
        // ON_CREATE calls l with the stored content again; after disposal it does nothing.
        if (event == v5a.a.ON_DESTROY) {
            b()
            return
        }
        if (event == v5a.a.ON_CREATE && !disposed) {
            l(content)
        }
    }

    override fun b() {
        if (!disposed) {
            disposed = true
            owner.view.setTag(R.id.lifecycle_aware_composition, null)
            val lifecycle = this.lifecycle
            lifecycle?.removeObserver(this)
            this.lifecycle = null
        }
        // original.b() runs on every call, including repeated ones after disposal.
        original.b()
    }

    override fun l(content: (Composer, Int) -> Unit) {
        owner.setOnReadyForComposition { viewTreeOwners: gw3 ->
            if (!disposed) {
                val lifecycleOwner = viewTreeOwners.c
                val view = viewTreeOwners.a
                val ownerLifecycle = lifecycleOwner.lifecycle
                this.content = content
                // The first ready callback only stores content and registers the observer.
                // addObserver delivers events up to the current state, so ON_CREATE calls l again,
                // and that call composes because lifecycle is now set.
                if (this.lifecycle == null) {
                    // Observe the lifecycle on the view's thread.
                    if (Looper.myLooper() != view.handler.looper) {
                        // Off the view's looper, registration is posted through z1i, and lifecycle
                        // stays null until it runs.
                        view.post(z1i(this, ownerLifecycle))
                    } else {
                        this.lifecycle = ownerLifecycle
                        ownerLifecycle.addObserver(this)
                    }
                } else if (ownerLifecycle.currentState >= v5a.b.CREATED) {
                    // The content is wrapped with c2i into a tracked composable lambda keyed
                    // -1723985096.
                    original.l(composableLambdaInstance(-1723985096, true, c2i(this, viewTreeOwners, content)))
                }
            }
        }
    }
}
