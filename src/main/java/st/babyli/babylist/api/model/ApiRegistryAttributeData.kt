package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every property defaults to null, so the class builds with no arguments; callers must handle null
 * on each field.
 */
data class ApiRegistryAttributeData(
    @z0f("first_name")
    val firstName: String? = null,

    @z0f("shoe_size")
    val shoeSize: List<ApiShoeSize>? = null,

    @z0f("clothing_size")
    val clothingSize: List<String>? = null,

    @z0f("birthdate")
    val birthdate: String? = null,

    @z0f("list_sub_type")
    val listSubtype: ApiListSubtype? = null,

    @z0f("preferences")
    val preferences: List<ApiPreference>? = null,

    @z0f("favorite_color")
    val favoriteColor: ApiFavoriteColor? = null,
) {
    enum class ApiFavoriteColor {
        @z0f("red")
        RED,

        @z0f("orange")
        ORANGE,

        @z0f("green")
        GREEN,

        @z0f("yellow")
        YELLOW,

        @z0f("blue")
        BLUE,

        @z0f("purple")
        PURPLE,

        @z0f("brown")
        BROWN,

        @z0f("pink")
        PINK,

        @z0f("white")
        WHITE,

        @z0f("gray")
        GRAY,

        @z0f("black")
        BLACK,

        @z0f("rainbow")
        RAINBOW,
    }

    enum class ApiListSubtype {
        @z0f("hanukkah")
        HANUKKAH,

        @z0f("christmas")
        CHRISTMAS,

        @z0f("other")
        OTHER,
    }

    /**
     * Both fields may be null independently, so a preference can carry a name without an affinity.
     */
    data class ApiPreference(
        @z0f("name")
        val name: String? = null,

        @z0f("affinity")
        val affinity: ApiAffinity? = null,
    ) {
        enum class ApiAffinity {
            @z0f("loves")
            LOVES,

            @z0f("needs")
            NEEDS,

            @z0f("please_no")
            PLEASE_NO,
        }
    }

    data class ApiShoeSize(
        @z0f("group")
        val group: ApiGroup? = null,

        @z0f("size")
        val size: String? = null,
    ) {
        /**
         * These annotation strings start with a capital letter, unlike the lowercase ones in the
         * other enums of this file.
         */
        enum class ApiGroup {
            @z0f("Baby")
            BABY,

            @z0f("Toddler")
            TODDLER,

            @z0f("Kids")
            KIDS,
        }
    }
}
