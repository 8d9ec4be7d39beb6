package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function4;

import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoUiKt;

public final class EditProductInfoContent implements Function4 {
    public final EditProductInfoScreen.EditProductInfoState state;
    public final b9b modifier;

    public EditProductInfoContent(EditProductInfoScreen.EditProductInfoState editProductInfoState, b9b modifier) {
        this.state = editProductInfoState;
        this.modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        ku1 contentScope = (ku1) p0;
        f4c contentPadding = (f4c) p1;
        lw3 composer = (lw3) p2;
        int intValue = (Integer) p3;
        contentScope.getClass();
        contentPadding.getClass();
        // When q returns false, the body is skipped through F. A masked value of 128 under 0x81 is
        // the case that allows skipping.
        if (!composer.q(intValue & 1, (intValue & 0x81) != 128)) {
            composer.F();
        } else {
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoUi.<anonymous> (EditProductInfoUi.kt:65)", 141186961, intValue, -1);
            }

            // Every branch opens a group with N and closes it with G, even when empty. Each branch
            // has its own key, so toggling a flag swaps the group rather than shifting later
            // slots.
            if (this.state.showPhotoModal) {
                composer.N(1327826247);
                // Each dialog callback is cached and rebuilt only when state changes or nothing is
                // remembered. The three reads must keep this order across compositions.
                boolean changed = composer.M(this.state);
                Object screenActionLambdaState = composer.y();
                lw3.a.a empty = lw3.a.a;
                if (changed || screenActionLambdaState == empty) {
                    screenActionLambdaState = new ScreenActionLambda(this.state, 1);
                    composer.r(screenActionLambdaState);
                }
                changed = composer.M(this.state);
                Object photoSourceLambdaState = composer.y();
                if (changed || photoSourceLambdaState == empty) {
                    photoSourceLambdaState = new PhotoSourceLambda(this.state, 4);
                    composer.r(photoSourceLambdaState);
                }
                changed = composer.M(this.state);
                Object photoDismissLambdaState = composer.y();
                if (changed || photoDismissLambdaState == empty) {
                    photoDismissLambdaState = new PhotoDismissLambda(this.state, 2);
                    composer.r(photoDismissLambdaState);
                }
                PhotoSourceDialogKt.PhotoSourceDialog((Function0) screenActionLambdaState, (Function0) photoSourceLambdaState, (Function0) photoDismissLambdaState, composer, 0);
                composer.G();
            } else {
                composer.N(1328081873);
                composer.G();
            }

            if (this.state.showEditPhotoModal) {
                composer.N(1328129799);
                EditProductInfoUiKt.editPhotoModalContent(this.state.onPhotoSelected, composer, 0);
                composer.G();
            } else {
                composer.N(1328200913);
                composer.G();
            }

            if (this.state.isLoading) {
                composer.N(1328232874);
                ProgressIndicator.loadingDialog(null, null, composer, 0, 3);
                composer.G();
            } else {
                composer.N(1328270353);
                composer.G();
            }
            // The column fills the width and adds 10 of top padding.
            b9b modifierPadding = yt3.j(rlf.e(this.modifier, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13);
            k83 columnLayoutVertical = i83.a(zd0.c, pj.a.m, composer, 0);
            int intCompositeKey = Long.hashCode(utb.b(composer));
            fec compositionLocalScope = composer.o();
            b9b modifierMaterialized = kw3.c(composer, modifierPadding);
            ew3.m.getClass();
            qu9.a nodeConstructor = ew3.a.b_4;
            // When k() is null, utb.d() runs; the throw null ends the method if it returns.
            if (composer.k() == null) {
                utb.d();
                throw null;
            }

            composer.C();

            // When g() is true, a new node is created with nodeConstructor; otherwise p() is
            // called and no node is created.
            if (composer.g()) {
                composer.E(nodeConstructor);
            } else {
                composer.p();
            }

            // These write the measure policy, composition locals, composite key, h and the
            // materialized modifier onto the current node, in that order.
            xch.f(composer, columnLayoutVertical, ew3.a.f_3);
            xch.f(composer, compositionLocalScope, ew3.a.e_3);
            xch.f(composer, intCompositeKey, ew3.a.g);
            xch.e(composer, ew3.a.h);
            xch.f(composer, modifierMaterialized, ew3.a.d_3);
            // The children are placed inside the column in this order: image with 20/10/20/20
            // padding, then the title field, then the price field.
            EditProductInfoUiKt.regItemImage(this.state, yt3.i(new rq8(pj.a.n), 20.0F, 10.0F, 20.0F, 20.0F), composer, 0);
            EditProductInfoUiKt.titleTextField(this.state, composer, 0);
            EditProductInfoUiKt.priceTextField(this.state, composer, 0);
            // Closes the node opened at C. Everything emitted since then belongs to the column.
            composer.t();
            if (rw3.d()) {
                rw3.e();
            }
        }
        return Unit.INSTANCE;
    }
}
