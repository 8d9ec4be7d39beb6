/*
 * Describes a JSON payload as Gson-mapped Kotlin data classes, with each @SerializedName tying a
 * snake_case key to a camelCase property. Nested classes mirror nested JSON objects and arrays, so
 * one parse of the root fills the whole tree. Every property is nullable and defaults to null, so
 * a key missing from the JSON leaves null rather than failing, and callers must null-check each
 * value.
 */
package st.babyli.babylist.api.model

import com.google.gson.annotations.SerializedName

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can call before filling in the fields it finds.
 */
data class ApiHelloBabyBox(
    @SerializedName("faq")
    val faq: ApiFaq? = null,

    @SerializedName("header")
    val header: ApiHeader? = null,

    @SerializedName("hide_steps")
    val hideSteps: Boolean? = null,

    @SerializedName("is_eligible")
    val isEligible: Boolean? = null,

    @SerializedName("is_order_placed")
    val isOrderPlaced: Boolean? = null,

    @SerializedName("is_qualified")
    val isQualified: Boolean? = null,

    @SerializedName("registry_id")
    val registryId: Int? = null,

    @SerializedName("steps")
    val steps: List<ApiStep>? = null,

    @SerializedName("whats_inside")
    val whatsInside: ApiWhatsInside? = null
) {

    /**
     * Holds a title and an ordered list of question-and-answer pairs, kept in JSON array order.
     */
    data class ApiFaq(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("items")
        val items: List<ApiFaqItem>? = null
    ) {

        data class ApiFaqItem(
            @SerializedName("question")
            val question: String? = null,

            @SerializedName("answer")
            val answer: String? = null
        )
    }

    /**
     * The cta object is nested under the header here, not under the root.
     */
    data class ApiHeader(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("mobile_jump_link")
        val mobileJumpLink: String? = null,

        @SerializedName("cta")
        val cta: ApiHelloBabyBoxCta? = null,

        @SerializedName("displays_description_with_warning")
        val displaysDescriptionWithWarning: Boolean? = null
    ) {

        data class ApiHelloBabyBoxCta(
            @SerializedName("text")
            val text: String? = null,

            @SerializedName("link")
            val link: String? = null,

            @SerializedName("sub_text")
            val subText: String? = null
        )
    }

    /**
     * Each step pairs a completion state with display text, and a flag marking whether the step
     * counts toward qualification.
     */
    data class ApiStep(
        @SerializedName("id")
        val id: String? = null,

        @SerializedName("state")
        val state: State? = null,

        @SerializedName("text")
        val text: String? = null,

        @SerializedName("action_text")
        val actionText: String? = null,

        @SerializedName("is_required_for_hello_baby_box_qualification")
        val isRequiredForHelloBabyBoxQualification: Boolean? = null,

        @SerializedName("hbb_goal_text")
        val hbbGoalText: String? = null,

        @SerializedName("hbb_goal_icon_file_name")
        val hbbGoalIconFileName: String? = null,

        @SerializedName("hbb_goal_icon_alt_text")
        val hbbGoalIconAltText: String? = null,

        @SerializedName("hbb_goal_action_url")
        val hbbGoalActionUrl: String? = null
    ) {

        /**
         * Gson matches these constants by their lowercase serialized names; a state string other
         * than these two deserializes to null.
         */
        enum class State {
            @SerializedName("completed")
            Completed,

            @SerializedName("incomplete")
            Incomplete
        }
    }

    data class ApiWhatsInside(
        @SerializedName("title")
        val title: String? = null,

        @SerializedName("disclaimer")
        val disclaimer: String? = null,

        @SerializedName("items")
        val items: List<ApiWhatsInsideItem>? = null
    ) {

        /**
         * The image property holds the JSON value as a plain string, with no parsing into a URL or
         * resource.
         */
        data class ApiWhatsInsideItem(
            @SerializedName("title")
            val title: String? = null,

            @SerializedName("description")
            val description: String? = null,

            @SerializedName("image")
            val image: String? = null
        )
    }
}
