/*
 * Text callback for the interests screen: it wraps each string it receives in a Loves1Updated
 * event and sends that event to the screen state's eventSink.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.wishlist.create.InterestsScreen;

public final class InterestsTextSubmitListener implements Function1 {
    public final InterestsScreen.State screen;

    public InterestsTextSubmitListener(InterestsScreen.State state) {
        this.screen = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;
        // getClass throws NullPointerException on null text, so a null value sends no event.
        text.getClass();
        this.screen.eventSink.invoke(new InterestsScreen.Event.Loves1Updated(text));
        return Unit.INSTANCE;
    }
}
