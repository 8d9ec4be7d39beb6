/*
 * Declares a controller that is both a RootComponent and a PermissionsHandler, with no members of
 * its own.
 */
package com.selviren.mobile.sdk.core.expressbutton

import com.selviren.mobile.sdk.core.di.RootComponent
import com.selviren.mobile.sdk.core.natives.permissions.PermissionsHandler

internal class ExpressButtonController :
    RootComponent, PermissionsHandler
