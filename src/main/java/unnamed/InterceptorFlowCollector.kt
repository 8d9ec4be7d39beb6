package unnamed

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Returns a suspend action that collects the latest [NullableValueProvider] and lets it provide;
 * it never completes normally.
 */
internal fun interceptorsLoop(): suspend (Unit) -> Nothing = {
    snapshotFlow<NullableValueProvider> { throw NullPointerException() }
        .collectLatest { provider -> provider.provide() }
    error("Interceptors flow should never terminate.")
}
