/*
 * Renders the product-details questions section from a ProductDetailsQuestionsScreen.State: a
 * progress indicator while loading, then, when showQuestions is set, either a preview list of
 * questions or an empty-state prompt. Each user action becomes a QuestionsEvent passed to
 * state.eventSink: searching, upvoting by question id, tapping a link with its URL, and viewing
 * all questions. QuestionsList lays out the title text, the search field, a count summary and one
 * QuestionItem per preview question. Each item shows only its first answer through QuestionAnswer,
 * which turns the HTML answer text into an annotated string with tappable links. The composables
 * hold no state of their own and read everything from the passed State.
 */
package st.babyli.babylist.feature.shop.productdetails.questions

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.shop.productdetails.questions.ProductDetailsQuestionsScreen.QuestionsEvent
import unnamed.BLIcons
import unnamed.BLTextButton
import unnamed.BLTextField
import unnamed.BLTextStyles
import unnamed.ButtonSize
import unnamed.ButtonStyle
import unnamed.HorizontalSpacer
import unnamed.InteractiveColors
import unnamed.LayoutColors
import unnamed.PillButton
import unnamed.PillButtonShape
import unnamed.ProgressIndicator
import unnamed.TextColors
import unnamed.VerticalSpacer
import unnamed.bold
import unnamed.rippleClickable as clickableWithFeedback
import unnamed.annotatedStringWithHighlight as highlightSubstring
import unnamed.htmlToAnnotatedString
import unnamed.withColor

/**
 * Sample state with two preview questions against a total count of 25, each with one answer; the
 * first answer carries an HTML anchor so link styling and the OnClickLink path have something to
 * render, and the first question has a null nickname.
 */
val previewState = ProductDetailsQuestionsScreen.State(
    allQuestionsCount = 25,
    previewQuestions = persistentListOf(
        ProductDetailsQuestionsScreen.Question(
            id = 1,
            productId = 111,
            text = "What is difference with This one and Hatch Rest+ 2nd gen?",
            dateString = "February 10, 2023",
            upvoteCount = 100,
            userNickname = null,
            answers = persistentListOf(
                ProductDetailsQuestionsScreen.Answer(
                    text = "The biggest difference is that the Rest+ 2nd gen has a backup battery that lasts up to 8 hours. See <a href=\"http://shop.example/health\">shop.example/health</a>",
                    dateString = "February 12, 2023",
                    userNickname = "Alex R.",
                )
            ),
        ),
        ProductDetailsQuestionsScreen.Question(
            id = 2,
            productId = 111,
            text = "Can HATCH be used without a phone? Is there a way to manually set sounds, light, etc using buttons on the hatch?",
            dateString = "June 28, 2024",
            upvoteCount = 75,
            userNickname = "Jordan P.",
            answers = persistentListOf(
                ProductDetailsQuestionsScreen.Answer(
                    text = "Without a phone, you can still turn the nightlight on, adjust the brightness and volume and turn it off. However, you need a phone to program this sound machine.",
                    dateString = "June 30, 2024",
                    userNickname = "Alex R.",
                )
            )
        ),
    ),
)

@Composable
fun ProductDetailsQuestionsUi(state: ProductDetailsQuestionsScreen.State) {
    // Loading and showQuestions are checked separately, so the indicator and the questions section
    // can both appear at once.
    if (state.loading) {
        ProgressIndicator()
    }
    if (state.showQuestions) {
        VerticalSpacer(16.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(LayoutColors.Background.Secondary)
                .padding(vertical = 24.dp, horizontal = 20.dp),
        ) {
            Text(
                stringResource(R.string.product_details_previously_answered_questions_title),
                style = BLTextStyles.Title.bold(),
            )

            VerticalSpacer(8.dp)
            // With an empty preview list, the empty-state prompt replaces the list and sends the
            // same SearchQuestions event as the search field.
            if (state.previewQuestions.isNotEmpty()) {
                QuestionsList(state)
            } else {
                NoQuestions(onClick = { state.eventSink(QuestionsEvent.SearchQuestions) })
            }
        }
    }
}

@Composable
fun QuestionsList(state: ProductDetailsQuestionsScreen.State) {
    Text(
        text = stringResource(R.string.product_details_questions_desc),
        style = BLTextStyles.Body.withColor(TextColors.Base.Primary),
    )
    VerticalSpacer(16.dp)
    // The field is disabled with a no-op change handler, so no text can be typed here; a tap only
    // sends SearchQuestions through the modifier.
    BLTextField(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithFeedback(onClick = { state.eventSink(QuestionsEvent.SearchQuestions) }),
        value = "",
        placeholder = stringResource(R.string.product_details_questions_search_placeholder),
        enabled = false,
        onValueChange = {},
    )

    VerticalSpacer(16.dp)
    // The summary is formatted with the preview size and the total count as text; with
    // previewState that is 2 and "25", and the highlighted substring is "2".
    val previewQuestions = state.previewQuestions
    // The shown-count part of the summary is emphasised
    Text(
        text = highlightSubstring(
            stringResource(
                R.string.product_details_questions_next_questions,
                previewQuestions.size,
                state.allQuestionsCount.toString()
            ),
            previewQuestions.size.toString(),
            BLTextStyles.Body.copy(color = TextColors.Base.Primary).toSpanStyle(),
            BLTextStyles.Body.bold().copy(color = TextColors.Base.Primary).toSpanStyle(),
        ),
    )

    QuestionDivider()

    // Items follow the list order; each upvote lambda captures its own question.id, so tapping the
    // second pill in previewState sends OnClickUpvote(2).
    for (question in previewQuestions) {
        QuestionItem(
            question,
            onClick = { state.eventSink.invoke(QuestionsEvent.OnClickUpvote(question.id)) },
            onSelect = { url -> state.eventSink.invoke(QuestionsEvent.OnClickLink(url)) }
        )
    }
    // The see-all row comes after the last item's divider and sends ViewQuestions.
    SeeAllButton(onClick = { state.eventSink(QuestionsEvent.ViewQuestions) })
}

@Composable
fun QuestionItem(
    question: ProductDetailsQuestionsScreen.Question,
    onClick: () -> Unit,
    onSelect: (String) -> Unit,
) {
    Column(Modifier.fillMaxWidth()) {

        Text(
            text = question.text,
            style = BLTextStyles.Subtitle.bold(),
        )

        VerticalSpacer(8.dp)

        Text(text = question.dateString, style = BLTextStyles.Body.withColor(TextColors.Base.Primary))

        // The label is formatted with upvoteCount. The -8 dp x offset matches the 8 dp content
        // padding, so the label text starts in line with the question text above; selected is
        // fixed to false, so the pill never shows a selected look here.
        PillButton(
            text = stringResource(R.string.product_details_questions_approved, question.upvoteCount),
            onClick = onClick,
            modifier = Modifier.offset(x = (-8).dp, y = (-4).dp),
            selected = false,
            textStyle = BLTextStyles.Body,
            shape = PillButtonShape,
            contentPadding = PaddingValues(8.dp),
        )

        VerticalSpacer(4.dp)

        // Only the first answer is shown; a question with no answers skips the answer block but
        // still gets its closing divider.
        question.answers.firstOrNull()?.let {
            QuestionAnswer(it, onSelect)
        }

        QuestionDivider()
    }
}

@Composable
fun QuestionAnswer(
    answer: ProductDetailsQuestionsScreen.Answer,
    onSelect: (String) -> Unit,
) {
    // The answer is inserted into the brand-response string before HTML conversion, so the whole
    // formatted string is parsed; anchors get the link colour and tapping one passes its URL to
    // onSelect.
    val text = stringResource(R.string.product_details_response_by_brand, answer.text)
    Text(
        text = htmlToAnnotatedString(
            text,
            BLTextStyles.Body.withColor(InteractiveColors.Link.Default.Primary).toSpanStyle(),
            onSelect,
        ),
        style = BLTextStyles.Body.copy(color = TextColors.Base.Primary),
    )
    VerticalSpacer(12.dp)
    // Attribution row in this order: nickname, logo, brand label, date, each separated by 4 dp.
    Row {
        Text(
            text = answer.userNickname,
            style = BLTextStyles.Body.bold().copy(color = TextColors.Base.Tertiary),
        )
        HorizontalSpacer(4.dp)
        // The 16 dp logo is nudged 2 dp down relative to the surrounding text.
        Image(
            painter = painterResource(R.drawable.img_brand_logo),
            contentDescription = stringResource(R.string.plus_logo),
            modifier = Modifier
                .size(16.dp)
                .offset(y = 2.dp),
        )
        HorizontalSpacer(4.dp)
        Text(text = stringResource(R.string.brand), style = BLTextStyles.Body.copy(color = TextColors.Base.Primary))
        HorizontalSpacer(4.dp)
        Text(text = answer.dateString, style = BLTextStyles.Body.copy(color = TextColors.Base.Primary))
    }
}

/**
 * Adds 24 dp of space on both sides of the line; it is drawn once after the count summary and once
 * after every question item.
 */
@Composable
fun QuestionDivider() {
    VerticalSpacer(24.dp)
    HorizontalDivider(color = LayoutColors.Border.Subtle.Primary)
    VerticalSpacer(24.dp)
}

@Composable
fun SeeAllButton(onClick: () -> Unit) {
    // The whole full-width row is the tap target; SpaceBetween pushes the label to the start and
    // the chevron to the end.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickableWithFeedback(onClick = onClick),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = stringResource(R.string.product_details_see_all_questions),
            style = BLTextStyles.Body
        )
        BLIcons.ChevronRight()
    }
}

@Composable
fun NoQuestions(onClick: () -> Unit) {
    Text(
        text = stringResource(R.string.product_details_no_questions),
        style = BLTextStyles.Body.withColor(TextColors.Base.Primary)
    )
    VerticalSpacer(16.dp)
    // This sends the same SearchQuestions event as the search field in the list view.
    BLTextButton(
        text = stringResource(R.string.product_details_btn_submit_question),
        size = ButtonSize.Large,
        style = ButtonStyle.Secondary,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    )
}
