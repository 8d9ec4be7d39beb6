// Stand-in for the card-scan camera library's set-up entry (no registry serves it under these names), written from its callers in com/selviren.
package com.getbouncer.cardscan.base;

import android.content.Context;

/**
 * The library's one-time set-up: it keeps the application context, through which the scan screen
 * reaches the device's cameras.
 */
public final class b_2 {

    static Context appContext;

    private b_2() {
    }

    /** Sets the library up for the application of {@code context}. */
    public static void C(Context context) {
        appContext = context.getApplicationContext();
    }
}
