package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KType;

import st.babyli.babylist.utility.AvoHelper;
import st.babyli.babylist.utility.EventTracker;

public final class UtilityLambda implements Function0 {
    public final int $id;
    public final Object captured;

    public UtilityLambda(EventTracker eventTracker) {
        this.$id = 0;
        AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
        this.captured = eventTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.$id) {
            case 0: {
                EventTracker eventTracker = (EventTracker) this.captured;
                AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PDP;
                AnalyticsEvents analytics = eventTracker.analytics;
                AvoHelper avoHelper = eventTracker.avoHelper;
                analytics.trackProductDetailsViewed(avoHelper.context.currentScreen(), avoHelper.registryId(), avoHelper.userId(), avoHelper.platform());
                return Unit.INSTANCE;
            }
            case 1: {
                HomeHeaderState captured = (HomeHeaderState) this.captured;
                captured.eventSink.invoke(HomeUiAction.OpenResumeOnboarding.INSTANCE);
                return Unit.INSTANCE;
            }
            case 2:
                return ((KType) ((List) this.captured).get(0)).a();
            case 3: {
                TextFieldSelectionNode changer = (TextFieldSelectionNode) this.captured;
                if (!changer.hasFocus()) {
                    TextInputState bounceBack = changer.inputState;
                    if (bounceBack.isEditable) {
                        bounceBack.inputSession.sendAction(7);
                    }
                }
                changer.selectionState.setHandleState(SelectionHandleState.Selection);
                return Boolean.TRUE;
            }
            default: {
                Object result = ChannelResult.unwrapValue(((BufferedChannel) this.captured).tryReceive());
                return (BoundsTracker.Bounds) result;
            }
        }
    }

    public UtilityLambda(Object captured, int id) {
        this.$id = id;
        this.captured = captured;
    }
}
