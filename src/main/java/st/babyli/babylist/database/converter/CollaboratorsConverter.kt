/*
 * Serializes a list of Collaborator to Gson JSON for Room storage and parses it back; a null list
 * or null text gives null, and an empty list is written as an empty JSON array.
 */
package st.babyli.babylist.database.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import st.babyli.babylist.model.registry.Collaborator

object CollaboratorsConverter {
    @TypeConverter
    @JvmStatic
    fun fromCollaborators(collaborators: List<Collaborator>?): String? {
        if (collaborators != null) {
            val type = object : TypeToken<List<Collaborator>>() {}.type
            return Gson().toJson(collaborators, type)
        }

        return null
    }

    @TypeConverter
    @JvmStatic
    fun toCollaborators(collaboratorsJson: String?): List<Collaborator>? {
        if (collaboratorsJson != null) {
            // The same list type as in fromCollaborators, so reading yields typed Collaborator
            // elements.
            val type = object : TypeToken<List<Collaborator>>() {}.type
            return Gson().fromJson(collaboratorsJson, type)
        }

        return null
    }
}
