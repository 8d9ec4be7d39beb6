/*
 * Runs one of several no-argument actions on a captured target, picked by kind. Kind 0 reports
 * whether a database handle is usable. The default kind sends DeleteShower into a shower-detail
 * state's event sink and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen;
import st.babyli.babylist.feature.registry.offers.RegistryOffersScreen;

public final class StateActionLambda implements Function0 {

    public final int kind;

    public final Object target;

    public StateActionLambda(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                DatabaseHandle database = ((androidx.room.c) target).a;
                // True when the database is not in compatibility mode, and otherwise only when it
                // is open. The result is a boxed Boolean rather than Unit.
                return Boolean.valueOf(!database.inCompatibilityMode$room_runtime_release() || database.isOpenInternal());
            case 1:
                ((RegistryOffersScreen.State) target).eventSink.invoke(((RegistryOffersScreen.Event.OffersViewed) null).event);
                return Unit.INSTANCE;
            default:
                ((ShowerDetailScreen.State) target).eventSink.invoke(ShowerDetailScreen.Event.DeleteShower.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
