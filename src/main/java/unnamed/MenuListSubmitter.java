/*
 * When invoked, reports ClickHealthBannerAction to MenuPresenter.onMenuItemHandled together with
 * the current item list.
 */
package unnamed;

import java.util.List;

import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.MenuPresenter;
import st.babyli.babylist.feature.menu.MenuScreen;

public final class MenuListSubmitter implements Function0<Unit> {
    public final MenuPresenter menu;
    public final State itemsState;

    public MenuListSubmitter(MenuPresenter menu, State itemsState) {
        this.menu = menu;
        this.itemsState = itemsState;
    }

    @Override
    public final Unit invoke() {
        MenuScreen.MenuItem.ClickAction.HealthClickAction.ClickHealthBannerAction action =
                MenuScreen.MenuItem.ClickAction.HealthClickAction.ClickHealthBannerAction.INSTANCE;
        // The state is read at call time rather than at construction, so the latest list is
        // passed; a value that is not a List throws ClassCastException.
        List items = (List) this.itemsState.getValue();
        this.menu.onMenuItemHandled(action, items);
        return Unit.INSTANCE;
    }
}
