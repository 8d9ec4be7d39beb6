/*
 * Picks one of five composable bodies by classId and runs it against the Composer it is invoked
 * with. payload carries the single argument that body needs. Cases 0 and 3 apply the shouldExecute
 * skip check and the trace hooks. Cases 1, 2 and the default call their UI function directly with
 * updateChangedFlags(1) and ignore obj2. Case 3 also keeps its click callback as a remembered
 * value, so the same instance is reused while its state stays the same.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.menu.child.debug.DebugScreen;
import st.babyli.babylist.feature.menu.child.debug.DebugUiKt;
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt;
import st.babyli.babylist.feature.shop.cart.summary.CartSummaryUiKt;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsScreen;
import st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsUiKt;

public final class ScreenContentLambda8 implements Function2 {
    /**
     * 0 is the snackbar host, 1 the cart line items, 2 the debug shared-preferences section, 3 the
     * preferences row, and any other value the reviews header. payload must have the type that the
     * chosen branch casts to.
     */
    public final int classId;
    public final Object payload;

    /**
     * The first int is not stored. Like the other constructor, this one sets only classId and
     * payload.
     */
    public ScreenContentLambda8(int i, int classId, Object payload) {
        this.classId = classId;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                SnackbarHostState snackbarHostState = (SnackbarHostState) this.payload;
                Composer composer = (Composer) obj;
                int intValue = ((Integer) obj2).intValue();
                // The body runs only when composer.shouldExecute accepts the low bits of intValue; otherwise
                // composer.skipToGroupEnd is called and nothing else happens.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1651394126, intValue, -1, "st.babyli.babylist.feature.registry.bundledshipping.BundledShippingPreferencesFullscreenUi.<anonymous> (BundledShippingPreferencesUi.kt:128)");
                    }
                    // The host gets null as its second argument and a fixed content lambda. Its
                    // int arguments are fixed and are not taken from intValue.
                    SnackbarHostKt.SnackbarHost(snackbarHostState, null, ComposableSingletons4.cachedLambda2, composer, 390, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                // payload must be a List here. The types of its elements are not checked at this
                // point.
                CartSummaryUiKt.LineItems((List) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                // Like case 1 and the default, this branch skips composer.shouldExecute and
                // tracing.
                DebugUiKt.SharedPreferencesSection((DebugScreen.State) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 3:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Same skip rule as case 0: the row is built only when composer.shouldExecute
                // accepts the low bits of intValue2, and otherwise skipToGroupEnd is called.
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(351119470, intValue2, -1, "st.babyli.babylist.feature.registry.details.Settings.<anonymous> (RegistryDetailsUi.kt:157)");
                    }
                    RegistryDetailsScreen.State state = (RegistryDetailsScreen.State) this.payload;
                    // The title is read from state each time this branch runs, unlike the callback
                    // below, which may be a remembered instance.
                    String preferencesTitle = state.preferencesTitle;
                    // A new NavigationLambda2 is built only when composer.changedInstance(state) is true or the
                    // value read back equals Composer.Companion.getEmpty(). Otherwise the earlier instance is
                    // reused, so PreferencesRow gets the same Function0 while state is unchanged.
                    boolean changed = composer2.changedInstance(state);
                    Object rememberedValue2 = composer2.rememberedValue();
                    if (changed || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new NavigationLambda2(state, 3);
                        composer2.updateRememberedValue(rememberedValue2);
                    }
                    Function0 function0 = (Function0) rememberedValue2;
                    // The changed argument is 0, so no bits from intValue2 are forwarded to
                    // PreferencesRow.
                    RegistryDetailsUiKt.PreferencesRow(preferencesTitle, function0, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // Any classId outside 0 to 3 lands here, so payload must then be a
                // ReviewsScreen.State.
                ReviewsUiKt.reviewsHeader((ReviewsScreen.State) this.payload, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * Gives the same result as the three-argument constructor, with the parameters in the other
     * order.
     */
    public ScreenContentLambda8(Object payload, int classId) {
        this.classId = classId;
        this.payload = payload;
    }
}
