package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayScreen;

public final class NameAndBirthdayEditLambda implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        ((WishlistEditNameAndBirthdayScreen.Event) obj).getClass();
        return Unit.INSTANCE;
    }
}
