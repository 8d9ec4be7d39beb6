package com.selviren.mobile.sdk.core.natives.cardscan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.getbouncer.cardscan.base.ScanActivityImpl;
import com.getbouncer.cardscan.base.g_2;
import com.getbouncer.cardscan.base.h_2;
import com.selviren.mobile.R;
import com.selviren.mobile.sdk.core.analytics.AnalyticLogger;
import com.selviren.mobile.sdk.core.analytics.AnalyticsManager;
import com.selviren.mobile.sdk.core.analytics.model.AnalyticsEvent;
import com.selviren.mobile.sdk.core.io.assets.base.AssetManager;
import com.selviren.mobile.sdk.core.io.assets.manager.config.ConfigManager;
import com.selviren.mobile.sdk.core.io.configuration.model.ConfigFile;
import com.selviren.mobile.sdk.core.io.configuration.model.config.TextItem;
import com.selviren.mobile.sdk.core.log.Logger;
import com.selviren.mobile.sdk.core.util.DeviceInfoHelper;
import com.selviren.mobile.sdk.core.util.platform.DimensionUtils;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.ArrayList;

/**
 *  <p>
 *  Activity class used to customize the default card scan UI in CardScan library.
 *  Some of the default views are hidden and the default card scan overlay
 *  is replaced with a new view (instance of KlarnaCardScanOverlay) with custom UI.
 *  </p>
 */

public class KlarnaCardScanActivity extends ScanActivityImpl {

    public static final int RESULT_PERMISSION_DENIED = 51000;

    private final String holdInstructionKey = "paymentView.card.instructions.hold";
    private final String scanningInstructionKey = "paymentView.card.instructions.scanning";
    private final String successInstructionKey = "paymentView.card.instructions.success";

    private final String accessTitleKey = "paymentView.card.access.title";
    private final String accessDescriptionKey = "paymentView.card.access.description";
    private final String accessActionKey = "paymentView.card.access.action";

    private AnalyticsManager analyticsManager;

    // The card submit is delayed so a success message can be presented
    private final int scanDelayMillis = 700;

    /**
     * A state used to store the current state of the card scan
     */
    public enum CARD_SCAN_STATE {
        HOLD, SCANNING, SUCCESS
    };

    private CARD_SCAN_STATE scanState = CARD_SCAN_STATE.HOLD;

    private int scanViewId = -1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Create the analyticsManager object
        String sessionId = getIntent().getStringExtra("session_id");
        // Created before setupViews runs, because every error path in this class reports through
        // trackEvent. A missing "session_id" extra passes a null session id.
        analyticsManager = new AnalyticsManager(null, new AnalyticLogger(null, sessionId));

        setupViews();
    }

    /**
     * The method that attaches the custom view to the existing Activity
     * while removing the default view
     */
    private void setupViews() {
        // A single try covers every step. A failure part way keeps the changes already made and
        // skips the rest, and it is reported under "failedToSetupCardScanningView".
        try {

            // Assumes the cancel button sits directly in a ConstraintLayout. Any other parent
            // throws ClassCastException, which the catch below handles.
            ConstraintLayout parentLayout = (ConstraintLayout) findViewById(R.id.stripe_cancel_scan_button).getParent();
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(parentLayout);

            // Reposition the cancel button
            View cancelBtn = (Button) findViewById(R.id.stripe_cancel_scan_button);
            ViewGroup.MarginLayoutParams cancelBtnLayoutParams = (ConstraintLayout.LayoutParams) cancelBtn.getLayoutParams();
            constraintSet.removeFromVerticalChain(cancelBtn.getId());
            constraintSet.removeFromHorizontalChain(cancelBtn.getId());
            constraintSet.applyTo(parentLayout);
            cancelBtnLayoutParams.setMarginEnd(DimensionUtils.Companion.dpToPx(20));
            cancelBtnLayoutParams.setMarginStart(0);
            cancelBtnLayoutParams.setMargins(0, DimensionUtils.Companion.dpToPx(20), 0, 0);

            cancelBtn.setLayoutParams(cancelBtnLayoutParams);

            // Set the scan area constraints
            View scanView = findViewById(R.id.card_scan_overlay);
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) scanView.getLayoutParams();
            int horizontalMargin = DimensionUtils.Companion.dpToPx(28);
            layoutParams.setMarginEnd(horizontalMargin);
            layoutParams.setMarginStart(horizontalMargin);
            scanView.setLayoutParams(layoutParams);
            scanView.setVisibility(View.INVISIBLE);


            // Hide the access card confirmation view
            findViewById(R.id.stripe_scan_access_card_confirmation_view).setVisibility(View.INVISIBLE);

            // Add the initial instruction of holding the card
            View instructionView = findViewById(R.id.stripe_card_scan_main_instruction);
            ConstraintLayout.LayoutParams instructionLayoutParams = (ConstraintLayout.LayoutParams) instructionView.getLayoutParams();
            instructionLayoutParams.setMargins(
                    instructionLayoutParams.leftMargin,
                    DimensionUtils.Companion.dpToPx(28),
                    instructionLayoutParams.rightMargin,
                    instructionLayoutParams.bottomMargin
            );
            instructionView.setLayoutParams(instructionLayoutParams);
            ((TextView)instructionView).setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            ((TextView)instructionView).setText(getLocalizedText(holdInstructionKey));

            // Remove the lock icon
            findViewById(R.id.stripe_card_scan_lock_icon).setVisibility(View.GONE);

            // Replace the card scan window overlay
            View cardScanOverlay = findViewById(R.id.stripe_card_scan_overlay);
            // The new overlay takes the old view's layout params and id, so constraints and later
            // id lookups resolve to it. The old view is removed before the new one is added, so
            // the id is never held by two siblings.
            View kpCardScanOverlay = new KlarnaCardScanOverlay(this, null);
            kpCardScanOverlay.setLayoutParams(cardScanOverlay.getLayoutParams());
            kpCardScanOverlay.setId(cardScanOverlay.getId());
            ViewGroup container = ((ViewGroup) cardScanOverlay.getParent());
            container.removeView(cardScanOverlay);
            // addView appends the overlay last, which draws it above its siblings.
            container.addView(kpCardScanOverlay);

            // Raises the instruction again so the overlay just added does not cover it.
            findViewById(R.id.stripe_card_scan_main_instruction).bringToFront();

        } catch (Throwable err) {
            final String errorMsg = "Error setting up the card scanning view. Error: " + err.getMessage();
            trackEvent(AnalyticsEvent.Companion.create("failedToSetupCardScanningView", errorMsg));
            Logger.logError(this, errorMsg);
        }
    }

    /**
     * A method used for fetching various localized text
     * from the configuration translations
     * @param key - key of specified text
     * @param placeholders - variable number of arguments used to replace individual placeholder
     * @return {String}
     */
    private String getLocalizedText(String key, String... placeholders) {
        try {

            // First, check to see if there is a text object in the configs
            AssetManager manager = ConfigManager.Companion.getInstance(null);
            // Lookup order is config translation for the device language, then a string resource
            // with the same name as the key, then null. An empty string counts as missing at each
            // stage.
            ConfigFile configFile = (ConfigFile) manager.getAsset(false);
            TextItem textItem = configFile.readTextObject(key);

            String text = null;
            if (textItem != null) {
                String language = DeviceInfoHelper.getLanguage(this);
                text = textItem.readLocalizationValue(language);
            }

            // If not, check to see if string is in the strings.xml file
            if (text == null || text.isEmpty()) {
                try {
                    // getIdentifier returns 0 for an unknown name, and getString(0) throws. That
                    // exception is swallowed so the method falls through to the null return.
                    text = getString(getResources().getIdentifier(key, "string", getPackageName()));
                } catch (Throwable ignored) {
                    // The string is not available in the resources either
                }
            }

            if (text == null || text.isEmpty()) {
                return null;
            }

            // If the text object exists, it may have placeholders which need to be filled in
            ArrayList<String> textPlaceHolders = getTextPlaceholders(key);
            // Call arguments are matched to config placeholders by index. A call without arguments
            // returns the text unchanged. More arguments than config placeholders throws, and the
            // outer catch then returns null for the whole text.
            if (textPlaceHolders != null && textPlaceHolders.size() > 0 && placeholders != null && placeholders.length > 0) {
                for (int i = 0; i < placeholders.length; i++) {
                    // replaceAll treats the placeholder as a regular expression and the argument
                    // as a replacement pattern. A "$" or "\" in either is interpreted, not copied
                    // literally.
                    text = text.replaceAll(textPlaceHolders.get(i), placeholders[i]);
                }
            }
            return text;
        } catch (Throwable err) {

            final String errorMsg = "Error getting the text value in card scanning. Error: " + err.getMessage();
            trackEvent(AnalyticsEvent.Companion.create("failedToSetupCardScanningView", errorMsg));
            Logger.logError(this, errorMsg);
            return null;
        }
    }

    /**
     * Method used to get placeholder for specific key
     * @param key - of specified text
     * @return {ArrayList<String>} Placeholder for specific key
     */
    private ArrayList<String> getTextPlaceholders(String key) {
        try {
            AssetManager manager = ConfigManager.Companion.getInstance(null);
            ConfigFile configFile = (ConfigFile) manager.getAsset(false);
            TextItem textItem = configFile.readTextObject(key);

            // Null when the key has no text object in the config. That happens even when the text
            // itself came from string resources.
            return (textItem != null) ? textItem.getPlaceholders() : null;

        } catch (Throwable err) {

            final String errorMsg = "Error reading the text placeholder from config file in card scanning. Error: " + err.getMessage();
            trackEvent(AnalyticsEvent.Companion.create("failedToSetupCardScanningView", errorMsg));
            Logger.logError(this, errorMsg);
            return null;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        try  {
            // An empty grantResults throws here. The catch logs it, no flag is set and no dialog
            // is shown.
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                A = true;
            } else {
                t = true;

                // Setup a custom confirmation alert
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
                alertDialog.setMessage(getLocalizedText(accessDescriptionKey))
                        .setTitle(getLocalizedText(accessTitleKey));

                alertDialog.setPositiveButton(
                        getLocalizedText(accessActionKey),
                        this::onAccessDialogConfirmed
                );

                Dialog dialog = alertDialog.create();
                dialog.setCanceledOnTouchOutside(false);
                // With cancel and outside touch both disabled, the positive button is the only way
                // out. It always ends the activity with RESULT_PERMISSION_DENIED.
                dialog.setCancelable(false);
                dialog.show();
            }

        } catch (Throwable err) {

            final String errorMsg = "Error processing the camera permission result in card scanning. Error: " + err.getMessage();
            trackEvent(AnalyticsEvent.Companion.create("failedToSetupCardScanningView", errorMsg));
            Logger.logError(this, errorMsg);
        }
    }

    @Override
    public void p(String pan, String expirationMonth, String expirationYear) {

        // Show a success UI before submitting the scanned values
        showSuccessState(pan);

        // Posts to the calling thread's looper, so the result is delivered on that thread 700 ms
        // after the success UI appears.
        new Handler(Looper.myLooper()).postDelayed(
                () -> returnCardResult(pan, expirationMonth, expirationYear),
                scanDelayMillis
        );
    }

    @Override
    public void w(long time) {
        showScanningState();
    }

    /**
     * Method used to return result to the native component
     * @param cardNumber - returning the recognized card number
     * @param cardExpirationMonth - the expiration month of the card
     * @param cardExpirationYear - the expiration year of the card
     */
    private void returnCardResult(String cardNumber, String cardExpirationMonth, String cardExpirationYear) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("cardNumber", cardNumber);
        resultIntent.putExtra("expiryMonth", cardExpirationMonth);
        resultIntent.putExtra("expiryYear", cardExpirationYear);
        setResult(Activity.RESULT_OK, resultIntent);
        finish();
    }

    /**
     * Method called when the user confirms the access permission dialog
     * @param dialogInterface - the interface for current dialog
     * @param i - the id for clicked option in dialog (i.e YES, NO)
     */
    private void onAccessDialogConfirmed(DialogInterface dialogInterface, int i) {
        // The activity finishes with this custom code and no result data.
        setResult(RESULT_PERMISSION_DENIED);
        finish();
    }

    private void trackEvent(AnalyticsEvent.Builder builder) {
        analyticsManager.logEvent(builder);
    }

    /**
     * Method used to show the scanning state
     */
    private void showScanningState() {

        try {

            // The guard makes repeated calls add only one indicator view while the state stays
            // SCANNING.
            if (scanState != CARD_SCAN_STATE.SCANNING) {

                scanState = CARD_SCAN_STATE.SCANNING;

                ConstraintLayout parentLayout = (ConstraintLayout) findViewById(R.id.stripe_cancel_scan_button).getParent();
                View instructionView = findViewById(R.id.stripe_card_scan_main_instruction);
                ((TextView)instructionView).setText(getLocalizedText(scanningInstructionKey));
                // Wrap-content width lets the text and the indicator sit side by side as one
                // packed group.
                instructionView.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;

                // Create a new constraint to align an indicator next to the main instruction
                ConstraintSet constraintSet = new ConstraintSet();
                AppCompatImageView scanAnimation = new AppCompatImageView(this);
                scanAnimation.setId(View.generateViewId());
                // Stored so showSuccessState can find this indicator and hide it.
                scanViewId = scanAnimation.getId();
                parentLayout.addView(scanAnimation);
                constraintSet.clone(parentLayout);

                // Adding the drawable to imageView
                scanAnimation.setImageDrawable(AppCompatResources.getDrawable(this, R.drawable.ic_cardscan_scanning_indicator));
                Drawable scanningDrawable = scanAnimation.getDrawable();
                if (scanningDrawable instanceof Animatable) {
                    ((Animatable) scanningDrawable).start();
                }

                // Add constraints for the position of the indicator
                constraintSet.connect(scanAnimation.getId(), ConstraintSet.TOP, instructionView.getId(), ConstraintSet.TOP);
                constraintSet.connect(scanAnimation.getId(), ConstraintSet.BOTTOM, instructionView.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(scanAnimation.getId(), ConstraintSet.END, instructionView.getId(), ConstraintSet.START);
                constraintSet.connect(scanAnimation.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                // Marks the chain headed by the indicator as packed, keeping both views adjacent.
                constraintSet.getConstraint(scanAnimation.getId()).layout.horizontalChainStyle = ConstraintSet.CHAIN_PACKED;

                // Add new constraints to the instruction view
                constraintSet.connect(instructionView.getId(), ConstraintSet.START, scanAnimation.getId(), ConstraintSet.END);
                constraintSet.applyTo(parentLayout);
            }

        } catch (Throwable err) {

            final String errorMsg = "Error showing the scanning state in card scanning. Error: " + err.getMessage();
            trackEvent(AnalyticsEvent.Companion.create("failedToSetupCardScanningView", errorMsg));
            Logger.logError(this, errorMsg);
        }
    }

    /**
     * Method used to show the scanning finished state
     */
    private void showSuccessState(String pan) {

        try {

            // Runs once per activity. It can be reached straight from HOLD, when no scanning
            // indicator exists.
            if (scanState != CARD_SCAN_STATE.SUCCESS) {

                scanState = CARD_SCAN_STATE.SUCCESS;

                // Show the success state drawable before submitting the card result
                ImageView lastIndicator = findViewById(scanViewId);
                if (lastIndicator != null) {
                    Drawable scanningDrawable = lastIndicator.getDrawable();

                    if (scanningDrawable instanceof Animatable) {
                        ((Animatable) scanningDrawable).stop();
                    }

                    lastIndicator.setVisibility(View.GONE);
                }

                // The success indicator is a new view rather than a reused one. The scanning
                // indicator is hidden, not removed.
                ConstraintLayout parentLayout = (ConstraintLayout) findViewById(R.id.stripe_cancel_scan_button).getParent();

                View instructionView = findViewById(R.id.stripe_card_scan_main_instruction);
                g_2 cardBrand = h_2.a(pan, true);

                // Unknown brands are shown as the literal "Card" in the success text.
                String cardBrandName = cardBrand != g_2.UNKNOWN ? cardBrand.a : "Card";
                ((TextView)instructionView).setText(getLocalizedText(successInstructionKey, cardBrandName));
                instructionView.getLayoutParams().width = ConstraintLayout.LayoutParams.WRAP_CONTENT;

                // Create a new constraint to align an indicator next to the main instruction
                ConstraintSet constraintSet = new ConstraintSet();
                AppCompatImageView scanAnimation = new AppCompatImageView(this);
                scanAnimation.setId(View.generateViewId());
                parentLayout.addView(scanAnimation);
                constraintSet.clone(parentLayout);

                // Get the appropriate success drawable
                g_2 brand = h_2.a(pan, true);
                Integer drawableId = h_2.h.get(brand);
                // Brands with no entry in the drawable map fall back to the invalid-card success
                // icon.
                int drawable = drawableId == null ? R.drawable.ic_cardscan_success_invalid : drawableId;
                scanAnimation.setImageDrawable(AppCompatResources.getDrawable(this, drawable));

                // Add the constraints for the success drawable
                constraintSet.connect(scanAnimation.getId(), ConstraintSet.TOP, instructionView.getId(), ConstraintSet.TOP);
                constraintSet.connect(scanAnimation.getId(), ConstraintSet.BOTTOM, instructionView.getId(), ConstraintSet.BOTTOM);
                constraintSet.connect(scanAnimation.getId(), ConstraintSet.END, instructionView.getId(), ConstraintSet.START);
                constraintSet.connect(scanAnimation.getId(), ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.getConstraint(scanAnimation.getId()).layout.horizontalChainStyle = ConstraintSet.CHAIN_PACKED;

                // Add new constraints to the text view
                constraintSet.connect(instructionView.getId(), ConstraintSet.START, scanAnimation.getId(), ConstraintSet.END);
                constraintSet.applyTo(parentLayout);
            }

        } catch (Throwable err) {

            final String errorMsg = "Error showing the successful state in card scanning. Error: " + err.getMessage();
            trackEvent(AnalyticsEvent.Companion.create("failedToSetupCardScanningView", errorMsg));
            Logger.logError(this, errorMsg);
        }
    }
}
