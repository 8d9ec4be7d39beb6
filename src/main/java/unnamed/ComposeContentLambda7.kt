/*
 * Runs one of three two-argument callbacks chosen by classId, casting the captured content and
 * both arguments to the types that branch needs. Id 0 draws a snackbar host inside a composable,
 * with optional tracing. Id 1 gets or builds a blur render effect through a shared cache, attaches
 * it to a render layer and draws the layer. Any other id renders the captured composable function.
 * Every branch returns Unit.
 */
package unnamed

import android.os.Trace
import androidx.compose.runtime.Composer

class ComposeContentLambda7(@JvmField val content: Any?, @JvmField val classId: Int) : Function2<Any?, Any?, Any?> {

    // Always builds the variant with id 2; the leading int is not used.
    constructor(ignored: Int, content: Function2<*, *, *>) : this(content, 2)

    override fun invoke(first: Any?, second: Any?): Any? {
        when (classId) {
            0 -> {
                val snackbarHostState = content as SnackbarHostState
                val composer = first as Composer
                val changed = second as Int
                // The composer gets the low bit of changed and whether its low two bits differ
                // from 2; changed = 6 (binary 110) passes 0 and false, and when the call returns
                // false the body is skipped via skipToGroupEnd.
                if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
                    // Trace start and end are each emitted only while a trace is in progress.
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventStart(
                            "st.babyli.babylist.feature.messagecenter.MessageCenterUi.<anonymous> (MessageCenterUi.kt:105)",
                            1590610352,
                            changed,
                            -1,
                        )
                    }
                    BLSnackbarHost(snackbarHostState, null, composer, 6, 2)
                    if (ComposerTracing.isTraceInProgress()) {
                        ComposerTracing.traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                val graphicsLayerDrawer = content as GraphicsLayerDrawer
                val drawScope = first as DrawScope
                val renderLayer = second as RenderLayer
                val effect = graphicsLayerDrawer.node
                // Rebuild the render effect when none exists yet or a relevant property changed.
                if (graphicsLayerDrawer.layer == null || (effect.flagsBits and 0x5d6f3) != 0) {
                    val blurRadius = HazeEffect.blurRadius(effect)
                    val noise = HazeEffect.noiseFactor(effect)
                    // A NaN noise factor is treated as no noise.
                    val noiseFactor = if (noise.isNaN()) 0.0f else noise
                    val scale = HazeEffect.scale(effect)
                    val tints = HazeEffect.tints(effect)
                    val size = effect.size
                    val position = effect.position
                    val tileMode = if (effect.tint == null) 3 else 0
                    var renderEffect: RenderEffect? = null
                    // Lookup and creation run inside a named trace section, and the finally block
                    // closes it even if creation throws.
                    Trace.beginSection(TraceSections.sectionName("HazeEffectNode-getOrCreateRenderEffect"))
                    try {
                        // These parameters are the cache key, so equal settings reuse one render
                        // effect.
                        val params = RenderEffectParams(noiseFactor, scale, blurRadius, size, position, tints, 1.0f, null, null, tileMode)
                        val cache = HazeEffect.renderEffectCache
                        val entry = cache.value.entries[params] as LruEntry?
                        val cached = if (entry != null) {
                            // A cache hit refreshes the entry's last-used time before its value is
                            // reused.
                            entry.lastUsed = System.currentTimeMillis()
                            entry.value
                        } else {
                            null
                        }
                        var cachedEffect = cached as RenderEffect?
                        if (cachedEffect == null) {
                            // On a miss a new effect is created and cached only if it is non-null;
                            // a null result leaves renderEffect null.
                            cachedEffect = RenderEffectFactory.create(effect, params)
                            if (cachedEffect != null) {
                                cache.value.put(params, cachedEffect)
                                renderEffect = cachedEffect
                            }
                        } else {
                            renderEffect = cachedEffect
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // A null stored here makes the next invoke try to rebuild again, because the
                    // condition above checks for a null layer.
                    graphicsLayerDrawer.layer = renderEffect
                }
                val renderEffect = graphicsLayerDrawer.layer
                val graphicsLayer = renderLayer.platformLayer
                // The effect is set on the platform layer only when it differs from the one
                // already there.
                if (graphicsLayer.renderEffect != renderEffect) {
                    graphicsLayer.renderEffect = renderEffect
                }
                renderLayer.setAlpha(effect.alpha)
                RenderLayers.draw(drawScope, renderLayer)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val function = content as Function2<Composer, Int, Unit>
                ContentHost.render(function, first as Composer, ChangedFlags.update(1))
            }
        }
        return Unit
    }
}
