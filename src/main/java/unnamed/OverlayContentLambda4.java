/*
 * Composable content with two modes chosen by kind. Mode 0 draws a fullscreen photo overlay. It
 * emits a full-width Box layout node by hand and sets its measure policy, composition locals, key
 * hash and modifier. It then places the photo button at minimum intrinsic height and a circular
 * close button that calls the stored Function0. Any other mode draws one multi-select filter
 * section from a filter state and selection. The state and content fields carry the two captured
 * values for either mode, and each branch casts them. Both branches run between optional trace
 * markers or skip the whole group.
 */
package unnamed;

import androidx.compose.ui.Alignment;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class OverlayContentLambda4 implements Function2 {
    public final int kind;
    public final Object state;
    public final Object content;

    public OverlayContentLambda4(int mode, Object photo, Object handler) {
        this.kind = mode;
        this.state = photo;
        this.content = handler;
    }

    @Override
    public final Object invoke(Object inA, Object inB) {
        Composer comp;
        int bits;

        int kindRef = this.kind;
        Object mess = this.content;
        Object obj1 = this.state;
        boolean positive = true;

        switch (kindRef) {
            case 0:
                BrowseResultPhoto p = (BrowseResultPhoto) obj1;
                Function0 fn0 = (Function0) mess;
                comp = (Composer) inA;
                bits = ((Integer) inB).intValue();

                // Only the value 2 in the low two bits makes positive false, the one case where
                // shouldExecute may skip the body.
                if ((bits & 3) == 2) positive = false;

                if (comp.shouldExecute(positive, bits & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1880001045, bits, -1, "st.babyli.babylist.feature.photogallery.FullscreenPhotoOverlay.Content.<anonymous> (FullscreenPhotoOverlay.kt:41)");
                    }

                    Modifier.Companion fillW0 = Modifier.Companion;
                    Modifier fillContentHere = SizeKt.fillMaxWidth(fillW0, 1.0F);

                    // The box places its children from the top start; false is passed as the
                    // second argument to BoxLayouts.measurePolicyFor.
                    IntrinsicMeasurePolicy boxPolicy = BoxLayouts.measurePolicyFor(Alignment.Companion.getTopStart(), false);

                    // The composer's current key hash is folded to an int with Long.hashCode,
                    // which XORs its high and low 32-bit halves, and is written to the node below.
                    long heldIdentity = CompositionHelpers.currentKeyHash(comp);
                    int asInt = Long.hashCode(heldIdentity);
                    CompositionLocalMap cElements = comp.getCurrentCompositionLocalMap();

                    Modifier appliedHere = ComposedModifierKt.materializeModifier(comp, fillContentHere);

                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
                    Object nullableFactory = comp.getApplier();
                    // With no applier, invalidApplier runs, and throw null keeps the branch from
                    // reaching node creation.
                    if (nullableFactory == null) {
                        CompositionHelpers.invalidApplier();
                        throw null;
                    }
                    // startReusableNode opens the node that endNode closes after both children, so
                    // everything composed in between becomes the box's content.
                    comp.startReusableNode();

                    // When inserting, a fresh node comes from the ComposeUiNode constructor;
                    // otherwise the existing node at this position is reused.
                    if (comp.getInserting()) {
                        comp.createNode(nodeFactory);
                    } else comp.useNode();

                    // The node receives, in this order, the measure policy, the composition
                    // locals, the key hash, the deactivated-node check and then the materialized
                    // modifier.
                    ComposerSetters.set(comp, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy());
                    ComposerSetters.set(comp, cElements, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                    ComposerSetters.set(comp, asInt, ComposeUiNode.Companion.getSetCompositeKeyHash());
                    ComposerSetters.reconcile(comp, ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion());
                    ComposerSetters.set(comp, appliedHere, ComposeUiNode.Companion.getSetModifier());

                    Modifier widePadded = SizeKt.fillMaxWidth(fillW0, 1.0F);
                    // Min intrinsic height makes the photo button as tall as its content's minimum
                    // intrinsic height across the full width.
                    Modifier extended = IntrinsicSizeModifiers.height(widePadded, IntrinsicSizeMode.Min);

                    int btnMaskHere = 3120;
                    Button3.render(p.photoSize, extended,
                            ComposableLambdaKt.rememberComposableLambda(2058614719, true, new PhotoContentLambda(), comp, 54),
                            comp, btnMaskHere);

                    // Padding of 12 around a size of 24 forms the close button area. It gets a
                    // circular overlay background and the same circle shape through
                    // ValueUtils.withBrush.
                    Modifier clickableShape = SizeModifier.size(PaddingModifiers.padding(fillW0, 12.0F), 24.0F);
                    long btnColor = ColorPalette.Companion.overlayBackground;

                    CornerShape circle = RoundedCornerShapes.circular;
                    Modifier bgRounded = BackgroundModifiers.background(clickableShape, btnColor, circle);
                    Modifier finalClickable = ValueUtils.withBrush(bgRounded, circle);

                    AlignmentValue corner = Alignments.Companion.closeButtonAlignment;
                    OverscrollModifierFactory overscrollFactory = OverscrollModifierFactory.INSTANCE;
                    // The close button is placed at closeButtonAlignment inside the box.
                    Modifier layoutWrapped = overscrollFactory.createModifier(finalClickable, corner);

                    Function0 onClickBlock = fn0;

                    int clkFlags = 1572864;
                    int clkFlags2 = 60;

                    // fn0 is the click action and CloseIconContent the icon; the remaining
                    // optional arguments stay null or false.
                    IconButtons.render(onClickBlock, layoutWrapped, false, null, null, null, CloseIconContent.INSTANCE, comp, clkFlags, clkFlags2);
                    comp.endNode();

                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventEnd();
                } else comp.skipToGroupEnd();

                return Unit.INSTANCE;

            default:
                // Filter mode shows one MultiSelectSection for the selection with its filter state
                // and emits no layout node of its own.
                FilterState st = (FilterState) obj1;
                FilterSelection.MultiSelectFilterWithSelection msSel = (FilterSelection.MultiSelectFilterWithSelection) mess;
                comp = (Composer) inA;
                bits = ((Integer) inB).intValue();

                if ((bits & 3) == 2) positive = false;
                if (comp.shouldExecute(positive, bits & 1)) {

                    if (ComposerKt.isTraceInProgress())
                        ComposerKt.traceEventStart(-1269803816, bits, -1, "st.babyli.babylist.feature.shop.productlist.filters.Filters.<anonymous> (ProductListFiltersOverlayContent.kt:90)");

                    ProductListFiltersOverlayContentKt.MultiSelectSection(st, msSel, comp, 0);

                    if (ComposerKt.isTraceInProgress()) ComposerKt.traceEventEnd();

                } else comp.skipToGroupEnd();
                return Unit.INSTANCE;

        }
    }


}
