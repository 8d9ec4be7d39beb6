/*
 * Event sink shared by two presenters, with the branch chosen by variant. Variant 0 handles
 * copy-to-list events: Close pops the navigator, and RegistrySelected opens the choose-category
 * screen. Any other variant ignores the event, writes a copy of the wishlist edit state back into
 * its MutableState, and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayPresenter;
import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen;
import st.babyli.babylist.model.registry.RegItem;
import com.slack.circuit.runtime.Navigator;

public final class ScreenEventHandler implements Function1 {
    public final int variant;
    public final Presenter presenter;

    /**
     * presenter must be a CopyToListPresenter when variant is 0 and a
     * WishlistEditNameAndBirthdayPresenter otherwise, or the cast in invoke fails.
     */
    public ScreenEventHandler(Presenter presenter, int variant) {
        this.variant = variant;
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        Presenter presenter = this.presenter;
        switch (variant) {
            case 0:
                {
                    CopyToListPresenter copyToListPresenter = (CopyToListPresenter) presenter;
                    Navigator navigator = copyToListPresenter.navigator;
                    CopyToListScreen.CopyToListEvent event = (CopyToListScreen.CopyToListEvent) obj;
                    // Close is compared by equality with its singleton instance, while
                    // RegistrySelected is matched by type.
                    boolean isClose = event.equals(CopyToListScreen.CopyToListEvent.Close.INSTANCE);
                    Unit unit = null;
                    if (isClose) {
                        navigator.pop(null);
                    } else {
                        // Any other event type is handed to noBranchMatched. If that call returns,
                        // this branch returns null instead of Unit.
                        if (!(event instanceof CopyToListScreen.CopyToListEvent.RegistrySelected)) {
                            Unreachable.noBranchMatched();
                            return unit;
                        }
                        // The next screen combines the chosen registry's ID with the location and
                        // item of the current copy-to-list screen.
                        int id = ((CopyToListScreen.CopyToListEvent.RegistrySelected) event).registry.getId();
                        CopyToListScreen screen = copyToListPresenter.screen;
                        RegItem item = screen.item;
                        EventTracking.Location location = screen.location;
                        navigator.goTo(new CopyToListChooseCategoryScreen(id, location, item));
                    }
                    unit = Unit.INSTANCE;
                    return unit;
                }
            default:
                {
                    WishlistEditNameAndBirthdayPresenter wishlistEditNameAndBirthdayPresenter =
                            (WishlistEditNameAndBirthdayPresenter) presenter;
                    MutableState mutableState = wishlistEditNameAndBirthdayPresenter.state;
                    WishlistEditNameAndBirthdayScreen.State value =
                            (WishlistEditNameAndBirthdayScreen.State) mutableState.getValue();
                    // 239 is binary 11101111. Only bit 4 is clear, and it selects the fifth field
                    // argument, the first false. The set bits keep the existing values.
                    mutableState.setValue(WishlistEditNameAndBirthdayScreen.State.copy(value, 0, null, 0, null, false,
                            false, false, null, 239));
                    return Unit.INSTANCE;
                }
        }
    }
}
