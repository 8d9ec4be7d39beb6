/*
 * Tracks the device's network type as an int code and tells listeners when it changes. Building a
 * monitor registers a receiver for connectivity-change broadcasts, and getInstance creates one
 * shared monitor. Each broadcast is turned into a code and passed to setNetworkType, which stores
 * it under the lock and, only when it differs, notifies every listener that is still reachable. On
 * SDK 31 and later a code of 5 first goes through a telephony probe, which stores either 5 or 10.
 * Listeners are held through weak references, so the monitor does not keep them alive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public final class NetworkTypeMonitor {
   /**
    * Created by the first getInstance call; the method's synchronization keeps two threads from
    * each creating a monitor.
    */
   public static NetworkTypeMonitor instance;
   public final Handler handler = new Handler(Looper.getMainLooper());
   public final CopyOnWriteArrayList<WeakReference<NetworkTypeListener>> listeners = new CopyOnWriteArrayList<>();
   public final Object lock = new Object();
   /**
    * 0 is the starting value and also the code that onReceive reports when it cannot query
    * connectivity.
    */
   public int networkType = 0;

   public NetworkTypeMonitor(Context context) {
      IntentFilter filter = new IntentFilter();
      filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
      // Each construction registers its own receiver on the given context.
      context.registerReceiver(new NetworkTypeMonitor.ConnectivityReceiver(), filter);
   }

   public static void setNetworkType(NetworkTypeMonitor monitor, int networkType) {
      synchronized (monitor.lock) {
         // An equal value returns early, so listeners hear only real changes; two broadcasts that
         // both give 2 notify them once.
         if (monitor.networkType == networkType) {
            return;
         }
         monitor.networkType = networkType;
      }

      // Notifies live listeners and drops the ones that were collected
      Iterator<WeakReference<NetworkTypeListener>> iterator = monitor.listeners.iterator();
      // Notification runs outside the lock, and the copy-on-write list lets the loop remove a
      // cleared reference while it iterates over a snapshot.
      while (iterator.hasNext()) {
         WeakReference<NetworkTypeListener> reference = iterator.next();
         NetworkTypeListener listener = reference.get();
         if (listener != null) {
            listener.onNetworkTypeChanged(networkType);
            continue;
         }
         monitor.listeners.remove(reference);
      }
   }

   public static synchronized NetworkTypeMonitor getInstance(Context context) {
      if (instance == null) {
         // Only the first caller's context is used; contexts passed on later calls are ignored.
         instance = new NetworkTypeMonitor(context);
      }
      return instance;
   }

   public final int getNetworkType() {
      synchronized (lock) {
         return networkType;
      }
   }

   public final class ConnectivityReceiver extends BroadcastReceiver {
      @Override
      public final void onReceive(Context context, Intent intent) {
         // If the service is unavailable, the code stays 0.
         ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
         int networkType = 0;
         detection:
         if (connectivityManager != null) {
            NetworkInfo networkInfo;
            try {
               networkInfo = connectivityManager.getActiveNetworkInfo();
            } catch (SecurityException e) {
               // When the app may not read network state, the code stays 0.
               break detection;
            }

            // No active network, or one that is not connected, gives code 1.
            if (networkInfo == null || !networkInfo.isConnected()) {
               networkType = 1;
               break detection;
            }

            int type = networkInfo.getType();
            // Types 0, 4 and 5 go on to the subtype switch; type 1 gives 2, 6 gives 5, 9 gives 7,
            // and any other type gives 8.
            if (type != 0) {
               if (type == 1) {
                  networkType = 2;
                  break detection;
               }
               if (type != 4 && type != 5) {
                  if (type == 6) {
                     networkType = 5;
                  } else if (type == 9) {
                     networkType = 7;
                  } else {
                     networkType = 8;
                  }
                  break detection;
               }
            }

            // Mobile connections are classified by their subtype
            switch (networkInfo.getSubtype()) {
               // Subtypes 1 and 2 give 3; 3 to 12, 14, 15 and 17 give 4; 13 gives 5; 18 gives 2;
               // any other subtype gives 6.
               case 1:
               case 2:
                  networkType = 3;
                  break;
               case 3:
               case 4:
               case 5:
               case 6:
               case 7:
               case 8:
               case 9:
               case 10:
               case 11:
               case 12:
               case 14:
               case 15:
               case 17:
                  networkType = 4;
                  break;
               case 13:
                  networkType = 5;
                  break;
               case 18:
                  networkType = 2;
                  break;
               case 20:
                  // Below SDK 29, subtype 20 leaves the code at its initial 0.
                  if (PlatformUtil.SDK_INT >= 29) {
                     networkType = 9;
                  }
                  break;
               default:
                  networkType = 6;
                  break;
            }
         }

         NetworkTypeMonitor monitor = NetworkTypeMonitor.this;
         // On SDK 31 and later, a code of 5 is not stored here; the probe stores 5 or 10 in its
         // place.
         if (PlatformUtil.SDK_INT >= 31 && networkType == 5) {
            NetworkTypeMonitor.TelephonyProbe.probeTelephonyCallback(context, monitor);
         } else {
            NetworkTypeMonitor.setNetworkType(monitor, networkType);
         }
      }
   }

   /**
    * Called from setNetworkType, outside the lock, on the thread that made the change, with the
    * new code.
    */
   public interface NetworkTypeListener {
      void onNetworkTypeChanged(int networkType);
   }

   public static final class TelephonyProbe {
      public static void probeTelephonyCallback(Context context, NetworkTypeMonitor monitor) {
         try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
            NetworkTypeMonitor.TelephonyProbe.DisplayInfoCallback callback = new NetworkTypeMonitor.TelephonyProbe.DisplayInfoCallback(monitor);
            // Only the current display info is wanted, so the callback is removed right away
            telephonyManager.registerTelephonyCallback(context.getMainExecutor(), callback);
            telephonyManager.unregisterTelephonyCallback(callback);
         } catch (RuntimeException e) {
            // Any RuntimeException, such as a SecurityException from registering, falls back to
            // storing 5.
            NetworkTypeMonitor.setNetworkType(monitor, 5);
         }
      }

      public static final class DisplayInfoCallback extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
         public final NetworkTypeMonitor monitor;

         public DisplayInfoCallback(NetworkTypeMonitor monitor) {
            this.monitor = monitor;
         }

         @Override
         public final void onDisplayInfoChanged(TelephonyDisplayInfo info) {
            int overrideNetworkType = info.getOverrideNetworkType();
            // Override types 3, 4 and 5 give 10 and any other gives 5; for example, override 0
            // stores 5.
            boolean upgraded = overrideNetworkType == 3 || overrideNetworkType == 4 || overrideNetworkType == 5;
            int networkType = upgraded ? 10 : 5;
            NetworkTypeMonitor.setNetworkType(monitor, networkType);
         }
      }
   }
}
