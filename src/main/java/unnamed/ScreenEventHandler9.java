/*
 * One Function1 that takes seven roles, selected by kind. Kinds 0, 1 and 4 accept a screen event
 * and do nothing with it. Kinds 2 and 3 load rows through DAO helpers. Kind 5 sets live-region
 * semantics. Any other kind reads a cursor into a set of ints.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.builders.SetBuilder;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KProperty;

import st.babyli.babylist.database.LocalDataDao_Impl;
import st.babyli.babylist.database.RecentlyViewedItemsDao_Impl;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen;
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen;

public final class ScreenEventHandler9 implements Function1 {
    public final int kind;

    public ScreenEventHandler9(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            // The getClass call on its own rejects null or a wrong event type before Unit is
            // returned.
            case 0:
                ((EmailHostScreen.EmailHostEvent) obj).getClass();
                return Unit.INSTANCE;
            case 1:
                ((InviteContactsScreen.InviteContactsEvent) obj).getClass();
                return Unit.INSTANCE;
            case 2:
                // Returns the DAO result as it is, not Unit; the same holds for kind 3.
                return LocalDataDao_Impl.loadLocalData((StatementHandle) obj);
            case 3:
                return RecentlyViewedItemsDao_Impl.loadRecentlyViewedItems((StatementHandle) obj);
            case 4:
                ((RegistryChecklistLandingScreen.Event) obj).getClass();
                return Unit.INSTANCE;
            case 5:
                DrawScope2 clearAndSetSemantics = (DrawScope2) obj;
                KProperty<Object>[] delegatedProperties = SemanticsAccessors.$$delegatedProperties;
                SemanticsKey liveRegion = SemanticsKeys.liveRegion;
                KProperty<Object> property = SemanticsAccessors.$$delegatedProperties[5];
                // Sets the liveRegion key to Boolean.TRUE on the receiving semantics scope.
                clearAndSetSemantics.setValue(liveRegion, Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ResultCursor statement = (ResultCursor) obj;
                statement.getClass();
                SetBuilder builder = new SetBuilder<>();
                // Reads column 0 of each row as a long and narrows it to int, so values beyond int
                // range wrap, for example 4294967297 becomes 1.
                while (statement.moveToNext()) {
                    builder.add((int) statement.getLong(0));
                }
                // Duplicates collapse because the result is a set, and an empty cursor gives an
                // empty set.
                return SetBuilderUtils.build(builder);
        }
    }
}
