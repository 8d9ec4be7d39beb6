/*
 * Runs one of seven no-argument callbacks chosen by an integer id, each casting the captured
 * context to the type its branch needs. Most branches send a singleton action or event to a screen
 * state's handler and return Unit. Id 2 passes Dismiss to a consumer, and id 3 returns the element
 * at index 2 of a List instead of Unit.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.appbar.AppBarScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen;
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen;
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen;
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen;

public final class ScreenActionCallback2 implements Function0 {
    /**
     * Ids 0 to 5 each pick a branch; any other id runs the PersonalizeRegistry BackPressed branch.
     */
    public final int switching_field;
    public final Object $context;

    @Override
    public final Object invoke() {
        Object $context = this.$context;
        switch (switching_field) {
            case 0:
                ((AppBarScreen.AppBarState) $context).onAction.invoke(((AppBarScreen.Action.AppBarAction) null).INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((CartDetailsScreen.State) $context).onAction.invoke(((CartDetailsScreen.Action.GoBack) null).INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((ConsumerAdapter) $context).accept(PermissionDeniedOverlay.PermissionDeniedAction.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Id 3 needs a List with at least three elements and an Integer at index 2. A
                // shorter list throws IndexOutOfBoundsException.
                return (Integer) ((List) $context).get(2);
            case 4:
                ((EmailHostScreen.EmailHostState) $context).onEvent.invoke(((EmailHostScreen.EmailHostEvent.SkipClicked) null).INSTANCE);
                return Unit.INSTANCE;
            case 5:
                ((HealthValidatorSheetScreen.ScreenState.SelectState) $context).onEvent.invoke(((HealthValidatorSheetScreen.SheetScreenEvent.DismissTaskClicked) null).INSTANCE);
                return Unit.INSTANCE;
            default:
                ((PersonalizeRegistryScreen.State) $context).onEvent.invoke(PersonalizeRegistryScreen.Event.BackPressed.INSTANCE);
                return Unit.INSTANCE;
        }
    }

    public ScreenActionCallback2(Object context, int id) {
        switching_field = id;
        $context = context;
    }
}
