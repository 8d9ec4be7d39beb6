/*
 * A two-argument function class that runs one of three bodies chosen by caseIndex, using two
 * values captured at construction. Case 0 recomposes a pump image item, case 1 builds a navigation
 * record's content with a lifecycle provided to its children, and every other index builds a text
 * selection's context menu. The meaning of first, second and the two call arguments depends on the
 * case, and each body casts them, so a value of the wrong type throws ClassCastException.
 */
package unnamed

import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.traceEventEnd

import android.content.Context
import androidx.compose.ui.Modifier
import st.babyli.babylist.feature.healthValidator.pumpImageItem
import st.babyli.babylist.model.health.HealthInsuranceVerifierPump

class WrappedLambda2 : (Any?, Any?) -> Any? {

    /**
     * 0 and 1 each pick their own body, and any other value picks the context-menu body.
     */
    val caseIndex: Int
    val first: Any?
    val second: Any?

    constructor(modifier: Modifier, healthInsuranceVerifierPump: HealthInsuranceVerifierPump, changed: Int) {
        // This constructor always sets up case 0 with the modifier and the pump; changed is not
        // stored.
        this.caseIndex = 0
        this.first = modifier
        this.second = healthInsuranceVerifierPump
    }

    constructor(caseIndex: Int, first: Any?, second: Any?) {
        this.caseIndex = caseIndex
        this.first = first
        this.second = second
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (caseIndex) {
            0 -> { // recomposes the pump image item
                val modifier: Modifier = first as Modifier
                val pump: HealthInsuranceVerifierPump = second as HealthInsuranceVerifierPump
                val composer: UiComposer = p1 as UiComposer
                // The cast checks that p2 is an Int, but its value is not passed on.
                p2 as Int
                pumpImageItem(modifier, pump, composer, ChangedFlags.update(1))
                return Unit
            }
            1 -> { // record content with its lifecycle provided to the children
                val content: RecordContentState = first as RecordContentState
                val record: NavBackStack.Entry = second as NavBackStack.Entry
                val composer: UiComposer = p1 as UiComposer
                val changed: Int = p2 as Int
                // shouldRun gets the low bit of changed and whether its two low bits differ from
                // 2; for changed = 2, that second argument is false. When shouldRun returns false,
                // the group is skipped.
                if (composer.shouldRun(changed and 1, (changed and 3) != 2)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-871893351, changed, -1, "com.slack.circuit.foundation.createRecordContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (NavigableCircuitContent.kt:486)")
                    }
                    val modeLocal: CompositionLocalKey = RecordLifecycleLocals.mode
                    // Ordinal 0 builds a lifecycle here, ordinal 1 reuses the one already
                    // provided, and any other ordinal throws.
                    val ordinal: Int = (composer.consume(modeLocal) as LifecycleMode).ordinal
                    val lifecycle: RecordLifecycle
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            throw ComposeErrors.unexpectedBranch(-370885987, composer)
                        }
                        // Each branch opens its group with its own key, which keeps its remembered
                        // slots apart from the other branch's.
                        composer.startReplaceGroup(-370882912)
                        lifecycle = composer.consume(RecordLifecycleLocals.lifecycle) as RecordLifecycle
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(1387587697)
                        // True when this record is the top record of the current back stack
                        // snapshot.
                        val isTop: Boolean = (content.state.getValue() as StackSnapshot).backStack.topRecord() == record
                        if (isTraceInProgress()) {
                            traceEventStart(-68739222, 0, -1, "com.slack.circuit.foundation.rememberUpdatedRecordLifecycle (RecordLifecycle.kt:34)")
                        }
                        var remembered: Any? = composer.rememberedValue()
                        // The first composition creates and stores the lifecycle, and later
                        // compositions get back the same object.
                        if (remembered === UiComposer.Empty) {
                            remembered = MutableRecordLifecycle(0)
                            composer.updateRememberedValue(remembered)
                        }
                        val mutableLifecycle: MutableRecordLifecycle = remembered as MutableRecordLifecycle
                        // Set on each composition, so the lifecycle is active exactly while the
                        // record is the top of the stack.
                        mutableLifecycle.active.setValue(isTop)
                        if (isTraceInProgress()) {
                            traceEventEnd()
                        }
                        composer.endReplaceGroup()
                        lifecycle = mutableLifecycle
                    }
                    // Children receive the chosen lifecycle and the Set mode, and the record's
                    // content runs as a remembered lambda.
                    LocalsProvider.provide(
                        arrayOf<ProvidedLocal>(
                            RecordLifecycleLocals.lifecycle.provides(lifecycle),
                            modeLocal.provides(LifecycleMode.Set)
                        ),
                        ComposableLambdas.remember(-1195267239, RecordContent(content, record), composer),
                        composer,
                        56
                    )
                    if (isTraceInProgress()) {
                        traceEventEnd()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> { // builds the context menu for the current selection
                val selectionManager: SelectionManager = first as SelectionManager
                val scope: UiScope = second as UiScope
                val menuScope: ContextMenuScope = p1 as ContextMenuScope
                val context: Context = p2 as Context
                // Editability, the plain text and the current selection all feed the menu.
                val editable: Boolean = selectionManager.isEditable()
                val text: AnnotatedText? = selectionManager.currentText()
                val plainText: String? = if (text != null) text.text else null
                val selection: PackedRange? = selectionManager.selection
                // Example: a selection packed from start 3 and end 7 becomes a range of map(3) and
                // map(7), repacked into one Long.
                val mappedSelection: PackedRange? = if (selection != null) {
                    val packed: Long = selection.packed
                    val mapping: OffsetMapping = selectionManager.offsetMapping
                    // start and end offsets are packed into the upper and lower 32 bits
                    val mapped: Long = RangePacking.pack(
                        mapping.map((packed shr 32).toInt()),
                        mapping.map((packed and 0xffffffffL).toInt())
                    )
                    PackedRange(mapped)
                } else {
                    // With no selection, null is passed to the menu builder.
                    null
                }
                // Menu items act through ContextMenuActions, which holds the selection manager,
                // the scope and the context.
                ContextMenus.build(
                    menuScope, context, editable, plainText, mappedSelection, selectionManager.menuState,
                    ContextMenuActions(selectionManager, scope, context)
                )
                return Unit
            }
        }
    }
}
