/*
 * Composable content lambda for the product-info editing screen. From flags on
 * EditProductInfoState it shows up to three overlays, a photo-source dialog, an edit-photo modal
 * and a loading dialog, and then emits one column layout node holding the item image, title field
 * and price field. Each conditional block sits in its own replace group, with a different key for
 * the shown and hidden cases, so toggling one flag replaces only that group. The three dialog
 * callbacks are remembered and rebuilt only when the state instance changes.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoUiKt;

public final class EditProductInfoContent implements Function4 {
    public final EditProductInfoScreen.EditProductInfoState state;
    public final Modifier modifier;

    public EditProductInfoContent(EditProductInfoScreen.EditProductInfoState editProductInfoState, Modifier modifier) {
        this.state = editProductInfoState;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        ku1 contentScope = (ku1) p0;
        f4c contentPadding = (f4c) p1;
        Composer composer = (Composer) p2;
        int intValue = (Integer) p3;
        contentScope.getClass();
        contentPadding.getClass();
        // Mask 0x81 keeps bits 0 and 7; the body is skipped only when they read exactly 128, and
        // bit 0 is passed as the second argument.
        if (!composer.shouldExecute((intValue & 0x81) != 128, intValue & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(141186961, intValue, -1, "st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoUi.<anonymous> (EditProductInfoUi.kt:65)");
            }

            if (this.state.showPhotoModal) {
                composer.startReplaceGroup(1327826247);
                // Each of the three lambdas has its own remembered slot, read in call order. The
                // order of these rememberedValue calls must stay fixed between compositions, or
                // values would land in the wrong slots.
                boolean changed = composer.changedInstance(this.state);
                Object screenActionLambdaState = composer.rememberedValue();
                Object empty = Composer.Companion.getEmpty();
                // Example: the first composition finds the empty marker and creates the lambda; a
                // later composition with the same state instance reuses it.
                if (changed || screenActionLambdaState == empty) {
                    screenActionLambdaState = new ScreenActionLambda(this.state, 1);
                    composer.updateRememberedValue(screenActionLambdaState);
                }
                changed = composer.changedInstance(this.state);
                Object photoSourceLambdaState = composer.rememberedValue();
                if (changed || photoSourceLambdaState == empty) {
                    photoSourceLambdaState = new PhotoSourceLambda(this.state, 4);
                    composer.updateRememberedValue(photoSourceLambdaState);
                }
                changed = composer.changedInstance(this.state);
                Object photoDismissLambdaState = composer.rememberedValue();
                if (changed || photoDismissLambdaState == empty) {
                    photoDismissLambdaState = new PhotoDismissLambda(this.state, 2);
                    composer.updateRememberedValue(photoDismissLambdaState);
                }
                PhotoSourceDialogKt.PhotoSourceDialog((Function0) screenActionLambdaState, (Function0) photoSourceLambdaState, (Function0) photoDismissLambdaState, composer, 0);
                composer.endReplaceGroup();
            } else {
                // This empty group under a separate key keeps the group structure stable while the
                // photo modal is hidden.
                composer.startReplaceGroup(1328081873);
                composer.endReplaceGroup();
            }

            if (this.state.showEditPhotoModal) {
                composer.startReplaceGroup(1328129799);
                EditProductInfoUiKt.editPhotoModalContent(this.state.onPhotoSelected, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1328200913);
                composer.endReplaceGroup();
            }

            // The loading dialog is emitted after both photo overlays whenever isLoading is true.
            if (this.state.isLoading) {
                composer.startReplaceGroup(1328232874);
                ProgressIndicator.loadingDialog(null, null, composer, 0, 3);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1328270353);
                composer.endReplaceGroup();
            }
            // Full-width modifier with 10 given as the second of the four padding values, followed
            // by mask 13.
            Modifier modifierPadding = yt3.j(rlf.e(this.modifier, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            k83 columnLayoutVertical = i83.a(zd0.c, pj.a.m, composer, 0);
            // The composite key from utb.b is folded to an int with Long.hashCode and written onto
            // the node below.
            int intCompositeKey = Long.hashCode(utb.b(composer));
            CompositionLocalMap compositionLocalScope = composer.getCurrentCompositionLocalMap();
            Modifier modifierMaterialized = kw3.c(composer, modifierPadding);
            ew3.m.getClass();
            qu9.a nodeConstructor = ew3.a.b_4;
            // A null applier ends composition here through utb.d() before any node is started.
            if (composer.getApplier() == null) {
                utb.d();
                throw null;
            }

            composer.startReusableNode();

            // While inserting, a new node is built with nodeConstructor; in a recomposition the
            // existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }

            // xch.f writes the column layout, the local map, the composite key and the
            // materialized modifier onto the node, with an xch.e step before the modifier.
            xch.f(composer, columnLayoutVertical, ew3.a.f_3);
            xch.f(composer, compositionLocalScope, ew3.a.e_3);
            xch.f(composer, intCompositeKey, ew3.a.g);
            xch.e(composer, ew3.a.h);
            xch.f(composer, modifierMaterialized, ew3.a.d_3);
            // Children are emitted in the order image, title, price, so they stack that way in the
            // column from i83.a.
            EditProductInfoUiKt.regItemImage(this.state, yt3.i(new rq8(pj.a.n), 20.0F, 10.0F, 20.0F, 20.0F), composer, 0);
            EditProductInfoUiKt.titleTextField(this.state, composer, 0);
            EditProductInfoUiKt.priceTextField(this.state, composer, 0);
            // endNode closes the node that startReusableNode opened; each path that reaches this
            // line has exactly one node open.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
