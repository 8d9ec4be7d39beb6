/*
 * Recomposition callback shared by three screens, with kind choosing which UI function to call
 * again. Kind 0 calls the gift tracker UI, kind 1 the invite guests UI, and any other kind the
 * photo gallery UI. Each branch casts the stored UI state to that screen's type, null-checks the
 * Integer argument, sets bit 0 of the captured mask through updateChangedFlags and passes the
 * stored modifier along. The photo gallery call takes the modifier first and the state second, the
 * reverse of the other two.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.GiftTrackerScreen;
import st.babyli.babylist.feature.gifttracker.GiftTrackerUiKt;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsUiKt;
import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen;
import st.babyli.babylist.feature.photogallery.PhotoGalleryUiKt;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenContentLambda22 implements Function2 {
    public final int kind;
    public final CircuitUiState screenState;
    /**
     * Despite its name, this field holds the Modifier; the UI state is kept in screenState.
     */
    public final Modifier state;
    public final int changed;

    /**
     * Fixes kind at 2 and accepts only a photo gallery state, so objects built here always take
     * the default branch.
     */
    public ScreenContentLambda22(Modifier state, PhotoGalleryScreen.PhotoGalleryUiState photoGalleryUiState, int changed) {
        this.kind = 2;
        this.state = state;
        this.screenState = photoGalleryUiState;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                // A state of the wrong type throws ClassCastException here, because the general
                // constructor does not check that uiState matches kind.
                GiftTrackerScreen.State giftTrackerState = (GiftTrackerScreen.State) this.screenState;
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int packBits = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                GiftTrackerUiKt.GiftTrackerUi(giftTrackerState, this.state, composer, packBits);
                return Unit.INSTANCE;
            case 1:
                InviteGuestsScreen.State state = (InviteGuestsScreen.State) this.screenState;
                Composer composer2 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int packBits2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                InviteGuestsUiKt.InviteGuestsUi(state, this.state, composer2, packBits2);
                return Unit.INSTANCE;
            default:
                PhotoGalleryScreen.PhotoGalleryUiState photoGalleryUiState = (PhotoGalleryScreen.PhotoGalleryUiState) this.screenState;
                Composer composer3 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int packBits3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                PhotoGalleryUiKt.PhotoGalleryUi(this.state, photoGalleryUiState, composer3, packBits3);
                return Unit.INSTANCE;
        }
    }

    /**
     * The caller must pair kind with a matching state: 0 needs a gift tracker state, 1 an invite
     * guests state, and any other value a photo gallery state.
     */
    public ScreenContentLambda22(int changed, int kind, CircuitUiState uiState, Modifier modifier) {
        this.kind = kind;
        this.screenState = uiState;
        this.state = modifier;
        this.changed = changed;
    }
}
