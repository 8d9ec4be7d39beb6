/*
 * Renders the registry checklist landing screen in Compose: a banner, a header, and a scrollable
 * list of top-level category rows, with every value read from State and every user action sent
 * back through state.eventSink as an Event. Each row is a ConstraintLayout, and CategoryImage and
 * CategoryProgressIndicator take that layout's scope and references so they can place themselves
 * against the row's other children. The progress bar hangs under the image, and the row's bottom
 * guideline reserves 8dp for it only when the completion ratio is above zero. A link-style
 * download button and a fixed sample RegistryChecklist are also defined here.
 */
package st.babyli.babylist.feature.registry.checklist.landing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.collections.immutable.persistentListOf
import st.babyli.babylist.feature.placements.renderBanner
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen.Event
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen.ParentCategoryUiModel
import st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingScreen.State
import unnamed.AppButton
import unnamed.AppColors
import unnamed.AppIcons
import unnamed.AppStyles
import unnamed.ChecklistSub
import unnamed.RemoteImage as ImageCard
import unnamed.LandingHeaderConfig
import unnamed.NeutralColors
import unnamed.ParentCategory
import unnamed.ProgressColors
import unnamed.RegistryChecklist
import unnamed.RegistryChecklistLandingHeader
import unnamed.TextColors
import unnamed.appClickable
import unnamed.bold
import unnamed.thenIf
import st.babyli.babylist.R

@Composable
fun ChecklistLandingContent(state: State, headerConfig: LandingHeaderConfig) {
    Column(
        modifier = Modifier
            .background(AppColors.background.primary)
            .fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The banner is emitted before the filter check, so it still appears while no filter is
        // selected.
        renderBanner(state.bannerState)
        // A null selectedFilter returns from the Column lambda early, so the header and category
        // list are skipped and the screen shows only the background and banner.
        state.selectedFilter ?: return@Column
        // Header callbacks wrap their arguments in the matching Event, for example a new filter
        // becomes Event.FilterSelected(it), so the header itself holds no state.
        RegistryChecklistLandingHeader(
            state.itemCount,
            state.descriptionRes,
            state.completedSubcategoriesCount,
            state.totalSubcategoriesCount,
            state.checklistInfo,
            headerConfig,
            state.showCyoaTransferBanner,
            onBackClick = { state.eventSink.invoke(Event.BackPressed) },
            onSelectedFilterChange = { state.eventSink.invoke(Event.FilterSelected(it)) },
            onUpdateCheckListThumbPrint = { state.eventSink.invoke(Event.ThumbprintUpdated(it)) }
        )
        // Only this inner column scrolls; the banner and header above it stay fixed.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState())
                .fillMaxWidth()
        ) {
            // Each category row is followed by a divider, including the last one.
            state.categories.forEach { category ->

                TopLevelCategoryRow(category) {
                    // The clicked row's own ParentCategoryUiModel is passed in the event, so the
                    // handler gets the category and does not need a list index.
                    state.eventSink.invoke(Event.CategoryClicked(category))
                }
                HorizontalDivider(color = AppColors.border.subtle.default)
            }
        }
    }
}


@Composable
fun TopLevelCategoryRow(
    category: ParentCategoryUiModel,
    onClick: () -> Unit
) {
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .appClickable(onClick = onClick)
    ) {
        // All five references are created on every pass, even though the subtitle and progress bar
        // are not composed for completed categories.
        val (image, title, subtitle, chevron, progressBar) = createRefs()
        // Leaves room at the bottom of the row for the progress bar once there is progress
        val bottomGuideline = createGuidelineFromBottom(if (category.completionRatio > 0.0f) 8.dp else 0.dp)

        CategoryImage(
            slotPool = this,
            slot = image,
            imageUrl = category.imageUrl.orEmpty(),
            isCompleted = category.isCompleted
        )
        // The title sits 20dp after the image and is centred between the row top and the bottom
        // guideline, so it moves up 4dp when the progress bar space is reserved.
        Text(
            text = category.name,
            modifier = Modifier.constrainAs(title) {
                start.linkTo(image.end, margin = 20.dp)
                top.linkTo(parent.top)
                bottom.linkTo(bottomGuideline)
            },
            color = if (category.isCompleted) TextColors.content.disabled else TextColors.content.primary,
            style = AppStyles.bodyText.bold()
        )
        // Completed categories drop the count subtitle and the progress bar, and show a
        // disabled-colour title and a half-transparent image.
        if (!category.isCompleted) {
            // The completed and total counts fill the format string; the text is anchored to the
            // chevron's start, so it sits 8dp left of the chevron.
            Text(
                text = stringResource(R.string.gift_tracker_presenter_text, category.completedCount, category.totalCount),
                modifier = Modifier.constrainAs(subtitle) {
                    end.linkTo(chevron.start, margin = 8.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomGuideline)
                },
                style = AppStyles.bodyText.copy(color = TextColors.content.secondary)
            )
        }
        // The chevron is pinned 16dp from the row end and is the anchor the subtitle hangs from.
        AppIcons.ChevronRight(
            modifier = Modifier
                .constrainAs(chevron) {
                    end.linkTo(parent.end, margin = 16.dp)
                    top.linkTo(parent.top)
                    bottom.linkTo(bottomGuideline)
                }
                .size(16.dp),
            tint = AppColors.icon.secondary
        )
        // CategoryProgressIndicator repeats the progress > 0 check, so an incomplete category with
        // zero progress still draws no bar.
        if (!category.isCompleted) {
            CategoryProgressIndicator(
                slotPool = this,
                slot = progressBar,
                slot1 = image,
                progress = category.completionRatio
            )
        }
    }
}

/**
 * Uses the caller's ConstraintLayoutScope because constrainAs only exists inside that scope; the
 * slot must be a reference created by that same layout.
 */
@Composable
internal fun CategoryImage(
    slotPool: ConstraintLayoutScope,
    slot: ConstrainedLayoutReference,
    imageUrl: String,
    isCompleted: Boolean
) {
    with(slotPool) {
        // The 70dp size and background come before the 10dp padding, so the picture fills the
        // inner 50dp box; the alpha is applied last and only when the category is completed.
        ImageCard(
            imageUrl,
            null,
            Modifier
                .size(70.dp)
                .background(AppColors.background.primary)
                .constrainAs(slot) {
                    top.linkTo(parent.top)
                    start.linkTo(parent.start)
                }
                .padding(10.dp)
                .thenIf(isCompleted) { alpha(0.5f) }
        )
    }
}

/**
 * Draws a bar directly under the image referenced by slot1 and as wide as it, placed into slot
 * within the caller's ConstraintLayout.
 */
@Composable
internal fun CategoryProgressIndicator(
    slotPool: ConstraintLayoutScope,
    slot: ConstrainedLayoutReference,
    slot1: ConstrainedLayoutReference,
    progress: Float
) {
    // Zero or negative progress draws nothing, which matches the 0dp guideline the row uses for
    // the same case.
    if (progress > 0.0f) {
        with(slotPool) {
            Box(
                modifier = Modifier
                    .constrainAs(slot) {
                        // Linking both start and end to the image makes the bar span the image's
                        // 70dp width just below it.
                        top.linkTo(slot1.bottom)
                        start.linkTo(slot1.start)
                        end.linkTo(slot1.end)
                    }
                    .height(8.dp)
            ) {
                // The value is passed as a lambda; a zero gap and an empty stop indicator draw the
                // fill and track as one continuous bar with no end dot.
                LinearProgressIndicator(
                    progress = { progress },
                    modifier = Modifier.fillMaxSize(),
                    color = ProgressColors.fill,
                    trackColor = NeutralColors.track,
                    strokeCap = StrokeCap.Round,
                    gapSize = 0.dp,
                    drawStopIndicator = {}
                )
                // Small marker at the start of the bar
                Box(
                    modifier = Modifier
                        .size(4.dp, 8.dp)
                        .background(ProgressColors.fill)
                )
            }
        }
    }
}


/**
 * The caller supplies both the modifier and the click handler; the button has an empty icon slot
 * and uses the link button style with 8dp padding.
 */
@Composable
fun DownloadChecklistButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {

    AppButton(
        text = stringResource(R.string.registry_checklist_landing_ui_text),
        onClick = onClick,
        modifier = modifier,
        style = AppStyles.linkButton,
        contentPadding = PaddingValues(8.dp),
        icon = {}
    )

}

/**
 * A fixed RegistryChecklist with three parent categories: Feeding with four subcategories mixing
 * filtrable and visible flags, Sleeping with three, and Diapering with none. Each subcategory's
 * parentCategoryId matches the id of the category that holds it.
 */
private val defaultChecklist = RegistryChecklist(
    id = 75,
    registryId = 71,
    parentCategories = listOf(
        ParentCategory(
            id = 1,
            title = "Feeding",
            allCategoryValues = persistentListOf(
                ChecklistSub(text = "Bibs", filtrable = false, visible = true, parentCategoryId = 1),
                ChecklistSub(text = "Bottles", filtrable = true, visible = true, parentCategoryId = 1),
                ChecklistSub(text = "Bibs", filtrable = true, visible = true, parentCategoryId = 1),
                ChecklistSub(text = "Bottle Drying Rack", filtrable = false, visible = false, parentCategoryId = 1)
            ),
            imageUrlTappedAndUnselectedResImage = "https://cdn.example/image/upload/f_auto,q_auto,w_160,h_160/v1667921400/checklist/Checklist_feeding_gray.png",
            imageUrlTappedAndSelectedResImage = "https://cdn.example/image/upload/v1667921409/checklist/Checklist_feeding_color.png"
        ),
        ParentCategory(
            id = 2,
            title = "Sleeping",
            allCategoryValues = persistentListOf(
                ChecklistSub(text = "Baby Monitor", filtrable = true, visible = true, parentCategoryId = 2),
                ChecklistSub(text = "Crib", filtrable = true, visible = false, parentCategoryId = 2),
                ChecklistSub(text = "Sound Machine or Soother", filtrable = true, visible = false, parentCategoryId = 2)
            ),
            imageUrlTappedAndUnselectedResImage = "https://cdn.example/image/upload/f_auto,q_auto,w_160,h_160/v1667921400/checklist/Checklist_sleeping_gray.png",
            imageUrlTappedAndSelectedResImage = "https://cdn.example/image/upload/v1667921409/checklist/Checklist_sleeping_color.png"
        ),
        ParentCategory(
            id = 3,
            title = "Diapering",
            allCategoryValues = persistentListOf(),
            imageUrlTappedAndUnselectedResImage = "https://cdn.example/image/upload/f_auto,q_auto,w_160,h_160/v1667921400/checklist/Checklist_diapering_gray.png",
            imageUrlTappedAndSelectedResImage = "https://cdn.example/image/upload/v1667921409/checklist/Checklist_diapering_color.png"
        )
    )
)
