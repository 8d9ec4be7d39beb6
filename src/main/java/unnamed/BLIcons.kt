/*
 * Provides the app's icon drawables as composable functions on one object, each wrapping a
 * material3 Icon with a fixed painter resource. Callers pick an icon by function and may override
 * the modifier, the tint and, where offered, the accessibility text. Most tints default to the
 * surrounding LocalContentColor, while a few default to AppColors entries. Descriptions come from
 * a string resource default, must be passed by the caller, or are null so the icon is treated as
 * decorative. EditWithCircleBackground and HeartPlaceholder add their own sizing, padding and
 * circular background or border, and no state is held between calls.
 */
package unnamed

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

/**
 * Stateless holder for the icon functions. As an object it has a single instance, so calls read
 * like BLIcons.Info() and share no per-call fields.
 */
object BLIcons {

    /**
     * The default description is a string resource looked up during composition, so it follows the
     * current locale. A caller can pass other text, but the parameter type does not accept null.
     */
    @Composable
    fun Info(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string_01b5),
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0240),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The description parameter is nullable, so a caller may pass null to mark the icon
     * decorative. The tint follows the ambient content color unless one is given.
     */
    @Composable
    fun Notification(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String? = ""
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0251),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * There is no default description here, so every caller must pass the accessibility text.
     */
    @Composable
    fun Share(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0260),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * Like Share, this requires the caller to pass the description. The tint default reads
     * LocalContentColor at the call site.
     */
    @Composable
    fun Settings(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_025f),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The default description is a string resource, but the type is nullable, so passing null
     * drops the label for decorative use.
     */
    @Composable
    fun Camera(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String? = stringResource(R.string.blicons_01d4),
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_020b),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * Shares its default description resource with PlusOutlined; only the drawable differs between
     * the two.
     */
    @Composable
    fun Plus(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string_01c9),
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0259),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The vertical and horizontal overflow icons use the same default description resource, so
     * both are announced alike unless a caller overrides the text.
     */
    @Composable
    fun OverflowMoreVerticalDots(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string_01d2),
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0255),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * Horizontal counterpart of OverflowMoreVerticalDots, with its own drawable and the same
     * default label.
     */
    @Composable
    fun OverflowMoreHorizontalDots(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string_01d2),
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0254),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The painter points at a resource under a cart summary name rather than a blicons one, so
     * editing that drawable also changes this icon.
     */
    @Composable
    fun Next(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string_01c1),
    ) = Icon(
        painter = painterResource(R.drawable.cart_summary_ui_icon),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * Offers no tint or description parameter. The description is fixed from a string resource,
     * and without a tint argument Icon falls back to its own default, the current
     * LocalContentColor.
     */
    @Composable
    fun Back(
        modifier: Modifier = Modifier
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0217),
        contentDescription = stringResource(R.string.label_res),
        modifier = modifier
    )

    /**
     * Outline check. CheckFilled is the filled variant, and it defaults to the accent color
     * instead of the content color.
     */
    @Composable
    fun Check(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string),
    ) = Icon(
        painter = painterResource(R.drawable.selectable_overlay_row_kt_painter),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The default tint is AppColors.accent.main rather than LocalContentColor, so the icon keeps
     * the accent color even inside content with another ambient color, unless a tint is passed.
     */
    @Composable
    fun CheckFilled(
        modifier: Modifier = Modifier,
        tint: Color = AppColors.accent.main,
        contentDescription: String = stringResource(R.string.blicons_string_01dc),
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0210),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * Close glyph with an overridable tint and a default description from a string resource.
     */
    @Composable
    fun Close(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string_018c),
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_021b),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * Paired with CollapseOptions, but unlike that one its description can be overridden by the
     * caller.
     */
    @Composable
    fun ExpandOptions(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string_01aa),
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0216),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The description defaults to null, so by default the blank circle is decorative and
     * accessibility services skip it. Callers can pass text to give it a label.
     */
    @Composable
    fun CheckboxBlankCircle(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String? = null,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0213),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The description is fixed from a string resource and cannot be replaced by the caller; only
     * the modifier and tint are configurable.
     */
    @Composable
    fun CollapseOptions(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0219),
        contentDescription = stringResource(R.string.blicons_content_description),
        modifier = modifier,
        tint = tint
    )

    /**
     * Takes its fixed description from a resource named for the share registry presenter, so
     * editing that string also changes what this icon announces.
     */
    @Composable
    fun Copy(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_021c),
        contentDescription = stringResource(R.string.share_registry_presenter_content_description),
        modifier = modifier,
        tint = tint
    )

    /**
     * The drawable and the description both come from resources named after the trash-or-minus
     * button, so edits to those resources reach this icon as well.
     */
    @Composable
    fun Delete(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.trash_or_minus_button_lambda_painter),
        contentDescription = stringResource(R.string.trash_or_minus_button_lambda_content_description),
        modifier = modifier,
        tint = tint
    )

    /**
     * The description is passed positionally as Icon's second argument, which is its
     * contentDescription parameter. It is fixed from a string resource.
     */
    @Composable
    fun DeleteNotAllowed(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_021e),
        stringResource(R.string.blicons),
        modifier = modifier,
        tint = tint
    )

    /**
     * Uses the same default description resource and the same drawable as
     * EditWithCircleBackground.
     */
    @Composable
    fun Edit(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.create_edit_hosted_event_ui_int),
    ) = Icon(
        painter = painterResource(R.drawable.create_edit_hosted_event_ui_painter),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    @Composable
    fun EditWithCircleBackground(
        containerColor: Color = AppColors.surface.secondary,
        tint: Color = LocalContentColor.current,
        @StringRes labelResId: Int = R.string.create_edit_hosted_event_ui_int,
    ) = Icon(
        painter = painterResource(R.drawable.create_edit_hosted_event_ui_painter),
        contentDescription = stringResource(labelResId),
        modifier = Modifier
            .background(
                color = containerColor,
                shape = CircleShape
            )
            .size(32.dp)
            .padding(6.dp)
            .clip(CircleShape),
        tint = tint
    )

    /**
     * The modifier has no default here, so each caller must pass one. The description is fixed
     * from a string resource.
     */
    @Composable
    fun Move(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_024f),
        contentDescription = stringResource(R.string.blicons_content_description_01be),
        modifier = modifier,
        tint = tint
    )

    /**
     * Filled reorder variant of Move, with its own drawable and description resource. The modifier
     * is required here as well.
     */
    @Composable
    fun MoveReorderFilled(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0250),
        contentDescription = stringResource(R.string.blicons_content_description_01bf),
        modifier = modifier,
        tint = tint
    )

    /**
     * The description is required, with no default.
     */
    @Composable
    fun Eye(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_022d),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The modifier is required, but the description defaults to null, so unlike Eye this icon is
     * decorative unless the caller passes text.
     */
    @Composable
    fun EyeOff(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String? = null,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_022e),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The default tint is AppColors.text.error, so the icon stays in the error color regardless of
     * the surrounding content color. It shares its fixed description resource with
     * ErrorExclamationOutlined and Exclamation2Outlined.
     */
    @Composable
    fun ErrorExclamationFilled(
        modifier: Modifier,
        tint: Color = AppColors.text.error,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_022b),
        contentDescription = stringResource(R.string.blicons_content_description_01a7),
        modifier = modifier,
        tint = tint
    )

    /**
     * Outlined variant that, unlike the filled one, follows LocalContentColor by default and has a
     * default modifier.
     */
    @Composable
    fun ErrorExclamationOutlined(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.bundled_shipping_opt_out_bottom_sheet_ui_icon_022c),
        contentDescription = stringResource(R.string.blicons_content_description_01a7),
        modifier = modifier,
        tint = tint
    )

    /**
     * Always decorative: contentDescription is hard-coded to null, so accessibility services skip
     * it and callers cannot add a label.
     */
    @Composable
    fun Discount1(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0220),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * Outlined discount icon, also hard-coded as decorative with a null description.
     */
    @Composable
    fun DiscountOutlined(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0222),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * Same default description as Plus but a different drawable, and here the modifier must be
     * supplied.
     */
    @Composable
    fun PlusOutlined(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string_01c9),
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_025b),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * Decorative, with the description fixed at null and a required modifier.
     */
    @Composable
    fun ArrowBottom(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /** The right chevron at the end of a row that opens something; decorative. */
    @Composable
    fun ChevronRight(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(st.babyli.babylist.R.drawable.ic_chevron_right),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * Decorative with a null description, like ArrowBottom; the modifier is required.
     */
    @Composable
    fun ArrowRight(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0208),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * The description is nullable and defaults to null, so the icon is decorative unless the
     * caller labels it.
     */
    @Composable
    fun Exclamation2Filled(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String? = null
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0229),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The fixed description comes from the same resource as the error exclamation icons. The tint
     * follows the ambient content color.
     */
    @Composable
    fun Exclamation2Outlined(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_022a),
        contentDescription = stringResource(R.string.blicons_content_description_01a7),
        modifier = modifier,
        tint = tint
    )

    /**
     * The description is fixed from a string resource, and the modifier has no default.
     */
    @Composable
    fun Search(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_025e),
        contentDescription = stringResource(R.string.label_res_01d1),
        modifier = modifier,
        tint = tint
    )

    /**
     * The filled and outlined flower check icons both pass a null description; only the outlined
     * one gives its modifier a default.
     */
    @Composable
    fun FlowerCheckFilled(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0231),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * Outlined counterpart of FlowerCheckFilled, usable with no arguments.
     */
    @Composable
    fun FlowerCheckOutlined(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0232),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * The description can be replaced but not set to null, since the parameter type is a
     * non-nullable String.
     */
    @Composable
    fun LinkOut(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = "",
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0243),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The parameters sit on one line. The modifier is required and the description is null, so the
     * icon is decorative.
     */
    @Composable
    fun Shipping(modifier: Modifier, tint: Color = LocalContentColor.current,) = Icon(
        painter = painterResource(R.drawable.shipping_overlay_presenter_icon_0261),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * The default tint is AppColors.accent.main, matching CheckFilled, and the description is
     * fixed from a string resource.
     */
    @Composable
    fun MostWantedFilled(
        modifier: Modifier = Modifier,
        tint: Color = AppColors.accent.main,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_024c),
        contentDescription = stringResource(R.string.blicons_content_description_01c0),
        modifier = modifier,
        tint = tint
    )

    /**
     * Builds a 56 dp circle outline around the glyph. The caller's modifier is applied first, then
     * size(56.dp), then a 2 dp circular border drawn in the tint, then padding(16.dp), which
     * leaves 56 - 2 * 16 = 24 dp for the drawable. Because the caller's modifier comes first, a
     * size constraint set there bounds the later size(56.dp). The tint colors both the ring and
     * the glyph, and it defaults to AppColors.text.primary.
     */
    @Composable
    fun HeartPlaceholder(
        modifier: Modifier,
        tint: Color = AppColors.text.primary,
        contentDescription: String = stringResource(R.string.blicons_string_04e7)
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_023d),
        contentDescription = contentDescription,
        modifier = modifier
            .size(56.dp)
            .border(
                width = 2.dp,
                color = tint,
                shape = CircleShape
            )
            .padding(16.dp),
        tint = tint
    )

    /**
     * The Shape icons are decorative, with null descriptions and required modifiers.
     */
    @Composable
    fun ShapeFlower2(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0344),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * Decorative shape with a null description and a required modifier.
     */
    @Composable
    fun ShapeHalfCircle(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0345),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * Follows the same pattern as the other shape icons: no label, and the tint follows the
     * content color.
     */
    @Composable
    fun ShapeHalfRainbow(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0346),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * Last of the shape icons, also decorative with a required modifier.
     */
    @Composable
    fun ShapeTriangle(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0348),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * The description defaults to a string resource and can be overridden with non-null text; the
     * modifier is required.
     */
    @Composable
    fun Url(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.blicons_string_01e4)
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0295),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * The default description reuses a resource named for the applied filters header, so editing
     * that string also changes this icon's label.
     */
    @Composable
    fun SpilledMilk(
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String = stringResource(R.string.applied_filters_header_content_lambda_string)
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0266),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )

    /**
     * Decorative, with a fixed null description; LockClosed, by contrast, lets the caller pass
     * one.
     */
    @Composable
    fun LockOpened(
        modifier: Modifier,
        tint: Color = LocalContentColor.current
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0247),
        contentDescription = null,
        modifier = modifier,
        tint = tint
    )

    /**
     * The description defaults to null but can be supplied, so the closed lock is decorative
     * unless it is labeled.
     */
    @Composable
    fun LockClosed(
        modifier: Modifier,
        tint: Color = LocalContentColor.current,
        contentDescription: String? = null
    ) = Icon(
        painter = painterResource(R.drawable.blicons_painter_0246),
        contentDescription = contentDescription,
        modifier = modifier,
        tint = tint
    )
}
