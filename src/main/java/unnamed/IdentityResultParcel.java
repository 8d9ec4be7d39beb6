/*
 * Parcelable value holding an account name, four boolean flags and a Context unwrapped from a
 * binder. writeToParcel writes fields 1 to 6 inside one object header, each boolean as a 4-byte
 * int of 1 or 0. The context goes back out as a binder wrapped in a new ObjectWrapper. CREATOR
 * supplies the reading side.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class IdentityResultParcel extends ZeroContentsParcelable {

    public final String accountName;
    public final boolean allowAutoFill;
    public final boolean allowAutoSave;
    public final boolean keepSession;
    public final boolean requiresUserPresence;
    public final Context context;

    /**
     * The binder is converted to an interface and the object inside it is unwrapped; the cast
     * fails if that object is not a Context.
     */
    public IdentityResultParcel(String account, boolean autofill, boolean autofillSave,
                IBinder context, boolean keepSession, boolean userPresence) {
        this.accountName = account;
        this.allowAutoFill = autofill;
        this.allowAutoSave = autofillSave;
        this.context = (Context) ObjectWrapper.unwrap(BinderHelper.instance.asInterface(context));
        this.keepSession = keepSession;
        this.requiresUserPresence = userPresence;
    }

    public static final Parcelable.Creator<IdentityResultParcel> CREATOR = new ParcelCreator();

    @Override
    public void writeToParcel(Parcel parcel, int n) {
        // The returned header position must be passed to finishObjectHeader after the last field,
        // so every field write has to sit between these two calls.
        int header = ParcelWriter.beginObjectHeader(20293, parcel);
        ParcelWriter.writeString(
                parcel, 1,
                this.accountName);
        // Each boolean gets a header with its field id and size 4, then one int; field ids run
        // name 1, autofill 2, autosave 3, context 4, keepSession 5, userPresence 6.
        ParcelWriter.writeHeader(
                parcel, 2, 4);
        parcel.writeInt(this.allowAutoFill ? 1 : 0);
        ParcelWriter.writeHeader(
                parcel, 3, 4);
        parcel.writeInt(this.allowAutoSave ? 1 : 0);
        // The Context is wrapped in a new ObjectWrapper so it can be written as a binder in field
        // 4.
        ObjectWrapper objectWrapperX = new ObjectWrapper<>(this.context);
        ParcelWriter.writeBinder(
                parcel, 4, objectWrapperX);
        ParcelWriter.writeHeader(
                parcel, 5, 4);
        parcel.writeInt(this.keepSession ? 1 : 0);
        ParcelWriter.writeHeader(
                parcel, 6, 4);
        parcel.writeInt(this.requiresUserPresence ? 1 : 0);
        ParcelWriter.finishObjectHeader(header, parcel);
    }
}
