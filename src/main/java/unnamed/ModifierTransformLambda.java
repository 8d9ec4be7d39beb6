/*
 * Composable modifier transform whose behaviour depends on kind. Kind 0 attaches a remembered
 * semantics-label callback built from a String label. Any other kind takes a
 * FeaturedPromotionalProducts.Link that is only null-checked and applies an offset of 0 and -12.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.model.catalog.FeaturedPromotionalProducts;

public final class ModifierTransformLambda implements Function4 {
  public final int kind;

  public ModifierTransformLambda(int i) {
    this.kind = i;
  }

  @Override
  public Object invoke(Object object, Object object2, Object object3, Object object4) {
    int n = this.kind;
    Modifier modifier = (Modifier) object;
    switch (n) {
      case 0: {
        String label = (String) object2;
        Composer composer = (Composer) object3;
        int changed = (Integer) object4;
        // The getClass calls throw on null modifier or label.
        modifier.getClass();
        label.getClass();
        composer.startReplaceGroup(43265459);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(43265459, changed, -1, "st.babyli.babylist.design.components.BLSelectorIconButton.<anonymous>.<anonymous> (BLSelectorButton.kt:259)");
        }
        // The callback is rebuilt when the label may have changed. If (changed & 0x30) is 32, the
        // label is known to have changed; if (changed & 0x70) ^ 0x30 is above 32,
        // composer.changed(label) decides. Example: changed = 0x10 gives 32 and 16, so the label
        // counts as unchanged; changed = 0 gives 48 and defers to composer.changed.
        boolean invalid = (changed & 0x70 ^ 0x30) > 32 && composer.changed(label) || (changed & 0x30) == 32;
        Object remembered = composer.rememberedValue();
        // The Empty sentinel means no value has been stored yet, so on first composition the
        // setter is always created.
        if (invalid || remembered == Composer.Companion.getEmpty()) {
          remembered = new SemanticsLabelSetter(label, 1);
          composer.updateRememberedValue(remembered);
        }
        // The remembered setter is the Function1 passed to attachCallbackFlagged, with the flag
        // false.
        Modifier result = ModifierUtils.attachCallbackFlagged(modifier, false, (Function1) remembered);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
      }
      default: {
        FeaturedPromotionalProducts.Link link = (FeaturedPromotionalProducts.Link) object2;
        Composer composer = (Composer) object3;
        int changed = (Integer) object4;
        modifier.getClass();
        link.getClass();
        // Each branch opens and closes its own replace group with a distinct key around its work.
        composer.startReplaceGroup(1816932644);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventStart(1816932644, changed, -1, "st.babyli.babylist.feature.shop.promotionalproducts.ProductsRow.<anonymous> (PromotionalProductsUi.kt:89)");
        }
        Modifier result = GraphicsLayerModifiers.offset(modifier, 0.0F, -12.0F, 1);
        if (ComposerKt.isTraceInProgress()) {
          ComposerKt.traceEventEnd();
        }
        composer.endReplaceGroup();
        return result;
      }
    }
  }
}
