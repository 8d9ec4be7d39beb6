/*
 * Contract for creating, preparing and closing a menu, and for exposing its model.
 */
package unnamed

import android.view.Menu

interface MenuController {
  fun onCreateMenu(menu: Menu): Boolean
  fun onPrepareMenu(menu: Menu): Boolean
  fun onMenuClosed()
  fun getMenuModel(): LayoutIntrinsics
}
