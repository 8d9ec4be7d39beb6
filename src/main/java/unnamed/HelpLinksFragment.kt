/*
 * Builds a help screen made of link rows. onCreateView inflates the layout, looks up nine row
 * views and a version label in a fixed order, and wraps them in a HelpLinksBinding; if any view is
 * absent it reports that view's id instead. onViewCreated then fills each row's label and icon
 * through bindLinkRow and attaches a click action that opens a web page, a store listing, the
 * dialer, a log email or a status screen through activityNavigator. The binding exists only from
 * onCreateView until onDestroyView clears it, and activityNavigator must be assigned before any
 * row is tapped.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import com.google.android.material.textview.MaterialTextView

class HelpLinksFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated reads it through
     * ?.apply, so no row is set up while it is null.
     */
    var binding: HelpLinksBinding? = null
    /**
     * Being lateinit, it must be assigned before openUrl, openStatusScreen or any click handler
     * runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var activityNavigator: DeeplinkNavigator

    companion object {
        /**
         * Sets the row label and shows the given drawable; with a null iconRes the icon is set to
         * GONE so it takes no space, which is how rows 3, 5, 6 and 7 end up with text only.
         */
        @JvmStatic
        fun bindLinkRow(
            label: TextView,
            icon: ImageView,
            text: String,
            iconRes: Int?
        ) {
            label.text = text
            if (iconRes != null) {
                icon.setImageResource(iconRes)
            } else {
                icon.visibility = View.GONE
            }
        }
    }

    /**
     * Wraps the url in an ExternalUrlIntentFactory and starts it with a null second argument, the
     * same call the store and web rows below make inline.
     */
    fun openUrl(url: String) {
        activityNavigator.startActivity(
            ExternalUrlIntentFactory(url),
            null
        )
    }

    /**
     * Each required view is looked up in a fixed order, and missingId is moved on just before each
     * lookup so it always names the view being searched for; if row_4 is absent, for example,
     * control falls out of the nesting with missingId equal to row_4.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.help_links, container, false)
        // Starts at row_1 because that is the first lookup.
        var missingId = R.id.row_1

        val row1View = ViewFinder.find(root, R.id.row_1)
        if (row1View != null) {
            val row1 = LayoutBinding.bind(row1View)
            missingId = R.id.row_2
            val row2View = ViewFinder.find(root, R.id.row_2)
            if (row2View != null) {
                val row2 = LayoutBinding.bind(row2View)
                missingId = R.id.row_3
                val row3View = ViewFinder.find(root, R.id.row_3)
                if (row3View != null) {
                    val row3 = LayoutBinding.bind(row3View)
                    missingId = R.id.row_4
                    val row4View = ViewFinder.find(root, R.id.row_4)
                    if (row4View != null) {
                        val row4 = LayoutBinding.bind(row4View)
                        missingId = R.id.row_5
                        val row5View = ViewFinder.find(root, R.id.row_5)
                        if (row5View != null) {
                            val row5 = LayoutBinding.bind(row5View)
                            missingId = R.id.row_6
                            val row6View = ViewFinder.find(root, R.id.row_6)
                            if (row6View != null) {
                                val row6 = LayoutBinding.bind(row6View)
                                missingId = R.id.row_7
                                val row7View = ViewFinder.find(root, R.id.row_7)
                                if (row7View != null) {
                                    val row7 = LayoutBinding.bind(row7View)
                                    // The version label is cast to MaterialTextView? and used
                                    // directly, not wrapped in LayoutBinding like the rows.
                                    missingId = R.id.versionText
                                    val versionView =
                                        ViewFinder.find(root, R.id.versionText) as MaterialTextView?
                                    if (versionView != null) {
                                        missingId = R.id.row_8
                                        val row8View = ViewFinder.find(root, R.id.row_8)
                                        if (row8View != null) {
                                            val row8 = LayoutBinding.bind(row8View)
                                            missingId = R.id.row_9
                                            val row9View = ViewFinder.find(root, R.id.row_9)
                                            if (row9View != null) {
                                                val row9 = LayoutBinding.bind(row9View)
                                                // The inflated root itself must be a ScrollView;
                                                // this cast throws ClassCastException otherwise,
                                                // even after every child lookup succeeded.
                                                val scrollView = root as ScrollView
                                                binding = HelpLinksBinding(
                                                    scrollView,
                                                    row1,
                                                    row2,
                                                    row3,
                                                    row4,
                                                    row5,
                                                    row6,
                                                    row7,
                                                    versionView,
                                                    row8,
                                                    row9
                                                )
                                                // The only path that returns a view, reached only
                                                // when all ten lookups found their view.
                                                return scrollView
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the message carries the resource name of
        // missingId, and the null return below follows it.
        Assertions.fail(
            "Missing required view with ID: ${root.resources.getResourceName(missingId)}"
        )
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference to the old view hierarchy so it is not kept after the view is
        // destroyed.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Rows are configured in a different order from their numbering, each pairing a label and
        // optional icon with one click action. The version label keeps only the part before the
        // first '-', so a name like 1.2.0-rc1 shows 1.2.0, and a name with no '-' is shown whole.
        binding?.apply {
            // Version name without anything after the first '-'
            versionText.text = getString(
                R.string.help_version,
                "3.84.0".split("-")[0]
            )

            bindLinkRow(
                row1.textView,
                row1.imageView,
                getString(R.string.help_row_send_logs),
                R.drawable.ic_upload
            )
            // Passes the fragment's current host activity to prepareEmailLogs at the moment of the
            // tap.
            row1.rootView.setOnClickListener { prepareEmailLogs(activity) }

            bindLinkRow(
                row2.textView,
                row2.imageView,
                getString(R.string.help_row_support_page),
                R.drawable.ic_open_in_new
            )
            // Opens the support web page through openUrl.
            row2.rootView.setOnClickListener { openUrl("https://support.company.example") }

            bindLinkRow(
                row4.textView,
                row4.imageView,
                getString(R.string.help_row_call_support),
                R.drawable.ic_phone
            )
            // Goes to the dialer through activityNavigator's own method rather than an
            // ExternalUrlIntentFactory.
            row4.rootView.setOnClickListener {
                activityNavigator.startDialerActivity("phonenumber:0000000000")
            }

            bindLinkRow(
                row8.textView,
                row8.imageView,
                getString(R.string.help_row_chat_wechat),
                R.drawable.ic_wechat
            )
            // Both chat rows open the status screen: this one with index 0 and its own title key,
            // row9 with index 1.
            row8.rootView.setOnClickListener { openStatusScreen(0, "help_chat_wechat") }

            bindLinkRow(
                row9.textView,
                row9.imageView,
                getString(R.string.help_row_chat_line),
                R.drawable.ic_line
            )
            row9.rootView.setOnClickListener { openStatusScreen(1, "help_chat_line") }

            bindLinkRow(
                row6.textView,
                row6.imageView,
                getString(R.string.help_row_ios_app_store),
                null
            )
            // The store and web rows below build the same ExternalUrlIntentFactory call as
            // openUrl, written out inline.
            row6.rootView.setOnClickListener {
                activityNavigator.startActivity(
                    ExternalUrlIntentFactory("https://apps.apple.com/app/id0000000000"),
                    null
                )
            }

            bindLinkRow(
                row7.textView,
                row7.imageView,
                getString(R.string.help_row_android_app_store),
                null
            )
            // Uses a market: URI instead of an https link.
            row7.rootView.setOnClickListener {
                activityNavigator.startActivity(
                    ExternalUrlIntentFactory("market://details?id=com.example.app"),
                    null
                )
            }

            bindLinkRow(
                row3.textView,
                row3.imageView,
                getString(R.string.help_row_jobs),
                null
            )
            // Opens the jobs web page.
            row3.rootView.setOnClickListener {
                activityNavigator.startActivity(
                    ExternalUrlIntentFactory("https://jobs.company.example"),
                    null
                )
            }

            bindLinkRow(
                row5.textView,
                row5.imageView,
                getString(R.string.help_row_company),
                null
            )
            // Opens the main web site.
            row5.rootView.setOnClickListener {
                activityNavigator.startActivity(
                    ExternalUrlIntentFactory("https://www.company.example"),
                    null
                )
            }
        }
    }

    /**
     * Packs title and index into EventPayload.Link, which takes them in reverse order (title
     * first), wraps that in BrowserDestination.Standard and starts it with a null second argument.
     */
    fun openStatusScreen(index: Int, title: String) {
        activityNavigator.startActivity(
            BrowserDestination.Standard(
                EventPayload.Link(title, index)
            ),
            null
        )
    }
}
