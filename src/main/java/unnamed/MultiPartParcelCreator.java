/*
 * Rebuilds a CompositePayload from a parcel of tagged fields. readHeader returns the position
 * where the object ends, and the loop reads headers until it gets there. Ids 2 through 13 each
 * fill one part through that part's CREATOR, any other id, 1 included, is skipped, and checkEnd
 * compares the final position with end. Parts missing from the parcel stay null, and when an id
 * repeats, the later read replaces the earlier one.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class MultiPartParcelCreator implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      // Must run before the loop, because it reads the object's header and gives the end offset
      // that the loop compares against.
      int end = ParcelReader.readHeader(parcel);
      StatusPart statusPart = null;
      ParcelableList parcelableList = null;
      AddressPart addressPart = null;
      ContactPart contactPart = null;
      PricePart pricePart = null;
      MediaPart mediaPart = null;
      DevicePublicKeyExtension devicePublicKeyExtension = null;
      SchedulePart schedulePart = null;
      PolicyPart policyPart = null;
      ProfilePart profilePart = null;
      TagPart tagPart = null;
      SettingsPart settingsPart = null;

      while (parcel.dataPosition() < end) {
         int header = parcel.readInt();
         // The field id is the low 16 bits of the header
         switch ((char) header) {
         case 2:
            statusPart = ParcelReader.readParcelable(parcel, header, StatusPart.CREATOR);
            break;
         case 3:
            parcelableList = ParcelReader.readParcelable(parcel, header, ParcelableList.CREATOR);
            break;
         case 4:
            addressPart = ParcelReader.readParcelable(parcel, header, AddressPart.CREATOR);
            break;
         case 5:
            contactPart = ParcelReader.readParcelable(parcel, header, ContactPart.CREATOR);
            break;
         case 6:
            pricePart = ParcelReader.readParcelable(parcel, header, PricePart.CREATOR);
            break;
         case 7:
            mediaPart = ParcelReader.readParcelable(parcel, header, MediaPart.CREATOR);
            break;
         case 8:
            devicePublicKeyExtension = ParcelReader.readParcelable(parcel, header, DevicePublicKeyExtension.CREATOR);
            break;
         case 9:
            schedulePart = ParcelReader.readParcelable(parcel, header, SchedulePart.CREATOR);
            break;
         case 10:
            policyPart = ParcelReader.readParcelable(parcel, header, PolicyPart.CREATOR);
            break;
         case 11:
            profilePart = ParcelReader.readParcelable(parcel, header, ProfilePart.CREATOR);
            break;
         case 12:
            tagPart = ParcelReader.readParcelable(parcel, header, TagPart.CREATOR);
            break;
         case 13:
            settingsPart = ParcelReader.readParcelable(parcel, header, SettingsPart.CREATOR);
            break;
         default:
            // Skipping moves past the unknown field's payload, so the next readInt lands on the
            // following header.
            ParcelReader.skipField(header, parcel);
         }
      }

      ParcelReader.checkEnd(end, parcel);
      // The arguments follow ids 2 to 13 in order, and any part not found is passed as null.
      return new CompositePayload(statusPart, parcelableList, addressPart, contactPart, pricePart, mediaPart, devicePublicKeyExtension, schedulePart, policyPart, profilePart, tagPart, settingsPart);
   }

   @Override
   public final Object[] newArray(int size) {
      // Gives Parcelable readers a typed array of the requested size, with every slot null.
      return new CompositePayload[size];
   }
}
