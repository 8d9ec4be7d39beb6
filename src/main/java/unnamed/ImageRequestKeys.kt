/*
 * Declares the extras keys for image requests, each built with its own default value. The three
 * Boolean keys default to true, true and false. bitmapConfig reads the bitmap config option.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.ColorSpace

@JvmField
val transformChainKey: Extras.Key<TransformChain> = Extras.Key(TransformChain.EMPTY)

@JvmField
val bitmapConfigKey: Extras.Key<Bitmap.Config> = Extras.Key(BitmapDefaults.defaultConfig)

@JvmField
val colorSpaceKey: Extras.Key<ColorSpace?> = Extras.Key(null)

@JvmField
val enabledByDefaultKey: Extras.Key<Boolean> = Extras.Key(true)

@JvmField
val scopeOwnerKey: Extras.Key<ScopeOwner?> = Extras.Key(null)

@JvmField
val alsoEnabledByDefaultKey: Extras.Key<Boolean> = Extras.Key(true)

@JvmField
val disabledByDefaultKey: Extras.Key<Boolean> = Extras.Key(false)

/**
 * Reads bitmapConfigKey through getOption; being inline, the call is expanded at each call site.
 */
inline fun ImageOptions.bitmapConfig(): Bitmap.Config = getOption(bitmapConfigKey)
