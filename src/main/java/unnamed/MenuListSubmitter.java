package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.MenuActionHandler;
import st.babyli.babylist.feature.menu.MenuScreen;

/**
 * Submits the health banner click together with the menu items.
 */
public final class MenuListSubmitter implements Function0 {
    public final MenuActionHandler menu;
    public final hwf itemsState;

    public MenuListSubmitter(MenuActionHandler menu, hwf itemsState) {
        this.menu = menu;
        this.itemsState = itemsState;
    }

    @Override
    public final Object invoke() {
        MenuScreen.MenuItem2.ClickAction.HealthClickAction.ClickHealthBannerAction action =
                MenuScreen.MenuItem2.ClickAction.HealthClickAction.ClickHealthBannerAction.INSTANCE;
        // The items are read from itemsState on each invoke, not at construction, so the latest
        // list is sent.
        List items = (List) this.itemsState.getValue();
        this.menu.submit(action, items);
        return Unit.INSTANCE;
    }
}
