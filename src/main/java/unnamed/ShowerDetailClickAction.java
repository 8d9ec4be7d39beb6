package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen;

public final class ShowerDetailClickAction implements Function0 {
    public final ShowerDetailScreen.State screen;

    public ShowerDetailClickAction(ShowerDetailScreen.State state) {
        this.screen = state;
    }

    @Override
    public final Object invoke() {
        screen.eventSink.invoke(ShowerDetailScreen.Event.ActionClicked.INSTANCE);
        return Unit.INSTANCE;
    }
}
