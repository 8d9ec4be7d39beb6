/*
 * Lists the kinds of feed item. When Gson reads or writes one, it uses the string in each
 * constant's SerializedName annotation.
 */
package st.babyli.babylist.model.feed

import com.google.gson.annotations.SerializedName

enum class FeedItemType {

    @SerializedName("addItems")
    AddItems,

    @SerializedName("addItemsBrands")
    AddItemsBrands,

    @SerializedName("guide")
    Guide,

    @SerializedName("helloBabyBox")
    HelloBabyBox,

    @SerializedName("healthInsuranceVerifier2")
    HealthInsuranceVerifier2,

    @SerializedName("instagram")
    Instagram,

    @SerializedName("link")
    Link,

    @SerializedName("linkAndTransfer")
    LinkAndTransfer,

    @SerializedName("products")
    Products,

    @SerializedName("registryChecklist")
    RegistryChecklist,

    @SerializedName("sampleRegistry")
    SampleRegistry,

    @SerializedName("video")
    Video,

    @SerializedName("weekByWeek")
    WeekByWeek,

    @SerializedName("unknown")
    Unknown;

    /**
     * Takes the Kotlin constant name, so AddItems gives "AddItems" and not the serialized
     * "addItems".
     */
    val trackingType: String = name
}
