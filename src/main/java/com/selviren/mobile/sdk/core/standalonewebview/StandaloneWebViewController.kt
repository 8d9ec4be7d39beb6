/*
 * An internal RootComponent and PermissionsHandler with no members of its own.
 */
package com.selviren.mobile.sdk.core.standalonewebview

import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsHandler

internal class StandaloneWebViewController : RootComponent, PermissionsHandler {

}
