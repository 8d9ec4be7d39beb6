package st.babyli.babylist.api.model

import unnamed.z0f

/**
 * Every property is nullable with a null default, so Kotlin also generates a no-argument
 * constructor. Nothing here ties the fields to one another, and a null Boolean such as isEligible
 * is a third state distinct from false.
 */
data class ApiHelloBabyBox(
    @z0f("faq")
    val faq: ApiFaq? = null,

    @z0f("header")
    val header: ApiHeader? = null,

    @z0f("hide_steps")
    val hideSteps: Boolean? = null,

    @z0f("is_eligible")
    val isEligible: Boolean? = null,

    @z0f("is_order_placed")
    val isOrderPlaced: Boolean? = null,

    @z0f("is_qualified")
    val isQualified: Boolean? = null,

    @z0f("registry_id")
    val registryId: Int? = null,

    @z0f("steps")
    val steps: List<ApiStep>? = null,

    @z0f("whats_inside")
    val whatsInside: ApiWhatsInside? = null
) {

    data class ApiFaq(
        @z0f("title")
        val title: String? = null,

        @z0f("items")
        val items: List<ApiFaqItem>? = null
    ) {

        data class ApiFaqItem(
            @z0f("question")
            val question: String? = null,

            @z0f("answer")
            val answer: String? = null
        )
    }

    data class ApiHeader(
        @z0f("title")
        val title: String? = null,

        @z0f("description")
        val description: String? = null,

        @z0f("mobile_jump_link")
        val mobileJumpLink: String? = null,

        @z0f("cta")
        val cta: ApiHelloBabyBoxCta? = null,

        @z0f("displays_description_with_warning")
        val displaysDescriptionWithWarning: Boolean? = null
    ) {

        data class ApiHelloBabyBoxCta(
            @z0f("text")
            val text: String? = null,

            @z0f("link")
            val link: String? = null,

            @z0f("sub_text")
            val subText: String? = null
        )
    }

    /**
     * Any field may be null on its own, so a step can carry the hbbGoal fields without text, or
     * the reverse.
     */
    data class ApiStep(
        @z0f("id")
        val id: String? = null,

        @z0f("state")
        val state: State? = null,

        @z0f("text")
        val text: String? = null,

        @z0f("action_text")
        val actionText: String? = null,

        @z0f("is_required_for_hello_baby_box_qualification")
        val isRequiredForHelloBabyBoxQualification: Boolean? = null,

        @z0f("hbb_goal_text")
        val hbbGoalText: String? = null,

        @z0f("hbb_goal_icon_file_name")
        val hbbGoalIconFileName: String? = null,

        @z0f("hbb_goal_icon_alt_text")
        val hbbGoalIconAltText: String? = null,

        @z0f("hbb_goal_action_url")
        val hbbGoalActionUrl: String? = null
    ) {

        /**
         * Only these two states are declared; a step whose state is unset holds null rather than
         * either constant.
         */
        enum class State {
            @z0f("completed")
            Completed,

            @z0f("incomplete")
            Incomplete
        }
    }

    data class ApiWhatsInside(
        @z0f("title")
        val title: String? = null,

        @z0f("disclaimer")
        val disclaimer: String? = null,

        @z0f("items")
        val items: List<ApiWhatsInsideItem>? = null
    ) {

        data class ApiWhatsInsideItem(
            @z0f("title")
            val title: String? = null,

            @z0f("description")
            val description: String? = null,

            @z0f("image")
            val image: String? = null
        )
    }
}
