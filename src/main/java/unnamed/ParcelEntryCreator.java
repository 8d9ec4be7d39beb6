package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelEntryCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int j = ParcelReader.readHeader(parcel);
      long v = -1L;
      int i = 1;
      int i2 = 1;
      long v2 = -1L;

      while(parcel.dataPosition() < j) {
         int m = parcel.readInt();
         char fieldId = (char)(65535 & m);
         if (fieldId != 1) {
            if (fieldId != 2) {
               if (fieldId != 3) {
                  if (fieldId != 4) {
                     ParcelReader.skipField(m, parcel);
                  } else {
                     v2 = ParcelReader.readLong(m, parcel);
                  }
               } else {
                  v = ParcelReader.readLong(m, parcel);
               }
            } else {
               i2 = ParcelReader.readInt(m, parcel);
            }
         } else {
            i = ParcelReader.readInt(m, parcel);
         }
      }

      ParcelReader.ensureAtEnd(j, parcel);
      return new ParcelEntry(i, i2, v, v2);
   }

   @Override
   public final Object[] newArray(int i) {
      return new ParcelEntry[i];
   }
}
