package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingPresenter;
import st.babyli.babylist.utility.EventTracker;
import androidx.compose.runtime.MutableState;

public final class ChecklistAction implements Function0 {
    public final int $r8$classId;
    public final Object f$0;
    public final Object f$1;
    public final Object f$2;

    public ChecklistAction(Object obj, Object obj2, Object obj3, int i) {
        this.$r8$classId = i;
        this.f$0 = obj;
        this.f$1 = obj2;
        this.f$2 = obj3;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        Object obj = this.f$2;
        Object obj2 = this.f$1;
        Object obj3 = this.f$0;
        switch (i) {
            case 0:
                EventTracker eventTracker = (EventTracker) obj3;
                String str = (String) obj2;
                AnalyticsEvents.EventLocation eventLocationProvider = (AnalyticsEvents.EventLocation) obj;
                boolean enabled = eventTracker.avoHelper.featureFlags.isEnabled();
                eventTracker.avo.trackRegistryActionWithValue(NumberUtils.convert(eventTracker.avoHelper.getCurrentUserId()), eventTracker.avoHelper.getRegistryId(), eventLocationProvider, eventTracker.avoHelper.getRegistryShareType(), str, enabled);
                break;
            default:
                RegistryChecklist registryChecklist = (RegistryChecklist) obj3;
                RegistryChecklistLandingPresenter registryChecklistLandingPresenter = (RegistryChecklistLandingPresenter) obj2;
                hwf value2 = (MutableState) obj;
                if (registryChecklist != null) {
                    EventTracker eventTracker2 = registryChecklistLandingPresenter.resources;
                    ParentCategory parentCategory = (ParentCategory) CollectionsKt.firstOrNull(registryChecklist.categories);
                    int checklistType = parentCategory != null ? parentCategory.checklistType : -1;
                    AnalyticsEvents.EventLocation eventLocation = registryChecklistLandingPresenter.screen.eventLocation;
                    ChecklistState checklistState = (ChecklistState) value2.getValue();
                    eventTracker2.getClass();
                    eventLocation.getClass();
                    checklistState.getClass();
                    EventTracker.runTracking(new ChecklistEventTask(eventTracker2, checklistState, eventLocation, checklistType));
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
