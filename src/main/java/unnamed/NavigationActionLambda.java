/*
 * No-argument callback whose variant, set at construction, picks the one event sent to the target.
 * Variant 0 passes HomeUiAction.GoToAddItems to a Function1. Variant 1 sends OnBackPressed to an
 * insert-cards state's event sink. Variant 2 hands Events.Group.Action to a ConsumerAdapter. Any
 * other value sends Back to a shoe-size state. Each case returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersScreen;
import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;

public final class NavigationActionLambda implements Function0 {
    public final int variant;
    public final Object target;

    public NavigationActionLambda(Object target, int variant) {
        this.variant = variant;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        // The target is cast inside each case, so a target that doesn't match its variant throws
        // ClassCastException only when invoked.
        Object target = this.target;
        switch (variant) {
            case 0:
                ((Function1) target).invoke(HomeUiAction.GoToAddItems.INSTANCE);
                return unit;
            case 1:
                ((InsertCardsOrdersScreen.State) target).eventSink.invoke(InsertCardsOrdersScreen.Event.OnBackPressed.INSTANCE);
                return unit;
            case 2:
                ((ConsumerAdapter) target).accept(Events.Group.Action.INSTANCE);
                return unit;
            default:
                ((ShoeSizeScreen.State) target).eventSink.invoke(ShoeSizeScreen.Event.Back.INSTANCE);
                return unit;
        }
    }
}
