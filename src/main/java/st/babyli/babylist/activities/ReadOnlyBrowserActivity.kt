/*
 * Shows web pages in a WebView, with link handling set by a Mode read from the launching intent's
 * "mode" extra. onCreate sets up the WebView clients and settings, sets mode, then passes the
 * intent to handleIntent. handleIntent either loads a deep-link URI after an authentication step
 * or loads the "url" extra, authenticated only when asked. Every navigation and every user-started
 * new window goes through routeUrl. routeUrl keeps the link in the WebView, opens a native screen,
 * or hands it to another app or to BrowserActivity. The shared mode field also drives the action
 * bar icon, the menu, the attribution extra and the registry sync on leaving.
 */
package st.babyli.babylist.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Locale
import st.babyli.babylist.R
import st.babyli.babylist.activities.catalog.CatalogActivity
import st.babyli.babylist.api.ApiClient
import st.babyli.babylist.api.AuthCallback
import st.babyli.babylist.data.AddItemAttribution
import st.babyli.babylist.data.ErrorHandler
import st.babyli.babylist.data.User
import st.babyli.babylist.data.registry.Registry
import st.babyli.babylist.utility.EventTracker
import st.babyli.babylist.helpers.AuthHelper
import st.babyli.babylist.helpers.URIConverter
import st.babyli.babylist.helpers.UrlClassifier

class ReadOnlyBrowserActivity : BaseActivity() {

    /**
     * Each value is the exact string createBundle stores under "mode" and fromValue reads back.
     */
    enum class Mode(val value: String) {
        BASE("base"),
        CHECKLIST("checklist"),
        CHECKOUT("checkout"),
        EXTERNAL_CHECKOUT("external_checkout"),
        FAQ("faq"),
        GUIDE("guide"),
        GUEST_VIEW("guestView"),
        MY_ORDERS("myOrders"),
        PRODUCT_OFFER("productOffer");

        companion object {
            /**
             * Any unknown or null string, such as a missing extra, falls back to BASE rather than
             * failing.
             */
            fun fromValue(value: String?) =
                when (value) {
                    BASE.value -> BASE
                    CHECKLIST.value -> CHECKLIST
                    CHECKOUT.value -> CHECKOUT
                    EXTERNAL_CHECKOUT.value -> EXTERNAL_CHECKOUT
                    FAQ.value -> FAQ
                    GUIDE.value -> GUIDE
                    GUEST_VIEW.value -> GUEST_VIEW
                    MY_ORDERS.value -> MY_ORDERS
                    PRODUCT_OFFER.value -> PRODUCT_OFFER
                    else -> BASE
                }
        }
    }

    companion object {
        /**
         * Builds the extras that handleIntent reads: "url", "title", "mode" and
         * "intent_requires_auth". For example, createBundle(u) gives title u, mode FAQ and no
         * authentication step.
         */
        fun createBundle(
            url: String,
            title: String = url,
            mode: Mode = Mode.FAQ,
            requiresAuth: Boolean = false
        ): Bundle {
            return Bundle().apply {
                putString("mode", mode.value)
                putString("title", title)
                putString("url", url)
                putBoolean("intent_requires_auth", requiresAuth)
            }
        }

        fun createGuideBundle(url: String): Bundle {
            // Guide pages show the URL as the title until onPageFinished replaces it with the page
            // title. They are always loaded through the authentication step.
            return createBundle(url, url, Mode.GUIDE, true)
        }
    }

    private lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    /**
     * Holds the WebView's pending file-chooser callback between onShowFileChooser and
     * onActivityResult for request code 1000. It is then cleared so it is answered only once.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Set from the intent in onCreate, then forced to GUIDE by handleIntent for VIEW intents.
     */
    private var mode = Mode.BASE
    /**
     * handleIntent replaces this with the encoded "url" extra, so the initial value stays only
     * when no extra is given.
     */
    private var currentUrl = "https://help.babylist.com/hc/en-us"

    /**
     * Authenticates the URL before loading it, so that the first request of the webView is signed in.
     * Falls back to the plain URL if authentication fails.
     */
    private fun loadAuthenticatedUrl(requestUrl: String) {
        // The loading state shown here is hidden in both callbacks. onAuthenticated also uses the
        // original URL when it receives null.
        showLoading(false)
        AuthHelper.authenticate(requestUrl,
            object : AuthCallback {
                override fun onAuthenticated(newUrl: String?) {
                    hideLoading()
                    loadUrl(newUrl ?: requestUrl)
                }

                override fun onFailure() {
                    hideLoading()
                    loadUrl(requestUrl)
                }
            })
    }

    private fun handleIntent(intent: Intent) {
        val intentAction = intent.action
        val intentData = intent.data
        // A VIEW intent counts as a deep link and always switches to GUIDE, overriding any "mode"
        // extra read in onCreate. A VIEW intent without data loads nothing.
        if (Intent.ACTION_VIEW == intentAction) {
            mode = Mode.GUIDE
            intentData?.let {
                Log.i("RO_BROWSER", "Uri received from intent: $intentData")
                val message = "RO_BROWSER/ Uri received from intent: $intentData"
                FirebaseCrashlytics.getInstance().log(message)

                // The link is followed only for a valid cached user and a URI the API client
                // accepts. Otherwise the user is signed out and the back stack is cleared instead.
                if (User.cachedUser().isValid() && ApiClient.instance().isValidUri(intentData)) {
                    EventTracker.Provider2.getInstance().trackUri(intentData)
                    // The raw URI serves as the title until onPageFinished sets the page title.
                    setupActionBar(intentData.toString())
                    loadAuthenticatedUrl(intentData.toString())
                } else {
                    User.cachedUser().signOutAndClearBackStack(this)
                }
            }
        } else {
            // Without a "url" extra nothing is loaded and the WebView stays empty.
            intent.getStringExtra("url")
                ?.let {
                    val title = intent.getStringExtra("title") ?: ""
                    // When authentication is required, the raw extra, not this encoded form, is
                    // passed to the authentication step.
                    currentUrl = URIConverter.encodeURI(it)
                    setupActionBar(title)
                    if (intent.getBooleanExtra("intent_requires_auth", false)) {
                        loadAuthenticatedUrl(it)
                    } else {
                        loadUrl(currentUrl)
                    }
                }
        }
    }

    private fun openCatalog() {
        val catIntent = Intent(this, CatalogActivity::class.java)
        startActivity(catIntent)
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
    }

    private fun openCatalogItem(requestUrl: String) {
        val catIntent = Intent(this, CatalogActivity::class.java)
        try {
            val uri = Uri.parse(requestUrl)
            EventTracker.Provider2.getInstance().trackUri(uri)
            // The item id is the numeric last path segment: "/items/123" gives 123. A non-numeric
            // or missing segment gives null through toLongOrNull instead of throwing.
            val itemId = uri.lastPathSegment?.toLongOrNull()
            catIntent.putExtra("st.babyli.babylist.CATALOG_ITEM_ID", itemId)
            startActivity(catIntent)
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }

    private fun openRegistry() {
        // The sync is requested before the registry screen starts.
        Registry.syncDefaultRegistry()
        val regIntent = Intent(this, RegistryActivity::class.java)
        startActivity(regIntent)
        overridePendingTransition(R.anim.slide_top_bottom, R.anim.indicator_no_animator)
    }

    private fun loadUrl(requestUrl: String) {
        val locale = Locale.getDefault()
        val lowerCaseUrl = requestUrl.lowercase(locale)
        // URLs containing the Google Pay host, compared in lower case, are never loaded in the
        // WebView. They are sent as a VIEW intent in a new task.
        if (lowerCaseUrl.contains("https://pay.google.com")) {
            val uri = Uri.parse(requestUrl)
            val intent = Intent(Intent.ACTION_VIEW).apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = uri
            }
            startActivity(intent)
            overridePendingTransition(R.anim.enter_from_right, R.anim.indicator_no_animator)
        } else {
            // All other URLs are encoded before loading, and the WebView takes focus afterwards.
            val url = URIConverter.encodeURI(requestUrl)
            webView.loadUrl(url)
            webView.requestFocus()
        }
    }

    /**
     * Opens the URL, without its "/embedded" part, in an app that can handle it.
     * If there is no suitable app, the URL is loaded in this view.
     */
    private fun openExternalOrLoad(requestUrl: String?) {
        if (requestUrl == null) return
        // Removes every "/embedded", so "/embedded/orders/5" becomes "/orders/5". Only the intent
        // uses the stripped URL; the fallback loads the original one.
        val url = Regex("\\/embedded").replace(requestUrl, "")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // resolveActivity returns null when no installed activity accepts the VIEW intent.
        if (intent.resolveActivity(packageManager) == null ) {
            loadUrl(requestUrl)
        } else {
            startActivity(intent)
        }
    }

    private fun openBrowserActivity(requestUrl: String) {
        val intent = Intent(this, BrowserActivity::class.java)
        // The attribution is GUIDE in guide mode and ADD_ITEMS otherwise, as chosen by
        // getAttribution.
        intent.putExtra("BROWSER_ACT_URL", requestUrl)
        intent.putExtra("st.babyli.attribution", getAttribution())
        startActivity(intent)
        // Outside guide mode this screen closes, so going back from the browser skips it. In guide
        // mode it stays on the back stack.
        if (Mode.GUIDE != mode) {
            finish()
        }
        overridePendingTransition(R.anim.slide_bottom_top, R.anim.indicator_no_animator)
    }

    /**
     * In the checkout modes every link is kept within this view.
     * In the other modes, links that are not internal are handed off depending on the mode.
     */
    private fun routeUrl(requestUrl: String) {
        val shouldLoad = UrlClassifier.isInternalUrl(requestUrl)
        // Both checkout modes treat every link as internal, so no link leaves this view while in
        // checkout.
        val checkoutPage = Mode.CHECKOUT == mode || Mode.EXTERNAL_CHECKOUT == mode
        if (shouldLoad || checkoutPage) {
            // The checks run in order, so a URL matching several takes the first: direct load,
            // registry, catalog item, catalog, then loadUrl.
            if (UrlClassifier.isDirectUrl(requestUrl)) {
                // Direct URLs call the WebView straight away, skipping loadUrl's Google Pay
                // hand-off and encoding.
                webView.loadUrl(requestUrl)
            } else if (UrlClassifier.isRegistryUrl(requestUrl)) {
                openRegistry()
            } else if (UrlClassifier.isCatalogItemUrl(requestUrl)) {
                openCatalogItem(requestUrl)
            } else if (UrlClassifier.isCatalogUrl(requestUrl)) {
                openCatalog()
            } else {
                loadUrl(requestUrl)
            }
        } else if (Mode.MY_ORDERS == mode) {
            // For non-internal links, MY_ORDERS tries another app, PRODUCT_OFFER stays here, and
            // every other mode opens BrowserActivity.
            openExternalOrLoad(requestUrl)
        } else if (Mode.PRODUCT_OFFER == mode){
            loadUrl(requestUrl)
        } else {
            openBrowserActivity(requestUrl)
        }
    }

    private fun setActionBarTitle(title: String) {
        // Blank titles and the "about:blank" placeholder are ignored, so the previous title stays.
        if (title.isNotBlank() && title != "about:blank") {
            supportActionBar?.title = title
        }
    }

    private fun shareUrl(currentUrl: String?) {
        if (currentUrl == null) return

        // The shared link drops "/embedded", as openExternalOrLoad does. trim removes the leading
        // newline when the page title is empty.
        val url = Regex("\\/embedded").replace(currentUrl, "")
        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND
            val shareText = "${webView.title}\n${url}".trim()
            putExtra(Intent.EXTRA_TEXT, shareText)
            type = "text/plain"

            // EXTRA_TITLE is added only on Android 10 (API 29) and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                putExtra(Intent.EXTRA_TITLE, webView.title)
            }
        }

        startActivity(Intent.createChooser(shareIntent, null))
    }

    private fun backWithRegistrySync() {
        // Performs the same registry sync as onBackPressed's exit path but without stepping back
        // through WebView history, so the toolbar home button always leaves the screen.
        if (Mode.GUIDE == mode) {
            Registry.syncDefaultRegistry()
        }
        super.onBackPressed()
    }

    private fun setupActionBar(title: String) {
        val ab = supportActionBar
        ab?.let {
            it.title = title
            // Guide and external-checkout screens replace the default up arrow with a close icon
            // and a matching content description.
            if (Mode.GUIDE == mode || Mode.EXTERNAL_CHECKOUT == mode) {
                it.setHomeAsUpIndicator(R.drawable.ic_close)
                it.setHomeActionContentDescription(getString(R.string.cd_close))
            }
            it.setDisplayHomeAsUpEnabled(true)
        }
    }

    private fun getAttribution(): String {
        return if (Mode.GUIDE == mode) {
            AddItemAttribution.GUIDE.value
        } else AddItemAttribution.ADD_ITEMS.value
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // 1000 is the request code used in onShowFileChooser. parseResult gives null for a
        // cancelled result, which tells the WebView that nothing was picked.
        if (requestCode == 1000) {
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        // Back first walks WebView history. Only when that history is empty does the activity
        // close, syncing the registry in guide mode.
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            if (Mode.GUIDE == mode) {
                Registry.syncDefaultRegistry()
            }
            super.onBackPressed()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_read_only_browser)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        webView = findViewById(R.id.webview)
        progressBar = findViewById(R.id.progressBar)
        webView.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // Only user-started new windows are intercepted. Returning true without sending
                // resultMsg creates no window, and the link is routed from this view instead.
                return if (isUserGesture) {
                    val result = view?.hitTestResult
                    if (result != null) {
                        // this callback has the "about:blank url" so we need the link
                        val requestUrl = result.extra
                        // hitTestResult.extra holds the touched link's URL. When it is null, the
                        // gesture is consumed and nothing opens.
                        requestUrl?.let {
                            routeUrl(it)
                        }
                    }
                    true
                } else {
                    super.onCreateWindow(view, isDialog, isUserGesture, resultMsg)
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                progressBar.progress = newProgress
                // At 100 the bar is removed from the layout. onPageStarted and onPageFinished also
                // set its visibility, so the last callback to run decides.
                progressBar.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(
                view: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {
                // Stored before any check, so it is kept even when no chooser can start and false
                // is returned.
                this@ReadOnlyBrowserActivity.filePathCallback = filePathCallback
                // Missing params or an intent no app can handle return false, telling the WebView
                // that no chooser was shown.
                return fileChooserParams?.createIntent()?.let {  intent ->
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivityForResult(intent, 1000)
                        true
                    } else {
                        Toast.makeText(this@ReadOnlyBrowserActivity, R.string.err_not_supported, Toast.LENGTH_SHORT).show()
                        false
                    }
                } ?: false
            }
        }

        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                // MY_ORDERS keeps the title set from the intent rather than the page title.
                if (Mode.MY_ORDERS != mode) {
                    setActionBarTitle(view?.title ?: "")
                }
                progressBar.visibility = View.INVISIBLE
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                progressBar.visibility = View.VISIBLE
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val requestUrl = request?.url.toString()
                // Every navigation, including links within the page's own site, goes through
                // routeUrl. The WebView's default load is always cancelled.
                routeUrl(requestUrl)
                return true
            }
        }

        webView.settings.apply {
            domStorageEnabled = true
            javaScriptEnabled = true
            userAgentString = "${userAgentString} BLWebBrowser/3.29.8"
            // Multiple windows, and so onCreateWindow, are off in CHECKOUT. The extra is read
            // directly here because mode is assigned only below.
            setSupportMultipleWindows(Mode.CHECKOUT != Mode.fromValue(intent.getStringExtra("mode")))
        }

        val callingIntent = intent
        // mode must be set before handleIntent, which uses it for the action bar and may override
        // it to GUIDE.
        mode = Mode.fromValue(callingIntent.getStringExtra("mode"))
        handleIntent(callingIntent)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Only these three modes inflate browser_menu, whose open-in-browser and share items
        // onOptionsItemSelected handles.
        if (listOf(
                Mode.EXTERNAL_CHECKOUT,
                Mode.GUIDE,
                Mode.PRODUCT_OFFER
        ).contains(mode)) {
            menuInflater.inflate(R.menu.browser_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // When WebView history exists, the back key is consumed here and the press does not reach
        // the default back handling.
        if (event.action == KeyEvent.ACTION_DOWN) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    if (webView.canGoBack()) {
                        webView.goBack()
                        return true
                    }
                }
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (android.R.id.home == itemId) {
            backWithRegistrySync()
            return true
        }
        if (R.id.action_open_in_browser == itemId) {
            // The current page URL may be null before anything loads, in which case
            // openExternalOrLoad does nothing.
            openExternalOrLoad(webView.url)
            return true
        }
        if (R.id.action_share == itemId) {
            shareUrl(webView.url)
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        // Error registration is held only while the activity is resumed: onResume registers after
        // super, and onPause unregisters before super.
        ErrorHandler.unregisterForError(this)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        ErrorHandler.registerForError(this)
    }
}
