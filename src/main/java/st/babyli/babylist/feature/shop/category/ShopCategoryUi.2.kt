package st.babyli.babylist.feature.shop.category

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.fastForEach
import st.babyli.babylist.R
import st.babyli.babylist.model.catalog.CatalogCategory
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen.CategorySection.HeaderSection
import st.babyli.babylist.feature.shop.category.ShopCategoryScreen.ShopCategoryState
import unnamed.AppCard
import unnamed.AppColors
import unnamed.AppSnackbarHost
import unnamed.AppTextColor
import unnamed.AppTextSize
import unnamed.CatalogPromoBannerTileModel
import unnamed.CategoryTileContent
import unnamed.LoadingEffect
import unnamed.MainContent
import unnamed.PageInteractionProperties
import unnamed.PromoBanner
import unnamed.SurfaceColors
import unnamed.VerticalSpacer
import unnamed.appTextStyle
import unnamed.onFirstVisible

@Composable
fun CategoriesTitle() {
    Text(
        text = stringResource(R.string.shop_categories),
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
        style = appTextStyle(AppTextSize.Title, AppTextColor.Primary.OnSurfaceHigh)
    )
}

@Composable
fun Header(header: HeaderSection, index: Int) {
    Column(modifier = Modifier.padding(horizontal = 16.dp)) {
        // The first section sits closer to the top edge than the following ones
        VerticalSpacer(if (index != 0) 8.dp else 16.dp)
        Text(
            text = header.title,
            style = appTextStyle(AppTextSize.Heading, AppTextColor.Primary.OnSurfaceHigh)
        )
        // The spacer sits inside the null check, so a missing subtitle leaves no extra gap.
        if (header.subtitle != null) {
            VerticalSpacer(8.dp)
            Text(
                text = header.subtitle,
                style = appTextStyle(AppTextSize.Subheading, AppTextColor.Secondary.OnSurfacePale)
            )
        }
        VerticalSpacer(8.dp)
    }
}

@Composable
fun HomeHeader(index: Int) {
    // As in Header, only the first section gets 16dp vertical padding; later ones get 8dp.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = if (index == 0) 16.dp else 8.dp)
    ) {
        Text(
            text = stringResource(R.string.shop_header),
            style = appTextStyle(AppTextSize.Heading, AppTextColor.Primary.OnSurfaceHigh)
        )
        VerticalSpacer(4.dp)
        Text(
            text = stringResource(R.string.shop_description),
            style = appTextStyle(AppTextSize.Body, AppTextColor.Secondary.OnSurfaceMedium)
        )
    }
}

@Composable
fun HomePromotionalBanners(
    banners: List<CatalogPromoBannerTileModel>,
    onBannerClick: (PageInteractionProperties) -> Unit,
    onCtaClick: (String, PageInteractionProperties) -> Unit,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Each banner reports its interaction properties once, when it first becomes visible. Both
        // click paths pass the same properties as well.
        banners.fastForEach { item ->
            PromoBanner(
                Modifier
                    .padding(horizontal = 16.dp)
                    .onFirstVisible { onBannerClick(item.pageInteractionProperties) },
                item.bannerModel,
                { onCtaClick(item.ctaUrl, item.pageInteractionProperties) },
                { url -> onCtaClick(url, item.pageInteractionProperties) }
            )
        }
    }
}

@Composable
fun HomeFooter() {
    Text(
        text = stringResource(R.string.shop_footer),
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
        textAlign = TextAlign.Center,
        style = appTextStyle(AppTextSize.Caption, AppTextColor.Secondary.OnSurfacePale)
    )
}

@Composable
fun CategoryTile(
    category: CatalogCategory,
    index: Int,
    cols: Int,
    onClick: () -> Unit,
) {
    // Splits the 16dp gutters between the columns so the outer tiles line up with the screen edges
    val col = index % cols
    // Each tile's start and end padding add up to 16dp plus 16/cols, and neighbours together leave
    // a 16dp gap. With cols = 2, column 0 gets 16/8 and column 1 gets 8/16. With cols = 3, the
    // paddings are 16/5.33, 10.67/10.67 and 5.33/16. cols must be above zero, since index % 0
    // throws.
    AppCard(
        Modifier.padding(
            start = (16f - col * 16f / cols).dp,
            end = ((col + 1) * 16f / cols).dp,
        ),
        AppColors.SurfaceWhiteLow,
        2.dp,
        onClick,
    ) {
        CategoryTileContent(category)
    }
}

@Composable
fun ShopCategoryUi(state: ShopCategoryState, modifier: Modifier = Modifier) {
    // This runs outside the Scaffold, so it follows isLoading whatever the content shows.
    LoadingEffect(state.isLoading)
    Scaffold(
        snackbarHost = { AppSnackbarHost() },
        containerColor = SurfaceColors.Default.background,
    ) { innerPadding ->
        MainContent(state, innerPadding, modifier)
    }
}
