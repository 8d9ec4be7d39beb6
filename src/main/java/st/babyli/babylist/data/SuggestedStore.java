/*
 * Holds suggested store entries read through Gson field names, and keeps one static in-memory list
 * of them that callers read through allStores and getStoreByName. Either pullSuggestedStores
 * overload passes an ApiCallback to d on the call from ApiClient's getReferralSites. When
 * response.a() is non-null, the list is replaced with that result's suggested sites. The caller's
 * Runnable or listener is then told the request has ended. The list starts empty and stays empty
 * until such a response arrives.
 */
package st.babyli.babylist.data;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.annotations.SerializedName;

import java.util.LinkedList;
import java.util.List;

import p.d;
import p.t;

import st.babyli.babylist.helpers.JsonUtils;
import st.babyli.babylist.network.endpoints.ReferralSitesEndpoint;
import st.babyli.babylist.api.ApiCallback;
import st.babyli.babylist.api.ApiClient;

public class SuggestedStore
{
    /**
     * The list is replaced rather than cleared in place, so a list a caller got earlier from
     * allStores keeps its old entries.
     */
    private static List<SuggestedStore> mSuggestedStores = new LinkedList<>();

    private static String TAG = "SUGGESTED_STORE";

    public interface SuggestedStoreSyncListener {
        void onCompleted();

        void onFailed();
    }

    // Field
    @SerializedName("url")
    private String url;

    /**
     * The JSON key "title" fills name, which getStoreByName matches against.
     */
    @SerializedName("title")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("wide_image_url")
    private String wideImageUrl;

    /**
     * When JsonUtils.isNonEmpty accepts this value, getPrimaryUrl returns it in place of url.
     */
    @SerializedName("affiliate_url")
    private String affiliateUrl;

    // Class Constructor
    public SuggestedStore(String affiliateUrl, String imageUrl, String name, String url, String wideImageUrl) {}

    /**
     * Returns the cached list object itself, so changes made through it change the shared cache.
     */
    public static List<SuggestedStore> allStores() {
        return mSuggestedStores;
    }


    /**
     * Drops the old entries before adding the new ones, so a pull replaces the cache and never
     * merges into it.
     */
    private static void cacheStores(ReferralSitesEndpoint suggestedSitesEndpoint) {
        clearCachedStores();
        mSuggestedStores.addAll(suggestedSitesEndpoint.getSuggestedSites());
    }


    private static void clearCachedStores() {
        mSuggestedStores = new LinkedList<>();
    }


    /**
     * Lowercases both sides for a case-insensitive match and returns the first match in list
     * order. Returns null for a null or empty name or when nothing matches.
     */
    public static SuggestedStore getStoreByName(String targetStoreName) {
        if (!TextUtils.isEmpty(targetStoreName)) {
            targetStoreName = targetStoreName.toLowerCase();
            for (SuggestedStore eachStore : allStores()) {
                if (targetStoreName.equals(eachStore.getName().toLowerCase())) {
                    return eachStore;
                }
            }
        }
        return null;
    }


    /**
     * The Runnable runs after both failure and response, so the caller's next step goes ahead even
     * when no stores arrive. On failure the cache is left as it was.
     */
    public static void pullSuggestedStores(final Runnable fetchUserCb) {
        ApiClient.getInstance().getReferralSites().d(new ApiCallback<ReferralSitesEndpoint>() {
            @Override
            public void onFailure(d<ReferralSitesEndpoint> call, Throwable t) {
                super.onFailure(call, t);
                Log.e(TAG, "Unable to retrieve suggested stores!");
                fetchUserCb.run();
            }

            @Override
            public void onResponse(d<ReferralSitesEndpoint> call, t<ReferralSitesEndpoint> response) {
                if (response.a() != null) {
                    cacheStores(response.a());
                }
                fetchUserCb.run();
            }
        });
    }


    /**
     * Each private setter keeps the current value when JsonUtils.isNonEmpty rejects the new one.
     */
    private void setAffiliateUrl(String affiliateUrl) {
        if (JsonUtils.isNonEmpty(affiliateUrl)) {
            this.affiliateUrl = affiliateUrl;
        }
    }


    private void setImageUrl(String imageUrl) {
        if (JsonUtils.isNonEmpty(imageUrl)) {
            this.imageUrl = imageUrl;
        }
    }


    private void setName(String name) {
        if (JsonUtils.isNonEmpty(name)) {
            this.name = name;
        }
    }


    private void setUrl(String url) {
        if (JsonUtils.isNonEmpty(url)) {
            this.url = url;
        }
    }


    private void setWideImageUrl(String wideImageUrl) {
        if (JsonUtils.isNonEmpty(wideImageUrl)) {
            this.wideImageUrl = wideImageUrl;
        }
    }


    // Getter -- Field
    public String getAffiliateUrl() {
        return affiliateUrl;
    }


    public String getImageUrl() {
        return imageUrl;
    }


    public String getName() {
        return name;
    }


    public String getPrimaryUrl() {
        return JsonUtils.isNonEmpty(affiliateUrl) ? affiliateUrl : url;
    }


    public String getUrl() {
        return url;
    }


    public String getWideImageUrl() {
        return wideImageUrl;
    }

    // Public Method
    public boolean isBabylist() {
        // A null url gives false; otherwise the domain may appear anywhere in the url string.
        return url != null && url.contains(ApiClient.APP_DOMAIN);
    }

    /**
     * onCompleted fires after any response, even when a() is null and nothing is cached. onFailed
     * fires only from the failure path.
     */
    public static void pullSuggestedStores(final SuggestedStoreSyncListener listener) {
        ApiClient.getInstance().getReferralSites().d(new ApiCallback<ReferralSitesEndpoint>() {
            @Override
            public void onFailure(d<ReferralSitesEndpoint> call, Throwable t) {
                super.onFailure(call, t);
                listener.onFailed();
            }

            @Override
            public void onResponse(d<ReferralSitesEndpoint> call, t<ReferralSitesEndpoint> response) {
                super.onResponse(call, response);
                if (response.a() != null) {
                    cacheStores(response.a());
                }
                listener.onCompleted();
            }
        });
    }
}
