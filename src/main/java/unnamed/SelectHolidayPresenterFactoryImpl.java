/*
 * Makes the presenter straight from the screen and the navigator, with no component dependencies
 * and no state of its own.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayPresenter;
import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayScreen;

/**
 * The activity component's factory of SelectHolidayPresenter (binding 219).
 */
public final class SelectHolidayPresenterFactoryImpl implements SelectHolidayPresenter.Factory {
    @Override
    public final SelectHolidayPresenter create(SelectHolidayScreen screen, Navigator navigator) {
        // The presenter takes the screen first and the navigator second, the same order create
        // receives them in.
        return new SelectHolidayPresenter(screen,
                navigator);
    }
}
