/*
 * Stores BundledShippingSettings as a Gson JSON string for Room. A null object writes null, and
 * null or blank text reads back as null before Gson is called; any other text must parse as the
 * settings object.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import st.babyli.babylist.model.registry.bundledshipping.BundledShippingSettings

object BundledShippingSettingsConverter {
    @TypeConverter
    @JvmStatic
    fun fromBundledShippingSettings(settings: BundledShippingSettings?): String? {
        if (settings == null) return null
        return Gson().toJson(settings, BundledShippingSettings::class.java)
    }

    @TypeConverter
    @JvmStatic
    fun toBundledShippingSettings(data: String?): BundledShippingSettings? {
        if (data.isNullOrBlank()) return null
        return Gson().fromJson(data, BundledShippingSettings::class.java)
    }
}
