/*
 * Function1 whose constructor index selects one of three callbacks: updating the saveable shower
 * detail state from an email-host effect, posting a fragment result after a submit, or wrapping a
 * captured future in a loaded result.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.menu.child.shower.detail.ShowerDetailScreen;
import st.babyli.babylist.feature.menu.child.shower.emailhost.EmailHostScreen;
import com.slack.circuit.runtime.screen.PopResult;

public final class OneArgScreenDispatcher implements Function1 {
	public final int index;
	public final Object captured;

	public OneArgScreenDispatcher(Object captured, int index) {
		this.index = index;
		this.captured = captured;
	}

	@Override
	public final Object invoke(Object value) {
		switch (this.index) {
			case 0:
				MutableState observableState2 = (MutableState) this.captured;
				EmailHostScreen.EmailHostEffect emailHostEffect = (EmailHostScreen.EmailHostEffect) value;
				emailHostEffect.getClass();
				Unit result;
				// Only ExitedWithoutSaving is handled, by copying its state into the saveable
				// state; any other effect goes to Unreachable.fail.
				if (emailHostEffect instanceof EmailHostScreen.EmailHostEffect.ExitedWithoutSaving) {
					observableState2.setValue(ShowerDetailScreen.State.SaveableState.copy$default((ShowerDetailScreen.State.SaveableState) observableState2.getValue(), null, null, false, ((EmailHostScreen.EmailHostEffect.ExitedWithoutSaving) emailHostEffect).state, false, 183));
					result = Unit.a;
				} else {
					Unreachable.fail();
					result = null;
				}
				return result;
			case 1:
				Fragment fragment = (SubmitQuestionFragment) this.captured;
				PopResult navEventMarker = (PopResult) value;
				navEventMarker.getClass();
				// Only SubmitSuccessEvent posts the result; other pop results return Unit without
				// telling the parent.
				if (navEventMarker instanceof SubmitSuccessEvent) {
					FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
					Pair[] pairs = new Pair[1];
					pairs[0] = new Pair<>("success", Boolean.TRUE);
					// The parent fragment manager receives a bundle with success set to true under
					// the key submit_question_result.
					parentFragmentManager.setFragmentResult("submit_question_result", BundleHelper.bundleOf(pairs));
				}
				return Unit.a;
			default:
				FutureResult futureResult = (FutureResult) this.captured;
				ContactsResult contactsResult = (ContactsResult) value;
				return new LoadResult.Loaded(futureResult);
		}
	}
}
