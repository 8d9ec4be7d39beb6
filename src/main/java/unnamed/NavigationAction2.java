/*
 * No-argument function that sends one fixed value to its callback, chosen by mode. Mode 0 sends a
 * DatePickerDisplayMode built from 1. Mode 1 sends the edit-product-info ActionClicked event, and
 * any other value sends the home screen's ViewAllGuidesClicked event.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.home.HomeScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;

public final class NavigationAction2 implements Function0 {
    public final int mode;
    public final Function1 callback;

    public NavigationAction2(int i, Function1 function1) {
        this.mode = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // A new DatePickerDisplayMode is built on each call. The other two cases pass
                // shared INSTANCE objects.
                this.callback.invoke(new DatePickerDisplayMode(1));
                return Unit.INSTANCE;
            case 1:
                this.callback.invoke(EditProductInfoScreen.EditProductInfoEvent.ActionClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(HomeScreen.HomeScreenEvent.ViewAllGuidesClicked.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
