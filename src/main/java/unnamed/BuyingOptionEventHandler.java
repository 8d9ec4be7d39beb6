package unnamed;

import java.net.URI;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.SaveOfferCoroutine;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.SubmitLoadingCoroutine;
import st.babyli.babylist.model.registry.SecondaryLink;

/**
 * Handles events on the add-buying-option screen: back, save, field edits and delete.
 */
public final class BuyingOptionEventHandler implements Function1 {
    public final ObservableState2 productLinkState;
    public final ObservableState2 priceFieldState;
    public final ObservableState2 loadingState;
    public final ObservableState2 invalidProductLink;
    public final ObservableState2 invalidPrice;
    public final AddBuyingOptionPresenter presenter;
    public final ContextProvider coroutineScope;

    public BuyingOptionEventHandler(AddBuyingOptionPresenter addBuyingOptionPresenter, ContextProvider coroutineScope, ObservableState2 observableState2, ObservableState2 observableState22, ObservableState2 observableState23, ObservableState2 observableState24, ObservableState2 observableState25) {
        this.presenter = addBuyingOptionPresenter;
        this.coroutineScope = coroutineScope;
        this.productLinkState = observableState2;
        this.priceFieldState = observableState22;
        this.loadingState = observableState23;
        this.invalidProductLink = observableState24;
        this.invalidPrice = observableState25;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        AddBuyingOptionPresenter addBuyingOptionPresenter = this.presenter;
        StringFormatter2 priceValidator = addBuyingOptionPresenter.priceFormatter;
        AddBuyingOptionScreen screen = addBuyingOptionPresenter.screen;
        AddBuyingOptionScreen.Event event = (AddBuyingOptionScreen.Event) obj;
        event.getClass();
        if (event.equals(AddBuyingOptionScreen.Event.BackPressed.INSTANCE)) {
            addBuyingOptionPresenter.navigator.pop(new AddBuyingOptionScreen.Result.Dismissed(screen.regItem));
        } else {
            boolean isSave = event.equals(AddBuyingOptionScreen.Event.Save.INSTANCE);
            ContextProvider coroutineScope = this.coroutineScope;
            ObservableState2 productLinkState = this.productLinkState;
            ObservableState2 priceFieldState = this.priceFieldState;
            ObservableState2 loadingState = this.loadingState;
            ObservableState2 invalidPrice = this.invalidPrice;
            boolean z = false;
            if (isSave) {
                String productUrlValue = (String) productLinkState.getValue();
                boolean zIsValid;
                // A link counts as valid when it is not blank and URI.create accepts it. That also
                // accepts relative strings with no scheme.
                if (!StringsKt.isBlank(productUrlValue)) {
                    try {
                        URI.create(productUrlValue);
                        zIsValid = true;
                    } catch (IllegalArgumentException e) {
                        // A malformed link is reported and treated as invalid; the exception does
                        // not propagate.
                        Logger5.shared.report(e);
                        zIsValid = false;
                    }
                } else {
                    zIsValid = false;
                }
                String priceText = ((TextFieldParams) priceFieldState.getValue()).styledText.text;
                if (priceText.length() > 0 && priceValidator.isValid(priceText)) {
                    z = true;
                }
                // Saving starts only when both fields are valid.
                if (zIsValid && z) {
                    CoroutineBuilders.startCoroutine$default(coroutineScope, null, null, new SaveOfferCoroutine(addBuyingOptionPresenter, loadingState, productLinkState, priceFieldState, null), 3);
                }
                // Both error flags are updated on every save attempt, even when the save has
                // started, in which case both are false.
                this.invalidProductLink.setValue(Boolean.valueOf(!zIsValid));
                invalidPrice.setValue(Boolean.valueOf(!z));
            } else if (event instanceof AddBuyingOptionScreen.Event.PriceUpdated) {
                StyledText price = ((AddBuyingOptionScreen.Event.PriceUpdated) event).price.styledText;
                String raw = price.text;
                String text = price.text;
                // Validity is checked on the raw text, before formatting.
                boolean z2 = raw.length() > 0 && priceValidator.isValid(raw);
                String strA = StringFormatter2.format(text);
                // If formatting fails, the raw text is kept and the price is marked invalid.
                if (strA != null) {
                    text = strA;
                }
                int length = text.length();
                // The cursor is collapsed at the end of the text; a five-character price gives
                // range (5, 5).
                priceFieldState.setValue(new TextFieldParams(4, text, TextRanges.of(length, length)));
                invalidPrice.setValue(Boolean.valueOf(!z2 || strA == null));
            } else if (event instanceof AddBuyingOptionScreen.Event.ProductLinkUpdated) {
                productLinkState.setValue(((AddBuyingOptionScreen.Event.ProductLinkUpdated) event).productLink);
            } else {
                // Any event type not handled above is treated as impossible and ends in
                // Unreachable.fail().
                if (!(event instanceof AddBuyingOptionScreen.Event.Delete)) {
                    Unreachable.fail();
                    return null;
                }
                SecondaryLink existingSecondaryLink = screen.secondaryLink;
                // Delete does nothing unless the screen has an existing link that has an id.
                if (existingSecondaryLink != null) {
                    String id = existingSecondaryLink.getId();
                    if (id != null) {
                        CoroutineBuilders.startCoroutine$default(coroutineScope, null, null, new SubmitLoadingCoroutine(addBuyingOptionPresenter, id, loadingState, null), 3);
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
