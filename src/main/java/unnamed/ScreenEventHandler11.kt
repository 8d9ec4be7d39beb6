/*
 * An event callback where kind selects the presenter. Kind 0 forwards sheet events to a
 * HealthValidatorSheetPresenter. Any other kind handles personalize-registry events: it replaces
 * the presenter's state with a copy, launches submit or photo-modal work in scope, pops the bottom
 * sheet or reports an error.
 */
package unnamed

import st.babyli.babylist.feature.addphoto.AddPhotoScreen
import st.babyli.babylist.feature.healthValidator.HealthValidatorSheetScreen
import st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryScreen

class ScreenEventHandler11(
        private val kind: Int,
        private val scope: ContextProvider,
        private val owner: Presenter) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {

        when (kind) {

            0 -> {

                (owner as st.babyli.babylist.feature.healthValidator.HealthValidatorSheetPresenter).apply {

                    onEvent(p1 as HealthValidatorSheetScreen.SheetScreenEvent, scope)
                }
            }

            else -> {

                (owner as st.babyli.babylist.feature.onboarding.personalizeregistry.PersonalizeRegistryPresenter).apply {

                    when (val event = p1 as PersonalizeRegistryScreen.Event) {

                        PersonalizeRegistryScreen.Event.BackPressed -> {

                            composer.popBottomSheet(null)
                        }

                        is PersonalizeRegistryScreen.Event.GreetingUpdated -> {

                            state = state.copy(greeting = event.greeting)
                        }

                        PersonalizeRegistryScreen.Event.ContinuePressed -> {

                            // A blank title blocks submitting: "  " sets showTitleError, while
                            // "Baby" first sets isLoading and then launches the submit.
                            when {

                                state.title.isNotBlank() -> {

                                    state = state.copy(isLoading = true)

                                    scope.launch { st.babyli.babylist.feature.onboarding.personalizeregistry.SubmitRegistryLambda(this@apply)() }
                                }

                                else -> {

                                    state = state.copy(showTitleError = true)
                                }
                            }
                        }

                        is PersonalizeRegistryScreen.Event.TitleUpdated -> {

                            // The error flag is recomputed on every edit, so typing a title clears
                            // it and erasing all the text sets it again.
                            state = state.copy(title = event.title, showTitleError = event.title.isBlank())
                        }

                        PersonalizeRegistryScreen.Event.ShowAddPhotoModal -> {

                            scope.launch { st.babyli.babylist.feature.onboarding.personalizeregistry.ShowAddPhotoModalLambda(this@apply)() }
                        }

                        is PersonalizeRegistryScreen.Event.AddPhotoResultReceived -> {

                            // A failed save is only reported and leaves the image fields as they
                            // were, while a saved photo sets both the stored and the temporary
                            // URL.
                            when (val result = event.addPhotoResult) {

                                is AddPhotoScreen.PhotoResult.SavePhotoFailed -> {

                                    errorReporter.report(result.error)
                                }

                                is AddPhotoScreen.PhotoResult.PhotoSaved -> {

                                    state = state.copy(imageUrl = result.imageUrl, tempImageUrl = result.tempImageUrl)
                                }

                                AddPhotoScreen.PhotoResult.RemovePhoto -> Unit // No-op

                                AddPhotoScreen.PhotoResult.SaveDismissed -> Unit // No-op
                            }
                        }

                        is PersonalizeRegistryScreen.Event.EmptyEvent -> {

                            // EmptyEvent clears both the saved and the temporary image, unlike
                            // RemovePhoto, which changes nothing here.
                            state = state.copy(imageUrl = null, tempImageUrl = null)
                        }
                    }
                }
            }
        }
    }
}
