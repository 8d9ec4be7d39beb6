// Stand-in for the card-scan camera library's scan screen (no registry serves it under these names), written from its callers in com/selviren.
package com.getbouncer.cardscan.base;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.view.View;

import st.babyli.babylist.R;

/**
 * The scan screen: the camera preview under the viewfinder, an instruction, and a cancel button
 * (ends the screen with {@link Activity#RESULT_CANCELED}). It asks for the camera permission;
 * once granted it opens the back camera. A device without a camera ends the screen with
 * {@link #RESULT_NO_CAMERA} and no card. The library's card recognition (which would call
 * {@link #w(long)} when it starts reading a card and {@link #p(String, String, String)} with the
 * card read) is not here.
 */
public abstract class ScanActivityImpl extends Activity {

    private static final int RESULT_NO_CAMERA = Activity.RESULT_FIRST_USER;

    private static final int PERMISSION_REQUEST_CODE = 110;

    /** True once the camera permission is granted. */
    protected boolean A;

    /** True once the camera permission was denied. */
    protected boolean t;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cardscan_activity);
        findViewById(R.id.stripe_cancel_scan_button).setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });
        // The overlay is looked up at each layout, as the screen may have put another in its place
        View viewfinder = findViewById(R.id.card_scan_overlay);
        viewfinder.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            View overlay = findViewById(R.id.stripe_card_scan_overlay);
            if (overlay instanceof u_2) {
                RectF frame = new RectF(left - overlay.getLeft(), top - overlay.getTop(),
                        right - overlay.getLeft(), bottom - overlay.getTop());
                ((u_2) overlay).b(frame, 0);
            }
        });
        if (checkSelfPermission(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            A = true;
        } else {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (A && !isFinishing()) {
            openCamera();
        }
    }

    private void openCamera() {
        Context context = b_2.appContext != null ? b_2.appContext : this;
        CameraManager cameras = context.getSystemService(CameraManager.class);
        String[] ids;
        try {
            ids = cameras == null ? new String[0] : cameras.getCameraIdList();
        } catch (CameraAccessException e) {
            ids = new String[0];
        }
        if (ids.length == 0) {
            setResult(RESULT_NO_CAMERA);
            finish();
        }
        // With a camera, its frames would go to the card recognition, which is not here
    }

    /** Called by the recognition with the card read: its number and expiry month and year. */
    public abstract void p(String pan, String expirationMonth, String expirationYear);

    /** Called by the recognition when it starts reading a card, with the time it started. */
    public abstract void w(long time);
}
