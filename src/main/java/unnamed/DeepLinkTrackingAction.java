package unnamed;

import android.os.Build;

import java.util.LinkedHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import st.babyli.babylist.model.user.UserV3;
import st.babyli.babylist.utility.EventTracker;

public final class DeepLinkTrackingAction implements Function0 {
    public final String uri;
    public final EventTracker eventTracker;
    public final LinkedHashMap queryParams;

    public DeepLinkTrackingAction(String str, EventTracker eventTracker, LinkedHashMap linkedHashMap) {
        this.uri = str;
        this.eventTracker = eventTracker;
        this.queryParams = linkedHashMap;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Logger5.Forest forest = Logger5.forest;
        forest.debug("Updating Avo with query params from deep link uri: ".concat(this.uri));
        EventTracker eventTracker = this.eventTracker;
        AnalyticsEvents analyticsEvents = eventTracker.analyticsEvents;
        String str = (String) this.queryParams.get("utm_campaign");
        String str2 = (String) this.queryParams.get("utm_medium");
        String str3 = (String) this.queryParams.get("utm_source");
        String str4 = (String) this.queryParams.get("");
        String str5 = (String) this.queryParams.get("utm_content");
        String str6 = (String) this.queryParams.get("utm_group");
        String str7 = (String) this.queryParams.get("");
        AnalyticsEvents.LibraryInfo libraryInfo = AnalyticsEvents.LibraryInfo.ANDROID;
        String osVersion = StringHelper.concat("Android ", Build.VERSION.RELEASE);
        AnalyticsEvents.DeviceType deviceType = eventTracker.deviceInfo.getDeviceType();
        eventTracker.avoHelper.getClass();
        UserV3 user = eventTracker.userManager.getCurrentUser();
        analyticsEvents.trackDeepLinkOpened(str, str2, str3, str5, str7, this.uri, osVersion, deviceType, str4, str6, user != null ? user.getBabylistAnonymousId() : null);
        TrackingParams trackingParams = eventTracker.trackingParams;
        trackingParams.getClass();
        LinkedHashMap params = this.queryParams;
        trackingParams.params = params;
        eventTracker.lastDeepLinkUri = this.uri;
        return Unit.INSTANCE;
    }
}
