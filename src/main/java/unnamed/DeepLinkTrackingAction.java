package unnamed;

import android.os.Build;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import timber.log.Timber;

import st.babyli.babylist.model.user.UserV3;
import st.babyli.babylist.utility.EventTracker;

public final class DeepLinkTrackingAction implements Function0 {
    public final String uri;
    public final EventTracker eventTracker;
    public final Map queryParams;

    public DeepLinkTrackingAction(String str, EventTracker eventTracker, Map linkedHashMap) {
        this.uri = str;
        this.eventTracker = eventTracker;
        this.queryParams = linkedHashMap;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Timber.d("Updating Avo with query params from deep link uri: ".concat(this.uri));
        EventTracker eventTracker = this.eventTracker;
        AnalyticsEvents analyticsEvents = eventTracker.avo;
        String str = (String) this.queryParams.get("utm_campaign");
        String str2 = (String) this.queryParams.get("utm_medium");
        String str3 = (String) this.queryParams.get("utm_source");
        String str4 = (String) this.queryParams.get("");
        String str5 = (String) this.queryParams.get("utm_content");
        String str6 = (String) this.queryParams.get("utm_group");
        String str7 = (String) this.queryParams.get("");
        AnalyticsEvents.LibraryInfo libraryInfo = AnalyticsEvents.LibraryInfo.ANDROID;
        String osVersion = "Android " + Build.VERSION.RELEASE;
        AnalyticsEvents.DeviceType deviceType = eventTracker.getAppWrapper().getDeviceType();
        eventTracker.avoHelper.getClass();
        UserV3 user = eventTracker.getUserRepository().getUser();
        analyticsEvents.trackDeepLinkOpened(str, str2, str3, str5, str7, this.uri, osVersion, deviceType, str4, str6, user != null ? user.getBabylistAnonymousId() : null);
        TrackingParams trackingParams = eventTracker.getUtmParamsRepository();
        trackingParams.getClass();
        Map params = this.queryParams;
        trackingParams.setExtraParams(params);
        eventTracker.setLastDeepLinkUri(this.uri);
        return Unit.INSTANCE;
    }
}
