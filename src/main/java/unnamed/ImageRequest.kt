/*
 * Describes one image load as an immutable value and builds it from partial settings. Builder
 * collects data, target, headers, parameters and extras, and build fills in each part left unset.
 * The lifecycle is found by unwrapping the target's or the builder's context. The size source and
 * scale come from an ImageView target's scale type. The remaining policies and factories are
 * copied from defaults. equals compares every field, and hashCode mixes all fields but tags.
 */
package unnamed

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Bitmap
import android.widget.ImageView
import okhttp3.Headers
import kotlinx.coroutines.CoroutineDispatcher

/** An immutable image request. */
class ImageRequest(
    val context: Context,

    val data: Any,

    val target: ConfigProvider?,

    val bitmapConfig: Bitmap.Config,

    val colorSpace: TransitionState,

    val transformations: List<Transformation>,

    val sizeResolver: SizeResolver,

    val headers: Headers,

    val parameters: Parameters,

    val allowConversion: Boolean,

    val allowHardware: Boolean,

    val allowRgb565: Boolean,

    val premultipliedAlpha: Boolean,

    val memoryCachePolicy: CachePolicy,

    val diskCachePolicy: CachePolicy,

    val networkCachePolicy: CachePolicy,

    val placeholderFactory: CoroutineDispatcher,

    val errorFactory: CoroutineDispatcher,

    val fallbackFactory: CoroutineDispatcher,

    val transitionFactory: CoroutineDispatcher,

    val lifecycle: Lifecycle,

    val sizeHolder: PagedSource,

    val scale: ScaleType2,

    val extras: ExtrasMap,

    val tags: Tags,

    val defaults: ImageLoaderDefaults
) {

    override operator fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Another request is equal only if it is an ImageRequest whose 26 fields all match by
        // equals, including context and target.
        if (other !is ImageRequest) return false
        return context == other.context &&
            data == other.data &&
            target == other.target &&
            bitmapConfig == other.bitmapConfig &&
            colorSpace == other.colorSpace &&
            transformations == other.transformations &&
            sizeResolver == other.sizeResolver &&
            headers == other.headers &&
            parameters == other.parameters &&
            allowConversion == other.allowConversion &&
            allowHardware == other.allowHardware &&
            allowRgb565 == other.allowRgb565 &&
            premultipliedAlpha == other.premultipliedAlpha &&
            memoryCachePolicy == other.memoryCachePolicy &&
            diskCachePolicy == other.diskCachePolicy &&
            networkCachePolicy == other.networkCachePolicy &&
            placeholderFactory == other.placeholderFactory &&
            errorFactory == other.errorFactory &&
            fallbackFactory == other.fallbackFactory &&
            transitionFactory == other.transitionFactory &&
            lifecycle == other.lifecycle &&
            sizeHolder == other.sizeHolder &&
            scale == other.scale &&
            extras == other.extras &&
            tags == other.tags &&
            defaults == other.defaults
    }

    /**
     * Mixes the fields in declaration order except tags; every field that feeds the hash is also
     * compared in equals, so equal requests hash alike.
     */
    override fun hashCode(): Int {
        var result = context.hashCode() * 31
        result = (data.hashCode() + result) * 31
        // 923521, 961 and 29791 are 31 to the fourth, second and third powers; changing them
        // changes every hash value but not equality.
        result = (result + (target?.hashCode() ?: 0)) * 923521
        result = (bitmapConfig.hashCode() + result) * 961
        // ListHash, MapHash and BooleanHash fold the transformations, the parameters map and each
        // flag into the running value with factor 31.
        result = ListHash.combine((colorSpace.hashCode() + result) * 29791, 31, transformations)
        result = (sizeResolver.hashCode() + result) * 31
        result = (headers.hashCode() + result) * 31
        result = MapHash.combine(parameters.map, result, 31)
        result = BooleanHash.combine(result, 31, allowConversion)
        result = BooleanHash.combine(result, 31, allowHardware)
        result = BooleanHash.combine(result, 31, allowRgb565)
        result = BooleanHash.combine(result, 31, premultipliedAlpha)
        result = (memoryCachePolicy.hashCode() + result) * 31
        result = (diskCachePolicy.hashCode() + result) * 31
        result = (networkCachePolicy.hashCode() + result) * 31
        result = (placeholderFactory.hashCode() + result) * 31
        result = (errorFactory.hashCode() + result) * 31
        result = (fallbackFactory.hashCode() + result) * 31
        result = (transitionFactory.hashCode() + result) * 31
        result = (lifecycle.hashCode() + result) * 31
        result = (sizeHolder.hashCode() + result) * 31
        result = (scale.hashCode() + result) * 31
        result = extras.map.hashCode() + result
        // Int overflow wraps here and in the steps above, which only scatters the hash.
        return defaults.hashCode() + result * -196513505
    }

    /**
     * Builds an [ImageRequest].
     */
    class Builder {

        val context: Context
        var defaults: ImageLoaderDefaults
        var data: Any?
        var target: ConfigProvider?

        val transformations: List<Transformation>
        /**
         * A null headersBuilder, parameters or extrasBuilder means nothing was set; build then
         * uses the shared empty headers, parameters or extras.
         */
        val headersBuilder: Headers.Builder?
        val parameters: LinkedHashMap<String, Any?>?
        val allowConversion: Boolean
        val premultipliedAlpha: Boolean
        val extrasBuilder: ExtrasMap.Builder?
        var lifecycle: Lifecycle?
        var sizeHolder: PagedSource?
        var scale: ScaleType2?

        /** Create a new [Builder] from an existing [ImageRequest]. */
        constructor(request: ImageRequest, context: Context) {
            this.context = context

            defaults = request.defaults
            data = request.data
            target = request.target

            // Transformations are taken as the same list, and allowConversion and
            // premultipliedAlpha carry over; bitmap config, policies and factories are not copied
            // but come back from request.defaults at build time.
            transformations = request.transformations
            headersBuilder = request.headers.newBuilder()
            parameters = MapCopies.toLinkedHashMap(request.parameters.map)
            allowConversion = request.allowConversion
            premultipliedAlpha = request.premultipliedAlpha
            extrasBuilder = ExtrasMap.Builder(request.extras)

            // Lifecycle, size source and scale are reused only when the new context is the very
            // same instance as the request's; otherwise they stay null so that build derives them
            // again for the new context.
            if (request.context === context) {
                lifecycle = request.lifecycle
                sizeHolder = request.sizeHolder
                scale = request.scale
            } else {
                lifecycle = null
                sizeHolder = null
                scale = null
            }
        }

        /** Create a new [Builder] with default attribute values. */
        constructor(context: Context) {
            this.context = context
            // All optional parts start null, and build resolves each of them; data left null
            // becomes NoData.VALUE.
            defaults = RequestDefaults.DEFAULT
            data = null
            target = null
            transformations = emptyList()
            headersBuilder = null
            parameters = null
            allowConversion = true
            premultipliedAlpha = true
            extrasBuilder = null
            lifecycle = null
            sizeHolder = null
            scale = null
        }

        /** Create a new [ImageRequest]. */
        fun build(): ImageRequest {
            val data = data ?: NoData.VALUE
            val target = target
            val defaults = defaults
            val headers = headersBuilder?.build() ?: BitmapConfigs.EMPTY_HEADERS
            // A null parameters map gives Parameters.EMPTY; an empty but non-null map still builds
            // a new Parameters.
            val parameters = parameters?.let { Parameters(ImmutableMaps.toImmutableMap(it)) } ?: Parameters.EMPTY

            val lifecycle = lifecycle ?: run {
                var owner: Context? = if (target is HasView) target.view.context else context
                var found: Lifecycle? = null
                // Unwrap context wrappers until one of them exposes a lifecycle.
                while (true) {
                    // A LifecycleHolder ends the search with its lifecycle; a context that is
                    // neither a holder nor a wrapper ends it with none, and GlobalLifecycle.VALUE
                    // is used. For example, a holder wrapped in two ContextWrappers is reached
                    // after two baseContext steps.
                    if (owner is LifecycleHolder) {
                        found = owner.lifecycle
                    } else if (owner is ContextWrapper) {
                        owner = owner.baseContext
                        continue
                    }
                    break
                }
                found ?: GlobalLifecycle.VALUE
            }

            // Size source: an ImageView with CENTER or MATRIX gets a constant provider of
            // ImageSize.DEFAULT, any other view target is measured through ViewSizeResolver, and a
            // target without a view falls back to PlaceholderValue for the builder's context.
            val sizeHolder = sizeHolder ?: (target as? HasView)?.let { targetView ->
                when (val view = targetView.view) {
                    is ImageView -> when (view.scaleType) {
                        ImageView.ScaleType.CENTER, ImageView.ScaleType.MATRIX -> ConstantProvider4(ImageSize.DEFAULT)
                        else -> ViewSizeResolver(view)
                    }
                    else -> ViewSizeResolver(view)
                }
            } ?: PlaceholderValue(context)

            // Scale: FIT_START, FIT_CENTER, FIT_END and CENTER_INSIDE give FIT, any other
            // ImageView scale type such as CENTER_CROP or FIT_XY gives FILL, and a target that is
            // not an ImageView gives FIT.
            val scale = scale ?: run {
                val view = (target as? HasView)?.view
                if (view is ImageView) {
                    when (view.scaleType) {
                        ImageView.ScaleType.FIT_START,
                        ImageView.ScaleType.FIT_CENTER,
                        ImageView.ScaleType.FIT_END,
                        ImageView.ScaleType.CENTER_INSIDE -> ScaleType2.FIT
                        else -> ScaleType2.FILL
                    }
                } else {
                    ScaleType2.FIT
                }
            }

            // Extras become an immutable map, or the shared empty extras when none were set.
            val extras = extrasBuilder?.let { ExtrasMap(ImmutableMaps.toImmutableMap(it.map)) } ?: ExtrasMap.EMPTY

            // Policies, factories, bitmap config, color space, size resolver and the hardware flag
            // come from defaults; allowRgb565 is always false and tags start as a new Tags on each
            // build, so builder settings never change those.
            return ImageRequest(
                context = context,
                data = data,
                target = target,
                bitmapConfig = defaults.bitmapConfig,
                colorSpace = defaults.colorSpace,
                transformations = transformations,
                sizeResolver = defaults.sizeResolver,
                headers = headers,
                parameters = parameters,
                allowConversion = allowConversion,
                allowHardware = defaults.allowHardware,
                allowRgb565 = false,
                premultipliedAlpha = premultipliedAlpha,
                memoryCachePolicy = defaults.memoryCachePolicy,
                diskCachePolicy = defaults.diskCachePolicy,
                networkCachePolicy = defaults.networkCachePolicy,
                placeholderFactory = defaults.placeholderFactory,
                errorFactory = defaults.errorFactory,
                fallbackFactory = defaults.fallbackFactory,
                transitionFactory = defaults.transitionFactory,
                lifecycle = lifecycle,
                sizeHolder = sizeHolder,
                scale = scale,
                extras = extras,
                tags = Tags(),
                defaults = defaults
            )
        }
    }
}
