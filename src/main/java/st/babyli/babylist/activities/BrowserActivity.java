/*
 * Runs an in-app web browser whose main job is turning the page being viewed into a registry item.
 * Pages arrive from a typed URL, a suggested store, shared text or a URL extra; routeUrl sends
 * catalog URLs to CatalogActivity and loads everything else in the WebView. To add an item, a
 * scraper script from the API base URL is injected, then getProductDefaults() is run through a
 * JavaScript alert, which BrowserChromeClient intercepts only while addRequested is set, parses as
 * JSON and passes to AddItemActivity. A 5000 ms handler retry and the TimeoutError callback back
 * this up, the latter fetching the page directly and finally offering manual entry. Shared fields
 * such as currentUrl, editingUrl, hintShown, pageFinished and addRequested connect the WebView
 * callbacks to the toolbar and button state.
 */
package st.babyli.babylist.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import l.f_2;
import l.g0;
import l.g_2;

import org.json.JSONException;
import org.json.JSONObject;

import st.babyli.babylist.R;
import st.babyli.babylist.activities.catalog.CatalogActivity;
import st.babyli.babylist.api.ApiClient;
import st.babyli.babylist.data.AddItemAttribution;
import st.babyli.babylist.data.AddItemSource;
import st.babyli.babylist.data.ErrorHandler;
import st.babyli.babylist.data.ExternalProduct;
import st.babyli.babylist.data.SuggestedStore;
import st.babyli.babylist.data.User;
import st.babyli.babylist.data.adapters.SuggestedStoresAdapter;
import st.babyli.babylist.data.models.RegItem;
import st.babyli.babylist.data.registry.Registry;
import st.babyli.babylist.fragments.AddItemHintFragment;
import st.babyli.babylist.fragments.SuggestedStoresFragment;
import st.babyli.babylist.helpers.ClearableEditText;
import st.babyli.babylist.helpers.ActivityRegistrar;
import st.babyli.babylist.helpers.ScreenSizeHelper;
import st.babyli.babylist.helpers.UriEncoder;
import st.babyli.babylist.helpers.UrlClassifier;
import st.babyli.babylist.helpers.AddedItemDialog;
import st.babyli.babylist.listeners.BackListener;

public class BrowserActivity extends BaseActivity implements SuggestedStoresAdapter.SuggestedStoresOnClickListener, AddItemHintFragment.AddItemHintListener  {
    private static String TAG = "BROWSER";
    private ImageButton backButton;
    private ImageButton forwardButton;
    private Button addButton;
    private WebView webView;
    /**
     * Holds the URL that the scraper request, the backup GET and state restore work from: the
     * launch URL at first, then each http page URL seen in onPageFinished. onCreate turns a null
     * value back into about:blank.
     */
    private String currentUrl = "about:blank";
    /**
     * Set before a fresh navigation so that the next full page finish clears the WebView history,
     * making the new page the first back-stack entry.
     */
    private Boolean clearHistoryPending = false;
    private AddItemSource itemSource = AddItemSource.WEB;
    /**
     * True from an add request until the scraped product alert arrives or the add is cancelled or
     * fails; onJsAlert only consumes alerts while it is set, and onPageFinished re-runs the scrape
     * while it is set.
     */
    private Boolean addRequested = false;
    /**
     * While true the add button works as a Search button that submits the URL field instead of
     * scraping.
     */
    private Boolean editingUrl = false;
    /**
     * Read once when the activity is constructed; isAddAllowed uses it to decide whether the
     * add-item hint is shown.
     */
    private Boolean hasAddedViaBrowser = Registry.defaultRegistry().getHasAddedItemViaInAppBrowser();
    private ErrorHandler.TimeoutError timeout;
    private ClearableEditText urlEditText;
    /**
     * While the hint is showing, setAddButtonEnabled keeps the add button disabled unless the URL
     * field is being edited.
     */
    private Boolean hintShown = false;
    /**
     * Carries only the delayed scrape retry, which is why cancelScrapeTimeout can clear every
     * callback on it.
     */
    private Handler handler = new Handler();
    private ProgressBar progressBar;
    /**
     * True when started with shared text or a URL extra; back and home then leave the activity
     * instead of returning to suggested stores.
     */
    private Boolean launchedWithUrl = false;
    /**
     * True for shared links until the page finishes loading; it picks the waiting message for the
     * loading dialog.
     */
    private Boolean waitingToLoad = false;
    /**
     * Static, so it outlives the activity instance; set after a successful add and cleared in
     * onResume. While set, onCreate restores saved WebView state and setupViews skips the
     * suggested stores.
     */
    private static boolean addedItemFlag = false;
    /**
     * Reassigned only by onReceivedHttpError, so it reflects the latest HTTP error seen while the
     * page was visible; when true it stops updateUiForPage from enabling the add button and stops
     * the 5000 ms scrape retry.
     */
    private boolean isForbidden = false;
    /**
     * Counts blocked-site dialogs since the last page start or successful add; the Retry button is
     * offered only while it is 1 or less.
     */
    private int failureCount;
    /**
     * Paired with BrowserWebViewClient.redirected to tell a page's final finish apart from a
     * finish that a redirect interrupted.
     */
    private boolean pageFinished = true;
    private AddItemAttribution attribution = AddItemAttribution.ADD_ITEMS;

    /**
     * Request code 1000 is the one onActivityResult matches. The add-item timeout is cancelled
     * first so it cannot fire while the add screen is open.
     */
    private void openAddItem(ExternalProduct product) {
        Intent intent = new Intent(this, AddItemActivity.class);
        Bundle bundle = new Bundle();
        bundle.putParcelable("st.babyli.babylist.Product.par", product);
        bundle.putString("st.babyli.attribution", attribution.getValue());
        intent.putExtras(bundle);
        timeout.cancel();
        startActivityForResult(intent, 1000);
    }

    /**
     * A numeric last path segment is taken as a catalog item id: a segment of "123" opens
     * CatalogActivity with id 123 and closes the browser, while "abc" throws NumberFormatException
     * and the URL is loaded in the page instead. A URL with no path segments is loaded as well.
     */
    private void openCatalogItemOrUrl(String url) {
        Uri uri = Uri.parse(url);
        String lastSegment = uri.getLastPathSegment();
        if (lastSegment != null) {
            try {
                int catalogItemId = Integer.parseInt(lastSegment);
                Intent intent = new Intent(this, CatalogActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("st.babyli.babylist.CATALOG_ITEM_ID", catalogItemId);
                intent.putExtras(bundle);
                startActivity(intent);
                finish();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                webView.loadUrl(url);
                webView.requestFocus();
            }
        } else {
            webView.loadUrl(url);
            webView.requestFocus();
        }
    }

    private void openCatalog() {
        Intent intent = new Intent(this, CatalogActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * The URL is encoded before classification and loading so both see the same form; the catalog
     * item branch gets the raw URL and parses it itself.
     */
    private void routeUrl(String url) {
        String preparedUrl = UriEncoder.encode(url);
        if (UrlClassifier.isCatalogUrl(preparedUrl)) {
            openCatalog();
        } else if (UrlClassifier.isCatalogItemUrl(preparedUrl)) {
            openCatalogItemOrUrl(url);
        } else {
            webView.loadUrl(preparedUrl);
            webView.requestFocus();
        }
    }

    /**
     * The scraper is appended as a script element, which loads asynchronously, so this alert call
     * can run before getProductDefaults is defined; onScrapeTimeout makes the same call again
     * later. Only the alert's message carries the result, read in onJsAlert.
     */
    private void scrapeProductDefaults() {
        injectProductScraper();
        webView.loadUrl("javascript:alert(getProductDefaults())");
    }

    /**
     * With clearHistoryPending set, the blank page's finish clears history, so going back from the
     * blank page cannot return to the site that was showing before.
     */
    private void resetToBlank() {
        webView.loadUrl("about:blank");
        clearHistoryPending = true;
        setUrlText("");
    }

    /**
     * The requested state is overridden to disabled while the hint shows outside URL editing, or
     * on the blank page. For example hintShown true, editingUrl false and enabled true still give
     * a disabled button.
     */
    private void setAddButtonEnabled(boolean enabled) {
        if ( (hintShown && !editingUrl) || "about:blank".equals(webView.getUrl())) {
            addButton.setEnabled(false);
        } else {
            addButton.setEnabled(enabled);
        }
    }

    private void setupUrlEditText() {
        urlEditText = findViewById(R.id.urlEditText);
        urlEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The mask keeps only the action bits, so any real IME action such as Go, Search
                // or Done submits, while an unspecified action is left to default handling.
                if((actionId & EditorInfo.IME_MASK_ACTION) != EditorInfo.IME_ACTION_UNSPECIFIED) {
                    submitUrl(String.valueOf(textView.getText()));
                    hideKeyboard();
                    setAddButtonEnabled(true);
                    return true;
                }
                return false;
            }
        });

        // Back from the URL field leaves edit mode and returns focus to the page, which restores
        // the Add label and listener.
        urlEditText.setOnBackListener(new BackListener() {
            @Override
            public void onBack() {
                editingUrl = false;
                updateButtonMode(editingUrl);
                webView.requestFocus();
            }
        });

        final InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        //show keyboard and change button when editText is focused
        urlEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editingUrl = true;
                    updateButtonMode(editingUrl);
                    inputMethodManager.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
                } else {
                    editingUrl = false;
                    updateButtonMode(editingUrl);
                }
            }
        });
    }

    /**
     * The page is hidden and every navigation and add button disabled while the store list covers
     * the container; setAddButtonEnabled(false) gives a disabled button whatever the other flags
     * are.
     */
    private void showSuggestedStores() {
        webView.setVisibility(View.INVISIBLE);
        backButton.setEnabled(false);
        forwardButton.setEnabled(false);
        setAddButtonEnabled(false);
        FragmentTransaction transaction = getSupportFragmentManager().i();
        Fragment fragment = new SuggestedStoresFragment();
        transaction.q(R.id.suggested_stores_container, fragment, "SUGGESTED_STORES_FRAGMENT");
        transaction.g("stores");
        transaction.h();
    }

    /**
     * Must run after webView is found in onCreate and before any submitUrl call, since routing
     * relies on the clients and JavaScript settings set here.
     */
    private void setupViews() {
        backButton = findViewById(R.id.buttonBack);
        backButton.setOnClickListener(this::onBackButtonClicked);

        forwardButton = findViewById(R.id.buttonForward);
        forwardButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoForward()) {
                    webView.goForward();
                }
            }
        });

        addButton = findViewById(R.id.buttonAdd);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                beginAddItem();
            }
        });

        setupUrlEditText();

        // JavaScript is required for the injected scraper, the getProductDefaults alert and the
        // setVisible bridge call.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new BrowserWebViewClient());
        webView.setWebChromeClient(new BrowserChromeClient());

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        progressBar = findViewById(R.id.progressBar);

        // Exposes setVisible to page scripts under the name CallToAnAndroidFunction;
        // onPageFinished calls it after each full load.
        webView.addJavascriptInterface(new myJavaScriptInterface() , "CallToAnAndroidFunction" );

        // Tying the add button to page focus means Add is usable only while the page, not the URL
        // field, has focus.
        webView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                setAddButtonEnabled(hasFocus);
            }
        });

        // Suggested stores are shown only on a plain launch; a launch URL or a just-finished add
        // goes straight to the page.
        if (launchedWithUrl || addedItemFlag) {
            return;
        } else {
            showSuggestedStores();
        }
    }

    /**
     * Decides whether the add-item hint is shown: true only for a valid default registry with no
     * earlier add through this browser. Callers pop fragments instead when it is false.
     */
    private Boolean isAddAllowed() {
        if (Registry.defaultRegistry().isValid() && !hasAddedViaBrowser) {
            return true;
        } else {
            return false;
        }
    }

    private void showBlockedSiteDialog() {
        failureCount++;
        addRequested = false;
        if (!"about:blank".equals(webView.getUrl())) {
            FirebaseCrashlytics.getInstance().recordException(new ErrorHandler.SiteUnreachableException(webView.getUrl()));
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(BrowserActivity.this, R.style.AlertDialog);
        builder.setTitle(R.string.oh_no);

        Uri currentUrl = Uri.parse(webView.getUrl());

        String host = currentUrl.getHost() != null ? currentUrl.getHost().replace("www.", "") : getString(R.string.blocked_site_placeholder_host);
        builder.setMessage(getString(R.string.blocked_site_message, host));
        builder.setPositiveButton(R.string.let_me_enter_the_details_myself, (DialogInterface.OnClickListener) this::onManualEntry);

        // Retry is offered on the first failure only: failureCount 1 shows it, 2 does not, and
        // onRetry leaves the count unchanged.
        if (failureCount <= 1) {
            builder.setNeutralButton(R.string.retry_add_item, (DialogInterface.OnClickListener) this::onRetry);
        }

        builder.setNegativeButton(R.string.dismiss, (dialog, which) -> dialog.dismiss());

        // This method is reached from network callbacks and timeouts, so the dialog is skipped
        // once the activity is finishing or destroyed.
        if (!isFinishing() && !isDestroyed()) {
            builder.show();
        }
    }

    /**
     * The page is made visible again because the hint uses the container that covered it;
     * hintShown then keeps the add button disabled until onHintDismissed.
     */
    private void showAddItemHint(String name) {
        webView.setVisibility(View.VISIBLE);
        hintShown = true;
        androidx.fragment.app.Fragment fragment = new AddItemHintFragment();
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().i();
        transaction.q(R.id.suggested_stores_container, fragment, "ADD_ITEM_HINT_FRAGMENT");
        transaction.g("hint");
        transaction.h();
    }

    /**
     * Posts to the UI thread because it is also called from the JavaScript bridge. Three cases:
     * while editing only the button's visibility is touched; a non-http URL such as about:blank
     * clears the field and disables Add; an http URL is shown and enables Add unless the last HTTP
     * error was 403.
     */
    private void updateUiForPage(final Boolean isLoading, final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (editingUrl) {
                    addButton.setVisibility(View.VISIBLE);
                } else if (url != null && !url.startsWith("http")) {
                    setUrlText("");
                    setAddButtonEnabled(false);
                } else {
                    if (!isForbidden) {
                        setAddButtonEnabled(true);
                    }
                    setUrlText(url);
                }
            }
        });
    }

    /**
     * The waiting message appears only for shared links still loading; onDialogCancel is passed as
     * the cancel callback.
     */
    private void showLoadingDialog() {
        showLoading(
                true,
                waitingToLoad ? getString(R.string.browser_waiting_to_load) : null,
                this::onDialogCancel);
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running splash screen and removes activities above it;
     * reached when the cached user is invalid.
     */
    private void openSplash() {
        Intent splashIntent = new Intent(this, SplashActivity.class);
        splashIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(splashIntent);
        finish();
    }

    /**
     * Swaps both the label and the click listener; in Add mode the enabled state follows page
     * focus, matching the WebView focus listener.
     */
    private void updateButtonMode(Boolean editMode) {
        if (editMode) {
            addButton.setText("Search");
            setAddButtonEnabled(true);
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitUrl(String.valueOf(urlEditText.getText()));
                    hideKeyboard();
                    setAddButtonEnabled(true);
                }
            });
        } else {
            String addItemButtonTitle = this.getResources().getString(R.string.add_button_title);
            addButton.setText(addItemButtonTitle);
            setAddButtonEnabled(webView.hasFocus());
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    beginAddItem();
                }
            });
            hideKeyboard();
        }
    }

    private void updateNavButtons() {
        // Back also requires page focus, so it stays disabled while the URL field is active.
        backButton.setEnabled(webView.canGoBack() && webView.hasFocus());
        forwardButton.setEnabled(webView.canGoForward());
    }

    /**
     * Never overwrites the field while it has focus, so page events cannot replace text the user
     * is typing.
     */
    private void setUrlText(String url) {
        if (!urlEditText.hasFocus()) {
            urlEditText.setText(url);
        }
    }

    /**
     * The retry is scheduled before the first scrape attempt so it stays pending if the injected
     * script is not ready yet.
     */
    private void startAddItem() {
        showLoadingDialog();
        scheduleFallbackScrape();
        this.scrapeProductDefaults();
    }

    /**
     * addRequested is set before scraping so onJsAlert consumes the result. If the page is still
     * loading, onPageFinished calls startAddItem again once it finishes.
     */
    private void beginAddItem() {
        showLoadingDialog();
        addRequested = true;

        if (timeout != null && timeout.isStopped()) {
            timeout.start();
        }

        this.startAddItem();
    }

    /**
     * Only versionCodes from 53 up to but not including 55 show the update dialog: 54 shows it, 55
     * and 52 do not. A device without that WebView package is only logged.
     */
    private void checkWebViewVersion() {
        PackageManager pm = getPackageManager();
        final int TARGET_VERSION = 55;
        try {
            String WEBVIEW_PACKAGE_NAME = "com.google.android.webview";
            PackageInfo pinfo = pm.getPackageInfo(WEBVIEW_PACKAGE_NAME, 0);
            Log.d(TAG, "Webview version: " + pinfo.versionCode);

            // Check the versionCode >= known problematic version, but < the updated version.
            if (pinfo.versionCode >= 53 && pinfo.versionCode < TARGET_VERSION) {
                showOutdatedWebViewDialog();
            }

        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Android System WebView is not found");
        }
    }

    private void cancelScrapeTimeout() {
        // A null token removes every pending callback and message on this handler, which is only
        // the scrape retry.
        handler.removeCallbacksAndMessages(null);
    }

    private void scheduleFallbackScrape() {
        // Retries the scrape 5000 ms later unless cancelScrapeTimeout runs first.
        handler.postDelayed(this::onScrapeTimeout, 5000);
    }

    private void popFragments() {
        // The page is made visible first, since the fragments in the container may have hidden it.
        webView.setVisibility(View.VISIBLE);
        FragmentManager fragmentManager = getSupportFragmentManager();
        for(int i = 0; i < fragmentManager.b0(); i++) {
            fragmentManager.F0();
        }
    }

    /**
     * Builds a script tag whose src is the API's product_scraper.js with the page URL, device and
     * screen size as query parameters, and appends it to the page head.
     */
    private void injectProductScraper() {
        String url = null;
        String encoded = null;
        try {
            // A null currentUrl falls back to the WebView URL; with neither available nothing is
            // injected.
            if (currentUrl == null) {
                String fallbackUrl = webView.getUrl();
                if (fallbackUrl == null) return;
                currentUrl = fallbackUrl;
            }
            encoded = URLEncoder.encode(currentUrl, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Toast.makeText(this, "Could not add item", Toast.LENGTH_SHORT).show();
        }

        url = ApiClient.getInstance().getBaseUrl() + "product_scraper.js?" +
                "submitted_url=" + encoded +
                "&device=Android" +
                "&screen_size=" + ScreenSizeHelper.getScreenSize();

        final String jsProductDefaults =
                "javascript:" +
                        "(function(){" +
                            "var script = document.createElement('script');" +
                            "script.type = 'text/javascript';" +
                            "script.src =" +  "  \"" + url + "\";" +
                            "document.getElementsByTagName('head')[0].appendChild(script);" +
                        "})()";
        webView.loadUrl(jsProductDefaults);
    }

    /**
     * No retry after a 403 response, since the add button is kept disabled for that page too.
     */
    private void onScrapeTimeout() {
        if (!isForbidden) {
            scrapeProductDefaults();
        }
    }

    /**
     * The TimeoutError callback. A missing or non-http currentUrl goes straight to the
     * blocked-site dialog; otherwise the page is fetched through ApiClient as a backup and its
     * body loaded into the WebView.
     */
    private void onAddItemTimeout() {
        Log.e(TAG, "Add item attempt timed out!");
        stopLoading();
        addButton.setEnabled(true);

        if (TextUtils.isEmpty(currentUrl) || !currentUrl.startsWith("http")) {
            showBlockedSiteDialog();
            return;
        }

        Log.e(TAG, "Attempting to make backup GET request!");
        // The network callbacks do not run on the UI thread, so each outcome is handed to
        // runOnUiThread before touching views or dialogs.
        ApiClient.get(currentUrl, new g_2() {
            @Override
            public void onFailure(f_2 call, IOException e) {
                Log.e(TAG, "GET request failed!");
                runOnUiThread(() -> onBackupFailure());
            }

            @Override
            public void onResponse(f_2 call, g0 response) {
                if (response.m() && response.a() != null) {
                    Log.i(TAG, "GET request was successful!");
                    String responseBody = response.a().i();
                    runOnUiThread(() -> loadBackupBody(responseBody));
                } else {
                    if (response.a() != null) {
                        response.a().close();
                    }
                    runOnUiThread(() -> onBackupUnusable());
                }
            }

            private void onBackupFailure() {
                showBlockedSiteDialog();
            }

            private void loadBackupBody(String body) {
                // Using currentUrl as the base URL lets relative links and resources in the
                // fetched HTML resolve against the original site.
                webView.loadDataWithBaseURL(currentUrl, body, "text/html", "UTF-8", "");
            }

            private void onBackupUnusable() {
                Log.e(TAG, "GET request was not successful, or response body was null.");
                showBlockedSiteDialog();
            }
        });
    }

    /**
     * Fallback when scraping fails: only the page title, URL and source are sent, leaving the user
     * to fill in the rest.
     */
    private void onManualEntry(DialogInterface dialog, int which) {
        String title = webView.getTitle();
        String url = webView.getUrl();
        ExternalProduct product = new ExternalProduct(title, url, itemSource);
        openAddItem(product);
        dialog.dismiss();
    }

    private void onBackButtonClicked(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        }
    }

    /**
     * Reruns the whole add flow; failureCount is kept, so a second failure offers no Retry.
     */
    private void onRetry(DialogInterface dialog, int which) {
        beginAddItem();
        dialog.dismiss();
    }

    /**
     * Clearing both flags makes a later scraper alert fall through and stops onPageFinished from
     * restarting the scrape.
     */
    private void onDialogCancel(DialogInterface dialog) {
        addRequested = waitingToLoad = false;
        timeout.cancel();
    }

    private void openPlayStoreUpdate(DialogInterface dialog, int which) {
        String url = "https://play.google.com/store/apps/details?id=com.google.android.webview";
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Shows the hint or clears the overlays, then sets clearHistoryPending so the submitted site
     * starts a fresh back history.
     */
    private void submitUrl(String url) {
        if (isAddAllowed()) {
            showAddItemHint("");
        } else {
            popFragments();
        }

        clearHistoryPending = true;
        routeUrl(url);
    }

    /**
     * The Update button opens the WebView listing in the Play Store through ACTION_VIEW; Dismiss
     * only cancels the dialog.
     */
    protected void showOutdatedWebViewDialog() {
        String title = "Update Browser";
        String reason = "You are running an older version of WebView that is known to have some bugs. Please update your WebView browser on the Google Play Store and restart this device.";
        String cancelText = "Dismiss";
        String confirmText = "Update";

        AlertDialog.Builder builder = new AlertDialog.Builder(BrowserActivity.this, R.style.AlertDialog);
        builder.setTitle(title);
        builder.setMessage(reason)
                .setNegativeButton(cancelText, (dialog, id) -> dialog.cancel());
        builder.setPositiveButton(confirmText, (dialog, id) -> openPlayStoreUpdate(dialog, id));
        builder.create().show();
    }

    /**
     * For a back key press the URL field edit mode is always left first. A launch with a URL
     * exits; a focused page goes back in its history or, at its first entry, resets to blank and
     * shows the stores; otherwise the overlays are cleared before the normal back action.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle the back key
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                editingUrl = false;
                updateButtonMode(editingUrl);
                if (launchedWithUrl) {
                    popFragments();
                    onBackPressed();
                    return true;
                } else if (webView.hasFocus()) {
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    } else {
                        resetToBlank();
                        showSuggestedStores();
                        return true;
                    }
                } else {
                    popFragments();
                }
                onBackPressed();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only the encoded shared text is kept; an intent without EXTRA_TEXT leaves currentUrl
     * unchanged.
     */
    void readSharedText(Intent intent) {
        String sharedText = intent.getStringExtra(Intent.EXTRA_TEXT);
        if (sharedText != null) {
            currentUrl  = UriEncoder.encode(sharedText);
        }
    }

    /**
     * Matches request code 1000 from openAddItem. itemSource goes back to WEB whatever the result,
     * so a share-launched add does not mark later adds. A success resets failureCount and sets
     * addedItemFlag; a positive item id shows the added-item dialog, or a toast when the local
     * registry lacks that item.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000) {
            itemSource = AddItemSource.WEB;
            if (resultCode == RESULT_OK) {
                failureCount = 0;
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    addedItemFlag = true;
                    if (bundle.getInt("st.babyli.babylist.REGISTRY_ITEM_ID") > 0) {
                        RegItem addedItem = Registry.defaultRegistry().getItem(bundle.getInt("st.babyli.babylist.REGISTRY_ITEM_ID"));
                        if (addedItem != null) {
                            new AddedItemDialog(BrowserActivity.this, addedItem).show();
                        } else {
                            Toast.makeText(this, R.string.added_to_registry, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browser);
        webView = findViewById(R.id.webView);
        // Saved WebView state is restored only when the instance is rebuilt while addedItemFlag is
        // set.
        if (savedInstanceState != null && addedItemFlag) {
            webView.restoreState(savedInstanceState);
            if (!webView.getUrl().equals(currentUrl)) {
                webView.loadUrl(currentUrl);
            }
        }
        ActivityRegistrar.getInstance().register(this);

       Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.s(true);
            actionBar.x(R.drawable.ic_close_vector_24dp);
            actionBar.w(getString(R.string.cd_close));
        }
        // Get intent, action and MIME type
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // A text/plain share with EXTRA_TEXT is marked APP_EXTENSION and starts an add right away;
        // waitingToLoad and addRequested let onPageFinished run the scrape once the shared page
        // loads.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                readSharedText(intent);
                if (intent.getStringExtra(Intent.EXTRA_TEXT) != null) {
                    itemSource = AddItemSource.APP_EXTENSION;
                    launchedWithUrl = true;
                    waitingToLoad = true;
                    setupViews();
                    submitUrl(currentUrl);
                    beginAddItem();
                }
            }
        } else {
            // A BROWSER_ACT_URL extra opens that URL without starting an add; without it the
            // suggested stores are shown.
            String intentUrl = intent.getStringExtra("BROWSER_ACT_URL");
            if (intentUrl != null) {
                currentUrl = intent.getStringExtra("BROWSER_ACT_URL");
                launchedWithUrl = true;
                setupViews();
                submitUrl(currentUrl);
            } else {
                setupViews();
            }

        }

        String attributionString = intent.getStringExtra("st.babyli.attribution");
        if (attributionString != null) {
            AddItemAttribution.Companion companion = AddItemAttribution.Companion;
            attribution = companion.fromString(attributionString);
        }

        if (currentUrl == null) {
            currentUrl = "about:blank";
        }

        // Created last, after the launch paths above may already have called beginAddItem, which
        // is why beginAddItem checks timeout for null. The WebView callbacks that use timeout run
        // later on the main thread. It is given currentUrl as it stands here.
        timeout = new ErrorHandler.TimeoutError(12000, 1000, currentUrl, BrowserActivity.this::onAddItemTimeout);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The close icon acts like back, except that a focused page resets to blank and shows
            // the stores even when it has history.
            case android.R.id.home:
                if (launchedWithUrl) {
                    popFragments();
                    onBackPressed();
                    return true;
                } else if (webView.hasFocus()) {
                    resetToBlank();
                    showSuggestedStores();
                } else {
                    popFragments();
                    onBackPressed();
                }
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Cancelled on pause so an add timeout cannot open dialogs or start a backup fetch while
        // the screen is in the background.
        if (timeout != null && !timeout.isStopped()) {
            timeout.cancel();
        }

        ErrorHandler.unregisterForError(this);

        this.hideKeyboard();
        editingUrl = false;

        overridePendingTransition(R.anim.indicator_no_animator, R.anim.slide_top_bottom);
    }

    @Override
    protected void onResume() {
        super.onResume();

        ErrorHandler.registerForError(this);

        // An invalid cached user goes to the splash screen; otherwise the registry is synced when
        // invalid and the WebView version is checked.
        if (!User.cachedUser().isValid()) {
            openSplash();
        } else {
            ActionBar actionBar = getSupportActionBar();
            if (actionBar != null) {
                actionBar.s(true);
            }
            if (!Registry.defaultRegistry().isValid()) {
                Registry.syncDefaultRegistry();
            }

            checkWebViewVersion();
        }
        // addedItemFlag is cleared on each resume.
        addedItemFlag = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Records the WebView's current URL in currentUrl before the instance state is saved.
        currentUrl = webView.getUrl();
        super.onSaveInstanceState(outState);
    }

    /**
     * Shows the hint titled with the store name when allowed, otherwise clears the overlays, then
     * navigates.
     */
    @Override
    public void onStoreClicked(SuggestedStore store) {
        if (isAddAllowed()) {
            showAddItemHint(store.getName());
        } else {
            popFragments();
        }

        onStoreSelected(store);
    }

    public void onStoreSelected(SuggestedStore store) {
        clearHistoryPending = true;
        // Stores for which isBabylist is true open the native catalog instead of a web page.
        if (store.isBabylist()) {
            openCatalog();
        } else {
            routeUrl(store.getPrimaryUrl());
        }
    }

    @Override
    public void onHintDismissed() {
        // Clearing hintShown first lets setAddButtonEnabled(true) take effect.
        hintShown = false;
        setAddButtonEnabled(true);
        popFragments();
    }

    private class BrowserChromeClient extends WebChromeClient {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result)  {
            if (!addRequested) {
                return super.onJsAlert(view, url, message, result);
            }
            addRequested = false;
            waitingToLoad = false;
            stopLoading();
            try {
                Log.i(TAG, "JS Payload:" + message );
                JSONObject jsonObject = new JSONObject(message);
                ExternalProduct product = new ExternalProduct(jsonObject, itemSource);
                if (TextUtils.isEmpty(product.getTitle())) {
                    product.setTitle(webView.getTitle());
                }
                cancelScrapeTimeout();
                openAddItem(product);
            } catch (JSONException e) {
                e.printStackTrace();
                cancelScrapeTimeout();
                timeout.cancel();
                showBlockedSiteDialog();
            }
            // Confirming unblocks the page script, and returning true keeps WebView from showing
            // its own alert dialog.
            result.confirm();
            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int progress) {
            progressBar.setProgress(progress);
            // The bar shows during loading and hides once progress reaches 100.
            if (progress < 100) {
                progressBar.setVisibility(View.VISIBLE);
            } else {
                progressBar.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Shows the page URL in the field as soon as it differs from currentUrl, before
            // onPageFinished updates currentUrl; the blank page is ignored.
            if (view.getUrl() != null && !view.getUrl().equals(currentUrl)
                    && !"about:blank".equals(view.getUrl())) {
                Log.d(TAG, "Updating URL in #onReceivedTitle to: " + view.getUrl());
                setUrlText(view.getUrl());
            }
        }
    }

    private class BrowserWebViewClient extends WebViewClient {
        /**
         * Set by shouldOverrideUrlLoading when a new load starts before the previous page
         * finished; the next finish then counts as a redirect step, not a final load.
         */
        private boolean redirected = false;
        @Override
        public void onPageFinished(WebView view, String url) {
            updateNavButtons();

            if (url != null && url.startsWith("http")) {
                currentUrl = url;
            }

            if (!redirected) {
                pageFinished = true;
            }

            if (pageFinished && !redirected) {

                if (clearHistoryPending) {
                    webView.clearHistory();
                    clearHistoryPending = false;
                    updateNavButtons();
                }

                updateUiForPage(false, url);
                injectProductScraper();
                webView.loadUrl("javascript:(function(){document.getElementById('Id').style.display ='none';})()");
                webView.loadUrl("javascript: window.CallToAnAndroidFunction.setVisible()");
            } else {
                redirected = false;
                updateUiForPage(true, url);
            }

            progressBar.setVisibility(View.INVISIBLE);

            // A pending add, such as a shared link, restarts the timeout and scrapes again now
            // that the page has finished.
            if (addRequested) {
                if (!timeout.isStopped()) {
                    timeout.cancel();
                }
                waitingToLoad = false;
                timeout.start();
                startAddItem();
                updateUiForPage(false, url);

            }

            // Titles containing "http" and the blank page are skipped, so the toolbar never shows
            // a raw URL as its title.
            if (!"about:blank".equals(url)
                    && webView.getTitle() != null
                    && !webView.getTitle().contains("http")) {
                setTitle(webView.getTitle());
            }
        }

        /**
         * A new page start resets failureCount and cancels the add timeout; onPageFinished starts
         * the timeout again if an add is still pending.
         */
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            pageFinished = false;
            failureCount = 0;
            timeout.cancel();

            updateNavButtons();
            updateUiForPage(true, url);

            if (!"about:blank".equals(url)
                    && webView.getTitle() != null && !webView.getTitle().contains("http")) {
                setTitle(webView.getTitle());
            }

            if (urlEditText != null) {
                updateUiForPage(true, url);
            }
        }

        @Override
        public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
            super.onReceivedHttpError(view, request, errorResponse);
            if (webView.getVisibility() == View.VISIBLE) {
                isForbidden = errorResponse.getStatusCode() == 403;
                setAddButtonEnabled(true);
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http")) {
                view.loadUrl(url);
            }

            // if pageFinished is false before loading, a redirect has occurred.
            if (!pageFinished) {
                redirected = true;
            }

            // Marks the new load as unfinished, so a further navigation before it finishes is
            // flagged as a redirect.
            pageFinished = false;
            return true;
        }
    }

    /**
     * Page scripts call this on a WebView background thread rather than the UI thread, which is
     * why updateUiForPage posts its work with runOnUiThread.
     */
    public class myJavaScriptInterface
    {
        @JavascriptInterface
        public void setVisible() {
            updateUiForPage(false, currentUrl);
        }
    }
}
