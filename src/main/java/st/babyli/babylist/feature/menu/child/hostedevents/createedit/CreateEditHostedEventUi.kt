package st.babyli.babylist.feature.menu.child.hostedevents.createedit

import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.R
import st.babyli.babylist.feature.registry.compose.SaveToolbarScaffold
import unnamed.AppColors
import unnamed.AppShapes
import unnamed.AppTypography
import unnamed.BubblyFontFamily
import unnamed.Chip
import unnamed.ChipSize
import unnamed.ChipState
import unnamed.DetailListItem
import unnamed.ErrorColors
import unnamed.LocalToolbarHost
import unnamed.RemoteImage
import unnamed.SelectedBorder
import unnamed.TextColors
import unnamed.TextField
import unnamed.TextFieldContentPadding
import unnamed.al7
import unnamed.clickableWhen
import unnamed.clickableWithRipple
import unnamed.eventTitleTextStyle
import unnamed.withColor
import unnamed.yj7

/**
 * Design ids are what DesignSelected sends and what selectedDesignId is compared against, so they
 * must be unique.
 */
val themes = persistentListOf(
    CreateEditHostedEventScreen.Design(id = 1, name = "Classic", imageUrl = "https://picsum.photos/seed/theme1/152/140"),
    CreateEditHostedEventScreen.Design(id = 2, name = "Modern", imageUrl = "https://picsum.photos/seed/theme2/152/140"),
    CreateEditHostedEventScreen.Design(id = 3, name = "Elegant", imageUrl = "https://picsum.photos/seed/theme3/152/140"),
    CreateEditHostedEventScreen.Design(id = 4, name = "Playful", imageUrl = "https://picsum.photos/seed/theme4/152/140"),
    CreateEditHostedEventScreen.Design(id = 5, name = "Tropical", imageUrl = "https://picsum.photos/seed/theme5/152/140"),
    CreateEditHostedEventScreen.Design(id = 6, name = "Minimal", imageUrl = "https://picsum.photos/seed/theme6/152/140"),
)

/**
 * Font ids are what FontSelected sends and what selectedFont.id is compared against, so they must
 * be unique.
 */
val designs = persistentListOf(
    CreateEditHostedEventScreen.FontOption(
        id = 1,
        displayName = "Clean",
        fontFamily = FontFamily(Font(2131296272, al7.g)),
    ),
    CreateEditHostedEventScreen.FontOption(
        id = 2,
        displayName = "Bubbly",
        fontFamily = BubblyFontFamily,
        sizeMultiplier = 1.1578947f,
        lineHeightMultiplier = 1.15f,
        letterSpacingMultiplier = 1.05f,
    ),
    CreateEditHostedEventScreen.FontOption(
        id = 3,
        displayName = "Fancy",
        fontFamily = yj7.c,
    ),
    CreateEditHostedEventScreen.FontOption(
        id = 4,
        displayName = "Elegant",
        fontFamily = yj7.d,
    ),
)

@Composable
fun CreateEditHostedEventUi(
    modifier: Modifier,
    state: CreateEditHostedEventScreen.State,
) {

    // The toolbar host comes from the composition local, so this screen must be composed under a
    // provider of LocalToolbarHost.
    SaveToolbarScaffold(
        state = state.saveToolbarState,
        titleRes = state.toolbarTitleResId,
        modifier = modifier,
        toolbarHost = LocalToolbarHost.current,
    ) {
        FormContent(state = state)
    }
}

@Composable
fun DesignSelector(state: CreateEditHostedEventScreen.State) {
    // With no designs, a single 32dp gap stands in for the row. The row itself takes 32dp above
    // and 32dp below.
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
                color = if (selected) Color.SelectedBorder else AppColors.Border.Default,
                shape = shape,
            )
            .clickableWithRipple(onClick = { onClick() }),
    ) {
        RemoteImage(
            url = design.imageUrl,
            contentDescription = design.name,
            modifier = Modifier.fillMaxSize(),
            placeholder = painterResource(id = 2131231174),
            contentScale = ContentScale.Crop,
        )
    }
}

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
            // Once hasValue is true, a null title becomes "". isSingleLine is then true whenever
            // either line is null or empty, so both icons centre vertically instead of sitting
            // 16dp down.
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

@Composable
fun DetailSectionEndIcon(
    contentScope: RowScope,
    endIconRes: Int,
    contentDescriptionRes: Int,
    isSingleLine: Boolean,
    onClick: (() -> Unit)?,
) {
    // With one line of text the icon centres in the row. With two lines, a 16dp top offset lines
    // it up with the first line instead.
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
            .clickableWhen(enabled = onClick != null, onClick = { onClick?.invoke() })
            .padding(10.dp)
            .size(20.dp),
        tint = AppColors.Icon.Secondary,
    )
}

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
            .background(AppColors.Surface.Secondary, CircleShape)
            .padding(10.dp)
            .size(20.dp),
        tint = AppColors.Icon.Primary,
    )
}

@Composable
fun DetailSectionWithValue(
    modifier: Modifier = Modifier,
    iconRes: Int,
    title: String,
    subtitle: String?,
    isSingleLine: Boolean,
    endIconRes: Int? = 2131231268,
    endIconContentDescriptionRes: Int = 2132017559,
    textStyle: TextStyle? = null,
    showDivider: Boolean = false,
    errorMessage: String? = null,
    onClick: (() -> Unit)?,
) {
    Column(
        modifier = modifier,
    ) {
        // A caller's textStyle replaces the default body style entirely, colour included.
        val effectiveTextStyle = textStyle ?: AppTypography.Body.copy(color = TextColors.Primary)
        DetailListItem(
            title = title,
            subtitle = subtitle,
            titleStyle = effectiveTextStyle,
            showDivider = showDivider,
            onClick = onClick,
            leadingContent = {
                DetailSectionLeadingIcon(
                    contentScope = this,
                    iconRes = iconRes,
                    isSingleLine = isSingleLine,
                )
            },
            trailingContent = {
                if (endIconRes != null) {
                    DetailSectionEndIcon(
                        contentScope = this,
                        endIconRes = endIconRes,
                        contentDescriptionRes = endIconContentDescriptionRes,
                        isSingleLine = isSingleLine,
                        onClick = onClick,
                    )
                }
            },
        )
        // The error line is skipped for both null and empty messages.
        if (!errorMessage.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(4.dp))
            Text(
                text = errorMessage,
                style = AppTypography.Caption.withColor(ErrorColors.Content),
            )
        }
    }
}

@Composable
fun EventName(state: CreateEditHostedEventScreen.State) {
    // The interaction source is remembered so that the same instance, and the focus state
    // collected from it, lasts across recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()

    val eventTitle = state.eventTitle
    val selectedFont = state.selectedFont
    val eventDescription = state.eventDescription ?: ""
    val hasDescription = state.eventDescription != null

    val textStyle = eventTitleTextStyle(
        selectedFont.fontFamily,
        selectedFont.sizeMultiplier,
        selectedFont.lineHeightMultiplier,
        selectedFont.letterSpacingMultiplier,
    )

    // Fonts are matched by FontFamily equality. Bubbly is drawn larger (size ×1.1578947, line
    // height ×1.15), so it gets its own padding with 18dp on top and 12dp at the bottom instead of
    // the shared default.
    val contentPadding: PaddingValues = if (selectedFont.fontFamily == BubblyFontFamily) {
        PaddingValues(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 12.dp)
    } else {
        TextFieldContentPadding
    }

    // The title is limited to 50 characters and 2 lines.
    TextField(
        value = eventTitle,
        onValueChange = { value ->
            state.eventSink(CreateEditHostedEventScreen.Action.EventTitleChanged(value = value))
        },
        modifier = Modifier.padding(horizontal = 20.dp),
        contentPadding = contentPadding,
        isError = hasDescription,
        supportingText = eventDescription,
        maxLines = 2,
        interactionSource = interactionSource,
        maxLength = 50,
        textStyle = textStyle,
    )

    // The font picker appears only while the title field has focus and there is at least one font.
    // With an empty list, the 8dp spacer is skipped too.
    if (focused && state.fonts.isNotEmpty()) {
        Spacer(modifier = Modifier.height(8.dp))
        FontSelector(state = state)
    }
}

@Composable
fun FakeInputField(
    onClick: () -> Unit,
    iconRes: Int,
    placeholderRes: Int,
    errorMessage: String?,
) {
    Column {
        // A non-null errorMessage, even an empty one, is enough to turn on the red background and
        // border. DetailSectionWithValue shows its error only when the text is non-empty.
        val hasError = errorMessage != null
        val shape = AppShapes.Medium
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .clickableWithRipple(onClick = { onClick() })
                .background(
                    color = if (hasError) ErrorColors.Background else AppColors.Input.Background,
                    shape = shape,
                )
                .then(if (hasError) Modifier.border(1.dp, ErrorColors.Content, shape) else Modifier)
                .padding(16.dp),
        ) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 8.dp)
                    .size(20.dp),
                tint = AppColors.Icon.Tertiary,
            )
            Text(
                text = stringResource(id = placeholderRes),
                style = AppTypography.Label.withColor(TextColors.Primary),
            )
        }
        if (errorMessage != null) {
            Spacer(
                modifier = Modifier.height(4.dp),
            )
            Text(
                text = errorMessage,
                style = AppTypography.Caption.withColor(ErrorColors.Content),
            )
        }
    }
}

@Composable
fun FontSelector(state: CreateEditHostedEventScreen.State) {
    // Chip text starts at 19sp and each font scales from there. For Bubbly, size is 19 × 1.1578947
    // ≈ 22sp, line height is 19 × 1.15 = 21.85sp, and letter spacing is 1.05 − 1 = 0.05em. A
    // multiplier of 1 gives 0em extra spacing.
    val chipTextStyle = ChipSize.Small.textStyle.copy(fontSize = 19.sp)
    val baseFontSize = chipTextStyle.fontSize
    Row(
        modifier = Modifier
            .height(IntrinsicSize.Max)
            .horizontalScroll(rememberScrollState()),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        state.fonts.forEachIndexed { index, font ->
            val isSelected = font.id == state.selectedFont.id
            Chip(
                modifier = Modifier
                    .fillMaxHeight()
                    .padding(
                        start = if (index == 0) 20.dp else 0.dp,
                        end = if (index == state.fonts.lastIndex) 20.dp else 0.dp,
                    ),
                text = font.displayName,
                size = ChipSize.Small,
                state = if (isSelected) ChipState.Selected else ChipState.Unselected,
                textStyle = chipTextStyle.copy(
                    fontSize = baseFontSize * font.sizeMultiplier,
                    fontFamily = font.fontFamily,
                    letterSpacing = (font.letterSpacingMultiplier - 1f).em,
                    lineHeight = baseFontSize * font.lineHeightMultiplier,
                ),
                contentPadding = PaddingValues(
                    start = 16.dp,
                    top = if (font.fontFamily == BubblyFontFamily) 4.dp else 0.dp,
                    end = 16.dp,
                    bottom = 0.dp,
                ),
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


@Composable
fun FormContent(
    state: CreateEditHostedEventScreen.State,
) {
    Column(
        modifier = Modifier.padding(vertical = 40.dp),
    ) {
        // The font picker inside EventName expands below the title, pushing the rest of the form
        // down while it is shown.
        EventName(state = state)
        Spacer(
            modifier = Modifier.height(16.dp),
        )
        DetailSection(
            modifier = Modifier.padding(horizontal = 20.dp),
            hasValue = state.eventDate != null,
            iconRes = 2131231185,
            title = state.eventDateText ?: "",
            subtitle = state.eventTimeText,
            placeholderRes = 2132018508,
            errorMessage = state.eventDateError,
            textStyle = if (state.isEventDateHighlighted) {
                AppTypography.Body.copy(color = TextColors.Accent)
            } else {
                null
            },
            showDivider = state.isEventDateHighlighted,
            onClick = {
                state.eventSink(CreateEditHostedEventScreen.Action.EventDateClicked)
            },
        )
        DetailSection(
            modifier = Modifier.padding(horizontal = 20.dp),
            hasValue = state.eventLocationName != null || state.eventLocationAddress != null,
            iconRes = R.drawable.icon_location_outlined,
            title = state.eventLocationName,
            subtitle = state.eventLocationAddress,
            placeholderRes = 2132018038,
            errorMessage = null,
            onClick = {
                state.eventSink(CreateEditHostedEventScreen.Action.LocationClicked)
            },
        )
        // A null eventDetails shows as an empty field. Input is limited to 500 characters over at
        // most 3 lines.
        TextField(
            value = state.eventDetails ?: "",
            onValueChange = { value ->
                state.eventSink(CreateEditHostedEventScreen.Action.EventDetailsChanged(value = value))
            },
            modifier = Modifier.padding(horizontal = 20.dp),
            placeholder = stringResource(id = 2132018510),
            isError = state.eventDetailsError != null,
            supportingText = state.eventDetailsError ?: "",
            maxLines = 3,
            maxLength = 500,
        )
        Spacer(modifier = Modifier.height(16.dp))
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


@Composable
fun Registry(
    state: CreateEditHostedEventScreen.State,
    modifier: Modifier,
) {
    val registryTitle = state.registryTitle
    // The registry row appears only when registryTitle is non-null. It has no end icon and no
    // click action, so it is read-only.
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

@Composable
fun Settings(state: CreateEditHostedEventScreen.State, modifier: Modifier) {
    // The settings row is always shown and always has a value, so it never falls back to the
    // placeholder field.
    DetailSectionWithValue(
        modifier = modifier,
        iconRes = R.drawable.icon_settings,
        title = stringResource(R.string.settings),
        subtitle = null,
        isSingleLine = true,
        endIconRes = R.drawable.icon_chevron,
        endIconContentDescriptionRes = R.string.settings_hint,
        onClick = {
            state.eventSink(CreateEditHostedEventScreen.Action.SettingsClicked)
        },
    )
}


@Composable
fun Theme(
    state: CreateEditHostedEventScreen.State,
    modifier: Modifier,
) {
    val eventTheme = state.eventTheme

    // A null, empty or blank theme shows the placeholder. ifBlank keeps blank text from reaching
    // the title.
    val enabled = (eventTheme ?: "").isNotBlank()

    DetailSection(
        modifier = modifier,
        hasValue = enabled,
        iconRes = R.drawable.icon_palette,
        title = eventTheme?.ifBlank { null },
        subtitle = null,
        placeholderRes = 2132018522,
        errorMessage = null,
        onClick = {
            state.eventSink(CreateEditHostedEventScreen.Action.ThemeClicked)
        },
    )
}
