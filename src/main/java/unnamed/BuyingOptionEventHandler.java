/*
 * Handles each event from the add-buying-option screen by reading and writing the Compose states
 * it was built with. Back pops the navigator with a Dismissed result. Save validates the link and
 * price and may launch a save coroutine. Price and link updates rewrite their fields, and Delete
 * may launch a coroutine for the existing link. The two invalid flags are written only here.
 * loadingState is only handed on to the coroutines. An event of any other type reaches
 * Unreachable.fail.
 */
package unnamed;

import java.net.URI;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import timber.log.Timber;

import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenter;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.SaveOfferCoroutine;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.SubmitLoadingCoroutine;
import st.babyli.babylist.model.registry.SecondaryLink;

public final class BuyingOptionEventHandler implements Function1<AddBuyingOptionScreen.AddBuyingOptionEvent, Unit> {
    /**
     * Holds the product link as a String; Save reads it and ProductLinkUpdated replaces it.
     */
    public final MutableState productLinkState;
    /**
     * Holds a TextFieldValue whose text is the price; PriceUpdated replaces it with the cursor
     * placed at the end.
     */
    public final MutableState priceFieldState;
    public final MutableState loadingState;
    /**
     * Set true when the last Save found the link blank or rejected by URI.create.
     */
    public final MutableState invalidProductLink;
    /**
     * Set true by Save or PriceUpdated when the price text is empty or rejected by the validator,
     * and also by PriceUpdated when the text could not be formatted.
     */
    public final MutableState invalidPrice;
    public final AddBuyingOptionPresenter presenter;
    public final CoroutineScope coroutineScope;

    /**
     * The five states are stored in order as link, price field, loading, invalid link and invalid
     * price. Because all share one type, callers must pass them in exactly that order.
     */
    public BuyingOptionEventHandler(AddBuyingOptionPresenter addBuyingOptionPresenter, CoroutineScope coroutineScope, MutableState observableState2, MutableState observableState22, MutableState observableState23, MutableState observableState24, MutableState observableState25) {
        this.presenter = addBuyingOptionPresenter;
        this.coroutineScope = coroutineScope;
        this.productLinkState = observableState2;
        this.priceFieldState = observableState22;
        this.loadingState = observableState23;
        this.invalidProductLink = observableState24;
        this.invalidPrice = observableState25;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(AddBuyingOptionScreen.AddBuyingOptionEvent event) {
        AddBuyingOptionPresenter addBuyingOptionPresenter = this.presenter;
        StringFormatter priceValidator = addBuyingOptionPresenter.getPriceFormatter();
        AddBuyingOptionScreen screen = addBuyingOptionPresenter.getScreen();
        // Throws NullPointerException on a null event before any branch runs.
        event.getClass();
        if (event.equals(AddBuyingOptionScreen.AddBuyingOptionEvent.BackPressed.INSTANCE)) {
            addBuyingOptionPresenter.getNavigator().pop(new AddBuyingOptionScreen.AddBuyingOptionResult.Dismissed(screen.getRegItem()));
        } else {
            boolean isSave = event.equals(AddBuyingOptionScreen.AddBuyingOptionEvent.Save.INSTANCE);
            CoroutineScope coroutineScope = this.coroutineScope;
            MutableState productLinkState = this.productLinkState;
            MutableState priceFieldState = this.priceFieldState;
            MutableState loadingState = this.loadingState;
            MutableState invalidPrice = this.invalidPrice;
            boolean z = false;
            if (isSave) {
                String productUrlValue = (String) productLinkState.getValue();
                boolean zIsValid;
                // A blank link is invalid without parsing. Otherwise only an
                // IllegalArgumentException from URI.create marks it invalid, and that exception is
                // logged. Relative text such as "abc" parses, so any non-blank string of legal URI
                // characters passes.
                if (!StringsKt.isBlank(productUrlValue)) {
                    try {
                        URI.create(productUrlValue);
                        zIsValid = true;
                    } catch (IllegalArgumentException e) {
                        Timber.e(e);
                        zIsValid = false;
                    }
                } else {
                    zIsValid = false;
                }
                String priceText = ((androidx.compose.ui.text.input.TextFieldValue) priceFieldState.getValue()).getText();
                // The price is valid only when it is non-empty and accepted by the validator; for
                // "" the flag stays false and invalidPrice becomes true.
                if (priceText.length() > 0 && priceValidator.isValid(priceText)) {
                    z = true;
                }
                // The save runs only when both checks pass, but the flags below are written either
                // way, so a passing Save also clears earlier error flags.
                if (zIsValid && z) {
                    BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveOfferCoroutine(addBuyingOptionPresenter, loadingState, productLinkState, priceFieldState));
                }
                this.invalidProductLink.setValue(Boolean.valueOf(!zIsValid));
                invalidPrice.setValue(Boolean.valueOf(!z));
            } else if (event instanceof AddBuyingOptionScreen.AddBuyingOptionEvent.PriceUpdated) {
                String raw = ((AddBuyingOptionScreen.AddBuyingOptionEvent.PriceUpdated) event).getPrice().getText();
                String text = raw;
                // Validity is judged on the raw text, before formatting.
                boolean z2 = raw.length() > 0 && priceValidator.isValid(raw);
                // When formatting returns null, the raw text is kept and the price is marked
                // invalid even if it validated.
                String strA = priceValidator.formatPrice(text);
                if (strA != null) {
                    text = strA;
                }
                int length = text.length();
                // Selection start and end both equal the length, which puts the cursor after the
                // last character; for "12.5" both are 4.
                priceFieldState.setValue(TextFieldValues.textFieldValue(text, length, length));
                invalidPrice.setValue(Boolean.valueOf(!z2 || strA == null));
            } else if (event instanceof AddBuyingOptionScreen.AddBuyingOptionEvent.ProductLinkUpdated) {
                productLinkState.setValue(((AddBuyingOptionScreen.AddBuyingOptionEvent.ProductLinkUpdated) event).getProductLink());
            } else {
                if (!(event instanceof AddBuyingOptionScreen.AddBuyingOptionEvent.Delete)) {
                    // Reached only by an event of a type outside the four handled; returns null
                    // instead of Unit.
                    Unreachable.INSTANCE.fail();
                    return null;
                }
                SecondaryLink existingSecondaryLink = screen.getSecondaryLink();
                // Delete does nothing unless the screen has an existing link that has an id; the
                // item's links are then saved without that link's URL.
                if (existingSecondaryLink != null) {
                    String id = existingSecondaryLink.getId();
                    // A link with an id but a null URL also leaves Delete doing nothing; the URL,
                    // not the id, is what the coroutine receives.
                    if (id != null && existingSecondaryLink.getUrl() != null) {
                        BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitLoadingCoroutine(addBuyingOptionPresenter, existingSecondaryLink.getUrl(), loadingState));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }
}
