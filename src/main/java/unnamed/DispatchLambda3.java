/*
 * Restart lambda shared by three composables, chosen by dispatchCase. Case 0 redraws a back icon
 * with a modifier, and case 1 redraws the health validator content from its UI state. Any other
 * value re-runs the organize items presenter's copy to list navigator with a context provider.
 * first and second are cast to the types the chosen case expects, and changed is forwarded as the
 * caller's flags.
 */
package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.basicoverlay.BackIcon;
import st.babyli.babylist.feature.healthValidator.HealthValidatorScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorUiKt;
import st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter;

public final class DispatchLambda3 implements Function2 {
    /**
     * 0, 1, or any other value for the default branch.
     */
    public final int dispatchCase;
    public final Object first;
    public final Object second;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int dispatchCase = this.dispatchCase;
        int changed = this.changed;
        Object second = this.second;
        Object first = this.first;
        switch (dispatchCase) {
            case 0: {
                Modifier modifier = (Modifier) first;
                BackIcon backIcon = (BackIcon) second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                // Unlike the other cases, the flags argument is updateChangedFlags(1) alone, and
                // changed goes in the last position.
                BackIcon.Companion.Content(modifier, backIcon, composer, RecomposeScopeImplKt.updateChangedFlags(1), changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) first;
                HealthValidatorScreen.HealthValidatorUiState state = (HealthValidatorScreen.HealthValidatorUiState) second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).intValue();
                // OR-ing 1 into changed marks the restarted call as forced, so it recomposes
                // rather than skips.
                HealthValidatorUiKt.HealthValidatorContent(modifier, state, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
            default: {
                OrganizeItemsPresenter presenter = (OrganizeItemsPresenter) first;
                ContextProvider contextProvider = (ContextProvider) second;
                Composer composer = (Composer) composerArg;
                ((Integer) flagsArg).getClass();
                presenter.rememberCopyToListNavigator(contextProvider, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Always selects case 0, the back icon body; the flags parameter is not stored.
     */
    public DispatchLambda3(Modifier modifier, BackIcon backIcon, int flags, int changed) {
        this.dispatchCase = 0;
        this.first = modifier;
        this.second = backIcon;
        this.changed = changed;
    }

    /**
     * Selects its body from dispatchCase; values other than 0 and 1 fall through to the presenter
     * branch, so first must then be an OrganizeItemsPresenter.
     */
    public DispatchLambda3(Object first, int changed, int dispatchCase, Object second) {
        this.dispatchCase = dispatchCase;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
