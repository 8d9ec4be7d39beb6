/*
 * Carries a Constraints object through a Parcel. writeToParcel writes the network type, four
 * requirement booleans as 0 or 1, optional content URI triggers, two delays and, on API 28 and
 * above, an optional network request as capability and transport id arrays. The Parcel constructor
 * reads the same fields in the same order and rebuilds the Constraints. Both sides test API 28 the
 * same way, so the reader expects the request block exactly when a writer on that API level writes
 * it.
 */
package unnamed;

import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class NetworkConstraintsParcel implements Parcelable {

    /**
     * CREATOR delegates to ConstraintsCreator, which calls the Parcel constructor.
     */
    public static final Parcelable.Creator<NetworkConstraintsParcel> CREATOR = new ConstraintsCreator();
    public final Constraints constraints;

    public NetworkConstraintsParcel(Constraints constraints) {
        this.constraints = constraints;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        Constraints constraints = this.constraints;
        parcel.writeInt(ConstraintConverters.networkTypeToInt(constraints.requiredNetworkType));
        parcel.writeInt(constraints.requiresBatteryNotLow ? 1 : 0);
        parcel.writeInt(constraints.requiresCharging ? 1 : 0);
        parcel.writeInt(constraints.requiresStorageNotLow ? 1 : 0);
        parcel.writeInt(constraints.requiresDeviceIdle ? 1 : 0);
        boolean hasContentUriTriggers = constraints.hasContentUriTriggers();
        parcel.writeInt(hasContentUriTriggers ? 1 : 0);
        // The byte array follows only when the flag is 1, so the reader must check the flag before
        // reading it.
        if (hasContentUriTriggers) {
            parcel.writeByteArray(ConstraintConverters.triggersToByteArray(constraints.contentUriTriggers));
        }
        parcel.writeLong(constraints.contentTriggerMaxDelayMillis);
        parcel.writeLong(constraints.contentTriggerUpdateDelayMillis);
        // Below API 28 nothing more is written, not even a 0 flag.
        if (Build.VERSION.SDK_INT >= 28) {
            NetworkRequest requiredNetworkRequest = constraints.getRequiredNetworkRequest();
            boolean z = requiredNetworkRequest != null;
            parcel.writeInt(z ? 1 : 0);
            if (z) {
                parcel.writeIntArray(NetworkCapabilityHelper.getCapabilityIds(requiredNetworkRequest));
                parcel.writeIntArray(NetworkCapabilityHelper.getTransportIds(requiredNetworkRequest));
            }
        }
    }

    static final class ConstraintsCreator implements Parcelable.Creator<NetworkConstraintsParcel> {
        ConstraintsCreator() {
        }

        @Override
        public final NetworkConstraintsParcel createFromParcel(Parcel parcel) {
            return new NetworkConstraintsParcel(parcel);
        }

        @Override
        public final NetworkConstraintsParcel[] newArray(int i) {
            return new NetworkConstraintsParcel[i];
        }
    }

    public NetworkConstraintsParcel(Parcel parcel) {
        Object companion = NetworkRequestWrapper.Companion;
        Set<Constraints.Trigger> linkedHashSet = new LinkedHashSet<>();
        NetworkType requiredNetworkType = ConstraintConverters.intToNetworkType(parcel.readInt());
        // Starts as a wrapper around null, which is kept when no request is read.
        NetworkRequestWrapper wrapper = new NetworkRequestWrapper(null);
        boolean requiresBatteryNotLow = parcel.readInt() == 1;
        boolean requiresCharging = parcel.readInt() == 1;
        boolean requiresStorageNotLow = parcel.readInt() == 1;
        boolean requiresDeviceIdle = parcel.readInt() == 1;
        boolean hasContentUriTriggers = parcel.readInt() == 1;
        if (hasContentUriTriggers) {
            // Each decoded trigger is copied into a new Trigger with the same URI and descendant
            // flag, kept in insertion order by the LinkedHashSet.
            for (Constraints.Trigger trigger : (LinkedHashSet<Constraints.Trigger>) ConstraintConverters.byteArrayToTriggers(parcel.createByteArray())) {
                Uri uri = trigger.uri;
                boolean triggeredForDescendants = trigger.isTriggeredForDescendants;
                linkedHashSet.add(new Constraints.Trigger(uri, triggeredForDescendants));
            }
        }
        long contentTriggerMaxDelayMillis = parcel.readLong();
        // This second long is the content trigger update delay, written after the max delay.
        long readLong = parcel.readLong();
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 28 && parcel.readInt() == 1) {
            NetworkRequest build = NetworkRequestBuilder.build(parcel.createIntArray(), parcel.createIntArray());
            if (sdkInt >= 28) {
                // On API 31 and above a request carrying a network specifier is rejected with an
                // error instead of being wrapped.
                if (sdkInt >= 31 && NetworkSpecifierHelper.getNetworkSpecifier(build) != null) {
                    IllegalArgumentErrors.throwIllegal("NetworkRequests with NetworkSpecifiers set aren't supported.");
                    throw null;
                }
                wrapper = new NetworkRequestWrapper(build);
            }
            // Once a network request is read, the network type read first is replaced by
            // NOT_REQUIRED.
            requiredNetworkType = NetworkType.NOT_REQUIRED;
        }
        Set triggers = CollectionsKt.q0(linkedHashSet);
        // The constructor takes charging and idle before battery and storage, and the update delay
        // before the max delay, so its order differs from the parcel order.
        this.constraints = new Constraints(wrapper, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, readLong, contentTriggerMaxDelayMillis, triggers);
    }
}
