/*
 * One Function0 class serves several unrelated no-argument callbacks. The constructor's int
 * chooses the branch, and the Object is that branch's receiver, cast to the type the branch
 * expects. Cases 0 to 3 send one fixed event to a consumer or a state's eventSink, case 4 runs a
 * wrapped Function0, case 5 returns a computed value, case 6 sends an analytics call, and any
 * other index launches a coroutine.
 */
package unnamed;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogScreen;
import st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsPresenter;
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen;
import st.babyli.babylist.feature.registry.wishlist.create.InterestsScreen;
import st.babyli.babylist.utility.EventTracker;

public final class SwitchAction3 implements Function0 {
    public final int $switch_field;
    public final Object $this_apply;

    public SwitchAction3(Object obj, int i) {
        this.$switch_field = i;
        this.$this_apply = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.$switch_field;
        Object obj = this.$this_apply;
        // If an index is paired with a receiver of the wrong type, the cast in that branch throws
        // ClassCastException.
        switch (i) {
            case 0:
                ((ConsumerAdapter) obj).accept(BottomSheetContract.CloseBottomSheetEvent.DismissEvent.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                ((ConfirmDeleteDialogScreen.State) obj).eventSink.invoke(ConfirmDeleteDialogScreen.Event.DeleteAccount.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((EditRegistryLinkScreen.State) obj).eventSink.invoke(EditRegistryLinkScreen.Event.ShareClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((InterestsScreen.State) obj).eventSink.invoke(InterestsScreen.Event.NextPressed.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((Function0) obj).invoke();
                return Unit.INSTANCE;
            case 5:
                return (WheelScrollController.a) uv2.a(((fv2) obj).g());
            case 6:
                RegistryChecklistCategoryRegItemsPresenter registryChecklistCategoryRegItemsPresenter =
                        (RegistryChecklistCategoryRegItemsPresenter) obj;
                EventTracker eventTracker = registryChecklistCategoryRegItemsPresenter.appUtils;
                // getClass() throws a NullPointerException here if appUtils is null, before any
                // tracking starts.
                eventTracker.getClass();
                Object unit;
                // The tracking call runs inside try/catch, so a throwable it raises becomes a
                // Result.Failure instead of reaching the caller.
                try {
                    Result.Companion companion = Result.Companion;
                    AnalyticsEvents.EventLocation eventLocation = AnalyticsEvents.EventLocation.PDP;
                    AnalyticsEvents.EventType eventName = AnalyticsEvents.EventType.ITEM_QUANTITY_UPDATED;
                    eventTracker.avo.track();
                    unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    Result.Companion companion3 = Result.Companion;
                    unit = new Result.Failure(th);
                }
                Throwable error = Result.a(unit);
                // A captured error is only logged under the EventTracker tag, and this branch
                // still returns Unit.
                if (error != null) {
                    Logger5.Delegate logger = Logger5.INSTANCE;
                    logger.setTag("EventTracker");
                    logger.d(error);
                }
                return Unit.INSTANCE;
            default:
                CoroutineHost host = (CoroutineHost) obj;
                // This branch launches a CoroutineHostLaunchBlock in the host's scope and does not
                // wait for it.
                CoroutineBuilders.startCoroutineDefault(host.getScope(), null, null, new CoroutineHostLaunchBlock(host, null), 3);
                // Unlike every other branch, this one returns Boolean.TRUE instead of Unit.
                return Boolean.TRUE;
        }
    }
}
