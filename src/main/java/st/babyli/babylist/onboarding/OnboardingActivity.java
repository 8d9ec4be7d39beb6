/*
 * Runs onboarding as a sequence of fragments in one content frame and remembers the current step
 * so the back button and system back can rebuild the previous one. The protected fields hold the
 * onboarding answers: planning stage, sentiment, arrival age or date, and partner details.
 * onCreateAccount turns these answers into strings on the form data before creating the user.
 * Account creation and the partner requests run asynchronously, and each success moves forward
 * through showFragment. ErrorHandler registration lasts only from onResume to onPause.
 */
package st.babyli.babylist.onboarding;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.appsflyer.AppsFlyerLib;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import st.babyli.babylist.R;
import st.babyli.babylist.activities.BaseActivity;
import st.babyli.babylist.api.ApiCallback;
import st.babyli.babylist.api.ApiClient;
import st.babyli.babylist.callbacks.AccountFormListener;
import st.babyli.babylist.callbacks.PartnerListener;
import st.babyli.babylist.data.CreateAccountFormData;
import st.babyli.babylist.data.ErrorHandler;
import st.babyli.babylist.data.Partner;
import st.babyli.babylist.data.User;
import st.babyli.babylist.network.endpoints.DefaultRegistryEndpoint;
import st.babyli.babylist.network.endpoints.UserSessionEndpoint;

public class OnboardingActivity extends BaseActivity implements AccountFormListener, PartnerListener {

    /**
     * Filled from the splash_deep_link_url extra in onCreate, and null when the intent lacks it.
     */
    String deepLinkUrl = null;
    private FragmentManager fragmentManager;
    /**
     * The step last shown by showFragment. Back navigation and the 409 handler both branch on its
     * type.
     */
    private Fragment currentFragment;
    private View backButton;

    public static enum Sentiment {
        Excited, Overwhelmed, Exploring,
    }

    ;
    public static enum ArrivalAge {
        Age03, Age3_6, Age6_12, Age1year, AgeNotSure,
    }

    ;
    public static enum PlanningStage {
        Pregnancy, Adoption, Surrogacy, Still,
    }

    ;
    public static enum AccountHolder {
        Partner, Myself,
    }

    ;
    protected PlanningStage planningStage;
    protected Sentiment sentiment;
    protected AccountHolder accountHolder;
    protected ArrivalAge arrivalAge;
    /**
     * The month is 1-based and arrivalDateString subtracts one for Calendar. A zero in any of the
     * three fields means no date was given.
     */
    protected int arrivalMonth;
    protected int arrivalDay;
    protected int arrivalYear;
    protected boolean multipleBabies;
    protected String partnerEmail;
    protected String partnerFirstName;
    /**
     * When true, a saved partner leads to PartnerNameFragment and back from PartnerChoiceFragment
     * goes to PartnerEmailFragment. Going back from PartnerDetailsFragment clears it.
     */
    protected boolean partnerNeedsDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LoginView loginView = new LoginView(this, null);
        setContentView(loginView);
        // The back button and the content_frame used by showFragment must exist in the view set
        // above.
        backButton = findViewById(R.id.btn_back);

        fragmentManager = getSupportFragmentManager();
        // GetStartedFragment is the first step, and going back from it finishes the activity.
        showFragment(new GetStartedFragment());

        if (getIntent() != null) {
            readDeepLink(getIntent());
        }


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passing null means go back one step.
                showFragment(null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        ErrorHandler.registerForError(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        ErrorHandler.unregisterForError(this);
    }

    /**
     * Fixed display strings sent with the account, or "" when no arrival age was chosen.
     */
    private String arrivalAgeLabel() {
        if (arrivalAge == null) {
            return "";
        }
        switch (arrivalAge) {
            case Age03:
                return "0-3 Months";
            case Age3_6:
                return "3-6 Months";
            case Age6_12:
                return "6-12 Months";
            case Age1year:
                return "1 Year+";
            case AgeNotSure:
                return "Not sure";
        }
        return "";
    }

    /**
     * Needs all three parts to be positive, otherwise it returns "". Locale.US keeps ASCII digits
     * whatever the device locale: month 3 and day 9 format as ...-03-09.
     */
    private String arrivalDateString() {
        if (arrivalYear > 0 && arrivalMonth > 0 && arrivalDay > 0) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
            Calendar arrivalCal = Calendar.getInstance();
            // Calendar months are 0-based, so stored month 3 becomes index 2.
            arrivalCal.set(arrivalYear, arrivalMonth - 1, arrivalDay);
            return dateFormat.format(arrivalCal.getTime());
        }
        return "";
    }

    private String planningStageLabel() {
        if (planningStage == null) {
            return "";
        }
        switch (planningStage) {
            case Adoption:
                return "Adopting";
            case Pregnancy:
                return "Pregnant";
            case Still:
                return "Trying to conceive";
            case Surrogacy:
                return "Working with a surrogate";
        }
        return "";
    }

    /**
     * Uses the same stage as planningStageLabel, but sends short keys instead of display text.
     * Still maps to stillTrying.
     */
    private String roadAheadLabel() {
        if (planningStage == null) {
            return "";
        }
        switch (planningStage) {
            case Adoption:
                return "adoption";
            case Pregnancy:
                return "pregnancy";
            case Still:
                return "stillTrying";
            case Surrogacy:
                return "surrogacy";
        }
        return "";
    }

    /**
     * Overwhelmed is sent as chore. Every other value maps to its lowercase name.
     */
    private String sentimentLabel() {
        if (sentiment == null) {
            return "";
        }
        switch (sentiment) {
            case Excited:
                return "excited";
            case Exploring:
                return "exploring";
            case Overwhelmed:
                return "chore";
        }
        return "";
    }

    private void readDeepLink(Intent intent) {
        deepLinkUrl = intent.getStringExtra("splash_deep_link_url");
    }

    @Override
    public void onCreateAccount(CreateAccountFormData data) {
        setLoading(false, null);
        data.setRoadAhead(roadAheadLabel());
        data.setSentiment(sentimentLabel());
        data.setArrivalAge(arrivalAgeLabel());
        data.setMultipleBabies(multipleBabies);
        data.setArrivalDate(arrivalDateString());
        data.setPlanningStage(planningStageLabel());

        //Using the data captured from the fragments, create an endpoint request.
        User.createUserWithEmail(data, new ApiCallback<UserSessionEndpoint>() {
            @Override
            public void onFailure(Call<UserSessionEndpoint> call, Throwable t) {
                hideLoading();
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<UserSessionEndpoint> call, Response<UserSessionEndpoint> response) {
                hideLoading();
                if (response.isSuccessful()) {
                    hideLoading();

                    Context context = getApplicationContext();
                    AppsFlyerLib.getInstance().logEvent(context, getString(R.string.apps_flyer_registry_created), null);

                    Fragment confirmationFragment = new ConfirmationFragment();
                    showFragment(confirmationFragment);
                } else if (response.code() == 409 && currentFragment instanceof CreateAccountFragment) {
                    String errString = getString(R.string.err_email_conflict);
                    ((CreateAccountFragment) currentFragment).showError(errString);
                }
            }
        });
    }

    @Override
    public void onPartnerSelected(final Partner partner) {
        setLoading(false, null);

        if (partner != null && !TextUtils.isEmpty(partner.getEmail())) {
            ApiClient.registry().addPartnerByEmail(partner).enqueue(new ApiCallback<DefaultRegistryEndpoint>() {
                @Override
                public void onFailure(Call<DefaultRegistryEndpoint> call, Throwable t) {
                    hideLoading();
                    super.onFailure(call, t);
                }

                @Override
                public void onResponse(Call<DefaultRegistryEndpoint> call, Response<DefaultRegistryEndpoint> response) {
                    hideLoading();
                    super.onResponse(call, response);
                    if (!response.isSuccessful()) {
                        return;
                    }
                    // The email is cached only after the server accepts it.
                    User.cachedUser().setPartnerEmail(partner.getEmail());
                    Fragment confirmationFragment = new PartnerEmailFragment();
                    showFragment(confirmationFragment);
                }
            });
            // Returning here keeps a partner added by email from also being sent to addPartner.
            return;
        }
        ApiClient.registry().addPartner(partner).enqueue(new ApiCallback<DefaultRegistryEndpoint>() {
            @Override
            public void onFailure(Call<DefaultRegistryEndpoint> call, Throwable t) {
                hideLoading();
                super.onFailure(call, t);
            }

            @Override
            public void onResponse(Call<DefaultRegistryEndpoint> call, Response<DefaultRegistryEndpoint> response) {
                super.onResponse(call, response);
                hideLoading();
                if (!response.isSuccessful()) {
                    return;
                }
                Fragment fragment;
                // A null partner clears every cached partner field and moves on to the account
                // holder question.
                if (partner == null) {
                    User.cachedUser().setPartnerFirstName(null);
                    User.cachedUser().setPartnerLastName(null);
                    User.cachedUser().setPartnerEmail(null);
                    fragment = new AccountHolderFragment();
                } else {
                    User.cachedUser().setPartnerFirstName(partner.getFirstName());
                    User.cachedUser().setPartnerLastName(partner.getLastName());
                    // The name step is shown only once: if it is already current, the flow
                    // continues to the choice step.
                    if (partnerNeedsDetails && !(currentFragment instanceof PartnerNameFragment)) {
                        fragment = new PartnerNameFragment();
                    } else {
                        fragment = new PartnerChoiceFragment();
                    }
                }
                showFragment(fragment);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (!(currentFragment instanceof ConfirmationFragment)) {
            showFragment(null);
        }
    }

    /**
     * A non-null fragment moves forward with a right-to-left animation. null picks the previous
     * step from the current fragment's type and the stored answers and animates the other way. For
     * example, on PlanningTimelineFragment with a Pregnancy stage and arrivalYear 0, back shows
     * PregnancyDateFragment. A step with no back rule, or back from GetStartedFragment, finishes
     * the activity.
     */
    protected void showFragment(Fragment fragment) {
        hideKeyboard();

        FragmentTransaction fragmentTransaction;
        fragmentTransaction = fragmentManager.beginTransaction();

        // This check comes before any step is chosen, so the first screen exits instead of
        // rebuilding itself.
        if (fragment == null && currentFragment instanceof GetStartedFragment) {
            finish();
            return;
        }
        if (fragment == null) {
            // Going back: choose the previous step from the current one
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right);

            if (currentFragment instanceof PregnancyDateFragment) {
                currentFragment = fragment = new GetStartedFragment();
            } else if (currentFragment instanceof ArrivalDateFragment) {
                if (planningStage == PlanningStage.Pregnancy || planningStage == PlanningStage.Surrogacy) {
                    currentFragment = fragment = new PregnancyDateFragment();
                } else {
                    currentFragment = fragment = new GetStartedFragment();
                }
            } else if (currentFragment instanceof PlanningTimelineFragment) {
                if (planningStage == PlanningStage.Still) {
                    currentFragment = fragment = new ArrivalDateFragment();
                } else if (planningStage == PlanningStage.Adoption) {
                    currentFragment = fragment = new AdoptionFragment();
                } else if (arrivalYear > 0) {
                    currentFragment = fragment = new ArrivalDateFragment();
                } else {
                    currentFragment = fragment = new PregnancyDateFragment();
                }
            } else if (currentFragment instanceof AdoptionFragment) {
                currentFragment = fragment = new ArrivalDateFragment();
            } else if (currentFragment instanceof CreateAccountFragment) {
                currentFragment = fragment = new PlanningTimelineFragment();
            } else if (currentFragment instanceof PartnerSummaryFragment) {
                // Leaving the partner summary drops the entered partner email.
                partnerEmail = null;
                currentFragment = fragment = new ConfirmationFragment();
            } else if (currentFragment instanceof PartnerDetailsFragment) {
                partnerNeedsDetails = false;
                currentFragment = fragment = new PartnerSummaryFragment();
            } else if (currentFragment instanceof PartnerNameFragment) {
                currentFragment = fragment = new PartnerDetailsFragment();
                // Going back from the name step forgets the typed first name.
                partnerFirstName = null;
            } else if (currentFragment instanceof PartnerEmailFragment) {
                currentFragment = fragment = new PartnerNameFragment();
            } else if (currentFragment instanceof PartnerChoiceFragment) {
                if (partnerNeedsDetails) {
                    currentFragment = fragment = new PartnerEmailFragment();
                } else if (accountHolder == AccountHolder.Partner) {
                    currentFragment = fragment = new PartnerDetailsFragment();
                } else {
                    currentFragment = fragment = new AccountHolderFragment();
                }
            } else if (currentFragment instanceof AccountHolderFragment) {
                currentFragment = fragment = new ConfirmationFragment();
            }
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left);
            currentFragment = fragment;
        }

        // Reached when the current step has no back rule, so the activity closes.
        if (fragment == null) {
            finish();
            return;
        }

        fragmentTransaction.replace(R.id.content_frame, fragment);
        // Steps are added to the back stack, but back navigation here always replaces the frame
        // with a new instance.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
        // The back button is hidden on the confirmation step, just as onBackPressed ignores back
        // there.
        backButton.setVisibility(fragment instanceof ConfirmationFragment ? View.INVISIBLE : View.VISIBLE);
    }
}
