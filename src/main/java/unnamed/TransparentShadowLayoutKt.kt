package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

/**
 * Emits a node whose modifier is clipped to shape and shadowed at 6.0f. When defaults are
 * evaluated, lf and elevation both become ShadowDefaults.COLOR; passed values survive only when
 * defaults are skipped.
 */
fun ClippedShadow(
    modifier: ViewModifier,
    shape: OutlineShape,
    lf: Long,
    elevation: Long,
    composer: GroupComposer,
    changed: Int,
) {
    var lfValue = lf
    var elevationValue = elevation
    val startedComposer = composer.startRestartGroup(2099001277)
    var dirty: Int
    // Each parameter owns a 3-bit group in changed; a zero group means the caller gave no
    // information, so the value is compared here. The first group tracks the constant 6.0f.
    if ((changed and 6) == 0) {
        dirty = (if (startedComposer.changedFloat(6.0f)) 4 else 2) or changed
    } else {
        dirty = changed
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (startedComposer.changed(modifier)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (startedComposer.changed(shape)) 256 else 128)
    }
    // The lf and elevation groups are set to 2 (same) without comparing them.
    if ((changed and 0xc00) == 0) {
        dirty = dirty or 0x400
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or 0x2000
    }
    // 9362 means all five groups read as unchanged and bit 0 is clear, so the body may be skipped.
    if (startedComposer.shouldRun(dirty and 1, (dirty and 0x2493) != 9362)) {
        startedComposer.startDefaults()
        val defaultsDirty: Int
        // With bit 0 set and valid defaults, the defaults block is skipped and the passed lf and
        // elevation are kept.
        if ((changed and 1) != 0 && !startedComposer.isDefaultsInvalid()) {
            startedComposer.skipToGroupEnd()
            // 0xfc00 clears the lf and elevation groups, bits 10-15.
            defaultsDirty = dirty and 0xfc00.inv()
        } else {
            // both shadow values fall back to the same default
            lfValue = ShadowDefaults.COLOR
            defaultsDirty = dirty and 0xfc00.inv()
            elevationValue = lfValue
        }
        startedComposer.endDefaults()
        if (isTraceInProgress()) {
            traceEventStart(2099001277, defaultsDirty, -1, "st.babyli.babylist.design.components.ClippedShadow (TransparentShadowLayout.kt:67)")
        }
        // 0x380 is the shape group; 256 means shape differs, so the clip block is rebuilt for the
        // new shape.
        val shapeChanged = (defaultsDirty and 0x380) == 256
        var clipBlock = startedComposer.rememberedValue()
        val empty = GroupComposer.Markers.EMPTY
        if (shapeChanged || clipBlock == empty) {
            clipBlock = ShapeClipBlock(shape, 1)
            startedComposer.updateRememberedValue(clipBlock)
        }
        val shadowModifier = ShadowModifiers.shadow(
            LayerModifiers.withLayer(modifier, clipBlock as Function1<*, *>),
            6.0f,
            shape,
            false,
            lfValue,
            elevationValue,
        )
        // The measure policy has no inputs, so it is remembered once and never replaced.
        var policy = startedComposer.rememberedValue()
        if (policy == empty) {
            policy = ShadowMeasurePolicy.INSTANCE
            startedComposer.updateRememberedValue(policy)
        }
        val measureRule = policy as MeasureRule
        val keyHash = ComposerSupport.keyHash(startedComposer).hashCode()
        val materialized = ModifierSupport.materialize(startedComposer, shadowModifier)
        val locals = startedComposer.currentLocals()
        val factory = UiNode.Hooks.nodeFactory
        // A node can be emitted only with an applier; failInvalidApplier reports it, and the throw
        // ends control flow.
        if (startedComposer.applier == null) {
            ComposerSupport.failInvalidApplier()
            throw NullPointerException()
        }
        startedComposer.startReusableNode()
        if (startedComposer.inserting) {
            startedComposer.createNode(factory)
        } else {
            startedComposer.useNode()
        }
        NodeUpdater.set(startedComposer, measureRule, UiNode.Hooks.setPolicy)
        NodeUpdater.set(startedComposer, locals, UiNode.Hooks.setLocals)
        NodeUpdater.apply(startedComposer, UiNode.Hooks.attach)
        NodeUpdater.set(startedComposer, materialized, UiNode.Hooks.setModifier)
        NodeUpdater.set(startedComposer, keyHash, UiNode.Hooks.setKeyHash)
        startedComposer.endNode(true)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        startedComposer.skipToGroupEnd()
    }
    val scope = startedComposer.endRestartGroup()
    if (scope != null) {
        // The restarter receives the resolved lfValue and elevationValue, which hold
        // ShadowDefaults.COLOR after defaults ran.
        scope.updateBlock = ClippedShadowRestarter(modifier, shape, lfValue, elevationValue, changed)
    }
}

/**
 * Emits a node with an empty modifier. Its first child is ClippedShadow drawing the shadow for
 * modifier and shape, followed by content with ShadowLocals.ELEVATION set to NaN.
 */
fun TransparentShadowLayout(
    modifier: ViewModifier,
    shape: OutlineShape,
    content: ComposableLambdaFactory,
    composer: GroupComposer,
    changed: Int,
) {
    val startedComposer = composer.startRestartGroup(457878571)
    // 1170 means modifier, shape and content are all unchanged and bit 0 is clear.
    if (startedComposer.shouldRun(changed and 1, (changed and 0x493) != 1170)) {
        if (isTraceInProgress()) {
            traceEventStart(457878571, changed, -1, "st.babyli.babylist.design.components.TransparentShadowLayout (TransparentShadowLayout.kt:31)")
        }
        var policy = startedComposer.rememberedValue()
        if (policy == GroupComposer.Markers.EMPTY) {
            policy = LayoutMeasurePolicy.INSTANCE
            startedComposer.updateRememberedValue(policy)
        }
        val measureRule = policy as MeasureRule
        val keyHash = ComposerSupport.keyHash(startedComposer).hashCode()
        val locals = startedComposer.currentLocals()
        val materialized = ModifierSupport.materialize(startedComposer, ViewModifier.Base.EMPTY)
        val factory = UiNode.Hooks.nodeFactory
        if (startedComposer.applier == null) {
            ComposerSupport.failInvalidApplier()
            throw NullPointerException()
        }
        startedComposer.startReusableNode()
        if (startedComposer.inserting) {
            startedComposer.createNode(factory)
        } else {
            startedComposer.useNode()
        }
        NodeUpdater.set(startedComposer, measureRule, UiNode.Hooks.setPolicy)
        NodeUpdater.set(startedComposer, locals, UiNode.Hooks.setLocals)
        NodeUpdater.set(startedComposer, keyHash, UiNode.Hooks.setKeyHash)
        NodeUpdater.apply(startedComposer, UiNode.Hooks.attach)
        NodeUpdater.set(startedComposer, materialized, UiNode.Hooks.setModifier)

        // 438 puts 3 in each of the first three groups, so ClippedShadow makes no comparison of
        // its own for them, and its skip and shape checks read them as unchanged. The two 0L
        // values are replaced by ShadowDefaults.COLOR whenever ClippedShadow evaluates its
        // defaults.
        ClippedShadow(
            modifier,
            shape,
            0L,
            0L,
            startedComposer,
            438,
        )

        // Content sees a NaN elevation.
        LocalsProvider.provide(
            ShadowLocals.ELEVATION.provides(DpValue(Float.NaN)),
            ComposableLambdas.composableLambda(783597730, ContentBlock(content), startedComposer),
            startedComposer,
            56
        )
        startedComposer.endNode(true)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        startedComposer.skipToGroupEnd()
    }
    val scope = startedComposer.endRestartGroup()
    if (scope != null) {
        // The restarter reuses the same modifier, shape, content and caller flags.
        scope.updateBlock = ShadowLayoutRestarter(modifier, shape, content, changed)
    }
}
