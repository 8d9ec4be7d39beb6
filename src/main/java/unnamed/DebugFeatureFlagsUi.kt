/*
 * Renders a debug list of feature flags in a column, each row followed by a divider, with a button
 * under the list. Each flag's entry in the screen state's overrides map is read once: if present
 * it both expands the row and sets the switch, otherwise the switch shows the flag's current
 * value. The row's apply button and the bottom button both clear overrides by calling onDismiss
 * with flag keys.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import st.babyli.babylist.feature.menu.child.debug.DebugInnerDivider as Divider

/**
 * Shows one row per feature flag and a button below the list. A flag overridden for the session
 * shows the override and opens its row; the row's apply drops that override, and the button drops
 * them all.
 */
@Composable
fun DebugFeatureFlagsUi(t: ScreenState, modifier: Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // Rows follow the order of t.flags; an empty list leaves only the bottom button.
        t.flags.forEach { featureFlag ->
            // A key missing from overrides renders the row collapsed.
            val override = t.overrides[featureFlag.key]
            // onToggle is an empty lambda here, so tapping the row changes nothing and only the
            // overrides map decides expansion.
            FeatureFlagRow(
                r = featureFlag,
                z = override != null,
                onToggle = {},
                onApply = { t.onDismiss(featureFlag.key) }
            ) {
                // With onCheckedChange null the switch only displays a value; for example, an
                // override of true on a flag whose currentValue is false shows it on.
                Switch(
                    checked = override ?: featureFlag.currentValue,
                    onCheckedChange = null
                )
            }
            Divider()
        }

        // Copies the keys to a list first so that onDismiss can remove entries from overrides
        // without changing the set being iterated; with no overrides nothing is called.
        AppButton(
            text = stringResource(R.string.debug_feature_flags_ui_text),
            style = ButtonStyle.Tertiary,
            size = ButtonSize.Small,
            onClick = { t.overrides.keys.toList().forEach(t.onDismiss) },
            modifier = Modifier.padding(8.dp)
        )
    }
}

/**
 * Shows a status line and each of the flag's values on the left, with an apply button on the
 * right.
 */
@Composable
fun ExpandedRowContent(
    r: ExperimentItem,
    onApply: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 4.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weights 2 and 1 give the text column two thirds of the row's width and the button one
        // third.
        Column(
            modifier = Modifier.weight(2f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The text and its colour both depend on connectedToLd; the accent colour is used
            // only when connected.
            Text(
                text = stringResource(if (r.connectedToLd) R.string.debug_feature_flags_ui else R.string.debug_feature_flags_ui_062e),
                style = AppTypography.bodySmall.copy(
                    color = if (r.connectedToLd) AppColors.accent.main else TextColors.secondary
                )
            )
            for (c4 in r.flagValues) {
                c4.FlagValue()
            }
        }
        AppButton(
            text = stringResource(R.string.debug_feature_flags_ui_text_07c1),
            style = ButtonStyle.Primary,
            size = ButtonSize.Small,
            onClick = onApply,
            modifier = Modifier.weight(1f)
        )
    }
}

/**
 * Lays out one flag with description and key on the left, the caller's trailing content on the
 * right, and the expanded section below only when z is true; a tap anywhere in the block calls
 * onToggle with r.
 */
@Composable
fun FeatureFlagRow(
    r: ExperimentItem,
    z: Boolean,
    onToggle: (ExperimentItem) -> Unit,
    onApply: (ExperimentItem) -> Unit,
    expandedContent: @Composable ()->Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .rippleClickable { onToggle(r) }
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the text the width left over, so long descriptions wrap instead of
            // pushing expandedContent off the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(text = r.description, style = AppTypography.body.emphasized())
                Text(text = r.key, style = AppTypography.bodySmall)
            }
            expandedContent()
        }

        if (z){
            ExpandedRowContent(r){ onApply(r) }
        }
    }
}

/**
 * Draws one flag value as text followed by the in-use marker; it is an extension on the FlagValue
 * type with the same name.
 */
@Composable
fun ExperimentItem.FlagValue.FlagValue(){
    Row(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = value, style = AppTypography.bodySmall)
            if (isUsed) {
                // Small round marker for the value currently in use
                Box(
                    modifier = Modifier
                        .size(8.dp)
                        .clip(CircleShape)
                        .background(AppColors.accent.main)
                )
            }
    }
}
