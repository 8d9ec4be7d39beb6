package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;
import st.babyli.babylist.feature.menu.MenuScreen;
import st.babyli.babylist.feature.menu.MenuListEntry;
import st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftScreen;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ScreenActionHandler6 implements Function1 {
    public final int kind;
    public final Object target;

    public ScreenActionHandler6(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                ((Function1) obj2).invoke(new ItemDetailsGroupGiftScreen.GroupGiftEvent.IsGroupGiftCheckChanged(((Boolean) obj).booleanValue()));
                return Unit.INSTANCE;
            case 1:
                String it = (String) obj;
                ((LoginWithPasswordScreen.State) obj2).eventSink.invoke(new LoginWithPasswordScreen.Event.EmailChanged(it));
                return Unit.INSTANCE;
            default:
                z2a LazyColumn = (z2a) obj;
                MenuScreen.MenuState state = (MenuScreen.MenuState) obj2;
                List<MenuListEntry> list = state.menuItems;
                int size = list.size();
                ListIndexAccessor indexAccessor = new ListIndexAccessor(0, list);
                LazyItemContent itemContent = new LazyItemContent(list, state, 0);
                LazyColumn.e(size, null, indexAccessor, ComposableLambdaKt.composableLambdaInstance(802480018, true, itemContent));
                ComposeLambda3 lambdaContent = new ComposeLambda3(state, 1);
                z2a.c(LazyColumn, null, ComposableLambdaKt.composableLambdaInstance(-1099371927, true, lambdaContent), 3);
                return Unit.INSTANCE;
        }
    }
}
