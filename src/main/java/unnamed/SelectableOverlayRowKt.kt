/*
 * Composes one full-width clickable row with a text label and, when isSelected is true, a check
 * icon of size 24. It follows the restart-group protocol: build a dirty mask from changed
 * parameters, skip the body when nothing relevant changed, and register a restart block so the row
 * can recompose alone. The click lambda is remembered and rebuilt only when onClick changed.
 */
package unnamed

@Suppress("UNCHECKED_CAST")
fun SelectableOverlayRow(
    changed: Int,
    composer: GroupComposer,
    text: String,
    onClick: () -> Unit,
    isSelected: Boolean,
) {
    val restartComposer = composer.startRestartGroup(1198080155)
    // Each pair of bits records whether a parameter changed since the last composition
    val dirty = changed or
        (if (restartComposer.changedObject(text)) 4 else 2) or
        (if (restartComposer.changedBoolean(isSelected)) 32 else 16) or
        (if (restartComposer.changedInstance(onClick)) 256 else 128)
    // The second argument is false only when the masked bits equal 146 = 2 + 16 + 128, all three
    // parameters unchanged with bit 0 clear; 162 and 0x93 gives 130, so that body runs.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 0x93) != 146)) {
        if (isTracingEnabled) {
            beginTrace(
                "st.babyli.babylist.feature.gifttracker.SelectableOverlayRow (SelectableOverlayRow.kt:32)",
                1198080155, dirty, -1
            )
        }
        val base = UiModifier
        val background = BackgroundModifiers.background(SizeModifiers.fillWidth(base, 1.0f), ColorsHolder.rowBackground)
        val indication = RippleConfig(0)
        // True when bit 8 is set and bits 7 and 9 clear, the pattern changedInstance produces for
        // a new onClick.
        val onClickChanged = (dirty and 0x380) == 256
        var clickHandler = restartComposer.rememberedValue()
        // A new OnClickAdapter is stored on first composition, when the slot holds
        // GroupComposer.Empty, or when onClick changed; otherwise the remembered handler is reused
        // so clickable gets the same object.
        if (onClickChanged || clickHandler === GroupComposer.Empty) {
            clickHandler = OnClickAdapter(onClick, 3)
            restartComposer.updateRememberedValue(clickHandler)
        }
        val rowModifier = PaddingModifiers.padding(
            ClickModifiers.clickable(
                background, 0.0f, null, indication, 0L, null,
                clickHandler as () -> Unit, restartComposer, 0, 111
            ),
            0.0f, 12.0f, 1
        )
        val measurePolicy = RowPolicies.measurePolicy(
            Arrangements.rowArrangement, Alignments.rowAlignment, restartComposer, 54
        )
        val keyHash = ComposeNodes.currentKeyHash(restartComposer).hashCode()
        val localMap = restartComposer.currentLocalMap()
        val materialized = ModifierMaterializer.materialize(restartComposer, rowModifier)
        val factory = UiNode.constructorFn
        // invalidApplier is called when the composer has no applier, before the row node is
        // emitted.
        if (restartComposer.applier == null) {
            ComposeNodes.invalidApplier()
        }
        restartComposer.startReusableNode()
        // A new node is created only while inserting; on recomposition the existing node is reused
        // and the setters below update it.
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        NodeUpdater.set(restartComposer, measurePolicy, UiNode.setMeasurePolicy)
        NodeUpdater.set(restartComposer, localMap, UiNode.setLocalMap)
        NodeUpdater.set(restartComposer, keyHash, UiNode.setKeyHash)
        NodeUpdater.reconcile(restartComposer, UiNode.applyKeyHash)
        NodeUpdater.set(restartComposer, materialized, UiNode.setModifier)
        TextComposables.text(
            text, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null,
            if (isSelected) {
                TextStyles.copy(
                    ColorSchemes.baseStyle(ColorPalettes.body), TextColors.defaultColor,
                    0L, null, null, null, 0L, null, null, 0L, null, null, 16777214
                )
            } else {
                ColorSchemes.styleFor(ColorPalettes.body, TextColors.defaultColor)
            },
            restartComposer, dirty and 0xe, 0, 131070
        )
        // Each branch opens and closes a replace group with its own key, so switching isSelected
        // replaces that group's contents rather than matching them against the other branch.
        if (isSelected) {
            restartComposer.startReplaceGroup(-1097017781)
            IconComposables.icon(
                PainterResource.load(R.drawable.selectable_overlay_row_kt_painter, 0, restartComposer),
                PainterResources.text(R.string.selectable_overlay_row_kt, 0, restartComposer),
                SizeModifiers.size(base, 24.0f),
                ColorTokens3.iconTint,
                restartComposer, 8, 0
            )
            restartComposer.endGroup(false)
        } else {
            restartComposer.startReplaceGroup(-1096710261)
            restartComposer.endGroup(false)
        }
        restartComposer.endGroup(true)
        if (isTracingEnabled) {
            endTrace()
        }
    } else {
        // Nothing relevant changed, so the group's previous output is kept.
        restartComposer.skipToGroupEnd()
    }
    val scope = restartComposer.endRestartGroup()
    // When a scope is returned, it gets a block that recomposes the row with the captured
    // arguments and the original changed flags.
    if (scope != null) {
        scope.restartBlock = SelectableOverlayRowRestart(changed, text, onClick, isSelected)
    }
}
