/*
 * Reads the price under priceKey, first as a string. The literal "null" and empty values become
 * "", and anything else goes through CurrencyFormatter. If getString throws, the raw double is
 * formatted instead. Null comes back only when both reads fail.
 */
package st.babyli.babylist.data.catalog;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import st.babyli.babylist.data.CurrencyFormatter;

public class PriceParser {
    public static String parse(JSONObject jsonObject, String priceKey) {
        String price = null;

        // Parse the String Data
        try {
            price = jsonObject.getString(priceKey);

            price = (price.equalsIgnoreCase("null")) ? "" : price;
            price = (TextUtils.isEmpty(price)) ? "" : CurrencyFormatter.format(price);
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }

        // Any non-null result, including "", returns here, so the double path runs only after
        // getString has thrown.
        if (price != null) {
            return price;
        }

        // Parse if it was a Double Raw Value
        try {
            price = CurrencyFormatter.format( jsonObject.getDouble(priceKey) );
        } catch (JSONException jsonException2) {
            jsonException2.printStackTrace();
        }

        return price;
    }
}
