package unnamed;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

public final class PendingIntentParcelable extends ZeroContentsParcelable {
   public static final Parcelable.Creator<PendingIntentParcelable> CREATOR = new PendingIntentWrapperCreator();
   public final PendingIntent pendingIntent;

   public PendingIntentParcelable(PendingIntent pendingIntent) {
      pendingIntent.getClass();
      this.pendingIntent = pendingIntent;
   }

   @Override
   public final void writeToParcel(Parcel dest, int flags) {
      dest.getClass();
      int marker = ParcelWriter.beginHeader(20293, dest);
      ParcelWriter.writeParcelable(dest, 1, this.pendingIntent, flags);
      ParcelWriter.finishHeader(marker, dest);
   }
}
