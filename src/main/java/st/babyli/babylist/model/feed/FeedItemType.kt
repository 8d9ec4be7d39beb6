package st.babyli.babylist.model.feed

import unnamed.JsonValueName

enum class FeedItemType {

    @JsonValueName("addItems")
    AddItems,

    @JsonValueName("addItemsBrands")
    AddItemsBrands,

    @JsonValueName("guide")
    Guide,

    @JsonValueName("helloBabyBox")
    HelloBabyBox,

    @JsonValueName("healthInsuranceVerifier2")
    HealthInsuranceVerifier2,

    @JsonValueName("instagram")
    Instagram,

    @JsonValueName("link")
    Link,

    @JsonValueName("linkAndTransfer")
    LinkAndTransfer,

    @JsonValueName("products")
    Products,

    @JsonValueName("registryChecklist")
    RegistryChecklist,

    @JsonValueName("sampleRegistry")
    SampleRegistry,

    @JsonValueName("video")
    Video,

    @JsonValueName("weekByWeek")
    WeekByWeek,

    @JsonValueName("unknown")
    Unknown;

    /**
     * Uses the Kotlin constant name, not the JSON name, so Link tracks as "Link" and WeekByWeek as
     * "WeekByWeek", not "link" or "weekByWeek".
     */
    val trackingType: String = name
}
