/*
 * Draws the birth announcement screen's two states as stateless composables. Every value is read
 * from the state and every edit, toggle or tap goes out through state.eventSink as a ScreenEvent,
 * so the presenter owns the field values, the error flags and the twins switch. The form redraws
 * only from what the presenter sends back, and only the scroll position is remembered locally. The
 * view state shows the composed picture with an edit button, and BirthAnnouncementActions draws
 * the share and download row meant to go with it.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toKotlinLocalDate
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen.ScreenEvent
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen.ScreenState

/**
 * The birth announcement form (the compiled body `BirthAnnouncementContent.java`, on the screen's
 * state as its presenter builds it): the header picture and introduction, the baby's names (a
 * second baby's when twins are shown, with the button that toggles them), the arrival date, the
 * note with its character count, and the photo box that opens the add-photo sheet. Each field's
 * error shows while the presenter marks it.
 */
@Composable
fun BirthAnnouncementContent(state: ScreenState.CreateAnnouncementState, modifier: Modifier) {
    // Shared by the full-width fields and body texts so they line up on 16dp side margins; section
    // titles take only the padding, so they are as wide as their text.
    val fieldModifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp)
    // Capitalizes each word of a name and gives the keyboard a Next action; all four name fields
    // use it.
    val nameKeyboard = KeyboardOptions(capitalization = KeyboardCapitalization.Words, imeAction = ImeAction.Next)
    // The whole form scrolls as one column, so the header picture and the fields stay reachable on
    // short screens.
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        // FillWidth scales the header drawable to the column width, and its height follows the
        // drawable's aspect ratio.
        Image(painterResource(R.drawable.birth_announcement_content), null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        VerticalSpacer(24.dp)
        Text(stringResource(R.string.birth_announcement_content_text), fieldModifier, style = AppTypography.body, color = AppColors.text.secondary)
        VerticalSpacer(8.dp)
        Text(stringResource(R.string.birth_announcement_content_00da), fieldModifier, style = AppTypography.body, color = AppColors.text.secondary)
        VerticalSpacer(24.dp)
        // The section title switches between two string resources with showTwins, together with
        // the second name block below.
        Text(stringResource(if (state.showTwins) R.string.birth_announcement_content else R.string.birth_announcement_content_00d8), Modifier.padding(horizontal = 16.dp), style = AppTypography.sectionTitle)
        VerticalSpacer(8.dp)
        // The first name of the first baby: the error styling and the error text both follow
        // showNameError, and the text is passed only while that flag is set.
        BLTextField(
            value = state.baby1FirstName,
            onValueChange = { state.eventSink(ScreenEvent.Baby1FirstNameUpdated(it)) },
            modifier = fieldModifier,
            label = stringResource(R.string.text_00d6),
            isError = state.showNameError,
            errorText = if (state.showNameError) stringResource(R.string.text_00de) else "",
            keyboardOptions = nameKeyboard,
            singleLine = true,
        )
        // The middle name fields are given no error arguments, so nothing here marks them as
        // wrong.
        BLTextField(
            value = state.baby1MiddleName,
            onValueChange = { state.eventSink(ScreenEvent.Baby1MiddleNameUpdated(it)) },
            modifier = fieldModifier,
            label = stringResource(R.string.text_00d7),
            keyboardOptions = nameKeyboard,
            singleLine = true,
        )
        // Twins mode adds a second name block with the same labels and error text as the first.
        // Its first name is marked by showName2Error instead.
        if (state.showTwins) {
            VerticalSpacer(16.dp)
            Text(stringResource(R.string.text_00d5), Modifier.padding(horizontal = 16.dp), style = AppTypography.sectionTitle)
            VerticalSpacer(8.dp)
            BLTextField(
                value = state.baby2FirstName,
                onValueChange = { state.eventSink(ScreenEvent.Baby2FirstNameUpdated(it)) },
                modifier = fieldModifier,
                label = stringResource(R.string.text_00d6),
                isError = state.showName2Error,
                errorText = if (state.showName2Error) stringResource(R.string.text_00de) else "",
                keyboardOptions = nameKeyboard,
                singleLine = true,
            )
            BLTextField(
                value = state.baby2MiddleName,
                onValueChange = { state.eventSink(ScreenEvent.Baby2MiddleNameUpdated(it)) },
                modifier = fieldModifier,
                label = stringResource(R.string.text_00d7),
                keyboardOptions = nameKeyboard,
                singleLine = true,
            )
            // Both branches send the same ToggleTwins event and differ only in their label, so the
            // presenter decides which mode comes next.
            TextButton(onClick = { state.eventSink(ScreenEvent.ToggleTwins) }, modifier = Modifier.padding(horizontal = 4.dp)) {
                Text(stringResource(R.string.text_00e6), color = AppColors.text.link)
            }
        } else {
            TextButton(onClick = { state.eventSink(ScreenEvent.ToggleTwins) }, modifier = Modifier.padding(horizontal = 4.dp)) {
                Text(stringResource(R.string.birth_announcement_content_button_text), color = AppColors.text.link)
            }
        }
        VerticalSpacer(16.dp)
        Text(stringResource(R.string.text_00d2), Modifier.padding(horizontal = 16.dp), style = AppTypography.sectionTitle)
        VerticalSpacer(8.dp)
        // The state holds a SimpleDate around a java.time date, but the picker works in
        // kotlinx-datetime, so the date is converted both ways. With no date set, the label is
        // empty and the picker starts from null.
        DatePicker(
            label = state.arrivalDate?.formatLongDate() ?: "",
            date = state.arrivalDate?.date?.toKotlinLocalDate(),
            modifier = fieldModifier,
            title = stringResource(R.string.text_00d2),
            onDateSelected = { state.eventSink(ScreenEvent.ArrivalDateUpdated(SimpleDate(it.toJavaLocalDate()))) },
        )
        // The date's error is drawn as its own caption under the picker, in the error colour.
        if (state.showDateError) {
            Text(stringResource(R.string.text_00d3), fieldModifier, style = AppTypography.caption, color = AppColors.text.error)
        }
        VerticalSpacer(16.dp)
        Text(stringResource(R.string.text_00e1), Modifier.padding(horizontal = 16.dp), style = AppTypography.sectionTitle)
        VerticalSpacer(8.dp)
        // The note shows at least four and at most five lines.
        BLTextField(
            value = state.note,
            onValueChange = { state.eventSink(ScreenEvent.NoteUpdated(it)) },
            modifier = fieldModifier,
            label = stringResource(R.string.text_00e2),
            maxLines = 5,
            minLines = 4,
        )
        // The counter fills the resource with noteCharCount and a fixed 280, aligned to the end;
        // for example, 37 characters fills it with 37 and 280.
        Text(
            stringResource(R.string.text_00e0, state.noteCharCount, 280),
            fieldModifier,
            style = AppTypography.caption,
            color = AppColors.text.secondary,
            textAlign = TextAlign.End,
        )
        VerticalSpacer(16.dp)
        Text(stringResource(R.string.text), Modifier.padding(horizontal = 16.dp), style = AppTypography.sectionTitle)
        VerticalSpacer(8.dp)
        // One 8dp shape is used for the box background, its clip and the inner photo or outlined
        // placeholder, so all their corners match.
        val shape = RoundedCornerShape(8.dp)
        // A newly picked image (imageUrl) wins over the photo already saved; with neither, the
        // camera placeholder is shown.
        val photoUrl = state.imageUrl ?: state.existingPhotoDisplayUrl
        // A square box (aspect ratio 1) whose whole area opens the add-photo sheet, whether it
        // holds a photo or the placeholder. clip comes before clickable, so the touch ripple stays
        // inside the rounded corners.
        Box(
            Modifier.padding(horizontal = 16.dp).fillMaxWidth().aspectRatio(1f)
                .background(AppColors.background.secondary, shape).clip(shape)
                .clickable { state.eventSink(ScreenEvent.ShowAddPhotoModal) },
            contentAlignment = Alignment.Center,
        ) {
            if (photoUrl != null) {
                // The photo fills 85% of the square, and Crop trims it to that area, so a photo of
                // any aspect ratio is shown without stretching.
                RemoteImage(photoUrl, null, Modifier.fillMaxSize(0.85f).clip(shape), contentScale = ContentScale.Crop)
            } else {
                // The placeholder is a 75% inner square outlined at 1.5dp, with the camera icon
                // and the label centred in it.
                Column(
                    Modifier.fillMaxSize(0.75f).border(1.5f.dp, AppColors.text.tertiary, shape),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    BLIcons.Camera(Modifier.size(32.dp), tint = AppColors.text.primary)
                    VerticalSpacer(8.dp)
                    // Uses the link typography but clears its text decoration.
                    underlineString(stringResource(R.string.birth_announcement_content_00e8), style = AppTypography.link.copy(textDecoration = null))
                }
            }
        }
        // The photo's error caption shows under the box only while showPhotoError is set.
        if (state.showPhotoError) {
            Text(stringResource(R.string.text_00df), fieldModifier, style = AppTypography.caption, color = AppColors.text.error)
        }
        VerticalSpacer(24.dp)
    }
}

/**
 * An announcement made (the compiled view body `BirthAnnouncementContentLambda.java`): its heading
 * and text, then the picture the API composed and the filled button that edits it.
 */
@Composable
fun BirthAnnouncementContent(state: ScreenState.ViewAnnouncementState, modifier: Modifier) {
    // The view state scrolls as one column too, so a tall composed picture does not push the edit
    // button out of reach.
    Column(modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
        VerticalSpacer(16.dp)
        Text(stringResource(R.string.birth_announcement_content_lambda_f_00e9), Modifier.fillMaxWidth().padding(horizontal = 16.dp), style = AppTypography.heading, maxLines = 3)
        VerticalSpacer(8.dp)
        Text(stringResource(R.string.birth_announcement_content_lambda_f_00ea), Modifier.fillMaxWidth().padding(horizontal = 16.dp), style = AppTypography.body, maxLines = 3)
        VerticalSpacer(16.dp)
        // FillWidth sizes the composed picture to the column width, and its height follows the
        // image's own ratio.
        RemoteImage(state.announcement.composedUrl, null, Modifier.fillMaxWidth(), contentScale = ContentScale.FillWidth)
        // Only sends EditPressed; whatever is shown next is left to the handler of that event.
        AppButton(stringResource(R.string.birth_announcement_content_lambda_f), { state.eventSink(ScreenEvent.EditPressed) }, style = ButtonStyle.Primary)
    }
}

/**
 * The row under an announcement made (the compiled `BirthAnnouncementContent2.java`): two equal
 * buttons, the second off while the announcement downloads.
 */
@Composable
fun BirthAnnouncementActions(state: ScreenState.ViewAnnouncementState) {
    Row(Modifier.fillMaxWidth().padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        // Each button has weight 1, so the two split the width left after the 12dp spacer equally.
        AppButton(stringResource(R.string.birth_announcement_content2_string), { state.eventSink(ScreenEvent.SharePressed) }, Modifier.weight(1f), style = ButtonStyle.Primary)
        HorizontalSpacer(12.dp)
        // Disabled while isDownloading, so repeated taps cannot send DownloadPressed again until
        // the state clears the flag.
        AppButton(
            stringResource(R.string.string),
            { state.eventSink(ScreenEvent.DownloadPressed) },
            Modifier.weight(1f),
            style = ButtonStyle.Secondary,
            enabled = !state.isDownloading,
        )
    }
}
