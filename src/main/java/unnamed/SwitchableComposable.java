/*
 * Composable lambda with two variants chosen by kind. Kind 0 has an animated navigation decoration
 * draw the nav stack list with the captured content. Kind 1 draws a promo banner from its model
 * and two callbacks. first, second and content change meaning with kind, so each branch casts them
 * to its own types.
 */
package unnamed;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SwitchableComposable implements Function2 {

    public final int kind;
    /**
     * first and second hold the decoration and the list for kind 0, or the banner model and the
     * Function0 callback for kind 1.
     */
    public final Object first;
    public final Object second;
    public final Modifier modifier;
    /**
     * content is a ComposableLambda for kind 0 and a Function1 for kind 1.
     */
    public final Function content;

    public SwitchableComposable(
            AnimatedNavDecoration o,
            NavStackList list,
            Modifier m,
            ComposableLambda composeLambda,
            int i
    ) {
        this.kind = 0;
        this.first = o;
        this.second = list;
        this.modifier = m;
        this.content = composeLambda;
    }

    public SwitchableComposable(
            Modifier m,
            PromoBannerModel o,
            Function0 function0,
            Function1 function1,
            int i
    ) {
        this.kind = 1;
        this.modifier = m;
        this.first = o;
        this.second = function0;
        this.content = function1;
    }

    @Override  // kotlin.jvm.functions.Function2
    public final Object invoke(
            Object arg0,
            Object arg1
    ) {
        int kind = this.kind;
        Function content = this.content;
        Object second = this.second;
        Object first = this.first;
        switch(kind) {
            case 0: {
                AnimatedNavDecoration decoration = (AnimatedNavDecoration) first;
                NavStackList list = (NavStackList) second;
                ComposableLambda composeLambda = (ComposableLambda) content;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                // Kind 0 passes the fixed value 385 through updateChangedFlags and kind 1 below
                // passes 1; neither branch uses the Integer argument beyond its null check.
                int v = RecomposeScopeImplKt.updateChangedFlags(385);
                decoration.Decorate(list, this.modifier, composeLambda, composer, v);
                return Unit.INSTANCE;
            }
            default: {
                PromoBannerModel model = (PromoBannerModel) first;
                Function0 function0 = (Function0) second;
                Function1 function1 = (Function1) content;
                Composer composer = (Composer) arg0;
                ((Integer) arg1).getClass();
                int v1 = RecomposeScopeImplKt.updateChangedFlags(1);
                PromoBannerKt.PromoBanner(this.modifier, model, function0, function1, composer, v1);
                return Unit.INSTANCE;
            }
        }
    }
}
