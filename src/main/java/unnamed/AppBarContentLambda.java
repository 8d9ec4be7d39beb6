/*
 * A single Function3 class that serves as two composable lambdas, chosen by kind. Kind 0 draws an
 * avatar image from a URL string payload; any other kind draws a clickable plus icon bound to a
 * ReviewGuestInviteState payload. Both branches use the same Compose pattern: test the changed
 * bits, trace when tracing is on, and skip the group when the composer says the body need not run.
 * The first argument is a scope object that is only null-checked.
 */
package unnamed;

import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import st.babyli.babylist.feature.appbar.AppBarUi;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteScreen;

public final class AppBarContentLambda implements Function3 {
    /**
     * Selects the branch in invoke: 0 draws the avatar, and every other value draws the plus icon.
     */
    public final int kind;
    public final Object payload;

    public AppBarContentLambda(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        Object payload = this.payload;
        switch (kind) {
            case 0: {
                String avatarUrl = (String) payload;
                ku1 scope = (ku1) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                // The first argument is false only when changed & 17 equals 16. For example,
                // changed = 16 gives false, while changed = 17 or 0 gives true. Bit 0 is passed as
                // the second argument.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1179892333, changed, -1, "st.babyli.babylist.feature.appbar.AvatarIcon.<anonymous> (AppBarUi.kt:188)");
                    }
                    ImageConfig.ImageResourceId placeholder = new ImageConfig.ImageResourceId(R.drawable.app_bar_content_lambda);
                    Modifier sizedModifier = rlf.m(Modifier.Companion, 32.0f);
                    q7a gradientBrush = AppBarUi.GradientBrush;
                    cje circleShape = dje.a;
                    // The avatar modifier is built from the inside out: size 32, then ir1.b with
                    // width 1.0, the gradient brush and the circle shape, then yt3.f with 4.0,
                    // then m33.b clipping with the same circle shape.
                    z08.a(avatarUrl, null, m33.b(yt3.f(ir1.b(1.0f, gradientBrush, sizedModifier, circleShape), 4.0f), circleShape), null, v64.a.a, 0.0f, null,
                            placeholder, composer, 24624, 1896);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ReviewGuestInviteScreen.ReviewGuestInviteState reviewGuestInviteState = (ReviewGuestInviteScreen.ReviewGuestInviteState) payload;
                pje scope = (pje) obj;
                Composer composer = (Composer) obj2;
                int changed = (Integer) obj3;
                scope.getClass();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-245655622, changed, -1, "st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteUi.<anonymous> (ReviewGuestInviteUi.kt:65)");
                    }
                    // yt3.j gets 4.0 in its third position and zero in the others. The result is
                    // then sized to 40 and passed to m33.b with dje.a before the click handler is
                    // added.
                    Modifier clippedModifier = m33.b(rlf.m(yt3.j(Modifier.Companion, 0.0f, 0.0f, 4.0f, 0.0f, 11), 40.0f), dje.a);
                    // The click lambda is kept in the composition and rebuilt only when the state
                    // instance changes or nothing has been stored yet. Recompositions with the
                    // same state therefore reuse one ScreenActionThunk.
                    boolean stateChanged = composer.changedInstance(reviewGuestInviteState);
                    Object onClick = composer.rememberedValue();
                    if (stateChanged || onClick == Composer.Companion.getEmpty()) {
                        onClick = new ScreenActionThunk(reviewGuestInviteState, 4);
                        composer.updateRememberedValue(onClick);
                    }
                    Modifier clickableModifier = yt3.f(l9b.d(clippedModifier, 0.0f, null, null, 0L, null, (Function0) onClick, composer, 0, 127), 8.0f);
                    long tint = f48.f.a;
                    String contentDescription = kp9.f(R.string.app_bar_content_lambda_content_description, 0, composer);
                    BLIcons.instance.Plus(clickableModifier, tint, contentDescription, composer, 0, 0);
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
