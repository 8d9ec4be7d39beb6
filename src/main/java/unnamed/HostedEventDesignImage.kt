/*
 * Shows the named remote image over a default-style background with default scaling.
 */
package unnamed

import androidx.compose.runtime.Composable

@Composable
fun HostedEventDesignImage(name: String, modifier: UiModifier) {
  RemoteImage(name, null,
      modifier.withBackground(DesignStyle.Default, BrushColor), ImageScale.Default)
}
