package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/**
 * Turns a request into ImageOptions, replacing bitmap configs that the device, its transformations
 * or its target can't use.
 */
class ImageRequestFactory(config: LoaderConfig, val loader: SyncManager) {

    // Decides whether hardware bitmaps may be used on this device.
    val hardwarePolicy: HardwareBitmapPolicy = Build.VERSION.SDK_INT.let { sdk ->
        when {
            // Below API 26, or when the quirk flag is set, hardware bitmaps are never allowed,
            // whatever the size.
            sdk < 26 || DeviceQuirks.hardwareBitmapsBlocked -> FixedHardwarePolicy(false)
            // On API 26 and 27 the answer depends on the policy object and the size passed in, so
            // it can vary per request.
            sdk == 26 || sdk == 27 -> StringResources()
            else -> FixedHardwarePolicy(true)
        }
    }

    /**
     * Builds the [ImageOptions] for [request] at [size], falling back to ARGB_8888 where the
     * requested config can't be used.
     */
    fun buildRequest(request: Request2, size: ScaleType): ImageOptions {
        val context = request.context
        val scale = request.scale
        val precision = request.precision
        val fileSystem = request.fileSystem
        val memoryCachePolicy = request.memoryCachePolicy
        val diskCachePolicy = request.diskCachePolicy
        val networkCachePolicy = request.networkCachePolicy

        // This is a var because it may be replaced by ARGB_8888 below. It is later compared with
        // the requested value to decide whether the stored options need rewriting.
        var config: Bitmap.Config? = OptionsKt.requestExtra(request, ImageRequestKeys.configKey)
        val allowRgb565 = OptionsKt.requestExtra(request, ImageRequestKeys.allowRgb565Key)

        // Transformations only support some configs.
        val transformationsAllowConfig = OptionsKt.requestExtra(request, DefaultOptions.transformationsKey).isEmpty() ||
            OptionsKt.requestExtra(request, ImageRequestKeys.configKey) in BitmapConfigs.transformationConfigs

        // Hardware configs need a usable target and a device that allows them.
        val hardwareAllowed = !(HardwareConfigs.isHardware(OptionsKt.requestExtra(request, ImageRequestKeys.configKey)) &&
            (!isHardwareDisallowed(request, OptionsKt.requestExtra(request, ImageRequestKeys.configKey)) ||
                !hardwarePolicy.allowsHardware(size)))

        // Prevent configs that can't be used.
        if (!transformationsAllowConfig || !hardwareAllowed) {
            config = Bitmap.Config.ARGB_8888
        }

        // Allow RGB_565 bitmaps only without transformations and for configs other than ALPHA_8.
        val rgb565 = allowRgb565 &&
            OptionsKt.requestExtra(request, DefaultOptions.transformationsKey).isEmpty() &&
            config != Bitmap.Config.ALPHA_8

        // Create the options for this request from the defaults and the request's own values.
        val values = LinkedHashMap(MapUtils.merge(request.defaults.options.values, request.options.values))
        // The map is only written when the config differs from the requested one. A null config
        // removes the key rather than storing null.
        if (config != OptionsKt.requestExtra(request, ImageRequestKeys.configKey)) {
            if (config != null) {
                values[ImageRequestKeys.configKey] = config
            } else {
                values.remove(ImageRequestKeys.configKey)
            }
        }
        // The flag is stored only when it differs from what the request asked for.
        if (rgb565 != OptionsKt.requestExtra(request, ImageRequestKeys.allowRgb565Key)) {
            values[ImageRequestKeys.allowRgb565Key] = rgb565
        }
        val options = OptionsHolder(MapSnapshots.freeze(values))

        return ImageOptions(
            context,
            size,
            scale,
            precision,
            null,
            fileSystem,
            memoryCachePolicy,
            diskCachePolicy,
            networkCachePolicy,
            options
        )
    }

    /** Fall back to software bitmap configs if not allowed on the device. */
    fun fallbackFromHardware(options: ImageOptions): ImageOptions {
        // When the config is kept, the same instance is returned unchanged.
        var changed = false
        val extras = options.extras.run {
            // No size is passed here, unlike in buildRequest.
            if (HardwareConfigs.isHardware(OptionsKt.optionsExtra(options, ImageRequestKeys.configKey)) &&
                !hardwarePolicy.allowsHardware()
            ) {
                changed = true
                MapUtils.toMutable(values).apply {
                    put(ImageRequestKeys.configKey, Bitmap.Config.ARGB_8888)
                }.let { OptionsHolder(MapSnapshots.freeze(it)) }
            } else {
                this
            }
        }
        if (changed) {
            return ImageOptions(
                options.context,
                options.size,
                options.scale,
                options.precision,
                options.cacheKey,
                options.fileSystem,
                options.memoryCachePolicy,
                options.diskCachePolicy,
                options.networkCachePolicy,
                extras
            )
        }
        return options
    }

    companion object {

        /** Finds the [Lifecycle] for [request] by unwrapping the target view's context or the request's context. */
        @JvmStatic
        fun findLifecycle(request: Request2): Lifecycle? {
            val target = request.target
            var context: Context = if (target is ViewProvider) target.view.context else request.context
            // This walks the ContextWrapper chain, for example from a themed wrapper to its
            // activity, until it reaches a LifecycleOwner. It returns null when the chain ends at
            // a context that is neither.
            while (context !is LifecycleOwner) {
                if (context !is ContextWrapper) return null
                context = context.baseContext
            }
            return (context as LifecycleOwner).lifecycle
        }

        /**
         * Returns true if [config] is not a hardware config, or if hardware bitmaps are allowed by [request]
         * and its target is not an attached view without hardware acceleration.
         */
        @JvmStatic
        fun isHardwareDisallowed(request: Request2, config: Bitmap.Config?): Boolean {
            // Non-hardware configs return true here, before the request's own flag is read.
            if (!HardwareConfigs.isHardware(config)) return true
            // A request that turns hardware off returns false, even for a non-view target.
            if (!OptionsKt.requestExtra(request, ImageRequestKeys.allowHardwareKey)) return false
            val target = request.target
            // Targets without a view have no acceleration to check.
            if (target !is ViewProvider) return true
            val view = target.view
            // A detached view can't report acceleration yet, so it passes this check. An attached
            // view passes only when it is accelerated.
            return !view.isAttachedToWindow || view.isHardwareAccelerated
        }
    }
}
