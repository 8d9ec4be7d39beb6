/*
 * Holds a registry's title and id as strings, filled either from a UserRegistryResponse or from a
 * JSON object with "title" and "id" keys. A null response, or a key that can't be read, leaves
 * that field at its default: title "" and id null.
 */
package st.babyli.babylist.data.registry;

import org.json.JSONException;
import org.json.JSONObject;

import st.babyli.babylist.network.responses.UserRegistryResponse;

public class RegistryStub {

    private String mTitle = "";
    private String mID;

    public String getID() {
        return mID;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setID(String id) {
        mID = id;
    }

    public void setTitle(String t) {
        mTitle = t;
    }

    public RegistryStub(UserRegistryResponse mUserRegisitrs) {
        if (mUserRegisitrs != null) {
            mTitle = mUserRegisitrs.getTitle();
            mID = String.valueOf(mUserRegisitrs.getId());
        }
    }

    /**
     * Each key is read in its own try block, so a missing or unreadable title still lets the id be
     * read, and the reverse.
     */
    public RegistryStub(JSONObject obj) {
        try {
            mTitle = obj.getString("title");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            mID = obj.getString("id");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
