/*
 * One no-argument callback class shared by several screens: kind selects the action and target
 * holds what it acts on. Kinds 0 to 2 send a back or close event to the given screen state's event
 * sink. Kind 3 returns the negated toggle as a Boolean, and any other kind passes PRIVATE to a
 * Function1.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen;
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen;
import st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryScreen;
import st.babyli.babylist.model.PrivacySettingType;

public final class ScreenCallbackAction3 implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * target must have the type that kind expects, or invoke fails with ClassCastException.
     */
    public ScreenCallbackAction3(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                ((DebugSharedPreferencesScreen.State) obj).eventSink.invoke(DebugSharedPreferencesScreen.Event.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((HealthValidatorSheetScreen.State) obj).getEventSink().invoke(HealthValidatorSheetScreen.SheetScreenEvent.CloseClicked.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((OrganizeCategoryScreen.State) obj).eventSink.invoke(OrganizeCategoryScreen.Event.OnBackPressed.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // The only case whose result is not Unit.
                return !((ToggleState) obj).toggled;
            default:
                ((Function1) obj).invoke(PrivacySettingType.PRIVATE);
                return Unit.INSTANCE;
        }
    }
}
