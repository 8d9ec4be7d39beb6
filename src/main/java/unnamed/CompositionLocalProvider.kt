/*
 * Provides CompositionLocal values to a content lambda inside restart groups, with one function
 * for a single value and one for an array. The single form brackets the content with startProvider
 * and endProvider. The array form stores the merged scope and the raw values in two slots of a
 * group and reuses them when they are unchanged. Both forms record a lambda on the restart scope,
 * so the call can be re-run with the same arguments during recomposition.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import kotlin.jvm.functions.Function2
import androidx.compose.runtime.Composer

fun CompositionLocalProvider(
    value: ProvidedValue<*>,
    function: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(-149765515)
    if (isTraceInProgress()) {
        traceEventStart(-149765515, changed, -1, "androidx.compose.runtime.CompositionLocalProvider (CompositionLocal.kt:425)")
    }
    composerImpl.startProvider(value)
    // The caller's change bits are shifted right by three and masked with 0xe; for example,
    // changed 48 (0b110000) gives 6 for the lambda.
    function.invoke(
        composerImpl,
        changed shr 3 and 0xe
    )
    composerImpl.endProvider()
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composerImpl.endRestartGroup()?.block = CompositionLocalProviderLambda(
        value,
        function,
        changed
    )
}

fun CompositionLocalProviders(
    values: Array<out ProvidedValue<*>>,
    function: Function2<Composer, Int, Unit>,
    composer: Composer,
    changed: Int,
) {
    val composerImpl = composer.startRestartGroup(415205898)
    val invalidStack = composerImpl.providersInvalidStack
    if (isTraceInProgress()) {
        traceEventStart(415205898, changed, -1, "androidx.compose.runtime.CompositionLocalProvider (CompositionLocal.kt:405)")
    }
    val parentScope = composerImpl.currentCompositionLocalScope()
    composerImpl.startGroup(201, ComposeRuntime.providerKey)
    val providerValuesKey = ComposeRuntime.providerValuesKey
    val providers: CompositionLocalMap
    val changedProviders: Boolean
    // On first insertion the parent scope plus the new values is built and stored as two slots,
    // scope first and then values, which is the order the else branch reads them back in; nothing
    // counts as changed.
    if (composerImpl.inserting) {
        val newValues = updateCompositionMap(
            values,
            parentScope,
            CompositionLocalHashMap.Empty
        )
        val builder = parentScope.builder()
        builder.putAll(newValues)
        providers = builder.build()
        composerImpl.startGroup(204, providerValuesKey)
        composerImpl.nextSlot()
        composerImpl.updateValue(providers)
        composerImpl.nextSlot()
        composerImpl.updateValue(newValues)
        composerImpl.end(false)
        composerImpl.writerHasProvider = true
        changedProviders = false
    } else {
        val reader = composerImpl.reader
        val oldScope = reader.groupGet(reader.currentGroup, 0) as CompositionLocalMap
        val reader1 = composerImpl.reader
        val oldValues = reader1.groupGet(reader1.currentGroup, 1) as CompositionLocalMap
        val newValues = updateCompositionMap(
            values,
            parentScope,
            oldValues
        )
        // Skipping needs all three conditions: the composer is skipping, it is not reusing, and
        // updateCompositionMap yields values equal to the stored ones.
        if (composerImpl.skipping && !composerImpl.reusing && oldValues == newValues) {
            // Unchanged providers: skip the stored group and keep the previous scope
            composerImpl.groupNodeCount += composerImpl.reader.skipGroup()
            providers = oldScope
            changedProviders = false
        } else {
            val builder1 = parentScope.builder()
            builder1.putAll(newValues)
            providers = builder1.build()
            composerImpl.startGroup(204, providerValuesKey)
            composerImpl.nextSlot()
            composerImpl.updateValue(providers)
            composerImpl.nextSlot()
            composerImpl.updateValue(newValues)
            composerImpl.end(false)
            // Reuse forces a change; otherwise only a merged scope that differs from the stored
            // one counts.
            changedProviders = composerImpl.reusing || providers != oldScope
        }
    }
    if (changedProviders && !composerImpl.inserting) {
        composerImpl.recordProviderUpdate(providers)
    }
    // The outer providersInvalid is saved as 1 or 0 and restored after the content, so a nested
    // provider's flag does not stay set for its parent.
    invalidStack.push(if (composerImpl.providersInvalid) 1 else 0)
    composerImpl.providersInvalid = changedProviders
    composerImpl.providerCache = providers
    composerImpl.start(
        ComposeRuntime.compositionLocalMapKey,
        202,
        0,
        providers
    )
    function.invoke(
        composerImpl,
        changed shr 3 and 0xe
    )
    // The two ends close the 202 group opened by start and the 201 provider group opened before
    // the slots.
    composerImpl.end(false)
    composerImpl.end(false)
    composerImpl.providersInvalid = invalidStack.pop() != 0
    composerImpl.providerCache = null
    if (isTraceInProgress()) {
        traceEventEnd()
    }
    composerImpl.endRestartGroup()?.block = CompositionLocalProvidersLambda(
        values,
        changed,
        0,
        function
    )
}
