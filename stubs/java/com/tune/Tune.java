// Stand-in for the TUNE attribution SDK (com.tune.Tune), which the registry does not serve.
// It records what the app gives it and measures nothing over the network.
package com.tune;

import android.content.Context;

public final class Tune {
    private static Tune instance;

    private final String advertiserId;
    private String userEmail;
    private String userId;

    private Tune(String advertiserId) {
        this.advertiserId = advertiserId;
    }

    public static synchronized Tune init(Context context, String advertiserId, String conversionKey) {
        instance = new Tune(advertiserId);
        return instance;
    }

    /** Null before init. */
    public static synchronized Tune getInstance() {
        return instance;
    }

    public void measureEvent(String eventName) {
    }

    public void setUserEmail(String email) {
        this.userEmail = email;
    }

    public void setUserId(String id) {
        this.userId = id;
    }
}
