/*
 * Provides Box measure policies and the composable for a Box with no children. Policies for the
 * nine content alignments are built once into two keyed maps, one with propagateMinConstraints set
 * and one without. measurePolicyFor reads from those maps and builds a fresh BoxMeasurePolicy only
 * when the alignment is not a key. The childless Box composes one reusable layout node whose
 * measure policy is emptyBoxMeasurePolicy, so the node takes the minimum width and height of its
 * constraints. placeInBox positions one child using the child's own alignment when it has one,
 * otherwise the box's alignment.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

/**
 * Default [BoxMeasurePolicy]s.
 */
val propagatingMeasurePolicies = createMeasurePolicies(propagateMinConstraints = true)
/**
 * The same nine alignments, with propagateMinConstraints false.
 */
val measurePolicies = createMeasurePolicies(propagateMinConstraints = false)

/**
 * A separate TopStart instance without min-constraint propagation, distinct from the TopStart
 * entry in measurePolicies.
 */
val defaultBoxMeasurePolicy = BoxMeasurePolicy(ContentAlignment.TopStart, false)

/**
 * Ignores its children and reports the minimum width and height of the incoming constraints.
 */
val emptyBoxMeasurePolicy: LayoutMeasurePolicy = MinSizeMeasurePolicy

/**
 * Emits a layout node for [modifier] that has no children.
 */
fun Box(modifier: UiModifier, composer: ComposerApi, changed: Int) {
    // Every later call in this function goes through the composer returned here, not the one
    // passed in.
    val restartComposer = composer.startRestartGroup(-211209833)
    // When changed has neither bit of mask 6 set, the composer is asked whether modifier changed,
    // and the answer is recorded as 4 (changed) or 2 (unchanged); otherwise the caller's bits are
    // kept as they are.
    val dirty = if ((changed and 6) == 0) {
        (if (restartComposer.changed(modifier)) 4 else 2) or changed
    } else {
        changed
    }
    // As a worked case, an unchanged modifier leaves the low two bits of dirty at 2, so the second
    // argument is false and shouldExecute may let the body be skipped.
    if (restartComposer.shouldExecute(dirty and 1, (dirty and 3) != 2)) {
        if (isTraceInProgress()) {
            traceEventStart(-211209833, dirty, -1, "androidx.compose.foundation.layout.Box (Box.kt:232)")
        }
        // The key hash, materialized modifier and current locals are read before the node is
        // started, and are pushed into the node by the setters below.
        val compositeKeyHash = CompositionHelpers.currentCompositeKeyHash(restartComposer).hashCode()
        val materialized = ModifierMaterializer.materialize(restartComposer, modifier)
        val localMap = restartComposer.currentLocals()
        val constructor = UiNodeOps.Constructor
        // Without an applier the node cannot be emitted, so invalidApplier is called and a
        // NullPointerException is thrown.
        if (restartComposer.applier == null) {
            CompositionHelpers.invalidApplier()
            throw NullPointerException()
        }
        restartComposer.startReusableNode()
        // While inserting, a new node is built from the constructor; during recomposition the
        // existing node is reused instead.
        if (restartComposer.inserting) {
            restartComposer.createNode(constructor)
        } else {
            restartComposer.useNode()
        }
        // Each NodeUpdater call hands one value to the node through the matching UiNodeOps setter;
        // NodeUpdate is applied between the locals and the modifier.
        NodeUpdater.set(restartComposer, emptyBoxMeasurePolicy, UiNodeOps.SetMeasurePolicy)
        NodeUpdater.set(restartComposer, localMap, UiNodeOps.SetResolvedLocals)
        NodeUpdater.update(restartComposer, UiNodeOps.NodeUpdate)
        NodeUpdater.set(restartComposer, materialized, UiNodeOps.SetModifier)
        NodeUpdater.set(restartComposer, compositeKeyHash, UiNodeOps.SetCompositeKeyHash)
        restartComposer.endNode(true)
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    } else {
        // When the body is skipped, the group keeps its previous output.
        restartComposer.skipToGroupEnd()
    }
    // If endRestartGroup returns a scope, a restart block capturing modifier and the original
    // changed is attached so this Box can be re-run on its own.
    restartComposer.endRestartGroup()?.updateBlock = BoxRestartLambda(modifier, changed)
}

/**
 * Sizes are packed before aligning, e.g. width 10 and height 20 become (10 shl 32) or 20; the
 * 0xffffffff mask keeps the height from spilling into the width bits.
 */
fun placeInBox(
    placementScope: LayoutPlaceable.Placement,
    measurable: LayoutPlaceable,
    tag: MeasurableChild,
    containerLayoutDirection: LayoutDirection,
    boxWidth: Int,
    boxHeight: Int,
    alignment: ContentAlignment
) {
    // Parent data that is null or not a BoxChildDataNode falls back to the box's alignment.
    val boxChildDataNode = tag.parentData as? BoxChildDataNode
    val childAlignment = boxChildDataNode?.alignment ?: alignment
    // Sizes are packed as width in the high and height in the low 32 bits
    placementScope.place(
        measurable,
        childAlignment.align(
            (measurable.width.toLong() shl 32) or (measurable.height.toLong() and 0xffffffffL),
            (boxWidth.toLong() shl 32) or (boxHeight.toLong() and 0xffffffffL),
            containerLayoutDirection
        )
    )
}

/**
 * Builds a map with room for nine entries, one BoxMeasurePolicy per alignment, all sharing the
 * given propagate flag.
 */
fun createMeasurePolicies(
    propagateMinConstraints: Boolean
): KeyedMap<ContentAlignment, LayoutMeasurePolicy> = KeyedMap<ContentAlignment, LayoutMeasurePolicy>(9).apply {
    set(ContentAlignment.TopStart, BoxMeasurePolicy(ContentAlignment.TopStart, propagateMinConstraints))
    set(ContentAlignment.TopCenter, BoxMeasurePolicy(ContentAlignment.TopCenter, propagateMinConstraints))
    set(ContentAlignment.TopEnd, BoxMeasurePolicy(ContentAlignment.TopEnd, propagateMinConstraints))
    set(ContentAlignment.CenterStart, BoxMeasurePolicy(ContentAlignment.CenterStart, propagateMinConstraints))
    set(ContentAlignment.Center, BoxMeasurePolicy(ContentAlignment.Center, propagateMinConstraints))
    set(ContentAlignment.CenterEnd, BoxMeasurePolicy(ContentAlignment.CenterEnd, propagateMinConstraints))
    set(ContentAlignment.BottomStart, BoxMeasurePolicy(ContentAlignment.BottomStart, propagateMinConstraints))
    set(ContentAlignment.BottomCenter, BoxMeasurePolicy(ContentAlignment.BottomCenter, propagateMinConstraints))
    set(ContentAlignment.BottomEnd, BoxMeasurePolicy(ContentAlignment.BottomEnd, propagateMinConstraints))
}

/**
 * The flag selects which map is read; an alignment outside the nine keys gets a new
 * BoxMeasurePolicy on every call.
 */
fun measurePolicyFor(
    alignment: ContentAlignment,
    propagateMinConstraints: Boolean
): LayoutMeasurePolicy = if (propagateMinConstraints) {
    propagatingMeasurePolicies.get(alignment)
} else {
    measurePolicies.get(alignment)
} ?: BoxMeasurePolicy(alignment, propagateMinConstraints)
