/*
 * One Function1 serves three click handlers: kind 0 sends the cart's root-popped event, kind 1
 * returns a new submit-all side effect, and any other kind reports the private-checkbox state. The
 * target must be the type its handler casts to.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ItemDetailsOptionTogglesScreen;
import st.babyli.babylist.feature.shop.cart.CartScreen;
import com.slack.circuit.runtime.screen.PopResult;

// Shared lambda body; the kind selects which handler runs.
public final class ClickHandlerLambda2 implements Function1 {
    /**
     * If kind and target's type don't match, a ClassCastException is thrown only when invoke runs.
     */
    public final int kind;
    public final Object target;

    public ClickHandlerLambda2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                final CartScreen.ScreenState screenState = (CartScreen.ScreenState) target;
                // The argument is only cast, so anything but a PopResult throws.
                final PopResult marker = (PopResult) p0;

                final Object eventSink = CartScreen.Event.OnRootPopped.instance;
                screenState.eventSink().invoke((Object) eventSink);
                return Unit.INSTANCE;
            }

            case 1: {
                final ContactsController controller = (ContactsController) target;

                // This branch ignores the argument and returns the side effect instead of Unit.
                final Object onSubmitAllSideEffect = new SubmitAllSideEffect(controller);
                return onSubmitAllSideEffect;
            }

            default: {
                ItemDetailsOptionTogglesScreen.State screenState = (ItemDetailsOptionTogglesScreen.State) target;
                // A null argument fails on unboxing; true sends IsPrivateCheckChanged(true).
                boolean checked = (Boolean) p0;

                screenState.eventSink.invoke((Object) new ItemDetailsOptionTogglesScreen.Event.IsPrivateCheckChanged(checked));
                return Unit.INSTANCE;
            }
        }
    }
}
