/*
 * Shows the user's credit balance and the unredeemed group gift funds, and lets the user pick
 * which funds to add to that balance. Each non-null emission of the loader's user credits flattens
 * all unredeemed funds into groupGiftContributions and fills the header and select-all label. It
 * then shows either the fund list or an empty state. Checks from the list adapter arrive in
 * onItemChecked, which edits selectedContributions and then calls updateCreditText and
 * updateBalanceText. Those two methods read the loader's current state value rather than the
 * observed emission. Every UI step goes through binding, which exists only between onCreateView
 * and onDestroyView; while it is null, the UI steps return early or are skipped.
 */
package unnamed

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import javax.inject.Inject

import st.babyli.babylist.model.DataResult
import st.babyli.babylist.model.GroupGiftContribution
import st.babyli.babylist.model.user.UserCredit
import st.babyli.babylist.model.valueOrNull

class GroupGiftFragment2 : HiltFragment4(), ContributionAdapter.ContributionCheckListener {

    @Inject
    lateinit var userCreditRepository: GroupGiftCreditsLoader

    var binding: GroupGiftBinding? = null
    /**
     * Holds the unredeemed funds of all groups in one flat list and is replaced on each emission.
     * onItemChecked looks up ids here, and updateCreditText compares its size with the selection.
     */
    var groupGiftContributions: List<GroupGiftContribution> = listOf()
    /**
     * Kept unique by id because onItemChecked adds an entry only when no selected entry has the
     * same id.
     */
    val selectedContributions: MutableList<GroupGiftContribution> = mutableListOf()

    /**
     * A checked id that is not in groupGiftContributions is ignored, and unchecking an id that is
     * not selected changes nothing.
     */
    override fun onItemChecked(id: Int, isChecked: Boolean) {
        val safeBinding = binding
        if (safeBinding != null) {
            val contributionListCheckedIds = selectedContributions
            if (isChecked) {
                // add the contribution to user's selectedContributions
                val contribution = groupGiftContributions.find { it.id == id }
                if (contribution != null) {
                    // Avoid duplicates
                    if (contributionListCheckedIds.none { it.id == id }) {
                        contributionListCheckedIds.add(contribution)
                    }
                }
            } else {
                // remove the contribution from selected contributions
                val index = contributionListCheckedIds.indexOfFirst { it.id == id }
                if (index >= 0) {
                    contributionListCheckedIds.removeAt(index)
                }
            }

            // show or hide the selection summary
            safeBinding.selectionContainer.visibility =
                if (contributionListCheckedIds.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            // Both refreshes run after the selection change so that the label wording and the
            // projected balance reflect the updated selectedContributions.
            updateCreditText()
            updateBalanceText()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val layout = inflater.inflate(R.layout.group_gift, container, false)
        val binding = GroupGiftBinding.bind(layout)
        // Stored so that the observer and the update methods can reach the views later;
        // onDestroyView clears it again.
        this.binding = binding
        return layout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // From here on, updateCreditText and updateBalanceText return at once, and the observer's
        // binding check skips its UI work.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        binding?.contributionsList?.let {
            // force the list to be laid out again when the screen resumes
            it.invalidate()
            it.requestLayout()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to viewLifecycleOwner, so emissions stop reaching this observer once the view is
        // destroyed; emissions whose value is null are ignored entirely.
        userCreditRepository.userCredits.toObservable().observe(viewLifecycleOwner, ChangeObserver { dataResult: DataResult<UserCredit?> ->
            val userCredit = dataResult.valueOrNull
            if (userCredit != null) {
                // Groups with null or empty unredeemedFunds add nothing, and a null groupGifts
                // gives null, which becomes an empty list below. For example, groups holding 2, 0
                // and 3 funds give 5 contributions.
                val flatContributionsList = userCredit.groupGifts
                    ?.flatMap { group ->
                        val unredeemedFunds = group.unredeemedFunds
                        if (unredeemedFunds.isNullOrEmpty()) {
                            emptyList()
                        } else {
                            unredeemedFunds
                        }
                    }
                    ?.toList()
                // Updated before the binding check, so the contribution list stays current even
                // when no view exists.
                groupGiftContributions = flatContributionsList ?: emptyList()

                val binding = binding
                if (binding != null) {
                    val credit = CurrencyFormatter.formatBalance(userCredit.balance)
                    val fullTitleArgs = arrayOf<Any>(credit)
                    val fullTitle = hostContext().getString(R.string.group_gift_balance_alt, *fullTitleArgs)
                    val titlePrice = fullTitleArgs[0] as String
                    // The first '.' in the whole title can fall inside the formatted amount; if
                    // so, the first bold span ends mid-amount, and the amount spans below still
                    // cover the full amount.
                    val decimalPointIdx = fullTitle.indexOfFirst { it == '.' }
                    // Locating the formatted amount in the finished title lets the spans target it
                    // wherever the string resource places the argument.
                    val amountIndex = fullTitle.indexOf(titlePrice)
                    val balanceHeaderText = SpannableStringBuilder().apply {
                        append(fullTitle)
                        // bold the text up to the first period
                        setSpan(
                            StyleSpan(Typeface.BOLD), 0, decimalPointIdx,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        // make the balance amount bold and colored
                        setSpan(
                            StyleSpan(Typeface.BOLD), amountIndex, amountIndex + titlePrice.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            ForegroundColorSpan(requireContext().getColor(R.color.fencing)),
                            amountIndex, amountIndex + titlePrice.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    val balanceHeader = binding.balanceHeader
                    val faqText = binding.faqText
                    val contributionsList = binding.contributionsList
                    val selectAllBtn = binding.selectAllButton
                    val emptyState = binding.emptyState
                    balanceHeader.text = balanceHeaderText

                    // Null fund lists count as zero; for example, groups with funds 10.0 + 5.0 and
                    // null give 15.0.
                    val unredeemedTotal = userCredit.groupGifts.orEmpty()
                        .sumOf { group -> group.unredeemedFunds?.sumOf { it.amount }.orZero() }
                    val selectAllStringArgs = arrayOf<Any>(CurrencyFormatter.formatAmount(unredeemedTotal))
                    val selectAllText = selectAllStringArgs[0] as String
                    // This label always uses the select-all wording; updateCreditText below may
                    // swap it for the deselect wording or hide the button.
                    val selectAllString = hostContext().getString(R.string.group_gift_select_all, *selectAllStringArgs)
                    val amountStartIndex = selectAllString.indexOf(selectAllText)
                    val selectAllContributionsText = SpannableStringBuilder().apply {
                        append(selectAllString)
                        setSpan(
                            StyleSpan(Typeface.BOLD), amountStartIndex, amountStartIndex + selectAllText.length,
                            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                    selectAllBtn.text = selectAllContributionsText
                    selectAllBtn.setOnClickListener(SelectAllClickListener(this))

                    // Only a null or empty groupGifts shows the empty state; groups that all have
                    // empty funds still take the list branch with nothing to select.
                    if (userCredit.groupGifts.isNullOrEmpty()) {
                        binding.contributionsContainer.visibility = View.GONE
                        emptyState.visibility = View.VISIBLE
                        emptyState.invalidate()
                        emptyState.requestLayout()
                        val emptyFaqText = hostContext().getString(R.string.group_gift_empty_faq_text)
                        val emptyFaqTextSpan = SpannableStringBuilder().apply {
                            append(emptyFaqText)
                            // The bold and colour spans run from the first "FAQ" to the end of the
                            // text.
                            val faqLinkIndex = emptyFaqText.indexOf("FAQ")
                            setSpan(
                                StyleSpan(Typeface.BOLD), faqLinkIndex, emptyFaqText.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                            setSpan(
                                ForegroundColorSpan(requireContext().getColor(R.color.global_babylist_black)),
                                faqLinkIndex, emptyFaqText.length,
                                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                            )
                        }
                        faqText.text = emptyFaqTextSpan
                        faqText.setOnClickListener(FaqClickListener(this))
                    } else {
                        // Passing this fragment as the listener routes item checks back into
                        // onItemChecked.
                        contributionsList.adapter = GroupGiftFundAdapter(userCredit.groupGifts.orEmpty(), this)
                        contributionsList.layoutManager = LinearLayoutManager(context)
                        // Only the list branch refreshes the balance text here; updateCreditText
                        // below runs in both branches.
                        updateBalanceText()
                    }
                    updateCreditText()
                    binding.continueButton.setOnClickListener(ContinueClickListener(this))
                }
            }
        })
    }

    /**
     * Shows the select-all button only when the total of all unredeemed funds is above zero. The
     * total is read from the loader's current state and not from the last observed emission.
     */
    fun updateCreditText() {
        val binding = binding ?: return
        binding.apply {
            val unredeemedTotal = userCreditRepository.state.flow.value.valueOrNull
                ?.groupGifts
                ?.sumOf { fund ->
                    fund.unredeemedFunds
                        ?.sumOf { it.amount }
                        .orZero()
                }
                .orZero()
            if (unredeemedTotal > 0) {
                val selectAllStringArgs = arrayOf<Any>(CurrencyFormatter.formatAmount(unredeemedTotal))
                val selectAllText = selectAllStringArgs[0] as String
                val selectAllString =
                    if (groupGiftContributions.size == selectedContributions.size) {
                        hostContext().getString(R.string.group_gift_deselect_all, *selectAllStringArgs)
                    } else {
                        hostContext().getString(R.string.group_gift_select_all, *selectAllStringArgs)
                    }
                val amountStartIndex = selectAllString.indexOf(selectAllText)
                val selectAllContributionsText = SpannableStringBuilder().apply {
                    append(selectAllString)
                    setSpan(
                        StyleSpan(Typeface.BOLD), amountStartIndex, amountStartIndex + selectAllText.length,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
                selectAllButton.text = selectAllContributionsText
                selectAllButton.visibility = View.VISIBLE
            } else {
                selectAllButton.visibility = View.GONE
            }
        }
    }

    /**
     * Shows the balance the user would have after redeeming the selection, which is the current
     * balance plus the selected total. For example, a balance of 20.0 with selections of 5.0 and
     * 7.5 shows 32.5. When that sum is not above zero, INVISIBLE hides the text but keeps its
     * layout space.
     */
    fun updateBalanceText() {
        val binding = binding ?: return
        binding.apply {
            val credit = userCreditRepository.state.flow.value.valueOrNull
                ?.balance
                .orZero()
            val finalCreditAmount = credit + getSelectedTotal()
            if (finalCreditAmount > 0) {
                val balanceAfterFormattedArgs = arrayOf<Any>(CurrencyFormatter.formatBalance(finalCreditAmount))
                balanceText.text = hostContext().getString(R.string.group_gift_show_selected, *balanceAfterFormattedArgs)
                balanceText.visibility = View.VISIBLE
            } else {
                balanceText.visibility = View.INVISIBLE
            }
            // Continue is enabled only while the selected amounts add up to more than zero,
            // whatever the balance is.
            continueButton.isEnabled = getSelectedTotal() > 0
        }
    }

    /**
     * Returns 0.0 for an empty selection; otherwise it returns the sum of the selected amounts.
     */
    fun getSelectedTotal() = selectedContributions.takeIf { it.isNotEmpty() }?.sumOf { it.amount } ?: 0.0
}
