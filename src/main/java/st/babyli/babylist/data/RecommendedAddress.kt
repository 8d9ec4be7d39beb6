/*
 * Represents a suggested address built from an AddressResponse, adding a zipPlusFourCode suffix
 * and separate address1 and address2 lines to the base Address. Display text takes the name from
 * the default registry's address, and JSON output also takes phone and country from it. It is
 * Parcelable, writing eleven strings in a fixed order that the private Parcel constructor reads
 * back in the same order.
 */
package st.babyli.babylist.data

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.network.responses.AddressResponse

class RecommendedAddress : Address, Parcelable {

    var zipPlusFourCode: String
    var address1: String
    var address2: String? = null

    /**
     * Uses address1 and address2, not line1 and line2. Example: registry name "Ann", address1 "1
     * Main St", city "Springfield", state "IL", zip "62701", zipPlusFourCode "1234" gives "Ann\n1
     * Main St\nSpringfield, IL 62701-1234"; blank parts and their separators are skipped.
     */
    override fun toFormattedString(): String {
        val sb = StringBuilder()
        val registryAddress = Registry.defaultRegistry().address
        if (registryAddress?.name?.isNotBlank() == true) {
            sb.append(registryAddress.name).append("\n")
        }
        if (address1.isNotBlank()) {
            sb.append(address1).append("\n")
        }
        if (address2?.isNotBlank() == true) {
            sb.append(address2 + "\n")
        }
        if (city.isNotBlank()) {
            sb.append(city + ", ")
        }
        if (state.isNotBlank()) {
            sb.append(state + " ")
        }
        if (zip.isNotBlank()) {
            sb.append(zip)
        }
        if (zipPlusFourCode.isNotBlank()) {
            sb.append("-" + zipPlusFourCode)
        }
        if (sb.isEmpty()) {
            Log.i("REC_ADDRESS", "No string available?")
        }
        return sb.toString()
    }

    override fun toJSON(): java.util.HashMap<String, Any> {
        val registryAddress = Registry.defaultRegistry().address
        val data = super.toJSON()
        // Requires the default registry to have an address; otherwise the !! throws
        // NullPointerException.
        data["name"] = registryAddress!!.name
        data["phone"] = registryAddress.phone
        data["country"] = registryAddress.country
        return data
    }

    constructor(response: AddressResponse) : super(response) {
        zipPlusFourCode = response.zipPlus4Code ?: ""
        address1 = response.address1 ?: ""
        // Nulls become empty strings, so after this constructor address2 is not null.
        address2 = response.address2 ?: ""
    }

    private constructor(ip: Parcel) {
        name = ip.readString() ?: ""
        line1 = ip.readString() ?: ""
        line2 = ip.readString() ?: ""
        city = ip.readString() ?: ""
        state = ip.readString() ?: ""
        zip = ip.readString() ?: ""
        zipPlusFourCode = ip.readString() ?: ""
        country = ip.readString() ?: ""
        phone = ip.readString() ?: ""
        address1 = ip.readString() ?: ""
        address2 = ip.readString() ?: ""
    }

    /**
     * This order must match the Parcel constructor exactly; a new field goes in at the same
     * position in both.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(line1)
        dest.writeString(line2)
        dest.writeString(city)
        dest.writeString(state)
        dest.writeString(zip)
        dest.writeString(zipPlusFourCode)
        dest.writeString(country)
        dest.writeString(phone)
        dest.writeString(address1)
        dest.writeString(address2)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Address> = object : Parcelable.Creator<Address> {
            override fun createFromParcel(source: Parcel): Address {
                return RecommendedAddress(source)
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
