/*
 * Rebuilds a ConnectionResponse from a parcel written as a sequence of id-tagged fields: a version
 * code, a binder, a nested ConnectionResult and two booleans.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

public final class ResultParcelCreator implements Parcelable.Creator {
  @Override  // android.os.Parcelable$Creator
  public final Object createFromParcel(Parcel parcel) {
    // end marks where this object's data stops; the loop reads fields until the position reaches
    // it.
    int end = ParcelReader.validateObjectHeader(parcel);
    IBinder binder = null;
    ConnectionResult connectionResult = null;
    // Fields absent from the parcel keep these defaults: 0, null and false.
    int versionCode = 0;
    boolean booleanField4 = false;
    boolean booleanField5 = false;
    while(parcel.dataPosition() < end) {
      int header = parcel.readInt();
      // The low 16 bits of the header hold the field id.
      switch(((char)header)) {
        case 1: {
          versionCode = ParcelReader.readInt(header, parcel);
          break;
        }
        case 2: {
          binder = ParcelReader.readIBinder(header, parcel);
          break;
        }
        case 3: {
          connectionResult = (ConnectionResult)ParcelReader.createParcelable(parcel, header, ConnectionResult.CREATOR);
          break;
        }
        case 4: {
          booleanField4 = ParcelReader.readBoolean(header, parcel);
          break;
        }
        case 5: {
          booleanField5 = ParcelReader.readBoolean(header, parcel);
          break;
        }
        default: {
          // Unrecognized ids are skipped, so a parcel carrying extra fields still reads.
          ParcelReader.skipUnknownField(header, parcel);
        }
      }
    }
    // Runs after the loop, checking the read position against end before the result is built.
    ParcelReader.ensureAtEnd(end, parcel);
    return new ConnectionResponse(versionCode, binder, connectionResult, booleanField4, booleanField5);
  }

  @Override  // android.os.Parcelable$Creator
  public final Object[] newArray(int size) {
    return new ConnectionResponse[size];
  }
}
