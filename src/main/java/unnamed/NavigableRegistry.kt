/*
 * Composable entry points that build a CacheState from a collector, a key and a saveable answer
 * handler, then render it inside a scope that provides a saved-value registry tied to the call
 * site. The defaults variant fills in config, handlers, content state and content from the current
 * config. It passes everything through renderAnsweringContent to renderNavigableContent, which
 * hands off to NavigableContentBody.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentCompositeKeyHashCode
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

val primaryProvidedValue = ProvidedValueFactory(DefaultValueFactory())
val secondaryProvidedValue = ProvidedValueFactory(DefaultValueFactory())

@Composable
fun renderNavigableContent(
    state: CacheState,
    modifier: Modifier,
    config: DataProvider,
    eventHandlers: Map<CacheKeyHolder.CacheKey, Any?>,
    contentState: ContentState,
    content: @Composable (Any, Modifier) -> Unit,
) {
    // Nothing is rendered, and no registry or locals are set up, when the state's key has size
    // zero.
    if (state.key.size == 0) return

    // Registry key is unique per call site in the composition
    val registryKey =
        "_navigable_registry_${currentCompositeKeyHashCode.toString(36)}"

    // This registry is provided below as LocalSavedValueRegistry, so saved values inside
    // NavigableContentBody are scoped to it.
    val saveableStateRegistry = rememberSavedValueRegistry(key = registryKey)
    // Keyed on contentState, so the same instance is returned until a different contentState
    // arrives.
    val immutableContent = remember(contentState) { contentState }

    // LocalProvidedState is set to Unset here, so the body never sees a value provided by an
    // enclosing scope.
    CompositionLocalProvider(
        LocalSavedValueRegistry provides saveableStateRegistry,
        LocalProvidedState provides ProvidedState.Unset,
    ) {
        NavigableContentBody(state, config, immutableContent, modifier, content, eventHandlers)
    }
}

/**
 * The config default fails through requireNotNull with IllegalArgumentException when no
 * LocalCircuitConfig is provided, and the contentState and content defaults are then read from
 * that config.
 */
@Composable
fun renderNavigableContentWithDefaults(
    cache: TargetCollector,
    key: BirthAnnouncementCallback,
    modifier: Modifier = Modifier,
    config: DataProvider = requireNotNull(LocalCircuitConfig.current),
    eventHandlers: Map<CacheKeyHolder.CacheKey, Any?> = AvoInspectorHolder,
    contentState: ContentState = config.defaultContentState,
    content: @Composable (Any, Modifier) -> Unit = config.defaultContent,
) {
    renderAnsweringContent(
        cache,
        key,
        modifier,
        config,
        eventHandlers,
        contentState,
        content,
    )
}

@Composable
fun renderAnsweringContent(
    cache: TargetCollector,
    key: CacheKeyHolder,
    modifier: Modifier,
    config: DataProvider,
    eventHandlers: Map<CacheKeyHolder.CacheKey, Any?>,
    contentState: ContentState,
    content: @Composable (Any, Modifier) -> Unit,
) {
    // Held with rememberSaveable and its saver, so the handler survives state saving and
    // restoration, unlike the CacheState below, which is only remembered.
    val answerState =
        rememberSaveable(saver = AnsweringResultHandler.saver) { AnsweringResultHandler() }

    // A new CacheState is built whenever the collector, the key or the answer handler instance
    // changes.
    val state = remember(cache, key, answerState) {
        CacheState(
            cache,
            key,
            answerState,
        )
    }

    renderNavigableContent(
        state = state,
        modifier = modifier,
        config = config,
        eventHandlers = eventHandlers,
        contentState = contentState,
        content = content,
    )
}

/**
 * For example, a cacheKey whose key is abc yields _registry_abc.
 */
fun registryKey(cacheKey: CacheKeyHolder.CacheKey): String = "_registry_${cacheKey.key}"
