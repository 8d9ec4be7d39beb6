/*
 * Composable body of an event share card: a full-width, card-coloured column holds a design image
 * 203 tall, then a weighted, padded inner column with two text lines. The title goes to the image
 * composable, hostLabel is shown in title style with the tertiary palette colour, and guestLabel
 * in body style with the primary colour. Each column is emitted as a layout node by hand: start
 * the node, create or reuse it, then set measure policy, composition locals, key hash and
 * modifier. The inner node is nested inside the outer one, so the two endNode calls close the
 * inner column first, then the outer.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.ComposablesKt;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class EventCardShareContent implements Function2 {
  public final String title;
  public final String hostLabel;
  public final String guestLabel;

  public EventCardShareContent(String title, String hostLabel, String guestLabel) {
    this.title = title;
    this.hostLabel = hostLabel;
    this.guestLabel = guestLabel;
  }

  @Override
  public Object invoke(Object composer, Object changed) {
    Composer it = (Composer) composer;
    int flags = (int) changed;
    // When flags & 3 equals 2, the inputs are reported as unchanged, so shouldExecute may allow a
    // skip to the group end; 0, 1 or 3 make the body run.
    if (it.shouldExecute((flags & 0x3) != 2, flags & 0x1)) {
      if (ComposerKt.isTraceInProgress()) {
        // The trace key and source label are only used while a trace is being recorded.
        ComposerKt.traceEventStart(-2036959645, flags, -1, "st.babyli.babylist.feature.menu.child.hostedevents.share.EventCard.<anonymous> (ShareEventUi.kt:131)");
      }
      Modifier.Companion modifier = Modifier.Companion;
      // The outer column fills at fraction 1.0 and is painted with the card surface colour.
      Modifier m = BackgroundModifiers.background(SizeModifier.fill(modifier, 1.0F), SurfaceColors.defaults.card, BrushColor.DEFAULT);
      Arrangement.HorizontalAlignment horizontalAlignment = Arrangement.INSTANCE.getTop();
      Alignment.Horizontal horizontalAlignment2 = Alignment.Companion.getStart();
      // The outer column stacks children from the top and aligns them to the start.
      MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(horizontalAlignment, horizontalAlignment2, it, 0);
      // The long composite key hash is folded to an int for the node's key-hash setter.
      int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(it, 0));
      CompositionLocalMap currentCompositionLocalMap = it.getCurrentCompositionLocalMap();
      // materializeModifier resolves composed modifiers against this composer before the modifier
      // is set on the node.
      Modifier modifier2 = ComposedModifierKt.materializeModifier(it, m);
      ComposeUiNode.Companion.getClass();
      // One node factory serves both columns.
      Function0 composeNodeFactory = ComposeUiNode.Companion.getConstructor();
      // A node can only be emitted when the composer has an applier; invalidApplier reports the
      // error, and throw null ends the branch.
      if (it.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      it.startReusableNode();
      // While inserting, a new node is built from the factory; during recomposition the existing
      // node is reused.
      if (it.getInserting()) {
        it.createNode(composeNodeFactory);
      } else {
        it.useNode();
      }
      UiNode.Setters.MeasurePolicySetter measurePolicySetter = UiNode.Setters.measurePolicy;
      // The properties are applied in a fixed order: measure policy, composition locals, key hash,
      // the deactivated-node check, then the modifier.
      ComposerSetters.set(it, columnMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
      UiNode.Setters.LocalsSetter localsSetter = UiNode.Setters.locals;
      ComposerSetters.set(it, currentCompositionLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      Integer boxedKeyHash = keyHash;
      UiNode.Setters.KeyHashSetter keyHashSetter = UiNode.Setters.keyHash;
      ComposerSetters.set(it, boxedKeyHash, ComposeUiNode.Companion.getSetCompositeKeyHash());
      UiNode.Setters.AttachAction attachAction = UiNode.Setters.attach;
      ComposerSetters.reconcile(it, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
      UiNode.Setters.ModifierSetter modifierSetter = UiNode.Setters.modifier;
      ComposerSetters.set(it, modifier2, ComposeUiNode.Companion.getSetModifier());
      // The image spans the full width at a fixed height of 203.
      Modifier m2 = SizeModifier.height(SizeKt.fillMaxWidth(modifier, 1.0F), 203.0F);
      HostedEventDesignImageKt.HostedEventDesignImage(this.title, m2, it, 48);
      // The inner column fills the width, takes the remaining space through weight 1 with fill
      // enabled, and gets symmetric padding of 12 and 8.
      Modifier m3 = PaddingModifiers.paddingSymmetric(SizeKt.fillMaxWidth(modifier, 1.0F).then(new RowWeightModifier(1.0F, true)), 12.0F, 8.0F);
      // The inner column centres its children along its main axis and keeps the outer column's
      // start alignment.
      MeasurePolicy columnMeasurePolicy2 = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getCenter(), horizontalAlignment2, it, 6);
      int keyHash2 = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(it, 0));
      CompositionLocalMap currentCompositionLocalMap2 = it.getCurrentCompositionLocalMap();
      Modifier modifier3 = ComposedModifierKt.materializeModifier(it, m3);
      if (it.getApplier() == null) {
        ComposablesKt.invalidApplier();
        throw null;
      }
      it.startReusableNode();
      if (it.getInserting()) {
        it.createNode(composeNodeFactory);
      } else {
        it.useNode();
      }
      ComposerSetters.set(it, columnMeasurePolicy2, ComposeUiNode.Companion.getSetMeasurePolicy());
      ComposerSetters.set(it, currentCompositionLocalMap2, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
      // setAndAttach does in one call the key-hash set and the attach step that the outer node
      // does separately.
      NodeKeyHash.setAndAttach(keyHash2, it, keyHashSetter, it, attachAction);
      ComposerSetters.set(it, modifier3, ComposeUiNode.Companion.getSetModifier());
      TextStyleSpec textStyle = FontWeights.style(TypeScale.title);
      ThemeColors.Palette palette = ThemeColors.palette;
      // The title style copied with its colour replaced by the tertiary palette colour.
      TextStyleSpec textStyle2 = TextStyleSpec.copy(textStyle, palette.tertiary, 0L, null, null, null, 0L, null, null, 0L, null, null, 16777214);
      Text.show(hostLabel, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle2, it, 0, 24960, 110590);
      TextStyleSpec textStyle3 = FontWeights.styleWithColor(TypeScale.body, palette.primary);
      // The guest label passes the same positional arguments as the host label; only the text and
      // the style differ.
      Text.show(guestLabel, null, 0L, 0L, null, 0L, null, 0L, 2, false, 1, 0, null, textStyle3, it, 0, 24960, 110590);
      // The inner node closes first, then the outer one, mirroring the two startReusableNode
      // calls.
      it.endNode();
      it.endNode();
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      // Skipping keeps the nodes emitted by the previous composition.
      it.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
