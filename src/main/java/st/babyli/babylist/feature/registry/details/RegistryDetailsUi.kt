/*
 * Draws the registry details screen from RegistryDetailsScreen.State: a scaffold whose title names
 * the registry type, then an optional header and a column of settings rows, where each tap sends
 * one Event through eventSink. The isWishlist flag picks between registry-only and wishlist-only
 * rows, and isEditable also gates the registrant-name and partner rows. Many rows show the stored
 * value or a fallback string and color it by presence through the textColor extension. The photo
 * row switches among loading, thumbnail and empty variants. The system back gesture and the
 * navigation icon both send Event.Back.
 */
package st.babyli.babylist.feature.registry.details

import androidx.compose.runtime.Composable
import com.slack.circuit.runtime.ui.Ui
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderUi
import unnamed.AppTheme
import unnamed.Corners
import unnamed.RemoteImage as NetworkImage
import unnamed.TextColors
import unnamed.goToSettingsRow
import unnamed.scaffold
import unnamed.settingsBody
import st.babyli.babylist.R

/**
 * Content passes state and modifier unchanged to RegistryDetails, which holds the whole layout.
 */
class RegistryDetailsUi : Ui<RegistryDetailsScreen.State> {
    @Composable
    override fun Content(
        state: RegistryDetailsScreen.State,
        modifier: Modifier,
    ) = RegistryDetails(
        state = state,
        modifier = modifier,
    )
}

/**
 * Back is wired twice: BackHandler catches the system back gesture and onNavigationClick catches
 * the toolbar arrow, and both send the same Event.Back. The footer is empty and the body is
 * Settings.
 */
@Composable
fun RegistryDetails(
    state: RegistryDetailsScreen.State,
    modifier: Modifier,
) {
    val screen = state
    BackHandler(onBack = { screen.eventSink(RegistryDetailsScreen.Event.Back) })
    // The type name chosen here is formatted into the header string resource, so wishlists and
    // registries share one header template.
    val registryType = if (screen.isWishlist) stringResource(R.string.registry_type_098d) else stringResource(R.string.registry_type)
    scaffold(
        header = stringResource(R.string.registry_details_ui_header, registryType),
        modifier = modifier,
        navigationIcon = { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null) },
        onNavigationClick = { screen.eventSink(RegistryDetailsScreen.Event.Back) },
        footer = {},
        screenContent = {
            Settings(
                screen = screen
            )
        },
    )
}

/**
 * The rows come in a fixed order. For a registry (isWishlist false) that is editable: greeting,
 * registrant name, partners, address, preferences, arrival date, link, photos. If it is not
 * editable, the name and partner rows drop out. For a wishlist: greeting, recipient name, address,
 * birthdate, sizes, link, photos, whatever isEditable is.
 */
@Composable
fun Settings(screen: RegistryDetailsScreen.State) {
    val greeting = screen.greeting
    val showNameRows = screen.isEditable
    // isOnCloseRegistry holds isWishlist. When it is true, WishlistOnlyRow content renders; when
    // it is false, RegistryOnlyRow content renders.
    val isOnCloseRegistry = screen.isWishlist

    // The header (banner, avatar, title, privacy) its presenter fills in sits above the rows.
    screen.header?.let { RegistryDetailsHeaderUi(it) }
    // The greeting row is the first row and draws no divider. Every later row draws its own divider above
    // itself, and the closing Divider below ends the list.
    GreetingRow(greeting, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditGreeting) })
    // The registrant-name row needs two conditions: isEditable must be true, and RegistryOnlyRow
    // requires a non-wishlist registry.
    if (showNameRows) {
        RegistryOnlyRow(isOnCloseRegistry) {
            RegistrantNameRow(screen.fromName, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditRegistrantName) })
        }
    }
    WishlistOnlyRow(isOnCloseRegistry) {
        RecipientNameRow(screen.registryName, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditRecipientName) })
    }
    // Gated the same way as the registrant-name row: only editable, non-wishlist registries get
    // the partner row.
    if (showNameRows) {
        RegistryOnlyRow(isOnCloseRegistry) {
            PartnerAndCollaboratorsRow(screen.collaborators, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditPartnerAndCollaborators) })
        }
    }
    ShippingAddressRow(screen.fromAddress, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditAddress) })
    RegistryOnlyRow(isOnCloseRegistry) {
        PreferencesRow(screen.wishlistPreferences, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditWishlistPreferences) })
    }
    RegistryOnlyRow(isOnCloseRegistry) {
        ArrivalDateRow(screen.arrivalDate, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditArrivalDate) })
    }
    WishlistOnlyRow(isOnCloseRegistry) {
        BirthdateRow(screen.recipientAge, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditBirthdate) })
    }
    WishlistOnlyRow(isOnCloseRegistry) {
        SizesRow(screen.clothingSize, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditSizes) })
    }
    // The link row appears in both modes; only its title and action text switch on
    // isOnCloseRegistry.
    RegistryLinkRow(isOnCloseRegistry, screen.shareSlug, onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditRegistryLink) })
    // Gets screen.isWishlist directly, which is the same value as isOnCloseRegistry.
    // screen.isLoading controls the spinner for this row only.
    PhotoGalleryRow(
        isLoadingPhotos = screen.isLoading,
        isOnCloseRegistry = screen.isWishlist,
        photos = screen.images,
        onClick = { screen.eventSink(RegistryDetailsScreen.Event.EditPhotos) },
    )
    Divider()
}

/**
 * Passes the name through unchanged in primary color, with no fallback, so a null name reaches
 * goToSettingsRow as a null description.
 */
@Composable
fun RegistrantNameRow(pre: String?, onClick: () -> Unit) {
    Divider()
    goToSettingsRow(
        title = stringResource(R.string.registry_details_ui_title_09af),
        description = pre,
        descriptionTextColor = TextColors.primary,
        onClick = onClick,
        actionText = stringResource(R.string.action_text_019d),
    )
}

/**
 * Same shape as RegistrantNameRow, with the same action string, but its own title; a null name
 * also passes through unchanged.
 */
@Composable
fun RecipientNameRow(pre: String?, onClick: () -> Unit) {
    Divider()
    goToSettingsRow(
        title = stringResource(R.string.registry_details_ui_title_0611),
        description = pre,
        descriptionTextColor = TextColors.primary,
        onClick = onClick,
        actionText = stringResource(R.string.action_text_019d),
    )
}

/**
 * Like the name rows, shows pre as given in primary color with no fallback, but uses its own
 * action string.
 */
@Composable
fun BirthdateRow(pre: String?, onClick: () -> Unit) {
    Divider()
    goToSettingsRow(
        title = stringResource(R.string.registry_details_ui_title_04cf),
        description = pre,
        descriptionTextColor = TextColors.primary,
        onClick = onClick,
        actionText = stringResource(R.string.action_text_0199),
    )
}

/**
 * A null date shows the fallback string in secondary color through textColor. A set date shows
 * itself in primary color.
 */
@Composable
fun ArrivalDateRow(
    pre: String?,
    onClick: () -> Unit,
) {
    Divider()
    goToSettingsRow(
        title = stringResource(R.string.registry_details_ui_title),
        description = pre ?: stringResource(R.string.registry_details_ui_00b9),
        descriptionTextColor = pre.textColor,
        onClick = onClick,
        actionText = stringResource(R.string.action_text),
    )
}

/**
 * The only row with no leading divider, because it opens the list. It is also the only one that
 * passes lines = 2 to goToSettingsRow. A null greeting falls back to a prompt string in secondary
 * color.
 */
@Composable
fun GreetingRow(pre: String?, onClick: () -> Unit) {
    goToSettingsRow(
        title = stringResource(R.string.registry_details_ui_title_0436),
        description = pre ?: stringResource(R.string.registry_details_ui_0779),
        descriptionTextColor = pre.textColor,
        lines = 2,
        onClick = onClick,
        actionText = stringResource(R.string.action_text_019c),
    )
}

/**
 * A null size falls back to a prompt string, which textColor shows in secondary color.
 */
@Composable
fun SizesRow(pre: String?, onClick: () -> Unit) {
    Divider()
    goToSettingsRow(
        title = stringResource(R.string.title_res_id),
        description = pre ?: stringResource(R.string.registry_details_ui_08a7),
        descriptionTextColor = pre.textColor,
        onClick = onClick,
        actionText = stringResource(R.string.action_text_01a4),
    )
}

/**
 * A null collaborator summary falls back to a prompt string in secondary color. A set one shows in
 * primary color.
 */
@Composable
fun PartnerAndCollaboratorsRow(pre: String?, onClick: () -> Unit) {
    Divider()
    goToSettingsRow(
        title = stringResource(R.string.registry_details_ui_title_066d),
        description = pre ?: stringResource(R.string.registry_details_ui_066e),
        descriptionTextColor = pre.textColor,
        onClick = onClick,
        actionText = stringResource(R.string.action_text_019e),
    )
}

/**
 * A null preferences value falls back to a prompt string in secondary color. A set one shows in
 * primary color.
 */
@Composable
fun PreferencesRow(pre: String?, onClick: () -> Unit) {
    Divider()
    goToSettingsRow(
        title = stringResource(R.string.registry_details_ui_title_06d6),
        description = pre ?: stringResource(R.string.registry_details_ui_06db),
        descriptionTextColor = pre.textColor,
        onClick = onClick,
        actionText = stringResource(R.string.action_text_01a0),
    )
}

/**
 * The description is the fixed host prefix plus the slug. For example, slug "abc" gives
 * "my.registry.example/abc", and a null slug leaves only the prefix. The color stays primary
 * either way, and title and action text switch on isOnCloseRegistry.
 */
@Composable
fun RegistryLinkRow(isOnCloseRegistry: Boolean, pre: String?, onClick: () -> Unit) {
    Divider()
    goToSettingsRow(
        title = if (isOnCloseRegistry) stringResource(R.string.registry_details_ui_098f) else stringResource(
            R.string.registry_details_ui_077b
        ),
        description = ("my.registry.example/" + pre.orEmpty()),
        descriptionTextColor = TextColors.primary,
        onClick = onClick,
        actionText = if (isOnCloseRegistry) stringResource(R.string.registry_details_ui_01a6) else stringResource(R.string.registry_details_ui_01a2),
    )
}

/**
 * A null address falls back to a prompt string in secondary color. A set address shows in primary
 * color.
 */
@Composable
fun ShippingAddressRow(pre: String?, onClick: () -> Unit) {
    Divider()
    goToSettingsRow(
        title = stringResource(R.string.registry_details_ui_title_0856),
        description = pre ?: stringResource(R.string.registry_details_ui_0859),
        descriptionTextColor = pre.textColor,
        onClick = onClick,
        actionText = stringResource(R.string.action_text_01a3),
    )
}

/**
 * Renders content only when isOnCloseRegistry is false. Together with WishlistOnlyRow, each gated
 * row shows in exactly one of the two modes.
 */
@Composable
fun RegistryOnlyRow(isOnCloseRegistry: Boolean,
                    content: @Composable () -> Unit,
) {
    if (!isOnCloseRegistry) content()
}

/**
 * The inverse of RegistryOnlyRow: renders content only when isOnCloseRegistry is true.
 */
@Composable
fun WishlistOnlyRow(isOnCloseRegistry: Boolean,
                    content: @Composable () -> Unit,
) {
    if (isOnCloseRegistry) content()
}

/**
 * Loading is checked first, so a spinner shows even if photos are already present. Next comes a
 * non-empty list, shown as thumbnails. Anything else falls through to the empty row. For example,
 * isLoadingPhotos false with an empty list gives EmptyPhotoGalleryRow.
 */
@Composable
fun PhotoGalleryRow(
    isLoadingPhotos: Boolean,
    isOnCloseRegistry: Boolean,
    photos: List<String>,
    onClick: () -> Unit,
) {
    Divider()
    when {
        isLoadingPhotos -> PhotoGalleryLoadingRow()
        photos.isNotEmpty() -> PhotoGalleryThumbnailRow(photos, onClick)
        else -> EmptyPhotoGalleryRow(
            isOnCloseRegistry = isOnCloseRegistry,
            onClick = onClick,
        )
    }
}

/**
 * The description string switches on isOnCloseRegistry and always uses secondary color. The title
 * and action text match the loading and thumbnail rows, so the row keeps its labels across states.
 */
@Composable
fun EmptyPhotoGalleryRow(
    isOnCloseRegistry: Boolean,
    onClick: () -> Unit,
) = goToSettingsRow(
    description = stringResource(if (isOnCloseRegistry) R.string.registry_details_ui_0067 else R.string.registry_details_ui),
    title = stringResource(R.string.registry_details_ui_title_069d),
    descriptionTextColor = TextColors.secondary,
    onClick = onClick,
    actionText = stringResource(R.string.action_text_01c8),
)

/**
 * Uses the same title and action text as the other photo rows, but passes no onClick to
 * settingsBody, unlike the thumbnail and empty variants.
 */
@Composable
fun PhotoGalleryLoadingRow() = settingsBody(
    title = { Text(stringResource(R.string.registry_details_ui_title_069d)) },
    content = { CircularProgressIndicator() },
    action = { Text(stringResource(R.string.action_text_01c8)) },
)

/**
 * Shows the photo URLs side by side in a horizontally scrolling LazyRow. onClick goes to
 * settingsBody for the whole row rather than to each image.
 */
@Composable
fun PhotoGalleryThumbnailRow(
    photos: List<String>,
    onClick: () -> Unit,
) {

    settingsBody(
        title = { Text(stringResource(R.string.registry_details_ui_title_069d)) },
        content = {
            LazyRow {
                items(photos) { photo ->
                    val colors = AppTheme.colors
                    val shape = Corners.small
                    // 56dp thumbnail with a placeholder background and a 1dp outline
                    NetworkImage(
                        url = photo,
                        contentDescription = null,
                        modifier = Modifier
                            .background(colors.placeholder, shape)
                            .border(1.dp, colors.placeholder, shape)
                            .size(56.dp)
                            .clip(shape),
                    )
                }
            }
        },
        onClick = onClick,
        action = { Text(stringResource(R.string.action_text_01c8)) },
    )
}

/**
 * Every divider on this screen comes from here: a 1dp line in the subtle border color, inset 16dp
 * on both sides by default.
 */
@Composable
fun Divider(horizontalPadding: Dp = 16.dp) {
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = horizontalPadding),
        thickness = 1.dp,
        color = AppTheme.borders.subtle.color,
    )
}

// Missing values are shown in the secondary text color.
val String?.textColor: Color
    get() = if (this == null) TextColors.secondary else TextColors.primary
