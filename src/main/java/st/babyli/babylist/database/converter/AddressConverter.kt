/*
 * Lets Room keep an Address in one text column by writing it to JSON with Gson and parsing it
 * back; null maps to null both ways, and each call builds a new Gson.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import st.babyli.babylist.model.Address

object AddressConverter {
    @TypeConverter
    @JvmStatic
    fun fromAddress(address: Address?): String? {
        return if (address != null) {
            Gson().toJson(address, Address::class.java)
        } else null
    }

    @TypeConverter
    @JvmStatic
    fun toAddress(address: String?): Address? {
        return if (address != null) {
            Gson().fromJson(address, Address::class.java)
        } else null
    }
}
