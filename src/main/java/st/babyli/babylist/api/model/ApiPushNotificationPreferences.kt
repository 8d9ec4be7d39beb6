/*
 * Carries one nullable Gson-mapped flag; an absent key leaves it null.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

data class ApiPushNotificationPreferences(

    @SerializedName("welcome_series")
    val welcomeSeries: Boolean? = null,
)
