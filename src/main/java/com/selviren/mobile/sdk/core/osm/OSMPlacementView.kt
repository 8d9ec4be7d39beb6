/*
 * Renders a placement as a horizontal row: a badge image at the start and a single TextView that
 * holds the composed placement text, tappable links and legal text. bindViewModel stores the view
 * model, resolves an OSMStyle from its theme, and rebuilds both children from
 * placementConfig.content. getCurrentStyle reads the stored view model, so the theme only takes
 * effect once a model is bound. Link taps are handled by spans from createLinkText, which read the
 * view model at tap time to open the URL or report why it could not.
 */
package com.selviren.mobile.sdk.core.osm

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.webkit.CookieManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.selviren.mobile.R
import com.selviren.mobile.sdk.api.KlarnaTheme
import com.selviren.mobile.sdk.core.analytics.Analytics
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent
import com.selviren.mobile.sdk.core.analytics.model.payload.osm.OSMPayload
import com.selviren.mobile.sdk.core.di.SdkComponent
import com.selviren.mobile.sdk.core.di.createAnalyticsEventBuilder
import com.selviren.mobile.sdk.core.di.sendAnalyticsEvent
import com.selviren.mobile.sdk.core.log.logError
import com.selviren.mobile.sdk.core.ui.CustomTypefaceSpan
import com.selviren.mobile.sdk.core.ui.SpannableLinkMovementMethod
import com.selviren.mobile.sdk.core.ui.dialog.internalbrowser.InternalBrowserUtil
import com.selviren.mobile.sdk.core.util.WeakReferenceDelegate

/**
 * There is no AttributeSet constructor, so the view is created in code rather than inflated from
 * XML. The constructor's view model becomes parentComponent; the model used for content and clicks
 * is set separately by bindViewModel.
 */
@SuppressLint("ViewConstructor")
internal class OSMPlacementView(context: Context, parentComponent: OSMViewModel) : LinearLayout(context, null, 0), SdkComponent {

    private val logoView: AppCompatImageView
    private val textView: TextView

    /**
     * Null until bindViewModel runs; while it is null, the style falls back to LIGHT and link taps
     * only log and send an analytics event.
     */
    var viewModel: OSMViewModel? = null

    /**
     * Stored through WeakReferenceDelegate; the view's own sendAnalyticsEvent calls in
     * createLinkText run on this view as the SdkComponent.
     */
    override var parentComponent: SdkComponent? by WeakReferenceDelegate(parentComponent)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        logoView = AppCompatImageView(context).apply {
            id = R.id.klarna_osm_logo
            scaleType = ImageView.ScaleType.FIT_CENTER
            minimumHeight = context.resources.getDimensionPixelSize(R.dimen.klarna_osm_logo_height)
        }

        textView = TextView(context).apply {
            id = R.id.klarna_osm_text
        }

        // The logo is added before the text, so it sits at the start of the row; a dimension fixes
        // its width, and the end margin separates it from the text.
        if (indexOfChild(logoView) == -1) {
            val layoutParams = LayoutParams(
                context.resources.getDimensionPixelSize(R.dimen.klarna_osm_logo_width),
                LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = context.resources.getDimensionPixelSize(R.dimen.klarna_osm_padding)
            }
            addView(logoView, layoutParams)
        }
        if (indexOfChild(textView) == -1) {
            val layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
            )
            addView(textView, layoutParams)
        }
    }

    /**
     * Resolved on every call rather than cached, so AUTOMATIC follows the current night-mode
     * configuration. A missing view model, params or theme yields LIGHT. Example: AUTOMATIC with
     * uiMode night bits equal to UI_MODE_NIGHT_YES gives DARK.
     */
    private fun getCurrentStyle(): OSMStyle {
        val context = context
        return when (viewModel?.clientParams?.theme) {
            KlarnaTheme.AUTOMATIC -> {
                val isDarkModeOn = (context.resources.configuration.uiMode and
                    Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
                if (isDarkModeOn) OSMStyle.DARK else OSMStyle.LIGHT
            }
            KlarnaTheme.LIGHT, null -> OSMStyle.LIGHT
            KlarnaTheme.DARK -> OSMStyle.DARK
        }
    }

    /**
     * Wraps the whole text in one clickable span. The regular typeface is looked up once here and
     * reapplied on each draw in updateDrawState. The url is captured now, but the view model is
     * read when the span is tapped, so a later bindViewModel changes which model handles the
     * click.
     */
    fun createLinkText(text: String, url: String?): SpannableString {
        val spannableString = SpannableString(text)
        val style = getCurrentStyle()
        val typeface = style.getRegularTypeface(context)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                // Each failing branch sends an analytics event instead of opening the URL: a null
                // url, a null view model, a null host activity, a missing WebView, or an exception
                // from startSession.
                if (url != null) {
                    viewModel?.let { osmViewModel ->
                        val hostActivity = osmViewModel.hostActivity
                        if (hostActivity != null) {
                            // Getting the CookieManager fails when no WebView is available on the device
                            val isWebViewAvailable = try {
                                // Used only as a probe: any Throwable from getInstance is taken to
                                // mean there is no WebView, and the URL is then not opened.
                                CookieManager.getInstance()
                                true
                            } catch (t: Throwable) {
                                false
                            }
                            if (!isWebViewAvailable) {
                                val errorMessage =
                                    "OSM tried to open a url but failed. Error: WebView not available on the device."
                                osmViewModel.logError(errorMessage)
                                osmViewModel.sendAnalyticsEvent(
                                    AnalyticsEvent.create("webViewNotAvailable", errorMessage)
                                )
                            } else {
                                // The success event is sent only if startSession returns without
                                // throwing; a thrown error is reported with its message as
                                // osmFailedToOpenUrl.
                                try {
                                    // Open the URL
                                    InternalBrowserUtil.startSession(hostActivity, osmViewModel, url, null, true)
                                    createAnalyticsEventBuilder(Analytics.Event.OSM_OPEN_URL_SUCCESS).also {
                                        it.addPayload(OSMPayload.create(osmViewModel.clientParams, url))
                                        osmViewModel.sendAnalyticsEvent(it)
                                    }
                                } catch (t: Throwable) {
                                    val errorMessage = "OSM tried to open a url but failed. Error: ${t.message}"
                                    osmViewModel.sendAnalyticsEvent(
                                        AnalyticsEvent.create("osmFailedToOpenUrl", errorMessage)
                                    )
                                }
                            }
                        } else {
                            osmViewModel.sendAnalyticsEvent(
                                AnalyticsEvent.create(
                                    "osmFailedToOpenUrl",
                                    "OSM tried to open a url but the host activity was null."
                                )
                            )
                        }
                    } ?: run {
                        // No view model is available here, so the event is sent through this view
                        // as the SdkComponent.
                        Log.e("KlarnaOSM", "OSMViewModel can not be null")
                        sendAnalyticsEvent(
                            AnalyticsEvent.create(
                                "osmFailedToOpenUrl",
                                "OSM tried to open a url but the OSMViewModel was null."
                            )
                        )
                    }
                } else {
                    Log.e("KlarnaOSM", "placement parameters can not be null")
                    sendAnalyticsEvent(
                        AnalyticsEvent.create(
                            "osmFailedToOpenUrl",
                            "OSM tried to open a url which was null."
                        )
                    )
                }
            }

            // Calling super first keeps the default link color and underline before the typeface
            // is overridden.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.typeface = typeface
            }
        }, 0, spannableString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannableString
    }

    /**
     * Stored first so that getCurrentStyle and later link taps use this model's theme and
     * handlers.
     */
    fun bindViewModel(viewModel: OSMViewModel) {
        this.viewModel = viewModel

        val placementConfig = viewModel.placementConfig
        // With no config or no content, every child is hidden and the background is left
        // unchanged; a later bind that has content sets both children's visibility again.
        if (placementConfig == null) {
            hideChildren()
            return
        }

        val formatConfig = placementConfig.content
        if (formatConfig == null) {
            hideChildren()
            return
        }

        val style = getCurrentStyle()
        setBackgroundColor(style.getBackgroundColor(context))

        // Setup Klarna Badge
        formatConfig.klarnaBadge?.also {
            // A present klarnaBadge only switches on the fixed badge drawable; its contents are
            // not read.
            with(logoView) {
                visibility = VISIBLE
                setImageResource(R.drawable.ic_klarna_badge)
            }
        } ?: run {
            logoView.visibility = View.GONE
        }

        // Compose the full text
        val compiledText = SpannableStringBuilder()
        // Builds up to three sections joined by newlines: placement text, then links, then legal
        // text. Links and legal text are added only when something already precedes them, so with
        // no main text and no logo neither one appears. Example: main "Pay in 4", a logo, a
        // learn-more link and legal "Terms" give "Pay in 4 Klarna.\nLearn more\nTerms".
        with(compiledText) {
            // Setup Placement Text
            val placementText = SpannableStringBuilder().also { infoBuilder ->
                formatConfig.textMain?.let { textNode ->
                    textNode.value?.takeIf { it.isNotBlank() }?.let { infoBuilder.append(SpannableString(it)) }
                }
                // Add Klarna. logo
                formatConfig.klarnaLogo?.let {
                    // The logo is the literal text "Klarna." in bold at 16sp; a space separates it
                    // from the main text only when main text was appended.
                    val logoText = "Klarna."
                    SpannableString(logoText).also { spannableString ->
                        val boldTypeface = getCurrentStyle().getBoldTypeface(context)
                        spannableString.setSpan(
                            CustomTypefaceSpan(boldTypeface).apply {
                                setTextSize(context, TypedValue.COMPLEX_UNIT_SP, 16f)
                            },
                            0,
                            logoText.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }?.also {
                    if (infoBuilder.isNotEmpty()) {
                        infoBuilder.append(" ")
                    }
                    infoBuilder.append(it)
                }
            }
            append(placementText)

            // Setup Placement Links
            val linksBuilder = SpannableStringBuilder().also { infoBuilder ->
                // Learn more link
                formatConfig.actionLearnMore?.let { actionNode ->
                    val label = actionNode.label
                    val url = actionNode.url
                    // Label and url must both be non-blank; otherwise this link is skipped without
                    // any report.
                    if (!label.isNullOrBlank() && !url.isNullOrBlank()) {
                        val linkText = createLinkText(label, url)
                        infoBuilder.append(linkText)
                    }
                }
                // Prequalify link
                formatConfig.actionPrequalify?.let { actionNode ->
                    val label = actionNode.label
                    val url = actionNode.url
                    if (!label.isNullOrBlank() && !url.isNullOrBlank()) {
                        createLinkText(label, url).also {
                            // A space separates the two links only when the learn-more link was
                            // added.
                            if (infoBuilder.isNotEmpty()) {
                                infoBuilder.append(" ")
                            }
                            infoBuilder.append(it)
                        }
                    }
                }
            }
            if (isNotEmpty() && linksBuilder.isNotEmpty()) {
                append("\n")
                append(linksBuilder)
            }

            // Setup Legal Text
            val legalText = SpannableStringBuilder().also { infoBuilder ->
                formatConfig.textLegal?.let { node ->
                    node.value?.takeIf { it.isNotBlank() }?.let {
                        // Appends the value as it is, including any surrounding whitespace,
                        // because the blank check does not trim it.
                        infoBuilder.append(node.value)
                    }
                }
            }

            if (isNotEmpty() && legalText.isNotEmpty()) {
                append("\n")
                append(legalText)
            }
        }

        // Set the text content
        textView.apply {
            // The regular typeface and 14sp apply to the whole text; the spans override the
            // typeface on the logo and links, and the size on the logo.
            typeface = getCurrentStyle().getRegularTypeface(context)
            val textColor = getCurrentStyle().getTextColor(context)
            setTextColor(textColor)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            // Needed so taps on ClickableSpan ranges reach onClick. Link color equals text color,
            // so links stand out only by the span's default underline.
            movementMethod = SpannableLinkMovementMethod()
            setLinkTextColor(textColor)
            text = compiledText
            // Check if textView contains any text
            if (textView.text.isEmpty()) {
                // No text to show => hide the text view
                textView.visibility = GONE
            } else {
                textView.visibility = VISIBLE
            }
        }
    }

    /**
     * Hides each child but not this view itself, so the current background stays visible.
     */
    fun hideChildren() {
        for (i in 0 until childCount) {
            getChildAt(i).visibility = GONE
        }
    }
}
