/*
 * Composes the body of a modal bottom sheet dialog as one box layout node holding whatever
 * composable the state currently contains. When the changed flags allow, it emits a new node or
 * reuses the existing one, sets the node's measure policy, composition locals, key hash and
 * modifier, then invokes the held content inside it before closing the node.
 */
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment

/** Content of the modal bottom sheet dialog: a box node that hosts the current [content]. */
class ModalBottomSheetContent(
  @JvmField val content: ValueState,
) : Function2<Any?, Any?, Any?> {
  @Suppress("UNCHECKED_CAST")
  override fun invoke(o: Any?, o1: Any?): Any? {
    val composer = o as Composer
    val changed = (o1 as Number).toInt()
    // The body runs unless the low two bits equal 2, which marks the inputs as unchanged; changed
    // = 2 lets the composer skip, while 0, 1 or 3 forces execution.
    if (composer.shouldExecute(changed and 1, (changed and 3) != 2)) {
      if (ComposeTrace.isTraceInProgress()) {
        ComposeTrace.traceEventStart(
          "androidx.compose.material3.ModalBottomSheetDialog.<anonymous>.<anonymous>.<anonymous> (ModalBottomSheet.android.kt:392)",
          -1051373467,
          changed,
          -1,
        )
      }
      // The semantics block is created once and cached in the slot table, so recompositions reuse
      // the same instance.
      var semanticsBlock = composer.rememberedValue()
      if (semanticsBlock === Composer.Companion.Empty) {
        semanticsBlock = SemanticsPropertiesLambda(1)
        composer.updateRememberedValue(semanticsBlock)
      }
      val modifier =
        SemanticsModifier.semantics(Modifier.Companion, false, semanticsBlock as Function1<Any?, Any?>)
      val measurePolicy = BoxLayout.measurePolicy(Alignment.Companion.TopStart, false)
      val compositeKeyHash = Composables.currentCompositeKeyHash(composer)
      val localMap = composer.currentCompositionLocalMap
      val materializedModifier = ModifierMaterializer.materialize(composer, modifier)
      val constructor = ComposeUiNode.Companion.Constructor
      if (composer.applier == null) {
        Composables.invalidApplier()
        throw NullPointerException()
      }
      composer.startReusableNode()
      // A node is built only on first insertion; on recomposition the existing node is reused.
      if (composer.inserting) {
        composer.createNode(constructor)
      } else {
        composer.useNode()
      }
      SharedHelpers.setNodeProperty(composer, measurePolicy, ComposeUiNode.Companion.SetMeasurePolicy)
      SharedHelpers.setNodeProperty(composer, localMap, ComposeUiNode.Companion.SetResolvedCompositionLocals)
      val setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash
      // The key hash is written only on insertion or when the stored hash differs, avoiding
      // redundant updates.
      if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
        ComposeNodeHelpers.updateCompositeKeyHash(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
      }
      SharedHelpers.setNodeProperty(composer, materializedModifier, ComposeUiNode.Companion.SetModifier)
      (content.value as Function2<Any?, Any?, Any?>).invoke(composer, 0)
      composer.endNode()
      if (ComposeTrace.isTraceInProgress()) {
        ComposeTrace.traceEventEnd()
      }
    } else {
      composer.skipToGroupEnd()
    }
    return Unit
  }
}
