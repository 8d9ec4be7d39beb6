/*
 * Material-style switch built in two layers. SwitchContent computes change flags and remembers one
 * interaction source. It adds toggle behaviour only when onCheckedChange is non-null, centres and
 * sizes the modifier, and hands everything to SwitchImpl with remapped flags. SwitchImpl picks the
 * track, thumb, border and icon colors from enabled and checked. It emits a box node for the track
 * with a nested box node for the thumb, and draws thumbContent under a content color. Each
 * function registers a restarter so it can be recomposed alone with its arguments.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/**
 * Centres an IconSize item inside MediumSize; sizes of 24 and 16, for example, would give 4.
 */
val thumbOffset: Float = (FabTokens.MediumSize - FabTokens.IconSize) / 2f
val thumbSize: Float = FabTokens.IconSize
val thumbPosition = CapacityBufferFactory<Float>(0)
val trackHeight: Float = FabTokens.LargeContainerSize
val trackPadding: Float = FabTokens.MediumSize
val trackWidth: Float = FabTokens.SmallIconSize

object Switch {
    fun SwitchContent(
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?,
        modifier: Modifier,
        thumbContent: ((Composer, Int) -> Unit)?,
        enabled: Boolean,
        colors: SwitchColorSet,
        composer: Composer,
        changed: Int,
    ) {
        val composer2 = composer.startRestartGroup(-263339167)
        // Each parameter owns a three-bit slot: checked 0x6, onCheckedChange 0x30, modifier 0x180,
        // thumbContent 0xc00, enabled 0x6000 and colors 0x30000. When the caller left a slot
        // empty, the value is compared here. The higher bit is added when it changed and the lower
        // when it did not.
        var dirty = if ((changed and 6) == 0) {
            (if (composer2.changed(checked)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer2.changedInstance(onCheckedChange)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (composer2.changed(modifier)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (composer2.changedInstance(thumbContent)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (composer2.changed(enabled)) 16384 else 8192)
        }
        val dirtyAll = (if ((0x30000 and changed) == 0) {
            dirty or (if (composer2.changed(colors)) 131072 else 65536)
        } else {
            dirty
        }) or 0x180000
        // The body is skipped only when bit 0 is clear and every slot up to bit 19 holds only its
        // unchanged marker (bits 1, 4, 7, 10, 13, 16, 19).
        if (composer2.shouldExecute(dirtyAll and 1, (0x92493 and dirtyAll) != 599186)) {
            composer2.startDefaults()
            if ((changed and 1) != 0 && !composer2.defaultsInvalid()) {
                composer2.skipToGroupEnd()
            }
            composer2.endDefaults()
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("androidx.compose.material3.Switch (Switch.kt:98)", -263339167, dirtyAll, -1)
            }
            composer2.startReplaceableGroup(1768604058)
            // The interaction source is remembered once, so its state lasts across recompositions.
            // The same instance goes to the toggle and to the thumb.
            var interactionSource = composer2.rememberedValue
            if (interactionSource === Composer.Empty) {
                interactionSource = InteractionSourceImpl()
                composer2.updateRememberedValue(interactionSource)
            }
            val interaction = interactionSource as InteractionSource
            composer2.endReplaceableGroup(false)

            val modifier2: Modifier
            // Without onCheckedChange the switch only displays. It gets neither the toggle
            // modifier nor InteractiveSizeModifier.
            if (onCheckedChange != null) {
                val indication = IndicationLocals.localIndication
                val base = InteractiveSizeModifier.instance
                val role = RoleValue(2)
                modifier2 = base.then(ToggleElement(checked, interaction, enabled, role, onCheckedChange))
            } else {
                modifier2 = Modifier
            }

            // The caller's modifier comes first, then the toggle behaviour. The result is centred
            // with wrapContentSize and then given a fixed size with requiredSize.
            val sized = SizeModifier.requiredSize(
                SizeModifier.wrapContentSize(modifier.then(modifier2), Alignment.AlignmentConstants.Center, 2),
                trackHeight,
                trackPadding,
            )

            // The container shape is resolved here and passed to SwitchImpl, which uses it for the
            // thumb.
            val shape = getShape(FabTokens.ContainerShape, composer2)

            // Flags move into SwitchImpl's slots. checked goes from bits 1–3 up 3 to bits 4–6, and
            // thumbContent from 10–12 to 13–15. enabled goes down 6 from 13–15 to 7–9, and colors
            // from 16–18 to 10–12. modifier, the interaction source and shape get no flags, so
            // SwitchImpl compares them itself.
            val shiftedUp = dirtyAll shl 3
            val shiftedDown = dirtyAll shr 6
            SwitchImpl(
                sized, checked, enabled, colors, thumbContent, interaction, shape, composer2,
                (shiftedUp and 0x70) or (shiftedDown and 0x380) or (shiftedDown and 0x1c00) or (shiftedUp and 0xe000)
            )
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            composer2.skipToGroupEnd()
        }
        val restartScope = composer2.endRestartGroup()
        if (restartScope != null) {
            // The restarter replays the call with the caller's original changed value.
            restartScope.updateScope =
                SwitchRestarter(checked, onCheckedChange, modifier, thumbContent, enabled, colors, changed)
        }
    }

    fun SwitchImpl(
        modifier: Modifier,
        checked: Boolean,
        enabled: Boolean,
        colors: SwitchColorSet,
        thumbContent: ((Composer, Int) -> Unit)?,
        interactionSource: InteractionSource,
        shape: Factory,
        composer: Composer,
        changed: Int,
    ) {
        val temp = composer.startRestartGroup(-670917213)
        val compositionContext = temp.compositionContext
        // Same slot scheme as SwitchContent, with seven slots. The last one is shape at bits
        // 19–20.
        var dirty = if ((changed and 6) == 0) {
            (if (temp.changed(modifier)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (temp.changed(checked)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            dirty = dirty or (if (temp.changed(enabled)) 256 else 128)
        }
        if ((changed and 0xc00) == 0) {
            dirty = dirty or (if (temp.changed(colors)) 2048 else 1024)
        }
        if ((changed and 0x6000) == 0) {
            dirty = dirty or (if (temp.changedInstance(thumbContent)) 16384 else 8192)
        }
        if ((0x30000 and changed) == 0) {
            dirty = dirty or (if (temp.changed(interactionSource)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (temp.changed(shape)) 1048576 else 524288)
        }

        // Same skip test as SwitchContent, over all seven slots.
        if (temp.shouldExecute(dirty and 1, (0x92493 and dirty) != 599186)) {
            if (ComposerTracing.isTraceInProgress()) {
                ComposerTracing.traceEventStart("androidx.compose.material3.SwitchImpl (Switch.kt:143)", -670917213, dirty, -1)
            }
            // Each color is picked from four cases: enabled or disabled, crossed with checked or
            // unchecked. Thumb, border and icon colors follow the same rule.
            val trackColor: Long = if (enabled) {
                if (checked) colors.checkedTrackColor else colors.uncheckedTrackColor
            } else if (checked) {
                colors.disabledCheckedTrackColor
            } else {
                colors.disabledUncheckedTrackColor
            }

            val thumbColor: Long = if (enabled) {
                if (checked) colors.checkedThumbColor else colors.uncheckedThumbColor
            } else {
                if (checked) colors.disabledCheckedThumbColor else colors.disabledUncheckedThumbColor
            }

            // clipShape is used for both the border and the track background, while the thumb is
            // filled with the shape passed in.
            val clipShape = getShape(FabTokens.OutlineColor, temp)

            val borderWidth = FabTokens.FocusStrokeWidth

            val outlineColor: Long = if (enabled) {
                if (checked) colors.checkedBorderColor else colors.uncheckedBorderColor
            } else {
                if (checked) colors.disabledCheckedBorderColor else colors.disabledUncheckedBorderColor
            }

            // Track: border, then background, both clipped to the track shape
            val bgModifier = TrackBackground.background(
                BorderKt.border(modifier, borderWidth, outlineColor, clipShape),
                trackColor,
                clipShape,
            )

            // Outer box holding the thumb
            val outerPolicy = BoxKt.measurePolicy(Alignment.AlignmentConstants.TopStart, false)
            // For the outer track box, the measure policy, composition locals, key hash and
            // materialized modifier are written in this order once the node exists.
            val keyHash = ComposablesHashing.currentCompositeKeyHash(temp)
            val localScope = temp.currentCompositionLocalScope()
            val boxModifier = ModifierLayout.materialize(temp, bgModifier)

            val nodeConstructor = NodeChangeListener.Presets.Constructor
            // A null composition context reports an invalid applier before any node is emitted.
            if (compositionContext == null) {
                ComposablesHashing.invalidApplier()
            }
            temp.startNode()
            // First composition creates the layout node; recomposition reuses the node already at
            // this position.
            if (temp.inserting) temp.createNode(nodeConstructor) else temp.useNode()

            val setMeasurePolicy = NodeChangeListener.Presets.SetMeasurePolicy
            Updater.set(temp, outerPolicy, setMeasurePolicy)
            val setLocals = NodeChangeListener.Presets.SetResolvedCompositionLocals
            Updater.set(temp, localScope, setLocals)
            val setKeyHash = NodeChangeListener.Presets.SetCompositeKeyHash
            // The key hash is written only on insert or when the remembered value differs.
            if (temp.inserting || temp.rememberedValue != keyHash) {
                ExpressiveDrilldownBackHandlerKt.setKeyHash(keyHash, temp, keyHash, setKeyHash)
            }
            val setModifier = NodeChangeListener.Presets.SetModifier
            Updater.set(temp, boxModifier, setModifier)

            // Inner box: the thumb itself
            val companion = Modifier
            val centerStart = Alignment.AlignmentConstants.CenterStart
            // The thumb is aligned centre-start and gets ThumbElement, which receives the
            // interaction source, checked and the FastSpatial motion value. It also gets an
            // indication with a ripple sized from half of FabTokens.LargeSize, and is then filled
            // with thumbColor in shape.
            val thumbBg = TrackBackground.background(
                IndicationModifiers.indication(
                    BoxScopeImpl.instance.align(companion, centerStart).then(
                        ThumbElement(
                            interactionSource,
                            checked,
                            MotionSchemes.value(MotionSchemeKey.FastSpatial, temp)
                        )
                    ),
                    interactionSource,
                    RippleFactory.ripple(FabTokens.LargeSize / 2.0f, 4, 0L, false),
                ),
                thumbColor,
                shape,
            )

            val thumbPolicy = BoxKt.measurePolicy(Alignment.AlignmentConstants.Center, false)
            val keyHash2 = ComposablesHashing.currentCompositeKeyHash(temp)
            val localScope2 = temp.currentCompositionLocalScope()
            val thumbLayoutModifier = ModifierLayout.materialize(temp, thumbBg)
            if (compositionContext == null) {
                ComposablesHashing.invalidApplier()
            }
            temp.startNode()
            // Same emission steps as the outer box. The outer node is still open, so the thumb
            // node becomes its child.
            if (temp.inserting) temp.createNode(nodeConstructor) else temp.useNode()
            Updater.set(temp, thumbPolicy, setMeasurePolicy)
            Updater.set(temp, localScope2, setLocals)
            if (temp.inserting || temp.rememberedValue != keyHash2) {
                ExpressiveDrilldownBackHandlerKt.setKeyHash(keyHash2, temp, keyHash2, setKeyHash)
            }
            Updater.set(temp, thumbLayoutModifier, setModifier)

            if (thumbContent != null) {
                // Separate group keys for the branches with and without content keep slot
                // positions stable when thumbContent switches between null and non-null.
                temp.startReplaceableGroup(1235836927)
                val iconColor: Long = if (enabled) {
                    if (checked) colors.checkedIconColor else colors.uncheckedIconColor
                } else {
                    if (checked) colors.disabledCheckedIconColor else colors.disabledUncheckedIconColor
                }
                // thumbContent runs with the content color set to iconColor. (dirty shr 9) and
                // 0x70 moves thumbContent's flags from bits 13–15 to bits 4–6.
                CompositionLocalProviders.provide(
                    ContentColorLocal.local.provides(ColorValue(iconColor)),
                    thumbContent,
                    temp,
                    ((dirty shr 9) and 0x70) or 8
                )
                temp.endReplaceableGroup(false)
            } else {
                temp.startReplaceableGroup(1236071411)
                temp.endReplaceableGroup(false)
            }

            // Closes both box nodes; the result decides whether the trace event is ended.
            if (AudioUtils.endBoxNodes(temp, true, true)) {
                ComposerTracing.traceEventEnd()
            }
        } else {
            temp.skipToGroupEnd()
        }
        val restartScope = temp.endRestartGroup()
        if (restartScope != null) {
            // The restarter replays SwitchImpl with the same arguments and changed flags.
            restartScope.updateScope = SwitchImplRestarter(
                modifier, checked, enabled, colors, thumbContent, interactionSource, shape, changed
            )
        }
    }
}
