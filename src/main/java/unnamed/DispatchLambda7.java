/*
 * Function2 that picks one of four actions by kind and casts its target and extra objects to the
 * types that kind needs. Kinds 0 to 2 treat the arguments as a Composer and an Integer. They
 * render the added guests list, a deeplink overlay result or an edit buying option radio field,
 * and return Unit. Any other kind treats the arguments as an item source and Constraints. It
 * returns whatever the buying option callback gives for a new request built from the cache and
 * that source.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.deeplinks.DeeplinkOverlay;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUiKt;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestUiKt;
import kotlinx.collections.immutable.ImmutableList;

public final class DispatchLambda7 implements Function2 {

    /**
     * 0 to 2 pick a rendering branch; any other value, including the 3 set by the cache
     * constructor, picks the layout branch.
     */
    public final int kind;

    public final Object target;

    /**
     * Second captured object; like target, its required type depends on kind.
     */
    public final Object extra;

    /**
     * The int param is not stored.
     */
    public DispatchLambda7(Object dispatcher,
         int param, int kind, Object extra) {
        this.kind = kind;
        this.target = dispatcher;
        this.extra = extra;
    }

    /**
     * Fixes kind to 3, so invoke takes the default branch with the cache and callback.
     */
    public DispatchLambda7(ComposableLambdaCache composableLambdaCache, BuyingOptionCallback buyingOptionCallback) {
        this.kind = 3;
        this.target = composableLambdaCache;
        this.extra = buyingOptionCallback;
    }

    @Override
    public Object invoke(Object a, Object b) {
        Object obj;
        switch (this.kind) {
            case 0:
                ImmutableList options = (ImmutableList) this.target;
                Function1 fnT = (Function1) this.extra;
                Composer c =(Composer) a;
                ((Integer) b).getClass();
                AddGuestUiKt.AddedGuestsList(options, fnT, c, RecomposeScopeImplKt.updateChangedFlags(1));
                obj = Unit.INSTANCE;
                break;
            case 1:
                DeeplinkOverlay overlay = (DeeplinkOverlay) this.target;
                ConsumerAdapter delegate = (ConsumerAdapter) this.extra;
                Composer c2 = (Composer) a;
                ((Integer) b).getClass();
                overlay.onResult(delegate, c2, RecomposeScopeImplKt.updateChangedFlags(1));
                obj = Unit.INSTANCE;
                break;
            case 2:
                EditBuyingOptionScreen.BuyingOptionState state = (EditBuyingOptionScreen.BuyingOptionState) this.target;
                EditBuyingOptionScreen.FormField.BuyingOptionStateItem item = (EditBuyingOptionScreen.FormField.BuyingOptionStateItem) this.extra;

                Composer c3 = (Composer) a;
                ((Integer) b).getClass();
                EditBuyingOptionUiKt.editBuyingOptionRadioField(state, item, c3, RecomposeScopeImplKt.updateChangedFlags(1));
                obj = Unit.INSTANCE;
                break;
            default:
                ComposableLambdaCache cache = (ComposableLambdaCache) this.target;
                BuyingOptionCallback callback = (BuyingOptionCallback) this.extra;
                // Here the first argument is an item source rather than a Composer, so callers
                // must match kind to argument types.
                ComposableItemSource content = (ComposableItemSource) a;
                Constraints constraints = (Constraints) b;
                // A new request is built on every call from the cache and source; the Constraints
                // are unwrapped to their raw value.
                obj = callback.invoke(new BuyingOptionRequest(cache, content), constraints.value);
                break;
        }
        return obj;
    }
}
