/*
 * Reads a NameVersionKey from a header-delimited parcel: field 1 is the name, field 2 the version
 * and field 3 the key. Absent fields keep null, 0 and -1.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class RecordParcelableCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      long key = -1L;
      String name = null;
      int version = 0;

      while(parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id is the low 16 bits of the header int.
         char field = (char)header;
         if (field != 1) {
            if (field != 2) {
               if (field != 3) {
                  // Unknown fields are skipped so the read position stays aligned to the next
                  // header.
                  ParcelReader.skipUnknownField(header, parcel);
               } else {
                  key = ParcelReader.readLongField(header, parcel);
               }
            } else {
               version = ParcelReader.readIntField(header, parcel);
            }
         } else {
            name = ParcelReader.readStringField(header, parcel);
         }
      }

      ParcelReader.finishHeader(end, parcel);
      return new NameVersionKey(name, version, key);
   }

   @Override
   public final Object[] newArray(int size) {
      return new NameVersionKey[size];
   }
}
