/*
 * Serves as a one-argument callback whose behaviour is set by a branch index fixed at
 * construction, with the two captured objects cast to that branch's types. Branch 0 stores a login
 * string into a MutableState and clears the fragment's input. Branch 1 maps registry header events
 * to navigation, a cover-image send or a launched coroutine effect. Any other index reads a list
 * of WorkInfo for a pending review photo and derives its processing and upload state. Once an
 * upload URL is available, it swaps the photo into the dialog and refreshes the submit state.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import st.babyli.babylist.feature.menu.child.visibilityprivacy.VisibilityPrivacyScreen;
import st.babyli.babylist.feature.registry.compose.SaveToolbarScreen;
import st.babyli.babylist.feature.registry.details.coverimage.RegistryCoverImageScreen;
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderPresenter;
import st.babyli.babylist.feature.registry.details.header.RegistryDetailsHeaderScreen;
import st.babyli.babylist.feature.registry.details.header.ShowAddPhotoOverlayEffect;
import st.babyli.babylist.feature.registry.details.header.SubmitAddPhotoResult;
import st.babyli.babylist.feature.registry.details.registrytitle.EditRegistryTitleScreen;
import st.babyli.babylist.model.catalog.PendingReviewPhoto;

public final class MultiActionLambda implements Function1 {
    public final int branch;
    public final Object firstArg;
    public final Object secondArg;

    public MultiActionLambda(int n, Object o, Object o2) {
        this.branch = n;
        this.firstArg = o;
        this.secondArg = o2;
    }

    @Override
    public final Object invoke(Object o) {
        final int branch = this.branch;
        // Stays null unless the photo has finished processing and a succeeded job carries a URL.
        String cloudinaryUrl = null;
        final Object secondArg = this.secondArg;
        final Object firstArg = this.firstArg;
        switch (branch) {
            // Any branch index other than 0 and 1 lands here.
            default: {
                final PendingReviewPhoto pendingReviewPhoto = (PendingReviewPhoto)firstArg;
                final ReviewMediaDialogFragment reviewMediaDialogFragment = (ReviewMediaDialogFragment)secondArg;
                final List list = (List)o;
                final Logger5.Forest forest = Logger5.forest;
                final String tag = pendingReviewPhoto.getTag();
                list.getClass();
                final Iterable iterable = list;
                // States are collected as strings only for the log line below.
                final ArrayList list2 = new ArrayList<Object>(CollectionUtils.sizeOrDefault(iterable, 10));
                final Iterator iterator = iterable.iterator();
                while (iterator.hasNext()) {
                    list2.add(((WorkInfo)iterator.next()).state.toString());
                }
                forest.log("Work info for photo: " + tag + ": " + list2);
                final WorkInfo.State succeeded = WorkInfo.State.SUCCEEDED;
                boolean hasFinishedProcessing;
                // An empty list counts as finished; otherwise every entry must be SUCCEEDED, so
                // [SUCCEEDED, RUNNING] or [SUCCEEDED, FAILED] gives false.
                if (iterable instanceof Collection && ((Collection)iterable).isEmpty()) {
                    hasFinishedProcessing = true;
                }
                else {
                    final Iterator iterator2 = iterable.iterator();
                    do {
                        hasFinishedProcessing = true;
                        if (!iterator2.hasNext()) {
                            break;
                        }
                        final WorkInfo workInfo = (WorkInfo)iterator2.next();
                        if (!workInfo.state.isFinished() || workInfo.state != succeeded) {
                            hasFinishedProcessing = false;
                            break;
                        }
                    } while (true);
                }
                pendingReviewPhoto.setHasFinishedProcessing(hasFinishedProcessing);
                // Any failed job marks the photo as failed; otherwise any succeeded job marks it as uploaded.
                boolean anyFailed = false;
                final Iterator iterator3 = iterable.iterator();
                while (iterator3.hasNext()) {
                    if (((WorkInfo)iterator3.next()).state == WorkInfo.State.FAILED) {
                        anyFailed = true;
                        break;
                    }
                }
                // For [SUCCEEDED, FAILED] this yields FAILED, and for [RUNNING] or an empty list
                // it yields ENQUEUED.
                final PendingReviewPhoto.UploadState uploadState;
                if (anyFailed) {
                    uploadState = PendingReviewPhoto.UploadState.FAILED;
                }
                else {
                    boolean anySucceeded = false;
                    final Iterator iterator4 = iterable.iterator();
                    while (iterator4.hasNext()) {
                        if (((WorkInfo)iterator4.next()).state == succeeded) {
                            anySucceeded = true;
                            break;
                        }
                    }
                    if (anySucceeded) {
                        uploadState = PendingReviewPhoto.UploadState.UPLOADED;
                    }
                    else {
                        uploadState = PendingReviewPhoto.UploadState.ENQUEUED;
                    }
                }
                pendingReviewPhoto.setUploadState(uploadState);
                // Finishing requires every job to have succeeded, so the first succeeded entry
                // found here is the first in the list. For an empty list nothing is found and the
                // URL stays null.
                if (pendingReviewPhoto.getHasFinishedProcessing()) {
                    final Iterator iterator5 = iterable.iterator();
                    WorkInfo successfulWork = null;
                    while (iterator5.hasNext()) {
                        final WorkInfo workInfo = (WorkInfo)iterator5.next();
                        if (workInfo.state == succeeded) {
                            successfulWork = workInfo;
                            break;
                        }
                    }
                    String s;
                    if (successfulWork != null) {
                        final androidx.work.Data d = successfulWork.outputData;
                        if (d != null) {
                            // The URL is read from the worker's output data under this key; a
                            // missing key or missing output leaves it null.
                            s = d.getString("image_upload_worker_cloudinary_url");
                        }
                        else {
                            s = null;
                        }
                    }
                    else {
                        s = null;
                    }
                    Object jobId;
                    if (successfulWork != null) {
                        jobId = successfulWork.id;
                    }
                    else {
                        jobId = null;
                    }
                    forest.log("Successful job found: " + jobId + " with cloudinary url: " + s);
                    cloudinaryUrl = s;
                }
                // The photo is replaced only when a URL was found and StringsKt.J returns false
                // for it; otherwise only the processing flag and upload state set above change.
                if (cloudinaryUrl != null && !StringsKt.J(cloudinaryUrl)) {
                    pendingReviewPhoto.setCloudinaryUrl(cloudinaryUrl);
                    reviewMediaDialogFragment.replacePhoto(pendingReviewPhoto);
                    reviewMediaDialogFragment.updateSubmitState();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final RegistryDetailsHeaderPresenter registryDetailsHeaderPresenter = (RegistryDetailsHeaderPresenter)firstArg;
                final ContextProvider contextProvider = (ContextProvider)secondArg;
                final RegistryDetailsHeaderScreen.Event event = (RegistryDetailsHeaderScreen.Event)o;
                event.getClass();
                final ResultChannel<SaveToolbarScreen.SaveToolbarResult> saveToolbarEvents = registryDetailsHeaderPresenter.saveToolbarEvents;
                // The add-photo result is matched by type because it carries data, while the other
                // events are singletons compared with equals.
                if (event instanceof RegistryDetailsHeaderScreen.Event.AddPhotoResultReceived) {
                    // Both the add-photo result and the overlay request run as coroutine effects
                    // started from the context provider rather than inline.
                    CoroutineBuilders.startCoroutineDefault(contextProvider, null, null, new SubmitAddPhotoResult(registryDetailsHeaderPresenter, event, null), 3);
                }
                else if (event.equals(RegistryDetailsHeaderScreen.Event.EditPrivacyClicked.INSTANCE)) {
                    saveToolbarEvents.goTo(new VisibilityPrivacyScreen(AnalyticsEvents.EventLocation.REGISTRY_DETAILS_SCREEN));
                }
                else if (event.equals(RegistryDetailsHeaderScreen.Event.OpenAddPhotoOverlay.INSTANCE)) {
                    CoroutineBuilders.startCoroutineDefault(contextProvider, null, null, new ShowAddPhotoOverlayEffect(registryDetailsHeaderPresenter, null), 3);
                }
                else if (event.equals(RegistryDetailsHeaderScreen.Event.EditTitle.INSTANCE)) {
                    saveToolbarEvents.goTo(EditRegistryTitleScreen.INSTANCE);
                }
                else {
                    // Any event outside the five handled kinds reaches Unreachable.fail, and the
                    // method returns null instead of Unit.
                    if (!event.equals(RegistryDetailsHeaderScreen.Event.EditCoverImage.INSTANCE)) {
                        Unreachable.fail();
                        return null;
                    }
                    // Cover-image editing goes through the presenter's cover-image channel, not
                    // the save-toolbar navigator used for privacy and title.
                    registryDetailsHeaderPresenter.coverImageEvents.send(new RegistryCoverImageScreen());
                }
                return Unit.INSTANCE;
            }
            // The received string is stored in the captured state first, then the fragment's input
            // state is reset to an empty string.
            case 0: {
                final LoginFragment loginFragment = (LoginFragment)firstArg;
                final MutableState observableState2 = (MutableState)secondArg;
                final String s2 = (String)o;
                s2.getClass();
                observableState2.setValue(s2);
                loginFragment.inputState.setValue("");
                return Unit.INSTANCE;
            }
        }
    }
}
