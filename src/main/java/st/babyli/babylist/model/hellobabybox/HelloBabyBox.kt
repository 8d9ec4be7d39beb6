/*
 * Immutable model of a hello baby box: a required Header plus an optional list of steps, an
 * optional WhatsInside section and an optional Faq, each a nested data class. Sections left out
 * default to an empty list or null, so a box can be built from only a header.
 */
package st.babyli.babylist.model.hellobabybox

data class HelloBabyBox(
    val header: Header,
    val steps: List<Step> = emptyList(),
    val whatsInside: WhatsInside? = null,
    val faq: Faq? = null,
) {
    data class Header(
        val title: String,
        val description: String,
        val shouldShowDescriptionAsWarning: Boolean = false,
        val jumpLinkText: String? = null,
        val cta: CTA? = null
    )

    /**
     * Unlike the other nested classes, Step has no defaults, so every caller must pass url, even
     * as null, and isCompleted.
     */
    data class Step(
        val text: String,
        val url: String?,
        val isCompleted: Boolean
    )

    data class WhatsInside(
        val title: String,
        val disclaimer: String? = null,
        val items: List<Item> = emptyList()
    ) {
        data class Item(
            val title: String,
            val description: String,
            val imageUrl: String? = null
        )
    }

    data class Faq(
        val title: String,
        val items: List<Item> = emptyList()
    ) {
        data class Item(
            val question: String,
            val answer: String
        )
    }

    /**
     * Only text is required; link and subText default to null.
     */
    data class CTA(
        val text: String,
        val link: String? = null,
        val subText: String? = null
    )
}
