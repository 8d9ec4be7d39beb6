/*
 * Wraps ListBottomSheetContent in a StandardBottomSheet. It hands the content the texts, both item
 * counts, the callbacks, the sheet state and a remembered coroutine scope. A second composable
 * lays out one list row.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.AnnotatedString

@Composable
fun ListBottomSheet(
    titleText: String,
    description: String,
    buttonText: String,
    listItemTitle: AnnotatedString,
    listItems: Int,
    secondaryListItems: Int,
    sheetState: DataProvider2,
    onDismiss: () -> Unit,
    onContinue: () -> Unit
) {
    // The scope survives recompositions and is cancelled when this composable leaves composition,
    // so anything the content launches is tied to this sheet.
    val scope = rememberCoroutineScope()
    StandardBottomSheet(
        onDismiss = onDismiss,
        dataProvider = sheetState,
        colorScheme = f48.a.b,
        content = ListBottomSheetContent(
            titleText,
            description,
            buttonText,
            listItemTitle,
            listItems,
            onContinue,
            secondaryListItems,
            sheetState,
            scope,
            onDismiss,
        ),
    )
}

@Composable
fun ListRow(itemResId: Int, text: String) {
    // Shows a label from the resource id, then the text 6 dp after it; the text's weight of 1
    // gives it all the remaining width.
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = StringResources.resolve(itemResId),
            style = AppTextStyles.rowText
        )
        Text(
            text = text,
            modifier = RowWeightModifier(1f, fill = true),
            style = AppTextStyles.rowText,
        )
    }
}
