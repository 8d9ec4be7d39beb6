/*
 * Describes a product about to be added to a registry. It can be built from scraped JSON, a
 * catalog product with an offer, a catalog variation or just a title and URL, and it is passed
 * between components as a Parcelable. toJSON turns the fields into the request map. sendToServer
 * posts that map, stores the returned RegItem in the default registry's local database, runs
 * Bootstrapper.bootstrap and reports to a RegItemCallback. writeToParcel and the Parcel
 * constructor must write and read the same fields in the same order.
 */
package st.babyli.babylist.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.g_2;
import com.google.gson.o_2;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import st.babyli.babylist.BabyListApplication;
import st.babyli.babylist.api.ApiCallback;
import st.babyli.babylist.api.ApiClient;
import st.babyli.babylist.callbacks.RegItemCallback;
import st.babyli.babylist.data.catalog.CatalogGenericItem;
import st.babyli.babylist.data.catalog.CatalogItemVariation;
import st.babyli.babylist.data.catalog.ImageURL;
import st.babyli.babylist.data.models.RegItem;
import st.babyli.babylist.data.registry.AppTracker;
import st.babyli.babylist.data.registry.Registry;
import st.babyli.babylist.helpers.Bootstrapper;
import st.babyli.babylist.network.endpoints.RegItemEndpoint;

public class ExternalProduct implements Parcelable
{
    /**
     * Lets Android rebuild an ExternalProduct from a Parcel through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ExternalProduct> CREATOR
            = new Parcelable.Creator<ExternalProduct>()
    {
        public ExternalProduct createFromParcel(Parcel in)
        {
            return new ExternalProduct(in);
        }

        public ExternalProduct[] newArray(int size)
        {
            return new ExternalProduct[size];
        }
    };

    public static final String PARCELABLE_KEY = "st.babyli.babylist.Product.par";

    private AddItemSource source;
    private String title;
    private String note;
    private String imageURL;
    private ArrayList<String> potentialImageURLs;
    private String price;
    private String url;
    private int quantity;
    private Boolean isFavorite;
    private Boolean isCashFund;
    /**
     * Built from a JSONArray's text in setScrapedData and in the Parcel constructor, and sent
     * as-is under scraped_data.
     */
    private g_2 scrapedData;
    /**
     * The constructors that don't read it from JSON set it to 0; toJSON sends it for any value of
     * -1 or above.
     */
    private int categoryID;
    private int productId;

    @Override
    public int describeContents()
    {
        return 0;
    }

    // Makes sure the quantity is always 1.
    private void normalizedQuantity() {
        if (this.getQuantity() != 1) {
            this.setQuantity(1);
        }
    }

    /**
     * listener may be null; every call to it is guarded.
     */
    public void sendToServer(final RegItemCallback listener) {
        // Special logic for catalog items
        boolean isCatalogProduct = source == AddItemSource.CATALOG && !isCashFund;

        // isCatalogProduct is true only for CATALOG-sourced items that are not cash funds, and it
        // is passed to addRegItem alongside the request map; isCashFund is unboxed, so it must be
        // non-null.
        ApiClient.getInstance()
                .addRegItem(toJSON(), isCatalogProduct)
                .d(new ApiCallback<RegItemEndpoint>()
                {
                    @Override
                    public void onFailure(Call<RegItemEndpoint> call, Throwable t) {
                        super.onFailure(call, t);
                        if (listener != null) {
                            listener.onFailure();
                        }
                    }

                    @Override
                    public void onResponse(Call<RegItemEndpoint> call, Response<RegItemEndpoint> response) {
                        super.onResponse(call, response);

                        // Success needs the e() check to pass, a non-null a() and a RegItem inside
                        // it; anything else goes to listener.onFailure.
                        if (response.e() && response.a() != null
                                && response.a().getRegItem() != null) {
                            RegItem regItem = response.a().getRegItem();
                            // The image URL held here overrides whatever image the returned item
                            // carries, so the stored item shows the image chosen before sending.
                            regItem.setImageUrl(ExternalProduct.this.imageURL);

                            // Order: save to the local database, run the bootstrapper, record the
                            // add with AppTracker, then pass the saved item to the listener.
                            Registry.defaultRegistry().addNewItemToLocalDatabase(regItem);

                            Bootstrapper.bootstrap(BabyListApplication.getApplicationInstance());

                            AppTracker.trackItemAdd();

                            if (listener != null) {
                                listener.onSuccess(regItem);
                            }
                        } else {
                            if (listener != null) {
                                listener.onFailure();
                            }
                        }
                    }
                });
    }

    public int getCategoryID() {
        return categoryID;
    }

    public String getImageURL() {
        return imageURL;
    }

    public Boolean getIsCashFund() {
        return isCashFund;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public String getNote() {
        return note;
    }

    public ArrayList<String> getPotentialImageURLs() {
        return potentialImageURLs;
    }

    public String getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public g_2 getScrapedData() {
        return scrapedData;
    }

    public AddItemSource getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    /**
     * The argument must be non-null because it is trimmed; the JSON constructor passes "" when
     * image_url is missing.
     */
    public void setImageURL(String itemImageURL) {
        this.imageURL = itemImageURL.trim();
    }

    public void setIsFavorite(Boolean itemIsFavorite) {
        this.isFavorite = itemIsFavorite;
    }

    public void setNote(String itemNote) {
        this.note = itemNote;
    }

    public void setPotentialImageURLs(ArrayList<String> urls) {
        potentialImageURLs = urls;
    }

    public void setPrice(String itemPrice) {
        this.price = itemPrice;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /**
     * data must be non-null; scrapedData is rebuilt from its JSON text.
     */
    public void setScrapedData(JSONArray data) {
        scrapedData = new o_2().c(data.toString()).g();
    }

    // Uses the first URL as the image URL, or "" if there is none.
    private void setPotentialImageURLs(JSONArray urls) {
        // An entry whose read throws JSONException is skipped, so the list can be shorter than the
        // array.
        ArrayList<String> result = new ArrayList<>(urls.length());
        for (int i = 0; i < urls.length(); i++) {
            try {
                result.add(urls.getString(i));
            } catch (JSONException ignored) { }
        }

        potentialImageURLs = result;

        // Overwrites any earlier imageURL. Example: image_url "a.jpg" and image_urls ["b.jpg",
        // "c.jpg"] leave imageURL as "b.jpg", and an empty image_urls array leaves it as "".
        if (result.size() > 0) {
            imageURL = result.get(0);
        } else {
            imageURL = "";
        }
    }

    public void setTitle(String itemTitle) {
        this.title = itemTitle;
    }

    public void setUrl(String itemURL) {
        this.url = itemURL;
    }

    /**
     * quantity and category_id are sent as strings while product_id stays an int; source must be
     * non-null because its value is read.
     */
    public HashMap<String, Object> toJSON() {
        HashMap<String, Object> json = new HashMap<String, Object>();

        json.put("title", title);
        json.put("note", note);
        json.put("image_url", imageURL);
        json.put("is_cash_gift", isCashFund);
        json.put("is_favorite", isFavorite);
        json.put("price", price);
        json.put("url", url);
        json.put("quantity", String.valueOf(quantity));
        json.put("scraped_data", scrapedData);
        json.put("source", source.getValue());

        // Every value from -1 upward is sent, including the constructors' default of 0; only
        // values below -1 are left out.
        if (categoryID >= -1) {
            json.put("category_id", String.valueOf(categoryID));
        }

        // A productId of 0 means there is no product, so product_id is only sent when the id is
        // positive.
        if (productId > 0) {
            json.put("product_id", productId);
        }

        return json;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // isCashFund, isFavorite, potentialImageURLs, scrapedData and source must be non-null
        // here. productId is written last, so an unparcelled copy keeps its product_id.
        dest.writeString(title);
        dest.writeString(note);
        // Booleans are written as the strings "true" and "false", which the Parcel constructor
        // compares against "true".
        dest.writeString(isCashFund ? "true" : "false");
        dest.writeString(isFavorite ? "true" : "false");
        dest.writeString(price);
        dest.writeString(imageURL);
        dest.writeInt(quantity);
        dest.writeInt(categoryID);
        dest.writeString(url);

        // The size goes first so the reader knows how many URL strings follow.
        dest.writeInt(potentialImageURLs.size());
        for( int i=0; i < potentialImageURLs.size(); i++ )
        {
            dest.writeString(potentialImageURLs.get(i));
        }

        // This second imageURL matches the second imageURL read in the Parcel constructor;
        // removing it from only one side would shift every field after it.
        dest.writeString(imageURL);
        dest.writeString(scrapedData.toString());
        dest.writeString(source.getValue());
        dest.writeInt(productId);
    }

    /**
     * Each field falls back to a default when reading it throws JSONException: "" for the strings,
     * 1 for quantity, false for is_favorite, 0 for category_id and an empty list or array for the
     * rest. isCashFund is always false here.
     */
    public ExternalProduct(JSONObject registryItemJSON, AddItemSource registryItemSource) {
        isFavorite = isCashFund = false;
        productId = 0;

        try {
            setTitle(registryItemJSON.getString("title"));
        } catch (JSONException e) {
            setTitle("");
        }

        try {
            setQuantity(registryItemJSON.getInt("quantity"));
        } catch (JSONException e) {
            setQuantity(1);
        }

        try {
            setPrice(registryItemJSON.getString("price"));
        } catch (JSONException e) {
            setPrice("");
        }

        try {
            setNote(registryItemJSON.getString("note"));
        } catch (JSONException e) {
            setNote("");
        }

        try {
            setImageURL(registryItemJSON.getString("image_url"));
        } catch (JSONException e) {
            setImageURL("");
        }

        try {
            setIsFavorite(registryItemJSON.getBoolean("is_favorite"));
        } catch (JSONException e) {
            setIsFavorite(false);
        }

        try {
            setUrl(registryItemJSON.getString("url"));
        } catch (JSONException e) {
            setUrl("");
        }

        try {
            setCategoryID(registryItemJSON.getInt("category_id"));
        } catch (JSONException e) {
            setCategoryID(0);
        }

        try {
            setPotentialImageURLs(registryItemJSON.getJSONArray("image_urls"));
        } catch (JSONException e) {
            // An empty list given through the public setter leaves imageURL as it was read from
            // image_url.
            setPotentialImageURLs(new ArrayList<String>());
        }

        try {
            setScrapedData(registryItemJSON.getJSONArray("scraped_data"));
        } catch (JSONException e) {
            setScrapedData(new JSONArray());
        }

        source = registryItemSource;
    }

    /**
     * Takes the id, name and image from the catalog product and the price and URL from the offer;
     * quantity is fixed at 1, and both isFavorite and isCashFund are false.
     */
    public ExternalProduct(UniversalProduct catalogProduct, ItemOffer itemOffer, AddItemSource itemSource) {
        isFavorite = isCashFund = false;
        productId = 0;

        productId = catalogProduct.getId();
        title = catalogProduct.getName();
        note = "";
        isFavorite = isCashFund;

        price = itemOffer.getPrice();

        // With an image, its URL becomes both imageURL and the only potential image; without one,
        // imageURL is "" and the list is empty.
        if (catalogProduct.getImage() != null) {
            imageURL = catalogProduct.getImage().getUrl();
            potentialImageURLs = new ArrayList<>();
            potentialImageURLs.add(imageURL);
        } else {
            potentialImageURLs =  new ArrayList<>();
            imageURL = "";
        }

        quantity = 1;
        categoryID = 0;
        url = itemOffer.getOriginalURL();
        scrapedData = new g_2();

        source = itemSource;
    }

    /**
     * isCashFund comes from the generic item, so this is the only non-Parcel constructor whose
     * product can be a cash fund, which clears the catalog flag in sendToServer.
     */
    public ExternalProduct(CatalogGenericItem genericItem, CatalogItemVariation catalogItem, AddItemSource itemSource) {
        isFavorite = isCashFund = false;
        productId = 0;

        productId = catalogItem.getId();
        title = genericItem.getName();
        note = "";
        isCashFund = genericItem.isCashFund();
        isFavorite = false;

        price = catalogItem.getPrice();

        // The first image's URL becomes imageURL only when it is non-null, and otherwise imageURL
        // is not set; every non-null image URL, including the first, goes into potentialImageURLs.
        // Example: images with URLs [none, b, c] give the list [b, c] and no imageURL.
        if (catalogItem.getImages() != null && !catalogItem.getImages().isEmpty()) {
            potentialImageURLs = new ArrayList<>();
            URL maxImageURL = catalogItem.getImages().get(0).getUrl();
            if (maxImageURL != null) {
                imageURL = maxImageURL.toString();
            }

            for (ImageURL imageURL : catalogItem.getImages()) {
                if (imageURL.getUrl() != null) {
                    potentialImageURLs.add(imageURL.getUrl().toString());
                }
            }
        } else {
            potentialImageURLs =  new ArrayList<>();
            imageURL = "";
        }

        quantity = 1;
        categoryID = 0;
        // The page URL comes from the variation's pdpUri, given the generic item.
        url = catalogItem.pdpUri(genericItem).toString();
        scrapedData = new g_2();

        source = itemSource;
    }

    /**
     * Minimal product built from a title and a URL only: price is "", the image list is empty and
     * imageURL is not set, so it stays null.
     */
    public ExternalProduct(String productTitle, String productUrl, AddItemSource itemSource) {
        productId = 0;
        productId = 0;
        title = productTitle;
        url = productUrl;
        note = "";
        isFavorite = isCashFund = false;
        price = "";
        potentialImageURLs =  new ArrayList<>();
        quantity = 1;
        categoryID = 0;
        scrapedData = new g_2();
        source = itemSource;
    }

    /**
     * Reads the fields in exactly the order that writeToParcel writes them.
     */
    private ExternalProduct(Parcel in)
    {
        productId = 0;
        this.isFavorite = isCashFund = false;
        title = in.readString();
        note = in.readString();
        isCashFund = "true".equals(in.readString());
        isFavorite = "true".equals(in.readString());
        price = in.readString();
        imageURL = in.readString();
        quantity = in.readInt();
        categoryID = in.readInt();
        url = in.readString();

        int urlCount = in.readInt();
        potentialImageURLs = new ArrayList<>(urlCount);
        for( int i=0; i < urlCount; i++ )
        {
            potentialImageURLs.add(in.readString());
        }
        imageURL = in.readString();

        // An empty or missing scraped string leaves scrapedData unset.
        String scraped = in.readString();
        if (null != scraped
                && !TextUtils.isEmpty(scraped)) {
            scrapedData = new o_2().c(scraped).g();
        }

        // source is set only when a non-empty value was read, and that value is mapped back
        // through AddItemSource.Companion.fromString.
        String sourceString = in.readString();
        if (!TextUtils.isEmpty(sourceString)) {
            source = AddItemSource.Companion.fromString(sourceString);
        }

        productId = in.readInt();
    }
}
