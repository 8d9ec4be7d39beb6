/*
 * A factory that builds a resume-emails presenter for a given navigator and screen. It takes the
 * registry repository from the app component and two further dependencies from the activity
 * component. Each create call reads every provider again and returns a new presenter.
 */
package unnamed;

import com.slack.circuit.runtime.Navigator;
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsPresenter;
import st.babyli.babylist.feature.registry.pauseresume.resume.emails.ResumeEmailsScreen;

public final class ResumeEmailsPresenterProvider implements ResumeEmailsPresenter.Factory {
   public final ActivityComponentImpl.ComponentProvider component;

   public ResumeEmailsPresenterProvider(ActivityComponentImpl.ComponentProvider component) {
      super();
      this.component = component;
   }

   @Override
   public final ResumeEmailsPresenter create(Navigator navigator, ResumeEmailsScreen screen) {
      // The presenter takes the screen before the navigator, the reverse of create's parameter
      // order.
      return new ResumeEmailsPresenter(screen, navigator, this.component.appComponent.registryRepo.get(), this.component.activityComponent.wl6Provider.get(), this.component.activityComponent.activityNavigator.get());
   }
}
