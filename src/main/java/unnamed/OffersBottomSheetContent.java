/*
 * Composable sheet body for offers. It emits a vertically scrolling box holding a close button,
 * then a padded column with product details, the offers callout, buying options and similar items
 * separated by 16 spacers, and finally a snackbar host centred in the box. Both nodes are emitted
 * by hand with the same create-or-reuse sequence. Each must be closed by its own endNode, the
 * column first and then the box.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlay;
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;
import st.babyli.babylist.feature.registry.similaritems.SimilarItemsScreen;
import retrofit2.http.Body;

public final class OffersBottomSheetContent implements Function3 {
  /**
   * Passed as the close button's click action.
   */
  public final Function0 onDismiss;
  public final SnackbarHostState uiHost;
  public final String title;
  public final String subtitle;
  public final RegistryOffersScreen.State offersScreen;
  public final SimilarItemsScreen.State similarItems;

  public OffersBottomSheetContent(Function0 onDismiss, SnackbarHostState uiHost, String title, String subtitle, RegistryOffersScreen.State offersScreen, SimilarItemsScreen.State similarItems) {
      this.onDismiss = onDismiss;
      this.uiHost = uiHost;
      this.title = title;
      this.subtitle = subtitle;
      this.offersScreen = offersScreen;
      this.similarItems = similarItems;
  }

  @Override
  public final Object invoke(Object obj0, Object obj1, Object obj2) {
      RowScope sheetScope = (RowScope)obj0;
      Composer composer = (Composer)obj1;
      int changed = (Integer)obj2;
      sheetScope.getClass();
      // Runs the body when the 0x11 bits of changed are not exactly 16 or the composer cannot
      // skip; otherwise skipToGroupEnd keeps the previous output.
      if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
          // Trace events are recorded only while a trace is in progress, and the end event below
          // is guarded by the same test so the two stay paired.
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventStart(1075025924, changed, -1, "st.babyli.babylist.feature.registry.offers.OffersBottomSheetContent.<anonymous> (RegistryOffersOverlay.kt:232)");
          }
          // Remembered scroll state, starting at 0, keeps the scroll offset across recompositions.
          ScrollState scrollState = ScrollKt.rememberScrollState(0, 0, 1, composer);
          Modifier.Companion modifierCompanion = Modifier.Companion;
          Modifier scrollModifier = ScrollKt.verticalScroll(modifierCompanion, scrollState, true);
          MeasurePolicy boxMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
          // Collected before startReusableNode and written into the node afterwards, in the same
          // order used for the column below.
          int keyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
          CompositionLocalMap compositionLocals = composer.getCurrentCompositionLocalMap();
          Modifier finalModifier = BackdropElement.materialize(composer, scrollModifier);
          ComposeUiNode.Companion.getClass();
          Function0 constructor = ComposeUiNode.Companion.getConstructor();
          // Nodes can only be emitted with an applier, so invalidApplier fails here when there is
          // none.
          if (composer.getApplier() == null) {
              ComposablesKt.invalidApplier();
              throw null;
          }
          composer.startReusableNode();
          // A new node is created on first composition; later passes reuse the existing node and
          // only update its properties.
          if (composer.getInserting()) {
              composer.createNode(constructor);
          } else {
              composer.useNode();
          }
          Function2 setMeasurePolicy = ComposeUiNode.Companion.SetMeasurePolicy;
          Updater.set(composer, boxMeasurePolicy, setMeasurePolicy);
          Function2 setCompositionLocalMap = ComposeUiNode.Companion.SetCompositionLocalMap;
          Updater.set(composer, compositionLocals, setCompositionLocalMap);
          Integer keyHashValue = keyHash;
          Function2 setCompositeKeyHash = ComposeUiNode.Companion.SetCompositeKeyHash;
          Updater.set(composer, keyHashValue, setCompositeKeyHash);
          Function2 updateNode = ComposeUiNode.Companion.UpdateNode;
          // Updater.init runs UpdateNode only for a new node, while each Updater.set writes its
          // value only when the node is new or the value changed.
          Updater.init(composer, updateNode);
          Function2 setModifier = ComposeUiNode.Companion.SetModifier;
          Updater.set(composer, finalModifier, setModifier);
          // Shifted up by 14 from the box's top-start corner; the close button is the box's first
          // child.
          Modifier closeModifier = OffsetKt.offset(modifierCompanion, 0.0F, -14.0F, 1);
          IconButtonKt.IconButton(this.onDismiss, closeModifier, false, null, null, null, OffersComposableSingletons.closeIcon, composer, 1572912, 60);
          // Padding of 16 on the sides, 40 on top and 0 at the bottom for the column's content.
          Modifier columnModifier = PaddingKt.padding(modifierCompanion, 16.0F, 40.0F, 16.0F, 0.0F, 8);
          MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
          int columnKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
          CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
          Modifier columnFinalModifier = BackdropElement.materialize(composer, columnModifier);
          if (composer.getApplier() == null) {
              ComposablesKt.invalidApplier();
              throw null;
          }
          composer.startReusableNode();
          if (composer.getInserting()) {
              composer.createNode(constructor);
          } else {
              composer.useNode();
          }
          Updater.set(composer, columnMeasurePolicy, setMeasurePolicy);
          Updater.set(composer, columnLocals, setCompositionLocalMap);
          // Takes the column's key hash, the key-hash setter and UpdateNode, which the box handled
          // with separate Updater calls.
          NodeUpdates.setKeyHash(columnKeyHash, composer, setCompositeKeyHash, composer, updateNode);
          Updater.set(composer, columnFinalModifier, setModifier);
          RegistryOffersScreen.State offers = this.offersScreen;
          boolean offersChanged = composer.changed(offers);
          Object object = composer.rememberedValue();
          // The click lambda is rebuilt only when offers changed or nothing is remembered yet, so
          // recompositions keep passing the same instance.
          if (offersChanged || object == Composer.Companion.getEmpty()) {
              object = new DismissLambda(offers, 1);
              composer.updateRememberedValue(object);
          }
          Function0 onProductClick = (Function0) object;
          RegistryOffersOverlay.ProductDetails(this.title, this.subtitle, onProductClick, composer, 0);
          Spacers.vertical(16.0F, composer, 0);
          RegistryOffersOverlay.OffersBannerCallout(offers, composer, 0);
          Spacers.vertical(16.0F, composer, 0);
          RegistryOffersOverlay.BuyingOptions(offers, composer, 0);
          RegistryOffersOverlay.SimilarItemsSection(this.similarItems, composer, 6);
          Spacers.vertical(16.0F, composer, 0);
          // Closes the column, so the snackbar host that follows is a child of the box, laid over
          // the column.
          composer.endNode();
          BiasAlignment center = Alignment.Companion.getCenter();
          Modifier snackbarModifier = BoxScopeInstance.INSTANCE.align(modifierCompanion, center);
          BLSnackbarKt.BLSnackbarHost(this.uiHost, snackbarModifier, composer, 0, 0);
          // Closes the box opened first.
          composer.endNode();
          if (ComposerKt.isTraceInProgress()) {
              ComposerKt.traceEventEnd();
          }
      } else {
          composer.skipToGroupEnd();
      }
      return Unit.INSTANCE;
  }
}
