package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import st.babyli.babylist.feature.login.loginwithpassword.LoginWithPasswordScreen;
import st.babyli.babylist.feature.login.otp.OneTimePasswordPresenter;
import st.babyli.babylist.feature.login.otp.OneTimePasswordScreen;
import st.babyli.babylist.feature.login.otp.OtpCollectEffect;
import st.babyli.babylist.feature.login.otp.OtpSubmitEffect;
import st.babyli.babylist.feature.login.otp.OtpVerifyEffect;
import st.babyli.babylist.utility.EventTracker;

/**
 * Handles every action from the one-time password screen. Returns Unit when the action is handled,
 * and null when the action or screen type is not one listed here or the code change cannot be
 * applied.
 */
public final class OneTimePasswordActionHandler implements Function1 {
  public final OneTimePasswordPresenter screen;
  public final ContextProvider scope;

  public OneTimePasswordActionHandler(OneTimePasswordPresenter screen, ContextProvider scope) {
      this.screen = screen;
      this.scope = scope;
  }

  @Override
  public final Object invoke(Object obj0) {
      OneTimePasswordScreen.Action action = (OneTimePasswordScreen.Action) obj0;
      OneTimePasswordPresenter presenter = this.screen;
      MutableState isLoading = presenter.isLoading;
      MutableState otpCode = presenter.otpCode;

      // Throws a NullPointerException on a null action before any branch runs.
      action.getClass();
      Navigator navigator = presenter.provider;
      if (action instanceof OneTimePasswordScreen.Action.CodeChanged) {
          // The new code and the cleared error are written in one nested snapshot so they become
          // visible together.
          Snapshot current = PersistentMapUtils.currentSnapshot();
          MutableSnapshot mutSnap;
          if (current instanceof MutableSnapshot) {
              mutSnap = (MutableSnapshot) current;
          } else {
              mutSnap = null;
          }
          // A read-only current snapshot cannot be nested into, so the edit is dropped after
          // logging and null is returned.
          if (mutSnap == null) {
              Logger4.logError("Cannot create a mutable snapshot of an read-only snapshot");
              return null;
          }
          MutableSnapshot nestedSnapshot = mutSnap.takeNestedMutableSnapshot(null, null);
          if (nestedSnapshot == null) {
              Logger4.logError("Cannot create a mutable snapshot of an read-only snapshot");
              return null;
          }
          try {
              Snapshot snap = nestedSnapshot.makeCurrent();
              try {
                  OneTimePasswordScreen.Action.CodeChanged codeChanged = (OneTimePasswordScreen.Action.CodeChanged) action;
                  String code = codeChanged.code;
                  otpCode.setValue(code);
                  presenter.setErrorMessage(null);
                  Unit unit = Unit.INSTANCE;
              } finally {
                  // The previous snapshot is restored even when a write throws.
                  Snapshot.restoreCurrent(snap);
              }
          } catch (Throwable e) {
              // The nested snapshot is only disposed here when the update failed
              try {
                  throw e;
              } finally {
                  nestedSnapshot.dispose();
              }
          }
          WebCloseListener.disposeWeb(nestedSnapshot);
      } else {
          ContextProvider scope = this.scope;
          if (action instanceof OneTimePasswordScreen.Action.ResendCode) {
              // Resend taps are ignored while the cooldown runs. The cooldown is set to 60 seconds
              // before the request starts, so a repeated tap is ignored even before the request
              // finishes.
              if (presenter.getCooldownSeconds() <= 0) {
                  EventTracker analytics = presenter.analytics;
                  AnalyticsEvents.EventLocation eventLocation = presenter.screenName;
                  AnalyticsEvents.AuthMethod authMethod = presenter.contactType;
                  int errors = presenter.errorCode;
                  EventTracker.trackScreen(analytics, eventLocation, authMethod, "Resend code", errors);
                  presenter.setCooldownSeconds(60);
                  CoroutineBuilders.startCoroutineDefault(scope, null, null, new OtpSubmitEffect(presenter, null), 3);
              }
          } else if (action instanceof OneTimePasswordScreen.Action.Submit) {
              StringResolver strings = presenter.stringProvider;
              // A code must be exactly 6 characters long; empty input gets its own message.
              if (((String)otpCode.getValue()).length() == 0) {
                  presenter.setErrorMessage(strings.getString(2132018782));
              } else if (((String)otpCode.getValue()).length() != 6) {
                  presenter.setErrorMessage(strings.getString(2132018784));
              } else if (!((Boolean) isLoading.getValue()).booleanValue()) {
                  // errorCode is incremented on every accepted submit and the new value goes with
                  // the event; resend logs the current value.
                  int code1 = presenter.errorCode + 1;
                  presenter.errorCode = code1;
                  isLoading.setValue(Boolean.TRUE);
                  EventTracker analytics = presenter.analytics;
                  AnalyticsEvents.EventLocation eventLocation = presenter.screenName;
                  AnalyticsEvents.AuthMethod authMethod = presenter.contactType;
                  EventTracker.trackScreen(analytics, eventLocation, authMethod, "Log in", code1);
                  CoroutineBuilders.startCoroutineDefault(scope, null, null, new OtpVerifyEffect(presenter, null), 3);
              }
          } else if (action instanceof OneTimePasswordScreen.Action.AlternateLogin) {
              EventTracker analytics = presenter.analytics;
              AnalyticsEvents.EventLocation eventLocation = presenter.screenName;
              AnalyticsEvents.AuthMethod authMethod = presenter.contactType;
              EventTracker.trackScreen(analytics, eventLocation, authMethod, presenter.alternateLoginText, null);
              OneTimePasswordScreen currentScreen = presenter.screen;
              // Email users go to password login with the same email; phone users are sent back
              // one screen.
              if (currentScreen instanceof OneTimePasswordScreen.Email) {
                  OneTimePasswordScreen.Email emailStep = (OneTimePasswordScreen.Email)currentScreen;
                  String email = emailStep.email;
                  LoginWithPasswordScreen passwordScreen = new LoginWithPasswordScreen(email);
                  navigator.navigate(passwordScreen);
              } else {
                  if (!(currentScreen instanceof OneTimePasswordScreen.Phone)) {
                      Unreachable.fail();
                      return null;
                  }
                  navigator.pop(null);
              }
          } else if (action instanceof OneTimePasswordScreen.Action.Back) {
              navigator.pop(null);
          } else if (action instanceof OneTimePasswordScreen.Action.ContactSupport) {
              presenter.eventChannel.send(new ExternalUrlIntentFactory("https://help.registry.example/hc/en-us/articles/1260806622470-How-can-I-contact-customer-service"), null);
          } else if (action instanceof OneTimePasswordScreen.Action.Collect) {
              CoroutineBuilders.startCoroutineDefault(scope, null, null, new OtpCollectEffect(presenter, null), 3);
          } else {
              Unreachable.fail();
              return null;
          }
      }
      return Unit.INSTANCE;
  }
}
