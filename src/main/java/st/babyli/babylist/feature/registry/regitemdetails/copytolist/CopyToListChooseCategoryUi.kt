/*
 * Renders the picker inside a scaffold titled with the select-category string, whose back action
 * sends a Back event. Below a section header and divider, each category in state order becomes a
 * 45dp row holding a radio button and its title. A tap on the row or on the radio button sends
 * Select with that category's id. A radio button shows as selected when its id equals
 * selectedCategoryId, so at most one is marked.
 */
package st.babyli.babylist.feature.registry.regitemdetails.copytolist

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import st.babyli.babylist.R
import unnamed.AppColors
import unnamed.AppFonts
import unnamed.AppTypography as AppTextStyles
import unnamed.AppColors as Palette
import unnamed.TitledScaffold

@Composable
fun CopyToListChooseCategoryUi(
    state: CopyToListChooseCategoryScreen.ChooseCategoryState,
    modifier: Modifier
) {
    TitledScaffold(
        title = stringResource(id = R.string.selectCategory),
        modifier = modifier,
        onBackClick = { state.eventSink(CopyToListChooseCategoryScreen.ChooseCategoryEvent.Back) },
    ) {
        CategoriesList(state)
    }
}

@Composable
fun CategoriesList(state: CopyToListChooseCategoryScreen.ChooseCategoryState) {
    Text(
        stringResource(id = R.string.copy_to_list),
        modifier = Modifier.padding(start = 20.dp, top = 10.dp, bottom = 12.dp),
        style = AppTextStyles.sectionTitle
    )
    HorizontalDivider(thickness = 1.dp, color = AppColors.border.divider)
    Column(modifier = Modifier.fillMaxWidth()) {
        // With no categories, only the header text and its divider are drawn.
        for (cat in state.categories) {
            // The row and the radio button send the same Select event, so either tap target picks
            // the category.
            Row(modifier = Modifier
                .height(45.dp)
                .clickable { state.eventSink(CopyToListChooseCategoryScreen.ChooseCategoryEvent.Select(cat.id)) }
            ) {
                // Since selectedCategoryId starts as null, no button is marked until the first
                // tap.
                RadioButton(
                    selected = state.selectedCategoryId == cat.id,
                    onClick = { state.eventSink(CopyToListChooseCategoryScreen.ChooseCategoryEvent.Select(cat.id)) },
                    modifier = Modifier
                        .padding(start = 6.dp)
                        .align(Alignment.CenterVertically)
                )
                Text(
                    cat.title,
                    modifier = Modifier
                        .padding(start = 8.dp, top = 12.dp, bottom = 12.dp)
                        .align(Alignment.CenterVertically),
                    style = TextStyle(
                        color = Palette.text.primary,
                        fontSize = 16.sp,
                        fontWeight = FontWeight.SemiBold,
                        fontFamily = AppFonts.regular,
                        lineHeight = 20.sp
                    )
                )
            }
            // A divider follows each row, so three categories give four dividers, counting the one
            // under the header.
            HorizontalDivider(thickness = 1.dp, color = AppColors.border.divider)
        }
    }
}
