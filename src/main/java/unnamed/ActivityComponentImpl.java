/*
 * Builds and holds the object graph for one Android activity. Every binding is a ComponentProvider
 * that carries an int id, and get() divides that id by 100 to choose one of three switches that
 * builds the product. The constructor creates all providers up front. Most are wrapped in Dagger's
 * DoubleCheck or SingleCheck, so each product is made once per component, while ids 4 and 7 to 11
 * stay bare and build anew on every call. Case 3 assembles the Circuit from nearly every factory
 * field, the inject methods fill activity fields from these providers and the app graph, and small
 * helper methods build fresh collaborators for the cases that call them.
 */
package unnamed;

import android.app.Activity;
import androidx.fragment.app.Fragment;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import com.google.common.collect.ImmutableMap;
import com.slack.circuit.overlay.OverlayNavigator;
import com.slack.circuit.runtime.Navigator;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.internal.LazyClassKeyMap;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import st.babyli.babylist.App;
import st.babyli.babylist.network.responses.ErrorResponse;

import com.google.common.collect.ImmutableSet;
import com.slack.circuit.foundation.Circuit;
import com.slack.circuit.runtime.presenter.Presenter;
import com.slack.circuit.runtime.ui.Ui;

import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.lang.annotation.Annotation;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.api.model.BrandsPlacement;
import st.babyli.babylist.feature.additemshome.AddItemsHomeScreen;
import st.babyli.babylist.feature.addphoto.AddPhotoScreen;
import st.babyli.babylist.feature.addphoto.CropPhotoActivity;
import st.babyli.babylist.feature.addphoto.CropPhotoScreen;
import st.babyli.babylist.feature.address.AddressFormScreen;
import st.babyli.babylist.feature.appbar.AppBarScreen;
import st.babyli.babylist.feature.birthannouncement.BirthAnnouncementScreen;
import st.babyli.babylist.feature.chat.SierraChatActivity;
import st.babyli.babylist.feature.deeplinking.DeeplinkActivity;
import st.babyli.babylist.feature.featureflags.FeatureFlagsRepo;
import st.babyli.babylist.feature.feed.items.FeedItemsScreen;
import st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationScreen;
import st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsScreen;
import st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetScreen;
import st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetScreen;
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen;
import st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskScreen;
import st.babyli.babylist.feature.home.HomeActivity;
import st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesScreen;
import st.babyli.babylist.feature.landing.LandingActivity;
import st.babyli.babylist.feature.login.LoginActivity;
import st.babyli.babylist.feature.menu.MenuActivity;
import st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateScreen;
import st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesScreen;
import st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputScreen;
import st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestScreen;
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen;
import st.babyli.babylist.feature.onboarding.OnboardingActivity;
import st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingActivity;
import st.babyli.babylist.feature.placements.BannerScreen;
import st.babyli.babylist.feature.registry.RegistryActivity;
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen;
import st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdateScreen;
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen;
import st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameScreen;
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen;
import st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetScreen;
import st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogScreen;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionScreen;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryScreen;
import st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryScreen;
import st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoScreen;
import st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesActivity;
import st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayScreen;
import st.babyli.babylist.feature.shipping.ShippingOverlayScreen;
import st.babyli.babylist.feature.shop.cart.details.CartDetailsScreen;
import st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsScreen;
import st.babyli.babylist.feature.shop.productlist.CatalogProductListScreen;
import st.babyli.babylist.feature.unifiedsearch.UnifiedSearchActivity;
import st.babyli.babylist.model.StoreOrBrand;
import st.babyli.babylist.model.catalog.CatalogFacetFilterType;
import st.babyli.babylist.model.catalog.CatalogProductListSortType;
import st.babyli.babylist.ui.activity.BasicCircuitActivity;
import st.babyli.babylist.ui.activity.CameraActivity;
import st.babyli.babylist.ui.activity.CatalogActivity;
import st.babyli.babylist.ui.activity.SplashLauncherActivity;
import st.babyli.babylist.utility.EventTracker;

/**
 * Object graph for one activity. It keeps the app component, the retained component, the activity,
 * the state holder and the lifecycle owner it was given, plus one provider field per binding.
 * Every provider is a ComponentProvider tagged with an int id from 0 to 246, and
 * ComponentProvider.get() switches on that id to build the product.
 */
public final class ActivityComponentImpl extends MultiInterfaceBase {
    /**
     * Refers to this same component. fragmentComponentBuilder() copies it into a local so that
     * each ComponentInjector it builds gets this activity component as its owner.
     */
    public final ActivityComponentImpl self = this;

    /**
     * The app-wide graph. Every ComponentProvider is also handed it as its own appComponent field,
     * so provider code and component code read the same repositories, trackers and API client.
     */
    public final AppComponent appComponent;

    /**
     * Passed unchanged to every ComponentProvider, to the view-model component builder in
     * getHiltInternalFactoryFactory() and to each fragment ComponentInjector. Neither switch in
     * ComponentProvider reads it directly.
     */
    public final RetainedComponent retainedComponent;

    /**
     * The activity is held for the life of this component. Cases 0, 1, 5, 6, 14, 28, 30, 63 and 245
     * and switchRegistryHandler() build objects from it.
     */
    public final Activity activity;

    public final ViewModelFactories stateHolder;

    public final ActivityNavigators lifecycleOwner;

    /**
     * Id 0 under DoubleCheck. The first get() builds a DeeplinkNavigator over this activity, and
     * every later get() in this component returns that same object. That is why the deep link
     * activity's two reads agree. Case 235 receives this provider itself, not its value, so the
     * read waits until that factory needs it.
     */
    public final Provider<DeeplinkNavigator> activityNavigator;

    /**
     * Id 1 under DoubleCheck, so there is one BottomSheetNavigator over this activity per
     * component. Every inject method sets activity.bottomSheetNavigator from it, and cases 48, 88,
     * 89, 93 and catalogSupport() share the same instance.
     */
    public final Provider<BottomSheetNavigator> bottomSheetNavigator;

    /**
     * Id 5 under SingleCheck. The cached value is the factory object from case 5, not a presenter,
     * so appBarPresenter() and injectCatalogActivity() share one factory while each create(...) on
     * it still builds a new AppBarPresenter.
     */
    public final Provider<st.babyli.babylist.feature.appbar.AppBarPresenter.AppBarPresenterFactory> appBarProvider;

    /**
     * Id 6 under DoubleCheck: one SimpleState per component. blCircuit (case 2),
     * appBarPresenter(), overlaySupport(), partnerCollaboratorHelper() and cases 26, 27, 39, 48,
     * 55, 65 and 68 all read the same one.
     */
    public final Provider<SimpleState> sofProvider;

    /**
     * Id 4 with no cache wrapper, so each get() runs case 4 again and returns a new GuidesUi with
     * its own AppBar and NavBar. Case 3 passes this provider itself to GuidesUiFactory.
     */
    public final ComponentProvider guidesProvider;

    /**
     * Id 7, bare, so every get() builds a new HomeContentRenderer. HomeUiFactory in case 3
     * receives the provider and calls it when it needs a UI.
     */
    public final ComponentProvider homeProvider;

    /**
     * Id 8, bare. Each get() yields a new RegistryChecklistAddItemUi, and case 3 hands this
     * provider to RegistryChecklistAddItemUiFactory.
     */
    public final ComponentProvider checklistAddItemProvider;

    /**
     * Id 9, bare. Each get() yields a new RegistryChecklistCategoryUi, and case 3 hands this
     * provider to RegistryChecklistCategoryUiFactory.
     */
    public final ComponentProvider checklistCategoryProvider;

    /**
     * Id 10, bare. Each get() yields a new LandingContentUi, and case 3 hands this provider to
     * RegistryChecklistLandingUiFactory.
     */
    public final ComponentProvider checklistLandingProvider;

    /**
     * Id 11, bare. Each get() yields a new RegistryContentRenderer, and case 3 hands this provider
     * to RegistryUiFactory.
     */
    public final ComponentProvider registryMainProvider;

    /**
     * Id 12 under SingleCheck. It caches the AboutFactoryImpl that case 3 wraps in
     * AboutPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.about.AboutPresenter.Factory> aboutFactory;

    /**
     * Id 15 under DoubleCheck. Case 14 passes the cached MutableSharedFlow to ErrorReporter, and
     * case 244 exposes the same flow read-only, so within one component the reporter and the
     * read-only flow share one stream.
     */
    public final Provider<MutableSharedFlow<ErrorData>> fv2Provider;

    /**
     * Id 14 under DoubleCheck: one ErrorReporter per component. Most presenter factories, and
     * itemCopySupport(), contactsImportSupport() and offersSupport(), pass this same instance on.
     */
    public final Provider<ErrorReporter> wl6Provider;

    /**
     * Id 13 under SingleCheck. Case 3 wraps its factory in AddBuyingOptionPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenter.Factory> buyingOptionFactory;

    /**
     * Id 17 under SingleCheck. Cases 16 and 69 hand this cached factory to their presenters, which
     * build a ContactInputController through it per call.
     */
    public final Provider<ContactInputController.Factory> lhcFactory;

    /**
     * Id 16 under SingleCheck. Case 3 wraps it in AddGuestPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenter.Factory> addGuestFactory;

    /**
     * Id 19 under SingleCheck. It is the BrandTilesPresenter factory shared by the add-items home
     * presenters (case 18) and the feed items presenters (case 88).
     */
    public final Provider<BrandTilesPresenter.Factory> xu1Factory;

    /**
     * Id 18 under SingleCheck. Case 3 wraps it in AddItemsHomePresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.additemshome.AddItemsHomePresenter.Factory> addItemsHomeFactory;

    /**
     * Id 20 under SingleCheck. Case 3 wraps it in AddressFormPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.address.AddressFormPresenter.PresenterFactory> addressFactory;

    /**
     * Id 21 under SingleCheck. It caches the argument-free AddressNotFoundFactory that case 3
     * wraps in AddressNotFoundPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundPresenterBuilder> addressNotFoundFactory;

    /**
     * Id 22 under SingleCheck. It caches the AddressVerificationFactory that case 3 wraps in
     * AddressVerificationPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationPresenterBuilder> verificationFactory;

    /**
     * Id 23 under SingleCheck. It caches the AppearanceFactoryImpl that case 3 wraps in
     * AppearancePresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.appearance.AppearancePresenter.Factory> appearanceFactory;

    /**
     * Id 25 under SingleCheck. Case 24 passes it into every arrival-date presenter, and case 3
     * also wraps it in EditArrivalDateScreenFactory, so both routes use one factory object.
     */
    public final Provider<EditArrivalDatePresenterFactory> r17Provider;

    /**
     * Id 24 under SingleCheck. Case 3 wraps it in ArrivalDatePresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDatePresenter.Factory> arrivalDateFactory;

    /**
     * Id 26 under SingleCheck. Case 3 wraps it in BLOverlayTestPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestPresenter.Factory> debugOverlayFactory;

    /**
     * Id 28 under DoubleCheck: one ImageShareHelper per component, built on this activity. Case 27
     * gives it to every birth announcement presenter.
     */
    public final Provider<ImageShareHelper> o77Provider;

    /**
     * Id 30 under SingleCheck. Case 29 puts this presenter factory inside every AddPhotoOverlay it
     * creates.
     */
    public final Provider<st.babyli.babylist.feature.addphoto.AddPhotoPresenter.Factory> addPhotoComponentFactory;

    /**
     * Id 29 under SingleCheck. Case 27 gives this overlay factory to every birth announcement
     * presenter.
     */
    public final Provider<st.babyli.babylist.feature.addphoto.AddPhotoOverlay.Factory> addPhotoScreenFactory;

    /**
     * Id 27 under SingleCheck. Case 3 wraps it in BirthAnnouncementPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenter.Factory> birthAnnouncementFactory;

    /**
     * Id 31 under SingleCheck. Case 3 wraps it in the chooseadventure PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesPresenter.Factory> chooseAdventureFactory;

    /**
     * Id 32 under SingleCheck. Case 3 wraps it in BulkTransferSuccessPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessPresenter.Factory> chooseAdventureHomeFactory;

    /**
     * Id 33 under SingleCheck. Case 3 wraps it in CartDetailsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.shop.cart.details.CartDetailsPresenter.Factory> cartDetailsFactory;

    /**
     * Id 34 under SingleCheck. Case 3 wraps it in CartOffersPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenter.PresenterFactory> cartOffersFactory;

    /**
     * Id 35 under SingleCheck. Case 3 wraps it in CartScreenFactory.
     */
    public final Provider<CartPresenterFactory> t17Provider;

    /**
     * Id 38 under SingleCheck. It is the presenter factory that every ShippingOverlay from case 37
     * receives.
     */
    public final Provider<st.babyli.babylist.feature.shipping.ShippingOverlayPresenter.Factory> shippingOverlayFactory;

    /**
     * Id 37 under SingleCheck. Case 36 passes it into each cart summary presenter as an overlay
     * factory.
     */
    public final Provider<st.babyli.babylist.feature.shipping.ShippingOverlay.Factory> shippingFactory;

    /**
     * Id 36 under SingleCheck. Case 3 wraps it in the cart summary PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.shop.cart.summary.CartSummaryPresenter.Factory> cartSummaryFactory;

    /**
     * Id 40 under SingleCheck. Case 39 hands it to each catalog product list presenter, which
     * builds loaders through it by key.
     */
    public final Provider<PromotionalContentLoader.PromotionalContentFactory> uefFactory;

    /**
     * Id 41 under SingleCheck. Case 39 and injectCatalogActivity() both read it and so receive the
     * same cached factory object.
     */
    public final Provider<st.babyli.babylist.feature.placements.BannerAdPresenter.BannerAdPresenterFactory> placementsFactory;

    /**
     * Id 43 under SingleCheck. Case 42 puts it inside every FiltersOverlay.
     */
    public final Provider<ProductListFiltersPresenter.Factory> y2dFactory;

    /**
     * Id 42 under SingleCheck. Case 39 passes it to each product list presenter.
     */
    public final Provider<FiltersOverlay.Factory> j2dFactory;

    /**
     * Id 39 under SingleCheck. Case 3 wraps it in CatalogPresenterFactoryAdapter.
     */
    public final Provider<st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter.Factory> productListFactory;

    /**
     * Id 44 under SingleCheck. It caches the WishlistCreateFactoryImpl that case 3 wraps in
     * ClothingSizePresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.wishlist.create.ClothingSizePresenter.ClothingSizePresenterFactory> wishlistCreateFactory;

    /**
     * Id 45 under SingleCheck. Case 3 wraps it in CommunicationPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.communicationprefs.CommunicationPresenter.CommunicationPresenterFactory> communicationPrefsFactory;

    /**
     * Id 50 under SingleCheck. Case 49 reads it for each ExternalItemAddNudge.
     */
    public final Provider<ExternalItemAddNudgePresenterFactory> nz6Factory;

    /**
     * Id 49 under SingleCheck. Case 48 reads it for each ItemAddedController.
     */
    public final Provider<ExternalItemAddNudge.Factory> mz6Factory;

    /**
     * Id 48 under SingleCheck. Case 47 reads it for each DirectAddToRegistryHandler.
     */
    public final Provider<ItemAddedController.Factory> hffFactory;

    /**
     * Id 47 under SingleCheck. Cases 46 and 88 both read this cached handler factory.
     */
    public final Provider<DirectAddToRegistryHandler.Factory> bu5Factory;

    /**
     * Id 46 under SingleCheck. Case 3 wraps it in CompatibleAssortmentsPresenterFactoryProvider.
     */
    public final Provider<st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsPresenter.Factory> compatibleAssortmentsFactory;

    /**
     * Id 51 under SingleCheck. Case 3 wraps it in ConfirmDeleteDialogPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenter.Factory> deleteAccountFactory;

    /**
     * Id 52 under SingleCheck. Case 3 wraps it in ConfirmPausePresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogPresenter.PresenterFactory> confirmPauseDialogFactory;

    /**
     * Id 53 under SingleCheck. Case 3 wraps it in CopyToListPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter.PresenterCreator> copyToListChooseCategoryFactory;

    /**
     * Id 54 under SingleCheck. Case 3 wraps it in CopyToListScreenPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListPresenter.CopyToListPresenterAssistedFactory> copyToListFactory;

    /**
     * Id 56 under SingleCheck: one SaveToolbarFactory shared by cases 55, 60, 72, 75, 76, 78, 79,
     * 81, 82, 83 and 87.
     */
    public final Provider<st.babyli.babylist.feature.registry.compose.SaveToolbarPresenter.PresenterFactory> composeFactory;

    /**
     * Id 55 under SingleCheck. Case 3 wraps it in CreateEditHostedEventPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel.PresenterFactory> createEditHostedEventFactory;

    /**
     * Id 57 under SingleCheck. It caches the CreditsPromosFactoryImpl that case 3 wraps in
     * CreditsPromosPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosPresenter.Factory> creditsPromosFactory;

    /**
     * Id 58 under SingleCheck. Case 3 wraps it in CropPhotoPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.addphoto.CropPhotoPresenter.Factory> cropPhotoFactory;

    /**
     * Id 59 under SingleCheck. Case 3 wraps it in CustomHolidayPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayPresenter.CustomHolidayPresenterFactory> customHolidayFactory;

    /**
     * Id 60 under SingleCheck. Case 3 wraps it in the datetimepicker PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerPresenter.Factory> dateTimePickerFactory;

    /**
     * Id 61 under SingleCheck. Case 3 wraps it in DebugContactsImportPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenter.Factory> contactsImportFactory;

    /**
     * Id 63 under DoubleCheck: one ClipboardHelper per component, shared by cases 62, 64, 65, 68,
     * 80, 93 and 96.
     */
    public final Provider<ClipboardHelper> r33Provider;

    /**
     * Id 62 under SingleCheck. Case 3 wraps it in DebugDatabasesPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesPresenter.Factory> debugDatabasesFactory;

    /**
     * Id 64 under SingleCheck. Case 3 wraps it in DebugDeeplinksPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksPresenter.DebugDeeplinksPresenterFactory> debugDeeplinksFactory;

    /**
     * Id 67 under SingleCheck. Case 66 gives it to every ApiSwitcherOverlay.
     */
    public final Provider<ApiSwitcherOverlayPresenter.ApiSwitcherPresenterFactory> p60Factory;

    /**
     * Id 66 under SingleCheck. Case 65 gives this overlay factory to every debug presenter.
     */
    public final Provider<ApiSwitcherOverlay.Factory> d60Factory;

    /**
     * Id 65 under SingleCheck. Case 3 wraps it in DebugPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.debug.DebugPresenter.DebugPresenterFactory> debugFactory;

    /**
     * Id 68 under SingleCheck. Case 3 wraps it in the sharedpreferences PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesPresenter.PresenterFactory> debugSharedPreferencesFactory;

    /**
     * Id 69 under SingleCheck. Case 3 wraps it in the textformatvalidation PresenterFactoryImpl.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationPresenter.PresenterFactory> textFormatValidationFactory;

    /**
     * Id 70 under SingleCheck. It caches the EditAccountFactoryImpl that case 3 wraps in
     * EditAccountPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.editaccount.EditAccountPresenter.Factory> editAccountFactory;

    /**
     * Id 71 under SingleCheck. It caches the EditAddressFactory that case 3 wraps in
     * EditAddressPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.editaddress.EditAddressPresenter.PresenterFactory> editAddressFactory;

    /**
     * Id 72 under SingleCheck. Case 3 wraps it in the birthdate PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdatePresenter.Factory> birthdateFactory;

    /**
     * Id 73 under SingleCheck. Case 3 wraps it in EditBuyingOptionPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionPresenter.Factory> editBuyingOptionFactory;

    /**
     * Id 74 under SingleCheck. Case 3 wraps it in EditCashFundPreferencesPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesPresenter.PresenterFactory> editPreferencesFactory;

    /**
     * Id 75 under SingleCheck. Case 3 wraps it in EditCategoryPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenter.PresenterFactory> editCategoryFactory;

    /**
     * Id 76 under SingleCheck. Case 3 wraps it in EditGreetingPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.greeting.EditGreetingPresenter.PresenterFactory> greetingFactory;

    /**
     * Id 77 under SingleCheck. Case 3 wraps it in the editproductinfo PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenter.PresenterFactory> editProductInfoFactory;

    /**
     * Id 78 under SingleCheck. Case 3 wraps it in the recipientname PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNamePresenter.Factory> recipientNameFactory;

    /**
     * Id 79 under SingleCheck. Case 3 wraps it in EditRegistrantNamePresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNamePresenter.Factory> registrantNameFactory;

    /**
     * Id 80 under SingleCheck. Case 3 wraps it in EditRegistryLinkPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter.Factory> registryLinkFactory;

    /**
     * Id 81 under SingleCheck. Case 3 wraps it in EditRegistryTitlePresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitlePresenter.Factory> registryTitleFactory;

    /**
     * Id 82 under SingleCheck. Case 3 wraps it in EditSizesPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesPresenter.EditSizesPresenterFactoryContract> sizesFactory;

    /**
     * Id 83 under SingleCheck. Case 3 wraps it in EditWishlistPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesPresenter.PresenterFactory> preferencesFactory;

    /**
     * Id 84 under SingleCheck. Case 3 wraps it in EmailHostPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostPresenter.EmailHostPresenterAssistedFactory> emailHostFactory;

    /**
     * Id 85 under SingleCheck. It caches the EmailPrefsFactoryImpl that case 3 wraps in
     * EmailPreferencesPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesPresenter.Factory> emailPrefsFactory;

    /**
     * Id 86 under SingleCheck. It caches the ShowerEmailSentFactory that case 3 wraps in
     * EmailSentPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenter.Factory> emailSentFactory;

    /**
     * Id 87 under SingleCheck. Case 3 wraps it in EventThemeInputPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputPresenter.PresenterFactory> themeInputFactory;

    /**
     * Id 91 under SingleCheck. Case 90 puts it inside each dismiss-task overlay.
     */
    public final Provider<st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskPresenter.DismissTaskPresenterFactory> dismissTaskInputFactory;

    /**
     * Id 90 under SingleCheck. Case 89 passes this overlay factory to each health validator sheet
     * presenter.
     */
    public final Provider<st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay.DismissTaskUiFactory> dismissTaskFactory;

    /**
     * Id 89 under SingleCheck. Case 88 reads it, and case 3 wraps it in
     * HealthValidatorSheetPresenterFactory, so both use one factory object.
     */
    public final Provider<st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter.Factory> healthValidatorSheetFactory;

    /**
     * Id 88 under SingleCheck. Case 3 wraps it in FeedItemsPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.feed.items.FeedItemsPresenter.Factory> feedItemsFactory;

    /**
     * Id 92 under SingleCheck. It caches the GalleryFactoryImpl that case 3 wraps in the gallery
     * PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.gallery.GalleryPresenter.Factory> galleryFactory;

    /**
     * Id 94 under DoubleCheck: one GiftTrackerRepository per component. Gift details (case 93) and
     * the gift giver sheet (case 96) therefore read the same repository.
     */
    public final Provider<GiftTrackerRepository> yy7Provider;

    /**
     * Id 96 under SingleCheck. Case 95 puts it inside each GiftGiverBottomSheetOverlay.
     */
    public final Provider<st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetPresenter.Factory> giftGiverBottomSheetFactory;

    /**
     * Id 95 under SingleCheck. Case 93 gives this overlay factory to each gift details presenter.
     */
    public final Provider<st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay.Factory> giftGiverBottomSheetItemFactory;

    /**
     * Id 98 under SingleCheck. Case 97 puts it inside each ReturnInfoBottomSheetOverlay.
     */
    public final Provider<st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetPresenter.Factory> returnInfoFactory;

    /**
     * Id 97 under SingleCheck. Case 93 gives this overlay factory to each gift details presenter.
     */
    public final Provider<st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetOverlay.Factory> returnInfoSheetFactory;

    /**
     * Id 100 under SingleCheck, built in get()'s hundreds switch. Case 99 puts it inside each
     * DeleteGiftConfirmationOverlay.
     */
    public final Provider<st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationPresenter.Factory> deleteGiftConfirmationFactory;

    /**
     * Id 99 under SingleCheck. Case 93 gives this overlay factory to each gift details presenter.
     */
    public final Provider<st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay.Factory> deleteGiftConfirmationScreenFactory;

    /**
     * Id 93 under SingleCheck. Case 3 wraps it in GiftDetailsPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsPresenter.Factory> giftDetailsFactory;

    /**
     * Id 102 under SingleCheck. get() builds it as a GiftTrackerFactory over its own
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.gifttracker.GiftTrackerEventSink.Factory> giftTrackerFactory;

    /**
     * Id 103 under SingleCheck. Case 3 wraps it in ImageBannerPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.placements.ImageBannerAdPresenter.Factory> placementsBannerFactory;

    /**
     * Id 101 under SingleCheck. Case 3 wraps it in GiftTrackerPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.gifttracker.GiftTrackerPresenter.Factory> giftTrackerItemFactory;

    /**
     * Id 104 under SingleCheck. Case 3 wraps it in GuestDetailsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsPresenter.PresenterFactory> guestsFactory;

    /**
     * Id 105 under SingleCheck. Case 3 wraps it in GuidesPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.guides.GuidesPresenter.PresenterFactory> guidesListFactory;

    /**
     * Id 106 under SingleCheck. Case 3 wraps it in the guides search PresenterFactoryAdapter.
     */
    public final Provider<st.babyli.babylist.feature.guides.search.GuidesSearchPresenter.PresenterFactory> guidesSearchFactory;

    /**
     * Id 107 under SingleCheck. Case 3 wraps it in HealthValidatorScreenFactory.
     */
    public final Provider<st.babyli.babylist.feature.healthValidator.HealthValidatorPresenter.Factory> healthValidatorBannerFactory;

    /**
     * Id 108 under SingleCheck. Case 3 wraps it in
     * HealthValidatorSupportedInsurancePresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsurancePresenter.PresenterFactory> healthValidatorDetailFactory;

    /**
     * Id 109 under SingleCheck. Case 3 wraps it in UnsupportedInsurancePresenterFactoryAdapter.
     */
    public final Provider<st.babyli.babylist.feature.healthValidator.HealthValidatorUnsupportedInsurancePresenter.UnsupportedInsurancePresenterFactory> healthValidatorInfoFactory;

    /**
     * Id 110 under SingleCheck. Case 3 wraps it in HelloBabyBoxPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.hbb.HelloBabyBoxPresenter.Factory> hbbFactory;

    /**
     * Id 115 under SingleCheck. get() builds it as a PlacementSheetFactory over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.placements.bottomsheet.PlacementBottomSheetPresenter.PresenterFactory> bottomSheetFactory;

    /**
     * Id 114 under SingleCheck. get() builds it as a PlacementOverlayFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.placements.bottomsheet.PlacementOverlay.ContentFactory> bottomSheetItemFactory;

    /**
     * Id 117 under SingleCheck. get() builds it as a HostInviteReviewResultHandlerFactoryImpl over
     * its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewResultHandler.Factory> inviteReviewFactory;

    /**
     * Id 116 under SingleCheck. get() builds it as a ShowerDateOverlayHandlerFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateOverlayHandler.Factory> showerDateFactory;

    /**
     * Id 113 under SingleCheck. get() builds it as a NoticeClickedUseCaseFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.notices.NoticeClickedUseCase.Factory> noticesFactory;

    /**
     * Id 112 under SingleCheck. Case 3 wraps it in NoticesPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.home.notices.NoticesPresenter.Factory> homeNoticesFactory;

    /**
     * Id 118 under SingleCheck. get() builds it as a PresenterFactory over its ComponentProvider.
     */
    public final Provider<HomeHeaderPresenter.Factory> om8Factory;

    /**
     * Id 119 under SingleCheck. Case 3 wraps it in HomeProductsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.home.products.HomeProductsPresenter.PresenterProvider> homeProductsFactory;

    /**
     * Id 120 under SingleCheck. get() builds it as a ViewModelFactory over its ComponentProvider.
     */
    public final Provider<ExternalRegistriesPresenter.Factory> zz6Factory;

    /**
     * Id 125 under SingleCheck. get() builds it as a RegistryOffersPresenterFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.offers.RegistryOffersPresenter.PresenterFactory> offersFactory;

    /**
     * Id 126 under SingleCheck. Case 3 wraps it in SimilarItemsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.similaritems.RegItemSimilarItemsDetailsPresenter.Factory> similarItemsFactory;

    /**
     * Id 124 under SingleCheck. get() builds it as a RegistryOffersScreenFactory over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayContent.Factory> offersListFactory;

    /**
     * Id 128 under SingleCheck. get() builds it as a CompareVersionsFactory over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.compareproductversions.CompareProductVersionsPresenter.PresenterFactory> compareVersionsFactory;

    /**
     * Id 127 under SingleCheck. compareVersions() wraps this cached overlay factory in a new
     * navigator on each call.
     */
    public final Provider<st.babyli.babylist.feature.compareproductversions.CompareProductVersionsOverlay.OverlayFactory> compareVersionsItemFactory;

    /**
     * Id 123 under SingleCheck. get() builds it as a RegistryOffersOverlayHandlerFactoryImpl over
     * its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.offers.RegistryOffersOverlayHandler.Factory> offersDetailFactory;

    /**
     * Id 111 under SingleCheck. Case 3 wraps it in HomeRouteFactory.
     */
    public final Provider<st.babyli.babylist.feature.home.HomePresenter.Factory> homeLandingFactory;

    /**
     * Id 129 under SingleCheck. Case 3 wraps it in HostInviteReviewPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewPresenter.HostInviteReviewPresenterFactory> inviteReviewListFactory;

    /**
     * Id 130 under SingleCheck. Case 3 wraps it in InsertCardsNewOrderPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderPresenter.NewOrderPresenterFactory> insertCardsFactory;

    /**
     * Id 131 under SingleCheck. Case 3 wraps it in InsertCardsOrdersPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenter.Factory> insertCardsItemFactory;

    /**
     * Id 132 under SingleCheck. Case 3 wraps it in InsertCardsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.insertcards.InsertCardsPresenter.Factory> insertCardsEditFactory;

    /**
     * Id 133 under SingleCheck, one of the two ids from 100 to 199 built without the provider.
     * Case 3 wraps it in InterestsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.wishlist.create.InterestsPresenter.Factory> wishlistCreateItemFactory;

    /**
     * Id 134 under SingleCheck. Case 3 wraps it in InterstitialAdPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.placements.InterstitialAdPresenter.InterstitialAdPresenterFactory> placementsEditFactory;

    /**
     * Id 135 under SingleCheck. Case 3 wraps it in InviteCollaboratorPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorPresenter.Factory> partnerCollaboratorFactory;

    /**
     * Id 136 under SingleCheck. Case 3 wraps it in InviteContactsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsPresenter.Factory> inviteContactsFactory;

    /**
     * Id 137 under SingleCheck. Case 3 wraps it in InviteGuestsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenter.PresenterFactory> inviteGuestsFactory;

    /**
     * Id 138 under SingleCheck. Case 3 wraps it in GroupGiftPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.groupgift.ItemDetailsGroupGiftPresenter.Factory> groupGiftFactory;

    /**
     * Id 139 under SingleCheck. Case 3 wraps it in LocationPickerPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerPresenter.Factory> locationPickerFactory;

    /**
     * Id 140 under SingleCheck. Case 3 wraps it in LoginWithPasswordPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordPresenter.Factory> loginWithPasswordFactory;

    /**
     * Id 141 under SingleCheck. Case 3 wraps it in ManageGuestsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenter.Factory> guestListFactory;

    /**
     * Id 143 under SingleCheck. get() builds it as a HealthBannerFactory over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.healthbanner.HealthBannerPresenter.Factory> healthBannerFactory;

    /**
     * Id 142 under SingleCheck. Case 3 wraps it in the menu PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.MenuPresenter.Factory> menuFactory;

    /**
     * Id 145 under SingleCheck. get() builds it as a MessageCenterHandlerFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.messagecenter.MessageCenterHandler.Factory> messageCenterFactory;

    /**
     * Id 144 under SingleCheck. Case 3 wraps it in MessageCenterPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.messagecenter.MessageCenterPresenter.Factory> messageCenterItemFactory;

    /**
     * Id 146 under SingleCheck. Case 3 wraps it in the moneyonly PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.onboarding.moneyonly.MoneyOnlyOnboardingPresenter.Factory> moneyOnlyFactory;

    /**
     * Id 147 under SingleCheck. Case 3 wraps it in NameAndBirthdayPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayPresenter.Factory> wishlistCreateSheetFactory;

    /**
     * Id 148 under SingleCheck. Case 3 wraps it in OneTimePasswordPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.login.otp.OneTimePasswordPresenter.PresenterFactory> otpFactory;

    /**
     * Id 151 under SingleCheck. get() builds it as a CancelOrderPresenterFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetPresenter.Factory> orderCancelFactory;

    /**
     * Id 150 under SingleCheck. get() builds it as a CancelOrderOverlayFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.orders.details.cancel.CancelOrderBottomSheetOverlay.Factory> orderCancelItemFactory;

    /**
     * Id 149 under SingleCheck. Case 3 wraps it in OrderDetailsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.orders.details.OrderDetailsPresenter.Factory> orderDetailsFactory;

    /**
     * Id 152 under SingleCheck. Case 3 wraps it in the orders PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.orders.OrdersPresenter.Factory> ordersFactory;

    /**
     * Id 153 under SingleCheck. Case 3 wraps it in the organize category PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.organize.category.OrganizeCategoryPresenter.Factory> organizeCategoryFactory;

    /**
     * Id 156 under SingleCheck. get() builds it as an
     * OrganizeItemsChooseCategoryOverlayPresenterFactoryImpl over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlayPresenter.PresenterFactory> chooseCategoryFactory;

    /**
     * Id 155 under SingleCheck. get() builds it as an
     * OrganizeItemsChooseCategoryOverlayFactoryImpl over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.organize.items.choosecategory.OrganizeItemsChooseCategoryOverlay.Factory> chooseCategoryItemFactory;

    /**
     * Id 154 under SingleCheck. Case 3 wraps it in OrganizeItemsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenter.Factory> organizeItemsFactory;

    /**
     * Id 157 under SingleCheck. Case 3 wraps it in PartnerPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsPresenter.PartnerPresenterAssistedFactory> partnerCollaboratorDetailFactory;

    /**
     * Id 158 under SingleCheck. Case 3 wraps it in PauseRegistryPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryPresenter.Factory> pauseFactory;

    /**
     * Id 159 under SingleCheck. Case 3 wraps it in PersonalizeRegistryPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryPresenter.Factory> personalizeRegistryFactory;

    /**
     * Id 160 under SingleCheck. Case 3 wraps it in PhotoGalleryPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.photogallery.PhotoGalleryPresenter.Factory> photoGalleryFactory;

    /**
     * Id 161 under SingleCheck. Case 3 wraps it in PhotoGalleryTitlePresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.photogallery.PhotoGalleryTitlePresenter.PresenterFactory> photoGalleryItemFactory;

    /**
     * Id 163 under SingleCheck. get() builds it as a
     * ProductDetailsActionFooterPresenterFactoryImpl over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.shop.productdetails.actionfooter.ProductDetailsActionFooterPresenter.Factory> actionFooterFactory;

    /**
     * Id 164 under SingleCheck. get() builds it as a ProductQuestionsControllerFactoryImpl over
     * its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.shop.productdetails.questions.ProductQuestionsController.Factory> questionsFactory;

    /**
     * Id 165 under SingleCheck. get() builds it as a RelatedAssortmentsViewModelFactoryImpl over
     * its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.shop.productdetails.assortments.RelatedAssortmentsViewModel.Factory> assortmentsDetailFactory;

    /**
     * Id 162 under SingleCheck. Case 3 wraps it in ProductDetailsPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenter.PresenterFactory> productDetailsFactory;

    /**
     * Id 166 under SingleCheck. Case 3 wraps it in PushPromptPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.pushnotifications.PushPromptPresenter.PresenterFactory> pushNotificationsFactory;

    /**
     * Id 168 under SingleCheck. get() builds it as a RegItemDetailsHeaderPresenterFactory over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.header.RegItemDetailsHeaderPresenter.Factory> headerFactory;

    /**
     * Id 169 under SingleCheck. get() builds it as an ItemDetailsOptionTogglesFactory over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.optiontoggles.ScreenPresenter.Factory> optionTogglesFactory;

    /**
     * Id 170 under SingleCheck. get() builds a QuantityScreenWrapperFactoryImpl with no arguments,
     * one of two such ids from 100 to 199.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.quantity.QuantityScreenWrapper.Factory> quantityFactory;

    /**
     * Id 171 under SingleCheck. get() builds it as an ItemDetailsTextFieldsPresenterFactoryImpl
     * over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.textfields.ItemDetailsTextFieldsPresenter.Factory> textFieldsFactory;

    /**
     * Id 172 under SingleCheck. get() builds it as an ItemDetailsCategoryPresenterFactoryImpl over
     * its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.itemdetailscategory.ItemDetailsCategoryPresenter.Factory> itemDetailsCategoryFactory;

    /**
     * Id 175 under SingleCheck. get() builds it as a
     * MarkAsPurchasedProductOverlayPresenterFactoryImpl over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedProductOverlayPresenter.Factory> markAsPurchasedSheetFactory;

    /**
     * Id 176 under SingleCheck. get() builds it as a
     * MarkAsPurchasedFavorOverlayPresenterFactoryImpl over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedFavorOverlayPresenter.Factory> markAsPurchasedOverlayGFactory;

    /**
     * Id 177 under SingleCheck. get() builds it as a
     * MarkAsPurchasedCashFundOverlayPresenterFactoryImpl over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedCashFundOverlayPresenter.Factory> markAsPurchasedOverlayCFactory;

    /**
     * Id 174 under SingleCheck. get() builds it as a MarkAsPurchasedOverlayFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.overlay.MarkAsPurchasedOverlay.OverlayFactory> markAsPurchasedOverlayKFactory;

    /**
     * Id 179 under SingleCheck. get() builds it as a ShareReservationOverlayPresenterFactoryImpl
     * over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlayPresenter.Factory> markAsPurchasedOFactory;

    /**
     * Id 178 under SingleCheck. get() builds it as a ShareReservationOverlayFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.ShareReservationOverlay.Factory> markAsPurchasedMFactory;

    /**
     * Id 181 under SingleCheck. get() builds it as a CancelReservationOverlayPresenterFactoryImpl
     * over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlayPresenter.Factory> markAsPurchasedCFactory;

    /**
     * Id 180 under SingleCheck. get() builds it as a CancelReservationOverlayFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.CancelReservationOverlay.Factory> markAsPurchasedAFactory;

    /**
     * Id 183 under SingleCheck. get() builds it as a
     * PurchaseReservationOverlayPresenterFactoryImpl over its ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationOverlayPresenter.Factory> markAsPurchasedGFactory;

    /**
     * Id 182 under SingleCheck. get() builds it as a PurchaseReservationScreenFactory over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.PurchaseReservationDialogContent.Factory> markAsPurchasedEFactory;

    /**
     * Id 173 under SingleCheck. get() builds it as a MarkAsPurchasedPresenterFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.markaspurchased.MarkAsPurchasedPresenter.Factory> markAsPurchasedIFactory;

    /**
     * Id 167 under SingleCheck. Case 3 wraps it in RegItemDetailsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenter.PresenterFactory> regItemDetailsFactory;

    /**
     * Id 184 under SingleCheck. get() builds it as a SimilarItemsPresenterFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenter.Factory> similarItemsBFactory;

    /**
     * Id 185 under SingleCheck. Case 3 wraps it in RegistryChecklistAddItemPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemPresenter.PresenterFactory> checklistAddItemFactory;

    /**
     * Id 186 under SingleCheck. Case 3 wraps it in the checklist category PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryPresenter.Factory> checklistCategoryFactory;

    /**
     * Id 187 under SingleCheck. Case 3 wraps it in
     * RegistryChecklistCategoryRegItemsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsPresenter.Factory> checklistRegItemFactory;

    /**
     * Id 188 under SingleCheck. Case 3 wraps it in LandingPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingPresenter.Factory> checklistLandingFactory;

    /**
     * Id 189 under SingleCheck. Case 3 wraps it in RegistryCoverImagePresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenter.RegistryCoverImagePresenterCreator> coverImageFactory;

    /**
     * Id 190 under SingleCheck. Case 3 wraps it in RegistryDetailsHeaderPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderPresenter.RegistryDetailsHeaderPresenterFactory> registryHeaderFactory;

    /**
     * Id 191 under SingleCheck. Case 3 wraps it in RegistryDetailsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.details.RegistryDetailsPresenter.PresenterFactory> registryDetailsFactory;

    /**
     * Id 192 under SingleCheck. Case 3 wraps it in RegistryDiscountExplainerPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerPresenter.RegistryDiscountExplainerPresenterFactory> discountExplainerFactory;

    /**
     * Id 193 under SingleCheck. Case 3 wraps it in RegistryFilterPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.filter.RegistryFilterPresenter.Factory> filterFactory;

    /**
     * Id 195 under SingleCheck. get() builds it as a WebViewPresenterFactory over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.browser.webview.WebViewPresenter.Factory> webviewFactory;

    /**
     * Id 194 under SingleCheck. Case 3 wraps it in the guest browser PresenterFactoryProvider.
     */
    public final Provider<st.babyli.babylist.feature.browser.guest.RegistryGuestBrowserPresenter.Factory> guestBrowserFactory;

    /**
     * Id 196 under SingleCheck. Case 3 wraps it in HeaderScreenProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.main.header.RegistryHeaderPresenter.Factory> mainHeaderFactory;

    /**
     * Id 197 under SingleCheck. Case 3 wraps it in RegistryMenuPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.menu.registry.RegistryMenuPresenter.PresenterFactory> registryMenuFactory;

    /**
     * Id 199 under SingleCheck. get() builds it as a RegistryEventSinkFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.main.RegistryEventSink.Factory> registryMainItemFactory;

    /**
     * Id 198 under SingleCheck. Case 3 wraps it in RegistryScreenFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.main.RegistryPresenter.Factory> registryMainDetailFactory;

    /**
     * Id 200 under SingleCheck, the first id of get()'s two-hundreds switch. Case 3 wraps it in
     * RegistrySearchPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.search.RegistrySearchPresenter.PresenterFactory> registrySearchFactory;

    /**
     * Id 201 under SingleCheck. Case 3 wraps it in RegistrySetupPresenterFactory.
     */
    public final Provider<RegistrySetupFactory> s17Provider;

    /**
     * Id 202 under SingleCheck. Case 3 wraps it in ResumeAddressPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressPresenter.Factory> resumeAddressFactory;

    /**
     * Id 203 under SingleCheck. Case 3 wraps it in ResumeAdoptionAgePresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgePresenter.Factory> resumeAdoptionAgeFactory;

    /**
     * Id 204 under SingleCheck. Case 3 wraps it in the resume arrivaldate PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.ResumeArrivalDatePresenter.Factory> resumeArrivalDateFactory;

    /**
     * Id 205 under SingleCheck. Case 3 wraps it in ResumeEmailsPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsPresenter.Factory> resumeEmailsFactory;

    /**
     * Id 206 under SingleCheck. Case 3 wraps it in ResumeJourneyPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyPresenter.Factory> resumeJourneyFactory;

    /**
     * Id 207 under SingleCheck. Case 3 wraps it in the detailpager PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerPresenter.Factory> reviewDetailPagerFactory;

    /**
     * Id 208 under SingleCheck. Case 3 wraps it in ReviewGuestInviteFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenter.ReviewGuestInvitePresenterFactory> reviewGuestInviteFactory;

    /**
     * Id 210 under SingleCheck. get() builds it as a ReviewsFilterPresenterFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsFilterPresenter.Factory> reviewListFactory;

    /**
     * Id 211 under SingleCheck. get() builds it as a ReviewsViewModelFactoryImpl over its
     * ComponentProvider.
     */
    public final Provider<st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsViewModel.Factory> reviewListItemFactory;

    /**
     * Id 209 under SingleCheck. Case 3 wraps it in the reviews list PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.shop.productdetails.reviews.list.ReviewsPresenter.Factory> reviewListDetailFactory;

    /**
     * Id 214 under SingleCheck. Ids 212 and 213 are skipped in the numbering. Case 3 wraps it in
     * the rsvpsettings PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.RsvpSettingsPresenter.Factory> rsvpSettingsFactory;

    /**
     * Id 215 under SingleCheck. Case 3 wraps it in ScreenPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.browser.search.SearchBrowserPresenter.Factory> browserSearchFactory;

    /**
     * Id 217 under SingleCheck, after the unused 216. Case 3 wraps it in
     * SeeAllNoticesPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.notices.SeeAllNoticesPresenter.Factory> noticesSheetFactory;

    /**
     * Id 218 under SingleCheck. Case 3 wraps it in the seeallregistries PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.switchregistry.seeallregistries.SeeAllRegistriesPresenter.Factory> seeAllRegistriesFactory;

    /**
     * Id 219 under SingleCheck, built with no arguments. Case 3 wraps it in
     * SelectHolidayPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayPresenter.Factory> wishlistCreateItemsFactory;

    /**
     * Id 220 under SingleCheck. Case 3 wraps it in ShareEventPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventPresenter.ShareEventPresenterFactory> shareFactory;

    /**
     * Id 221 under SingleCheck. Case 3 wraps it in the registry share PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.share.ShareRegistryPresenter.Factory> registryShareFactory;

    /**
     * Id 222 under SingleCheck, built with no arguments. Case 3 wraps it in
     * PresenterFactoryBinding.
     */
    public final Provider<st.babyli.babylist.feature.feed.dayzero.sharetutorial.ShareTutorialPresenter.PresenterFactory> shareTutorialFactory;

    /**
     * Id 223 under SingleCheck, built with no arguments. Case 3 wraps it in
     * ShippingPreferencesPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesPresenter.Factory> shippingPrefsFactory;

    /**
     * Id 224 under SingleCheck, built with no arguments. Case 3 wraps it in
     * ShoeSizePresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.wishlist.create.ShoeSizePresenter.Factory> wishlistCreateVFactory;

    /**
     * Id 225 under SingleCheck. Case 3 wraps it in ShopCatalogPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.shop.category.ShopCatalogPresenter.Factory> categoryFactory;

    /**
     * Id 226 under SingleCheck. Case 3 wraps it in ShopCategoryPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.shop.category.ShopCategoryPresenter.Factory> categoryDetailFactory;

    /**
     * Id 227 under SingleCheck. Case 3 wraps it in ShowerCollectionPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionPresenter.PresenterFactory> showerCollectionFactory;

    /**
     * Id 228 under SingleCheck. Case 3 wraps it in ShowerDateScreenFactory.
     */
    public final Provider<ShowerDateSheetFactory> q17Provider;

    /**
     * Id 229 under SingleCheck. Case 3 wraps it in ShowerDetailPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailPresenter.Factory> showerDetailFactory;

    /**
     * Id 230 under SingleCheck. Case 3 wraps it in StandardBrowserPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.browser.standard.StandardBrowserPresenter.PresenterFactory> browserStandardFactory;

    /**
     * Id 231 under SingleCheck. Case 3 wraps it in SubmitQuestionScreenFactory.
     */
    public final Provider<SubmitQuestionSheetFactory> u17Provider;

    /**
     * Id 232 under SingleCheck. Case 3 wraps it in SwitchRegistryPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryPresenter.Factory> switchRegistryFactory;

    /**
     * Id 233 under SingleCheck, built with no arguments. Case 3 wraps it in
     * TestAlertPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.debugmenu.overlay.TestAlertPresenter.Factory> debugOverlayItemFactory;

    /**
     * Id 234 under SingleCheck, built with no arguments. Case 3 wraps it in
     * TestBottomSheetPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetPresenter.Factory> debugOverlayNewFactory;

    /**
     * Id 235 under SingleCheck. It is built over the activityNavigator provider, and case 3 wraps
     * it in TestComplexBottomSheetPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetPresenter.TestComplexBottomSheetPresenterFactory> debugOverlayRowFactory;

    /**
     * Id 236 under SingleCheck. Case 3 wraps it in TransferAndLinkPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkPresenter.Factory> transferLinkFactory;

    /**
     * Id 237 under SingleCheck, built with no arguments. Case 3 wraps it in
     * TransferAndLinkStep2PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2Presenter.Factory> transferLinkItemFactory;

    /**
     * Id 239 under SingleCheck. Case 3 wraps it in UnifiedSearchStoresPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresPresenter.Factory> unifiedSearchFactory;

    /**
     * Id 238 under SingleCheck. Case 3 wraps it in UnifiedSearchPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchPresenter.Factory> unifiedSearchCircuitFactory;

    /**
     * Id 240 under SingleCheck. Case 3 wraps it in ViewOnlyOffersPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersPresenter.Factory> viewOnlyOffersFactory;

    /**
     * Id 241 under SingleCheck. Case 3 wraps it in VisibilityPrivacyPresenterProvider.
     */
    public final Provider<st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenter.PresenterFactory> visibilityPrivacyFactory;

    /**
     * Id 242 under SingleCheck. Case 3 wraps it in the wishlist menu PresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.wishlist.menu.WishlistEditNameAndBirthdayPresenter.Factory> wishlistMenuFactory;

    /**
     * Id 243 under SingleCheck, the last factory that case 3 reads. Case 3 wraps it in
     * WishlistPreferencesPresenterFactory.
     */
    public final Provider<st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesPresenter.Factory> wishlistMenuItemFactory;

    /**
     * Id 3 under DoubleCheck. The Circuit is assembled once per component on the first get(). Both
     * case 2 and injectCatalogActivity() read it, so they share that Circuit.
     */
    public final Provider<Circuit> circuitProvider;

    /**
     * Id 244 under DoubleCheck. It is a read-only view of the fv2Provider flow, read by case 2 and
     * by injectCatalogActivity() as the activity's error data flow.
     */
    public final Provider<Flow<ErrorData>> me7Provider;

    /**
     * Id 2 under DoubleCheck. Most inject methods set activity.blCircuit from it, so every
     * activity injected by this component gets the same BlCircuit and the same Circuit inside it.
     */
    public final Provider<BlCircuit> blCircuit;
    // The activity's Google sign-in helper (the log-in and create-account screens), one per activity.
    public final Provider<GoogleCredentialHelper> navigator;

    /**
     * Id 245 under DoubleCheck. injectMenuActivity() reads it, and its first get() fetches four
     * app-graph values and the IO dispatcher once for the component.
     */
    public final Provider<ZendeskJwtProvider> m4iProvider;

    /**
     * Id 246 under DoubleCheck. injectCatalogActivity() reads it, and it is built from app-graph
     * values alone.
     */
    public final Provider<ShopCoordinator> lefProvider;

    /**
     * Builds every provider of this graph up front. Assignment order follows what each case reads,
     * not the id order. wl6Provider (id 14) comes after fv2Provider (id 15) because case 14 reads
     * fv2Provider. lhcFactory (17) precedes addGuestFactory (16), and xu1Factory (19) precedes
     * addItemsHomeFactory (18). circuitProvider, me7Provider and blCircuit (ids 3, 244, 2) come
     * last. Place a new field after every field its case reads.
     */
    public ActivityComponentImpl(AppComponent appComponent, RetainedComponent retainedComponent, ViewModelFactories stateHolder, ActivityNavigators lifecycleOwner,
            Activity activity) {
        // The graphs and the activity are stored before any provider exists. ComponentProvider
        // reads its component's fields only inside get(), and nothing in this constructor calls
        // get(), so no binding is resolved during construction.
        this.appComponent = appComponent;
        this.retainedComponent = retainedComponent;
        this.activity = activity;
        this.stateHolder = stateHolder;
        this.lifecycleOwner = lifecycleOwner;
        // activityNavigator is assigned first because most cases and nearly every helper method below
        // call activityNavigator.get(). Ids 0, 1, 2, 3, 6, 14, 15, 28, 63, 94 and 244 to 246 are wrapped
        // in DoubleCheck. All other ids are wrapped in SingleCheck or stay bare.
        activityNavigator = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 0));
        bottomSheetNavigator = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 1));
        // SingleCheck caches without locking. Under concurrent first calls case 5 may run more
        // than once, but once a value is stored every get() returns it. DoubleCheck, used for ids
        // such as 0 and 1, locks so the product is built exactly once.
        appBarProvider = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 5));
        sofProvider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 6));
        // Left bare on purpose: the raw ComponentProvider is later handed to a UI factory in case
        // 3, which calls get() for a fresh UI each time. Ids 7 to 11 below follow the same
        // pattern.
        guidesProvider = new ComponentProvider<>(appComponent, retainedComponent, this, 4);
        homeProvider = new ComponentProvider<>(appComponent, retainedComponent, this, 7);
        checklistAddItemProvider = new ComponentProvider<>(appComponent, retainedComponent, this, 8);
        checklistCategoryProvider = new ComponentProvider<>(appComponent, retainedComponent, this, 9);
        checklistLandingProvider = new ComponentProvider<>(appComponent, retainedComponent, this, 10);
        registryMainProvider = new ComponentProvider<>(appComponent, retainedComponent, this, 11);
        aboutFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 12));
        // Both the flow (id 15) and the reporter that reads it (id 14) use DoubleCheck, so each
        // exists once per component even when first requested from two threads.
        fv2Provider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 15));
        wl6Provider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 14));
        buyingOptionFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 13));
        lhcFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 17));
        addGuestFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 16));
        xu1Factory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 19));
        addItemsHomeFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 18));
        addressFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 20));
        addressNotFoundFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 21));
        verificationFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 22));
        appearanceFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 23));
        r17Provider = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 25));
        arrivalDateFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 24));
        debugOverlayFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 26));
        // DoubleCheck here, not SingleCheck, because the ImageShareHelper holds this activity and
        // must not be duplicated. Ids 63 and 94 below are wrapped the same way.
        o77Provider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 28));
        addPhotoComponentFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 30));
        addPhotoScreenFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 29));
        birthAnnouncementFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 27));
        chooseAdventureFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 31));
        chooseAdventureHomeFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 32));
        cartDetailsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 33));
        cartOffersFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 34));
        t17Provider = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 35));
        shippingOverlayFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 38));
        shippingFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 37));
        cartSummaryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 36));
        uefFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 40));
        placementsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 41));
        y2dFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 43));
        j2dFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 42));
        productListFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 39));
        wishlistCreateFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 44));
        communicationPrefsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 45));
        nz6Factory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 50));
        mz6Factory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 49));
        hffFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 48));
        bu5Factory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 47));
        compatibleAssortmentsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 46));
        deleteAccountFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 51));
        confirmPauseDialogFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 52));
        copyToListChooseCategoryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 53));
        copyToListFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 54));
        composeFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 56));
        createEditHostedEventFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 55));
        creditsPromosFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 57));
        cropPhotoFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 58));
        customHolidayFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 59));
        dateTimePickerFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 60));
        contactsImportFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 61));
        r33Provider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 63));
        debugDatabasesFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 62));
        debugDeeplinksFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 64));
        p60Factory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 67));
        d60Factory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 66));
        debugFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 65));
        debugSharedPreferencesFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 68));
        textFormatValidationFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 69));
        editAccountFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 70));
        editAddressFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 71));
        birthdateFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 72));
        editBuyingOptionFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 73));
        editPreferencesFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 74));
        editCategoryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 75));
        greetingFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 76));
        editProductInfoFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 77));
        recipientNameFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 78));
        registrantNameFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 79));
        registryLinkFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 80));
        registryTitleFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 81));
        sizesFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 82));
        preferencesFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 83));
        emailHostFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 84));
        emailPrefsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 85));
        emailSentFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 86));
        themeInputFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 87));
        dismissTaskInputFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 91));
        dismissTaskFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 90));
        healthValidatorSheetFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 89));
        feedItemsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 88));
        galleryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 92));
        yy7Provider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 94));
        giftGiverBottomSheetFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 96));
        giftGiverBottomSheetItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 95));
        returnInfoFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 98));
        returnInfoSheetFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 97));
        deleteGiftConfirmationFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 100));
        deleteGiftConfirmationScreenFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 99));
        giftDetailsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 93));
        giftTrackerFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 102));
        placementsBannerFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 103));
        giftTrackerItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 101));
        guestsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 104));
        guidesListFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 105));
        guidesSearchFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 106));
        healthValidatorBannerFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 107));
        healthValidatorDetailFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 108));
        healthValidatorInfoFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 109));
        hbbFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 110));
        bottomSheetFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 115));
        bottomSheetItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 114));
        inviteReviewFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 117));
        showerDateFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 116));
        noticesFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 113));
        homeNoticesFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 112));
        om8Factory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 118));
        homeProductsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 119));
        zz6Factory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 120));
        offersFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 125));
        similarItemsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 126));
        offersListFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 124));
        compareVersionsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 128));
        compareVersionsItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 127));
        offersDetailFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 123));
        homeLandingFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 111));
        inviteReviewListFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 129));
        insertCardsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 130));
        insertCardsItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 131));
        insertCardsEditFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 132));
        wishlistCreateItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 133));
        placementsEditFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 134));
        partnerCollaboratorFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 135));
        inviteContactsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 136));
        inviteGuestsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 137));
        groupGiftFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 138));
        locationPickerFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 139));
        loginWithPasswordFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 140));
        guestListFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 141));
        healthBannerFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 143));
        menuFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 142));
        messageCenterFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 145));
        messageCenterItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 144));
        moneyOnlyFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 146));
        wishlistCreateSheetFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 147));
        otpFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 148));
        orderCancelFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 151));
        orderCancelItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 150));
        orderDetailsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 149));
        ordersFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 152));
        organizeCategoryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 153));
        chooseCategoryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 156));
        chooseCategoryItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 155));
        organizeItemsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 154));
        partnerCollaboratorDetailFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 157));
        pauseFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 158));
        personalizeRegistryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 159));
        photoGalleryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 160));
        photoGalleryItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 161));
        actionFooterFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 163));
        questionsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 164));
        assortmentsDetailFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 165));
        productDetailsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 162));
        pushNotificationsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 166));
        headerFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 168));
        optionTogglesFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 169));
        quantityFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 170));
        textFieldsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 171));
        itemDetailsCategoryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 172));
        markAsPurchasedSheetFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 175));
        markAsPurchasedOverlayGFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 176));
        markAsPurchasedOverlayCFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 177));
        markAsPurchasedOverlayKFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 174));
        markAsPurchasedOFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 179));
        markAsPurchasedMFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 178));
        markAsPurchasedCFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 181));
        markAsPurchasedAFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 180));
        markAsPurchasedGFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 183));
        markAsPurchasedEFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 182));
        markAsPurchasedIFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 173));
        regItemDetailsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 167));
        similarItemsBFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 184));
        checklistAddItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 185));
        checklistCategoryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 186));
        checklistRegItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 187));
        checklistLandingFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 188));
        coverImageFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 189));
        registryHeaderFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 190));
        registryDetailsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 191));
        discountExplainerFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 192));
        filterFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 193));
        webviewFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 195));
        guestBrowserFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 194));
        mainHeaderFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 196));
        registryMenuFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 197));
        registryMainItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 199));
        registryMainDetailFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 198));
        registrySearchFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 200));
        s17Provider = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 201));
        resumeAddressFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 202));
        resumeAdoptionAgeFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 203));
        resumeArrivalDateFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 204));
        resumeEmailsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 205));
        resumeJourneyFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 206));
        reviewDetailPagerFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 207));
        reviewGuestInviteFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 208));
        reviewListFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 210));
        reviewListItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 211));
        reviewListDetailFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 209));
        rsvpSettingsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 214));
        browserSearchFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 215));
        noticesSheetFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 217));
        seeAllRegistriesFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 218));
        wishlistCreateItemsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 219));
        shareFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 220));
        registryShareFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 221));
        shareTutorialFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 222));
        shippingPrefsFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 223));
        wishlistCreateVFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 224));
        categoryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 225));
        categoryDetailFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 226));
        showerCollectionFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 227));
        q17Provider = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 228));
        showerDetailFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 229));
        browserStandardFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 230));
        u17Provider = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 231));
        switchRegistryFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 232));
        debugOverlayItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 233));
        debugOverlayNewFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 234));
        debugOverlayRowFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 235));
        transferLinkFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 236));
        transferLinkItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 237));
        unifiedSearchFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 239));
        unifiedSearchCircuitFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 238));
        viewOnlyOffersFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 240));
        visibilityPrivacyFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 241));
        wishlistMenuFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 242));
        wishlistMenuItemFactory = SingleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 243));
        // These three must stay after all the factory fields. Case 3 calls get() on nearly every
        // factory field above. Case 2 (blCircuit, assigned two lines down) reads circuitProvider,
        // sofProvider and me7Provider, so circuitProvider and me7Provider are set just before it.
        circuitProvider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 3));
        me7Provider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 244));
        // Resolving id 2 resolves id 3, and with it every factory listed in case 3. Activities
        // injected with blCircuit therefore pull in that whole set.
        blCircuit = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 2));
        // Not read by any case. injectMenuActivity() is its one reader in this class, and the
        // first get() fixes the userV3Repository, token and registry values it was built with.
        m4iProvider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 245));
        // Id 246 reads only app-graph providers, so the DoubleCheck only makes it single per
        // component; a second activity component builds its own.
        lefProvider = DoubleCheck.provider(new ComponentProvider<>(appComponent, retainedComponent, this, 246));
        // Built by a lambda rather than a ComponentProvider id, so it has no case in either
        // switch. The lambda captures the constructor's activity argument and runs only on the
        // first get(), creating the CredentialManager at that moment.
        navigator = DoubleCheck.provider(() -> new GoogleCredentialHelper(activity, androidx.credentials.CredentialManager.Companion.create(activity)));
    }

    /**
     * Builds a new handler on every call with a fresh ResultChannel state. Two handlers obtained from this
     * component never share that state.
     */
    public final st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler.FactoryImpl switchRegistryHandler() {
        AppComponent app = appComponent;
        // The repository and string resolver come from the app graph at each call, while
        // activityNavigator.get() returns this component's single DeeplinkNavigator.
        ActiveRegistryRepository store = app.registryRepo.get();
        StringResolver dispatcher = app.stringResolver();
        DeeplinkNavigator navigator = activityNavigator.get();
        ResultChannel state = new ResultChannel<>();
        Activity host = activity;
        // Arguments go in the order host, repository, resolver, navigator, state. The local named
        // dispatcher holds the StringResolver, so match arguments by type when changing this call.
        return new st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryResultHandler.FactoryImpl(host, store, dispatcher, navigator, state);
    }

    /**
     * Returns a new RegistryDiscountDataSource on each call. catalogSupport(), case 33 and case 36 each call it, so each
     * holds its own instance.
     */
    public final RegistryDiscountDataSource cartSupport() {
        AppComponent app = appComponent;
        // The configuration comes first and the registry second. Both are read through their app
        // providers on every call, so the new data source wraps whatever those providers return at
        // that moment.
        return new RegistryDiscountDataSource(app.configRepository.get(), app.registryRepo.get());
    }

    /**
     * Returns a new RequestBuilderFactory on each call. Cases 39 and 48 each call it per screen.
     */
    public final RequestBuilderFactory productListSupport() {
        AppComponent app = appComponent;
        // Argument order is registry, user, string resolver, navigator. Only the navigator comes
        // from this component, so every RequestBuilderFactory from one component shares that
        // DeeplinkNavigator.
        return new RequestBuilderFactory(app.registryRepo.get(), app.userV3Repository.get(), app.stringResolver(), activityNavigator.get());
    }

    /**
     * Returns a new NavBar wrapping a new NavTabTypeUseCase. Callers are cases 4 and 7 to 11 and
     * injectCatalogActivity, each of which gets its own.
     */
    public final NavBar navigationSupport() {
        AppComponent app = appComponent;
        // A fresh NavTabTypeUseCase sits inside each NavBar, so no two NavBars share tab logic
        // even though both read the same registryRepo provider and the component's one
        // DeeplinkNavigator.
        return new NavBar(new NavTabTypeUseCase(app.registryRepo.get()), activityNavigator.get(), app.eventTracker.get());
    }

    /**
     * Returns a new DeleteAccountUseCase per call. Case 51 is the caller here.
     */
    public final DeleteAccountUseCase accountActions() {
        AppComponent app = appComponent;
        // App.instance() is read at each call rather than injected, so the feed repository is
        // whatever the running App returns at that moment.
        return new DeleteAccountUseCase(app.registryRepo.get(), app.userV3Repository.get(), app.homeItemsLoader.get(), App.instance().getFeedRepo(), app.eventTracker.get());
    }

    /**
     * Reads appComponent.application when called. Case 30 and contactsImportSupport() each build their own
     * PermissionChecker through it.
     */
    public final PermissionChecker mediaHelper() {
        return new PermissionChecker(appComponent.application);
    }

    /**
     * The unified search's repository (recent searches kept in the app's preferences), a new one on
     * each call, its searches run in the activity's lifecycle scope.
     */
    public final UnifiedSearchRepository unifiedSearchRepository() {
        AppComponent app = appComponent;
        // The scope comes from casting the activity to LifecycleOwner, so this throws
        // ClassCastException if the component's activity does not implement it. A lifecycle scope
        // is cancelled when that lifecycle is destroyed, which ends any search still running in
        // it.
        return new UnifiedSearchRepository(app.apiClient.get().create(UnifiedSearchApi.class), app.userPreferences.get(),
                LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity));
    }

    /**
     * The address repository the address screens save through: a new one per call, over the app's
     * client and the registry.
     */
    public final AddressCorrector addressHandler() {
        AppComponent app = appComponent;
        // app.apiClient.get() is called twice, once to create the AddressService interface and
        // once to pass the client itself to the corrector.
        return new AddressCorrector(app.apiClient.get().create(AddressService.class), app.registryRepo.get(), app.apiClient.get());
    }

    /**
     * Builds a new PromotionalProductsPresenter per call from the app's featured products, this
     * component's DeeplinkNavigator and the event tracker.
     */
    public final PromotionalProductsPresenter promotionalProductsPresenter() {
        AppComponent app = appComponent;
        return new PromotionalProductsPresenter(app.featuredProducts.get(), activityNavigator.get(), app.eventTracker.get());
    }

    /**
     * The deep link activity's shower-date link resolver, over the active registry and the flags.
     */
    public final DeeplinkTracker deeplinkSupport() {
        AppComponent app = appComponent;
        // A new DeeplinkTracker per call, reading the registry and feature flag repositories from
        // the app graph only, so it does not depend on the activity.
        return new DeeplinkTracker(app.registryRepo.get(), app.featureFlagsRepo.get());
    }

    /**
     * Returns a new ResumeOnboardingLauncher with a new launcher factory on each call, reading
     * sofProvider at that moment.
     */
    public final ResumeOnboardingLauncher overlaySupport() {
        // sofProvider is DoubleCheck-wrapped, so every launcher from this component shares the one
        // SimpleState, while the LauncherFactory is new each time.
        return new ResumeOnboardingLauncher(new LauncherFactory(), sofProvider.get(), appComponent.stringResolver());
    }

    /**
     * The shop's info banners: a new one per call, over the activity's navigators.
     */
    public final PlacementFactory catalogSupport() {
        AppComponent app = appComponent;
        // Reads both activity navigators, ids 0 and 1, each cached once per component, so every
        // PlacementFactory made here points at the same two navigators.
        return new PlacementFactory(activityNavigator.get(), bottomSheetNavigator.get(), app.eventTracker.get());
    }

    /**
     * A new snackbar presenter per call that shares this component's single SimpleState (id 6)
     * with every other reader of sofProvider.
     */
    public final st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabSnackbarPresenter partnerCollaboratorHelper() {
        return new st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabSnackbarPresenter(sofProvider.get(),
                appComponent.stringResolver());
    }

    /**
     * Wraps the cached overlay factory of id 127 in a new navigator per call. The factory itself
     * is built once per component through SingleCheck.
     */
    public final st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator compareVersions() {
        return new st.babyli.babylist.feature.compareproductversions.CompareProductVersionsNavigator(compareVersionsItemFactory.get());
    }

    /**
     * A new RegistryRepository per call over the active registry, the registry list and this
     * component's ErrorReporter (id 14).
     */
    public final RegistryRepository itemCopySupport() {
        AppComponent app = appComponent;
        return new RegistryRepository(app.registryRepo.get(), app.registryListProvider.get(), wl6Provider.get());
    }

    /**
     * Called from case 65 for the debug registry helper, one new role store per debug screen.
     */
    public final RegistryRoleStore registryDebugSupport() {
        AppComponent app = appComponent;
        // The role, registry and user repositories are all read from the app graph at each call,
        // and nothing activity-scoped is involved.
        return new RegistryRoleStore(app.roleRepository.get(), app.registryRepo.get(), app.userV3Repository.get());
    }

    // Keys of the view models bound in this component.
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // The size hint 9 matches the nine put(...) calls below. Keep the two equal when a key is
        // added or dropped. Every key maps to Boolean.TRUE.
        ImmutableMap.Builder<String, Boolean> builder = ImmutableMap.builderWithExpectedSize(9);
        // One shared TRUE value is used for every key, so the map acts as a set of view-model
        // class names.
        Boolean enabled = Boolean.TRUE;
        builder.put("unnamed.EventListViewModel", enabled);
        builder.put("unnamed.OffersLoader", enabled);
        builder.put("unnamed.BrandLoader", enabled);
        builder.put("st.babyli.babylist.feature.landing.LandingViewModel", enabled);
        builder.put("st.babyli.babylist.feature.login.LoginViewModel", enabled);
        builder.put("unnamed.PendingReviewViewModel", enabled);
        builder.put("unnamed.ShippingPreferencesViewModel", enabled);
        builder.put("st.babyli.babylist.feature.onboarding.SignUpViewModel", enabled);
        builder.put("unnamed.TransferLinkViewModel", enabled);
        // The key set is wrapped in a LazyClassKeyMap and paired with a view-model component builder made
        // from the app and retained components only, not from this activity component.
        ImmutableMap<String, Boolean> keys = builder.buildOrThrow();
        // LazyClassKeyMap looks classes up by their name string, so each key must be the exact
        // binary class name. A misspelt name never matches its class and raises no error.
        Map<Class<?>, Boolean> keyMap = LazyClassKeyMap.of(keys);
        ViewModelComponentBuilderImpl viewModelBuilder = new ViewModelComponentBuilderImpl(appComponent, retainedComponent);
        // A new InternalFactoryFactory and a new view-model component builder are made on every
        // call, and nothing here caches them.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(keyMap, viewModelBuilder);
    }

    /**
     * zendeskHelper comes from m4iProvider (id 245), which reads the activity, userV3Repository,
     * r1, O1 and registryRepo.
     */
    @Override
    public final void injectMenuActivity(MenuActivity activity) {
        // The first field comes from App.instance() at injection time, not from this graph, so it
        // reflects the running application object.
        activity.avoHelper = App.instance().getAvoHelper();
        // Dispatchers.getIO() returns the shared IO dispatcher, so every activity injected here
        // gets the same one.
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        // On the first injection in this component, this get() builds ids 2, 3, 6 and 244, and
        // every factory case 3 reads. Later injections reuse them.
        activity.blCircuit = blCircuit.get();
        activity.activityNavigator = activityNavigator.get();
        activity.zendeskHelper = m4iProvider.get();
    }

    /**
     * The same five fields as injectBaseActivity, plus the registry repository taken straight from
     * the app graph.
     */
    @Override
    public final void injectSeeAllRegistriesActivity(SeeAllRegistriesActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.blCircuit = blCircuit.get();
        activity.activityNavigator = activityNavigator.get();
        activity.registryRepo = app.registryRepo.get();
    }

    /**
     * userAuthRepository comes from app.authRepository, not blCircuit. Injecting this activity therefore never resolves
     * ids 2 or 3, and the same holds for Landing, Login, Onboarding, SierraChat and Deeplink.
     */
    @Override
    public final void injectSplashLauncherActivity(SplashLauncherActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        // The auth repository, resolver and logout use case all come from the app graph. Only
        // bottomSheetNavigator and activityNavigator are activity-scoped here.
        activity.userAuthRepository = app.authRepository.get();
        activity.activityNavigator = activityNavigator.get();
        activity.postLoginNavigationResolver = app.loginOutcomeHandlerProvider.get();
        // Filled by calling app.menuLoader() once per injection rather than through a provider
        // get().
        activity.logoutUseCase = app.menuLoader();
    }

    /**
     * Takes circuitProvider, appBarProvider, me7Provider and lefProvider directly. It builds a fresh
     * navigationSupport(), catalogSupport() and NavTabTypeUseCase for each injection.
     */
    @Override
    public final void injectCatalogActivity(CatalogActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.activityNavigator = activityNavigator.get();
        // Read straight from circuitProvider, so this activity gets the Circuit of id 3 without
        // resolving BlCircuit (id 2).
        activity.circuit = circuitProvider.get();
        activity.appBarPresenterFactory = appBarProvider.get();
        // The read-only flow of id 244, which is the same stream ErrorReporter emits into for this
        // component.
        activity.errorDataFlow = me7Provider.get();
        activity.navBar = navigationSupport();
        // Id 246 is DoubleCheck-wrapped, so a second injection of this activity in the same
        // component gets the same ShopCoordinator.
        activity.shopCoordinator = lefProvider.get();
        CartManager cartStore = app.cartManager.get();
        MessageCenterInboxRepository accountStore = app.messageCenterInbox.get();
        FeatureFlagsRepo repo = app.featureFlagsRepo.get();
        activity.bannerAdPresenterFactory = placementsFactory.get();
        activity.shopBannerPresenter = catalogSupport();
        activity.navBarTypeUseCase = new NavTabTypeUseCase(app.registryRepo.get());
        Dispatchers.getMain();
    }

    /**
     * The same fields as the splash activity minus userAuthRepository.
     */
    @Override
    public final void injectLandingActivity(LandingActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.activityNavigator = activityNavigator.get();
        activity.postLoginNavigationResolver = app.loginOutcomeHandlerProvider.get();
        activity.logoutUseCase = app.menuLoader();
    }

    /**
     * Besides the three base fields, takes the user and registry repositories, this component's
     * DeeplinkNavigator and the main dispatcher.
     */
    @Override
    public final void injectOnboardingActivity(OnboardingActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.userV3Repository = app.userV3Repository.get();
        activity.registryRepo = app.registryRepo.get();
        activity.activityNavigator = activityNavigator.get();
        activity.mainDispatcher = Dispatchers.getMain();
    }

    @Override
    public final void injectUnifiedSearchActivity(UnifiedSearchActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        // The activity's stateHolder field is filled with the Circuit inside BlCircuit, so this
        // resolves id 2 and with it ids 3, 6 and 244. This method does not set activityNavigator.
        activity.stateHolder = blCircuit.get().getCircuit();
        FeatureFlagsRepo repo = app.featureFlagsRepo.get();
    }

    /**
     * The base three fields plus J from blCircuit and K from activityNavigator. Resolving blCircuit
     * resolves id 3 and its factories.
     */
    @Override
    public final void injectBaseActivity(BasicCircuitActivity baseActivity) {
        baseActivity.avoHelper = App.instance().getAvoHelper();
        baseActivity.ioDispatcher = Dispatchers.getIO();
        baseActivity.bottomSheetNavigator = bottomSheetNavigator.get();
        baseActivity.blCircuit = blCircuit.get();
        baseActivity.activityNavigator = activityNavigator.get();
    }

    @Override
    public final void injectDeeplinkActivity(DeeplinkActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.userAuthRepository = app.authRepository.get();
        // activityNavigator and the DeeplinkHandler each call get() on the same provider. They hold the same object only if
        // that provider returns one instance.
        Provider<DeeplinkNavigator> navigatorProvider = activityNavigator;
        activity.activityNavigator = navigatorProvider.get();
        // The navigator provider is DoubleCheck-wrapped, so this second get() returns the same
        // DeeplinkNavigator just assigned. DeepLinkParser.INSTANCE is one shared object, also set
        // as urlHelper below.
        activity.deeplinkHandler = new DeeplinkHandler(DeepLinkParser.INSTANCE, navigatorProvider.get(), App.instance().getDeeplinkRegistry());
        activity.urlHelper = DeepLinkParser.INSTANCE;
        // deeplinkSupport() builds a new DeeplinkTracker for each injection.
        activity.deeplinkTracker = deeplinkSupport();
        activity.deeplinkConfig = app.deeplinkConfig.get();
    }

    /**
     * Base fields plus blCircuit and activityNavigator, the same five fields injectBaseActivity
     * sets.
     */
    @Override
    public final void injectRegistryActivity(RegistryActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.blCircuit = blCircuit.get();
        activity.activityNavigator = activityNavigator.get();
        FeatureFlagsRepo repo = app.featureFlagsRepo.get();
    }

    /**
     * Beyond the base three, it takes only the chat controller from the app graph and the main
     * dispatcher; bottomSheetNavigator is the one activity-scoped provider it reads.
     */
    @Override
    public final void injectSierraChatActivity(SierraChatActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.chatController = app.sierraChatController.get();
        activity.mainDispatcher = Dispatchers.getMain();
    }

    @Override
    public final void injectLoginActivity(LoginActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.userAuthRepository = app.authRepository.get();
        activity.activityNavigator = activityNavigator.get();
        Dispatchers.getMain();
        // Filled from app.menuLoader(), the same call that gives the splash and landing activities
        // their logoutUseCase.
        activity.navigationHelper = app.menuLoader();
        activity.postLoginNavigationResolver = app.loginOutcomeHandlerProvider.get();
    }

    /**
     * The base five fields plus the placements and auth repositories from the app graph.
     */
    @Override
    public final void injectHomeActivity(HomeActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.blCircuit = blCircuit.get();
        activity.activityNavigator = activityNavigator.get();
        activity.placementsRepo = app.placementsRepo.get();
        activity.userAuthRepository = app.authRepository.get();
    }

    /**
     * The three fields set here, d_3 from L0, e from Dispatchers.getIO() and f from bottomSheetNavigator, are set first
     * by every inject method in this class.
     */
    @Override
    public final void injectBaseComponentActivity(AppActivity baseActivity) {
        baseActivity.avoHelper = App.instance().getAvoHelper();
        baseActivity.ioDispatcher = Dispatchers.getIO();
        baseActivity.bottomSheetNavigator = bottomSheetNavigator.get();
    }

    /**
     * The base five fields plus the post-login resolver and the user repository.
     */
    @Override
    public final void injectMoneyOnlyOnboardingActivity(MoneyOnlyOnboardingActivity activity) {
        AppComponent app = appComponent;
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.blCircuit = blCircuit.get();
        activity.activityNavigator = activityNavigator.get();
        activity.postLoginNavigationResolver = app.loginOutcomeHandlerProvider.get();
        activity.userV3Repository = app.userV3Repository.get();
    }

    /**
     * Returns a new fragment component builder per call; given the fragment, it builds a new
     * ComponentInjector from the app component, the retained component and this component (self).
     */
    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // The three references are copied into locals that the anonymous builder captures. Every
        // builder from this component therefore ties its injectors to this component.
        RetainedComponent retained = retainedComponent;
        ActivityComponentImpl owner = self;
        AppComponent app = appComponent;
        return new FragmentComponentBuilder() {
            // Stays null until fragment(...) is called, and build() refuses to run while it is
            // null.
            private Fragment fragment;

            @Override
            public FragmentComponentBuilder fragment(Fragment fragment) {
                // Returns this so calls can be chained. A second call replaces the earlier
                // fragment.
                this.fragment = fragment;
                return this;
            }

            @Override
            public FragmentComponent build() {
                // Calling build() before fragment(...) throws IllegalStateException with the
                // canonical name of the androidx Fragment class in the message.
                if (fragment == null) {
                    throw new IllegalStateException(Fragment.class.getCanonicalName() + " must be set");
                }
                // Each build() returns a new ComponentInjector, so two builds from one builder
                // give two separate injectors.
                return new ComponentInjector(app, retained, owner);
            }
        };
    }

    /**
     * The camera activity gets only the three fields every app activity has.
     */
    @Override
    public final void injectDefaultActivity(CameraActivity activity) {
        // No activity-scoped provider other than bottomSheetNavigator is read, so injecting this
        // activity never builds the Circuit.
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
    }

    @Override
    public final void injectCropPhotoActivity(CropPhotoActivity activity) {
        // The same five fields as injectBaseActivity, so this too resolves blCircuit and the whole
        // Circuit on first use.
        activity.avoHelper = App.instance().getAvoHelper();
        activity.ioDispatcher = Dispatchers.getIO();
        activity.bottomSheetNavigator = bottomSheetNavigator.get();
        activity.blCircuit = blCircuit.get();
        activity.activityNavigator = activityNavigator.get();
    }

    /**
     * Builds a fresh AppBar per call that pairs the cached factory of id 5 with the shared
     * SimpleState of id 6. Cases 4 and 7 to 11 call it each time they run, so each new screen UI
     * gets its own AppBar.
     */
    public final st.babyli.babylist.feature.appbar.AppBar appBarPresenter() {
        return new st.babyli.babylist.feature.appbar.AppBar(appBarProvider.get(), sofProvider.get());
    }

    /**
     * Builds a new o54 with its own rlc, a wlb over app.application and a fresh mediaHelper(). Case 61 is
     * the caller.
     */
    public final ContactPickerHandler contactsImportSupport() {
        AppComponent app = appComponent;
        // The LauncherFactory, ContactGrouper, PermissionChecker and DialogHost are new per call,
        // while activityNavigator and wl6Provider return this component's cached instances.
        return new ContactPickerHandler(new ModelHolder(new LauncherFactory(), new ContactGrouper(app.application), mediaHelper()), app.N1.get(), new DialogHost(),
                activityNavigator.get(), wl6Provider.get());
    }

    /**
     * Used by case 55. It returns a new HostedEventService per hosted-event screen.
     */
    public final HostedEventService hostedEventSupport() {
        AppComponent app = appComponent;
        // The hosted event, registry, home items and tracker values are all read from the app
        // graph at call time. Nothing activity-scoped goes into it.
        return new HostedEventService(app.hostedEventRepository.get(), app.registryRepo.get(), app.homeItemsLoader.get(), app.eventTracker.get());
    }

    /**
     * Used by case 84. It returns a new ShowerActionHandler per call.
     */
    public final ShowerActionHandler emailHostSupport() {
        AppComponent app = appComponent;
        // Three app-graph values only, so the handler does not depend on this activity.
        return new ShowerActionHandler(app.showerListLoader.get(), app.registryRepo.get(), app.homeItemsLoader.get());
    }

    /**
     * Builds an OffersUpdater from c2, activityNavigator and wl6Provider, the same inputs case 34 gives it.
     */
    public final OffersUpdater offersSupport() {
        // Each call builds a new OffersUpdater around the component's single DeeplinkNavigator and
        // ErrorReporter.
        return new OffersUpdater(appComponent.c2.get(), activityNavigator.get(), wl6Provider.get());
    }

    // Builds the binding registered under its id.
    public static final class ComponentProvider<T> implements Provider<T> {
        /**
         * These three are public, and get() hands this provider to most factories it builds for
         * ids 100 and up, which can read the graphs through these fields.
         */
        public final AppComponent appComponent;
        public final RetainedComponent retainedComponent;
        public final ActivityComponentImpl activityComponent;
        /**
         * Valid ids run from 0 to 246. Any other value is accepted by the constructor and fails
         * with AssertionError only when get() is called.
         */
        public final int id;

        /**
         * Only stores its arguments. Nothing is built until get().
         */
        public ComponentProvider(AppComponent appComponent, RetainedComponent retainedComponent, ActivityComponentImpl activityComponent,
                int id) {
            this.appComponent = appComponent;
            this.retainedComponent = retainedComponent;
            this.activityComponent = activityComponent;
            this.id = id;
        }

        /**
         * Serves ids 0 to 99 and is reached from get() when id / 100 is 0. Each call builds a new
         * object; any caching comes from the DoubleCheck or SingleCheck wrapper set up in the
         * component's constructor.
         */
        public final T get0() {
            AppComponent app = appComponent;
            ActivityComponentImpl component = activityComponent;
            int providerId = id;
            switch (providerId) {
                case 0:
                    // DeeplinkNavigator is built from this component's activity, so each activity component gets
                    // its own. Most cases and helpers take it through activityNavigator.get().
                    return (T) new DeeplinkNavigator(component.activity);
                // Built on this component's activity. Because id 1 is DoubleCheck-wrapped, it is
                // made once per component.
                case 1:
                    return (T) new BottomSheetNavigator(component.activity);
                case 2:
                    // BlCircuit is built from circuitProvider, sofProvider and me7Provider. It therefore
                    // depends on ids 3, 6 and 244 and on everything id 3 resolves.
                    return (T) new BlCircuit(component.circuitProvider.get(), component.sofProvider.get(), app.authRepository.get(),
                            component.me7Provider.get());
                // Runs once per component because circuitProvider wraps it in DoubleCheck. Case 2
                // and injectCatalogActivity() both reach it that way. ImmutableSet.of keeps
                // insertion order and drops later duplicates, so the order of both sets below is
                // the order handed to the Circuit builder.
                case 3:
                    {
                        ViewModelFactories holder = component.stateHolder;
                        // ImmutableSet.of is called with six leading elements followed by an
                        // array holding the rest. A new UI factory belongs inside the Ui.Factory
                        // array, not as a seventh argument.
                        ImmutableSet<Ui.Factory> uiFactories = ImmutableSet.of(new st.babyli.babylist.feature.menu.child.about.AboutUiFactory(),
                                new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestUiFactory(),
                                new st.babyli.babylist.feature.additemshome.AddItemsHomeUiFactory(),
                                new st.babyli.babylist.feature.address.AddressFormUiFactory(),
                                new st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDateUiFactory(),
                                new Ui.Factory[]{new st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestUiFactory(),
                                new st.babyli.babylist.feature.birthannouncement.BirthAnnouncementUiFactory(),
                                new st.babyli.babylist.feature.menu.child.appearance.AppearanceUiFactory(),
                                new st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationUiFactory(),
                                new st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundUiFactory(),
                                new st.babyli.babylist.feature.home.chooseadventure.ScreenUiFactory(),
                                new st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessUiFactory(),
                                new st.babyli.babylist.feature.shop.cart.details.CartDetailsUiFactory(), new CartLoadingPresenterFactory(),
                                new st.babyli.babylist.feature.shop.cart.offers.CartOffersUiFactory(),
                                new st.babyli.babylist.feature.shop.cart.summary.UiFactory(),
                                new st.babyli.babylist.feature.shop.cart.CartPresenterFactory(),
                                new st.babyli.babylist.feature.shop.productlist.CatalogUiFactory(),
                                new st.babyli.babylist.feature.registry.wishlist.create.ClothingSizeUiFactory(),
                                new st.babyli.babylist.feature.communicationprefs.CommunicationUiFactory(),
                                new st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsUiFactory(),
                                new st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogUiFactory(),
                                new st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseUiFactory(),
                                new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListUiFactory(),
                                new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreenUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventUiFactory(),
                                new st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosUiFactory(),
                                new st.babyli.babylist.feature.addphoto.CropPhotoUiFactory(),
                                new st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.UiFactory(),
                                new st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportUiFactory(),
                                new st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesUiFactory(),
                                new st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksUiFactory(),
                                new st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedPresenterFactory(),
                                new st.babyli.babylist.feature.menu.child.debug.home.DebugHomePresenterFactory(),
                                new st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryUiFactory(),
                                new st.babyli.babylist.feature.menu.child.debug.sharedpreferences.UiFactory(),
                                new st.babyli.babylist.feature.menu.child.debug.textformatvalidation.ScreenUiFactory(),
                                new st.babyli.babylist.feature.menu.child.debug.DebugUiProvider(),
                                new st.babyli.babylist.feature.menu.child.editaccount.EditAccountUiFactory(),
                                new st.babyli.babylist.feature.menu.child.editaddress.EditAddressUiFactory(),
                                new st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetUiFactory(),
                                new st.babyli.babylist.feature.registry.details.wishlist.birthdate.UiFactory(),
                                new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionUiFactory(),
                                new st.babyli.babylist.feature.cashfund.editpreferences.CircuitPresenterFactory(),
                                new st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryUiFactory(),
                                new st.babyli.babylist.feature.registry.details.greeting.EditGreetingUiFactory(),
                                new st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenterFactory(),
                                new st.babyli.babylist.feature.registry.details.wishlist.recipientname.UiFactory(),
                                new st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameUiFactory(),
                                new st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkUiFactory(),
                                new st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleUiFactory(),
                                new st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesUiFactory(),
                                new st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistUiFactory(),
                                new st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostUiFactory(),
                                new st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesUiFactory(),
                                new st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputUiFactory(),
                                new st.babyli.babylist.feature.gallery.UiFactory(),
                                new st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsUiFactory(),
                                new st.babyli.babylist.feature.gifttracker.GiftTrackerUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsUiFactory(),
                                new st.babyli.babylist.feature.guides.search.UiFactory(), new st.babyli.babylist.feature.guides.GuidesUiFactory(component.guidesProvider),
                                new st.babyli.babylist.feature.healthValidator.HealthValidatorPresenterFactory(),
                                new st.babyli.babylist.feature.healthValidator.HealthValidatorSheetUiFactory(),
                                new st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsuranceUiFactory(),
                                new st.babyli.babylist.feature.healthValidator.UnsupportedInsurancePresenterFactory(),
                                new st.babyli.babylist.feature.hbb.HelloBabyBoxUiFactory(), new st.babyli.babylist.feature.home.HomeUiFactory(component.homeProvider),
                                new st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewUiFactory(),
                                new st.babyli.babylist.feature.placements.ImageBannerUiFactory(),
                                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderUiFactory(),
                                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersUiFactory(),
                                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsUiFactory(),
                                new st.babyli.babylist.feature.registry.wishlist.create.InterestsUiFactory(),
                                new st.babyli.babylist.feature.placements.InterstitialAdUiProvider(),
                                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerUiFactory(),
                                new st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsUiFactory(),
                                new st.babyli.babylist.feature.menu.UiFactory(),
                                new st.babyli.babylist.feature.messagecenter.MessageCenterUiFactory(),
                                new st.babyli.babylist.feature.onboarding.moneyonly.UiFactory(),
                                new st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayUiFactory(),
                                new st.babyli.babylist.feature.home.notices.NoticesUiFactory(),
                                new st.babyli.babylist.feature.login.otp.OneTimePasswordUiFactory(),
                                new st.babyli.babylist.feature.orders.details.OrderDetailsUiFactory(),
                                new st.babyli.babylist.feature.orders.UiFactory(),
                                new st.babyli.babylist.feature.registry.organize.category.UiFactory(),
                                new st.babyli.babylist.feature.registry.organize.items.OrganizeItemsUiFactory(),
                                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerUiFactory(),
                                new st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryUiFactory(),
                                new st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryUiFactory(),
                                new st.babyli.babylist.feature.photogallery.PhotoGalleryUiFactory(),
                                new st.babyli.babylist.feature.photogallery.PhotoGalleryTitleUiFactory(),
                                new st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenterFactory(),
                                new st.babyli.babylist.feature.pushnotifications.PushPromptUiFactory(),
                                new st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsSimpleFactory(),
                                new st.babyli.babylist.feature.registry.similaritems.SimilarItemsUiFactory(),
                                new st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUiFactory(component.checklistAddItemProvider),
                                new st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsUiFactory(),
                                new st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUiFactory(component.checklistCategoryProvider),
                                new st.babyli.babylist.feature.registry.checklist.landing.RegistryChecklistLandingUiFactory(component.checklistLandingProvider),
                                new st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageUiFactory(),
                                new st.babyli.babylist.feature.registry.details.RegistryDetailsUiFactory(),
                                new st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerPresenterFactory(),
                                new st.babyli.babylist.feature.registry.filter.RegistryFilterUiFactory(),
                                new st.babyli.babylist.feature.browser.guest.UiFactoryProvider(),
                                new st.babyli.babylist.feature.menu.registry.RegistryMenuUiFactory(),
                                new st.babyli.babylist.feature.registry.offers.RegistryOffersUiFactory(),
                                new st.babyli.babylist.feature.registry.search.RegistrySearchUiFactory(),
                                new st.babyli.babylist.feature.registry.setup.RegistrySetupUiFactory(),
                                new st.babyli.babylist.feature.registry.main.RegistryUiFactory(component.registryMainProvider),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressUiFactory(),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgeContentProvider(),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.UiFactory(),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsUiFactory(),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyUiFactory(),
                                new st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.ReviewDetailPagerPresenterFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInvitePresenterFactory(),
                                new st.babyli.babylist.feature.shop.productdetails.reviews.list.UiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.UiFactory(),
                                new st.babyli.babylist.feature.browser.search.SearchBrowserUiFactory(),
                                new st.babyli.babylist.feature.notices.SeeAllNoticesUiFactory(),
                                new st.babyli.babylist.feature.registry.switchregistry.seeallregistries.UiFactory(),
                                new st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventUiFactory(),
                                new st.babyli.babylist.feature.registry.share.UiFactory(),
                                new st.babyli.babylist.feature.feed.dayzero.sharetutorial.UiFactory(),
                                new st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesUiFactory(),
                                new st.babyli.babylist.feature.registry.wishlist.create.ShoeSizeUiFactory(),
                                new st.babyli.babylist.feature.shop.category.ShopCatalogUiFactory(),
                                new st.babyli.babylist.feature.shop.category.ShopCategoryUiFactory(),
                                new st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionUiFactory(),
                                new st.babyli.babylist.feature.menu.child.hostedevents.showerdate.ShowerDateBottomSheetPresenterFactory(),
                                new st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailUiFactory(),
                                new st.babyli.babylist.feature.browser.standard.StandardBrowserContentFactory(),
                                new st.babyli.babylist.feature.shop.productdetails.questions.SubmitQuestionBottomSheetUiFactory(),
                                new st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryUiFactory(),
                                new st.babyli.babylist.feature.debugmenu.overlay.TestAlertUiFactory(),
                                new st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetUiFactory(),
                                new st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetUiFactory(),
                                new st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkUiFactory(),
                                new st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2UiFactory(),
                                new st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchUiFactory(),
                                new st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersUiFactory(),
                                new st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyUiFactory(),
                                new st.babyli.babylist.feature.registry.wishlist.menu.UiFactory(),
                                new st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesUiFactory()});
                        // Each entry here calls get() on a factory field of the component at this
                        // moment. Resolving id 3 therefore resolves well over a hundred factories
                        // in one go, and it fails if any of those fields is not yet assigned. The
                        // call keeps the same shape as above: six leading elements and then a
                        // Presenter.Factory array.
                        ImmutableSet<Presenter.Factory> presenterFactories = ImmutableSet.of(new st.babyli.babylist.feature.menu.child.about.AboutPresenterFactory(component.aboutFactory.get()),
                                new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenterFactory(component.buyingOptionFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenterFactory(component.addGuestFactory.get()),
                                new st.babyli.babylist.feature.additemshome.AddItemsHomePresenterFactory(component.addItemsHomeFactory.get()),
                                new st.babyli.babylist.feature.address.AddressFormPresenterFactory(component.addressFactory.get()),
                                new st.babyli.babylist.feature.menu.child.editaddress.addressnotfound.AddressNotFoundPresenterFactory(component.addressNotFoundFactory.get()),
                                new Presenter.Factory[]{new st.babyli.babylist.feature.menu.child.editaddress.verification.AddressVerificationPresenterFactory(component.verificationFactory.get()),
                                new st.babyli.babylist.feature.menu.child.appearance.AppearancePresenterFactory(component.appearanceFactory.get()),
                                new st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDatePresenterFactory(component.arrivalDateFactory.get()),
                                new st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestPresenterFactory(component.debugOverlayFactory.get()),
                                new st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenterFactory(component.birthAnnouncementFactory.get()),
                                new st.babyli.babylist.feature.home.chooseadventure.PresenterFactory(component.chooseAdventureFactory.get()),
                                new st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessPresenterFactory(component.chooseAdventureHomeFactory.get()),
                                new st.babyli.babylist.feature.shop.cart.details.CartDetailsPresenterFactory(component.cartDetailsFactory.get()), new CartLoadingScreenFactory(),
                                new st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenterProvider(component.cartOffersFactory.get()),
                                new CartScreenFactory(component.t17Provider.get()),
                                new st.babyli.babylist.feature.shop.cart.summary.PresenterFactory(component.cartSummaryFactory.get()),
                                new st.babyli.babylist.feature.shop.productlist.CatalogPresenterFactoryAdapter(component.productListFactory.get()),
                                new st.babyli.babylist.feature.registry.wishlist.create.ClothingSizePresenterProvider(component.wishlistCreateFactory.get()),
                                new st.babyli.babylist.feature.communicationprefs.CommunicationPresenterProvider(component.communicationPrefsFactory.get()),
                                new st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsPresenterFactoryProvider(component.compatibleAssortmentsFactory.get()),
                                new st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenterFactory(component.deleteAccountFactory.get()),
                                new st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPausePresenterFactory(component.confirmPauseDialogFactory.get()),
                                new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListPresenterFactory(component.copyToListChooseCategoryFactory.get()),
                                new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListScreenPresenterFactory(component.copyToListFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditHostedEventPresenterFactory(component.createEditHostedEventFactory.get()),
                                new st.babyli.babylist.feature.menu.child.creditspromos.CreditsPromosPresenterFactory(component.creditsPromosFactory.get()),
                                new st.babyli.babylist.feature.addphoto.CropPhotoPresenterFactory(component.cropPhotoFactory.get()),
                                new st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayPresenterProvider(component.customHolidayFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.PresenterFactory(component.dateTimePickerFactory.get()),
                                new st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenterFactory(component.contactsImportFactory.get()),
                                new st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesPresenterFactory(component.debugDatabasesFactory.get()),
                                new st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksPresenterProvider(component.debugDeeplinksFactory.get()),
                                new st.babyli.babylist.feature.menu.child.debug.DebugPresenterProvider(component.debugFactory.get()),
                                new st.babyli.babylist.feature.menu.child.debug.sharedpreferences.PresenterFactory(component.debugSharedPreferencesFactory.get()),
                                new st.babyli.babylist.feature.menu.child.debug.textformatvalidation.PresenterFactoryImpl(component.textFormatValidationFactory.get()),
                                new st.babyli.babylist.feature.menu.child.editaccount.EditAccountPresenterFactory(component.editAccountFactory.get()),
                                new st.babyli.babylist.feature.menu.child.editaddress.EditAddressPresenterFactory(component.editAddressFactory.get()),
                                new EditArrivalDateScreenFactory(component.r17Provider.get()),
                                new st.babyli.babylist.feature.registry.details.wishlist.birthdate.PresenterFactory(component.birthdateFactory.get()),
                                new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionPresenterFactory(component.editBuyingOptionFactory.get()),
                                new st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesPresenterProvider(component.editPreferencesFactory.get()),
                                new st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenterFactory(component.editCategoryFactory.get()),
                                new st.babyli.babylist.feature.registry.details.greeting.EditGreetingPresenterProvider(component.greetingFactory.get()),
                                new st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.PresenterFactory(component.editProductInfoFactory.get()),
                                new st.babyli.babylist.feature.registry.details.wishlist.recipientname.PresenterFactory(component.recipientNameFactory.get()),
                                new st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNamePresenterFactory(component.registrantNameFactory.get()),
                                new st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenterFactory(component.registryLinkFactory.get()),
                                new st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitlePresenterFactory(component.registryTitleFactory.get()),
                                new st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesPresenterFactory(component.sizesFactory.get()),
                                new st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPresenterFactory(component.preferencesFactory.get()),
                                new st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostPresenterFactory(component.emailHostFactory.get()),
                                new st.babyli.babylist.feature.menu.child.emailprefs.EmailPreferencesPresenterFactory(component.emailPrefsFactory.get()),
                                new st.babyli.babylist.feature.menu.child.shower.emailsent.EmailSentPresenterFactory(component.emailSentFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputPresenterFactory(component.themeInputFactory.get()),
                                new st.babyli.babylist.feature.feed.items.FeedItemsPresenterProvider(component.feedItemsFactory.get()),
                                new st.babyli.babylist.feature.gallery.PresenterFactory(component.galleryFactory.get()),
                                new st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsPresenterProvider(component.giftDetailsFactory.get()),
                                new st.babyli.babylist.feature.gifttracker.GiftTrackerPresenterProvider(component.giftTrackerItemFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.guests.GuestDetailsPresenterFactory(component.guestsFactory.get()),
                                new st.babyli.babylist.feature.guides.GuidesPresenterFactory(component.guidesListFactory.get()),
                                new st.babyli.babylist.feature.guides.search.PresenterFactoryAdapter(component.guidesSearchFactory.get()),
                                new st.babyli.babylist.feature.healthValidator.HealthValidatorScreenFactory(component.healthValidatorBannerFactory.get()),
                                new st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenterFactory(component.healthValidatorSheetFactory.get()),
                                new st.babyli.babylist.feature.healthValidator.HealthValidatorSupportedInsurancePresenterFactory(component.healthValidatorDetailFactory.get()),
                                new st.babyli.babylist.feature.healthValidator.UnsupportedInsurancePresenterFactoryAdapter(component.healthValidatorInfoFactory.get()),
                                new st.babyli.babylist.feature.hbb.HelloBabyBoxPresenterFactory(component.hbbFactory.get()),
                                new st.babyli.babylist.feature.home.HomeRouteFactory(component.homeLandingFactory.get()),
                                new st.babyli.babylist.feature.home.products.HomeProductsPresenterFactory(component.homeProductsFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.invitereview.HostInviteReviewPresenterFactory(component.inviteReviewListFactory.get()),
                                new st.babyli.babylist.feature.placements.ImageBannerPresenterFactory(component.placementsBannerFactory.get()),
                                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsNewOrderPresenterFactory(component.insertCardsFactory.get()),
                                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsOrdersPresenterFactory(component.insertCardsItemFactory.get()),
                                new st.babyli.babylist.feature.menu.child.insertcards.InsertCardsPresenterFactory(component.insertCardsEditFactory.get()),
                                new st.babyli.babylist.feature.registry.wishlist.create.InterestsPresenterFactory(component.wishlistCreateItemFactory.get()),
                                new st.babyli.babylist.feature.placements.InterstitialAdPresenterProvider(component.placementsEditFactory.get()),
                                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.InviteCollaboratorPresenterFactory(component.partnerCollaboratorFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.invitecontacts.InviteContactsPresenterFactory(component.inviteContactsFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.InviteGuestsPresenterFactory(component.inviteGuestsFactory.get()),
                                new st.babyli.babylist.feature.registry.regitemdetails.groupgift.GroupGiftPresenterProvider(component.groupGiftFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.locationpicker.LocationPickerPresenterFactory(component.locationPickerFactory.get()),
                                new st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordPresenterFactory(component.loginWithPasswordFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.guests.ManageGuestsPresenterFactory(component.guestListFactory.get()),
                                new st.babyli.babylist.feature.menu.PresenterFactory(component.menuFactory.get()),
                                new st.babyli.babylist.feature.messagecenter.MessageCenterPresenterFactory(component.messageCenterItemFactory.get()),
                                new st.babyli.babylist.feature.onboarding.moneyonly.PresenterFactory(component.moneyOnlyFactory.get()),
                                new st.babyli.babylist.feature.registry.wishlist.create.NameAndBirthdayPresenterFactory(component.wishlistCreateSheetFactory.get()),
                                new st.babyli.babylist.feature.home.notices.NoticesPresenterFactory(component.homeNoticesFactory.get()),
                                new st.babyli.babylist.feature.login.otp.OneTimePasswordPresenterFactory(component.otpFactory.get()),
                                new st.babyli.babylist.feature.orders.details.OrderDetailsPresenterFactory(component.orderDetailsFactory.get()),
                                new st.babyli.babylist.feature.orders.PresenterFactory(component.ordersFactory.get()),
                                new st.babyli.babylist.feature.registry.organize.category.PresenterFactory(component.organizeCategoryFactory.get()),
                                new st.babyli.babylist.feature.registry.organize.items.OrganizeItemsPresenterFactory(component.organizeItemsFactory.get()),
                                new st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerPresenterFactory(component.partnerCollaboratorDetailFactory.get()),
                                new st.babyli.babylist.feature.registry.pauseresume.pause.PauseRegistryPresenterFactory(component.pauseFactory.get()),
                                new st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryPresenterFactory(component.personalizeRegistryFactory.get()),
                                new st.babyli.babylist.feature.photogallery.PhotoGalleryPresenterProvider(component.photoGalleryFactory.get()),
                                new st.babyli.babylist.feature.photogallery.PhotoGalleryTitlePresenterProvider(component.photoGalleryItemFactory.get()),
                                new st.babyli.babylist.feature.shop.productdetails.ProductDetailsPresenterProvider(component.productDetailsFactory.get()),
                                new st.babyli.babylist.feature.pushnotifications.PushPromptPresenterFactory(component.pushNotificationsFactory.get()),
                                new st.babyli.babylist.feature.registry.regitemdetails.RegItemDetailsPresenterFactory(component.regItemDetailsFactory.get()),
                                new st.babyli.babylist.feature.registry.similaritems.SimilarItemsPresenterFactory(component.similarItemsFactory.get()),
                                new st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemPresenterProvider(component.checklistAddItemFactory.get()),
                                new st.babyli.babylist.feature.registry.checklist.category.PresenterFactory(component.checklistCategoryFactory.get()),
                                new st.babyli.babylist.feature.registry.checklist.regitem.RegistryChecklistCategoryRegItemsPresenterFactory(component.checklistRegItemFactory.get()),
                                new st.babyli.babylist.feature.registry.checklist.landing.LandingPresenterFactory(component.checklistLandingFactory.get()),
                                new st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImagePresenterFactory(component.coverImageFactory.get()),
                                new st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderPresenterProvider(component.registryHeaderFactory.get()),
                                new st.babyli.babylist.feature.registry.details.RegistryDetailsPresenterFactory(component.registryDetailsFactory.get()),
                                new st.babyli.babylist.feature.registrydiscountexplainer.RegistryDiscountExplainerPresenterProvider(component.discountExplainerFactory.get()),
                                new st.babyli.babylist.feature.registry.filter.RegistryFilterPresenterFactory(component.filterFactory.get()),
                                new st.babyli.babylist.feature.browser.guest.PresenterFactoryProvider(component.guestBrowserFactory.get()),
                                new st.babyli.babylist.feature.registry.main.header.HeaderScreenProvider(component.mainHeaderFactory.get()),
                                new st.babyli.babylist.feature.menu.registry.RegistryMenuPresenterProvider(component.registryMenuFactory.get()),
                                new st.babyli.babylist.feature.registry.main.RegistryScreenFactory(component.registryMainDetailFactory.get()),
                                new st.babyli.babylist.feature.registry.search.RegistrySearchPresenterFactory(component.registrySearchFactory.get()),
                                new RegistrySetupPresenterFactory(component.s17Provider.get()),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.address.ResumeAddressPresenterFactory(component.resumeAddressFactory.get()),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.adoptionage.ResumeAdoptionAgePresenterProvider(component.resumeAdoptionAgeFactory.get()),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.arrivaldate.PresenterFactory(component.resumeArrivalDateFactory.get()),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsPresenterFactory(component.resumeEmailsFactory.get()),
                                new st.babyli.babylist.feature.registry.pauseresume.resume.journey.ResumeJourneyPresenterFactory(component.resumeJourneyFactory.get()),
                                new st.babyli.babylist.feature.shop.productdetails.reviews.detailpager.PresenterFactory(component.reviewDetailPagerFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.reviewguestinvite.ReviewGuestInviteFactory(component.reviewGuestInviteFactory.get()),
                                new st.babyli.babylist.feature.shop.productdetails.reviews.list.PresenterFactory(component.reviewListDetailFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.createedit.rsvpsettings.PresenterFactory(component.rsvpSettingsFactory.get()),
                                new st.babyli.babylist.feature.browser.search.ScreenPresenterFactory(component.browserSearchFactory.get()),
                                new st.babyli.babylist.feature.notices.SeeAllNoticesPresenterFactory(component.noticesSheetFactory.get()),
                                new st.babyli.babylist.feature.registry.switchregistry.seeallregistries.PresenterFactory(component.seeAllRegistriesFactory.get()),
                                new st.babyli.babylist.feature.registry.wishlist.create.SelectHolidayPresenterFactory(component.wishlistCreateItemsFactory.get()),
                                new st.babyli.babylist.feature.menu.child.hostedevents.share.ShareEventPresenterFactory(component.shareFactory.get()),
                                new st.babyli.babylist.feature.registry.share.PresenterFactory(component.registryShareFactory.get()),
                                new st.babyli.babylist.feature.feed.dayzero.sharetutorial.PresenterFactoryBinding(component.shareTutorialFactory.get()),
                                new st.babyli.babylist.feature.menu.child.shippingprefs.ShippingPreferencesPresenterFactory(component.shippingPrefsFactory.get()),
                                new st.babyli.babylist.feature.registry.wishlist.create.ShoeSizePresenterFactory(component.wishlistCreateVFactory.get()),
                                new st.babyli.babylist.feature.shop.category.ShopCatalogPresenterFactory(component.categoryFactory.get()),
                                new st.babyli.babylist.feature.shop.category.ShopCategoryPresenterFactory(component.categoryDetailFactory.get()),
                                new st.babyli.babylist.feature.menu.child.shower.collection.ShowerCollectionPresenterFactory(component.showerCollectionFactory.get()),
                                new ShowerDateScreenFactory(component.q17Provider.get()),
                                new st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailPresenterFactory(component.showerDetailFactory.get()),
                                new st.babyli.babylist.feature.browser.standard.StandardBrowserPresenterFactory(component.browserStandardFactory.get()),
                                new SubmitQuestionScreenFactory(component.u17Provider.get()),
                                new st.babyli.babylist.feature.registry.switchregistry.SwitchRegistryPresenterFactory(component.switchRegistryFactory.get()),
                                new st.babyli.babylist.feature.debugmenu.overlay.TestAlertPresenterFactory(component.debugOverlayItemFactory.get()),
                                new st.babyli.babylist.feature.debugmenu.overlay.TestBottomSheetPresenterProvider(component.debugOverlayNewFactory.get()),
                                new st.babyli.babylist.feature.debugmenu.overlay.TestComplexBottomSheetPresenterProvider(component.debugOverlayRowFactory.get()),
                                new st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkPresenterFactory(component.transferLinkFactory.get()),
                                new st.babyli.babylist.feature.menu.child.transferlink.TransferAndLinkStep2PresenterFactory(component.transferLinkItemFactory.get()),
                                new st.babyli.babylist.feature.unifiedsearch.circuit.UnifiedSearchPresenterProvider(component.unifiedSearchCircuitFactory.get()),
                                new st.babyli.babylist.feature.unifiedsearch.UnifiedSearchStoresPresenterFactory(component.unifiedSearchFactory.get()),
                                new st.babyli.babylist.feature.viewonlyoffers.ViewOnlyOffersPresenterFactory(component.viewOnlyOffersFactory.get()),
                                new st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyPresenterProvider(component.visibilityPrivacyFactory.get()),
                                new st.babyli.babylist.feature.registry.wishlist.menu.PresenterFactory(component.wishlistMenuFactory.get()),
                                new st.babyli.babylist.feature.registry.wishlist.menu.WishlistPreferencesPresenterFactory(component.wishlistMenuItemFactory.get())});
                        // The presenter set goes to the presenter factories and the UI set to the
                        // UI factories. The two sets must not be swapped.
                        return (T) new Circuit.Builder()
                                .addPresenterFactories(presenterFactories)
                                .addUiFactories(uiFactories)
                                .build();
                    }
                // Id 4 is bare, so every run yields a new GuidesUi with a new AppBar and NavBar,
                // since appBarPresenter() and navigationSupport() both build fresh objects.
                case 4:
                    return (T) new st.babyli.babylist.feature.guides.GuidesUi(component.appBarPresenter(),
                            component.navigationSupport());
                case 5:
                    // Returns a factory, not an app bar. Each create(...) call builds a new AppBarPresenter
                    // for the given screen and callbacks. It reads activityNavigator.get() and the
                    // app-level values at that call, and wraps app.stringResolver() in a new tzd each time.
                    return (T) new st.babyli.babylist.feature.appbar.AppBarPresenter.AppBarPresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.appbar.AppBarPresenter create(AppBarScreen screen,
                                Function0<Unit> function, Function1<? super BLSnackbarVisuals, Unit> function1) {
                            return new st.babyli.babylist.feature.appbar.AppBarPresenter(screen, function, function1,
                                    component.activity, app.appBarEvents.get(), component.activityNavigator.get(),
                                    new SnackbarVisualsMapper(component.appComponent.stringResolver()), app.cartManager.get(), app.registryRepo.get(), app.authRepository.get(),
                                    app.messageCenterInbox.get(), new LauncherFactory(), app.eventTracker.get());
                        }
                    };
                case 6:
                    {
                        Activity host = component.activity;
                        // The activity is cast to LifecycleOwner. Any Activity that does not implement LifecycleOwner
                        // throws ClassCastException as soon as id 6 is resolved. Case 14 makes the
                        // same cast.
                        return (T) new SimpleState();
                    }
                // The same pattern as case 4, for the home content. Id 7 is bare, so each get()
                // builds new helpers too.
                case 7:
                    return (T) new st.babyli.babylist.feature.home.HomeContentRenderer(component.appBarPresenter(),
                            component.navigationSupport());
                // The checklist add-item UI, built like case 4 with a fresh AppBar and NavBar on
                // each get().
                case 8:
                    return (T) new st.babyli.babylist.feature.registry.checklist.additem.RegistryChecklistAddItemUi(component.appBarPresenter(),
                            component.navigationSupport());
                // The checklist category UI, built like case 4 with a fresh AppBar and NavBar on
                // each get().
                case 9:
                    return (T) new st.babyli.babylist.feature.registry.checklist.category.RegistryChecklistCategoryUi(component.appBarPresenter(),
                            component.navigationSupport());
                // The checklist landing UI, built like case 4 with a fresh AppBar and NavBar on
                // each get().
                case 10:
                    return (T) new st.babyli.babylist.feature.registry.checklist.landing.LandingContentUi(component.appBarPresenter(),
                            component.navigationSupport());
                // The main registry content UI, built like case 4 with a fresh AppBar and NavBar
                // on each get().
                case 11:
                    return (T) new st.babyli.babylist.feature.registry.main.RegistryContentRenderer(component.appBarPresenter(),
                            component.navigationSupport());
                // A plain factory with no inputs from either graph; SingleCheck on aboutFactory
                // keeps one per component.
                case 12:
                    return (T) new AboutFactoryImpl();
                case 13:
                    return (T) new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenter create(AddBuyingOptionScreen screen,
                                Navigator navigator) {
                            // Built with the same extra inputs as case 73 (n1, wl6Provider, a new
                            // ruc and app.stringResolver()). The add and edit buying-option screens differ only
                            // in the screen type they accept.
                            return new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.AddBuyingOptionPresenter(screen,
                                    navigator, app.regItemListViewModel.get(), component.wl6Provider.get(), new StringFormatter(), app.stringResolver());
                        }
                    };
                case 14:
                    {
                        ActivityNavigators module = component.lifecycleOwner;
                        Activity host = component.activity;
                        MutableSharedFlow<ErrorData> events = component.fv2Provider.get();
                        // The API client's Retrofit supplies the converters for error bodies. If
                        // none accepts ErrorResponse, responseBodyConverter throws
                        // IllegalArgumentException the first time id 14 is resolved.
                        Retrofit converters = app.apiClient.get().retrofit();
                        StringResolver dispatcher = app.stringResolver();
                        // The converter is requested for ErrorResponse with an empty annotation array. ErrorReporter
                        // combines it with the fv2Provider events, app.stringResolver() and the value derived
                        // from the activity cast to LifecycleOwner, the same derivation sof uses in case 6.
                        Converter<ResponseBody, ErrorResponse> adapter = converters.responseBodyConverter(ErrorResponse.class, new Annotation[0]);
                        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) host);
                        // Argument order is flow, converter, resolver, scope. The flow is the same
                        // fv2Provider instance that case 244 exposes.
                        return (T) new ErrorReporter(events, adapter, dispatcher, scope);
                    }
                // With replay 0 and no extra buffer, a collector that subscribes later never sees
                // earlier values, and an emit suspends until every current collector has taken the
                // value. When no collector is present, the value is dropped.
                case 15:
                    {
                        ActivityNavigators module = component.lifecycleOwner;
                        // The three arguments to MutableSharedFlow are fixed here. Every resolution of id 15
                        // uses the same values.
                        return (T) SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
                    }
                case 16:
                    return (T) new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenter create(AddGuestScreen screen,
                                Navigator navigator) {
                            // Receives lhcFactory itself rather than a built controller. Case 69 does the
                            // same.
                            return new st.babyli.babylist.feature.menu.child.hostedevents.inviteguests.addguest.AddGuestPresenter(screen,
                                    navigator, component.lhcFactory.get(), app.guestListRepository.get(), component.wl6Provider.get(),
                                    new DialogHost(), app.eventTracker.get());
                        }
                    };
                case 17:
                    return (T) new ContactInputController.Factory() {
                        @Override
                        public final ContactInputController create(Function0<Unit> function, ContactInputController.ErrorResources listener) {
                            // One new controller per call, combining app.stringResolver() with the caller's
                            // submit function and error resources.
                            return new ContactInputController(app.stringResolver(), function, listener);
                        }
                    };
                // Each presenter gets the BrandTilesPresenter factory cached at id 19, not a built
                // presenter, plus this component's DeeplinkNavigator.
                case 18:
                    return (T) new st.babyli.babylist.feature.additemshome.AddItemsHomePresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.additemshome.AddItemsHomePresenter create(Navigator navigator, AddItemsHomeScreen screen) {
                            return new st.babyli.babylist.feature.additemshome.AddItemsHomePresenter(navigator, screen, app.addItemFromSource.get(),
                                    app.userPreferences.get(), app.eventTracker.get(), component.activityNavigator.get(), component.xu1Factory.get());
                        }
                    };
                // create passes the caller's flow, location, placement and click callback through
                // unchanged and adds only the event tracker and impression keys.
                case 19:
                    return (T) new BrandTilesPresenter.Factory() {
                        @Override
                        public final BrandTilesPresenter create(Flow<? extends List<StoreOrBrand.Brand>> brands, AnalyticsEvents.EventLocation source,
                                BrandsPlacement placement, Function1<? super StoreOrBrand, Unit> function) {
                            return new BrandTilesPresenter(brands, source, placement, function, app.eventTracker.get(), app.impressionKeys.get());
                        }
                    };
                // Only the screen and the string resolver go in, with nothing activity-scoped.
                case 20:
                    return (T) new st.babyli.babylist.feature.address.AddressFormPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.address.AddressFormPresenter create(AddressFormScreen screen) {
                            return new st.babyli.babylist.feature.address.AddressFormPresenter(screen, app.stringResolver());
                        }
                    };
                // Ids 21, 22 and 23 each cache a plain factory object built with no arguments.
                case 21:
                    return (T) new AddressNotFoundFactory();
                case 22:
                    return (T) new AddressVerificationFactory();
                case 23:
                    return (T) new AppearanceFactoryImpl();
                case 24:
                    return (T) new st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDatePresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDatePresenter create(Navigator navigator,
                                ArrivalDateScreen screen) {
                            // Each call pairs r17Provider.get() with a new ResultChannel, so two
                            // arrival-date screens never share that state.
                            return new st.babyli.babylist.feature.menu.child.arrivaldate.ArrivalDatePresenter(navigator, screen,
                                    component.r17Provider.get(), new ResultChannel<>());
                        }
                    };
                case 25:
                    return (T) new EditArrivalDatePresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetPresenter create(Navigator navigator,
                                EditArrivalDateBottomSheetScreen screen) {
                            // A fresh UserFetcher is built per call from userV3Repository and registryRepo. registryRepo is fetched twice,
                            // once for the UserFetcher and once passed straight to the screen.
                            AppComponent componentApp = component.appComponent;
                            UserV3Repository account = componentApp.userV3Repository.get();
                            ActiveRegistryRepository store = componentApp.registryRepo.get();
                            UserFetcher arrivalDate = new UserFetcher(account, store);
                            ErrorReporter events = component.wl6Provider.get();
                            StringResolver dispatcher = app.stringResolver();
                            ActiveRegistryRepository registryStore = app.registryRepo.get();
                            EventTracker utility = app.eventTracker.get();
                            return new st.babyli.babylist.feature.registry.editarrivaldate.EditArrivalDateBottomSheetPresenter(navigator, screen,
                                    arrivalDate, events, dispatcher, registryStore, utility);
                        }
                    };
                // Each test overlay presenter gets a new OverlayUtil but the component's shared
                // SimpleState.
                case 26:
                    return (T) new st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestPresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.debugmenu.overlay.BLOverlayTestPresenter(navigator, new OverlayUtil(),
                                    component.sofProvider.get());
                        }
                    };
                // Takes the overlay factory of id 29 and builds photo overlays through it when
                // needed. The ImageShareHelper (id 28) and SimpleState (id 6) it receives are one
                // per component.
                case 27:
                    return (T) new st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenter create(Navigator navigator,
                                BirthAnnouncementScreen screen) {
                            return new st.babyli.babylist.feature.birthannouncement.BirthAnnouncementPresenter(navigator, screen,
                                    app.birthAnnouncementApi.get(), component.activityNavigator.get(), app.eventTracker.get(),
                                    component.wl6Provider.get(), component.o77Provider.get(),
                                    component.sofProvider.get(), app.stringResolver(), new DialogHost(),
                                    component.addPhotoScreenFactory.get());
                        }
                    };
                case 28:
                    // The image share helper is built from the activity and a fresh Dispatchers.getIO().
                    return (T) new ImageShareHelper(component.activity, Dispatchers.getIO());
                // Every AddPhotoOverlay is paired with the cached presenter factory of id 30.
                case 29:
                    return (T) new st.babyli.babylist.feature.addphoto.AddPhotoOverlay.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.addphoto.AddPhotoOverlay create(AddPhotoScreen screen) {
                            return new st.babyli.babylist.feature.addphoto.AddPhotoOverlay(screen,
                                    component.addPhotoComponentFactory.get());
                        }
                    };
                // Each presenter gets four distinct new LauncherFactory objects and a new
                // PermissionChecker from mediaHelper(), plus this component's activity.
                case 30:
                    return (T) new st.babyli.babylist.feature.addphoto.AddPhotoPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.addphoto.AddPhotoPresenter create(AddPhotoScreen screen) {
                            return new st.babyli.babylist.feature.addphoto.AddPhotoPresenter(screen, component.activity,
                                    app.imageUploader.get(), component.mediaHelper(), new LauncherFactory(), new LauncherFactory(), new LauncherFactory(), new LauncherFactory());
                        }
                    };
                // Reads the home items loader and the bulk-transfer source from the app graph for
                // each presenter, alongside the component's ErrorReporter.
                case 31:
                    return (T) new st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesPresenter create(Navigator navigator,
                                BulkTransferRegistriesScreen screen) {
                            return new st.babyli.babylist.feature.home.chooseadventure.BulkTransferRegistriesPresenter(screen, navigator,
                                    app.homeItemsLoader.get(), app.bulkTransferExternalRegistries.get(), app.stringResolver(), component.wl6Provider.get(), app.eventTracker.get());
                        }
                    };
                // Needs only the caller's navigator and this component's DeeplinkNavigator.
                case 32:
                    return (T) new st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessPresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.home.chooseadventure.BulkTransferSuccessPresenter(navigator,
                                    component.activityNavigator.get());
                        }
                    };
                case 33:
                    return (T) new st.babyli.babylist.feature.shop.cart.details.CartDetailsPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.shop.cart.details.CartDetailsPresenter create(CartDetailsScreen screen,
                                Navigator navigator) {
                            // Each call builds its own cartSupport(), a ProductAvailabilitySubscriber over Y1 and a CartItemRepository over
                            // p1. None of these are shared with other cart screens.
                            return new st.babyli.babylist.feature.shop.cart.details.CartDetailsPresenter(navigator, screen,
                                    app.cartManager.get(), app.stringResolver(), component.cartSupport(),
                                    new ProductAvailabilitySubscriber(component.appComponent.Y1.get()), component.activityNavigator.get(),
                                    new CartItemRepository(component.appComponent.cartManager.get()), app.eventTracker.get(),
                                    component.wl6Provider.get(), app.featureFlagsRepo.get());
                        }
                    };
                case 34:
                    return (T) new st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenter create(Navigator navigator) {
                            // The OffersUpdater built here takes c2, activityNavigator and wl6Provider, the same
                            // three inputs offersSupport() uses for dy5.
                            return new st.babyli.babylist.feature.shop.cart.offers.CartOffersPresenter(navigator, app.a2.get(),
                                    app.stringResolver(), component.wl6Provider.get(),
                                    new OffersUpdater(component.appComponent.c2.get(), component.activityNavigator.get(),
                                    component.wl6Provider.get()), app.eventTracker.get());
                        }
                    };
                case 35:
                    return (T) new CartPresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.shop.cart.CartPresenter create(Navigator navigator) {
                            // The cart manager and the checkout loader are fetched separately for the
                            // screen, for the checkout creator and for the discount toggler. All of
                            // these get() calls run again on every create(...) call.
                            CartManager cart = app.cartManager.get();
                            ItemLoader cartState = app.e2.get();
                            AppComponent componentApp = component.appComponent;
                            CartManager componentCart = componentApp.cartManager.get();
                            ItemLoader componentCartState = componentApp.e2.get();
                            EventTracker utility = componentApp.eventTracker.get();
                            CheckoutCreator cartItems = new CheckoutCreator(componentCart, componentCartState);
                            StringResolver dispatcher = app.stringResolver();
                            DeeplinkNavigator router = component.activityNavigator.get();
                            ActiveRegistryRepository store = app.registryRepo.get();
                            ErrorReporter events = component.wl6Provider.get();
                            FeatureFlagsRepo repo = app.featureFlagsRepo.get();
                            AppComponent otherApp = component.appComponent;
                            CartManager otherCart = otherApp.cartManager.get();
                            EventTracker otherUtility = otherApp.eventTracker.get();
                            DiscountToggler cartTotals = new DiscountToggler(otherCart);
                            DialogHost formatter = new DialogHost();
                            return new st.babyli.babylist.feature.shop.cart.CartPresenter(navigator, cart, cartState, cartItems,
                                    dispatcher, router, store, events, repo, cartTotals, formatter);
                        }
                    };
                case 36:
                    return (T) new st.babyli.babylist.feature.shop.cart.summary.CartSummaryPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.shop.cart.summary.CartSummaryPresenter create(Navigator navigator) {
                            AppComponent componentApp = component.appComponent;
                            // summary.i is built inline with its own cartSupport() and h3f, so
                            // each summary screen holds a separate RegistryDiscountDataSource. shippingFactory (id 37) is
                            // passed as a factory.
                            return new st.babyli.babylist.feature.shop.cart.summary.CartSummaryPresenter(navigator,
                                    app.stringResolver(), app.cartManager.get(), app.e2.get(), component.activityNavigator.get(),
                                    app.registryRepo.get(),
                                    new st.babyli.babylist.feature.shop.cart.summary.RegistryDiscountTogglePresenter(componentApp.cartManager.get(),
                                    component.cartSupport(),
                                    new DiscountToggler(componentApp.cartManager.get()), componentApp.stringResolver(),
                                    component.wl6Provider.get(), componentApp.featureFlagsRepo.get()),
                                    app.configRepository.get(), component.shippingFactory.get(), app.featureFlagsRepo.get(), new DialogHost());
                        }
                    };
                // Each ShippingOverlay receives the presenter factory cached at id 38 rather than
                // a built presenter.
                case 37:
                    return (T) new st.babyli.babylist.feature.shipping.ShippingOverlay.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.shipping.ShippingOverlay create(ShippingOverlayScreen screen) {
                            return new st.babyli.babylist.feature.shipping.ShippingOverlay(screen,
                                    component.shippingOverlayFactory.get());
                        }
                    };
                // Built from the screen, strings, configuration and this component's
                // DeeplinkNavigator.
                case 38:
                    return (T) new st.babyli.babylist.feature.shipping.ShippingOverlayPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.shipping.ShippingOverlayPresenter create(ShippingOverlayScreen screen) {
                            return new st.babyli.babylist.feature.shipping.ShippingOverlayPresenter(screen, app.stringResolver(), app.configRepository.get(),
                                    component.activityNavigator.get());
                        }
                    };
                // The slug lambda builds a new CategoryFetcher on each call and reads
                // catalogCategories and Dispatchers.getIO() at that moment, not when the presenter
                // is created.
                case 39:
                    return (T) new st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter create(CatalogProductListScreen screen) {
                            // Receives uefFactory, placementsFactory and j2dFactory as factories,
                            // plus a fresh productListSupport() and a new CatalogPager over the catalog search API.
                            return new st.babyli.babylist.feature.shop.productlist.CatalogProductListPresenter(screen,
                                    component.activityNavigator.get(), component.wl6Provider.get(),
                                    new CatalogPager(component.appComponent.catalogSearchApi.get()), app.configRepository.get(),
                                    slug -> new CategoryFetcher(slug, app.catalogCategories.get().getRepository(), Dispatchers.getIO()),
                                    component.uefFactory.get(), DeepLinkParser.INSTANCE, new LauncherFactory(),
                                    component.productListSupport(), component.sofProvider.get(), app.eventTracker.get(),
                                    component.placementsFactory.get(), component.j2dFactory.get(), new DialogHost());
                        }
                    };
                case 40:
                    return (T) new PromotionalContentLoader.PromotionalContentFactory() {
                        @Override
                        public final PromotionalContentLoader create(String key) {
                            // The caller's key is passed through unchanged. Each call builds a new
                            // loader with a fresh Dispatchers.getIO().
                            return new PromotionalContentLoader(key, NoPromotionalContent.INSTANCE, DeepLinkParser.INSTANCE, app.featureFlagsRepo.get(), Dispatchers.getIO());
                        }
                    };
                // Each banner ad presenter is built per screen from placements, the navigator, the
                // registry and the tracker.
                case 41:
                    return (T) new st.babyli.babylist.feature.placements.BannerAdPresenter.BannerAdPresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.placements.BannerAdPresenter create(BannerScreen screen) {
                            return new st.babyli.babylist.feature.placements.BannerAdPresenter(screen, app.placementsRepo.get(),
                                    component.activityNavigator.get(), app.registryRepo.get(), app.eventTracker.get());
                        }
                    };
                // The five caller values pass straight into FiltersOverlay. Only the presenter
                // factory of id 43 is added.
                case 42:
                    return (T) new FiltersOverlay.Factory() {
                        @Override
                        public final FiltersOverlay create(int count, List<? extends CatalogFacetFilterType> list,
                                CatalogProductListSortType type, Map<String, ? extends FilterSelection> map, String query) {
                            return new FiltersOverlay(count, list, type, map, query, component.y2dFactory.get());
                        }
                    };
                case 43:
                    return (T) new ProductListFiltersPresenter.Factory() {
                        @Override
                        public final ProductListFiltersPresenter create(int count, List list, CatalogProductListSortType type, Map map,
                                OverlayNavigator filter) {
                            // The sheet's navigator comes from the caller. Only app.stringResolver() is added here.
                            return new ProductListFiltersPresenter(count, list, type, map, filter, app.stringResolver());
                        }
                    };
                // A plain factory with no arguments, cached per component by the SingleCheck on
                // wishlistCreateFactory.
                case 44:
                    return (T) new WishlistCreateFactoryImpl();
                case 45:
                    return (T) new st.babyli.babylist.feature.communicationprefs.CommunicationPresenter.CommunicationPresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.communicationprefs.CommunicationPresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.communicationprefs.CommunicationPresenter(navigator, app.userV3Repository.get(),
                                    app.messageCenterInbox.get(), null, component.activityNavigator.get(),
                                    app.eventTracker.get(), component.wl6Provider.get());
                        }
                    };
                // Receives the direct-add handler factory of id 47, so every assortments screen
                // builds handlers through the same cached factory.
                case 46:
                    return (T) new st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsPresenter create(Navigator navigator,
                                CompatibleAssortmentsScreen screen) {
                            return new st.babyli.babylist.feature.shop.productdetails.assortments.CompatibleAssortmentsPresenter(screen, navigator,
                                    component.activityNavigator.get(), app.regItemListViewModel.get(), app.eventTracker.get(),
                                    component.bu5Factory.get());
                        }
                    };
                // The caller's event location is fixed into each handler, and the item-added
                // controller factory of id 48 goes in as a factory.
                case 47:
                    return (T) new DirectAddToRegistryHandler.Factory() {
                        @Override
                        public final DirectAddToRegistryHandler create(AnalyticsEvents.EventLocation source) {
                            return new DirectAddToRegistryHandler(source, app.registryRepo.get(), app.regItemListViewModel.get(), app.eventTracker.get(),
                                    component.wl6Provider.get(), component.hffFactory.get());
                        }
                    };
                // A new DialogHost, LauncherFactory and productListSupport() result are made for
                // every controller, while both navigators and the SimpleState are the component's
                // shared ones.
                case 48:
                    return (T) new ItemAddedController.Factory() {
                        @Override
                        public final ItemAddedController create(AnalyticsEvents.EventLocation source) {
                            return new ItemAddedController(source, new DialogHost(), component.mz6Factory.get(),
                                    component.productListSupport(), component.bottomSheetNavigator.get(), app.featureFlagsRepo.get(),
                                    component.sofProvider.get(), component.activityNavigator.get(), app.registryRepo.get(),
                                    app.userPreferences.get(), new LauncherFactory());
                        }
                    };
                // Pairs the caller's location with the nudge presenter factory cached at id 50.
                case 49:
                    return (T) new ExternalItemAddNudge.Factory() {
                        @Override
                        public final ExternalItemAddNudge create(AnalyticsEvents.EventLocation source) {
                            return new ExternalItemAddNudge(source, component.nz6Factory.get());
                        }
                    };
                // The result callback comes from the caller; the tracker and user preferences come
                // from the app graph.
                case 50:
                    return (T) new ExternalItemAddNudgePresenterFactory() {
                        @Override
                        public final ExternalItemAddNudgePresenter create(AnalyticsEvents.EventLocation source, Function1<? super ExternalItemAddNudgeResult, Unit> function) {
                            return new ExternalItemAddNudgePresenter(source, function, app.eventTracker.get(), app.userPreferences.get());
                        }
                    };
                case 51:
                    return (T) new st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenter create(Navigator navigator) {
                            // accountActions() is called per screen, so each delete-account screen
                            // holds its own DeleteAccountUseCase.
                            return new st.babyli.babylist.feature.menu.child.editaccount.delete.ConfirmDeleteDialogPresenter(navigator,
                                    app.registryRepo.get(), app.userV3Repository.get(), component.accountActions(),
                                    component.wl6Provider.get());
                        }
                    };
                // The screen and navigator come from the caller, plus the registry repository and
                // the component's ErrorReporter.
                case 52:
                    return (T) new st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogPresenter create(Navigator navigator,
                                ConfirmPauseDialogScreen screen) {
                            return new st.babyli.babylist.feature.registry.pauseresume.confirmpausedialog.ConfirmPauseDialogPresenter(screen,
                                    navigator, app.registryRepo.get(), component.wl6Provider.get());
                        }
                    };
                // The category chooser reads the item list and the registry list from the app
                // graph, and the component's ErrorReporter.
                case 53:
                    return (T) new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter.PresenterCreator() {
                        @Override
                        public final st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter create(CopyToListChooseCategoryScreen screen,
                                Navigator navigator) {
                            return new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListChooseCategoryPresenter(navigator,
                                    screen, app.regItemListViewModel.get(), app.registryListProvider.get(), component.wl6Provider.get(), app.eventTracker.get());
                        }
                    };
                // Needs only the caller's screen and navigator and the app's registry list.
                case 54:
                    return (T) new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListPresenter.CopyToListPresenterAssistedFactory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListPresenter create(CopyToListScreen screen,
                                Navigator navigator) {
                            return new st.babyli.babylist.feature.registry.regitemdetails.copytolist.CopyToListPresenter(screen,
                                    navigator, app.registryListProvider.get());
                        }
                    };
                case 55:
                    return (T) new st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel create(Navigator navigator,
                                CreateEditHostedEventScreen screen) {
                            // Four separate ResultChannel states are passed in fixed positions. They are
                            // distinct objects, and reordering the arguments changes which state
                            // each slot gets.
                            return new st.babyli.babylist.feature.menu.child.hostedevents.createedit.CreateEditViewModel(screen,
                                    navigator, app.hostedEventRepository.get(), app.hostedEventDesignLoader.get(), app.registryRepo.get(), app.stringResolver(),
                                    component.wl6Provider.get(), component.composeFactory.get(), new ResultChannel<>(),
                                    new ResultChannel<>(), new ResultChannel<>(), new ResultChannel<>(), component.sofProvider.get(),
                                    component.hostedEventSupport(), app.eventTracker.get(), app.fontRepository.get(), app.q2.get(),
                                    new DialogHost());
                        }
                    };
                // SaveToolbarFactory takes no inputs. The SingleCheck on composeFactory makes it
                // one shared object for the many edit cases that read it.
                case 56:
                    return (T) new SaveToolbarFactory();
                // A plain factory with no arguments.
                case 57:
                    return (T) new CreditsPromosFactoryImpl();
                case 58:
                    return (T) new st.babyli.babylist.feature.addphoto.CropPhotoPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.addphoto.CropPhotoPresenter create(Navigator navigator, CropPhotoScreen screen) {
                            // A new crop holder is made per crop screen, together with the app
                            // component's image uploader.
                            return new st.babyli.babylist.feature.addphoto.CropPhotoPresenter(screen, navigator, app.imageUploader.get(),
                                    new ImageCropHolder());
                        }
                    };
                // Only the screen, the caller's navigator and the string resolver.
                case 59:
                    return (T) new st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayPresenter.CustomHolidayPresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayPresenter create(Navigator navigator,
                                CustomHolidayScreen screen) {
                            return new st.babyli.babylist.feature.registry.wishlist.create.CustomHolidayPresenter(screen, navigator,
                                    app.stringResolver());
                        }
                    };
                // The screen, the navigator and the shared save-toolbar factory of id 56.
                case 60:
                    return (T) new st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerPresenter create(Navigator navigator,
                                DateTimePickerScreen screen) {
                            return new st.babyli.babylist.feature.menu.child.hostedevents.createedit.datetimepicker.DateTimePickerPresenter(screen,
                                    navigator, component.composeFactory.get());
                        }
                    };
                // contactsImportSupport() builds a new contact picker handler for every presenter,
                // and app.N1 is read both inside that helper and here.
                case 61:
                    return (T) new st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.menu.child.debug.contactsimport.DebugContactsImportPresenter(navigator,
                                    component.contactsImportSupport(), app.N1.get());
                        }
                    };
                // Each databases presenter gets the clipboard helper cached at id 63.
                case 62:
                    return (T) new st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesPresenter create(DebugDatabasesScreen screen,
                                Navigator navigator) {
                            return new st.babyli.babylist.feature.menu.child.debug.databases.DebugDatabasesPresenter(screen, navigator,
                                    component.r33Provider.get());
                        }
                    };
                case 63:
                    // ClipboardHelper is built from the activity, so it is tied to this component like DeeplinkNavigator and
                    // ImageShareHelper.
                    return (T) new ClipboardHelper(component.activity);
                // A new DialogHost per presenter; the navigator, clipboard and ErrorReporter are
                // the component's shared instances.
                case 64:
                    return (T) new st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksPresenter.DebugDeeplinksPresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksPresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.menu.child.debug.deeplinks.DebugDeeplinksPresenter(navigator,
                                    component.activityNavigator.get(), new DialogHost(), component.r33Provider.get(),
                                    component.wl6Provider.get());
                        }
                    };
                // Each debug presenter builds its child presenters for feature flags, experiments,
                // feed, home and registry afresh, with a new RegistryApi and AuthCopyUpdater and a
                // new role store from registryDebugSupport(). The shared SimpleState, clipboard
                // helper and DeeplinkNavigator go to several children at once.
                case 65:
                    return (T) new st.babyli.babylist.feature.menu.child.debug.DebugPresenter.DebugPresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.debug.DebugPresenter create(Navigator navigator) {
                            AppComponent componentApp = component.appComponent;
                            return new st.babyli.babylist.feature.menu.child.debug.DebugPresenter(navigator,
                                    app.baseUrlStore.get(), component.d60Factory.get(), app.menuLoader(), app.registryRepo.get(),
                                    app.userV3Repository.get(), app.authRepository.get(), new RegistryApi(componentApp.authRepository.get(), componentApp.s2.get()),
                                    new AuthCopyUpdater(componentApp.authRepository.get()), App.instance().getAvoHelper(), new DialogHost(),
                                    component.wl6Provider.get(), app.stringResolver(), component.sofProvider.get(),
                                    component.r33Provider.get(), App.instance().getFeedRepo(),
                                    new DebugFeatureFlagsPresenter(componentApp.featureFlagsRepo.get(), componentApp.debugHelper.get(), componentApp.stringResolver()),
                                    new DebugExperimentsPresenter(componentApp.featureFlagsRepo.get(), componentApp.debugHelper.get(), componentApp.stringResolver()),
                                    new st.babyli.babylist.feature.menu.child.debug.feed.DebugFeedPresenter(componentApp.memoryPreferences.get(),
                                    App.instance().getFeedRepo(), component.r33Provider.get(), new DialogHost(), componentApp.stringResolver(),
                                    component.sofProvider.get(), component.activityNavigator.get()),
                                    new st.babyli.babylist.feature.menu.child.debug.home.DebugHomePresenter(componentApp.memoryPreferences.get(),
                                    componentApp.homeItemsLoader.get(), componentApp.stringResolver(), component.sofProvider.get(),
                                    component.activityNavigator.get()),
                                    new st.babyli.babylist.feature.menu.child.debug.registry.DebugRegistryPresenter(componentApp.roleRepository.get(),
                                    componentApp.stringResolver(), component.registryDebugSupport(), componentApp.memoryPreferences.get()),
                                    app.memoryPreferences.get(), app.placementsRepo.get(), app.httpCache.get(), Dispatchers.getIO());
                        }
                    };
                case 66:
                    return (T) new ApiSwitcherOverlay.Factory() {
                        @Override
                        public final ApiSwitcherOverlay create() {
                            // The overlay receives p60Factory (id 67), not a built presenter. The
                            // overlay navigator the presenter needs is supplied when the overlay shows.
                            return new ApiSwitcherOverlay(component.p60Factory.get());
                        }
                    };
                case 67:
                    return (T) new ApiSwitcherOverlayPresenter.ApiSwitcherPresenterFactory() {
                        @Override
                        public final ApiSwitcherOverlayPresenter create(OverlayNavigator<ApiSwitcherOverlay.SwitcherEvent> listener) {
                            // The overlay navigator comes from the caller. The API environment setting
                            // and app.stringResolver() complete the presenter.
                            return new ApiSwitcherOverlayPresenter(listener, app.baseUrlStore.get(), app.stringResolver());
                        }
                    };
                // Reads both user preferences and memory preferences from the app graph, plus the
                // shared SimpleState and clipboard helper.
                case 68:
                    return (T) new st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesPresenter create(Navigator navigator,
                                DebugSharedPreferencesScreen screen) {
                            return new st.babyli.babylist.feature.menu.child.debug.sharedpreferences.DebugSharedPreferencesPresenter(screen,
                                    navigator, app.stringResolver(), component.sofProvider.get(), new DialogHost(),
                                    component.r33Provider.get(), app.userPreferences.get(), app.memoryPreferences.get());
                        }
                    };
                case 69:
                    return (T) new st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationPresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.menu.child.debug.textformatvalidation.DebugTextFormatValidationPresenter(navigator,
                                    component.lhcFactory.get());
                        }
                    };
                // Ids 70 and 71 each cache a plain factory object built with no arguments.
                case 70:
                    return (T) new EditAccountFactoryImpl();
                case 71:
                    return (T) new EditAddressFactory();
                case 72:
                    return (T) new st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdatePresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdatePresenter create(Navigator navigator,
                                EditBirthdateScreen screen) {
                            // A new DateFormatter is made from app.stringResolver() for every birthdate screen, alongside
                            // composeFactory.
                            return new st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdatePresenter(screen,
                                    navigator, app.eventTracker.get(), new DialogHost(), app.registryRepo.get(), component.wl6Provider.get(),
                                    new DateFormatter(component.appComponent.stringResolver()), component.composeFactory.get());
                        }
                    };
                case 73:
                    return (T) new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionPresenter create(EditBuyingOptionScreen screen,
                                Navigator navigator) {
                            return new st.babyli.babylist.feature.registry.regitemdetails.buyingoption.EditBuyingOptionPresenter(screen,
                                    navigator, app.regItemListViewModel.get(), component.wl6Provider.get(), new StringFormatter(), app.stringResolver());
                        }
                    };
                // Needs only the navigator, the registry and the component's ErrorReporter.
                case 74:
                    return (T) new st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesPresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.cashfund.editpreferences.EditCashFundPreferencesPresenter(navigator,
                                    app.registryRepo.get(), component.wl6Provider.get());
                        }
                    };
                // The screen, the navigator, the registry, the ErrorReporter and the shared
                // save-toolbar factory of id 56.
                case 75:
                    return (T) new st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenter create(Navigator navigator,
                                EditCategoryScreen screen) {
                            return new st.babyli.babylist.feature.registry.regitemdetails.editcategory.EditCategoryPresenter(screen,
                                    navigator, app.registryRepo.get(), component.wl6Provider.get(),
                                    component.composeFactory.get());
                        }
                    };
                // Navigator, registry, ErrorReporter and tracker, plus the shared save-toolbar
                // factory.
                case 76:
                    return (T) new st.babyli.babylist.feature.registry.details.greeting.EditGreetingPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.details.greeting.EditGreetingPresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.registry.details.greeting.EditGreetingPresenter(navigator,
                                    app.registryRepo.get(), component.wl6Provider.get(), app.eventTracker.get(),
                                    component.composeFactory.get());
                        }
                    };
                // Every product-info presenter gets its own LauncherFactory and StringFormatter
                // along with the image uploader; it does not take the save-toolbar factory the
                // neighbouring edit cases read.
                case 77:
                    return (T) new st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenter create(EditProductInfoScreen screen,
                                Navigator navigator) {
                            return new st.babyli.babylist.feature.registry.regitemdetails.editproductinfo.EditProductInfoPresenter(screen,
                                    navigator, component.wl6Provider.get(), app.imageUploader.get(), new LauncherFactory(), new StringFormatter());
                        }
                    };
                // Navigator and screen first, then registry, ErrorReporter, strings, tracker and
                // the shared save-toolbar factory.
                case 78:
                    return (T) new st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNamePresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNamePresenter create(Navigator navigator,
                                EditRecipientNameScreen screen) {
                            return new st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNamePresenter(navigator,
                                    screen, app.registryRepo.get(), component.wl6Provider.get(), app.stringResolver(), app.eventTracker.get(),
                                    component.composeFactory.get());
                        }
                    };
                case 79:
                    return (T) new st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNamePresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNamePresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNamePresenter(navigator,
                                    app.registryRepo.get(), component.wl6Provider.get(), app.stringResolver(), app.eventTracker.get(),
                                    component.composeFactory.get());
                        }
                    };
                // Besides the registry, reads this component's DeeplinkNavigator and clipboard
                // helper, and makes a new DialogHost per presenter.
                case 80:
                    return (T) new st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter create(Navigator navigator,
                                EditRegistryLinkScreen screen) {
                            return new st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkPresenter(screen, navigator,
                                    app.registryRepo.get(), new DialogHost(), component.activityNavigator.get(), component.r33Provider.get(),
                                    app.eventTracker.get(), component.wl6Provider.get());
                        }
                    };
                // The same inputs as the registrant-name presenter of case 79, without a screen
                // argument.
                case 81:
                    return (T) new st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitlePresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitlePresenter create(Navigator navigator) {
                            return new st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitlePresenter(navigator,
                                    app.registryRepo.get(), component.wl6Provider.get(), app.stringResolver(), app.eventTracker.get(),
                                    component.composeFactory.get());
                        }
                    };
                // Screen first, then navigator, registry, ErrorReporter, tracker and the
                // save-toolbar factory.
                case 82:
                    return (T) new st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesPresenter.EditSizesPresenterFactoryContract() {
                        @Override
                        public final st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesPresenter create(Navigator navigator,
                                EditSizesScreen screen) {
                            return new st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesPresenter(screen, navigator,
                                    app.registryRepo.get(), component.wl6Provider.get(), app.eventTracker.get(),
                                    component.composeFactory.get());
                        }
                    };
                // Here the save-toolbar factory comes third, before the registry, unlike cases 78
                // to 82.
                case 83:
                    return (T) new st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesPresenter create(Navigator navigator,
                                EditWishlistPreferencesScreen screen) {
                            return new st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesPresenter(navigator,
                                    screen, component.composeFactory.get(), app.registryRepo.get(), app.eventTracker.get(),
                                    component.wl6Provider.get());
                        }
                    };
                case 84:
                    return (T) new st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostPresenter.EmailHostPresenterAssistedFactory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostPresenter create(EmailHostScreen screen,
                                Navigator navigator) {
                            // A fresh emailHostSupport() is made for every
                            // email-host screen.
                            return new st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostPresenter(screen, navigator,
                                    app.eventTracker.get(), component.wl6Provider.get(), app.stringResolver(), ShowerCollectionNavigator.INSTANCE,
                                    component.emailHostSupport());
                        }
                    };
                // Ids 85 and 86 each cache a plain factory object built with no arguments.
                case 85:
                    return (T) new EmailPrefsFactoryImpl();
                case 86:
                    return (T) new ShowerEmailSentFactory();
                // The screen, the navigator and the shared save-toolbar factory of id 56.
                case 87:
                    return (T) new st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputPresenter.PresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputPresenter create(EventThemeInputScreen screen,
                                Navigator navigator) {
                            return new st.babyli.babylist.feature.menu.child.hostedevents.createedit.themeinput.EventThemeInputPresenter(screen,
                                    navigator, component.composeFactory.get());
                        }
                    };
                case 88:
                    return (T) new st.babyli.babylist.feature.feed.items.FeedItemsPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.feed.items.FeedItemsPresenter create(FeedItemsScreen screen) {
                            // Receives xu1Factory, healthValidatorSheetFactory and bu5Factory as
                            // factories. It builds a new HomeNoticesMapper over the home items loader per call.
                            return new st.babyli.babylist.feature.feed.items.FeedItemsPresenter(screen, App.instance().getFeedRepo(), app.registryRepo.get(),
                                    app.eventTracker.get(), component.bottomSheetNavigator.get(), component.activityNavigator.get(),
                                    component.xu1Factory.get(), component.healthValidatorSheetFactory.get(),
                                    app.userPreferences.get(),
                                    new st.babyli.babylist.feature.healthbanner.HomeNoticesMapper(component.appComponent.homeItemsLoader.get()),
                                    app.stringResolver(), app.homeItemsLoader.get(), component.bu5Factory.get());
                        }
                    };
                case 89:
                    return (T) new st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter create(HealthValidatorSheetScreen screen,
                                kotlin.jvm.functions.Function0<kotlin.Unit> onClose) {
                            // The close action comes from the caller. dismissTaskFactory (id 90) is
                            // passed as a factory.
                            return new st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter(screen, onClose, app.w2.get(),
                                    app.x2.get(), component.activityNavigator.get(), component.bottomSheetNavigator.get(), app.stringResolver(),
                                    app.eventTracker.get(), new DialogHost(), app.registryInteractor.get(), component.dismissTaskFactory.get(),
                                    app.featureFlagsRepo.get());
                        }
                    };
                // Each dismiss-task overlay receives the presenter factory of id 91.
                case 90:
                    return (T) new st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay.DismissTaskUiFactory() {
                        @Override
                        public final st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay create(HealthValidatorDismissTaskScreen screen) {
                            return new st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay(screen,
                                    component.dismissTaskInputFactory.get());
                        }
                    };
                // The overlay navigator and screen come from the caller, and the presenter adds
                // the registry interactor and the ErrorReporter.
                case 91:
                    return (T) new st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskPresenter.DismissTaskPresenterFactory() {
                        @Override
                        public final st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskPresenter create(com.slack.circuit.overlay.OverlayNavigator<st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskOverlay.DismissTaskUiEvent> listener,
                                HealthValidatorDismissTaskScreen screen) {
                            return new st.babyli.babylist.feature.healthValidator.dismisstask.HealthValidatorDismissTaskPresenter(screen, listener,
                                    app.registryInteractor.get(), component.wl6Provider.get());
                        }
                    };
                // A plain factory with no arguments.
                case 92:
                    return (T) new GalleryFactoryImpl();
                // Takes three overlay factories (ids 95, 97 and 99), the gift repository of id 94,
                // the clipboard helper and both navigators, all cached per component.
                case 93:
                    return (T) new st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsPresenter create(Navigator navigator,
                                GiftDetailsScreen screen) {
                            return new st.babyli.babylist.feature.gifttracker.giftdetails.GiftDetailsPresenter(screen, navigator,
                                    component.yy7Provider.get(), component.wl6Provider.get(), app.stringResolver(),
                                    component.activityNavigator.get(), component.bottomSheetNavigator.get(),
                                    component.giftGiverBottomSheetItemFactory.get(),
                                    component.returnInfoSheetFactory.get(),
                                    component.deleteGiftConfirmationScreenFactory.get(), app.C1.get(), DeepLinkParser.INSTANCE,
                                    component.r33Provider.get(), app.eventTracker.get());
                        }
                    };
                case 94:
                    // The gift tracker repository reads the gift givers API and the app's registry.
                    return (T) new GiftTrackerRepository(app.apiClient.get().create(GiftRegistryApi.class), app.registryRepo.get());
                // Each giver overlay is paired with the presenter factory cached at id 96.
                case 95:
                    return (T) new st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay create(GiftGiverBottomSheetScreen screen) {
                            return new st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetOverlay(screen,
                                    component.giftGiverBottomSheetFactory.get());
                        }
                    };
                // Shares the gift repository of id 94 with case 93, so both screens read one
                // repository.
                case 96:
                    return (T) new st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetPresenter create(GiftGiverBottomSheetScreen screen) {
                            return new st.babyli.babylist.feature.gifttracker.giftgiverbottomsheet.GiftGiverBottomSheetPresenter(screen,
                                    component.yy7Provider.get(), app.stringResolver(), component.activityNavigator.get(),
                                    component.wl6Provider.get(), component.r33Provider.get(), app.eventTracker.get());
                        }
                    };
                // Each return-info overlay is paired with the presenter factory cached at id 98.
                case 97:
                    return (T) new st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetOverlay.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetOverlay create(ReturnInfoBottomSheetScreen screen) {
                            return new st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetOverlay(screen,
                                    component.returnInfoFactory.get());
                        }
                    };
                // Needs only the screen, the strings and this component's DeeplinkNavigator.
                case 98:
                    return (T) new st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetPresenter.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetPresenter create(ReturnInfoBottomSheetScreen screen) {
                            return new st.babyli.babylist.feature.gifttracker.giftdetails.ReturnInfoBottomSheetPresenter(screen, app.stringResolver(),
                                    component.activityNavigator.get());
                        }
                    };
                // Each delete confirmation overlay is paired with the presenter factory of id 100,
                // which is built in get()'s hundreds switch.
                case 99:
                    return (T) new st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay.Factory() {
                        @Override
                        public final st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay create(DeleteGiftConfirmationScreen screen) {
                            return new st.babyli.babylist.feature.gifttracker.deletegiftconfirmation.DeleteGiftConfirmationOverlay(screen,
                                    component.deleteGiftConfirmationFactory.get());
                        }
                    };
                // Every id from 0 to 99 has a case, so through get() this is reached only by ids
                // -1 to -99. Java integer division truncates toward zero, so for example -5 / 100
                // is 0. A bad id passed to get0() directly also ends here.
                default:
                    throw new AssertionError(providerId);
            }
        }

        /**
         * Routes by hundreds: id / 100 of 0 goes to get0(), 1 to the second switch and 2 to the
         * first. For example id 145 gives 1 and builds MessageCenterHandlerFactoryImpl, while id
         * 244 gives 2. The (T) casts are unchecked, so a field whose declared type disagrees with
         * its id's product fails with ClassCastException where the value is used, not here.
         */
        @Override
        public final T get() {
            int providerId = id;
            int range = providerId / 100;
            if (range != 0) {
                if (range != 1) {
                    if (range != 2) {
                        // Any id from 300 up ends here, since 300 / 100 is 3. Ids 247 to 299 pass
                        // this check and fail at the default of the switch below. A new binding
                        // therefore needs an id inside a served range and a case for that id.
                        throw new AssertionError(providerId);
                    }
                    // Most cases in this range pass this provider to the factory they build, so
                    // that factory can reach the three graphs later through the provider's fields.
                    ActivityComponentImpl component = activityComponent;
                    AppComponent app = appComponent;
                    switch (providerId) {
                        case 200:
                            return (T) new RegistrySearchPresenterFactoryImpl(this);
                        case 201:
                            return (T) new RegistrySetupScreenFactory(this);
                        case 202:
                            return (T) new ResumeAddressPresenterFactoryImpl(this);
                        case 203:
                            return (T) new ResumeAdoptionAgePresenterFactoryImpl(this);
                        case 204:
                            return (T) new ResumeArrivalDatePresenterFactoryImpl(this);
                        case 205:
                            return (T) new ResumeEmailsPresenterProvider(this);
                        case 206:
                            return (T) new ResumeJourneyPresenterFactory(this);
                        case 207:
                            return (T) new ReviewDetailPagerPresenterFactoryImpl(this);
                        case 208:
                            return (T) new ReviewGuestInvitePresenterFactoryImpl(this);
                        case 209:
                            return (T) new ReviewsPresenterFactoryImpl(this);
                        case 210:
                            return (T) new ReviewsFilterPresenterFactoryImpl(this);
                        case 211:
                            return (T) new ReviewsViewModelFactoryImpl(this);
                        case 214:
                            return (T) new RsvpSettingsPresenterFactoryImpl(this);
                        case 215:
                            return (T) new SearchBrowserFactory(this);
                        case 217:
                            return (T) new SeeAllNoticesPresenterFactoryImpl(this);
                        case 218:
                            return (T) new SeeAllRegistriesPresenterFactoryImpl(this);
                        case 219:
                            // Ids 219, 222, 223, 224, 233, 234 and 237 build factories with no
                            // arguments at all.
                            return (T) new SelectHolidayPresenterFactoryImpl();
                        case 220:
                            return (T) new ShareEventPresenterFactoryImpl(this);
                        case 221:
                            return (T) new ShareRegistryPresenterFactoryImpl(this);
                        case 222:
                            return (T) new ShareTutorialFactoryImpl();
                        case 223:
                            return (T) new ShippingPrefsFactoryImpl();
                        case 224:
                            return (T) new ShoeSizePresenterFactoryImpl();
                        case 225:
                            return (T) new ShopCatalogPresenterFactoryImpl(this);
                        case 226:
                            return (T) new ShopCategoryPresenterFactoryImpl(this);
                        case 227:
                            return (T) new ShowerCollectionPresenterFactoryImpl(this);
                        case 228:
                            return (T) new ShowerDateSheetFactoryImpl(this);
                        case 229:
                            return (T) new ShowerDetailPresenterFactoryImpl(this);
                        case 230:
                            return (T) new StandardBrowserPresenterFactoryImpl(this);
                        case 231:
                            return (T) new SubmitQuestionViewModelFactory(this);
                        case 232:
                            return (T) new SwitchRegistryPresenterFactory(this);
                        case 233:
                            return (T) new TestAlertPresenterFactoryImpl();
                        case 234:
                            return (T) new TestBottomSheetPresenterFactoryImpl();
                        case 235:
                            // Passes the activityNavigator provider itself, so the
                            // DeeplinkNavigator is resolved only when the factory calls get() on
                            // it.
                            return (T) new TestComplexBottomSheetPresenterFactoryImpl(component.activityNavigator);
                        case 236:
                            return (T) new TransferLinkPresenterFactory(this);
                        case 237:
                            return (T) new TransferLinkStep2FactoryImpl();
                        case 238:
                            return (T) new UnifiedSearchPresenterFactoryImpl(this);
                        case 239:
                            return (T) new UnifiedSearchStoresPresenterFactoryImpl(this);
                        case 240:
                            return (T) new ViewOnlyOffersPresenterFactoryImpl(this);
                        case 241:
                            return (T) new VisibilityPrivacyFactory(this);
                        case 242:
                            return (T) new WishlistEditNameAndBirthdayFactoryImpl(this);
                        case 243:
                            return (T) new WishlistPreferencesPresenterFactoryImpl(this);
                        case 244:
                            {
                                ActivityNavigators module = component.lifecycleOwner;
                                MutableSharedFlow<ErrorData> events = component.fv2Provider.get();
                                // Flow wraps the same fv2Provider that case 14 feeds into ErrorReporter. Both
                                // see one event source only when fv2Provider returns one instance.
                                return (T) FlowKt.asSharedFlow(events);
                            }
                        case 245:
                            {
                                Activity host = component.activity;
                                UserV3Repository account = app.userV3Repository.get();
                                DeviceTokenManager session = app.deviceTokenManager.get();
                                ZendeskTokenApi updates = app.zendeskTokenApi.get();
                                ActiveRegistryRepository store = app.registryRepo.get();
                                CoroutineDispatcher dispatchers = Dispatchers.getIO();
                                // ZendeskJwtProvider combines the activity with userV3Repository, r1, O1 and registryRepo from the app
                                // component and a fresh Dispatchers.getIO(), read at each resolution.
                                return (T) new ZendeskJwtProvider(host, account, session, updates, store, dispatchers);
                            }
                        case 246:
                            {
                                CategoriesFetcher catalog = app.catalogCategories.get();
                                DeepLinkParser tracking = DeepLinkParser.INSTANCE;
                                FeatureFlagsRepo repo = app.featureFlagsRepo.get();
                                // ShopCoordinator is built from i2, urlHelper and h1 of the app component only;
                                // nothing here depends on the activity.
                                return (T) new ShopCoordinator(catalog, tracking, repo);
                            }
                        default:
                            // Ids 200 to 246 but 212, 213 and 216 (no provider uses them) each
                            // have a case.
                            throw new AssertionError(providerId);
                    }
                }
                // Ids 100 to 199 land here. Ids 133 and 170 are the only ones in this range built
                // without the provider.
                switch (providerId) {
                    case 100:
                        return (T) new DeleteGiftConfirmationPresenterFactoryImpl(this);
                    case 101:
                        return (T) new GiftTrackerPresenterFactoryImpl(this);
                    case 102:
                        return (T) new GiftTrackerFactory(this);
                    case 103:
                        return (T) new ImageBannerAdPresenterFactoryImpl(this);
                    case 104:
                        return (T) new GuestDetailsPresenterFactoryImpl(this);
                    case 105:
                        return (T) new GuidesFactoryImpl(this);
                    case 106:
                        return (T) new GuidesSearchViewModelFactory(this);
                    case 107:
                        return (T) new HealthValidatorPresenterFactoryImpl(this);
                    case 108:
                        return (T) new HealthValidatorSupportedInsurancePresenterFactoryImpl(this);
                    case 109:
                        return (T) new HealthValidatorFactory(this);
                    case 110:
                        return (T) new HelloBabyBoxFactoryImpl(this);
                    case 111:
                        return (T) new HomePresenterFactoryImpl(this);
                    case 112:
                        return (T) new NoticesViewModelFactory(this);
                    case 113:
                        return (T) new NoticeClickedUseCaseFactoryImpl(this);
                    case 114:
                        return (T) new PlacementOverlayFactoryImpl(this);
                    case 115:
                        return (T) new PlacementSheetFactory(this);
                    case 116:
                        return (T) new ShowerDateOverlayHandlerFactoryImpl(this);
                    case 117:
                        return (T) new HostInviteReviewResultHandlerFactoryImpl(this);
                    case 118:
                        return (T) new PresenterFactory(this);
                    case 119:
                        return (T) new HomeProductsProvider(this);
                    case 120:
                        return (T) new ViewModelFactory(this);
                    case 123:
                        return (T) new RegistryOffersOverlayHandlerFactoryImpl(this);
                    case 124:
                        return (T) new RegistryOffersScreenFactory(this);
                    case 125:
                        return (T) new RegistryOffersPresenterFactoryImpl(this);
                    case 126:
                        return (T) new RegItemSimilarItemsDetailsPresenterFactoryImpl(this);
                    case 127:
                        return (T) new CompareProductVersionsFactory(this);
                    case 128:
                        return (T) new CompareVersionsFactory(this);
                    case 129:
                        return (T) new HostInviteReviewPresenterFactoryImpl(this);
                    case 130:
                        return (T) new InsertCardsComponentFactory(this);
                    case 131:
                        return (T) new InsertCardsPresenterFactory(this);
                    case 132:
                        return (T) new InsertCardsPresenterFactoryImpl(this);
                    case 133:
                        return (T) new InterestsScreenFactory();
                    case 134:
                        return (T) new InterstitialAdPresenterFactoryImpl(this);
                    case 135:
                        return (T) new InviteCollaboratorFactory(this);
                    case 136:
                        return (T) new InviteContactsScreenFactory(this);
                    case 137:
                        return (T) new InviteGuestsPresenterFactoryImpl(this);
                    case 138:
                        return (T) new ItemDetailsGroupGiftPresenterFactoryImpl(this);
                    case 139:
                        return (T) new LocationPickerFactory(this);
                    case 140:
                        return (T) new LoginWithPasswordFactory(this);
                    case 141:
                        return (T) new ManageGuestsFactory(this);
                    case 142:
                        return (T) new MenuFactoryImpl(this);
                    case 143:
                        return (T) new HealthBannerFactory(this);
                    case 144:
                        return (T) new MessageCenterProvider(this);
                    case 145:
                        return (T) new MessageCenterHandlerFactoryImpl(this);
                    case 146:
                        return (T) new MoneyOnlyOnboardingFactoryImpl(this);
                    case 147:
                        return (T) new NameAndBirthdayPresenterFactoryImpl(this);
                    case 148:
                        return (T) new OneTimePasswordFactoryImpl(this);
                    case 149:
                        return (T) new OrderDetailsScreenFactory(this);
                    case 150:
                        return (T) new CancelOrderOverlayFactoryImpl(this);
                    case 151:
                        return (T) new CancelOrderPresenterFactoryImpl(this);
                    case 152:
                        return (T) new OrdersFactoryImpl(this);
                    case 153:
                        return (T) new OrganizeCategoryFactoryImpl(this);
                    case 154:
                        return (T) new OrganizeItemsPresenterFactoryImpl(this);
                    case 155:
                        return (T) new OrganizeItemsChooseCategoryOverlayFactoryImpl(this);
                    case 156:
                        return (T) new OrganizeItemsChooseCategoryOverlayPresenterFactoryImpl(this);
                    case 157:
                        return (T) new PartnerAndCollaboratorsPresenterFactoryImpl(this);
                    case 158:
                        return (T) new PauseRegistryPresenterFactoryImpl(this);
                    case 159:
                        return (T) new PersonalizeRegistryFactory(this);
                    case 160:
                        return (T) new PhotoGalleryFactory(this);
                    case 161:
                        return (T) new PhotoGalleryTitlePresenterFactoryImpl(this);
                    case 162:
                        return (T) new ProductDetailsPresenterFactory(this);
                    case 163:
                        return (T) new ProductDetailsActionFooterPresenterFactoryImpl(this);
                    case 164:
                        return (T) new ProductQuestionsControllerFactoryImpl(this);
                    case 165:
                        return (T) new RelatedAssortmentsViewModelFactoryImpl(this);
                    case 166:
                        return (T) new PushPromptPresenterFactoryImpl(this);
                    case 167:
                        return (T) new RegItemDetailsFactory(this);
                    case 168:
                        return (T) new RegItemDetailsHeaderPresenterFactory(this);
                    case 169:
                        return (T) new ItemDetailsOptionTogglesFactory(this);
                    case 170:
                        return (T) new QuantityScreenWrapperFactoryImpl();
                    case 171:
                        return (T) new ItemDetailsTextFieldsPresenterFactoryImpl(this);
                    case 172:
                        return (T) new ItemDetailsCategoryPresenterFactoryImpl(this);
                    case 173:
                        return (T) new MarkAsPurchasedPresenterFactoryImpl(this);
                    case 174:
                        return (T) new MarkAsPurchasedOverlayFactoryImpl(this);
                    case 175:
                        return (T) new MarkAsPurchasedProductOverlayPresenterFactoryImpl(this);
                    case 176:
                        return (T) new MarkAsPurchasedFavorOverlayPresenterFactoryImpl(this);
                    case 177:
                        return (T) new MarkAsPurchasedCashFundOverlayPresenterFactoryImpl(this);
                    case 178:
                        return (T) new ShareReservationOverlayFactoryImpl(this);
                    case 179:
                        return (T) new ShareReservationOverlayPresenterFactoryImpl(this);
                    case 180:
                        return (T) new CancelReservationOverlayFactoryImpl(this);
                    case 181:
                        return (T) new CancelReservationOverlayPresenterFactoryImpl(this);
                    case 182:
                        return (T) new PurchaseReservationScreenFactory(this);
                    case 183:
                        return (T) new PurchaseReservationOverlayPresenterFactoryImpl(this);
                    case 184:
                        return (T) new SimilarItemsPresenterFactoryImpl(this);
                    case 185:
                        return (T) new RegistryChecklistAddItemFactory(this);
                    case 186:
                        return (T) new RegistryChecklistCategoryPresenterFactoryImpl(this);
                    case 187:
                        return (T) new RegistryChecklistCategoryRegItemsPresenterFactoryImpl(this);
                    case 188:
                        return (T) new RegistryChecklistLandingPresenterFactoryImpl(this);
                    case 189:
                        return (T) new CoverImageFactory(this);
                    case 190:
                        return (T) new RegistryDetailsHeaderPresenterFactoryImpl(this);
                    case 191:
                        return (T) new RegistryDetailsPresenterFactoryImpl(this);
                    case 192:
                        return (T) new RegistryDiscountExplainerPresenterFactoryImpl(this);
                    case 193:
                        return (T) new RegistryFilterPresenterFactoryImpl(this);
                    case 194:
                        return (T) new RegistryGuestBrowserFactory(this);
                    case 195:
                        return (T) new WebViewPresenterFactory(this);
                    case 196:
                        return (T) new RegistryHeaderPresenterFactoryImpl(this);
                    case 197:
                        return (T) new RegistryMenuPresenterFactoryImpl(this);
                    case 198:
                        return (T) new RegistryPresenterFactoryImpl(this);
                    case 199:
                        return (T) new RegistryEventSinkFactoryImpl(this);
                    default:
                        // Every id from 100 to 199 but 121 and 122 (no provider uses them) has a
                        // case above.
                        throw new AssertionError(providerId);
                }
            }
            // The range-0 branch: for example id 37 gives 37 / 100 = 0 and returns the
            // ShippingOverlay factory from get0().
            return get0();
        }
    }
}
