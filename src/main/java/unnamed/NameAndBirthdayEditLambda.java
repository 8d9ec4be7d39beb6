package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen;

public final class NameAndBirthdayEditLambda implements Function1<WishlistEditNameAndBirthdayScreen.Event, Unit> {
    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(WishlistEditNameAndBirthdayScreen.Event obj) {
        obj.getClass();
        return Unit.INSTANCE;
    }
}
