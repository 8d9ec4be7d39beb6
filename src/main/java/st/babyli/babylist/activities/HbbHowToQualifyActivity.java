/*
 * Hosts an HbbFragment under a close button and offers three exits. Two of them open the
 * arrival-date and shipping-address screens of MenuActivity in the registry-setup context. The
 * third opens a confirmation page on the API host in an external viewer. The default registry is
 * read once in onCreate, and its id goes into that page's query. showLoading and hideLoading share
 * one progressDialog field on the UI thread, so a second show updates the open dialog instead of
 * stacking another.
 */
package st.babyli.babylist.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;

import com.google.android.youtube.player.b;

import st.babyli.babylist.R;
import st.babyli.babylist.api.ApiClient;
import st.babyli.babylist.api.AuthCallback;
import st.babyli.babylist.data.registry.Registry;
import st.babyli.babylist.fragments.HbbFragment;
import st.babyli.babylist.helpers.AuthHelper;
import st.babyli.babylist.helpers.ProgressDialog;
import st.babyli.babylist.helpers.WindowHelper;

public class HbbHowToQualifyActivity extends b {
    // Data holders.
    private HbbFragment fragment;
    private Registry registry;
    /**
     * Null whenever no dialog is open; hideLoading resets it so that the next showLoading creates
     * a fresh dialog.
     */
    private ProgressDialog progressDialog;


    void close() {
        finish();
    }

    public void openRegistrySetup() {
        // Moves to the arrival date screen in the registry setup context.
        Intent intent = new Intent(this, MenuActivity.class);
        // The screen is passed as an enum ordinal, so MenuActivity has to read it back with the
        // same FragmentTarget order.
        intent.putExtra("start_fragment", MenuActivity.FragmentTarget.EditArrivalDateFragment.ordinal());
        intent.putExtra("view_context", MenuActivity.ViewContext.REGISTRY_SETUP.getValue());
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

    /**
     * Exceptions while showing or updating are printed and dropped, so a failed show leaves
     * progressDialog unchanged.
     */
    public void showLoading(final boolean cancelable) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(null == progressDialog) {
                        progressDialog = ProgressDialog.show(HbbHowToQualifyActivity.this, null, cancelable, null);
                    } else {
                        progressDialog.updateMessage(null);
                    }
                } catch(Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(null != progressDialog) {
                        progressDialog.dismiss();
                        progressDialog = null;
                    }
                } catch(Exception ignore) {}
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Generic startup stuff.
        super.onCreate(savedInstanceState);
        // Read before any click can happen; openLearnMore calls getRegistryID on it, so it needs a
        // non-null default registry here.
        registry = Registry.defaultRegistry();

        // Window UI setup.
        Window window = getWindow();
        WindowHelper.setStatusBarColor(window, R.color.white);
        WindowHelper.setNavigationBarColor(window, R.color.white);
        setContentView(R.layout.fragment_hbb_how_to_qualify);

        // Setup the close button.
        ImageButton closeButton = findViewById(R.id.button_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                close();
            }
        });

        // Setup the hbb fragment.
        fragment = new HbbFragment();
        getFragmentManager().beginTransaction()
                .replace(R.id.hbb_fragment_content_area, fragment)
                .commit();

    }

    public void openLearnMore(View view) {

        showLoading(false);
        // Build the confirmation URL on the API host.

        final Integer registryId  = registry.getRegistryID();
        String baseUrl =  ApiClient.getInstance().getBaseUrl()
                .replaceAll("https*://", "")
                .replaceAll("/$", "");
        final Uri uri = new Uri.Builder()
                .scheme("https")
                .authority(baseUrl)
                .appendPath(getString(R.string.hbb_email_actions_slug))
                .appendPath(getString(R.string.hbb_confirmation_slug))
                .appendQueryParameter(getString(R.string.hbb_confirmation_registry_key), registryId.toString())
                .build();

        final Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);

        // Open the authenticated URL, or the plain one if authentication fails.
        AuthHelper.authenticate(uri, new AuthCallback() {
            // Adds the registry id after a leading "?" regardless of what the authenticated URI
            // already contains; e.g. id 42 adds "?key=42".
            @Override
            public void onAuthenticated(String _authenticatedUri) {
                hideLoading();
                // Append registry id as a destination parameter to the destination.
                String queryAppend = "?"+getString(R.string.hbb_confirmation_registry_key)+"="+String.valueOf(registryId);
                intent.setData(Uri.parse(_authenticatedUri+queryAppend));
                startActivity(intent);
            }

            @Override
            public void onFailure() {
                // Falls back to the unauthenticated URI built above; the loading dialog is cleared
                // on both paths before the viewer starts.
                hideLoading();
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }

    /**
     * Same registry-setup route as openRegistrySetup, but it opens AddressFragment instead of the
     * arrival-date screen.
     */
    public void openShippingAddress(View view) {
        // Moves to the shipping address section.
        Intent intent = new Intent(this, MenuActivity.class);
        intent.putExtra("start_fragment", MenuActivity.FragmentTarget.AddressFragment.ordinal());
        intent.putExtra("view_context", MenuActivity.ViewContext.REGISTRY_SETUP.getValue());
        startActivity(intent);
        overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
    }

}
