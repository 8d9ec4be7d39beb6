/*
 * Parcelable key made of a name and a version. getVersion prefers the long version and falls back
 * to the deprecated int legacyVersion when version is -1. Equality, hashing and toString all use
 * the name and getVersion, so a key with version -1 and legacyVersion 5 equals a key with version
 * 5. The parcel form writes the name as field 1, legacyVersion as field 2 and the resolved version
 * as field 3, inside an object header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class NameVersionKey extends ZeroContentsParcelable {
   public static final Parcelable.Creator<NameVersionKey> CREATOR = new RecordParcelableCreator();
   public final String name;
   @Deprecated
   public final int legacyVersion;
   public final long version;

   /**
    * Sets legacyVersion to -1, so only version carries a value.
    */
   public NameVersionKey(String name, long version) {
      this.name = name;
      this.version = version;
      this.legacyVersion = -1;
   }

   /**
    * Example: version -1 with legacyVersion 7 gives 7. Version 3 gives 3 whatever legacyVersion
    * is. If both are -1 the result is -1.
    */
   public final long getVersion() {
      long version = this.version;
      return version == -1L ? (long)this.legacyVersion : version;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof NameVersionKey) {
         NameVersionKey key = (NameVersionKey)other;
         String name = this.name;
         // Names match when both are null or when they are equal.
         if ((name != null && name.equals(key.name) || name == null && key.name == null) && this.getVersion() == key.getVersion()) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[2];
      Long version = Long.valueOf(this.getVersion());
      values[0] = this.name;
      values[1] = version;
      return Arrays.hashCode(values);
   }

   @Override
   public final String toString() {
      ObjectHelper.Builder builder = new ObjectHelper.Builder(this);
      builder.add(this.name, "name");
      builder.add(Long.valueOf(this.getVersion()), "version");
      return builder.toString();
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = SafeParcelWriter.beginObjectHeader(20293, parcel);
      SafeParcelWriter.writeString(parcel, 1, this.name);
      // The field 2 header declares 4 bytes for the int; field 3 declares 8 bytes for the long.
      SafeParcelWriter.writeFieldHeader(parcel, 2, 4);
      parcel.writeInt(this.legacyVersion);
      // The resolved version is written, not the raw field. A key built with legacy 5 and version
      // -1 therefore writes 5 in both field 2 and field 3.
      long version = this.getVersion();
      SafeParcelWriter.writeFieldHeader(parcel, 3, 8);
      parcel.writeLong(version);
      SafeParcelWriter.finishObjectHeader(header, parcel);
   }

   /**
    * Stores all three values as given; the fallback is applied only later, by getVersion.
    */
   public NameVersionKey(String name, int legacyVersion, long version) {
      this.name = name;
      this.legacyVersion = legacyVersion;
      this.version = version;
   }
}
