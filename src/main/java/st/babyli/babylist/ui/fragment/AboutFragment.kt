/*
 * Builds an about screen: onCreateView inflates the layout and binds the version text and each row
 * into an AboutBinding kept for the view's lifetime. onViewCreated then fills each row's title and
 * optional icon and attaches a click handler. A click leads either to a web destination built from
 * a URL string resource or to a detail destination keyed by a fragment id, both handed to
 * activityNavigator. activityNavigator must be set before any row is tapped, and binding is
 * cleared in onDestroyView.
 */
package st.babyli.babylist.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.viewbinding.ViewBindings
import base.BaseFragment
import com.google.android.material.textview.MaterialTextView
import databinding.AboutBinding
import databinding.RowBinding
import destination.DestinationGroup
import destination.DetailDestination
import navigation.ActivityNavigator
import st.babyli.babylist.R
import web.WebDestination

/**
 * Fragment showing the app version and a list of about links.
 */
class AboutFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so views are not referenced after they
     * are torn down.
     */
    private var binding: AboutBinding? = null

    /**
     * Being lateinit, reading it before assignment throws UninitializedPropertyAccessException on
     * the first row click.
     */
    lateinit var activityNavigator: ActivityNavigator

    /**
     * Pairs a destination fragment id with an optional choice id; every caller here passes null
     * for the choice.
     */
    private fun navigateToDetail(viewId: Int, choiceId: String?) {
        val key = DestinationGroup.Detail.DetailKey(viewId, choiceId)
        val viewKey = DetailDestination(key)
        activityNavigator.navigate(viewKey, null)
    }

    private fun navigateToUrl(url: String) {
        val viewKey = WebDestination(url)
        activityNavigator.navigate(viewKey, null)
    }

    /**
     * Inflates without attaching to container, since the fragment framework attaches the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_about, container, false)

        // Looks up a view the layout must contain, failing with its resource name when it is missing
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(rootView, id)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(id))

        val rowAppPage = RowBinding.bind(requireChild(R.id.row_app_page))
        val rowTermsAndConditions = RowBinding.bind(requireChild(R.id.row_terms_and_conditions))
        val rowStartTour = RowBinding.bind(requireChild(R.id.row_start_tour))
        val rowOpenSourceLicenses = RowBinding.bind(requireChild(R.id.row_open_source_licenses))
        val rowCcpa = RowBinding.bind(requireChild(R.id.row_ccpa))
        val rowPrivacyPolicyLink = RowBinding.bind(requireChild(R.id.row_privacy_policy_link))
        val rowVendors = RowBinding.bind(requireChild(R.id.row_vendors))
        // The cast throws ClassCastException if the layout declares this id on any view type other
        // than MaterialTextView.
        val textViewVersion = requireChild(R.id.text_view_version) as MaterialTextView
        val rowSourceRepository = RowBinding.bind(requireChild(R.id.row_source_repository))
        val rowPrivacyPolicy = RowBinding.bind(requireChild(R.id.row_privacy_policy))

        // The layout's root element must be a ScrollView, otherwise this cast fails.
        val scrollView = rootView as ScrollView
        binding = AboutBinding(
            scrollView,
            rowAppPage,
            rowTermsAndConditions,
            rowStartTour,
            rowOpenSourceLicenses,
            rowCcpa,
            rowPrivacyPolicyLink,
            rowVendors,
            textViewVersion,
            rowSourceRepository,
            rowPrivacyPolicy
        )

        return scrollView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns without setting up rows if no binding exists.
        val binding = this.binding ?: return

        // Keeps the part before the first hyphen, so "3.51.2-beta" would show "3.51.2"; this
        // string has no hyphen and stays whole.
        val appVersion = "3.51.2".split("-")[0]
        binding.textViewVersion.text = getString(R.string.about_version_placeholder, appVersion)

        val appPage = binding.rowAppPage
        setRowContent(appPage.textViewTitle, appPage.imageViewIcon, getString(R.string.about_app_page), R.drawable.ic_about_app_page_24)
        appPage.root.setOnClickListener {
            navigateToUrl(getString(R.string.about_app_page_url))
        }

        val termsAndConditions = binding.rowTermsAndConditions
        setRowContent(termsAndConditions.textViewTitle, termsAndConditions.imageViewIcon, getString(R.string.about_term_and_conditions), R.drawable.ic_about_terms_and_conditions_24)
        termsAndConditions.root.setOnClickListener {
            navigateToDetail(R.id.TermsAndConditionsFragment, null)
        }

        val openSourceLicenses = binding.rowOpenSourceLicenses
        setRowContent(openSourceLicenses.textViewTitle, openSourceLicenses.imageViewIcon, getString(R.string.about_open_source_licenses), R.drawable.ic_baseline_loyalty_24)
        openSourceLicenses.root.setOnClickListener {
            navigateToDetail(R.id.OpenSourceLicensesFragment, null)
        }

        val sourceRepository = binding.rowSourceRepository
        setRowContent(sourceRepository.textViewTitle, sourceRepository.imageViewIcon, getString(R.string.about_source_repository), R.drawable.ic_baseline_code_24)
        sourceRepository.root.setOnClickListener {
            navigateToUrl(getString(R.string.about_source_repository_url))
        }

        val privacyPolicy = binding.rowPrivacyPolicy
        setRowContent(privacyPolicy.textViewTitle, privacyPolicy.imageViewIcon, getString(R.string.about_privacy_policy), R.drawable.ic_about_privacy_policy_24)
        privacyPolicy.root.setOnClickListener {
            navigateToDetail(R.id.PrivacyPolicyFragment, null)
        }

        val privacyPolicyLink = binding.rowPrivacyPolicyLink
        // This row's title is the URL string itself, and with no icon the icon view is hidden.
        setRowContent(privacyPolicyLink.textViewTitle, privacyPolicyLink.imageViewIcon, getString(R.string.about_privacy_policy_url), null)
        privacyPolicyLink.root.setOnClickListener {
            navigateToUrl(getString(R.string.about_privacy_policy_url))
        }

        val vendors = binding.rowVendors
        setRowContent(vendors.textViewTitle, vendors.imageViewIcon, getString(R.string.about_vendors), null)
        vendors.root.setOnClickListener {
            navigateToDetail(R.id.VendorsFragment, null)
        }

        val startTour = binding.rowStartTour
        setRowContent(startTour.textViewTitle, startTour.imageViewIcon, getString(R.string.about_start_tour), null)
        startTour.root.setOnClickListener {
            navigateToDetail(R.id.OnboardingTourFragment, null)
        }

        val ccpa = binding.rowCcpa
        setRowContent(ccpa.textViewTitle, ccpa.imageViewIcon, getString(R.string.about_ccpa), null)
        ccpa.root.setOnClickListener {
            navigateToDetail(R.id.PrivacyOptionsFragment, null)
        }
    }

    /**
     * A null iconResId sets the icon to GONE so the title takes the freed space instead of leaving
     * a blank gap.
     */
    private fun setRowContent(titleView: TextView, iconView: ImageView, title: String, @DrawableRes iconResId: Int?) {
        titleView.text = title
        if (iconResId != null) {
            iconView.setImageResource(iconResId)
        } else {
            iconView.visibility = View.GONE
        }
    }
}
