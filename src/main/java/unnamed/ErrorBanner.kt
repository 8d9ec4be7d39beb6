/*
 * Composable error banner made of one row node whose modifier carries a background and the banner
 * corner shape. The row holds an error icon, the message in the accent color, a weighted spacer
 * and then the caller's trailing content. Dirty bits record which arguments changed. When the body
 * runs, bit 2 of defaults swaps the modifier for the empty modifier and bit 4 swaps the content
 * for EmptyBannerContent. A skipped body keeps the previous output, and either way the restart
 * scope gets an ErrorBannerRestarter with the current arguments and the original changed and
 * defaults.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

fun ErrorBanner(
    text: String,
    modifier: UiModifier?,
    content: Function3<in RowContentScope, in ComposerHandle, in Int, Unit>?,
    composer: ComposerHandle,
    changed: Int,
    defaults: Int
) {
    val recorder = composer.beginRestartGroup(-2047997070)
    // Text is always compared, giving 4 if it changed and 2 if not, even when changed already has
    // bits in its slot.
    var dirty = (if (recorder.changed(text)) 4 else 2) or changed
    val modifierDefaulted = defaults and 2
    var currentModifier: UiModifier?
    if (modifierDefaulted != 0) {
        // A defaulted argument gets both bits of its slot set instead of being compared.
        dirty = dirty or 0x30
        currentModifier = modifier
    } else if ((changed and 0x30) == 0) {
        currentModifier = modifier
        dirty = dirty or (if (recorder.changed(modifier)) 32 else 16)
    } else {
        currentModifier = modifier
    }
    val contentDefaulted = defaults and 4
    var currentContent: Function3<in RowContentScope, in ComposerHandle, in Int, Unit>?
    if (contentDefaulted != 0) {
        dirty = dirty or 0x180
        currentContent = content
    } else if ((changed and 0x180) == 0) {
        currentContent = content
        dirty = dirty or (if (recorder.changedInstance(content)) 256 else 128)
    } else {
        currentContent = content
    }
    if (recorder.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        val emptyModifier = UiModifier.Empty.INSTANCE
        if (modifierDefaulted != 0) {
            currentModifier = emptyModifier
        }
        currentContent = if (contentDefaulted != 0) EmptyBannerContent.INSTANCE else currentContent
        if (isTraceInProgress()) {
            traceEventStart(-2047997070, dirty, -1, "st.babyli.babylist.design.components.ErrorBanner (ErrorBanner.kt:27)")
        }
        val background = BackgroundModifiers.background(currentModifier, BannerPalette.Background.value, CornerShapes.banner)
        val rowPolicy = RowLayouts.measurePolicy(Arrangements.start, Alignments.Presets.rowAlignment, recorder, 0)
        val keyHash = CompositionChecks.compositeKeyHash(recorder).hashCode()
        val localValues = recorder.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(recorder, background)
        val factory = NodeOps.Setters.factory
        // Without an applier, CompositionChecks.failInvalidApplier is called before the node is
        // started.
        if (recorder.applier == null) {
            CompositionChecks.failInvalidApplier()
        }
        recorder.startReusableNode()
        // A new node is created only while inserting; otherwise the existing node is reused. Then
        // the measure policy, locals, key hash, attach callback and modifier are set, in that
        // order.
        if (recorder.inserting) {
            recorder.createNode(factory)
        } else {
            recorder.useNode()
        }
        NodeUpdater.set(recorder, rowPolicy, NodeOps.Setters.setMeasurePolicy)
        NodeUpdater.set(recorder, localValues, NodeOps.Setters.setLocalValues)
        NodeUpdater.set(recorder, keyHash, NodeOps.Setters.setKeyHash)
        NodeUpdater.update(recorder, NodeOps.Setters.onAttach)
        NodeUpdater.set(recorder, materialized, NodeOps.Setters.setModifier)
        val iconBase = SizeModifiers.size(PaddingModifiers.padding(emptyModifier, 8.0f, 8.0f, 0.0f, 8.0f, 4), 20.0f)
        val rowScope = RowItemScope.INSTANCE
        val itemAlignment = Alignments.Presets.itemAlignment
        val iconModifier = rowScope.align(itemAlignment, iconBase)
        val accent = BannerPalette.accent
        val accentColor = accent.color
        BannerIcons.error.render(iconModifier, accentColor, recorder, 384, 0)
        val textStyle = TextStyleSpec.copy(
            TypeScale.style(TextTokens.banner),
            accent.color,
            0L,
            null,
            null,
            null,
            0L,
            null,
            null,
            0L,
            null,
            null,
            16777214
        )
        TextElements.text(
            text,
            PaddingModifiers.padding(rowScope.align(itemAlignment, emptyModifier), 8.0f, 0.0f, 0.0f, 0.0f, 14),
            0L,
            0L,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            textStyle,
            recorder,
            dirty and 0xe,
            0,
            131068
        )
        // Pushes the trailing content to the end of the row
        Spacers.spacer(rowScope.weight(emptyModifier, 1.0f, true), recorder, 0)
        // Content receives its dirty slot moved into position 0x70, plus 6. For example, content
        // slot bits 0x100 shift to 0x20, giving 0x26. If content is null and bit 4 of defaults is
        // clear, the !! throws.
        currentContent!!.invoke(rowScope, recorder, dirty shr 3 and 0x70 or 6)
        recorder.finishNode(true)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        recorder.skipToGroupEnd()
    }
    val scope = recorder.endRestartGroup()
    if (scope != null) {
        scope.updateBlock = ErrorBannerRestarter(text, currentModifier, currentContent, changed, defaults)
    }
}
