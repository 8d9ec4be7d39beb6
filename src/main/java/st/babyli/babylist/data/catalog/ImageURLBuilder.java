/*
 * Builds an ImageURL from a large image URL and a thumbnail URL. Both overloads parse the two
 * strings into java.net.URL, either from an ImageV3Response or from the JSON keys "url" and
 * "thumbnail_url". Each failure prints its stack trace and yields null, not an exception.
 */
package st.babyli.babylist.data.catalog;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import st.babyli.babylist.network.responses.ImageV3Response;

public class ImageURLBuilder {
    public static ImageURL build(ImageV3Response imageV3Response) {
        String largeURLString = imageV3Response.getUrl();
        String smallURLString = imageV3Response.getThumbnailUrl();

        ImageURL imageURL = null;

        try {
            URL largeURL = new URL(largeURLString);
            // If either string is not a valid URL, for example one with no protocol, no ImageURL
            // is built and null is returned.
            URL smallURL = new URL(smallURLString);
            imageURL = new ImageURL(largeURL, smallURL);
        } catch (MalformedURLException malformedUrlException) {
            malformedUrlException.printStackTrace();
        }
        return imageURL;
    }

    public static ImageURL build(JSONObject jsonObject) {
        String largeURLString, smallURLString;
        try {
            // getString throws when a key is missing, so a JSON object without both keys returns
            // null before any URL parsing.
            largeURLString = jsonObject.getString("url");
            smallURLString = jsonObject.getString("thumbnail_url");
        }
        catch (JSONException jsonException) {
            jsonException.printStackTrace();
            return null;
        }

        ImageURL imageURL = null;

        try {
            URL largeURL = new URL(largeURLString);
            URL smallURL = new URL(smallURLString);
            imageURL = new ImageURL(largeURL, smallURL);
        } catch (MalformedURLException malformedUrlException) {
            malformedUrlException.printStackTrace();
        }

        return imageURL;
    }
}
