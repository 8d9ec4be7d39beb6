/*
 * Draws the top section of a product details screen from a `ProductDetailsScreen.State.Success`.
 * It shows the brand, name, price, review and question counts, other buying options, info rows, a
 * stock banner, a health banner, attribute pickers and a promo callout.
 * `ProductDetailsHeroSection` stacks these parts in one column, in a fixed order. Each optional
 * part appears only when its data is non-null or non-empty. Every tap goes back through the
 * state's `eventSink` as a `ProductDetailsScreen.Event`. The functions hold no state of their own
 * apart from one remembered click lambda in `PromoCallout`.
 */
package st.babyli.babylist.feature.shop.productdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.R
import st.babyli.babylist.api.model.ApiBannerCallout
import st.babyli.babylist.feature.healthbanner.HealthBannerUi
import st.babyli.babylist.model.BannerCallout
import st.babyli.babylist.model.PromoCodeCallout
import unnamed.BLButton
import unnamed.BLColorTokens
import unnamed.BLIcons
import unnamed.BLTypographyTokens
import unnamed.Banner
import unnamed.BannerAction
import unnamed.BannerCalloutContent
import unnamed.BannerUltraCompact
import unnamed.ColorSchemes
import unnamed.ColorTokens3
import unnamed.HorizontalSpacer
import unnamed.IconShapes
import kotlinx.collections.immutable.ImmutableList
import unnamed.PriceLabel
import unnamed.PriceLabelStyle
import unnamed.PriceSize
import unnamed.PriceTag
import unnamed.ReviewTextColors
import unnamed.ShapeTokens
import unnamed.TextButtonStyle
import unnamed.TextColors
import unnamed.AppColors as ThemeColors
import unnamed.VerticalSpacer
import unnamed.clickableItem

@Composable
fun BannerCalloutBanner(callout: BannerCallout, onAction: (() -> Unit)?) {
    // Joins the status and the restock text with a space. For example, "Out of stock" and "Back
    // soon" give "Out of stock Back soon". A null status with restock "Back soon" gives " Back
    // soon", which is not blank and so is still shown.
    val text = buildString {
        append(callout.statusText ?: "")
        callout.estimatedRestockText?.let { append(" $it") }
    }
    // When both parts are null or blank, the function draws nothing, so an empty banner never
    // appears.
    if (text.isBlank()) return
    // BLUE and a null variant both fall back to the neutral primary surface, so they look the
    // same.
    val bgColor = when (callout.colorVariant) {
        ApiBannerCallout.ApiBannerCalloutColorVariant.RED -> ThemeColors.red.background
        ApiBannerCallout.ApiBannerCalloutColorVariant.YELLOW -> BannerCalloutContent.yellow
        ApiBannerCallout.ApiBannerCalloutColorVariant.BLUE -> ColorTokens3.theme.neutral.surface.primary
        ApiBannerCallout.ApiBannerCalloutColorVariant.GREEN -> BannerCalloutContent.green
        // fallback
        null -> ColorTokens3.theme.neutral.surface.primary
    }
    // A call-to-action button is built only when a handler is given and `ctaText` is non-null and
    // not blank. Otherwise `cta` is null and the banner shows text alone.
    val cta = if (onAction != null) {
        callout.ctaText?.takeUnless { it.isBlank() }?.let { ctaText ->
            BannerAction.Button(ctaText, onAction, ColorSchemes.primary(BLTypographyTokens.caption))
        }
    } else null

    BannerUltraCompact(
        modifier = Modifier.padding(start = 20.dp, top = 16.dp, end = 20.dp),
        text = text,
        textStyle = ColorSchemes.primary(BLTypographyTokens.body),
        bg = bgColor,
        padding = PaddingValues(start = 16.dp),
        ctaContent = cta,
    )
}


@Composable
fun Divider(isTop: Boolean, isBottom: Boolean) {
    // The separator shows a text only when both flags are false. If either flag is true, it draws
    // a thin vertical bar instead. `ReviewsAndQuestionsRow` passes (`showReviews`,
    // `showQuestions`) as these flags.
    if (!isTop && !isBottom) {
        Text(
            text = stringResource(R.string.product_details_hero_section_text),
            style = BLTypographyTokens.body
        )
    } else {
        // The bar is 1dp wide and 14dp tall and is shifted 1dp down from its place in the row.
        Box(
            modifier = Modifier
                .offset(y = 1.dp)
                .background(BLColorTokens.border.divider.primary)
                .size(width = 1.dp, height = 14.dp)
        )
    }
}


@Composable
fun InfoRows(
    rows: ImmutableList<ProductDetailsScreen.State.InfoRow>,
    onClick: (ProductDetailsScreen.State.InfoRow) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // Each row is its own tap target and passes its whole `InfoRow` to `onClick`. The clip is
        // applied before `clickableItem` and the padding after it, so the clipped tap area
        // includes the padding.
        rows.forEach { row ->
            Row(
                modifier = Modifier
                    .clip(ShapeTokens.clickable)
                    .clickableItem(onClick = { onClick(row) })
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = row.text,
                    style = ColorSchemes.withColor(BLTypographyTokens.body, TextColors.secondary)
                )
                // A 16dp info icon follows the row text.
                BLIcons.instance.info(modifier = Modifier.size(16.dp), tint = BLColorTokens.icon.secondary)
            }
        }
    }
}

@Composable
fun NameAndPriceSection(
    info: ProductDetailsScreen.State.Success
) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        VerticalSpacer(4.dp)
        // `BLButton` returns `Unit`, which is non-null, so the 20dp spacer is used only when
        // `brandName` is null. That spacer takes the place of the brand button. When shown, the
        // brand button is shifted 12dp to the left.
        info.brandName?.let { brand ->
            BLButton(
                brand,
                { info.eventSink(ProductDetailsScreen.Event.BrandClicked) },
                Modifier.offset(x = (-12).dp),
                style = TextButtonStyle
            )
        } ?: VerticalSpacer(20.dp)
        // The name is raised 4dp, and so is the price label below it.
        Text(
            text = info.name,
            modifier = Modifier.offset(y = (-4).dp),
            style = ColorSchemes.primary(BLTypographyTokens.heading).copy(color = TextColors.primary)
        )
        // This may draw nothing, because `ReviewsAndQuestionsRow` returns early when
        // `showReviewsAndQuestions` is false.
        ReviewsAndQuestionsRow(info)
        PriceLabel(
            Modifier.offset(y = (-4).dp),
            info.price,
            PriceLabelStyle.Size.Large,
            PriceLabelStyle.Orientation.VERTICAL,
            true
        )
    }
}

@Composable
fun OtherBuyingOptions(
    options: ImmutableList<ProductDetailsScreen.State.OtherBuyingOption>,
    onClick: (String) -> Unit
) {
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // A tap on an option passes only `option.url` to `onClick`. The icon has no content
        // description, so the label is the only text that describes the option.
        options.forEach { option ->
            Row(
                modifier = Modifier
                    .clip(ShapeTokens.clickable)
                    .clickableItem(onClick = { onClick(option.url) })
                    .padding(horizontal = 4.dp, vertical = 2.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = option.iconRes),
                    contentDescription = null,
                    modifier = Modifier.size(16.dp).clip(IconShapes.option)
                )
                HorizontalSpacer(6.dp)
                Text(
                    text = option.label,
                    modifier = Modifier.padding(vertical = 2.dp),
                    style = ColorSchemes.withColor(BLTypographyTokens.body, TextColors.secondary)
                )
            }
        }

    }

}


@Composable
internal fun ProductDetailsHeroSection(
    info: ProductDetailsScreen.State.Success
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(BLColorTokens.surface.primary)
            .padding(bottom = 20.dp),
        verticalArrangement = Arrangement.Top
    ) {
        // The name and price always come first. Each later block adds its own spacer only when it
        // is drawn, so a missing block leaves no gap.
        NameAndPriceSection(info)
        val options = info.otherBuyingOptions
        val banner = info.bannerCallout
        val rows = info.infoRows
        if (options.isNotEmpty()) {
            VerticalSpacer(4.dp)
            OtherBuyingOptions(
                options = options
            ) { url ->
                info.eventSink(ProductDetailsScreen.Event.OtherBuyingOptionClicked(url))
            }
        }
        if (rows.isNotEmpty()) {
            VerticalSpacer(4.dp)
            InfoRows(
                rows = rows
            ) { row ->
                info.eventSink(ProductDetailsScreen.Event.InfoRowClicked(row))
            }
        }
        // The callout action is wired only when `replacementProductId` is set. Otherwise
        // `onAction` is null, and `BannerCalloutBanner` shows no button even if `ctaText` is
        // present.
        if (banner != null) {
            BannerCalloutBanner(
                callout = banner,
                onAction = if (banner.replacementProductId != null) {
                    { info.eventSink(ProductDetailsScreen.Event.ReplacementProductClicked) }
                } else null
            )
        }
        // The health banner uses the same 20dp side and 16dp top padding as the callout banner. It
        // is also clipped to the banner shape.
        info.healthBanner?.let { callout ->
            HealthBannerUi(
                modifier = Modifier
                    .padding(start = 20.dp, top = 16.dp, end = 20.dp)
                    .clip(ShapeTokens.banner),
                callout = callout
            )
        }
        // The attribute pickers get a larger 20dp gap above them. A selection is sent as
        // `AttributeSelected` carrying the chosen attribute.
        if (info.attributes.isNotEmpty()) {
            VerticalSpacer(20.dp)
            AttributePickers(
                attributes = info.attributes
            ) { attribute ->
                info.eventSink(ProductDetailsScreen.Event.AttributeSelected(attribute))
            }
        }

        // The event carries both the callout and the string that `PromoCallout` passes back, which
        // is its CTA text.
        info.promoCodeCallout?.let {
            PromoCallout(
                callout = it, onAction = { code ->
                    info.eventSink(ProductDetailsScreen.Event.PromoCodeCtaClicked(it, code))
                })
        }
  }
}


@Composable
fun PromoCallout(callout: PromoCodeCallout, onAction: (String) -> Unit) {
    val title = callout.title
    val titleStyle = ColorSchemes.primary(BLTypographyTokens.body).copy(color = TextColors.accent)
    val contentStyle = BLTypographyTokens.body.copy(color = TextColors.secondary)
    val content = callout.text
    val ctaText = callout.ctaText
    // The lambda is remembered with `onAction` and `callout` as keys, so it is rebuilt only when
    // one of them changes. A null `ctaText` is sent to `onAction` as an empty string.
    val onButtonClick = remember(onAction, callout) { { onAction(ctaText ?: "") } }
    val ctaTextStyle = ColorSchemes.primary(BLTypographyTokens.label)
    // The banner always gets exactly one CTA button, which uses `ctaText` as it stands, together
    // with the tag icon as a background image and the promo surface color.
    Banner(
        modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
        text = content,
        titleText = title,
        titleTextStyle = titleStyle,
        textStyle = contentStyle,
        bgImage = { BLIcons.instance.tag() },
        padding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp),
        surfaceColor = BLColorTokens.promo.background,
        ctaContent = listOf(BannerAction.Button(ctaText, onButtonClick, ctaTextStyle)),
        titleModifier = Modifier.offset(y = (-4).dp),
    )


}


@Composable
fun Questions(
    showQuestions: Boolean,
    questionsCount: Int,
    onClick: () -> Unit
) {
    // With questions, the text is a format string filled with `questionsCount`. Without them, a
    // fixed string from `pdp_reviews_section_title_2` is shown instead.
    val questionsText = if (showQuestions) {
        stringResource(id = R.string.question_count_style_1, questionsCount)
    } else {
        stringResource(id = R.string.pdp_reviews_section_title_2)
    }
    Text(
        text = questionsText,
        modifier = Modifier
            .clip(ShapeTokens.clickable)
            .clickableItem(onClick = onClick)
            .padding(horizontal = 6.dp, vertical = 6.dp),
        style = BLTypographyTokens.body
    )
}

@Composable
fun Reviews(
    showReviews: Boolean,
    averageRatingCount: Double,
    totalReviewsCount: Int,
    onClick: () -> Unit
) {
    // With reviews, a `PriceTag` shows the average rating and the total count. Without them, a
    // prompt text is shown. Both branches use the same click handler and the same 6dp padding.
    if (showReviews) {
        PriceTag(
            averageRating = averageRatingCount,
            totalReviews = totalReviewsCount,
            priceSize = PriceSize.PDP,
            modifier = Modifier
                .clip(ShapeTokens.clickable)
                .clickableItem(onClick = onClick)
                .padding(horizontal = 6.dp, vertical = 6.dp)
        )
    } else {
        Text(
            text = stringResource(id = R.string.pdp_reviews_section_title_1),
            modifier = Modifier
                .clip(ShapeTokens.clickable)
                .clickableItem(onClick = onClick)
                .padding(horizontal = 6.dp, vertical = 6.dp),
            style = ColorSchemes.withColor(BLTypographyTokens.body, ReviewTextColors.prompt)
        )
    }
}


@Composable
fun ReviewsAndQuestionsRow(info: ProductDetailsScreen.State.Success) {
    // When `showReviewsAndQuestions` is false, the whole row is skipped, including the divider.
    val reviewType = info.showReviewsAndQuestions
    val questions = info.questions
    if (!reviewType) return

    // The column is shifted 6dp to the left, which matches the 6dp horizontal padding on `Reviews`
    // and `Questions`. It is also raised 4dp.
    Column(
        modifier = Modifier
            .padding(vertical = 2.dp)
            .offset(x = (-6).dp, y = (-4).dp),
        verticalArrangement = Arrangement.Top
    ) {
        // Worked case: with `reviewCount` 0 and `questionCount` 3, `Reviews` shows its prompt,
        // `Divider` gets (false, true) and draws the bar, and `Questions` shows the count. With
        // both counts at 0, `Divider` shows its text instead of the bar.
        val showReviews = info.reviewCount > 0
        val showQuestions = questions.questionCount > 0
        Row(
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // `ReviewsClicked` carries `showReviews`, so the handler can tell a tap on existing
            // reviews from a tap on the prompt.
            Reviews(
                showReviews = showReviews,
                averageRatingCount = info.averageRating,
                totalReviewsCount = info.reviewCount,
                onClick = { info.eventSink(ProductDetailsScreen.Event.ReviewsClicked(showReviews)) }
            )
            Divider(showReviews, showQuestions)
            Questions(
                showQuestions = showQuestions,
                questionsCount = questions.questionCount,
                onClick = { info.eventSink(ProductDetailsScreen.Event.QuestionsClicked) }
            )
        }
    }
}
