/*
 * Converts the API model of the box into the app's model. Missing text becomes an empty string,
 * while links, images and the disclaimer stay nullable. The header, steps, FAQ and contents are
 * each built separately and then combined.
 */
package unnamed

import st.babyli.babylist.api.model.ApiHelloBabyBox
import st.babyli.babylist.model.hellobabybox.HelloBabyBox

internal object HelloBabyBoxMapper {
    fun toHelloBabyBox(apiData: ApiHelloBabyBox): HelloBabyBox {
        // With no header, title and description are empty and the warning flag is false.
        val header = HelloBabyBox.Header(
            title = apiData.header?.title.orEmpty(),
            description = apiData.header?.description.orEmpty(),
            shouldShowDescriptionAsWarning = apiData.header?.displaysDescriptionWithWarning ?: false,
            jumpLinkText = apiData.header?.mobileJumpLink,
            cta = apiData.header?.cta?.let { apiCta ->
                apiCta.text?.let {
                    // A CTA exists only when its text is present. A link without text yields no
                    // CTA.
                    HelloBabyBox.CTA(
                        text = it,
                        link = apiCta.link,
                        subText = apiCta.subText,
                    )
                }
            },
        )

        // Only an explicit true hides the steps. Null or false maps them.
        val steps = if (apiData.hideSteps == true) {
            emptyList()
        } else {
            // A step counts as completed only in the Completed state. Every other state, including
            // null, is false.
            apiData.steps.orEmpty().map { apiStep ->
                HelloBabyBox.Step(
                    text = apiStep.hbbGoalText.orEmpty(),
                    url = apiStep.hbbGoalActionUrl,
                    isCompleted = apiStep.state == ApiHelloBabyBox.ApiStep.State.Completed,
                )
            }
        }

        val faq = HelloBabyBox.Faq(
            title = apiData.faq?.title.orEmpty(),
            items = apiData.faq?.items.orEmpty().map { apiItem ->
                HelloBabyBox.Faq.Item(
                    question = apiItem.question.orEmpty(),
                    answer = apiItem.answer.orEmpty()
                        .replace("\n![Registry checklist percentage screenshot]", "\n\n\n![Registry checklist percentage screenshot]"),
                )
            }
        )

        val whatsInside = apiData.whatsInside
        val whatsInsideModel = HelloBabyBox.WhatsInside(
            title = whatsInside?.title.orEmpty(),
            disclaimer = whatsInside?.disclaimer,
            items = whatsInside?.items.orEmpty().map { apiItem ->
                HelloBabyBox.WhatsInside.Item(
                    title = apiItem.title.orEmpty(),
                    description = apiItem.description.orEmpty(),
                    imageUrl = apiItem.image,
                )
            }
        )

        // The arguments are positional: steps come second and the FAQ last, in a different order
        // from the one they are built in here.
        return HelloBabyBox(header, steps, whatsInsideModel, faq)
    }
}
