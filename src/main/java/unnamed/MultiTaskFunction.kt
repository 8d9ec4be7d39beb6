/*
 * A Function0 whose invoke picks an action by selector and casts target to the type that action
 * needs. Selectors 0 to 6 send one fixed event to a screen state's event sink or call a callback,
 * and return Unit. Every other selector treats target as an SvgImageDecoder job. It parses the
 * SVG, chooses an output size from the viewBox or the document bounds, density and the scale
 * options, and renders the document. The result is either a render image or a drawn ARGB_8888
 * bitmap, wrapped in an ImageDecodeResult.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.RectF
import kotlin.math.max
import kotlin.math.min
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen
import st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceScreen
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen
import st.babyli.babylist.feature.placements.ImageBannerAdScreen
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen

class MultiTaskFunction(
    val target: Any?,
    val selector: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        // If target is not the type the selector expects, the cast throws ClassCastException.
        return when (selector) {
            0 -> {
                // The delete event carries the gift taken from the same content object that
                // receives it.
                val content = target as GiftDetailsScreen.State.GiftContent.RegistryGift
                content.onEvent(GiftDetailsScreen.Event.OnClickDeleteGift(content.gift))
                Unit
            }
            1 -> {
                (target as BulkTransferRegistriesScreen.State).eventSink(BulkTransferRegistriesScreen.Event.GoBack)
                Unit
            }
            2 -> {
                (target as HealthValidatorSupportedInsuranceScreen.SupportedInsuranceState).eventSink(HealthValidatorSupportedInsuranceScreen.SupportedInsuranceEvent.DismissTaskClicked)
                Unit
            }
            3 -> {
                (target as ImageBannerAdScreen.ImageBannerAdState).eventSink(ImageBannerAdScreen.ImageBannerAdEvent.ImageBannerDismiss)
                Unit
            }
            4 -> {
                (target as Function1<Int, *>).invoke(2)
                Unit
            }
            5 -> {
                (target as RegistryDetailsHeaderScreen.State).eventSink(RegistryDetailsHeaderScreen.Event.EditTitle)
                Unit
            }
            6 -> {
                (target as Function0<*>).invoke()
                Unit
            }
            else -> {
                // Decoding path: the job supplies the source, the parser, the decode options and
                // the renderToBitmap flag.
                val job = target as SvgImageDecoder
                val source = job.source
                val renderToBitmap = job.renderToBitmap
                val options = job.options
                val fetcher = job.svgParser

                // The parse runs inside use, so the source is closed even if parsing throws;
                // result.second is later replaced when a stylesheet is supplied.
                val result =
                    source.source().use { sourceRef ->
                        fetcher.parse(sourceRef)
                    }
                val svg = result.first as SvgDocument
                val root = svg.root
                if (root == null) {
                    IllegalArgumentErrors.throwIllegal("SVG document is empty")
                    null
                } else {
                    val rectangle = root.viewBox
                    val bounds =
                        if (rectangle == null) {
                            null
                        } else {
                            // RectF takes edges, so maxX and maxY are used here rather than the
                            // viewBox width and height.
                            RectF(rectangle.minX, rectangle.minY, rectangle.maxX(), rectangle.maxY())
                        }
                    val basicViewBox =
                        if (bounds != null) {
                            ViewBox(bounds.left, bounds.top, bounds.right, bounds.bottom)
                        } else {
                            null
                        }

                    // With preferViewBoxSize and a viewBox, the size is the box's extent: a box
                    // from (10,10) to (110,60) gives 100 by 50. Otherwise the document bounds are
                    // used.
                    val (unscaledWidth, unscaledHeight) =
                        if (job.preferViewBoxSize && basicViewBox != null) {
                            basicViewBox.right - basicViewBox.left to basicViewBox.bottom - basicViewBox.top
                        } else {
                            if (svg.root == null) {
                                IllegalArgumentErrors.throwIllegal("SVG document is empty")
                                return null
                            }
                            val documentWidth = svg.documentBounds().width
                            if (svg.root == null) {
                                IllegalArgumentErrors.throwIllegal("SVG document is empty")
                                return null
                            }
                            documentWidth to svg.documentBounds().height
                        }

                    val targetScale = options.scaleType
                    val targetPrecision = options.scaleMode
                    // The density is only applied when no explicit target size is requested.
                    val density =
                        if (targetScale == ScaleType.ORIGINAL) {
                            job.density(options.context)
                        } else {
                            null
                        }
                    // Under ORIGINAL scaling, a 24 by 24 document at density 2 targets 48 by 48; a
                    // non-positive dimension is left unscaled.
                    val targetWidth =
                        if (density != null && unscaledWidth > 0f) {
                            unscaledWidth * density
                        } else {
                            unscaledWidth
                        }
                    val targetHeight =
                        if (density != null && unscaledHeight > 0f) {
                            unscaledHeight * density
                        } else {
                            unscaledHeight
                        }
                    // A non-positive target dimension is replaced by 512 before scaling. The size
                    // comes back packed into one Long.
                    val packedSize =
                        ImageScaleUtils.computeScaledSize(
                            if (targetWidth > 0f) FloatFormatter.round(targetWidth) else 512,
                            if (targetHeight > 0f) FloatFormatter.round(targetHeight) else 512,
                            options.scaleType,
                            targetPrecision,
                            OptionsExtras.extra(options, DefaultOptions.sizeLimit),
                        )
                    // The width is in the high 32 bits and the height in the low 32 bits: packing
                    // 300 and 150 unpacks here to 300 and 150.
                    var scaledWidth = (packedSize shr 32).toInt()
                    var scaledHeight = (packedSize and 0xffffffffL).toInt()
                    // When both target dimensions are positive, the packed size is reduced to one
                    // uniform factor so the aspect ratio is kept.
                    if (targetWidth > 0f && targetHeight > 0f) {
                        val widthScale = scaledWidth / targetWidth
                        val heightScale = scaledHeight / targetHeight
                        // For a target of 200 by 100 and a packed size of 400 by 100, the scales
                        // are 2 and 1. Ordinal 0 takes 2, giving 400 by 200, and ordinal 1 takes
                        // 1, giving 200 by 100.
                        val multiplier =
                            when (targetPrecision.ordinal) {
                                0 -> max(widthScale, heightScale)
                                1 -> min(widthScale, heightScale)
                                else -> {
                                    Unreachable.fail()
                                    return null
                                }
                            }
                        // toInt truncates, so fractional sizes round down.
                        scaledWidth = (multiplier * targetWidth).toInt()
                        scaledHeight = (multiplier * targetHeight).toInt()
                        // Without a viewBox, the root gets one spanning (0,0) to its unscaled
                        // size, giving the renderer a coordinate box to map onto the chosen output
                        // size.
                        if (basicViewBox == null) {
                            val fillRight = unscaledWidth - 0f
                            val fillBottom = unscaledHeight - 0f
                            val docRoot = svg.root
                            if (docRoot == null) {
                                IllegalArgumentErrors.throwIllegal("SVG document is empty")
                                return null
                            }
                            docRoot.viewBox = SvgDocument.Bounds(0f, 0f, fillRight, fillBottom)
                        }
                    }
                    val width100 = svg.root
                    if (width100 == null) {
                        IllegalArgumentErrors.throwIllegal("SVG document is empty")
                        null
                    } else {
                        // Width and height are set to 100% so the root's size is relative to the
                        // output size rather than fixed by the file.
                        width100.width = SvgLengths.parse("100%")
                        val height100 = svg.root
                        if (height100 == null) {
                            IllegalArgumentErrors.throwIllegal("SVG document is empty")
                            null
                        } else {
                            height100.height = SvgLengths.parse("100%")
                            // A stylesheet from the options is parsed into fresh render options,
                            // with leading whitespace skipped first. These replace whatever the
                            // parser returned in result.second.
                            val styleData = OptionsExtras.extra(options, CssOptions.stylesheet)
                            if (styleData != null) {
                                val cssStyleMap = SvgRenderOptions()
                                val cssStylesheet = CssParser(CssParser.Source.RenderOptions)
                                val render = CssParser.TextScanner(styleData)
                                render.skipWhitespace()
                                cssStyleMap.cssRules = cssStylesheet.parse(render)
                                result.second = cssStyleMap
                            }
                            val decodeResult =
                                SvgRenderImage(
                                    svg,
                                    result.second as SvgRenderOptions?,
                                    scaledWidth,
                                    scaledHeight,
                                )
                            // Without renderToBitmap the render image itself is returned.
                            // Otherwise it is drawn once onto a new bitmap of the scaled size.
                            val decodedImage: DecodedImage =
                                if (!renderToBitmap) {
                                    decodeResult
                                } else {
                                    val bitmap =
                                        Bitmap.createBitmap(
                                            scaledWidth,
                                            scaledHeight,
                                            Bitmap.Config.ARGB_8888,
                                        )
                                    decodeResult.draw(
                                        Canvas(bitmap),
                                    )
                                    BitmapWrapper(bitmap)
                                }
                            ImageDecodeResult(decodedImage, renderToBitmap)
                        }
                    }
                }
            }
        }
    }
}
