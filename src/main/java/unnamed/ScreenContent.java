package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.gifttracker.GiftTrackerSearchSortUiKt;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsUiKt;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen;
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContent implements Function3 {
    public final int kind;
    public final CircuitUiState state;

    public ScreenContent(CircuitUiState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        boolean active = true;
        CircuitUiState uiState = this.state;
        switch (kind) {
            case 0: {
                GiftTrackerScreen.State.Loading giftState = (GiftTrackerScreen.State.Loading) uiState;
                ValueProvider valueProvider = (ValueProvider) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                valueProvider.getClass();
                if (composer.shouldExecute((changed & 17) == 16 ? false : active, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-381540239, changed, -1, "st.babyli.babylist.feature.gifttracker.GiftTrackerLoadingUi.<anonymous>.<anonymous>.<anonymous> (GiftTrackerLoadingUi.kt:38)");
                    }
                    GiftTrackerSearchSortUiKt.searchSortUi(giftState.searchSort, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                InviteContactsScreen.State contactsState = (InviteContactsScreen.State) uiState;
                ValueProvider valueProvider = (ValueProvider) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                valueProvider.getClass();
                if (composer.shouldExecute((changed & 17) == 16 ? false : active, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1544852964, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.ContactsList.<anonymous>.<anonymous>.<anonymous> (InviteContactsUi.kt:168)");
                    }
                    InviteContactsUiKt.NoResultsState(contactsState.searchQuery, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                RegistryChecklistLandingScreen.State checklistState = (RegistryChecklistLandingScreen.State) uiState;
                Modifier modifier = (Modifier) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                modifier.getClass();
                if ((changed & 6) == 0) {
                    changed |= composer.changedInstance(modifier) ? 4 : 2;
                }
                if (composer.shouldExecute((changed & 19) == 18 ? false : active, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(774306916, changed, -1, "st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingUi.Content.<anonymous> (RegistryChecklistLandingUi.kt:88)");
                    }
                    boolean stateChanged = composer.changedInstance(checklistState);
                    Object rememberedValue = composer.rememberedValue();
                    if (stateChanged || rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new ScreenEventHandler10(checklistState, 6);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    RegistryChecklistLandingUiKt.DownloadChecklistButton(modifier, (Function0) rememberedValue, composer, changed & 14, 0);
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
