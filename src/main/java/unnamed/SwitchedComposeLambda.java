/*
 * One Function2 class serving four composable bodies, picked by kind, each casting captured to its
 * own type. Kinds 0 and 1 recompose a notice initializer and a related-videos section with a fixed
 * changed mask. Kind 2 draws a recipient name row with a remembered settings action, and any other
 * kind draws a search top bar with four remembered callbacks. Kinds 2 and up honor the skip check
 * and trace markers, while 0 and 1 run on every invoke.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.browser.search.SearchBrowserScreen;
import st.babyli.babylist.feature.browser.search.SearchBrowserUiKt;
import st.babyli.babylist.feature.notices.NoticeClickedUseCase;
import st.babyli.babylist.feature.registry.details.RegistryDetailsScreen;
import st.babyli.babylist.feature.registry.details.RegistryDetailsUiKt;
import st.babyli.babylist.feature.shop.productdetails.ProductDetailsUiKt;
import kotlinx.collections.immutable.ImmutableList;

public final class SwitchedComposeLambda implements Function2 {

    public final int kind;

    /**
     * Cast per kind: NoticeClickedUseCase for 0, ImmutableList for 1, RegistryDetailsScreen.State
     * for 2, and SearchBrowserScreen.State for any other value.
     */
    public final Object captured;

    public SwitchedComposeLambda(int i, int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        final int i = this.kind;
        final Object captured = this.captured;
        switch (i) {
            // There is no skip check here, so the body runs on every invoke.
            case 0:
                final NoticeClickedUseCase noticeClickedUseCase = (NoticeClickedUseCase) captured;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is unboxed but ignored. A fixed RecomposeScopeImplKt.updateChangedFlags(1) is
                // passed instead.
                noticeClickedUseCase.Init(RecomposeScopeImplKt.updateChangedFlags(1), composer);
                return Unit.INSTANCE;
            case 1:
                // As in kind 0, the caller's changed mask is dropped and updateChangedFlags(1) is
                // passed instead.
                final ImmutableList categoryOptions = (ImmutableList) captured;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ProductDetailsUiKt.RelatedVideosSection(categoryOptions, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            case 2:
                final RegistryDetailsScreen.State registryState = (RegistryDetailsScreen.State) captured;
                Composer composer3 = (Composer) obj;
                final int changed = (Integer) obj2;
                // A changed mask whose low two bits equal 2 makes this a skip candidate, and
                // shouldExecute decides whether to run or skip to the group end; for example 2
                // passes false, while 0 or 3 pass true.
                if (composer3.shouldExecute((changed & 3) == 2 ? false : true, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-466703755, changed, -1, "st.babyli.babylist.feature.registry.details.Settings.<anonymous> (RegistryDetailsUi.kt:119)");
                    }
                    // Only recipientName is read directly; the rest of the state reaches the row
                    // through the remembered action.
                    String str = registryState.recipientName;
                    // The action is rebuilt only when M reports that registryState changed or the
                    // slot holds the Composer.Companion.getEmpty() sentinel. Otherwise the stored instance is
                    // reused across recompositions.
                    boolean changedState = composer3.changedInstance(registryState);
                    Object objY = composer3.rememberedValue();
                    if (changedState || objY == Composer.Companion.getEmpty()) {
                        objY = new RegistrySettingsAction(registryState);
                        composer3.updateRememberedValue(objY);
                    }
                    RegistryDetailsUiKt.RecipientNameRow(str, (Function0) objY, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The search body follows the same pattern as kind 2: a skip check, trace markers,
                // and remembered callbacks keyed on the same state instance.
                final SearchBrowserScreen.State state = (SearchBrowserScreen.State) captured;
                Composer composer4 = (Composer) obj;
                final int changed2 = (Integer) obj2;
                if (composer4.shouldExecute((changed2 & 3) == 2 ? false : true, changed2 & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1732555040, changed2, -1, "st.babyli.babylist.feature.browser.search.SearchBrowserUi.<anonymous> (SearchBrowserUi.kt:100)");
                    }
                    String str2 = state.query;
                    DropdownMenuState dropdownMenuState = state.menuState;
                    // Each of the four callbacks takes its own remembered slot in call order, and
                    // each is rebuilt when state changes or its slot holds the empty sentinel.
                    // Slots are matched by position, so adding, removing or reordering these
                    // blocks changes which slot each one reads.
                    boolean zM = composer4.changedInstance(state);
                    Object objY2 = composer4.rememberedValue();
                    if (zM || objY2 == Composer.Companion.getEmpty()) {
                        objY2 = new SwitchedAction(state, 3);
                        composer4.updateRememberedValue(objY2);
                    }
                    Function0 function0 = (Function0) objY2;
                    boolean zM2 = composer4.changedInstance(state);
                    Object objY3 = composer4.rememberedValue();
                    if (zM2 || objY3 == Composer.Companion.getEmpty()) {
                        objY3 = new SwitchedConsumer(state, 0);
                        composer4.updateRememberedValue(objY3);
                    }
                    Function1 function1 = (Function1) objY3;
                    boolean zM3 = composer4.changedInstance(state);
                    Object objY4 = composer4.rememberedValue();
                    if (zM3 || objY4 == Composer.Companion.getEmpty()) {
                        objY4 = new SwitchedCallback(state, 2);
                        composer4.updateRememberedValue(objY4);
                    }
                    Function0 function02 = (Function0) objY4;
                    boolean zM4 = composer4.changedInstance(state);
                    Object objY5 = composer4.rememberedValue();
                    if (zM4 || objY5 == Composer.Companion.getEmpty()) {
                        objY5 = new SwitchedHandler(state, 3);
                        composer4.updateRememberedValue(objY5);
                    }
                    // Arguments go in order: query, menu state, then the four remembered
                    // callbacks, with a changed mask of 0.
                    SearchBrowserUiKt.searchTopBar(str2, dropdownMenuState, function0, function1, function02, (Function0) objY5, composer4, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * This constructor stores a LambdaReceiver as captured, so the casts in invoke must match the
     * kind chosen together with it.
     */
    public SwitchedComposeLambda(LambdaReceiver receiver, int kind) {
        this.kind = kind;
        this.captured = receiver;
    }
}
