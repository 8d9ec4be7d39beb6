package st.babyli.babylist.registry

import java.time.Month
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import androidx.compose.ui.semantics.SemanticsProperties
import org.robolectric.RuntimeEnvironment
import st.babyli.babylist.R
import st.babyli.babylist.feature.addphoto.AddPhotoOverlay
import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeScreen
import st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeUiFactory
import st.babyli.babylist.feature.registry.wishlist.create.InterestsPresenter
import st.babyli.babylist.feature.registry.wishlist.create.InterestsScreen
import st.babyli.babylist.feature.registry.wishlist.create.InterestsUiFactory
import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayPresenter
import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayScreen
import st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayScreen.Action
import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayPresenter
import st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayScreen
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.WishlistType
import unnamed.AnalyticsEvents.EventLocation
import unnamed.Argument
import unnamed.DateFormatter
import unnamed.FavoriteColor
import unnamed.RegistryEntry
import unnamed.SimpleDate
import unnamed.StringResolver
import unnamed.WishlistCreateFactoryImpl

/**
 * Wishlists: create: a holiday wishlist's first steps. The holiday chosen leads to the
 * name-and-birthday step, which holds the user there until a name and a full date are entered and
 * then hands what was entered on to the clothing size step; the size chosen travels on with it to
 * the interests step, whose Ui picks a color and which hands the answers on to the personalise step, which creates the
 * wishlist.
 */
@RunWith(RobolectricTestRunner::class)
class CreateWishlistTest {
    @Test
    fun aChosenHolidayLeadsToNameAndBirthdayWhichPassesACompleteEntryOn() = runBlocking {
        val select = SelectHolidayScreen(EventLocation.SETTINGS)
        val navigator = RecordingNavigator(select)
        val holidayRun = PresenterRun(this) { SelectHolidayPresenter(select, navigator).present() }
        holidayRun.awaitState { true }.eventSink(SelectHolidayScreen.Event.OptionSelected(SelectHolidayScreen.Holiday.Hanukkah))
        holidayRun.close()
        val screen = navigator.stack.last() as NameAndBirthdayScreen
        assertEquals(RegistryAttributeData.ListSubtype.HANUKKAH, screen.holidayData!!.listSubtype)

        // Built as the activity component builds it.
        val noPhoto = object : AddPhotoOverlay.Factory {
            override fun create(screen: AddPhotoScreen): AddPhotoOverlay = error("the photo is not tapped here")
        }
        val presenter = NameAndBirthdayPresenter(
            navigator, screen, TestSession.errorReporter(MutableSharedFlow(replay = 1)),
            DateFormatter(StringResolver(RuntimeEnvironment.getApplication())), noPhoto,
        )
        val run = PresenterRun(this) { presenter.present() }
        val initial = run.awaitState { true }
        assertEquals(WishlistType.Holiday, initial.type)

        // Nothing entered: the step stays and shows its errors.
        initial.eventSink(Action.GoNext)
        val refused = run.awaitState { it.canShowErrors }
        assertTrue(navigator.stack.last() === screen)

        refused.eventSink(Action.FirstNameUpdated("Noa"))
        run.awaitState { it.firstName == "Noa" }.eventSink(Action.BirthDaySelected(30))
        run.awaitState { it.selectedDay == 30 }.eventSink(Action.BirthYearSelected(2021))
        run.awaitState { it.selectedYear == 2021 }.eventSink(Action.BirthMonthSelected(Month.FEBRUARY))
        // February 2021 has 28 days: the day shown is clamped, and the age the child turns is worded.
        val entered = run.awaitState { it.selectedMonth == Month.FEBRUARY }
        assertEquals(28, entered.selectedDay)
        assertTrue(entered.turningAge.isNotEmpty())
        entered.eventSink(Action.GoNext)

        val next = run.awaitState { navigator.stack.last() is ClothingSizeScreen }.let { navigator.stack.last() as ClothingSizeScreen }
        assertEquals("Noa", next.wishlistData.firstName)
        assertEquals(SimpleDate(2021, Month.FEBRUARY, 28), next.wishlistData.birthdate)
        assertEquals(screen.holidayData, next.wishlistData.holidayData)
        run.close()

        // The clothing size step, built as the activity component builds it, keeps the size tapped.
        val sizes = WishlistCreateFactoryImpl().create(navigator, next)
        val sizesRun = PresenterRun(this) { sizes.present() }
        sizesRun.awaitState { true }.eventSink(ClothingSizeScreen.Event.OptionTapped(Argument.ClothingSize.Months3To6))
        sizesRun.awaitState { it.selectedSize == Argument.ClothingSize.Months3To6 }.eventSink(ClothingSizeScreen.Event.NextPressed)
        val interests = navigator.stack.last() as InterestsScreen
        assertEquals(Argument.ClothingSize.Months3To6, interests.wishlistData.clothingSize)
        sizesRun.close()

        // The interests step hands the entered answers on to the personalise step.
        val interestsRun = PresenterRun(this) { InterestsPresenter(navigator, interests).present() }
        interestsRun.awaitState { true }.eventSink(InterestsScreen.Event.Loves1Updated("Trains"))
        // Its Ui, as its Ui factory makes it: the first swatch picks the first color, Next goes on.
        val drawn = Drawn(InterestsUiFactory(), interests, interestsRun.awaitState { it.loves1 == "Trains" })
        drawn.click { SemanticsProperties.Selected in it.config }
        interestsRun.awaitState { it.favoriteColor != null }
        drawn.clickText(RuntimeEnvironment.getApplication().getString(R.string.next))
        val personalize = interestsRun.awaitState { navigator.stack.last() is PersonalizeRegistryScreen }
            .let { navigator.stack.last() as PersonalizeRegistryScreen }
        val wishlist = personalize.listData as RegistryEntry.Wishlist
        assertEquals(listOf(RegistryAttributeData.Preference("Trains", RegistryAttributeData.Preference.Affinity.LOVES)), wishlist.preferences)
        assertEquals(FavoriteColor.entries.first(), wishlist.favoriteColor)
        assertEquals("Noa", wishlist.firstName)
        assertEquals(Argument.ClothingSize.Months3To6, wishlist.clothingSize)
        interestsRun.close()
    }

    @Test
    fun theClothingSizeStepsNextButtonGoesOnWithTheSizeTapped() = runBlocking {
        val screen = ClothingSizeScreen(EventLocation.SETTINGS,
            RegistryEntry.Wishlist("Noa", SimpleDate(2021, Month.FEBRUARY, 28), null, null, null, emptyList(), null, null))
        val navigator = RecordingNavigator(screen)
        val sizes = WishlistCreateFactoryImpl().create(navigator, screen)
        val run = PresenterRun(this) { sizes.present() }
        run.awaitState { true }.eventSink(ClothingSizeScreen.Event.OptionTapped(Argument.ClothingSize.Months3To6))
        // Its Ui, as its Ui factory makes it: Next goes on to the interests step with the size.
        val drawn = Drawn(ClothingSizeUiFactory(), screen, run.awaitState { it.selectedSize == Argument.ClothingSize.Months3To6 })
        drawn.clickText(RuntimeEnvironment.getApplication().getString(R.string.next))
        assertEquals(Argument.ClothingSize.Months3To6, (navigator.stack.last() as InterestsScreen).wishlistData.clothingSize)
        drawn.destroy()
        run.close()
    }
}
