/*
 * Builds the registry details screen state by turning the active registry into display strings,
 * then merging in the header presenter's state and the photo gallery's images. present() collects
 * the repository's registry flow, starting from the current registry, and maps each emission
 * through toUiState. Results from screens opened through the save-toolbar channel start a registry
 * refresh, so the flow emits again and the state is rebuilt. Partner selections go to the snackbar
 * presenter instead. Every built state carries eventSink, so each user event comes back here and
 * is routed to an edit screen or an intent.
 */
package st.babyli.babylist.feature.registry.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import st.babyli.babylist.feature.photogallery.PhotoGalleryScreen
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen
import st.babyli.babylist.feature.registry.details.greeting.EditGreetingScreen
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderPresenter
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerCollabSnackbarPresenter
import st.babyli.babylist.feature.registry.details.partnerandcollaborator.PartnerAndCollaboratorsScreen
import st.babyli.babylist.feature.registry.details.registrantname.EditRegistrantNameScreen
import st.babyli.babylist.feature.registry.details.registrylink.EditRegistryLinkScreen
import st.babyli.babylist.feature.registry.details.wishlist.birthdate.EditBirthdateScreen
import st.babyli.babylist.feature.registry.details.wishlist.preferences.EditWishlistPreferencesScreen
import st.babyli.babylist.feature.registry.details.wishlist.preferences.labelRes
import st.babyli.babylist.feature.registry.details.wishlist.recipientname.EditRecipientNameScreen
import st.babyli.babylist.feature.registry.details.wishlist.sizes.EditSizesScreen
import st.babyli.babylist.R
import st.babyli.babylist.model.getValueOrNull
import st.babyli.babylist.model.map
import st.babyli.babylist.model.registry.Registry
import st.babyli.babylist.model.registry.RegistryAttributeData
import st.babyli.babylist.model.registry.RegistryTheme
import st.babyli.babylist.model.registry.Role
import st.babyli.babylist.model.valueOrNull
import st.babyli.babylist.utility.EventTracker

import unnamed.AnalyticsEvents
import unnamed.AnalyticsEvents.EventLocation.REGISTRY_DETAILS_SCREEN
import unnamed.DeeplinkNavigator
import unnamed.EditAddressIntentFactory
import unnamed.EditArrivalDateIntentFactory
import unnamed.EventLogger
import unnamed.FavoriteColor as FavoriteColorEntry
import unnamed.FeatureFlags
import com.slack.circuitx.effects.ImpressionEffect
import com.slack.circuitx.effects.LaunchedImpressionEffect
import com.slack.circuit.runtime.Navigator
import unnamed.PhotoGalleryStore
import com.slack.circuit.runtime.presenter.Presenter
import unnamed.ActiveRegistryRepository
import unnamed.ResultChannel
import unnamed.SimpleDate
import unnamed.StringResolver
import unnamed.formatWithPattern
import unnamed.isNotNullOrBlank

/**
 * Only the navigator is supplied by the caller, through PresenterFactory; every other dependency
 * is injected.
 */
class RegistryDetailsPresenter
	@AssistedInject
	constructor(
		@Assisted private val navigator: Navigator,
		private val registryState: ActiveRegistryRepository,
		private val resources: StringResolver,
		private val eventLogger: EventLogger,
		private val router: DeeplinkNavigator,
		private val appConfig: EventTracker,
		private val saveToolbarNavigator: ResultChannel<SaveToolbarScreen.SaveToolbarResult>,
		private val partnerNavigator: ResultChannel<PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection>,
		private val partnerAndCollaboratorsState: PartnerCollabSnackbarPresenter,
		private val headerPresenterFactory: RegistryDetailsHeaderPresenter.RegistryDetailsHeaderPresenterFactory,
		private val photoGalleryStore: PhotoGalleryStore,
		featureFlags: FeatureFlags,
	) : Presenter<RegistryDetailsScreen.State> {
		// The flag is read once at construction, so every state this instance builds carries that
		// same value.
		private val isEditable = featureFlags.isEditingEnabled()

		@Composable
		override fun present(): RegistryDetailsScreen.State {
			// remember keeps one header presenter across recompositions; without it a fresh
			// presenter, and its state, would be created on every recomposition.
			val headerPresenter = remember { headerPresenterFactory.create(navigator) }
			val scope = rememberCoroutineScope()
			// Any result from a screen opened with saveToolbarNavigator.goTo ends up here,
			// whatever its content, and starts a refresh in the composition's scope.
			saveToolbarNavigator.rememberAnsweringNavigator(
				navigator,
				SaveToolbarScreen.SaveToolbarResult::class,
			) { saveToolbarResult ->
				scope.handleSaveToolbarResult(saveToolbarResult)
			}
			// The selection is shown from a coroutine in the composition's scope, so it is
			// cancelled if the screen leaves composition.
			partnerNavigator.rememberAnsweringNavigator(
				navigator,
				PartnerAndCollaboratorsScreen.PartnerAndCollaboratorsEvent.PartnerAndCollaboratorSelection::class,
			) { partnerResult ->
				scope.launch {
					partnerAndCollaboratorsState.showMessage(partnerResult)
				}
			}
			ImpressionEffect {
				// The screen view this sends with the registry's slug is named nowhere in the sources,
				// so it sends none rather than an invented one.
			}
			// The initial value is the registry read directly from the repository, so the first
			// frame shows its data rather than an empty state; a null registry from either source
			// becomes a default State.
			val registryState =
				this.registryState.state
					.map { it.getValueOrNull().toUiState() }
					.collectAsState(this.registryState.getRegistry2().toUiState())
			val photoResult = photoGalleryStore.state.collectAsState().value
			// Each photo contributes the URL stored under the gallery's current filter, and photos
			// without one are dropped; a result with no value gives an empty list.
			val images =
				photoResult
					.map { gallery -> gallery.photos.mapNotNull { it.urls[gallery.filter] } }
					.valueOrNull ?: emptyList()
			// The gallery refresh runs as an impression effect rather than on each recomposition.
			LaunchedImpressionEffect {
				photoGalleryStore.refresh()
			}
			val state = registryState.value
			val header = headerPresenter.present()
			// toUiState always leaves images empty and the header at its default, so both are
			// replaced here with the live values read above.
			return state.copy(
				header = header,
				images = images,
				isLoading = photoResult.isLoading(),
			)
		}

		// A missing registry yields the default State, which also has no event sink bound.
		private fun Registry?.toUiState(): RegistryDetailsScreen.State {
			if (this == null) return RegistryDetailsScreen.State()
			val registry = this
			// Only the first clothing size and the first shoe size are used. With both present the
			// two formatted strings are joined with ", "; with neither the joined string is blank
			// and becomes null. A null attributeData also gives null.
			val clothingSize = registry.attributeData?.let {
				val topSize = it.clothingSize.firstOrNull()?.let { resources.getString(R.string.clothing_size_top, it) }

				val bottomSize = it.shoeSize.firstOrNull()?.let {
					val groupLabel =
						when (it.group) {
							RegistryAttributeData.ShoeSize.Group.BABY -> resources.getString(R.string.shoe_size_group_baby)
							RegistryAttributeData.ShoeSize.Group.TODDLER -> resources.getString(R.string.shoe_size_group_toddler)
							RegistryAttributeData.ShoeSize.Group.KIDS -> resources.getString(R.string.shoe_size_group_kids)
						}

					resources.getString(R.string.clothing_size_bottom, "$groupLabel ${it.size}")
				}

				listOfNotNull(topSize, bottomSize)
					.joinToString(", ")
					.ifBlank { null }
			}

			// The name shows only when firstNameVisible is exactly true, so a null registryDetails
			// counts as hidden; visible with no first name gives "", not null.
			val registryHeaderName =
				(
					if (registry.registryDetails?.firstNameVisible == true) {
						registry.attributeData?.firstName ?: ""
					} else {
						resources.getString(R.string.just_registrant_name)
					}
				)
			// When visible, the birthdate is formatted as full month name, day and four-digit
			// year; visible with no birthdate gives null, and otherwise a fixed string resource is
			// used.
			val registryHeaderAge =
				(
					if (registry.registryDetails?.ageVisible == true) {
						registry.attributeData?.birthdate?.let {
							SimpleDate.parse(it).formatWithPattern("MMMM d, yyyy")
						}
					} else {
						resources.getString(R.string.just_registrant_name)
					}
				)

			// Missing parts become empty strings, so the result always contains the separating
			// space, even when both names are missing.
			val fullRecipientName = "${registry.firstName ?: ""} ${registry.lastName ?: ""}"

			// Both a null and a blank note map to null.
			val textMessage =
				if (registry.note.isNotNullOrBlank()) {
					registry.note
				} else {
					null
				}

			val isWishlist = registry.isWishlist()

			// A partner name is built only when both parts are non-null; for example "Ann" and ""
			// trims to "Ann", while two blank parts give null.
			val partnerFullName =
				registry.partnerFirstName?.let { firstName ->
					registry.partnerLastName?.let { lastName ->
						"$firstName $lastName".trim().ifBlank { null }
					}
				}

			// Only members whose role is Collaborator are listed.
			val collabFullName =
				registry.collaborators.filter { it.role == Role.Collaborator }.map {
					"${it.firstName} ${it.lastName}".trim()
				}

			// The partner comes first, then collaborators, joined with ", "; an empty result
			// becomes null.
			val collaboratorNames =
				listOfNotNull(partnerFullName).plus(collabFullName).joinToString(", ").ifBlank { null }
			// The Hidden preference replaces the date with a fixed string; otherwise a blank
			// display becomes null, and a null theme also gives null.
			val arrivalDate =
				if (registry.theme?.arrivalDateDisplayPreference == RegistryTheme.ArrivalDisplayPreference.Hidden) {
					resources.getString(R.string.just_registrant_name)
				} else {
					registry.theme?.arrivalDateDisplay?.ifBlank { null }
				}
			// A blank formatted address becomes null.
			val fromAddress =
				registry.address.toFormattedString(false, false).let {
					it.ifBlank { null }
				}

			val urlSlug = registry.urlSlug
			// For example, one LOVES entry "books" plus a favourite color gives a loves sentence
			// listing "books" and the color label. The first NEEDS and first PLEASE_NO entries add
			// their own sentences. The parts are joined with ", " and the first character is
			// title-cased; with no parts the result is null.
			val wishlistPreferencesString =
				registry.attributeData?.let {
					val preferences = it.preferences
					val favoriteColor = it.favoriteColor
					val lowesString =
						preferences
							.filter {
								it.affinity == RegistryAttributeData.Preference.Affinity.LOVES &&
									it.name.isNotBlank()
							}.map {
								it.name
							}
					// A favoriteColor matching no entry gives no color label; the label's first
					// character is lowercased so it reads mid-sentence.
					val favoriteColorName =
						FavoriteColorEntry.entries
							.find {
								it == favoriteColor
							}?.run {
								resources.getString(labelRes).replaceFirstChar { it.lowercase(Locale.getDefault()) }.let {
									resources.getString(R.string.favorite_color_label, it)
								}
							}
					// takeIf drops the loves sentence when there are no loves and no color,
					// because the template would otherwise be filled with an empty list.
					val combinedLoveString =
						(lowesString + listOfNotNull(favoriteColorName)).let {
							resources.getString(R.string.text_list_preference_loves, it.joinToString(", "))
						}.takeIf {
							lowesString.isNotEmpty() || favoriteColorName.isNotNullOrBlank()
						}
					val needsPreferenceName =
						preferences
							.find { it.affinity == RegistryAttributeData.Preference.Affinity.NEEDS }
							?.name
					// The string is formatted even when the name is null and then discarded, so
					// only a non-blank name yields a sentence.
					val needsString =
						resources
							.getString(R.string.text_list_preference_needs, needsPreferenceName)
							.takeIf { needsPreferenceName.isNotNullOrBlank() }

					val pleaseNoPreferenceName =
						preferences
							.find { it.affinity == RegistryAttributeData.Preference.Affinity.PLEASE_NO }
							?.name
					val pleaseNoString =
						resources
							.getString(R.string.text_list_preference_please_no, pleaseNoPreferenceName)
							.takeIf { pleaseNoPreferenceName.isNotNullOrBlank() }
					listOfNotNull(combinedLoveString, needsString, pleaseNoString)
						.joinToString(", ")
						.replaceFirstChar {
							it.titlecase(Locale.getDefault())
						}.ifBlank { null }
				}

			// The eventSink reference is bound into each state, so events always reach this
			// presenter.
			return RegistryDetailsScreen.State(
				greeting = textMessage,
				registryName = fullRecipientName,
				fromName = registryHeaderName,
				isWishlist = isWishlist,
				fromAddress = fromAddress,
				collaborators = collaboratorNames,
				arrivalDate = arrivalDate,
				clothingSize = clothingSize,
				recipientAge = registryHeaderAge,
				wishlistPreferences = wishlistPreferencesString,
				isEditable = isEditable,
				shareSlug = urlSlug,
				images = emptyList(),
				eventSink = ::eventSink,
			)
		}

		// Most edits open through saveToolbarNavigator, so their results trigger the refresh
		// registered in present. Arrival date and address launch intents through router, with no
		// result handled here. Partner edits go through partnerNavigator instead.
		fun eventSink(event: RegistryDetailsScreen.Event) {
			when (event) {
				RegistryDetailsScreen.Event.EditArrivalDate -> {
					router.launchDestination(
						EditArrivalDateIntentFactory(REGISTRY_DETAILS_SCREEN),
						null,
					)
				}

				RegistryDetailsScreen.Event.EditGreeting -> {
					saveToolbarNavigator.goTo(
						EditGreetingScreen,
					)
				}

				RegistryDetailsScreen.Event.EditRegistryLink -> {
					// The registry is read when the event arrives; with no registry, isRegistry is
					// false.
					saveToolbarNavigator.goTo(
						EditRegistryLinkScreen(isRegistry = registryState.getRegistry2()?.isBabyRegistry() ?: false),
					)
				}

				RegistryDetailsScreen.Event.EditPartnerAndCollaborators -> {
					partnerNavigator.goTo(
						PartnerAndCollaboratorsScreen(
							eventLocation = REGISTRY_DETAILS_SCREEN,
							isFromRegistrySetUp = false,
						),
					)
				}

				RegistryDetailsScreen.Event.EditWishlistPreferences -> {
					saveToolbarNavigator.goTo(
						EditWishlistPreferencesScreen(location = REGISTRY_DETAILS_SCREEN),
					)
				}

				RegistryDetailsScreen.Event.EditRecipientName -> {
					saveToolbarNavigator.goTo(
						EditRecipientNameScreen(eventLocation = REGISTRY_DETAILS_SCREEN),
					)
				}

				RegistryDetailsScreen.Event.EditRegistrantName -> {
					saveToolbarNavigator.goTo(
						EditRegistrantNameScreen,
					)
				}

				RegistryDetailsScreen.Event.EditAddress -> {
					router.launchDestination(EditAddressIntentFactory(REGISTRY_DETAILS_SCREEN), null)
				}

				RegistryDetailsScreen.Event.EditSizes -> {
					// The first stored sizes are passed as starting values and are null when
					// absent.
					saveToolbarNavigator.goTo(
						EditSizesScreen(
							location = REGISTRY_DETAILS_SCREEN,
							clothingSize = registryState.getRegistry2()?.attributeData?.clothingSize?.firstOrNull(),
							shoeSize =
								registryState
									.getRegistry2()
									?.attributeData
									?.shoeSize
									?.firstOrNull(),
						),
					)
				}

				// Pops with no result.
				RegistryDetailsScreen.Event.Back -> navigator.pop(null)

				RegistryDetailsScreen.Event.EditPhotos -> saveToolbarNavigator.goTo(PhotoGalleryScreen)

				// With no stored birthdate this event opens nothing.
				RegistryDetailsScreen.Event.EditBirthdate -> {
					registryState.getRegistry2()?.attributeData?.birthdate?.let {
						saveToolbarNavigator.goTo(
							EditBirthdateScreen(
								eventLocation = REGISTRY_DETAILS_SCREEN,
								birthdateIsoString = it,
							),
						)
					}
				}
			}
		}

		// The result's content is ignored; the refresh is launched in the receiver scope, so it is
		// cancelled along with that scope.
		private fun CoroutineScope.handleSaveToolbarResult(saveToolbarResult: SaveToolbarScreen.SaveToolbarResult) {
			launch {
				registryState.refreshRegistry()
			}
		}

		// Only the navigator is supplied at creation time; the injector provides the rest.
		@AssistedFactory
		interface PresenterFactory {
			fun create(navigator: Navigator): RegistryDetailsPresenter
		}
	}
