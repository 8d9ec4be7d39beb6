/*
 * Provides three composable content lambdas behind one Function3, chosen by a case index: a text
 * button, a product thumbnail for a registry item, and a pair of shoe-size actions. Each case
 * takes the Composer and changed mask from the second and third arguments. It skips its group when
 * shouldExecute says nothing needs drawing, and brackets its body with trace start and end calls.
 * Click callbacks are kept in the composition's remembered slots and rebuilt only when the
 * captured state instance changes, so later recompositions reuse the same object.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersScreen;
import st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeScreen;
import st.babyli.babylist.model.registry.RegItem;

public final class ActionFunction3 implements Function3 {
    public final int caseIndex;
    public final Object target;

    public ActionFunction3(Object object, int n) {
        this.caseIndex = n;
        this.target = object;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int n = this.caseIndex;
        // Sentinel that rememberedValue returns for a slot never written; comparing with it
        // detects the first composition.
        ComposerEmpty composerEmpty = Composer.Companion.getEmpty();
        Object object2 = this.target;
        switch (n) {
            case 0: {
                InsertCardsOrdersScreen.State state = (InsertCardsOrdersScreen.State) object2;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                // The first argument is false only when the masked bits equal 16. For example
                // changed = 16 gives 16 & 0x11 = 16, so false with force bit 0, while changed = 17
                // gives 17, so true. When shouldExecute returns false the else branch skips the
                // group.
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    // Start and end tracing are each guarded by isTraceInProgress so they are
                    // emitted as a pair around the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1104099615, changed, -1, "st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersContent.<anonymous>.<anonymous>.<anonymous> (InsertCardsOrdersUi.kt:99)");
                    }
                    String text = StringResources_androidKt.stringResource(R.string.action_function3_text, composer, 0);
                    ButtonSize.Preset size = ButtonSize.Preset.INSTANCE;
                    ButtonStyle.Preset style = ButtonStyle.Preset.INSTANCE;
                    // The click lambda lives in the next remembered slot. It is recreated only
                    // when state changed or the slot is still empty, and is stored back so
                    // unchanged recompositions pass the same instance to the button.
                    boolean stateChanged = composer.changed(state);
                    Object onClick = composer.rememberedValue();
                    if (stateChanged || onClick == composerEmpty) {
                        onClick = new StateAction(state, 4);
                        composer.updateRememberedValue(onClick);
                    }
                    AppButtons.textButton(text, size, style, (Function0) onClick, null, false, null, null, null, composer, 432, 496);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping leaves this group's previously emitted content in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                RegItem item = (RegItem) object2;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2071040770, changed, -1, "st.babyli.babylist.feature.registry.getItemAddedToCartSnackbarVisuals.<anonymous> (RegItemResultSnackbarUseCase.kt:112)");
                    }
                    // The image comes from RegItemImages.imageOf for the captured item; there is
                    // no callback, so nothing is remembered here.
                    ProductThumbnail.render(RegItemImages.imageOf(item), null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ShoeSizeScreen.State state = (ShoeSizeScreen.State) object2;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(706134610, changed, -1, "st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShoeSizeUi.kt:57)");
                    }
                    // Each rememberedValue call reads the next slot in order, so the two callbacks
                    // are cached in separate slots and each is rebuilt when state changes.
                    boolean stateChanged = composer.changed(state);
                    Object first = composer.rememberedValue();
                    if (stateChanged || first == composerEmpty) {
                        first = new StateAction(state, 6);
                        composer.updateRememberedValue(first);
                    }
                    Function0 firstAction = (Function0) first;
                    boolean stateChanged2 = composer.changed(state);
                    Object second = composer.rememberedValue();
                    if (stateChanged2 || second == composerEmpty) {
                        second = new StateCallback(state, 2);
                        composer.updateRememberedValue(second);
                    }
                    ShoeSizeActions.content(firstAction, (Function0) second, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
