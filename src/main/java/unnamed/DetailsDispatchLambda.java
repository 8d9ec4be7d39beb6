/*
 * One Function2 holds two captured values and a selector, and forwards a Composer to one of two
 * composable calls. Selector 0 runs GreetingRow. Any other value runs customerPhotos, with the
 * captured values cast to what that call needs. The incoming int is unboxed and dropped, and the
 * changed flags always come from updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsUiKt;

public final class DetailsDispatchLambda implements Function2 {
    public final int $$dirty;
    public final Object $id;
    public final Function $onPressLink;

    public DetailsDispatchLambda(Object p1, Function p2, int $dirty, int $captured) {
        // The selector stored in $$dirty comes from the fourth argument, $captured. The third
        // argument, $dirty, is not stored.
        this.$$dirty = $captured;
        this.$id = p1;
        this.$onPressLink = p2;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Every value other than 0 takes the default branch, so the captured values must then be a
        // MediaState and a Function2, or the casts throw ClassCastException.
        switch (this.$$dirty) {
            case 0: {
                String id = (String) this.$id;
                Function0 onPressLink = (Function0) this.$onPressLink;
                // The first argument must be a Composer and the second a Number. The number's
                // value is not used.
                Composer $composer = (Composer) p1;
                ((Number) p2).intValue();
                int $changed$iv = RecomposeScopeImplKt.updateChangedFlags(1);
                RegistryDetailsUiKt.GreetingRow(id, onPressLink, $composer, $changed$iv);
                return Unit.INSTANCE;
            }
            default: {
                ReviewsScreen.State.MediaState id2 = (ReviewsScreen.State.MediaState) this.$id;
                Function2 onPressLink2 = (Function2) this.$onPressLink;
                Composer $composer2 = (Composer) p1;
                ((Number) p2).intValue();
                int $changed$iv2 = RecomposeScopeImplKt.updateChangedFlags(1);
                ReviewsUiKt.customerPhotos(id2, onPressLink2, $composer2, $changed$iv2);
                return Unit.INSTANCE;
            }
        }
    }
}
