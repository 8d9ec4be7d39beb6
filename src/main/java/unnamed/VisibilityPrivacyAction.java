package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen;

public final class VisibilityPrivacyAction implements Function1 {

    public final VisibilityPrivacyScreen.State state;

    public VisibilityPrivacyAction(VisibilityPrivacyScreen.State state) {
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        ((Boolean) obj).getClass();
        state.eventSink.invoke(VisibilityPrivacyScreen.Event.TogglePasswordRequired.INSTANCE);
        return Unit.INSTANCE;
    }
}
