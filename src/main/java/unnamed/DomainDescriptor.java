/*
 * Holds a domain, description and subject as a Parcelable entry whose id is always "----". Reading
 * from and writing to a parcel both use the order domain, description, subject, so the two must
 * change together. equals and hashCode use the same three strings, and each of them may be null.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class DomainDescriptor extends IdentifiedEntry {
    /**
     * CREATOR rebuilds an instance through the parcel constructor; newArray only sizes an array.
     */
    public static final Parcelable.Creator<DomainDescriptor> CREATOR = new Parcelable.Creator() {
        @Override // android.os.Parcelable.Creator
        public final Object createFromParcel(Parcel parcel) {
            return new DomainDescriptor(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public final Object[] newArray(int size) {
            return new DomainDescriptor[size];
        }
    };
    public final String description;
    public final String domain;
    public final String subject;

    public DomainDescriptor(Parcel parcel) {
        super("----");
        this.domain = parcel.readString();
        int version = CrcTables.VERSION;
        this.description = parcel.readString();
        this.subject = parcel.readString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required rather than instanceof.
        if (obj != null && DomainDescriptor.class == obj.getClass()) {
            DomainDescriptor domainDescriptor = (DomainDescriptor) obj;
            if (CrcTables.equal(this.description, domainDescriptor.description) && CrcTables.equal(this.domain, domainDescriptor.domain) && CrcTables.equal(this.subject, domainDescriptor.subject)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        String domain = this.domain;
        int hashCode = domain != null ? domain.hashCode() : 0;
        String description = this.description;
        // Starts from 17*31=527 and folds in domain, then description, then subject with factor
        // 31, taking 0 for null. For example, all three null gives (0+527)*31*31 = 506447.
        int combined = (((hashCode + 527) * 31) + (description != null ? description.hashCode() : 0)) * 31;
        String subject = this.subject;
        return combined + (subject != null ? subject.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // The text leaves out subject, even though equals compares it.
        return this.id + ": domain=" + this.domain + ", description=" + this.description;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.domain);
        parcel.writeString(this.description);
        parcel.writeString(this.subject);
    }

    public DomainDescriptor(String domain, String description, String subject) {
        super("----");
        this.domain = domain;
        this.description = description;
        this.subject = subject;
    }
}
