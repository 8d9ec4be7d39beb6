/*
 * Supplies a CircuitConfig and a RetainedStateRegistry to composable content through composition
 * locals. The default registry comes from a getter. When a ViewModelStoreOwner is present, the
 * getter fetches a ViewModel-scoped registry under a fixed key, so the same owner yields the same
 * instance across recompositions. With no owner, it falls back to rememberRetainedStateRegistry
 * under that same key.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

val LocalCircuitContext = compositionLocalOf<Any?> { null }
val LocalCircuitConfig = staticCompositionLocalOf<CircuitConfig?> { null }

private val defaultCircuitConfig = CircuitConfig.Builder().build()

// Retained state registry backed by the current ViewModelStoreOwner, if there is one
private val lifecycleRetainedStateRegistry: RetainedStateRegistry
  @Composable inline get() {
    // With no owner the getter returns here, so none of the ViewModel steps below run.
    val owner = LocalViewModelStoreOwner.current
      ?: return rememberRetainedStateRegistry(key = "CircuitLifecycleRetainedStateRegistry")
    // Remembered so the factory is built once per call site rather than on every recomposition.
    val factory = remember { ViewModelFactory(RetainedStateViewModelCreator.Default) }
    // Owners with a default provider factory supply their own creation extras; any other owner
    // gets empty extras.
    val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
    val registry: ViewModelRetainedStateRegistry = viewModel(
      RetainedStateViewModel::class,
      owner,
      "CircuitLifecycleRetainedStateRegistry",
      factory,
      extras,
    )
    // Reapplied each time the getter runs.
    registry.setRetainPolicy(RetainPolicy.Always)
    DisposableEffect(registry) {
      onDispose {}
    }
    RegistryLifecycleEffect(registry, null) {}
    val composer = currentComposer
    // The composer captured above is handed to onDisposed when the registry leaves composition or
    // changes.
    DisposableEffect(registry) {
      onDispose { registry.onDisposed(composer) }
    }
    return registry
  }

@Composable
fun CircuitCompositionLocals(
  dataProvider: CircuitConfig,
  savedValueProvider: RetainedStateRegistry = lifecycleRetainedStateRegistry,
  content: @Composable () -> Unit,
) {
  // The config local is static, so providing a new dataProvider recomposes all of content, not
  // only the parts that read it.
  CompositionLocalProvider(LocalCircuitConfig provides dataProvider, LocalRetainedStateRegistry provides savedValueProvider) {
    content()
  }
}
