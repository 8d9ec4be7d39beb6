/*
 * Merges the values of several ProvidedValues sources into one list, keeping the order of the
 * sources.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.key

internal class CompositeProvidedValues(private val providers : ArrayList<ProvidedValues> ): ProvidedValues {
    @Composable
    override fun provideValues(): List<ProvidedValue<*>> {
        val combinedValues = buildList {
            // Each call is keyed by its provider, so its composition state follows that provider
            // if the list is reordered.
            providers.forEach { provider ->
                val values = key(provider) { provider.provideValues() }
                addAll(values)
            }
        }
        return combinedValues
    }
}
