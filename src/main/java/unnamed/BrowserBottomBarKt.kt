package unnamed

@Composable
fun BrowserBottomBar(
    backEnabled: Boolean,
    forwardEnabled: Boolean,
    onBackClick: () -> Unit,
    onForwardClick: () -> Unit,
    onSettingsClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // The one-dp divider runs full width above a 60 dp bar.
    Column {
        HorizontalDivider(
            modifier = Modifier.height(1.dp).dividerStyle(DividerStyle()).fillMaxWidth(),
            thickness = 1.dp,
            color = AppColors.divider.color
        )
        Row(
            modifier = Modifier.height(60.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both side groups take weight 1f, so they split the leftover width equally and
            // content() stays centred at its own width.
            Row(
                modifier = Modifier.weight(1f)
            ) {
                BrowserButton(
                    onClick = onBackClick,
                    enabled = backEnabled
                ) {
                    Icon(
                        painter = MainBrowserRes.back(),
                        contentDescription = stringResource(Res.string.back)
                    )
                }
                BrowserButton(
                    onClick = onForwardClick,
                    enabled = forwardEnabled
                ) {
                    Icon(
                        painter = MainBrowserRes.forward(),
                        contentDescription = stringResource(Res.string.forward)
                    )
                }
            }
            // Measured first at its natural width, since it has no weight.
            content()
            // Settings sits at the far end of the right-hand half.
            Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterEnd) {
                BrowserButton(
                    onClick = onSettingsClick
                ) {
                    Icon(
                        painter = MainBrowserRes.settings(),
                        contentDescription = stringResource(Res.string.settings)
                    )
                }
            }
        }
    }
}
