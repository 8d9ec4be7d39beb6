/*
 * Composes a scrollable tab row. A clipped, wrap-aligned scroll container driven by scrollState is
 * measured by a ScrollableTabRowLayout, which also receives the tab contents, indicator, divider,
 * selected index and a TabScrollEffect. The effect and layout policy are remembered, so they are
 * rebuilt only when their inputs change.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier

class ScrollableTabRowContent2(
    val scrollState: TabScrollState,
    val edgePadding: Float,
    val tabsContent: ContentLambda,
    val indicator: ContentLambda,
    val divider: ContentLambda,
    val selectedTabIndex: Int,
) {
    @Composable
    operator fun invoke() {
        val coroutineScope = rememberCoroutineScope()
        val animationSpec = MotionSpecs.value(MotionSchemeKey.DefaultSpatial)
        // The effect is recreated only when scrollState or coroutineScope changes, so a new
        // animationSpec alone does not rebuild it.
        val selectedTabChangeEffect =
            remember(scrollState, coroutineScope) {
                TabScrollEffect(scrollState, coroutineScope, animationSpec)
            }

        val scrollerModifier =
            BoundsModifiers.clip(
                SemanticsModifiers.withProperties(
                    ScrollModifiers.scroll(
                        SizeModifiers.wrapAligned(
                            SizeModifiers.fillFraction(Modifier, 1.0f),
                            Alignments.scrollAnchor,
                        ),
                        scrollState,
                        false,
                    ),
                    false,
                    GroupSemantics(),
                )
            )

        // The keys cover every constructor input except scrollState, which reaches the policy
        // through the effect key. The policy is rebuilt when any of them changes.
        val measurePolicy = remember(
            edgePadding,
            tabsContent,
            indicator,
            divider,
            selectedTabChangeEffect,
            selectedTabIndex,
        ) {
            // The layout takes divider last, after selectedTabIndex, which differs from the key
            // order.
            ScrollableTabRowLayout(
                edgePadding,
                tabsContent,
                indicator,
                selectedTabChangeEffect,
                selectedTabIndex,
                divider,
            )
        }
        TabRowLayouts.subcompose(scrollerModifier, measurePolicy)
    }
}
