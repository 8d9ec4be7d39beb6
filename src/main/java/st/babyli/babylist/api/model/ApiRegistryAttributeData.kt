/*
 * Holds registry attribute data read from JSON by Gson, such as a first name, birthdate, sizes,
 * list subtype, preferences and favorite color. Every property is nullable and defaults to null,
 * so a key missing from the payload stays null. The nested enums and data classes map wire strings
 * to constants through @SerializedName.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use when it builds the object.
 */
data class ApiRegistryAttributeData(
    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("shoe_size")
    val shoeSize: List<ApiShoeSize>? = null,

    @SerializedName("clothing_size")
    val clothingSize: List<String>? = null,

    @SerializedName("birthdate")
    val birthdate: String? = null,

    @SerializedName("list_sub_type")
    val listSubtype: ApiListSubtype? = null,

    @SerializedName("preferences")
    val preferences: List<ApiPreference>? = null,

    @SerializedName("favorite_color")
    val favoriteColor: ApiFavoriteColor? = null,
) {
    /**
     * Each constant matches one lowercase color string exactly, for example "gray" maps to GRAY.
     */
    enum class ApiFavoriteColor {
        @SerializedName("red")
        RED,

        @SerializedName("orange")
        ORANGE,

        @SerializedName("green")
        GREEN,

        @SerializedName("yellow")
        YELLOW,

        @SerializedName("blue")
        BLUE,

        @SerializedName("purple")
        PURPLE,

        @SerializedName("brown")
        BROWN,

        @SerializedName("pink")
        PINK,

        @SerializedName("white")
        WHITE,

        @SerializedName("gray")
        GRAY,

        @SerializedName("black")
        BLACK,

        @SerializedName("rainbow")
        RAINBOW,
    }

    enum class ApiListSubtype {
        @SerializedName("hanukkah")
        HANUKKAH,

        @SerializedName("christmas")
        CHRISTMAS,

        @SerializedName("other")
        OTHER,
    }

    /**
     * One entry pairs an item name with how strongly it is wanted, and either part may be null.
     */
    data class ApiPreference(
        @SerializedName("name")
        val name: String? = null,

        @SerializedName("affinity")
        val affinity: ApiAffinity? = null,
    ) {
        enum class ApiAffinity {
            @SerializedName("loves")
            LOVES,

            @SerializedName("needs")
            NEEDS,

            /**
             * The wire value uses an underscore, "please_no", so the constant name and the JSON
             * string match only through this annotation.
             */
            @SerializedName("please_no")
            PLEASE_NO,
        }
    }

    data class ApiShoeSize(
        @SerializedName("group")
        val group: ApiGroup? = null,

        @SerializedName("size")
        val size: String? = null,
    ) {
        enum class ApiGroup {
            /**
             * Unlike the other enums here, these wire values are capitalized, and matching is
             * case-sensitive, so "Baby" maps to BABY but "baby" does not.
             */
            @SerializedName("Baby")
            BABY,

            @SerializedName("Toddler")
            TODDLER,

            @SerializedName("Kids")
            KIDS,
        }
    }
}
