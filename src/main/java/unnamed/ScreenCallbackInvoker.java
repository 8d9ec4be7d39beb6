/*
 * Runs one of seven no-argument actions chosen by kind, casting target to the type that action
 * needs. Kinds 1 to 3 and the default send screen events or analytics and return Unit. Kind 0
 * returns a Boolean, and kinds 4 and 5 return a value read from the target.
 */
package unnamed;

import android.os.BaseBundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetScreen;
import st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenter;
import st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsScreen;
import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class ScreenCallbackInvoker implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The constructor takes the target first and the kind second.
     */
    public ScreenCallbackInvoker(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        Object obj = target;

        switch (kind) {
            case 0:
                EditCategoryPresenter presenter = (EditCategoryPresenter) obj;
                // Returns false when not saving and canSaveUnchanged is false; otherwise it
                // returns true only for a blank title. For example, saving with the title "  "
                // gives true.
                return !((Boolean) presenter.isSavingState.getValue()).booleanValue() && !presenter.canSaveUnchanged() ? false : StringsKt.isBlank((CharSequence) presenter.titleState.getValue());
            case 1:
                EventTracker tracker = (EventTracker) obj;
                AnalyticsClient avo = tracker.avo;
                AnalyticsClient.Location location = AnalyticsClient.Location.PDP;
                AnalyticsClient.UpdateType updateType = AnalyticsClient.UpdateType.ITEM_QUANTITY_UPDATED;
                AvoHelper avoHelper = tracker.avoHelper;
                int registryShareType = avoHelper.getRegistryShareType();
                // The registry id, mapped registry type, share type and user id all come from
                // AvoHelper.
                avo.trackRegistryItemUpdated(avoHelper.registryProvider.getRegistryId(), AvoMappings.toAvoRegistryType(avoHelper.getRegistryType()), registryShareType, avoHelper.getCurrentUserId());
                return Unit.INSTANCE;
            case 2:
                RegItemSimilarItemsDetailsScreen.State similarItemsState = (RegItemSimilarItemsDetailsScreen.State) obj;
                similarItemsState.eventSink.invoke(RegItemSimilarItemsDetailsScreen.Event.BackClicked.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ResumeAddressScreen.State addressState = (ResumeAddressScreen.State) obj;
                addressState.eventSink.invoke(ResumeAddressScreen.Event.SaveAddress.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ComposeSurface surface = (ComposeSurface) obj;
                return surface.state.value;
            case 5:
                // Returns null when the fragment has no arguments bundle.
                BaseBundle arguments = ((CatalogFragment) obj).getArguments();
                if (arguments != null) {
                    return arguments.getString("slug");
                }
                return null;
            // Any kind outside 0 to 5 falls through to the bottom sheet alert event, so the target
            // must then be that screen's state.
            default:
                break;
        }

        TestComplexBottomSheetScreen.State sheetState = (TestComplexBottomSheetScreen.State) obj;
        sheetState.eventSink.invoke(TestComplexBottomSheetScreen.Navigation.ComplexShowAlert.INSTANCE);
        return Unit.INSTANCE;
    }
}
