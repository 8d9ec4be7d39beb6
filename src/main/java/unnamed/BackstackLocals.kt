/*
 * Holds the shared provided-values local, built from a default-values factory, and an empty
 * provider whose provideValues returns an empty list inside its own replace group, with trace
 * start and end calls around it when tracing is active.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd

object BackstackLocals {
    @JvmField
    val LocalProvidedValues = ProvidedValueFactory<Any?>(DefaultValuesFactory(1))

    @JvmField
    val emptyProvider: ProvidedValuesProvider = EmptyProvidedValuesProvider

    object EmptyProvidedValuesProvider : ProvidedValuesProvider {
        override fun provideValues(composer: UiComposer): List<*> {
            // The group opened here is closed before the return, so the composer's group nesting
            // stays balanced.
            composer.startReplaceGroup(741113557)
            if (isTraceInProgress()) {
                CompositionTracing.traceStart(
                    "com.slack.circuit.foundation.backstack.EMPTY_PROVIDED_VALUES.<no name provided>.provideValues (ViewModelNavStackRecordLocalProvider.kt:125)",
                    741113557,
                    0,
                    -1,
                )
            }
            val values = emptyList<Any>()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
            composer.endReplaceGroup()
            return values
        }
    }
}
