/*
 * Rebuilds an IntentWrapper from a parcel written as tagged fields. readHeader gives the end
 * position, each header's id picks the value to read, unknown ids are skipped, and checkEnd
 * compares the final position with end. Fields missing from the parcel keep their defaults: code
 * 0, name null and intent null.
 */
package unnamed;

import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

public final class IntentWrapperCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = ParcelReader.readHeader(parcel);
      String name = null;
      int code = 0;
      Intent intent = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // Casting to char keeps the low 16 bits of the header as the field id, and the full
         // header is still passed to the readers.
         char fieldId = (char) header;
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  ParcelReader.skipField(header, parcel);
               } else {
                  intent = ParcelReader.readParcelable(parcel, header, Intent.CREATOR);
               }
            } else {
               name = ParcelReader.readString(header, parcel);
            }
         } else {
            code = ParcelReader.readInt(header, parcel);
         }
      }

      // Checks the reader's position against end once all fields have been consumed.
      ParcelReader.checkEnd(end, parcel);
      return new IntentWrapper(code, name, intent);
   }

   @Override
   public final Object[] newArray(int size) {
      return new IntentWrapper[size];
   }
}
