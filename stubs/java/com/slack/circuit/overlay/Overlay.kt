// Stand-in for Circuit's overlay module (com.slack.circuit:circuit-overlay 0.19.1), which the
// registry does not serve: the members the app calls, with the module's public names. An
// OverlayHost shows one overlay at a time over the content of ContentWithOverlays and resumes
// show() with the result the overlay finishes with.
package com.slack.circuit.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** Content shown over the screen until it finishes with a [Result]. */
fun interface Overlay<Result : Any> {
    @Composable
    fun Content(navigator: OverlayNavigator<Result>)
}

/** Finishes the overlay it was given to with a result. */
fun interface OverlayNavigator<Result : Any> {
    fun finish(result: Result)
}

/** The overlay being shown and the way to finish it. */
interface OverlayHostData<Result : Any> {
    val overlay: Overlay<Result>

    fun finish(result: Result)
}

/** Shows overlays, one at a time. */
interface OverlayHost {
    val currentOverlayData: OverlayHostData<Any>?

    /** Shows [overlay] and suspends until it finishes; returns its result. */
    suspend fun <Result : Any> show(overlay: Overlay<Result>): Result
}

val LocalOverlayHost = staticCompositionLocalOf<OverlayHost> {
    error("No OverlayHost provided: wrap the content in ContentWithOverlays")
}

@Composable
fun rememberOverlayHost(): OverlayHost = remember { OverlayHostImpl() }

/** Provides [overlayHost] to [content] and draws its current overlay over it. */
@Composable
fun ContentWithOverlays(
    modifier: Modifier = Modifier,
    overlayHost: OverlayHost = rememberOverlayHost(),
    content: @Composable () -> Unit,
) {
    CompositionLocalProvider(LocalOverlayHost provides overlayHost) {
        Box(modifier) {
            content()
            overlayHost.currentOverlayData?.let { data ->
                data.overlay.Content(OverlayNavigator { result -> data.finish(result) })
            }
        }
    }
}

private class OverlayHostImpl : OverlayHost {
    // A second show() waits until the overlay before it has finished.
    private val mutex = Mutex()

    override var currentOverlayData: OverlayHostData<Any>? by mutableStateOf(null)
        private set

    override suspend fun <Result : Any> show(overlay: Overlay<Result>): Result = mutex.withLock {
        val finished = CompletableDeferred<Result>()
        @Suppress("UNCHECKED_CAST")
        currentOverlayData = object : OverlayHostData<Any> {
            override val overlay: Overlay<Any> = overlay as Overlay<Any>

            override fun finish(result: Any) {
                finished.complete(result as Result)
            }
        }
        try {
            finished.await()
        } finally {
            currentOverlayData = null
        }
    }
}
