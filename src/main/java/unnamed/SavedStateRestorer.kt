/*
 * Reattaches saved-state closeables to view models. RecreationHandler walks every view model in a
 * recreated owner's store and passes each one to restoreSavedState. That method skips view models
 * that lack an unattached closeable under the saved-state tag, attaches the rest, and then either
 * calls the registry's d() at once or registers an s4a observer on the lifecycle.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner

object SavedStateRestorer {
    @JvmStatic
    fun restoreSavedState(
        viewModel: ViewModel,
        registry: SavedStateRegistry,
        lifecycle: Lifecycle,
    ) {
        val attached = viewModel.getCloseable<vme>("androidx.lifecycle.savedstate.vm.tag")
        // A view model with no tagged closeable, or one that is already attached, is left
        // untouched, so repeated calls do nothing.
        if (attached == null || attached.isAttached) {
            return
        }
        attached.j(lifecycle, registry)
        val state = lifecycle.currentState
        // Lifecycle states order DESTROYED < INITIALIZED < CREATED < STARTED. This means only
        // CREATED and DESTROYED take the observer path.
        val canBeRestored =
            state == Lifecycle.State.INITIALIZED || state >= Lifecycle.State.STARTED
        if (canBeRestored) {
            registry.d()
        } else {
            lifecycle.addObserver(s4a(lifecycle, registry))
        }
    }

    class RecreationHandler : SavedStateRegistry.AutoRecreated {
        override fun onRecreated(owner: SavedStateRegistryOwner) {
            val mViewModelStoreOwner = owner as? ViewModelStoreOwner
            // An owner that is not a ViewModelStoreOwner is reported through InternalErrors, and
            // nothing is restored.
            if (mViewModelStoreOwner == null) {
                InternalErrors.raise(
                    owner,
                    "Internal error: OnRecreation should be registered only on components that implement ViewModelStoreOwner. Received owner: "
                )
                return
            }
            val viewModelStore = mViewModelStoreOwner.viewModelStore
            val savedStateRegistry = owner.savedStateRegistry

            // The loop walks a copy of the keys rather than the live map, and any key no longer
            // present is skipped by the continue.
            val keys = HashSet(viewModelStore.map.keys)
            for (key in keys) {
                val viewModel = viewModelStore.map[key] ?: continue
                restoreSavedState(viewModel, savedStateRegistry, owner.lifecycle)
            }
            // The extra d() call runs only when the store held at least one key.
            if (keys.isNotEmpty()) {
                savedStateRegistry.d()
            }
        }
    }
}
