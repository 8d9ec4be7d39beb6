package unnamed

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle

/** A class that controls the [StateRegistry]. */
class SavedStateRegistryController(val registry: RegistryImpl) {
    val savedStateRegistry: StateRegistry = StateRegistry(registry)

    /**
     * Restores the saved state held in [bundle], if any. Allowed only once, and only while the
     * owner has not yet reached [Lifecycle.State.STARTED].
     */
    fun performRestore(bundle: Bundle?) {
        // Attaching happens before the lifecycle check, so even a rejected restore leaves the
        // registry attached.
        if (!registry.isAttached) {
            registry.attach()
        }
        // A restore at STARTED or later is reported and ignored, and the restored state is left
        // unchanged.
        if (registry.owner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            LifecycleErrors.invalidState(
                registry.owner.lifecycle.currentState,
                "performRestore cannot be called when owner is ",
            )
            return
        }
        if (registry.restored) {
            return Failures.illegalState("SavedStateRegistry was already restored.")
        }
        // A null bundle, or one without the key, still counts as restored, with null state.
        registry.restoredState = if (bundle != null && bundle.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key")) {
            BundleReads.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", bundle)
        } else {
            null
        }
        registry.restored = true
        return
    }

    /**
     * Puts saved state of all savable components into a passed [bundle].
     *
     * @param [bundle] bundle to store saved state.
     */
    fun saveState(bundle: Bundle) {
        val savedState = bundleOf()
        // Restored entries are copied first. A live component with the same key then overwrites
        // its entry.
        registry.restoredState?.let { restoredState ->
            savedState.putAll(restoredState)
        }
        synchronized(registry.lock) {
            for ((key, value) in registry.components) {
                savedState.putBundle(key as String, (value as StateRegistry.BundleSupplier).saveState())
            }
        }
        // When there is no state at all, the bundle passed in is left untouched.
        if (!savedState.isEmpty) {
            bundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", savedState)
        }
    }
}
