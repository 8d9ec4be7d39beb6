/*
 * Gives Room four converters that store lists of EmailContact and PhoneContact as Gson JSON text
 * and rebuild them. Each direction returns null for null input and uses a TypeToken of the exact
 * list type, so fromEmails pairs with toEmails and fromPhones with toPhones.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import unnamed.ContactInfo.EmailContact
import unnamed.ContactInfo.PhoneContact

object DeviceContactTypeConverters {

    @TypeConverter
    @JvmStatic
    fun fromEmails(emails: List<EmailContact>?): String? {
        if (emails != null) {
            // List<EmailContact> loses its element type at runtime, so the token captures it here
            // for Gson.
            val type = object : TypeToken<List<EmailContact>>() {}.type
            return Gson().toJson(emails, type)
        }
        return null
    }

    @TypeConverter
    @JvmStatic
    fun fromPhones(phones: List<PhoneContact>?): String? {
        if (phones != null) {
            val type = object : TypeToken<List<PhoneContact>>() {}.type
            return Gson().toJson(phones, type)
        }
        return null
    }

    @TypeConverter
    @JvmStatic
    fun toEmails(emailsJson: String?): List<EmailContact>? {
        if (emailsJson != null) {
            val type = object : TypeToken<List<EmailContact>>() {}.type
            return Gson().fromJson(emailsJson, type)
        }
        return null
    }

    @TypeConverter
    @JvmStatic
    fun toPhones(phonesJson: String?): List<PhoneContact>? {
        if (phonesJson != null) {
            // Without this token Gson could not know to build PhoneContact elements from the JSON
            // objects.
            val type = object : TypeToken<List<PhoneContact>>() {}.type
            return Gson().fromJson(phonesJson, type)
        }
        return null
    }
}
