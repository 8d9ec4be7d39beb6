package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareTabRowContent implements Function2 {
    public final int selectedTab;
    public final Function1 onTabSelected;
    public final int tabCount;

    public ShareTabRowContent(final int selectedTab, final int tabCount, final Function1 onTabSelected) {
        this.selectedTab = selectedTab;
        this.onTabSelected = onTabSelected;
        this.tabCount = tabCount;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final lw3 composer = (lw3)o;
        final int intValue = (Integer)o2;
        // If q returns false, every tab is skipped and F is called instead.
        if (composer.q(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            if (rw3.d()) {
                rw3.f("st.babyli.babylist.feature.registry.share.TabRow.<anonymous> (ShareRegistryUi.kt:557)", -749286298, intValue, -1);
            }
            final int selectedTab = this.selectedTab;
            final Function1 onTabSelected = this.onTabSelected;
            // Click handlers are remembered and rebuilt only when onTabSelected changes
            final boolean firstChanged = composer.M(onTabSelected);
            Object firstClick = composer.y();
            final Object empty = lw3.a.a;
            if (firstChanged || firstClick == empty) {
                firstClick = new SwitchCallback(1, onTabSelected);
                composer.r(firstClick);
            }
            // Each tab counts as selected only when selectedTab equals its index, 0, 1 or 2. Any
            // other value leaves every tab unselected.
            gbg.b(selectedTab == 0, (Function0)firstClick, null, false, ce3.b(642765644, new FirstTabLabel(selectedTab), composer), 0L, 0L, composer, 24576);
            // Each tab keeps its own remembered handler slot, so the check runs again for every
            // tab.
            final boolean secondChanged = composer.M(onTabSelected);
            Object secondClick = composer.y();
            if (secondChanged || secondClick == empty) {
                secondClick = new TabSelectAction(onTabSelected, 3);
                composer.r(secondClick);
            }
            gbg.b(selectedTab == 1, (Function0)secondClick, null, false, ce3.b(1181430595, new SecondTabLabel(selectedTab), composer), 0L, 0L, composer, 24576);
            // The third tab is drawn only when tabCount is exactly 3. Any other count shows two
            // tabs.
            if (this.tabCount == 3) {
                composer.N(-1042603791);
                final boolean thirdChanged = composer.M(onTabSelected);
                Object thirdClick = composer.y();
                if (thirdChanged || thirdClick == empty) {
                    thirdClick = new TabSelectCallback(onTabSelected, 2);
                    composer.r(thirdClick);
                }
                gbg.b(selectedTab == 2, (Function0)thirdClick, null, false, ce3.b(1191084135, new ThirdTabLabel(selectedTab), composer), 0L, 0L, composer, 24576);
                composer.G();
            }
            else {
                // The two-tab path still opens and closes a group under its own key, so both
                // branches keep a matching group structure.
                composer.N(-1042377956);
                composer.G();
            }
            if (rw3.d()) {
                rw3.e();
            }
        }
        else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
