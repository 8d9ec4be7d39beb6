/*
 * Hosted-event kinds, mapped by Gson to and from the snake_case string on each constant.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class ApiHostedEventType {
    @SerializedName("baby_shower")
    BABY_SHOWER,

    @SerializedName("baby_shower_save_the_date")
    BABY_SHOWER_SAVE_THE_DATE
}
