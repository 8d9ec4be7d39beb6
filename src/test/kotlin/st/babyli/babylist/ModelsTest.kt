/*
 * Checks two model paths with no server or screen: Gson turns a server JSON string into an order
 * shipment, and registry attributes are written to a Parcel and read back through their CREATOR.
 * The Robolectric runner supplies a working Parcel outside a device.
 */
package st.babyli.babylist

import android.os.Parcel
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.api.model.ApiOrderShipment
import st.babyli.babylist.model.registry.RegistryAttributeData

@RunWith(RobolectricTestRunner::class)
class ModelsTest {
    @Test
    fun serverJsonMapsThroughSerializedNamesAndTheirAlternates() {
        // The keys mix "orders_count" and "itemsCount" spellings, and "unknown" has no field,
        // which Gson skips rather than failing on.
        val json = """{"id":"s1","orders_count":2,"itemsCount":3,"items":[{"product_id":7,"title":"Crib"}],"unknown":1}"""
        val shipment = Gson().fromJson(json, ApiOrderShipment::class.java)
        assertEquals("s1", shipment.id)
        assertEquals(2, shipment.ordersCount)
        assertEquals(3, shipment.itemsCount)
        assertEquals(7, shipment.items!!.single().productId)
        // No shipment status key is in the JSON, so the field stays null.
        assertNull(shipment.shipmentStatus)
    }

    @Test
    fun registryAttributesSurviveAParcelRoundTrip() {
        val data = RegistryAttributeData(
            firstName = "Ada",
            birthdate = "2026-01-02",
            favoriteColor = RegistryAttributeData.FavoriteColor.GREEN,
            clothingSize = listOf("0-3M"),
            listSubtype = RegistryAttributeData.ListSubtype.HANUKKAH,
            shoeSize = listOf(RegistryAttributeData.ShoeSize(RegistryAttributeData.ShoeSize.Group.BABY, "2"))
        )
        val parcel = Parcel.obtain()
        data.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data, so it is rewound to 0; without this
        // the read would start past everything written.
        parcel.setDataPosition(0)
        // Equality here depends on every field set above coming back, including the enum values
        // and the nested shoe size list.
        assertEquals(data, RegistryAttributeData.CREATOR.createFromParcel(parcel))
        parcel.recycle()
    }
}
