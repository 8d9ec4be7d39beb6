/*
 * Turns every scroll-action update into a submit: onUpdate ignores the action and sends
 * SubmitClicked to the screen's event sink.
 */
package unnamed;

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;

public final class LoginWithPasswordListener implements ScrollActionListener {
	public final LoginWithPasswordScreen.State screen;

	public LoginWithPasswordListener(LoginWithPasswordScreen.State screen) {
		this.screen = screen;
	}

	@Override
	public final void onUpdate(ScrollToPositionAction action) {
		screen.eventSink.invoke(LoginWithPasswordScreen.Event.SubmitClicked.INSTANCE);
	}
}
