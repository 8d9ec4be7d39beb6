package st.babyli.babylist.feature.registry.main

import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import st.babyli.babylist.model.registry.RegistryCategory
import unnamed.AppColors
import unnamed.AppTypography

/**
 * One category's tab in the registry's category tab row: the category's title; a tap sends
 * CategoryTabClicked with the tab's index and category.
 */
@Composable
fun RegistryCategoryTab(
    screen: RegistryScreen.RegistryState,
    state: RegistryCategory,
    index: Int,
) {
    Tab(
        selected = screen.selectedTabIndex == index,
        onClick = { screen.eventSink(RegistryScreen.RegistryEvent.ListEvent.CategoryTabClicked(index, state)) },
        text = { Text(text = state.title, style = AppTypography.label) },
        selectedContentColor = AppColors.text.primary,
        unselectedContentColor = AppColors.text.secondary,
    )
}
