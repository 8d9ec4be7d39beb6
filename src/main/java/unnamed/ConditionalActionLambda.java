/*
 * Packs two composable calls into one two-argument function, chosen by index: 0 renders
 * GuestDisplayViewSection with a focus-change callback, and any other value renders Description
 * with a text. The constructor used fixes both the index and the payload type, so the unchecked
 * cast in invoke matches the branch it selects.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameUiKt;

public final class ConditionalActionLambda implements Function2 {
    public final int index;
    public final Object payload;
    public final boolean flag;

    /**
     * Text variant: index is always set to 1, so invoke takes the default branch and casts payload
     * to String.
     */
    public ConditionalActionLambda(boolean flag, int i, String payload) {
        this.index = 1;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both branches pass 1 to updateChangedFlags, reuse the stored flag and ignore the second
        // invoke argument.
        switch (this.index) {
            case 0:
                Function1 onFocusChanged = (Function1) this.payload;
                Composer focusComposer = (Composer) obj;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(1);
                EditRecipientNameUiKt.GuestDisplayViewSection(this.flag, onFocusChanged, focusComposer, changed2);
                return Unit.INSTANCE;
            default:
                String description = (String) this.payload;
                Composer composer = (Composer) obj;
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                DescriptionUi.Description(description, this.flag, composer, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Callback variant: index 0 selects the GuestDisplayViewSection branch, which casts payload
     * back to Function1.
     */
    public ConditionalActionLambda(boolean flag, Function1 payload, int i) {
        this.index = 0;
        this.flag = flag;
        this.payload = payload;
    }
}
