/*
 * Renders one of three composable pieces from two captured values, picked by kind. The pieces are
 * the add-photo modal with its result callback, the item image for an edit-product-info state with
 * a modifier, and a row of two bottom buttons. Each branch casts first and second to the types it
 * needs and casts the composer argument. The changed argument is unboxed, but the flags handed to
 * the callee come from a fixed constant passed through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.addphoto.AddPhotoOverlay;
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderUiKt;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoUiKt;

public final class ContentDispatchLambda implements Function2 {

    /**
     * Only 0 and 1 are matched explicitly, so every other value renders the bottom-buttons row.
     */
    public final int kind;
    /**
     * Its type depends on kind: AddPhotoOverlay for 0, EditProductInfoScreen.State for 1, and a
     * Function0 otherwise.
     */
    public final Object first;
    /**
     * Its type depends on kind: a Function1 callback for 0, a UiModifier for 1, and a second
     * Function0 otherwise.
     */
    public final Object second;


    public ContentDispatchLambda(Object first, int flags, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                AddPhotoOverlay addPhotoOverlay = (AddPhotoOverlay) first;
                Function1 callback = (Function1) second;
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                addPhotoOverlay.AddPhotoModal(callback, composer, changed);
                return Unit.INSTANCE;
            case 1:
                EditProductInfoScreen.State state = (EditProductInfoScreen.State) first;
                UiModifier modifier = (UiModifier) second;
                Composer composer2 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                EditProductInfoUiKt.regItemImage(state, modifier, composer2, changed2);
                return Unit.INSTANCE;
            default:
                Function0 firstAction = (Function0) first;
                Function0 secondAction = (Function0) second;
                Composer composer3 = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // This branch passes 7 where the other two pass 1, so the flags depend on kind
                // alone and never on the caller's changed value.
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(7);
                RegistryHeaderUiKt.BottomButtonsRow(firstAction, secondAction, composer3, changed3);
                return Unit.INSTANCE;
        }
    }
}
