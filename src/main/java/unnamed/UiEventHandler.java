/*
 * One-argument handler with three jobs chosen by caseIndex. Index 0 maps a list position to a
 * tracked catalog item id, index 1 forwards edited greeting text as an OnGreetingChanged event,
 * and any other index turns an alert result into a title string. target must have the type its
 * case casts to.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.debugmenu.overlay.TestAlertScreen;
import st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetPresenter;
import st.babyli.babylist.feature.registry.details.greeting.EditGreetingScreen;
import st.babyli.babylist.model.catalog.CatalogItem;

public final class UiEventHandler implements Function1 {
    public final int caseIndex;
    public final Object target;

    public UiEventHandler(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object arg0) {
        String str;
        Object result = null;
        Object type = this.target;
        switch (this.caseIndex) {
            case 0: {
                CatalogProductSearchFragment catalogFragmentVar = (CatalogProductSearchFragment) type;
                int position = (Integer) arg0;
                List<String> keys = CatalogProductSearchFragment.KEYS;
                // When the view model has a header, the first position belongs to the header, so
                // one is subtracted before the lookup. Example: position 3 with a header becomes
                // index 2 of filteredItems.
                CatalogItem catalogItem = (CatalogItem) CollectionsKt.P(position - (catalogFragmentVar.getViewModel().header.getValue() != null ? 1 : 0), catalogFragmentVar.filteredItems);
                if (catalogItem != null) {
                    int id = catalogItem.getId();
                    Integer boxedId = id;
                    // The id is returned only if trackingByItemId contains it; a missing item or
                    // an untracked id returns null.
                    if (catalogFragmentVar.trackingByItemId.containsKey(id)) {
                        result = boxedId;
                    }
                }
                return result;
            }
            case 1:
                String str2 = (String) arg0;
                str2.getClass();
                ((EditGreetingScreen.State) type).eventSink.invoke(new EditGreetingScreen.GreetingEvent.OnGreetingChanged(str2));
                return Unit.INSTANCE;
            default:
                TestComplexBottomSheetPresenter testComplexBottomSheetPresenter = (TestComplexBottomSheetPresenter) type;
                TestAlertScreen.AlertEvent alertEvent = (TestAlertScreen.AlertEvent) arg0;
                // Dismiss yields "Alert result: Dismissed" and Text yields the prefix followed by
                // its text. Any other event goes to Unreachable.noBranchMatched and returns null
                // without touching the title.
                if (alertEvent.equals(TestAlertScreen.AlertEvent.Dismiss.instance)) {
                    str = "Alert result: Dismissed";
                } else {
                    if (!(alertEvent instanceof TestAlertScreen.AlertEvent.Text)) {
                        Unreachable.noBranchMatched();
                        return result;
                    }
                    str = StringUtil.concat("Alert result: ", ((TestAlertScreen.AlertEvent.Text) alertEvent).text);
                }
                testComplexBottomSheetPresenter.titleState.setValue(str);
                return Unit.INSTANCE;
        }
    }
}
