/*
 * One Function1 whose behavior is chosen by the tag; the two stored objects mean different things
 * for each tag. Tag 0 reacts to a delete state, and tag 1 draws a ring in a draw scope. Any other
 * tag, including the 2 set by the two-argument constructor, launches a share-state update with a
 * boolean.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.invitereview.ShowErrorSnackbar;
import st.babyli.babylist.feature.registry.share.ShareRegistryPresenter;
import androidx.compose.ui.graphics.Color;

public final class TaggedLambda implements Function1 {
    public final int $tag;
    public final Object $val$launcher;
    public final Object $val$scope;

    @Override
    public final Object invoke(Object it) {
        Unit unit = null;
        switch (this.$tag) {
            case 0: {
                HostInviteReviewResultHandler hostInviteReviewResultHandler = (HostInviteReviewResultHandler) this.$val$launcher;
                ContextProvider contextProvider = (ContextProvider) this.$val$scope;
                HostInviteReviewScreen.DeleteState dState = (HostInviteReviewScreen.DeleteState) it;
                // Only the Deleted state is handled: it launches ShowErrorSnackbar in the stored
                // scope, while any other state is passed to Unreachable.throwUnreachable.
                if (dState.equals(HostInviteReviewScreen.DeleteState.Deleted.INSTANCE)) {
                    CoroutineBuilders.startCoroutineDefault(contextProvider, null, null, new ShowErrorSnackbar(hostInviteReviewResultHandler, null), 3);
                    unit = Unit.INSTANCE;
                } else {
                    Unreachable.throwUnreachable();
                }
                return unit;
            }
            case 1: {
                State colorState = (State) this.$val$launcher;
                State widthState = (State) this.$val$scope;
                DrawScope onDrawWithContent = (DrawScope) it;
                // The stroke is a fixed 2 converted to pixels.
                float strokeWidthPx = onDrawWithContent.toPx(2.0f);
                long color = ((Color) colorState.getValue()).value;
                // radius of the ring, drawn inside the stroke
                float radius = onDrawWithContent.toPx(RingDimens.diameter / 2.0f);
                // Shrinking the radius by half the stroke keeps the stroke's outer edge at the
                // intended radius; a 4 px stroke, for example, pulls the circle in by 2 px.
                float halfStroke = strokeWidthPx / 2.0f;
                DrawScope.drawCircle(onDrawWithContent, color, radius - halfStroke, 0L, new StrokeStyle(strokeWidthPx, 0.0f, 0, 0, null, 30), 0, 108);
                // The second circle, drawn with the default blend mode, appears only for a
                // positive width; its radius is that width in pixels minus the same half stroke.
                if (Dp.compare(((Dp) widthState.getValue()).value, 0.0f) > 0) {
                    DrawScope.drawCircle(onDrawWithContent, ((Color) colorState.getValue()).value, onDrawWithContent.toPx(((Dp) widthState.getValue()).value) - halfStroke, 0L, BlendModeHolder.defaultBlendMode, 0, 108);
                }
                return Unit.INSTANCE;
            }
            default: {
                ContextProvider contextProvider2 = (ContextProvider) this.$val$scope;
                ShareRegistryPresenter shareRegistryPresenter = (ShareRegistryPresenter) this.$val$launcher;
                boolean booleanValue = (Boolean) it;
                CoroutineBuilders.startCoroutineDefault(contextProvider2, null, null, new UpdateShareState(booleanValue, shareRegistryPresenter, null), 3);
                return Unit.INSTANCE;
            }
        }
    }

    public TaggedLambda(int i, Object obj, Object obj2) {
        this.$tag = i;
        this.$val$launcher = obj;
        this.$val$scope = obj2;
    }

    /**
     * Sets tag 2, which falls to the default branch, storing the presenter as launcher and the
     * scope as scope.
     */
    public TaggedLambda(ContextProvider scope, ShareRegistryPresenter presenter) {
        this.$tag = 2;
        this.$val$scope = scope;
        this.$val$launcher = presenter;
    }
}
