/*
 * Carries a worker's id, input data, tags, runtime extras, run attempt count and generation across
 * a Parcel. One constructor copies these values from WorkerParameters, and writeToParcel flattens
 * them. CREATOR rebuilds an instance through the Parcel constructor, which must read the values in
 * exactly the order they were written.
 */
package unnamed;

import android.net.Network;
import android.net.Uri;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.work.Data;
import androidx.work.WorkerParameters;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.UUID;
import com.slack.circuit.runtime.screen.Screen;

public final class WorkerParamsParcel implements Parcelable {
    public final UUID id;
    public final Data inputData;
    public final HashSet tags;
    public final WorkerParameters.RuntimeExtras runtimeExtras;
    public final int runAttemptCount;
    public final int generation;

    /**
     * Android looks up this static CREATOR field by name to unparcel the class, and the arrays it
     * makes start filled with null.
     */
    public static final Creator<WorkerParamsParcel> CREATOR = new Creator<WorkerParamsParcel>() {
        @Override // android.os.Parcelable.Creator
        public WorkerParamsParcel createFromParcel(Parcel parcel) {
            return new WorkerParamsParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public WorkerParamsParcel[] newArray(int size) {
            return new WorkerParamsParcel[size];
        }
    };

    /**
     * Copies values straight from the given parameters without touching any parcel.
     */
    public WorkerParamsParcel(WorkerParameters params) {
        this.id = params.a;
        this.inputData = params.b;
        this.tags = params.c;
        this.runtimeExtras = params.d;
        this.runAttemptCount = params.e;
        this.generation = params.l;
    }

    public WorkerParamsParcel(Parcel parcel) {
        Network network;
        ArrayList<Uri> arrayList;
        ArrayList<String> arrayList2;
        // Reads in write order: the id string, the input bytes, the tag list, the runtime extras,
        // the attempt count and then the generation.
        this.id = UUID.fromString(parcel.readString());
        byte[] arr = parcel.createByteArray();
        Data parsedInput;
        // A null byte array, or one that parses to null, leaves the input as Data.EMPTY.
        if (arr != null) {
            parsedInput = Data.b_2.a(arr);
            if (parsedInput == null) {
                parsedInput = Data.EMPTY;
            }
        } else {
            parsedInput = Data.EMPTY;
        }
        this.inputData = parsedInput;
        HashSet<String> set = new HashSet<>(parcel.createStringArrayList());
        this.tags = set;
        // Parcelables in the extras are loaded with this class loader. Each optional item is
        // preceded by an int, where 1 means the item is present.
        ClassLoader classLoader = RuntimeExtrasParcelable.class.getClassLoader();
        if (parcel.readInt() == 1) {
            Network parsedNetwork = (Network) parcel.readParcelable(classLoader);
            network = parsedNetwork;
        } else {
            network = null;
        }
        if (parcel.readInt() == 1) {
            Parcelable[] parcelArray = parcel.readParcelableArray(classLoader);
            ArrayList<Uri> parsedTriggeredContentUris = new ArrayList<>(parcelArray.length);
            arrayList = parsedTriggeredContentUris;
            for (int index = 0; index < parcelArray.length; index++) {
                Uri triggeredContentUri = (Uri) parcelArray[index];
                arrayList.add(triggeredContentUri);
            }
        } else {
            arrayList = null;
        }
        if (parcel.readInt() == 1) {
            ArrayList<String> triggeredContentAuthorities = parcel.createStringArrayList();
            arrayList2 = triggeredContentAuthorities;
        } else {
            arrayList2 = null;
        }
        WorkerParameters.RuntimeExtras extras = new WorkerParameters.RuntimeExtras();
        // Below API 28 the network is still read, which keeps the parcel position right, but it is
        // then dropped.
        if (Build.VERSION.SDK_INT >= 28) {
            extras.network = network;
        }
        // Absent lists leave the new RuntimeExtras' own values in place.
        if (arrayList != null) {
            extras.triggeredContentUris = arrayList;
        }
        if (arrayList2 != null) {
            extras.triggeredContentAuthorities = arrayList2;
        }
        this.runtimeExtras = extras;
        // These two ints come last because writeToParcel writes them after the extras.
        this.runAttemptCount = parcel.readInt();
        this.generation = parcel.readInt();
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id.toString());
        dest.writeByteArray(Data.b_2.c(this.inputData));
        dest.writeStringList(new ArrayList(this.tags));
        // The extras are written by RuntimeExtrasParcelable, and its output must match the
        // flag-and-value reads in the Parcel constructor.
        RuntimeExtrasParcelable runtimeParcelable = new RuntimeExtrasParcelable();
        runtimeParcelable.runtimeExtras = this.runtimeExtras;
        runtimeParcelable.writeToParcel(dest, flags);
        dest.writeInt(this.runAttemptCount);
        dest.writeInt(this.generation);
    }

}
