/*
 * Tracks whether the app has a started activity and tells weakly held listeners when it moves to
 * foreground or background. Started and stopped callbacks keep a count; when it drops to zero
 * while in foreground, a background notification is posted to the main thread one second later,
 * and any start in the meantime cancels it. Resumed sets the foreground flag and notifies
 * listeners, and the last resumed activity is kept weakly until it pauses.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

public final class ForegroundTracker {
   public static boolean registered;
   public static final ForegroundTracker instance = new ForegroundTracker();
   /**
    * Never goes below zero: a stop without a matching start leaves it at 0.
    */
   public int startedCount = 0;
   public final Handler handler = new Handler(Looper.getMainLooper());
   public WeakReference<Activity> currentActivity;
   public boolean inForeground = false;
   /**
    * Holds WeakReference entries, so collected listeners are skipped when notifying; their cleared
    * entries stay in the list.
    */
   public final ArrayList listeners = new ArrayList();
   public final Runnable backgroundRunnable = new Runnable() {
      @Override
      public final void run() {
         ForegroundTracker tracker = ForegroundTracker.this;
         tracker.inForeground = false;
         Iterator iterator = tracker.listeners.iterator();

         while(iterator.hasNext()) {
            WeakReference reference = (WeakReference)iterator.next();
            if (reference.get() != null) {
               ((ForegroundTracker.ForegroundListener)reference.get()).onBackground();
            }
         }

      }
   };
   public final LifecycleCallbacks lifecycleCallbacks = new LifecycleCallbacks();

   /**
    * Duplicates are detected by identity against each live reference, so adding the same listener
    * twice keeps one entry.
    */
   public final void addListener(ForegroundTracker.ForegroundListener listener) {
      ArrayList listeners = this.listeners;
      Iterator iterator = listeners.iterator();

      while(iterator.hasNext()) {
         if (((WeakReference)iterator.next()).get() == listener) {
            return;
         }
      }

      listeners.add(new WeakReference(listener));
   }

   public interface ForegroundListener {
      void onBackground();

      void onForeground();
   }

   final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
      @Override
      public final void onActivityCreated(Activity activity, Bundle bundle) {
      }

      @Override
      public final void onActivityDestroyed(Activity activity) {
      }

      @Override
      public final void onActivityPaused(Activity activity) {
         ForegroundTracker tracker = ForegroundTracker.this;
         WeakReference<Activity> reference = tracker.currentActivity;
         Activity current;
         if (reference != null) {
            current = reference.get();
         } else {
            current = null;
         }

         // Only clears the reference when the paused activity is the recorded one, so a pause
         // arriving after another activity resumed leaves the newer one in place.
         if (current == activity) {
            tracker.currentActivity = null;
         }

      }

      @Override
      public final void onActivityResumed(Activity activity) {
         ForegroundTracker.this.currentActivity = new WeakReference<>(activity);
         ForegroundTracker tracker = ForegroundTracker.this;
         // While already in foreground, listeners are notified again only when
         // PackageFeatures.isSupported is true for this activity's package manager; otherwise the
         // resume only updates currentActivity.
         if (tracker.inForeground && !PackageFeatures.isSupported(activity.getPackageManager())) {
            return;
         }

         tracker.inForeground = true;
         Iterator iterator = tracker.listeners.iterator();

         while(iterator.hasNext()) {
            WeakReference reference = (WeakReference)iterator.next();
            if (reference.get() != null) {
               ((ForegroundTracker.ForegroundListener)reference.get()).onForeground();
            }
         }

      }

      @Override
      public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
      }

      @Override
      public final void onActivityStarted(Activity activity) {
         ForegroundTracker tracker = ForegroundTracker.this;
         // Cancelling the pending runnable means a stop followed quickly by another start, as when
         // switching activities, never reports background.
         tracker.handler.removeCallbacks(tracker.backgroundRunnable);
         ++tracker.startedCount;
      }

      @Override
      public final void onActivityStopped(Activity activity) {
         ForegroundTracker tracker = ForegroundTracker.this;
         int count = tracker.startedCount;
         if (count > 0) {
            tracker.startedCount = count - 1;
         }

         if (ForegroundTracker.this.startedCount == 0 && ForegroundTracker.this.inForeground) {
            ForegroundTracker.this.handler.postDelayed(ForegroundTracker.this.backgroundRunnable, 1000L);
         }

      }
   }
}
