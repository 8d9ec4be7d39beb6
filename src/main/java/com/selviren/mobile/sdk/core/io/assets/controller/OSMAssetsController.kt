/*
 * Subclass of AssetsController that adds no members, so all its behaviour is inherited from the
 * parent.
 */
package com.selviren.mobile.sdk.core.io.assets.controller

import com.selviren.mobile.sdk.core.di.SdkComponent

internal class OSMAssetsController(component: SdkComponent) : AssetsController(component)
