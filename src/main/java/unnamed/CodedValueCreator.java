package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class CodedValueCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      String value = parcel.readString();

      try {
         return CodedValue.fromString(value);
      } catch (CodedValue.InvalidValueException e) {
         ErrorThrower3.rethrow(e);
         return null;
      }
   }

   @Override
   public final Object[] newArray(int n) {
      return new CodedValue[n];
   }
}
