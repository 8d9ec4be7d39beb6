/*
 * Maps the JSON strings "prompt" and "force" to app upgrade levels through Gson.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

enum class AppUpgradeLevel {
    @SerializedName("prompt")
    Prompt,
    @SerializedName("force")
    Force,
}
