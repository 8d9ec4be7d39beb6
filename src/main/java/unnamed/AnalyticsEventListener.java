package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

public final class AnalyticsEventListener implements EventLogger {
   public final PersistTarget target;

   public AnalyticsEventListener(PersistTarget target) {
      this.target = target;
   }

   @Override
   public final void logEvent(String appId, String name, Bundle bundle) {
      if (!TextUtils.isEmpty(appId)) {
         this.target.scheduler().post(new LogEventTask(this, appId, name, bundle));
         return;
      }

      ServiceContainer d = this.target.container;
      if (d != null) {
         ServiceLogger d2 = d.logger;
         ServiceContainer.checkReady(d2);
         d2.warn.log("AppId not known when logging event", name);
      }
   }
}
