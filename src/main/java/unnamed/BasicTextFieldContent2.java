/*
 * Composable body that emits one layout node for a text field and fills it from the fifteen
 * captured fields, which are set once in the constructor and read on each call. It builds a
 * modifier chain, then creates or reuses a node through the Composer and sets the Box measure
 * policy, composition locals, key hash and modifier on it. It then composes the styled text
 * content inside the node. Selection handles are composed only for a single-line, enabled field
 * whose handles are visible, and the call returns Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BasicTextFieldContent2 implements Function2 {
   public final TextStateHolder stateHolder;
   public final TouchTargetTracker value;
   public final TextStyle2 onValueChange;
   public final boolean enabled;
   public final boolean readOnly;
   public final TextFieldLayout textStyle;
   public final DismissState selectionState;
   public final FieldBrush keyboardOptions;
   public final boolean singleLine;
   public final MotionController decorationBox;
   public final Orientation2 onTextLayout;
   public final ToolbarRequester scrollState;
   public final InteractionSourceHolder interactionSource;
   public final boolean focused;
   public final KeyboardConfig visualTransform;

   public BasicTextFieldContent2(TextStateHolder stateHolder, TouchTargetTracker value, TextStyle2 onValueChange, boolean enabled, boolean readOnly, TextFieldLayout textStyle, DismissState selectionState, FieldBrush keyboardOptions, boolean singleLine, MotionController decorationBox, Orientation2 onTextLayout, ToolbarRequester scrollState, InteractionSourceHolder interactionSource, boolean focused, KeyboardConfig visualTransform) {
      this.stateHolder = stateHolder;
      this.value = value;
      this.onValueChange = onValueChange;
      this.enabled = enabled;
      this.readOnly = readOnly;
      this.textStyle = textStyle;
      this.selectionState = selectionState;
      this.keyboardOptions = keyboardOptions;
      this.singleLine = singleLine;
      this.decorationBox = decorationBox;
      this.onTextLayout = onTextLayout;
      this.scrollState = scrollState;
      this.interactionSource = interactionSource;
      this.focused = focused;
      this.visualTransform = visualTransform;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      Composer composer = (Composer) o;
      int changed = (Integer) o1;
      // When the low two bits of changed equal 2 the inputs are unchanged, so shouldExecute may
      // let the composer skip; the else branch then calls skipToGroupEnd to keep the group
      // structure in step.
      if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
         if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1969169726, changed, -1, "androidx.compose.foundation.text.BasicTextField.<anonymous>.<anonymous>.<anonymous> (BasicTextField.kt:469)");
         }

         // stateful is 1 only for the Stateful variant of the holder; the two line counts below
         // take its inverse, so a Stateful holder gives 0 and any other holder gives 1.
         int stateful = this.stateHolder instanceof TextStateHolder.Stateful ? 1 : 0;
         int maxLines = stateful ^ 1;
         int minLines = stateful ^ 1;
         Modifier pointerModifier = PointerInputModifiers.pointerInput(Modifier.Companion, new PagedTransformFunction(this.value));
         // The two counts are checked here before they reach TextLayoutElement.
         ValueUtils.checkLineRange(minLines, maxLines);
         TextStyle2 onValueChange = this.onValueChange;
         boolean enabled = this.enabled;
         boolean readOnly = this.readOnly;
         TouchTargetTracker value = this.value;
         TextFieldLayout textStyle = this.textStyle;
         DismissState selectionState = this.selectionState;
         FieldBrush keyboardOptions = this.keyboardOptions;
         boolean singleLine = this.singleLine;
         MotionController decorationBox = this.decorationBox;
         Orientation2 onTextLayout = this.onTextLayout;
         ToolbarRequester scrollState = this.scrollState;
         InteractionSourceHolder interactionSource = this.interactionSource;
         // Chain order: pointer input bound to value, then the layout element with the line
         // counts, then the style element, all passed through withoutBrush, and finally the
         // element that carries the field's behaviour settings.
         Modifier modifier = ModifierHelpers.withoutBrush(pointerModifier.then(new TextLayoutElement(onValueChange, minLines, maxLines)).then(new TextStyleElement(onValueChange))).then(new BasicTextFieldElement(enabled, readOnly, value, textStyle, selectionState, keyboardOptions, singleLine, decorationBox, onTextLayout, scrollState, interactionSource));
         // The Box policy places children at the top-start corner.
         LayoutMeasurePolicy measurePolicy = BoxLayouts.measurePolicyFor(AlignmentSet.AlignmentConstants.TopStart, true);
         // The composite key hash is a long and is folded into an int for the node setter.
         int keyHash = Long.hashCode(ComposerHelpers.currentCompositeKeyHash(composer));
         CompositionLocalMap localScope = composer.getCurrentCompositionLocalMap();
         // Composed modifiers are resolved against this composer before the result is set on the
         // node.
         Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
         Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
         // A node can be emitted only when the composer has an applier; otherwise the runtime
         // error branch runs.
         if (composer.getApplier() != null) {
            composer.startReusableNode();
            // On first composition the node is built from the factory; on recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
               composer.createNode(nodeFactory);
            } else {
               composer.useNode();
            }

            // These setters must run between starting and ending the node so that they target it.
            ComposerSetters.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerSetters.set(composer, localScope, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            ComposerSetters.set(composer, keyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
            ComposerSetters.reconcile(composer, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
            ComposerSetters.set(composer, materialized, ComposeUiNode.Companion.getSetModifier());
            // Composes the node's content: value, style, change handler, focus and visual
            // transform go to StyledTextElement.
            BoxLayouts.Box(new StyledTextElement(value, textStyle, onValueChange, this.focused, this.visualTransform), composer, 0);
            // All three conditions must hold. For example, a multi-line field shows no handles
            // here even when handlesVisible is true.
            if (singleLine && enabled && (Boolean)selectionState.handlesVisible.getValue()) {
               // Each branch opens a group with its own key, so switching branches on
               // recomposition replaces the group instead of reusing slots that do not match.
               composer.startReplaceableGroup(-810654004);
               SelectionHandles.startHandle(selectionState, composer, 0);
               composer.startReplaceableGroup(-810526873);
               SelectionHandles.endHandle(selectionState, composer, 0);
               composer.endReplaceableGroup();
               composer.endReplaceableGroup();
            } else {
               // The empty group keeps a group present when no handles are shown.
               composer.startReplaceableGroup(-810390690);
               composer.endReplaceableGroup();
            }

            // Closes the node opened by startReusableNode.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
               ComposerKt.traceEventEnd();
            }
         } else {
            ComposerHelpers.composeRuntimeError();
            throw null;
         }
      } else {
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
