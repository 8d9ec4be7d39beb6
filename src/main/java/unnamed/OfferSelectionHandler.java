/*
 * A Kotlin one-argument function whose behavior is picked by the mode given at construction, with
 * a state and an argument captured alongside it. Mode 0 inserts the captured LocalData through a
 * LocalDataDao_Impl using the StatementHandle it is invoked with, and returns that result. Every
 * other mode treats the input as an edit-buying-option effect, reopens the registry item through
 * RegistryOffersOverlayHandler.openItem and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.database.LocalDataDao_Impl;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.feature.registry.search.RegistrySearchPresenter;
import st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler;
import st.babyli.babylist.model.LocalData;
import st.babyli.babylist.model.registry.RegItem;
import st.babyli.babylist.model.registry.Registry;

public final class OfferSelectionHandler implements Function1 {
    public final int mode;
    public final Object state;
    public final Object argument;

    public OfferSelectionHandler(int i, Object obj, Object obj2) {
        this.mode = i;
        this.state = obj;
        this.argument = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        RegItem regItem;
        int i = this.mode;
        Object obj2 = this.argument;
        Object obj3 = this.state;
        switch (i) {
            case 0:
                return LocalDataDao_Impl.insertLocalData((LocalDataDao_Impl) obj3, (LocalData) obj2, (StatementHandle) obj);
            default:
                RegistrySearchPresenter registrySearchPresenter = (RegistrySearchPresenter) obj3;
                ActiveRegistryRepository registryRepository2 = registrySearchPresenter.registryRepo;
                ContextProvider contextProvider = (ContextProvider) obj2;
                EditBuyingOptionScreen.Effect effect = (EditBuyingOptionScreen.Effect) obj;
                effect.getClass();
                // The registry's current copy of the item, looked up by id, is preferred. The item
                // carried by the effect is used when no registry is loaded or the registry lacks
                // that id. The item is reopened at the saved buying option.
                if (effect instanceof EditBuyingOptionScreen.Effect.Saved) {
                    Registry registry2 = registryRepository2.getRegistry2();
                    EditBuyingOptionScreen.Effect.Saved saved = (EditBuyingOptionScreen.Effect.Saved) effect;
                    if (registry2 == null || (regItem = registry2.getItem(saved.item.getId())) == null) {
                        regItem = saved.item;
                    }
                    RegistryOffersOverlayHandler.openItem(registrySearchPresenter.bannerSubscriptions, regItem, contextProvider, null, saved.buyingOption.getId(), 4);
                } else if (effect instanceof EditBuyingOptionScreen.Effect.Deleted) {
                    // Same item lookup as for Saved. No buying option id is passed; instead a
                    // standard snackbar built from the effect's message is shown.
                    Registry registry3 = registryRepository2.getRegistry2();
                    EditBuyingOptionScreen.Effect.Deleted deleted = (EditBuyingOptionScreen.Effect.Deleted) effect;
                    if (registry3 == null || (regItem = registry3.getItem(deleted.item.getId())) == null) {
                        regItem = deleted.item;
                    }
                    String str = deleted.message;
                    // Null-checks the message before it is styled.
                    str.getClass();
                    RegistryOffersOverlayHandler.openItem(registrySearchPresenter.bannerSubscriptions, regItem, contextProvider, new AppSnackbarVisuals(StyledTextBuilder.buildStyledText(str, null, null), SnackbarStyle.STANDARD, null, null, null, 252), null, 24);
                } else if (effect instanceof EditBuyingOptionScreen.Effect.Dismiss) {
                    // Dismiss reopens the effect's own item directly, with no registry lookup, at
                    // the dismissed buying option.
                    RegistryOffersOverlayHandler registryOffersOverlayHandler = registrySearchPresenter.bannerSubscriptions;
                    EditBuyingOptionScreen.Effect.Dismiss dismiss = (EditBuyingOptionScreen.Effect.Dismiss) effect;
                    RegistryOffersOverlayHandler.openItem(registryOffersOverlayHandler, dismiss.item, contextProvider, null, dismiss.buyingOption.getId(), 12);
                } else {
                    // Any other effect type goes to Unreachable.fail; the null return follows that
                    // call.
                    Unreachable.fail();
                    return null;
                }
                return Unit.INSTANCE;
        }
    }
}
