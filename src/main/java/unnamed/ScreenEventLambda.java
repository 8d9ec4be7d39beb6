/*
 * Three callbacks share one target field and are chosen by kind. Two of them store a value into a
 * MutableState. The third handles guest browser screen events by navigating through the
 * presenter's navigator.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.MutableState;
import com.slack.circuit.runtime.Navigator;

import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserPresenter;
import st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserScreen;
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;

public final class ScreenEventLambda implements Function1 {
    public final Object target;
    public final int kind;

    /**
     * The target's required type depends on the kind: MutableState for kinds 0 and 1, and
     * RegistryGuestBrowserPresenter otherwise. A mismatch throws ClassCastException on invoke.
     */
    public ScreenEventLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kinds 0 and 1 write the Boolean or String argument into the MutableState held as
        // target.
        switch (kind) {
            case 0: {
                Boolean value = (Boolean) obj;
                MutableState state = (MutableState) target;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 1: {
                String str = (String) obj;
                MutableState state = (MutableState) target;
                state.setValue(str);
                return Unit.INSTANCE;
            }
            default: {
                // The navigator is fetched before the event is cast or checked.
                Navigator navigator = ((RegistryGuestBrowserPresenter) target).getNavigator();
                RegistryGuestBrowserScreen.Event event = (RegistryGuestBrowserScreen.Event) obj;
                // The getClass() call throws NullPointerException on a null event.
                event.getClass();
                // Close pops the current screen with no result.
                if (event.equals(RegistryGuestBrowserScreen.Event.Close.INSTANCE)) {
                    navigator.pop(null);
                } else {
                    // Any event other than Close or EditRegistryDetails goes to Unreachable.fail,
                    // and if that returns, the callback yields null instead of Unit.
                    if (!event.equals(RegistryGuestBrowserScreen.Event.EditRegistryDetails.INSTANCE)) {
                        Unreachable.INSTANCE.fail();
                        return null;
                    }
                    // EditRegistryDetails pushes a new RegistryDetailsScreen onto the navigator.
                    navigator.goTo(new RegistryDetailsScreen());
                }
                return Unit.INSTANCE;
            }
        }
    }
}
