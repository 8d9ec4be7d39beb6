/*
 * Builds the create/edit hosted-event form in Compose. Every composable here only reads
 * CreateEditHostedEventScreen.State and reports user input by sending an Action to
 * state.eventSink, so a selection, an edit or a tap shows up on screen only after the state comes
 * back with the new value. FormContent stacks the title field, the date, location and theme rows,
 * the description field, the registry row and the settings row inside one vertical scroll.
 * DetailSection picks, for each optional detail, either a tappable placeholder (FakeInputField) or
 * a filled row (DetailSectionWithValue) built from a leading icon, a text column and an optional
 * end icon.
 */
package st.babyli.babylist.feature.menu.child.hostedevents.createedit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FilterChip
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import unnamed.AppColors
import unnamed.BubblyFontFamily
import unnamed.RemoteImage
import unnamed.TextColors
import unnamed.withColor

/**
 * Six Design entries, each with an id, a display name and a thumbnail address. DesignSelector
 * renders whatever list arrives in state.designs.
 */
val themes = persistentListOf(
    CreateEditHostedEventScreen.Design(id = 1, name = "Classic", thumbnailUrl = "https://picsum.photos/seed/theme1/152/140"),
    CreateEditHostedEventScreen.Design(id = 2, name = "Modern", thumbnailUrl = "https://picsum.photos/seed/theme2/152/140"),
    CreateEditHostedEventScreen.Design(id = 3, name = "Elegant", thumbnailUrl = "https://picsum.photos/seed/theme3/152/140"),
    CreateEditHostedEventScreen.Design(id = 4, name = "Playful", thumbnailUrl = "https://picsum.photos/seed/theme4/152/140"),
    CreateEditHostedEventScreen.Design(id = 5, name = "Tropical", thumbnailUrl = "https://picsum.photos/seed/theme5/152/140"),
    CreateEditHostedEventScreen.Design(id = 6, name = "Minimal", thumbnailUrl = "https://picsum.photos/seed/theme6/152/140"),
)

/**
 * Four FontOption entries. Only "Bubbly" sets size, line-height and tracking multipliers, and it
 * is also the only entry whose family is compared against BubblyFontFamily for its extra padding.
 */
val designs = persistentListOf(
    CreateEditHostedEventScreen.FontOption(
        id = 1,
        displayName = "Clean",
        fontFamily = FontFamily(Font(R.font.create_edit_hosted_event_ui, FontWeight.W700)),
    ),
    CreateEditHostedEventScreen.FontOption(
        id = 2,
        displayName = "Bubbly",
        fontFamily = BubblyFontFamily,
        sizeMultiplier = 1.1578947f,
        lineHeightMultiplier = 1.15f,
        trackingMultiplier = 1.05f,
    ),
    CreateEditHostedEventScreen.FontOption(
        id = 3,
        displayName = "Fancy",
        fontFamily = FontFamily.Serif,
    ),
    CreateEditHostedEventScreen.FontOption(
        id = 4,
        displayName = "Elegant",
        fontFamily = FontFamily.Monospace,
    ),
)

/**
 * Hands the toolbar state and title resource to SaveToolbarScaffold and places FormContent as its
 * content.
 */
@Composable
fun CreateEditHostedEventUi(
    modifier: Modifier,
    state: CreateEditHostedEventScreen.State,
) {

    SaveToolbarScaffold(
        state = state.saveToolbarState,
        titleRes = state.toolbarTitleResId,
        modifier = modifier,
    ) {
        FormContent(state = state)
    }
}

/**
 * An empty design list draws only a 32dp spacer; otherwise a horizontally scrolling row sits
 * inside 32dp of padding above and below. A thumbnail is highlighted when its id equals
 * state.selectedDesignId, and a tap only sends DesignSelected, so the highlight moves once the
 * state carries the new id.
 */
@Composable
fun DesignSelector(state: CreateEditHostedEventScreen.State) {
    if (state.designs.isEmpty()) {
        Spacer(modifier = Modifier.height(32.dp))
    } else {
        Column(
            modifier = Modifier.padding(vertical = 32.dp),
        ) {
            LazyRow(
                contentPadding = PaddingValues(
                    horizontal = 20.dp,
                ),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                items(
                    items = state.designs,
                ) { design ->
                    DesignThumbnail(
                        design = design,
                        selected = design.id == state.selectedDesignId,
                        onClick = {
                            state.eventSink(CreateEditHostedEventScreen.Action.DesignSelected(designId = design.id))
                        },
                    )
                }
            }
        }
    }
}

/**
 * Clips to the 6dp rounded shape before drawing the border and adding the click handler, so the
 * image, the border and the ripple all follow the same corners. The border uses the primary color
 * when selected and the outline color otherwise, and the image is cropped to fill the 76×70dp box,
 * with a placeholder painter passed in as well.
 */
@Composable
fun DesignThumbnail(
    design: CreateEditHostedEventScreen.Design,
    selected: Boolean,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(6.dp)
    Box(
        modifier = Modifier
            .width(76.dp)
            .height(70.dp)
            .clip(shape)
            .border(
                width = 2.dp,
                color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.outline,
                shape = shape,
            )
            .clickable(onClick = { onClick() }),
    ) {
        RemoteImage(
            model = design.thumbnailUrl,
            contentDescription = design.name,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(id = R.drawable.create_edit_hosted_event_ui_placeholder),
            contentScale = ContentScale.Crop,
        )
    }
}

/**
 * With no value, shows FakeInputField with the placeholder text and any error; with a value, shows
 * DetailSectionWithValue and turns a null title into "". For example, a location with only an
 * address gets an empty title, so isSingleLine is true and both icons are centered. Both branches
 * end with the same 16dp gap, and textStyle and showDivider only reach the filled row.
 */
@Composable
fun DetailSection(
    modifier: Modifier,
    hasValue: Boolean,
    iconRes: Int,
    title: String?,
    subtitle: String?,
    placeholderRes: Int,
    errorMessage: String?,
    textStyle: TextStyle? = null,
    showDivider: Boolean = false,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
    ) {
        if (!hasValue) {
            FakeInputField(
                onClick = onClick,
                iconRes = iconRes,
                placeholderRes = placeholderRes,
                errorMessage = errorMessage,
            )
        } else {
            DetailSectionWithValue(
                iconRes = iconRes,
                title = title ?: "",
                subtitle = subtitle,
                // Icons are centered when only one line of text is shown
                isSingleLine = title.isNullOrEmpty() || subtitle.isNullOrEmpty(),
                textStyle = textStyle,
                showDivider = showDivider,
                errorMessage = errorMessage,
                onClick = onClick,
            )
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Takes the RowScope as a parameter because align(CenterVertically) exists only inside a Row;
 * multi-line rows use a 16dp top offset instead. The 8dp start gap sits outside the circular clip,
 * and the 10dp padding sits inside the click area, so the ripple and touch target form a 40dp
 * circle around the 20dp icon. Clicking is disabled when onClick is null.
 */
@Composable
fun DetailSectionEndIcon(
    contentScope: RowScope,
    endIconRes: Int,
    contentDescriptionRes: Int,
    isSingleLine: Boolean,
    onClick: (() -> Unit)?,
) {
    val alignment = if (isSingleLine) {
        with(contentScope) { Modifier.align(Alignment.CenterVertically) }
    } else {
        Modifier.padding(top = 16.dp)
    }
    Icon(
        painter = painterResource(id = endIconRes),
        contentDescription = stringResource(id = contentDescriptionRes),
        modifier = alignment
            .padding(start = 8.dp)
            .clip(CircleShape)
            .clickable(enabled = onClick != null, onClick = { onClick?.invoke() })
            .padding(10.dp)
            .size(20.dp),
        tint = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/**
 * Alignment works as in DetailSectionEndIcon. The 16dp end gap comes before the background, so it
 * stays outside the circle, and the 10dp inner padding makes a 40dp surface-variant circle around
 * the 20dp icon. Because the content description is null, accessibility services skip the icon.
 */
@Composable
fun DetailSectionLeadingIcon(
    contentScope: RowScope,
    iconRes: Int,
    isSingleLine: Boolean,
) {
    val alignment = if (isSingleLine) {
        with(contentScope) { Modifier.align(Alignment.CenterVertically) }
    } else {
        Modifier.padding(top = 16.dp)
    }
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = null,
        modifier = alignment
            .padding(end = 16.dp)
            .background(MaterialTheme.colorScheme.surfaceVariant, CircleShape)
            .padding(10.dp)
            .size(20.dp),
        tint = MaterialTheme.colorScheme.onSurface,
    )
}

/**
 * Lays out a full-width row with a leading icon, a weighted text column and an optional end icon.
 * An optional divider and an error line follow below. The row is clickable only when onClick is
 * non-null, and the end icon gets the same onClick. The subtitle and the error line are drawn only
 * when non-empty, whereas FakeInputField shows an error for any non-null message.
 */
@Composable
fun DetailSectionWithValue(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    subtitle: String?,
    isSingleLine: Boolean,
    endIconRes: Int? = R.drawable.create_edit_hosted_event_ui_painter,
    endIconContentDescriptionRes: Int = R.string.create_edit_hosted_event_ui_int,
    textStyle: TextStyle? = null,
    showDivider: Boolean = false,
    errorMessage: String? = null,
    onClick: (() -> Unit)?,
) {
    Column(
        modifier = modifier,
    ) {
        // A caller-supplied style replaces the default completely: bodyLarge in the primary text
        // color.
        val effectiveTextStyle = textStyle ?: MaterialTheme.typography.bodyLarge.copy(color = TextColors.primary)
        // The list row: leading icon, title over subtitle, trailing icon (the design system's
        // list item is in no source).
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
                .padding(vertical = 8.dp),
        ) {
                // The Row's own scope is passed on so the icon can align itself vertically.
                DetailSectionLeadingIcon(
                    contentScope = this,
                    iconRes = iconRes,
                    isSingleLine = isSingleLine,
                )
            // The weight pushes the end icon to the far edge. The text column is always centered
            // vertically; only the icons switch between centered and top-offset placement.
            Column(modifier = Modifier.weight(1f).align(Alignment.CenterVertically)) {
                Text(text = title, style = effectiveTextStyle)
                if (!subtitle.isNullOrEmpty()) {
                    Text(text = subtitle, style = MaterialTheme.typography.bodyMedium.withColor(TextColors.secondary))
                }
            }
                // Registry passes null here to draw a row with no end icon.
                if (endIconRes != null) {
                    DetailSectionEndIcon(
                        contentScope = this,
                        endIconRes = endIconRes,
                        contentDescriptionRes = endIconContentDescriptionRes,
                        isSingleLine = isSingleLine,
                        onClick = onClick,
                    )
                }
        }
        if (showDivider) {
            HorizontalDivider()
        }
        // The 4dp gap and the error text appear only for a non-empty message.
        if (!errorMessage.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = errorMessage,
                style = MaterialTheme.typography.bodySmall.withColor(MaterialTheme.colorScheme.error),
            )
        }
    }
}

/**
 * Shares one MutableInteractionSource with the title field to track its focus, and shows the font
 * chips only while the field is focused. The title style scales headlineSmall by the selected
 * font's multipliers, and letter spacing is the tracking multiplier minus one in em, so 1.05 gives
 * 0.05em. Any edit that would make the title longer than 50 characters is dropped whole rather
 * than cut short: pasting five characters into a 48-character title sends no action, and the old
 * text stays. The error line appears only when eventTitleErrorMessage is non-null.
 */
@Composable
fun EventName(state: CreateEditHostedEventScreen.State) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()

    val eventTitle = state.eventTitle
    val selectedFont = state.selectedFont
    val eventDescription = state.eventDescription ?: ""
    val hasDescription = state.eventDescription != null

    val baseTitleStyle = MaterialTheme.typography.headlineSmall
    val textStyle = baseTitleStyle.copy(
        fontFamily = selectedFont.fontFamily,
        fontSize = baseTitleStyle.fontSize * selectedFont.sizeMultiplier,
        lineHeight = baseTitleStyle.lineHeight * selectedFont.lineHeightMultiplier,
        letterSpacing = (selectedFont.trackingMultiplier - 1f).em,
    )

    // For Bubbly, two dp of vertical padding move from the bottom to the top (18dp top, 12dp
    // bottom); every other font gets 16dp on all sides.
    val contentPadding: PaddingValues = if (selectedFont.fontFamily == BubblyFontFamily) {
        PaddingValues(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 12.dp)
    } else {
        PaddingValues(16.dp)
    }

    // The title is limited to 50 characters and 2 lines.
    // The field's error line is the title's error (the design system's field, with its
    // contentPadding, is in no source).
    OutlinedTextField(
        value = eventTitle,
        onValueChange = { value ->
            if (value.length <= 50) state.eventSink(CreateEditHostedEventScreen.Action.TitleChanged(title = value))
        },
        modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
        isError = state.eventTitleErrorMessage != null,
        supportingText = state.eventTitleErrorMessage?.let { { Text(it) } },
        maxLines = 2,
        interactionSource = interactionSource,
        textStyle = textStyle,
    )

    // Both focus and a non-empty font list are required, so moving focus away hides the chips
    // again.
    if (focused && state.fonts.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        FontSelector(state = state)
    }
}

/**
 * Looks like an input but is a single clickable row showing an icon and the placeholder string. An
 * error switches the background to errorContainer and adds a 1dp error border; a non-null message,
 * even an empty one, also adds a 4dp gap and the error text. The clip comes before the click
 * handler so the ripple keeps the 8dp corners.
 */
@Composable
fun FakeInputField(
    onClick: () -> Unit,
    iconRes: Int,
    placeholderRes: Int,
    errorMessage: String?,
) {
    Column {
        val hasError = errorMessage != null
        val shape = RoundedCornerShape(8.dp)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .clickable(onClick = { onClick() })
                .background(
                    color = if (hasError) MaterialTheme.colorScheme.errorContainer else MaterialTheme.colorScheme.surfaceVariant,
                    shape = shape,
                )
                .then(if (hasError) Modifier.border(1.dp, MaterialTheme.colorScheme.error, shape) else Modifier)
                .padding(16.dp),
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Text(
                text = stringResource(id = placeholderRes),
                style = MaterialTheme.typography.labelLarge.withColor(TextColors.primary),
            )
        }
        if (errorMessage != null) {
            Spacer(
                modifier = Modifier.height(4.dp),
            )
            Text(
                text = errorMessage,
                style = MaterialTheme.typography.bodySmall.withColor(MaterialTheme.colorScheme.error),
            )
        }
    }
}

/**
 * IntrinsicSize.Max on the row, together with fillMaxHeight on each chip, makes every chip as tall
 * as the tallest label, which is the enlarged Bubbly one. Only the first chip gets 20dp at its
 * start and only the last gets 20dp at its end, so the scrolled content lines up with the form's
 * 20dp margins. A chip counts as selected by comparing ids with state.selectedFont, and a tap
 * sends FontSelected.
 */
@Composable
fun FontSelector(state: CreateEditHostedEventScreen.State) {
    // All labels start from 19sp. For Bubbly, 19 × 1.1578947 comes to about 22sp, line height to
    // 19 × 1.15 = 21.85sp, and letter spacing to 0.05em; Bubbly labels also get 4dp of top
    // padding.
    val chipTextStyle = MaterialTheme.typography.labelLarge.copy(fontSize = 19.sp)
    val baseFontSize = chipTextStyle.fontSize
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        state.fonts.forEachIndexed { index, font ->
            val isSelected = font.id == state.selectedFont.id
            FilterChip(
                selected = isSelected,
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = if (index == 0) 20.dp else 0.dp,
                        end = if (index == state.fonts.lastIndex) 20.dp else 0.dp,
                    ),
                label = {
                    Text(
                        text = font.displayName,
                        style = chipTextStyle.copy(
                            fontSize = baseFontSize * font.sizeMultiplier,
                            fontFamily = font.fontFamily,
                            letterSpacing = (font.trackingMultiplier - 1f).em,
                            lineHeight = baseFontSize * font.lineHeightMultiplier,
                        ),
                        modifier = Modifier.padding(top = if (font.fontFamily == BubblyFontFamily) 4.dp else 0.dp),
                    )
                },
                onClick = {
                    state.eventSink(
                        CreateEditHostedEventScreen.Action.FontSelected(
                            fontId = font.id,
                        ),
                    )
                },
            )
        }
    }
}


/**
 * Fields are stacked in a fixed order: title, date, location, description, theme, registry,
 * settings. The 40dp vertical padding is applied after verticalScroll, so it scrolls along with
 * the content. While isEventDateHighlighted stays false, the date row keeps the default style and
 * draws no divider.
 */
@Composable
fun FormContent(
    state: CreateEditHostedEventScreen.State,
) {
    // The date row is drawn highlighted in a version whose state says so; this state has no
    // such flag.
    val isEventDateHighlighted = false
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(vertical = 40.dp),
    ) {
        EventName(state = state)
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        // Whether the row is filled depends on eventDate, but its text comes from
        // eventDateFormatted. A date with no formatted string therefore shows an empty title with
        // the time as subtitle, laid out as single-line.
        DetailSection(
            modifier = Modifier.padding(horizontal = 20.dp),
            hasValue = state.eventDate != null,
            iconRes = R.drawable.create_edit_hosted_event_ui_icon_res,
            title = state.eventDateFormatted ?: "",
            subtitle = state.eventTimeFormatted,
            placeholderRes = R.string.placeholder_res_054c,
            errorMessage = state.eventDateErrorMessage,
            textStyle = if (isEventDateHighlighted) {
                MaterialTheme.typography.bodyLarge.copy(color = MaterialTheme.colorScheme.primary)
            } else {
                null
            },
            showDivider = isEventDateHighlighted,
            onClick = {
                state.eventSink(CreateEditHostedEventScreen.Action.EditDateTime)
            },
        )
        // Either a name or an address is enough to show the filled row, and there is never an
        // error line.
        DetailSection(
            modifier = Modifier.padding(horizontal = 20.dp),
            hasValue = state.eventLocationName != null || state.eventLocationAddress != null,
            iconRes = R.drawable.icon_location_outlined,
            title = state.eventLocationName,
            subtitle = state.eventLocationAddress,
            placeholderRes = R.string.placeholder_res,
            errorMessage = null,
            onClick = {
                state.eventSink(CreateEditHostedEventScreen.Action.EditLocation)
            },
        )
        // As with the title, any edit that would exceed 500 characters is dropped whole. The
        // supporting text is always supplied, as an empty string when there is no error, so the
        // field keeps the same layout whether or not an error is present.
        OutlinedTextField(
            value = state.eventDescription ?: "",
            onValueChange = { value ->
                if (value.length <= 500) state.eventSink(CreateEditHostedEventScreen.Action.DescriptionChanged(description = value))
            },
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
            placeholder = { Text(stringResource(id = R.string.create_edit_hosted_event_ui_placeholder)) },
            isError = state.eventDescriptionErrorMessage != null,
            supportingText = { Text(state.eventDescriptionErrorMessage ?: "") },
            maxLines = 3,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // The theme row, like the location row, takes the 20dp side margins from its modifier.
        Theme(
            state = state,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        Registry(
            state = state,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
        Spacer(modifier = Modifier.height(16.dp))
        Settings(
            state = state,
            modifier = Modifier.padding(horizontal = 20.dp),
        )
    }
}


/**
 * Draws nothing when registryTitle is null. Otherwise it draws a fixed single-line row with no end
 * icon and no click handler.
 */
@Composable
fun Registry(
    state: CreateEditHostedEventScreen.State,
    modifier: Modifier,
) {
    val registryTitle = state.registryTitle
    if (registryTitle != null) {
        DetailSectionWithValue(
            modifier = modifier,
            iconRes = R.drawable.icon_gift,
            title = registryTitle,
            subtitle = null,
            isSingleLine = true,
            endIconRes = null,
            onClick = null,
        )
    }
}

/**
 * Always shown. Tapping the row or its chevron sends EditRsvpSettings.
 */
@Composable
fun Settings(state: CreateEditHostedEventScreen.State, modifier: Modifier) {
    DetailSectionWithValue(
        modifier = modifier,
        iconRes = R.drawable.icon_settings,
        title = stringResource(R.string.settings),
        subtitle = null,
        isSingleLine = true,
        endIconRes = R.drawable.icon_chevron,
        endIconContentDescriptionRes = R.string.settings_hint,
        onClick = {
            state.eventSink(CreateEditHostedEventScreen.Action.EditRsvpSettings)
        },
    )
}


/**
 * A null or blank theme counts as empty, so a value of only spaces still shows the placeholder.
 * ifBlank turns a blank title into null, so no whitespace-only title reaches the row. Tapping
 * either form sends EditTheme.
 */
@Composable
fun Theme(
    state: CreateEditHostedEventScreen.State,
    modifier: Modifier,
) {
    val eventTheme = state.eventTheme

    val enabled = (eventTheme ?: "").isNotBlank()

    DetailSection(
        modifier = modifier,
        hasValue = enabled,
        iconRes = R.drawable.icon_palette,
        title = eventTheme?.ifBlank { null },
        subtitle = null,
        placeholderRes = R.string.placeholder_res_055a,
        errorMessage = null,
        onClick = {
            state.eventSink(CreateEditHostedEventScreen.Action.EditTheme)
        },
    )
}
