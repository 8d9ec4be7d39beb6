/*
 * Converts CashFundPreferences to and from Gson JSON so Room can keep them in a text column; only
 * null is short-circuited, so an empty string still reaches Gson when reading.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import st.babyli.babylist.model.registry.CashFundPreferences

object CashFundPreferencesConverter {
    @TypeConverter
    @JvmStatic
    fun fromCashFundPreferences(pref: CashFundPreferences?): String? {
        return if (pref != null) {
            Gson().toJson(pref)
        } else null
    }

    @TypeConverter
    @JvmStatic
    fun toCashFundPreferences(fundPrefsString: String?): CashFundPreferences? {
        return if (fundPrefsString != null) {
            Gson().fromJson(fundPrefsString, CashFundPreferences::class.java)
        } else null
    }
}
