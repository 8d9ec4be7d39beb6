/*
 * Lists privacy setting choices, each paired with a lowercase string value.
 */
package st.babyli.babylist.model

enum class PrivacySettingType(val value: String) {
    BABYLIST("babylist"), GOOGLE("google"), PRIVATE("private");
}
