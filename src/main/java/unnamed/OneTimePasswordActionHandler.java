/*
 * Event handler for the one-time password screen that reads and writes the presenter's state. A
 * code change is written inside a nested mutable snapshot, which is applied at once. Resend and
 * submit are gated by cooldown, input length and loading state; they record analytics and launch
 * presenter work in the given scope. The other events navigate or open the help page. An event of
 * no known kind goes to Unreachable.fail and yields null instead of Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.Snapshot;
import com.slack.circuit.runtime.Navigator;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;
import st.babyli.babylist.feature.login.otp.OneTimePasswordPresenter;
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen;
import st.babyli.babylist.utility.EventTracker;

public final class OneTimePasswordActionHandler implements Function1 {
  public final OneTimePasswordPresenter screen;
  public final CoroutineScope scope;

  public OneTimePasswordActionHandler(OneTimePasswordPresenter screen, CoroutineScope scope) {
      this.screen = screen;
      this.scope = scope;
  }

  @Override
  public final Object invoke(Object obj0) {
      OneTimePasswordScreen.Event action = (OneTimePasswordScreen.Event) obj0;
      OneTimePasswordPresenter presenter = this.screen;
      MutableState<Boolean> isLoading = presenter.isLoading;
      MutableState<String> otpCode = presenter.otpCode;

      action.getClass();
      // getProvider supplies the Circuit Navigator used by the AlternativeLogin and Back branches.
      Navigator navigator = presenter.getProvider();
      if (action instanceof OneTimePasswordScreen.Event.CodeChanged) {
          // Fails with IllegalStateException when the current snapshot is read-only, because a
          // nested mutable snapshot needs a mutable parent.
          Snapshot current = Snapshot.Companion.getCurrent();
          MutableSnapshot mutSnap;
          if (current instanceof MutableSnapshot) {
              mutSnap = (MutableSnapshot) current;
          } else {
              mutSnap = null;
          }
          if (mutSnap == null) {
              throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
          }
          MutableSnapshot nestedSnapshot = mutSnap.takeNestedMutableSnapshot(null, null);
          if (nestedSnapshot == null) {
              throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
          }
          try {
              // makeCurrent returns the previous snapshot, which the finally block restores even
              // if the update throws.
              Snapshot snap = nestedSnapshot.makeCurrent();
              try {
                  OneTimePasswordScreen.Event.CodeChanged codeChanged = (OneTimePasswordScreen.Event.CodeChanged) action;
                  String code = codeChanged.getCode();
                  otpCode.setValue(code);
                  // Editing the code clears any error shown.
                  presenter.setErrorMessage(null);
                  Unit unit = Unit.INSTANCE;
              } finally {
                  nestedSnapshot.restoreCurrent(snap);
              }
          } catch (Throwable e) {
              // The nested snapshot is only disposed here when the update failed
              try {
                  throw e;
              } finally {
                  nestedSnapshot.dispose();
              }
          }
          // Applying publishes the new code and the cleared error together; check throws when the
          // apply fails.
          nestedSnapshot.apply().check();
          nestedSnapshot.dispose();
      } else {
          CoroutineScope scope = this.scope;
          if (action instanceof OneTimePasswordScreen.Event.ResendCode) {
              // Resend is ignored while the cooldown is above zero. Otherwise it is tracked, the
              // cooldown is set to 60, and verifyOtp(true) runs in a new coroutine.
              if (presenter.getCooldownSeconds() <= 0) {
                  EventTracker analytics = presenter.getAnalytics();
                  AnalyticsEvents.EventLocation eventLocation = presenter.getScreenName();
                  AnalyticsEvents.AuthMethod authMethod = presenter.getScreenType();
                  int errors = presenter.getTrackingValue();
                  EventTracker.trackScreen(analytics, eventLocation, authMethod, "Resend code", errors);
                  presenter.setCooldownSeconds(60);
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> presenter.verifyOtp(true, continuation));
              }
          } else if (action instanceof OneTimePasswordScreen.Event.Submit) {
              StringResolver strings = presenter.getResourceResolver();
              // Validation order: an empty code, then a code that is not exactly 6 characters;
              // each sets its own error message and stops.
              if (otpCode.getValue().length() == 0) {
                  presenter.setErrorMessage(strings.getString(R.string.one_time_password_action_handler));
              } else if (otpCode.getValue().length() != 6) {
                  presenter.setErrorMessage(strings.getString(R.string.one_time_password_action_handler_0660));
              } else if (!isLoading.getValue().booleanValue()) {
                  // The attempt counter is raised before tracking, so the first submit reports 1
                  // when the counter started at 0.
                  int code1 = presenter.getTrackingValue() + 1;
                  presenter.setTrackingValue(code1);
                  isLoading.setValue(Boolean.TRUE);
                  EventTracker analytics = presenter.getAnalytics();
                  AnalyticsEvents.EventLocation eventLocation = presenter.getScreenName();
                  AnalyticsEvents.AuthMethod authMethod = presenter.getScreenType();
                  EventTracker.trackScreen(analytics, eventLocation, authMethod, "Log in", code1);
                  BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (launched, continuation) -> presenter.submitCode(continuation));
              }
          } else if (action instanceof OneTimePasswordScreen.Event.AlternativeLogin) {
              EventTracker analytics = presenter.getAnalytics();
              AnalyticsEvents.EventLocation eventLocation = presenter.getScreenName();
              AnalyticsEvents.AuthMethod authMethod = presenter.getScreenType();
              // Tracked with the alternate login text as the label and no count.
              EventTracker.trackScreen(analytics, eventLocation, authMethod, presenter.getAlternateLoginText(), null);
              OneTimePasswordScreen currentScreen = presenter.getScreen();
              // An email flow moves on to password login for the same address, and a phone flow
              // returns to the previous screen. Any other screen is treated as unreachable.
              if (currentScreen instanceof OneTimePasswordScreen.Email) {
                  OneTimePasswordScreen.Email emailStep = (OneTimePasswordScreen.Email)currentScreen;
                  String email = emailStep.getAddress();
                  LoginWithPasswordScreen passwordScreen = new LoginWithPasswordScreen(email);
                  navigator.goTo(passwordScreen);
              } else {
                  if (!(currentScreen instanceof OneTimePasswordScreen.Phone)) {
                      Unreachable.INSTANCE.fail();
                      return null;
                  }
                  navigator.pop(null);
              }
          } else if (action instanceof OneTimePasswordScreen.Event.Back) {
              navigator.pop(null);
          } else if (action instanceof OneTimePasswordScreen.Event.ContactSupport) {
              // Uses the presenter's getNavigator, not the Circuit navigator from getProvider used
              // by the other branches, to open the external help page.
              presenter.getNavigator().launchDestination(new ExternalUrlIntentFactory("https://help.registry.example/hc/en-us/articles/1260806622470-How-can-I-contact-customer-service"), null);
          } else {
              Unreachable.INSTANCE.fail();
              return null;
          }
      }
      return Unit.INSTANCE;
  }
}
