/*
 * Modifier element that exposes a DependencyRegistry through registryState.
 */
package unnamed

import androidx.compose.ui.Modifier

interface RegistryResumedState : Modifier.Element {
    val registryState: DependencyRegistry
}
