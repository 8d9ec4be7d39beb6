/*
 * Hosts an in-app WebView where the user browses a store and turns the current page into a product
 * to add, either on demand or automatically for a shared link. A scrape sets awaitingPayload,
 * injects a remote product_scraper.js into the page and calls getProductDefaults() inside alert(),
 * so the JSON payload comes back through ChromeClient.onJsAlert and is launched into
 * AddItemActivityV2 through the activityLauncher contract. PageWebViewClient routes every
 * navigation through loadUrl, tracks redirects with pageReady and pendingRedirect, and on finished
 * pages injects the scraper and, while a payload is awaited, restarts addItemTimer. If the timer
 * fires first, the activity hides the loading state and either refetches the page with a backup
 * GET request or calls showAddItemDialog, which offers one retry per page load. The home and
 * loading fragments sit over the WebView, and fragmentShown together with the page URL decides
 * whether the add button may be enabled.
 */
package st.babyli.babylist.ui.activity

import unnamed.AnalyticsEvents

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.net.toUri
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope

import browser.BrowserHomeFragment
import browser.LoadingFragment

import databinding.ActivityBrowserBinding

import androidx.appcompat.app.AlertDialog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import logging.AppLog

import network.ApiConfig

import okhttp3.OkHttpClient
import okhttp3.Request

import org.json.JSONException
import org.json.JSONObject

import repository.UserRepository

import session.SessionStore

import st.babyli.babylist.App
import st.babyli.babylist.R
import st.babyli.babylist.feature.additem.AddItemActivityV2
import st.babyli.babylist.model.AddItemAttribution
import st.babyli.babylist.model.AddItemSource
import st.babyli.babylist.model.ExternalProduct
import st.babyli.babylist.model.SuggestedSite
import st.babyli.babylist.model.registry.RegItem
import st.babyli.babylist.utility.EventTracker

import stores.SuggestedSitesAdapter

import usecase.LogoutUseCase

import util.ScrapeTimeout
import util.ScreenInfo
import util.UrlHelper
import util.UrlResolver

import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.Locale

import javax.inject.Inject

/**
 * Receives site picks through SuggestedSitesAdapter.Listener and loading cancellation through
 * LoadingFragment.Callback.
 */
class BrowserActivity : BaseActivity(), SuggestedSitesAdapter.Listener, LoadingFragment.Callback {
    internal lateinit var binding: ActivityBrowserBinding

    /**
     * Set before a fresh URL is loaded; the next settled onPageFinished clears WebView history, so
     * back cannot return to earlier pages, and then resets the flag.
     */
    private var clearHistoryOnLoad = false
    /**
     * True from the moment a scrape is requested until onJsAlert accepts a payload or
     * showAddItemDialog runs; onJsAlert drops alerts while it is false, and onPageFinished
     * restarts the scrape while it is true.
     */
    internal var awaitingPayload = false
    private var isBackNavigation = false
    /**
     * True while LoadingFragment is shown; setAddButtonEnabled keeps the add button disabled until
     * onLoadingCancelled or onPause clears it.
     */
    private var fragmentShown = false
    /**
     * Set when a share or url extra opened the page; the home fragment is then skipped, and back
     * or up pops fragments and leaves instead of walking history.
     */
    private var launchedFromIntent = false
    /**
     * Set for shared links so that the first loading state shows the add-item message; onJsAlert
     * and onPageFinished clear it.
     */
    internal var hasPendingAdd = false
    private var isForbidden = false
    /**
     * Counts failure dialogs for the current page; onPageStarted resets it to 0, and
     * showAddItemDialog offers Try again only while it is at most 1.
     */
    private var loadAttempts = 0
    /**
     * Created at the end of onCreate; started by a scrape and cancelled on a payload, a page
     * start, a JSON error or a pause.
     */
    internal var addItemTimer: ScrapeTimeout.Timer? = null
    @Inject
    lateinit var userRepo: UserRepository
    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    /**
     * Launches AddItemActivityV2 with a scraped ExternalProduct; it is registered in onCreate.
     */
    internal lateinit var startForResult : ActivityResultLauncher<ExternalProduct>
    /**
     * Set from intents and saved state and updated to each finished http(s) page; it is the base
     * for the backup request, the scraper query and loadDataWithBaseURL.
     */
    internal var currentUrl: String = "about:blank"
    /**
     * Becomes APP_EXTENSION for shared text and is passed into the ExternalProduct built from each
     * payload.
     */
    internal var addItemSource : AddItemSource = AddItemSource.WEB
    /**
     * Read once when the activity is constructed; while it is true, openUrl and onSiteSelected
     * skip the loading fragment.
     */
    private val addedViaInAppBrowser: Boolean = SessionStore.current().addedItemViaInAppBrowser

    /**
     * False from a page start or an intercepted navigation until that page finishes; together with
     * PageWebViewClient.pendingRedirect it decides when a page counts as settled.
     */
    private var pageReady = true

    init {
        // Injected from the app's component once the activity has its context, as Hilt's
        // generated activity bases do.
        addOnContextAvailableListener { App.appComponent.injectBrowserActivity(this) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityBrowserBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // With no stored auth the user is logged out in the background, while the rest of setup
        // still runs.
        if (userRepo.currentUserAuth == null) {
            lifecycleScope.launch {
                logoutUseCase.logout()
            }
        }

        // Registration has to happen before the activity reaches STARTED, so it is done here; the
        // result callback does nothing with the returned RegItem.
        startForResult = registerForActivityResult(
            activityLauncher
        ) {}
        // State is restored only while the companion's suppressReload flag is set; onResume clears
        // the flag, so a later recreation without it starts fresh.
        if (savedInstanceState != null && suppressReload) {
            binding.webView.restoreState(savedInstanceState)
            currentUrl = savedInstanceState.getString("currentUrl") ?: currentUrl
            // Reload when the restored page differs from the saved URL
            if (binding.webView.url != currentUrl) {
                binding.webView.loadUrl(currentUrl)
            }
        }

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.close)
        supportActionBar?.title = getString(R.string.add_item)

        //Retrieve intent used to launch this Activity (incoming share intent...)
        val intent = intent
        val action = intent.action
        val type = intent.type
        // Shared plain text opens the extracted URL and starts an automatic add, a url extra just
        // opens that page, and the else branch only sets up the WebView, which shows the home
        // fragment unless suppressReload is set.
        when {
            Intent.ACTION_SEND == action && type != null -> {
                if ("text/plain" == type) {
                    intent.getStringExtra(Intent.EXTRA_TEXT)?.let { currentUrl = UrlHelper.extractUrl(it) }
                    if (currentUrl.isNotBlank()) {
                        addItemSource = AddItemSource.APP_EXTENSION
                        launchedFromIntent = true
                        hasPendingAdd = true
                        setupWebView()
                        openUrl(currentUrl)
                        // Setting this makes the next onPageFinished start the scrape and its
                        // timer without a button press.
                        awaitingPayload = true
                    }
                }
            }
            intent.getStringExtra("url") != null -> {
                currentUrl = intent.getStringExtra("url") ?: ""
                launchedFromIntent = true
                setupWebView()
                openUrl(currentUrl)
            }
            else -> {
                setupWebView()
            }
        }
        if (intent.getStringExtra("addItemAttribution") != null) AddItemAttribution.fromString(intent.getStringExtra("addItemAttribution"))
        // Fall back to a blank page when no URL was provided
        if (currentUrl.isBlank()) currentUrl = "about:blank"
        // The timer is given the URL known at this point; onTimedOut runs when no payload has
        // arrived in time.
        addItemTimer = ScrapeTimeout.Timer(currentUrl, object : ScrapeTimeout.TimeoutListener {
            override fun onTimedOut() {
                AppLog.tag("BrowserActivity")
                AppLog.warn("Add item attempt timed out!")

                //Hide the loading state and re-enable button
                hideLoading()
                binding.addButton.isEnabled = true

                //If current URL is valid, attempt a GET request, else show dialog
                if (currentUrl.isNotBlank() && currentUrl.startsWith("http")) {
                    AppLog.verbose("Attempting to make backup GET request!")
                    makeBackupRequest(currentUrl)
                }
                else showAddItemDialog(this@BrowserActivity)
            }
        }
        )
    }

    /**
     * Used for URLs from intents: it shows the loading overlay for a valid session, marks history
     * for clearing and upgrades plain http to https before the URL is resolved.
     */
    fun openUrl(url: String?) {
        if (SessionStore.current().isValid && addedViaInAppBrowser.not()) {
            showLoadingFragment("")
        } else {
            clearFragmentBackStack()
        }
        clearHistoryOnLoad = true
        loadUrl(url?.replace("http://", "https://"))
    }

    /**
     * The WebView is touched only inside the resolver callback; a null result loads nothing, so
     * the previous page stays.
     */
    fun loadUrl(url: String?) {
        // Resolve the URL before loading it in the WebView
        UrlResolver.resolve(this, UrlHelper.extractUrl(url), null) { resolvedUrl: String? ->
            resolvedUrl?.toUri()?.let {
                AppLog.verbose("Loading url: %s", it.toString())
                binding.webView.loadUrl(it.toString().replace("http://", "https://"))
                binding.webView.requestFocus()
            }
        }
    }

    /**
     * Covers the WebView with BrowserHomeFragment, disables the navigation and add buttons, and
     * puts the fragment on the back stack so that clearFragmentBackStack can remove it.
     */
    private fun showHomeFragment() {
        binding.webView.visibility = View.INVISIBLE
        binding.backButton.isEnabled = false
        binding.forwardButton.isEnabled = false
        setAddButtonEnabled(false)
        supportFragmentManager.commit {
            replace(R.id.container, BrowserHomeFragment(), BrowserHomeFragment::class.simpleName)
            addToBackStack(BrowserHomeFragment::class.simpleName)
        }
    }

    /**
     * Installs PageWebViewClient and ChromeClient, which drive the scrape, so the intent branches
     * in onCreate call this before openUrl.
     */
    private fun setupWebView() {
        binding.backButton.setOnClickListener { binding.webView.goBack() }
        binding.forwardButton.setOnClickListener { binding.webView.goForward() }
        binding.addButton.setOnClickListener { startProductScrape() }
        binding.searchEditText.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.searchEditText.setOnBackListener(SearchBackListener(this))
        binding.searchEditText.onFocusChangeListener = SearchFocusChangeListener(this)
        binding.webView.webChromeClient = ChromeClient()
        binding.webView.webViewClient = PageWebViewClient()
        binding.webView.settings.builtInZoomControls = true
        binding.webView.settings.displayZoomControls = false
        binding.webView.settings.domStorageEnabled = true
        // JavaScript is needed for the injected scraper, the alert-based payload and the
        // CallToAnAndroidFunction bridge.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.loadWithOverviewMode = true
        binding.webView.settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        binding.webView.settings.setSupportZoom(true)
        binding.webView.settings.useWideViewPort = true

        // Exposed to page scripts as CallToAnAndroidFunction; onPageFinished calls setVisible
        // through that name, so both strings must match.
        val mjsi = MyJavaScriptInterface()
        binding.webView.addJavascriptInterface(
                mjsi,
                "CallToAnAndroidFunction")

        binding.webView.onFocusChangeListener = WebViewFocusChangeListener(this)

        // Initially, if launched from Intent, don't stop to show home fragment.
        // Don't either if browser was last at a URL with an active suppress_reload state.
        if (!launchedFromIntent && !suppressReload) {
            showHomeFragment()
        }
    }

    /**
     * Shows LoadingFragment with the given name over a visible WebView and sets fragmentShown,
     * which keeps the add button disabled.
     */
    private fun showLoadingFragment(name: String?) {
        binding.webView.visibility = View.VISIBLE
        fragmentShown = true
        val loadingFragment = LoadingFragment()
        val bundle = Bundle()
        bundle.putString("name", name)
        loadingFragment.arguments = bundle
        supportFragmentManager.commit {
            replace(R.id.container, loadingFragment, LoadingFragment::class.simpleName)
            addToBackStack(LoadingFragment::class.simpleName)
        }
    }

    /**
     * Add mode relabels the button and makes it call getProductDefaults() directly, whose alert
     * onJsAlert handles only while awaitingPayload is true. Normal mode restores the full
     * startProductScrape and enables the button only when the WebView has focus.
     */
    internal fun setAddButtonMode(isAddMode: Boolean) {
        if (isAddMode) {
            binding.addButton.text = getString(R.string.add_list)
            setAddButtonEnabled(true)
            binding.addButton.setOnClickListener { binding.webView.loadUrl("javascript:alert(getProductDefaults())") }
        } else {
            binding.addButton.text = getString(R.string.add_this_item)
            setAddButtonEnabled(binding.webView.hasFocus())
            binding.addButton.setOnClickListener { startProductScrape() }
            hideKeyboard(null)
        }
    }

    /**
     * Enables the button only when no fragment is shown (or isBackNavigation is set) and the
     * WebView is not on about:blank; in every other case the button is disabled whatever
     * shouldEnable says. For example, with fragmentShown true and shouldEnable true, the button is
     * still disabled.
     */
    internal fun setAddButtonEnabled(shouldEnable: Boolean) {
        if (!fragmentShown || isBackNavigation == true) {
            if ("about:blank" != binding.webView.url) {
                binding.addButton.isEnabled = shouldEnable
                return
            }
        }
        binding.addButton.isEnabled = false
    }

    /**
     * Leaves the field alone while it has focus, so a URL update does not overwrite what the user
     * is typing.
     */
    private fun setSearchText(url: String?) {
        if (!binding.searchEditText.hasFocus()) {
            binding.searchEditText.setText(url)
        }
    }

    /**
     * fragmentShown is cleared first; otherwise setAddButtonEnabled would keep the button
     * disabled.
     */
    override fun onLoadingCancelled() {
        fragmentShown = false
        setAddButtonEnabled(true)
        clearFragmentBackStack()
    }

    /**
     * EventTracker.instance is created on first use; the lowercase title is tracked, or an empty
     * string when the site has none.
     */
    override fun onSiteSelected(store: SuggestedSite) {
        if (EventTracker.instance == null) {
            EventTracker.instance = EventTracker.Provider2.getInstance()
        }
        val tracker = EventTracker.instance as EventTracker
        tracker.trackSiteSelected(store.title?.lowercase(Locale.ROOT) ?: "", AnalyticsEvents.EventLocation.ADD_ITEMS)
        if (SessionStore.current().isValid && !addedViaInAppBrowser) {
            store.title?.let { showLoadingFragment(it) }
        } else {
            clearFragmentBackStack()
        }
        clearHistoryOnLoad = true
        // The Babylist entry opens CatalogActivity and closes the browser instead of loading a
        // page.
        if (store.isBabylist) {
            startActivity(Intent(this, CatalogActivity::class.java))
            finish()
        } else {
            loadUrl(store.primaryUrl)
        }
    }

    /**
     * Back is consumed here. A shared or url launch pops fragments and calls onBackPressed. A
     * focused WebView goes back in history or, with no history left, returns to about:blank and
     * the home fragment. Otherwise fragments are popped before onBackPressed.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
            isBackNavigation = false
            setAddButtonMode(false)
            if (launchedFromIntent) {
                clearFragmentBackStack()
                onBackPressed()
            } else if (binding.webView.hasFocus()) {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    binding.webView.loadUrl("about:blank")
                    clearHistoryOnLoad = true
                    setSearchText("")
                    showHomeFragment()
                }
            } else {
                clearFragmentBackStack()
                onBackPressed()
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Up (the close icon) differs from back: with a focused WebView it skips history and returns
     * straight to the home fragment.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            if (launchedFromIntent) {
                clearFragmentBackStack()
                onBackPressed()
            } else if (binding.webView.hasFocus()) {
                binding.webView.loadUrl("about:blank")
                clearHistoryOnLoad = true
                setSearchText("")
                showHomeFragment()
            } else {
                clearFragmentBackStack()
                onBackPressed()
            }
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        //Cancel timeout timer that executes if payload not received before page finishes loading
        val timer = addItemTimer
        if (timer != null && !timer.isIdle) timer.cancel()
        hideKeyboard(null)
        isBackNavigation = false
        fragmentShown = false
        overridePendingTransition(R.anim.anim_fade_in, R.anim.anim_fade_out)
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val pm = packageManager
        try {
            val pi = pm.getPackageInfo("com.google.android.webview", 0)
            val version = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pi.longVersionCode
            } else {
                @Suppress("DEPRECATION")
                pi.versionCode.toLong()
            }
            // The major version is the text before the first dot of versionName: "54.0.2840.68"
            // gives 54, which falls in the warned range, while a missing or non-numeric name gives
            // 0 and no dialog.
            val major = pi.versionName?.substringBefore('.')?.toLongOrNull() ?: 0L
            if (53 <= major && major < 55) {
                AppLog.debug("Webview version: $version")
                val builder = AlertDialog.Builder(this)
                builder.setTitle(R.string.outdated_webview)
                builder.setMessage(R.string.outdated_webview_message)

                builder.setNegativeButton(R.string.cancel, CancelDialogListener())
                builder.setPositiveButton(R.string.update, UpdateWebViewListener(this, 0))

                // Create the AlertDialog
                val dialog = builder.create()
                dialog.show()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            AppLog.error("Android System WebView is not found")
        }
        // suppressReload affects only the onCreate that follows its setting; it is cleared once
        // the activity is running.
        suppressReload = false
    }

    /**
     * The live WebView URL is saved, falling back to about:blank, so onCreate can reload it when
     * the restored state shows a different page.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        currentUrl =  binding.webView.url  ?: "about:blank"
        binding.webView.saveState(outState)
        outState.putString("currentUrl", currentUrl)
        super.onSaveInstanceState(outState)
    }

    /**
     * The input is the scraped ExternalProduct, sent as the external_product extra. The output is
     * the RegItem under REG_ITEM, or null unless the result is RESULT_OK and the extra is present.
     */
    private val activityLauncher: ActivityResultContract<ExternalProduct, RegItem?> =
        object : ActivityResultContract<ExternalProduct, RegItem?>() {
            override fun createIntent(context: Context, input: ExternalProduct): Intent {
                val intent = Intent(this@BrowserActivity, AddItemActivityV2::class.java)
                intent.putExtra("external_product", input)
                return intent
            }

            override fun parseResult(resultCode: Int, intent: Intent?): RegItem? {
                val registryItem: RegItem? = if (intent != null) {
                    // The typed getParcelableExtra exists from API 33; older versions use the
                    // deprecated untyped call.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(REG_ITEM, RegItem::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<RegItem>(REG_ITEM)
                    }
                } else {
                    null
                }
                val didRespond = resultCode == Activity.RESULT_OK
                AppLog.tag("BrowserActivity")
                AppLog.info("Result received - OK: $didRespond, with reg item id: ${registryItem?.id ?: "none"}")

                if (didRespond && registryItem != null) {
                    return registryItem
                }
                return null
            }
        }

    /**
     * Method used to kick off the scraping/automatic parsing of data from a page.
     */
    fun startProductScrape() {
        runOnUiThread(StartAddItemLoading(this, if (hasPendingAdd) getString(R.string.loading_add_item) else null, true, LoadingDismissListener(this)))
        awaitingPayload = true

        //Restart the timer if it is idle
        val timer = addItemTimer
        // A running timer is not restarted, so repeated presses keep the original deadline.
        if (timer != null && timer.isIdle) timer.start()

        runOnUiThread(StartAddItemLoading(this, if (hasPendingAdd) getString(R.string.loading_add_item) else null, true, LoadingDismissListener(this)))

        // The add button stays disabled until a timeout or a payload error re-enables it.
        lifecycleScope.launch(Dispatchers.Main) { binding.addButton.isEnabled = false }
        injectProductScraper()
        // Wrapping the call in alert() is what carries its result to ChromeClient.onJsAlert.
        binding.webView.loadUrl("javascript:alert(getProductDefaults())")
    }

    /**
     * Pops one entry per back-stack entry counted at the start; popBackStack is asynchronous, so
     * the fragments leave after this returns, while the WebView is made visible at once.
     */
    fun clearFragmentBackStack() {
        binding.webView.visibility = View.VISIBLE
        for (i in 0 until supportFragmentManager.backStackEntryCount) {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Appends a script tag for product_scraper.js to the page head, passing the page URL, the
     * device and the screen size as query parameters.
     */
    fun injectProductScraper() {
        val urlToEncode = try {
            // A blank currentUrl is filled from the WebView; if the WebView has no URL either, the
            // function returns without injecting.
            if (currentUrl.isBlank()) currentUrl = binding.webView.url ?: return
            // Encoding keeps the page URL inside one query value; for example ':' becomes %3A and
            // '/' becomes %2F.
            URLEncoder.encode(currentUrl, "UTF-8")
        } catch (e: UnsupportedOperationException) {
            AppLog.nonFatal(e)
            Toast.makeText(this, R.string.error_no_url, Toast.LENGTH_SHORT).show()
            null
        } catch (e: UnsupportedEncodingException) {
            AppLog.nonFatal(e)
            Toast.makeText(this,
                    getString(R.string.error_cannot_encode_url), Toast.LENGTH_SHORT).show()
            null
        }

        val scriptUrl = "${ApiConfig.baseUrl}api/v2/product_scraper.js"

        // Screen diagonal in inches, rounded to one decimal, computed once
        if (ScreenInfo.screenSize == 0.0) {
            val displayMetrics = App.instance().resources.displayMetrics
            val widthInches = displayMetrics.widthPixels / displayMetrics.xdpi
            val heightInches = displayMetrics.heightPixels / displayMetrics.ydpi
            // Example: 1080 x 2340 px at 420 dpi gives 2.571 and 5.571 inches and a diagonal of
            // about 6.136, which the next line rounds to 6.1.
            ScreenInfo.screenSize = Math.sqrt((heightInches * heightInches + widthInches * widthInches).toDouble())
            ScreenInfo.screenSize = Math.round(ScreenInfo.screenSize * 10.0) / 10.0
        }
        val queryParams = "?submitted_url=$urlToEncode&device=Android&screen_size=${ScreenInfo.screenSize}"

        // The script is added as a DOM element, so the page fetches and runs it after this call
        // returns.
        binding.webView.loadUrl("javascript:(function(){" +
                "var script = document.createElement('script');" +
                "script.type = 'text/javascript';" +
                "script.src =  \"$scriptUrl$queryParams\";" +
                "document.getElementsByTagName('head')[0].appendChild(script);" +
                "})()")
    }

    /**
     * Receives page alerts, which carry the scraper payload, and drives the progress bar and the
     * search text.
     */
    private inner class ChromeClient : WebChromeClient() {
        override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
            // Ignore duplicate payloads with this check
            if (awaitingPayload == true
                    && !isFinishing && !isDestroyed) {
                // Both flags are cleared before parsing, so any later alert from the same scrape
                // is ignored.
                awaitingPayload = false
                hasPendingAdd = false
                hideLoading()
                if (message != null) {
                    try {
                        AppLog.debug("JS Payload: $message")
                        val cn = JSONObject(message)
                        // The payload is the JSON object from getProductDefaults(); a blank title
                        // falls back to the WebView's page title.
                        val payload = ExternalProduct(cn, addItemSource).apply {
                            if (title.isNullOrBlank()) { title = binding.webView.title }
                        }
                        // The timer is cancelled before launching, so it cannot raise a timeout
                        // dialog behind AddItemActivityV2.
                        addItemTimer?.cancel()
                        startForResult.launch(payload)
                    } catch (e: JSONException) {
                        AppLog.exception(e)
                        addItemTimer?.cancel()
                        binding.addButton.isEnabled = true
                        showAddItemDialog(this@BrowserActivity)
                    }
                }
            } else {
                AppLog.debug("Ignoring suspected duplicate JS payload. Attempting add: $awaitingPayload, isFinishing: $isFinishing, isDestroy: $isDestroyed")
            }
            // Returning true tells the WebView the app handled the alert, so no native alert
            // dialog appears; confirm() lets the page's script continue instead of waiting on the
            // alert.
            result?.confirm()
            return true
        }

        override fun onProgressChanged(view: WebView?, progress: Int) {
            super.onProgressChanged(view, progress)
            binding.progressbar.progress = progress
            binding.progressbar.visibility = if (progress < 100) View.VISIBLE else View.GONE
        }

        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            view?.url?.let { url ->
                // Only update URL when previous value is different (ex. after a redirect).
                if (url != currentUrl && "about:blank" != url) {
                    AppLog.debug("Updating URL in #onReceivedTitle to: $url")
                    setSearchText(url)
                }
            }
        }
    }

    /**
     * Intercepts every navigation and decides when a page is settled enough for the scraper to be
     * injected.
     */
    private inner class PageWebViewClient : WebViewClient() {
        /**
         * Set when a new navigation arrives before the current page has finished; the next
         * onPageFinished then skips injection and clears it. Trace: A starts, a redirect to B is
         * intercepted, A finishes without injection, and B finishes with pageReady true and gets
         * the scraper.
         */
        var pendingRedirect = false

        /**
         * Always returns true, so the WebView never follows a link itself; each target is upgraded
         * to https and loaded through loadUrl and UrlResolver.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            val url = request?.url?.toString()?.replace("http://", "https://")
            if (url != null) {
                if (pageReady == false) { pendingRedirect = true }
                pageReady = false
                loadUrl(url)
            }
            return true
        }

        /**
         * This callback can fire for subresources as well as for the main page;
         * setAddButtonEnabled(true) is called only while the WebView is visible.
         */
        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)

            // only emit on failure if browser is not showing a fragment!
            if (binding.webView.visibility == View.VISIBLE) {
                isForbidden = (errorResponse != null && 403 == errorResponse.statusCode)
                setAddButtonEnabled(true)
            }
        }

        /**
         * A new page resets readiness and the retry count, stops any pending timeout, and
         * refreshes the buttons and the search text.
         */
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            pageReady = false
            loadAttempts = 0
            addItemTimer?.cancel()
            updateNavButtons(this@BrowserActivity)
            notifyPageLoaded(this@BrowserActivity, url)
            if ("about:blank" != url) {
                // Only use the page title when it isn't a URL
                binding.webView.title?.let {
                    if (!it.contains("http")) title = binding.webView.title
                }
            }
            notifyPageLoaded(this@BrowserActivity, url)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            updateNavButtons(this@BrowserActivity)
            // Only http(s) URLs replace currentUrl, so about: or data pages leave the last real
            // page in place.
            if (url != null && url.startsWith("http")) {
                currentUrl = url
            }
            if (!pendingRedirect) pageReady = true
            if (pageReady == true && !pendingRedirect) {
                // History is cleared once after openUrl, a site pick or a return home, so back
                // from the first page leads to the home fragment rather than to earlier sites.
                if (clearHistoryOnLoad) {
                    binding.webView.clearHistory()
                    clearHistoryOnLoad = false
                    updateNavButtons(this@BrowserActivity)
                }
                notifyPageLoaded(this@BrowserActivity, url)
                injectProductScraper()
                // Hide the element with id="Id"
                binding.webView.loadUrl("javascript:(function(){" +
                        "document.getElementById('Id').style.display ='none';" +
                        "})()")
                // Calls back into MyJavaScriptInterface.setVisible, which refreshes the search
                // text with currentUrl.
                binding.webView.loadUrl("javascript: window.CallToAnAndroidFunction.setVisible()")
            } else {
                pendingRedirect = false
                notifyPageLoaded(this@BrowserActivity, url)
            }
            binding.progressbar.visibility = View.INVISIBLE
            // While a payload is awaited, every finished page, even one cut short by a redirect,
            // restarts the scrape with a fresh timeout.
            if (awaitingPayload == true) {
                // Reset and restart the timeout timer
                val timer = addItemTimer
                if (timer != null && !timer.isIdle) timer.cancel()

                addItemTimer?.start()

                runOnUiThread(StartAddItemLoading(this@BrowserActivity, if (hasPendingAdd) getString(R.string.loading_add_item) else null, true, LoadingDismissListener(this@BrowserActivity)))
                // The add-item message is shown only for the first loading state of a shared link.
                hasPendingAdd = false

                lifecycleScope.launch(Dispatchers.Main) { binding.addButton.isEnabled = false }

                injectProductScraper()
                binding.webView.loadUrl("javascript:alert(getProductDefaults())")

                notifyPageLoaded(this@BrowserActivity, url)
            }
            if ("about:blank" != url) {
                // Only use the page title when it isn't a URL
                binding.webView.title?.let {
                    if (!it.contains("http")) title = binding.webView.title
                }
            }
        }
    }

    /**
     * Sends a simple GET request with OkHttp client to perform backup web action.
     */
    private fun makeBackupRequest(currentUrl: String) {
        // A new OkHttpClient is made for each call; enqueue runs the request off the main thread,
        // and BackupRequestCallback posts the outcome back to it.
        val client = OkHttpClient()
        val request = Request.Builder().url(currentUrl).build()
        client.newCall(request).enqueue(BackupRequestCallback(this))
    }

    @Suppress("unused")
    inner class MyJavaScriptInterface {
        @JavascriptInterface
        fun setVisible() {
            notifyPageLoaded(this@BrowserActivity, currentUrl)
        }
    }

    companion object IntentFactory {

        /**
         * Extra key under which the result intent from AddItemActivityV2 carries the RegItem.
         */
        const val REG_ITEM = "reg_item"

        // When set, the saved WebView state is restored on recreation and the home fragment is not shown.
        var suppressReload = false

        /**
         * Builds an intent whose url and addItemAttribution extras are the ones onCreate reads; an
         * omitted argument adds no extra, so without a url the home fragment is shown.
         */
        fun createIntent(context: Context, url: String? = null, addItemAttribution: AddItemAttribution? = null): Intent {
            val intent = Intent(context, BrowserActivity::class.java)
            url?.let { intent.putExtra("url", it) }
            addItemAttribution?.let { intent.putExtra("addItemAttribution", it.value)}
            return intent
        }

        /**
         * Shared failure path for timeouts, bad JSON and backup request errors; clearing
         * awaitingPayload makes onJsAlert ignore any late payload.
         */
        internal fun showAddItemDialog(activity: BrowserActivity) {
            //Increase number of load attempts and clear status
            activity.loadAttempts++
            activity.awaitingPayload = false

            //Log failure event
            if ("about:blank" != activity.binding.webView.url)
                // The failed page URL is reported as a non-fatal ScrapeTimeout.UrlEvent unless the
                // WebView is on about:blank.
                AppLog.nonFatal(ScrapeTimeout.UrlEvent(activity.binding.webView.url))

            val builder = AlertDialog.Builder(activity)

            //Set title and messages allowing customization based slightly on scenario/context if possible
            builder.setTitle(R.string.product_not_found)
            val urlHost = Uri.parse(activity.binding.webView.url).host
            val hostName = if (urlHost != null) urlHost.replace("www.", "") else activity.getString(R.string.website)
            builder.setMessage(activity.getString(R.string.not_sure_item, hostName))

            //Set all dialog buttons with appropriate listeners
            builder.setPositiveButton(R.string.let_me_fill, FillManuallyListener(activity))

            //Only offer a retry on the first failure
            if (activity.loadAttempts <= 1) {
                val retryListener = RetryListener(activity)
                builder.setNeutralButton(R.string.try_again, retryListener)
            }
            builder.setNegativeButton(R.string.cancel, GoBackListener())

            // Callbacks can arrive after the activity starts closing, and a dialog cannot be shown
            // on a finishing or destroyed activity, so the dialog is skipped then.
            if (!activity.isFinishing && !activity.isDestroyed) {
                builder.show()
            }
        }

        /**
         * Posts setSearchText to the main thread, so it can be called from the JavaScript bridge
         * thread as well as from WebView callbacks.
         */
        fun notifyPageLoaded(activity: BrowserActivity, url: String?) {
            activity.lifecycleScope.launch(Dispatchers.Main) {
                activity.setSearchText(url)
            }
        }

        /**
         * Back is enabled only while the WebView has both focus and history; forward depends only
         * on history.
         */
        private fun updateNavButtons(activity: BrowserActivity) {
            activity.binding.backButton.isEnabled = activity.binding.webView.canGoBack() && activity.binding.webView.hasFocus()
            activity.binding.forwardButton.isEnabled = activity.binding.webView.canGoForward()
        }
    }

}
