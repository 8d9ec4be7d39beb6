package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen;
import st.babyli.babylist.feature.pushnotifications.PushPromptPresenter;
import st.babyli.babylist.feature.pushnotifications.PushPromptScreen;
import st.babyli.babylist.utility.EventTracker;
import com.slack.circuit.runtime.CircuitUiState;

public final class ScreenActionLambda6 implements Function1 {
    public final int id;
    public final Object captureA;
    public final Object captureB;

    public ScreenActionLambda6(int id, Object captureA, Object captureB) {
        this.id = id;
        this.captureA = captureA;
        this.captureB = captureB;
    }

    @Override
    public final Object invoke(Object input) {
        int id = this.id;
        Object captureB = this.captureB;
        Object captureA = this.captureA;
        switch (id) {
            case 0: {
                ShapeOutline outline = (ShapeOutline) captureA;
                FillBrush brush = (FillBrush) captureB;
                DrawingScope scope = (DrawingScope) input;
                scope.drawContent();
                DrawingScopeKt.drawOutlineDefault(scope, outline, brush, 0.0F, null, null, 60);
                return Unit.INSTANCE;
            }
            case 1: {
                Function2 onChange = (Function2) captureA;
                GiftGiverBottomSheetScreen.UiState.Content content = (GiftGiverBottomSheetScreen.UiState.Content) captureB;
                String text = (String) input;
                text.getClass();
                onChange.invoke(content.id, text);
                return Unit.INSTANCE;
            }
            default: {
                PushPromptPresenter this$0 = (PushPromptPresenter) captureA;
                SharedPreferences preferences = this$0.preferences;
                PermissionRequester navigateToSystemPushDialogue = (PermissionRequester) captureB;
                PushPromptScreen.PushPromptEvent event = (PushPromptScreen.PushPromptEvent) input;
                event.getClass();
                Unit unit = null;

                if (event.equals(PushPromptScreen.PushPromptEvent.ShowSystemPushRequestDialog.instance)) {
                    HashCombine.putBoolean(preferences, "has_seen_push_prompt_on_feed", true);
                    EventTracker tracker = this$0.appUtility;
                    AnalyticsEvents.EventLocation location = AnalyticsEvents.EventLocation.PUSH_NOTIFICATION_OPTMINUSIN_MODAL;
                    tracker.getClass();
                    EventTracker.runTracking(new TrackEventAction(0, tracker, location));
                    navigateToSystemPushDialogue.request("android.permission.POST_NOTIFICATIONS");
                    unit = Unit.INSTANCE;
                } else if (event.equals(PushPromptScreen.PushPromptEvent.PushDeclined.instance)) {
                    HashCombine.putBoolean(preferences, "has_seen_push_prompt_on_feed", true);
                    this$0.navigator.pop(null);
                    unit = Unit.INSTANCE;
                } else {
                    Unreachable.fail();
                }

                return unit;
            }
        }
    }
}
