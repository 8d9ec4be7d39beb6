/*
 * Holds two composable bodies, chosen by classId. With 0 it draws a padded compact secondary text
 * button on a secondary background, and its click runs the captured Function1 through a remembered
 * NavigationAction2. Any other id draws the add-event button for the captured legacy
 * shower-collection state. Both branches skip their group when the flag test fails, and wrap
 * drawing in trace markers when tracing is on.
 */
package unnamed;

import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.menu.child.shower.collection.LegacyShowerCollectionUiKt;
import st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionScreen;

/**
 * action is cast to the type a branch needs only inside that branch, so a mismatched classId and
 * action pair fails only when invoked.
 */
public final class SectionLambda implements Function3 {
    public final int classId;
    public final Object action;

    /**
     * Arguments come in the order (action, classId), the reverse of the field order.
     */
    public SectionLambda(Object obj, int i) {
        this.classId = i;
        this.action = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int classId = this.classId;
        // z is never reassigned, so each shouldExecute condition reduces to (intValue & 0x11) !=
        // 16.
        boolean z = true;
        Object obj4 = this.action;
        switch (classId) {
            case 0: {
                // For classId 0, action must be a Function1; it is wrapped here, not called.
                Function1 function1 = (Function1) obj4;
                LazyListScope lazyListScope = (LazyListScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                // getClass() acts as a null check; a null scope throws NullPointerException.
                lazyListScope.getClass();
                // 0x11 is 17: intValue 16 or 48 goes to composer.skipToGroupEnd(), while 17 or 0 draws the
                // button.
                if (composer.shouldExecute((intValue & 0x11) == 16 ? false : z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(658478809, intValue, -1, "st.babyli.babylist.feature.home.homeGuidesSection.<anonymous> (HomeItemsUi.kt:278)");
                    }
                    long color = AppColors.Background.secondary;
                    BrushColor.Default shape = BrushColor.DEFAULT;
                    // The background is applied before the padding, so the padding lies inside the
                    // colored area.
                    Modifier f = PaddingModifiers.paddingSides(BackgroundModifiers.background(Modifier.Companion, color, shape), 0.0f, 4.0f, 0.0f, 16.0f, 5);
                    String text = StringResources_androidKt.stringResource(R.string.view_all_section_lambda_label, composer, 0);
                    ButtonSize.Compact size = ButtonSize.Compact.INSTANCE;
                    ButtonTone.Secondary tone = ButtonTone.Secondary.INSTANCE;
                    // NavigationAction2 wrapping function1 is built and stored only when changed
                    // is true or the stored value is Empty; otherwise the stored action is reused.
                    boolean changed = composer.changedInstance(function1);
                    Object y = composer.rememberedValue();
                    if (changed || y == Composer.Companion.getEmpty()) {
                        // The wrapper receives the tag 2 along with function1, and it is what the
                        // button runs when pressed.
                        y = new NavigationAction2(2, function1);
                        composer.updateRememberedValue(y);
                    }
                    // Compact secondary text button showing the view-all label, with the padded
                    // background modifier.
                    BLButtonKt.BLTextButton(text, size, tone, (Function0) y, f, false, null, null, null, composer, 432, 480);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Any classId other than 0 lands here, and action must then be the legacy loaded
                // state, or the cast throws ClassCastException.
                ShowerCollectionScreen.ShowerCollectionState.LoadedState.LegacyState legacyState = (ShowerCollectionScreen.ShowerCollectionState.LoadedState.LegacyState) obj4;
                ValueProvider valueProvider = (ValueProvider) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                valueProvider.getClass();
                // Same bit test as the first case: only a result of 16 goes to composer.skipToGroupEnd().
                if (composer.shouldExecute((intValue & 0x11) == 16 ? false : z, intValue & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1433158020, intValue, -1, "st.babyli.babylist.feature.menu.child.shower.collection.LegacyShowersList.<anonymous>.<anonymous>.<anonymous> (LegacyShowerCollectionUi.kt:91)");
                    }
                    // No remember step is needed in this branch, because no callback is built
                    // here; the state is passed straight through.
                    LegacyShowerCollectionUiKt.addEventButton(legacyState, composer, 0);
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
