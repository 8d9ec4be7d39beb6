/*
 * Composable content for the share screen's tab row. It draws two tabs, or three when tabCount is
 * 3, and marks the one at selectedTab as selected. Each tab's click handler wraps onTabSelected,
 * is remembered in the Composer, and is rebuilt only when onTabSelected changes. Labels are built
 * as keyed composable lambdas that receive selectedTab.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ShareTabRowContent implements Function2 {
    /**
     * Zero-based index of the selected tab: 0, 1 and 2 match the first, second and third tabs.
     */
    public final int selectedTab;
    public final Function1 onTabSelected;
    /**
     * Only the value 3 adds the third tab; any other count, such as 2 or 4, shows two tabs.
     */
    public final int tabCount;

    public ShareTabRowContent(final int selectedTab, final int tabCount, final Function1 onTabSelected) {
        this.selectedTab = selectedTab;
        this.onTabSelected = onTabSelected;
        this.tabCount = tabCount;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        final int intValue = (Integer)o2;
        // When the 0x3 bits equal 0x2, the first argument is false, which leaves shouldExecute
        // free to skip; otherwise the tabs are drawn.
        if (composer.shouldExecute((intValue & 0x3) != 0x2, intValue & 0x1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-749286298, intValue, -1, "st.babyli.babylist.feature.registry.share.TabRow.<anonymous> (ShareRegistryUi.kt:557)");
            }
            final int selectedTab = this.selectedTab;
            final Function1 onTabSelected = this.onTabSelected;
            // Click handlers are remembered and rebuilt only when onTabSelected changes
            final boolean firstChanged = composer.changedInstance(onTabSelected);
            // rememberedValue reads slots in call order, so the three remember blocks must keep
            // this order to get back their own handlers.
            Object firstClick = composer.rememberedValue();
            final Object empty = Composer.Companion.getEmpty();
            if (firstChanged || firstClick == empty) {
                firstClick = new SwitchCallback(1, onTabSelected);
                composer.updateRememberedValue(firstClick);
            }
            // Example: a selectedTab of 1 passes false here and true for the second tab. The same
            // fixed flag, 24576, is passed for every tab.
            gbg.b(selectedTab == 0, (Function0)firstClick, null, false, ce3.b(642765644, new FirstTabLabel(selectedTab), composer), 0L, 0L, composer, 24576);
            final boolean secondChanged = composer.changedInstance(onTabSelected);
            Object secondClick = composer.rememberedValue();
            if (secondChanged || secondClick == empty) {
                secondClick = new TabSelectAction(onTabSelected, 3);
                composer.updateRememberedValue(secondClick);
            }
            gbg.b(selectedTab == 1, (Function0)secondClick, null, false, ce3.b(1181430595, new SecondTabLabel(selectedTab), composer), 0L, 0L, composer, 24576);
            // Both branches open a replace group with its own key, so a change of tabCount to or
            // from 3 swaps the group instead of shifting later slots.
            if (this.tabCount == 3) {
                composer.startReplaceGroup(-1042603791);
                final boolean thirdChanged = composer.changedInstance(onTabSelected);
                Object thirdClick = composer.rememberedValue();
                if (thirdChanged || thirdClick == empty) {
                    thirdClick = new TabSelectCallback(onTabSelected, 2);
                    composer.updateRememberedValue(thirdClick);
                }
                gbg.b(selectedTab == 2, (Function0)thirdClick, null, false, ce3.b(1191084135, new ThirdTabLabel(selectedTab), composer), 0L, 0L, composer, 24576);
                composer.endReplaceGroup();
            }
            else {
                composer.startReplaceGroup(-1042377956);
                composer.endReplaceGroup();
            }
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
