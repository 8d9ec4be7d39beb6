package st.babyli.babylist.entry

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import st.babyli.babylist.App
import st.babyli.babylist.api.model.ApiAd
import st.babyli.babylist.api.response.PlacementsResponse
import st.babyli.babylist.model.placements.Ad
import st.babyli.babylist.model.placements.AdCta
import unnamed.PlacementMapper
import unnamed.PlacementType

/**
 * A placements answer read with the app's Gson and mapped by PlacementMapper: ads that cannot be
 * placed are dropped one by one, a call to action needs both its link and its text.
 */
@RunWith(RobolectricTestRunner::class)
class PlacementsTest {
    private val answer = """
        {"decisions": [
          {"unit_id": "unit-eaf8869b", "ads": [
            {"ad_id": "b1", "content_type": "placementBanner",
             "content": {"title": "Spring sale", "cta_url": "https://store.example/sale", "cta_text": "Shop now"}},
            {"ad_id": "b2", "content_type": "placementBanner", "content": {"title": "No link", "cta_text": "Shop"}},
            {"content_type": "placementBanner", "content": {"title": "No id"}}
          ]},
          {"unit_id": "unit-5afce77b", "ads": [
            {"ad_id": "i1", "content_type": "placementImageBanner", "screens": ["home", "guides"],
             "tracking": {"impression_url": "https://ads.example/seen"},
             "content": {"image_url": "https://img.example/1.png", "disclaimer": {"title": "Terms", "cta_text": "Got it"}}}
          ]},
          {"unit_id": "unit-unknown", "ads": [{"ad_id": "x1", "content_type": "placementBanner"}]},
          {"ads": []}
        ]}
    """

    @Test
    fun placementsAnswerIsMappedAdByAd() {
        val response = App.appComponent.gson.get().fromJson(answer, PlacementsResponse::class.java)

        val placements = PlacementMapper.mapPlacements(response)

        // The placement without a unit id is skipped; the unknown unit keeps its place, without ads.
        assertEquals(listOf("unit-eaf8869b", "unit-5afce77b", "unit-unknown"), placements.map { it.unitId })
        val banners = placements[0].ads
        assertEquals(listOf("b1", "b2"), banners.map { it.adId })
        assertEquals(AdCta("https://store.example/sale", "Shop now"), banners[0].cta)
        assertNull("a call to action without a link is no call to action", banners[1].cta)
        assertEquals(PlacementType.Banner, banners[0].placementUnit)
        assertEquals(emptyList<Ad>(), placements[2].ads)

        val image = placements[1].ads.single() as Ad.ImageBanner
        assertEquals(listOf(ApiAd.AdScreen.Home, ApiAd.AdScreen.Guides), image.screens)
        assertFalse("dismissable defaults to false", image.dismissable)
        assertEquals("Got it", image.disclaimer?.ctaText)

        // The image banner travels between screens as a parcel and comes back whole.
        val parcel = Parcel.obtain()
        image.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        assertEquals(image, Ad.ImageBanner.createFromParcel(parcel))
        parcel.recycle()
    }
}
