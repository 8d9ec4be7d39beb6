/*
 * Rebuilds GoogleSignInOptions from a Parcel by reading tagged fields until the end offset given
 * by the object header. Each field header's low 16 bits pick which local receives the value, and
 * unknown ids are skipped. Fields absent from the parcel keep their defaults of null, 0 or false.
 * Once the loop reaches the end offset, the collected values go to the GoogleSignInOptions
 * constructor in id order.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;

public final class GoogleSignInOptionsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        // validateHeader returns the position where this object's data ends. The loop reads fields
        // until dataPosition reaches that value.
        int end = ParcelReader.validateHeader(parcel);
        ArrayList scopes = null;
        ArrayList sessionResults = null;
        Account account = null;
        String stringField7 = null;
        String stringField8 = null;
        String stringField10 = null;
        int intField1 = 0;
        boolean booleanField4 = false;
        boolean booleanField5 = false;
        boolean booleanField6 = false;
        while (true) {
            int position = parcel.dataPosition();
            if (position < end) {
                int header = parcel.readInt();
                // Casting the header to char keeps its low 16 bits as the field id, while the full
                // header is still passed to each reader.
                switch ((char) header) {
                    case 1:
                        intField1 = ParcelReader.readInt(header, parcel);
                        break;
                    case 2:
                        scopes = ParcelReader.createTypedList(parcel, header, Scope.CREATOR);
                        break;
                    case 3:
                        account = ParcelReader.createParcelable(parcel, header, Account.CREATOR);
                        break;
                    case 4:
                        booleanField4 = ParcelReader.readBoolean(header, parcel);
                        break;
                    case 5:
                        booleanField5 = ParcelReader.readBoolean(header, parcel);
                        break;
                    case 6:
                        booleanField6 = ParcelReader.readBoolean(header, parcel);
                        break;
                    case 7:
                        stringField7 = ParcelReader.createString(header, parcel);
                        break;
                    case 8:
                        stringField8 = ParcelReader.createString(header, parcel);
                        break;
                    case 9:
                        sessionResults = ParcelReader.createTypedList(parcel, header, SessionResult.CREATOR);
                        break;
                    case 10:
                        stringField10 = ParcelReader.createString(header, parcel);
                        break;
                    default:
                        // Skipping by header moves past the unknown field's data so the next
                        // header is read at the right position.
                        ParcelReader.skipUnknownField(header, parcel);
                        break;
                }
            } else {
                // Checked after the loop so that a read that ran past end is caught before the
                // object is built.
                ParcelReader.ensureAtEnd(end, parcel);
                // The session results list goes through GoogleSignInOptions.u first, and the
                // remaining fields are passed in id order.
                return new GoogleSignInOptions(intField1, scopes, account, booleanField4, booleanField5, booleanField6, stringField7, stringField8, GoogleSignInOptions.u(sessionResults), stringField10);
            }
        }
    }

    @Override
    public final Object[] newArray(int i) {
        // Required by Parcelable.Creator to build typed arrays; every entry starts null.
        return new GoogleSignInOptions[i];
    }
}
