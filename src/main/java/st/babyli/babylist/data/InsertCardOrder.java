/*
 * Collects an address, a quantity and a registry id for an insert-card order and posts them
 * through ApiClient, with the caller's ApiCallback receiving the result. toJSON nests the address
 * and quantity under insert_card_order and leaves out either one that is null. The registry id is
 * not part of the body; it goes to insertCardOrder as a separate argument.
 */
package st.babyli.babylist.data;

import java.util.HashMap;

import st.babyli.babylist.api.ApiCallback;
import st.babyli.babylist.api.ApiClient;

public class InsertCardOrder
{
    private Address mAddress;
    private Integer mQuantity;
    private Integer mRegistryID;

    public Address getAddress()
    {
        return mAddress;
    }

    public Integer getQuantity()
    {
        return mQuantity;
    }

    public Integer getRegistryID()
    {
        return mRegistryID;
    }

    /**
     * The registry id is read when this runs, so it must be set before the call.
     */
    public void sendToServer(ApiCallback<Void> callback)
    {
        ApiClient.getInstance()
                .insertCardOrder(this.getRegistryID(), toJSON())
                .d(callback);
    }

    public void setAddress(Address address)
    {
        mAddress = address;
    }

    public void setQuantity(Integer quantity)
    {
        mQuantity = quantity;
    }

    public void setRegistryID(Integer registryID)
    {
        mRegistryID = registryID;
    }

    public HashMap<String, Object> toJSON()
    {
        HashMap<String, Object> innerJSON = new HashMap<>();

        if (getAddress() != null)
        {
            innerJSON.put("address", getAddress().toJSON());
        }

        if (getQuantity() != null)
        {
            innerJSON.put("quantity", getQuantity());
        }

        // Example: quantity 25 and no address give {insert_card_order: {quantity: 25}}; with
        // neither set, the inner map is empty.
        HashMap<String, Object> json = new HashMap<>();
        json.put("insert_card_order", innerJSON);

        return json;
    }
}
