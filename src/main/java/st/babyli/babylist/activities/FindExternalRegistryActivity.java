/*
 * Shows a store page in an embedded WebView so the user can browse to an external registry, then
 * sends the page's current URL to the API, first to check it and, if valid, to transfer or link
 * it. The caller's extras set the starting URL, the store name used in the result dialog's title,
 * and whether the action is transfer or link. Page-load callbacks keep the add button dimmed and
 * disabled until a page other than the starting URL finishes loading. A click runs
 * requestRegistry, whose callback leads to showResult. A valid answer then leads to
 * showTransferResult, which posts the final request and builds a dialog that leads to
 * RegistryActivity.
 */
package st.babyli.babylist.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.c;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.ContentLoadingProgressBar;

import p.d;
import p.t;

import st.babyli.babylist.R;
import st.babyli.babylist.api.ApiCallback;
import st.babyli.babylist.api.ApiClient;
import st.babyli.babylist.api.RegistryCallback;
import st.babyli.babylist.data.registry.Registry;
import st.babyli.babylist.helpers.UriEncoder;
import st.babyli.babylist.network.responses.ExternalRegistryResponse;

public class FindExternalRegistryActivity extends BaseActivity implements RegistryCallback {

    private ContentLoadingProgressBar progressBar;
    private WebView webView;
    private ImageView backButton;
    private Button addRegistryButton;
    private Context context;
    /**
     * Starting page, used both for the first load and as the one page on which the add button
     * stays disabled; replaced from the extras when they are present.
     */
    private String storeUrl = "https://google.com";
    /**
     * Store name shown in the completion dialog title, e.g. "Your " + name + " baby registry".
     */
    private String selectedStore = "";
    /**
     * True only when the caller's "optionSelected" extra equals "transfer"; it chooses the button
     * label, the API call and the automatic-outcome message.
     */
    private Boolean transfer = false;

    /**
     * No-op here; requestRegistry is given its own lambda that forwards to showResult instead of
     * this method.
     */
    @Override
    public void onResult(Boolean result, String message) {
        // Do nothing.
    }

    /**
     * Runs on the check's answer. A valid page goes straight to showTransferResult with the
     * WebView's current URL; otherwise an error dialog shows the server message, or the generic
     * error text when that message is null or empty.
     */
    private void showResult(Boolean result, String message) {

        if (result) {
            showTransferResult(webView.getUrl());
        } else {
            new c.a(context, R.style.AlertDialog)
                    .p(getString(R.string.err_whoops))
                    .h(TextUtils.isEmpty(message) ? getString(R.string.err_general) : message)
                    .k(R.string.ok, (dialog, id) -> dialog.dismiss())
                    .q();
        }
    }

    /**
     * The progress indicator and the disabled buttons set here are cleared or restored by
     * requestRegistry's callbacks, not by this method.
     */
    private void onAddRegistryClick(View view) {
        showProgress(true);
        setButtonsEnabled(false);
        requestRegistry(webView.getUrl(), (result, message) -> showResult(result, message));
    }

    private void loadStoreUrl() {
        webView.loadUrl(storeUrl);
        webView.requestFocus();
    }

    /**
     * Hooks page start, page finish and load progress into the buttons and progress bar, and sets
     * JavaScript, DOM storage and a wide viewport with zoom turned off.
     */
    private void setupWebView() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                setButtonsEnabled(false);
                progressBar.c();
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Every finished load first disables and dims the add button, then re-enables it
                // at full opacity only when the finished URL differs from storeUrl, so the
                // starting page itself cannot be submitted.
                setButtonsEnabled(false);
                progressBar.a();

                if (!url.equals(storeUrl)) {
                    addRegistryButton.setEnabled(true);
                    addRegistryButton.setAlpha(1);
                }

                super.onPageFinished(view, url);
            }

        });


        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress runs from 0 to 100. A value such as 60 keeps the bar visible; at 100 it
                // becomes INVISIBLE rather than GONE, so the layout keeps its space and does not
                // shift.
                progressBar.setProgress(newProgress);
                if (newProgress < 100) {
                    progressBar.setVisibility(View.VISIBLE);
                } else {
                    progressBar.setVisibility(View.INVISIBLE);
                }

                super.onProgressChanged(view, newProgress);
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBuiltInZoomControls(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
    }

    /**
     * Looks the footer views up by id on each call and toggles all three together; INVISIBLE keeps
     * their space in the layout.
     */
    private void setFooterVisible(Boolean visible) {

        View footerView = this.findViewById(R.id.footer);
        ImageView backButton = (ImageView) this.findViewById(R.id.iv_back);
        Button addRegistryButton = (Button) this.findViewById(R.id.button_add_registry);

        if (visible) {
            footerView.setVisibility(View.VISIBLE);
            backButton.setVisibility(View.VISIBLE);
            addRegistryButton.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.INVISIBLE);
            backButton.setVisibility(View.INVISIBLE);
            addRegistryButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The back button ignores the argument and only tracks whether the WebView has history; the
     * add button's enabled state and its full or half opacity always change together.
     */
    private void setButtonsEnabled(Boolean enable) {
        backButton.setEnabled(webView.canGoBack());
        addRegistryButton.setEnabled(enable);

        if (enable) {
            addRegistryButton.setAlpha(1);
        } else {
            addRegistryButton.setAlpha((float) .5);
        }
    }

    /**
     * The result reaches callback only when a response arrives. On failure the buttons stay
     * disabled and callback is never called.
     */
    private void requestRegistry(String url, RegistryCallback callback) {
        showProgress(true);
        // Ask the API whether the current page is a usable external registry.
        ApiClient.getInstance().checkExternalRegistry(url).d(new ApiCallback<ExternalRegistryResponse>() {
            @Override
            public void onFailure(d<ExternalRegistryResponse> call, Throwable error) {
                hideLoading();
                super.onFailure(call, error);
                setButtonsEnabled(false);
            }

            @Override
            public void onResponse(d<ExternalRegistryResponse> call, t<ExternalRegistryResponse> response) {
                hideLoading();
                super.onResponse(call, response);
                Boolean valid = false;
                String message;
                // When response.a() is null, valid stays false and message is empty, so showResult
                // falls back to the generic error text.
                if (response.a() != null) {
                    valid = response.a().isValid();
                    message = response.a().getMessage();
                } else {
                    message = "";
                }
                // Buttons follow validity before the callback runs, so a rejected page keeps the
                // add button disabled until the next page finishes loading.
                setButtonsEnabled(valid);
                callback.onResult(valid, message);
            }
        });
    }

    /**
     * Views must be bound before setupWebView and loadStoreUrl run, because the WebView callbacks
     * use progressBar, backButton and addRegistryButton.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Set the content view.
        setContentView(R.layout.activity_find_external_registry);
        // Set the toolbar with its back button.
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        androidx.appcompat.app.a actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.s(true);

            actionBar.A(getString(R.string.find_appbar_title));
            actionBar.x(R.drawable.ic_walkthrough_close);

        }

        context = this;
        progressBar = (ContentLoadingProgressBar) findViewById(R.id.progress_bar);
        webView = (WebView) findViewById(R.id.wv_find_ext_registry);

        backButton = this.findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                }
            }
        });

        addRegistryButton = (Button) findViewById(R.id.button_add_registry);
        addRegistryButton.setOnClickListener(v -> onAddRegistryClick(v));

        // Get information set by caller.
        Bundle extras = getIntent().getExtras();
        // Without extras the defaults stay: the field's starting URL, an empty store name, link
        // mode, and the button label from the layout.
        if (null != extras) {
            // The extra passes through UriEncoder.encode, and onPageFinished compares loaded URLs
            // against this encoded value.
            storeUrl = UriEncoder.encode(extras.getString("storeUrl"));
            selectedStore = extras.getString("selectedStore");
            transfer = "transfer".equals(extras.getString("optionSelected"));
            if (transfer) {
                addRegistryButton.setText(getString(R.string.transfer_button));
            } else {
                addRegistryButton.setText(getString(R.string.link_button));
            }
        }

        setupWebView();
        loadStoreUrl();

        // Hide the footer and its buttons while the listener reports true.
        k.a.a.a.b.c(this, new k.a.a.a.c() {
            @Override
            public void a(boolean isOpen) {
                setFooterVisible(!isOpen);
            }
        });
    }

    /**
     * Posts the transfer or link request for the given URL and shows the outcome in a dialog. Its
     * OK button opens RegistryActivity with CLEAR_TOP and SINGLE_TOP, so an existing instance in
     * the task is brought forward instead of a new one being stacked.
     */
    public void showTransferResult(String url) {

        showLoading(true, "Processing...");
        setButtonsEnabled(false);

        // Create and configure a completion dialog.
        final c.a builder = new c.a(context, R.style.AlertDialog);
        // Default title, replaced below when a successful response carries an outcome.
        builder.p("Your " + selectedStore + " baby registry");
        builder.k(R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        Intent intent = new Intent(context, RegistryActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        context.startActivity(intent);

                        setButtonsEnabled(true);
                        dialog.dismiss();
                    }
                });

        // Create an API completion callback for the dialog.
        ApiCallback<ExternalRegistryResponse> callback = new ApiCallback<ExternalRegistryResponse>() {
            @Override
            public void onFailure(d<ExternalRegistryResponse> call, Throwable error) {
                // Only errors of this type are logged, together with the value of a(). Every
                // failure just clears loading and re-enables the buttons, and no dialog is shown.
                if (error instanceof com.google.android.gms.common.api.b) {
                    Log.e("EXTERNAL_REGISTRY", "Error transferring registry! Error code: " + ((com.google.android.gms.common.api.b) error).a() + " " + error.getMessage());
                }
                hideLoading();
                setButtonsEnabled(true);
            }

            @Override
            public void onResponse(d<ExternalRegistryResponse> call, t<ExternalRegistryResponse> response) {
                super.onResponse(call, response);
                hideLoading();
                String outcome = "";
                String message = "";
                // The title is chosen only for a successful response with a non-null response.a().
                // An outcome of "automatic" gives the transfer or link automatic text; any other
                // outcome gives the manual text.
                if (response.e() && (null != response.a())) {
                    outcome = response.a().getOutcome();
                    message = response.a().getMessage();
                    if ("automatic".equals(outcome)) {
                        if (transfer) {
                            builder.p(getString(R.string.transfer_automatic));
                        } else {
                            builder.p(getString(R.string.link_automatic));
                        }
                    } else {
                        builder.p(getString(R.string.transfer_link_manual));
                    }
                } else {
                    // Buttons are re-enabled here only on this path; on success they stay disabled
                    // until OK is pressed.
                    setButtonsEnabled(true);
                }

                // An empty outcome or message, including this failure path where both stay empty,
                // puts the generic error in the body. Only when both are present is the default
                // registry synced and the server message shown.
                if (TextUtils.isEmpty(outcome) || TextUtils.isEmpty(message)) {
                    builder.g(R.string.err_general);
                } else {
                    Registry.syncDefaultRegistry();
                    builder.h(message);
                }
                // Display the dialog.
                if (!isFinishing() && !isDestroyed()) {
                    // Skipped when the activity is finishing or destroyed, because a dialog needs
                    // a live window.
                    builder.q();
                }
            }
        };

        // Send the external registry request.
        if (transfer) {
            // Both requests share one callback; transfer only changes which endpoint receives the
            // URL.
            ApiClient.getInstance().transferExternalRegistry(url).d(callback);
        } else {
            ApiClient.getInstance().linkExternalRegistry(url).d(callback);
        }
    }

}
