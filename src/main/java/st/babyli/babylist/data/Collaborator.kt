/*
 * Turns a collaborator's raw role and state strings into enum values at construction, and sends
 * its fields back out through toJSON. One collaborator can be saved to and restored from a private
 * SharedPreferences file. cacheValues writes only a valid instance, and restoreValuesFromCache
 * returns one only if it passes isValid. isValid requires a user id and a non-blank email, and so
 * gates both directions.
 */
package st.babyli.babylist.data

import android.content.Context
import android.util.Log

import com.google.gson.annotations.SerializedName

import java.util.HashMap

import st.babyli.babylist.BabyListApplication
import st.babyli.babylist.R

data class Collaborator(val userId: Int?,
                        var email: String?,
                        var firstName: String?,
                        var lastName: String?,
                        @SerializedName("role")
                        private var roleStr: String,
                        @SerializedName("state")
                        private var stateStr: String?) {

    /**
     * Only the partner value maps to a role, and any other string yields null. Assigning the
     * property writes the enum's value, or an empty string for null, back into roleStr.
     */
    var roleType: Role? = when(roleStr) {
        Role.PARTNER.value -> Role.PARTNER
        else -> null
    }
        set(roleObj) {
            roleStr = roleObj?.value ?: ""
            field = roleObj
        }
    var collaboratorState: State? = null

    init {
        // Runs after the roleType initializer. Any state string other than the ACTIVE or PENDING
        // value, null included, leaves collaboratorState null.
        collaboratorState = when (stateStr) {
            State.ACTIVE.value -> State.ACTIVE
            State.PENDING.value -> State.PENDING
            else -> null
        }
    }

    companion object {
            private const val TAG = "COLLABORATOR"
            private const val COLLABORATOR_PERSISTENCE_KEY =
                    "st.babyli.COLLABORATOR_PREFERENCES"

            fun clearCachedValues() {
                Log.i(TAG, "Clearing Collaborator cache")

                val editor = BabyListApplication.getInstance().getSharedPreferences(
                        COLLABORATOR_PERSISTENCE_KEY, Context.MODE_PRIVATE).edit()
                editor.clear()
                editor.apply()
            }

            fun restoreValuesFromCache(): Collaborator? {
                val applicationContext = BabyListApplication.getInstance()

                val sharedPref = applicationContext.getSharedPreferences(COLLABORATOR_PERSISTENCE_KEY,
                        Context.MODE_PRIVATE)

                // A missing id reads as -1, which is non-null and passes the id check. A missing
                // email reads as empty and fails it, so an emptied cache returns null.
                val collaboratorUserId = sharedPref.getInt(
                        applicationContext.getString(R.string.collab_pref_id), -1)
                val firstName: String? = sharedPref.getString(
                        applicationContext.getString(R.string.collab_pref_first_name), "")
                val lastName: String? = sharedPref.getString(
                        applicationContext.getString(R.string.collab_pref_last_name), "")
                val email: String? = sharedPref.getString(
                        applicationContext.getString(R.string.collab_pref_email), "")

                // Role and state are not persisted, so every restored collaborator is a partner
                // with no state.
                val collaborator = Collaborator(
                        collaboratorUserId,
                        email=email,
                        firstName=firstName,
                        lastName=lastName,
                        roleStr=Role.PARTNER.value,
                        stateStr=null)

                return if (collaborator.isValid())
                    collaborator else null
            }
        }

        fun cacheValues() {
            if (isValid()) {
                Log.i(TAG, "Updating Collaborator Cache")

                val applicationContext = BabyListApplication.getInstance()

                val editor = applicationContext.getSharedPreferences(COLLABORATOR_PERSISTENCE_KEY,
                        Context.MODE_PRIVATE).edit()

                // isValid has just confirmed userId is non-null, so the !! cannot throw here.
                editor.putInt(
                        applicationContext.getString(R.string.collab_pref_id),
                        userId!!)

                editor.putString(
                        applicationContext.getString(R.string.collab_pref_first_name),
                        firstName)

                editor.putString(
                        applicationContext.getString(R.string.collab_pref_last_name),
                        lastName)

                editor.putString(
                        applicationContext.getString(R.string.collab_pref_email),
                        email)

                // apply writes in the background and reports no failure.
                editor.apply()
            }
        }

    fun isValid(): Boolean {
        if (userId ==null || email.isNullOrBlank()) {
            return false
        }

        return true
    }

    /**
     * user_id is always present, possibly as null, while the names, email and role are added only
     * when non-null. collaboratorState is never sent.
     */
    fun toJSON(): HashMap<String, Any?> {
        val params = HashMap<String, Any?>()

        params["user_id"] = userId

        if (firstName != null) {
            params["first_name"] = firstName
        }

        if (lastName != null) {
            params["last_name"] = lastName
        }

        if (email != null) {
            params["email"] = email
        }

        if (roleType != null) {
            params["role"] = roleType?.value
        }

        return params
    }
}
