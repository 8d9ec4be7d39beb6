/*
 * No-argument callback that sends one fixed signal to a single stored target. Kind chooses both
 * the type the target is cast to and the signal sent. Kinds 0 to 4 cover a nullable plain action,
 * a save-alert Dismiss action, an edit-product-info Close event, a guides-search Back event and a
 * registry header OpenAddPhotoOverlay event. The last branch sends the browser Share toolbar
 * action. Every branch returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.browser.standard.StandardBrowserScreen;
import st.babyli.babylist.feature.guides.search.GuidesSearchScreen;
import st.babyli.babylist.feature.registry.main.header.RegistryHeaderScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;

public final class DeferredCallback2 implements Function0 {
    public final int kind;
    public final Object screen;

    public DeferredCallback2(Object ref, int i) {
        this.kind = i;
        this.screen = ref;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.screen;
        switch (i) {
            // A null target is accepted in this branch and skipped; the other branches cast and
            // call the target without a null check.
            case 0:
                Function0 function = (Function0) obj;
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                ConsumerAdapter consumerAdapter = (ConsumerAdapter) obj;
                consumerAdapter.accept(SaveAlertDialogOverlay.SaveAlertAction.Dismiss.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                ((Function1) obj).invoke(EditProductInfoScreen.Event.Close.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                ((GuidesSearchScreen.OnBackPressed) obj).getEventSink().invoke(GuidesSearchScreen.Event.Back.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                ((RegistryHeaderScreen.RegistryHeaderState) obj).eventSink.invoke(RegistryHeaderScreen.Event.OpenAddPhotoOverlay.instance);
                return Unit.INSTANCE;
            // Any kind above 4 falls through to this branch.
            default:
                ((StandardBrowserScreen.BrowserState) obj).eventSink.invoke(StandardBrowserScreen.ToolbarAction.Share.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
