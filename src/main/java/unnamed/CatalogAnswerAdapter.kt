/*
 * Shows a question's answers in a RecyclerView, one row per answer, and lets the user reply to
 * each one. onCreateViewHolder inflates the row layout, looks up every required child view and
 * wraps them in an AnswerItemBinding held by an AnswerViewHolder, which also carries the adapter's
 * scope, question, navigator and API. onBindViewHolder fills a row from the answer at its position
 * and attaches listeners to the buttons and the input field. AnswerViewHolder.submitAnswer sends
 * the typed reply through answerApi inside a coroutine and, on success, clears the input and shows
 * a dialog.
 */
package unnamed

import android.graphics.Typeface
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.button.MaterialButton
import com.google.android.material.textview.MaterialTextView
import st.babyli.babylist.model.catalog.CatalogItemAnswer
import st.babyli.babylist.model.catalog.CatalogItemQuestion

/**
 * Row count and row contents come straight from answers; nothing in the adapter changes that list,
 * and every row shares the same question, scope, API and navigator.
 */
class CatalogAnswerAdapter(
    @JvmField val coroutineScope: ContextProvider,
    @JvmField val question: CatalogItemQuestion,
    @JvmField val answers: List<CatalogItemAnswer>,
    @JvmField val answerApi: CatalogAnswerApi,
    @JvmField val listener: DeeplinkNavigator
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = answers.size

    /**
     * Builds the answer body from a resource prefix plus the answer's HTML text, bolds the prefix
     * and swaps each link span for a SpanClickListener span. It then fills in the nickname, staff
     * markers and date, and sets listeners that capture this holder and the answer currently bound
     * to it.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only AnswerViewHolder instances.
        val holder = viewHolder as AnswerViewHolder
        val answer = answers[position]
        val binding = holder.binding
        
        val answerText = binding.answerText
        val inputField = binding.answerInput
        
        val prefix = binding.root.context.getString(R.string.prefix)
        // For example, a prefix "A:" and text "<i>ok</i>" join to "A: <i>ok</i>", which parses to
        // "A: ok" with an italic span over "ok".
        val fullText = StringConcat.concat(prefix, " ", answer.text)
        val htmlResult = Html.fromHtml(fullText, 0)
        val spannable = SpannableStringBuilder(htmlResult)
        
        // The bold range covers the first prefix.length characters of the parsed text, so it lines
        // up with the prefix only while the prefix contains no HTML markup or entities that
        // parsing would shorten.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        
        // replace plain URL spans with the holder's own click handling
        val urlSpans = spannable.getSpans(0, fullText.length, URLSpan::class.java)
        for (span in urlSpans) {
            val start = spannable.getSpanStart(span)
            val end = spannable.getSpanEnd(span)
            // The start and end are read before the URLSpan is removed, because removal drops its
            // positions; the new span covers exactly the link's characters.
            spannable.setSpan(SpanClickListener(holder, span), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable.removeSpan(span)
        }
        
        answerText.text = spannable
        // Without LinkMovementMethod, taps on the clickable spans would not be delivered to them.
        answerText.movementMethod = LinkMovementMethod.getInstance()
        
        val nickNameText = binding.nickNameText
        // A null nickname is shown as empty text instead of failing.
        nickNameText.text = answer.user.nickName.orEmpty()
        
        // The label and the icon both follow isStaff; GONE also removes their space from the
        // layout for non-staff answers.
        binding.staffLabel.visibility = if (answer.isStaff) View.VISIBLE else View.GONE
        binding.staffIcon.visibility = if (answer.isStaff) View.VISIBLE else View.GONE
        binding.createdAtText.text = DateFormatHelper.format(2, answer.createdAt)
        
        // Setting a click listener replaces the one left by an earlier bind of a recycled row, so
        // each button acts on the holder it is currently bound to.
        binding.secondButton.setOnClickListener(SecondActionClickListener(holder, 0))
        binding.firstButton.setOnClickListener(FirstActionClickListener(holder, 0))
        
        inputField.imeOptions = EditorInfo.IME_ACTION_SEND
        inputField.addTextChangedListener(EnableOnTextChangedWatcher(holder))
        // IME_ACTION_SEND gives the keyboard a send action, and this listener, which is given the
        // bound answer, is what reacts to it.
        inputField.setOnEditorActionListener(EditorActionListener(holder, answer))
        
        // Like the editor action listener, the third button's listener receives the bound answer.
        binding.thirdButton.setOnClickListener(CatalogAnswerClickListener(holder, answer))
    }

    /**
     * Inflates the row without attaching it, because RecyclerView attaches rows itself. It then
     * looks up ten child views in a fixed order; the first one that is missing sets id and skips
     * the remaining lookups, so only that view is reported.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.catalog_answer_adapter_view, viewGroup, false)
        // id of the first required child view that could not be found
        val id: Int
        val firstButton = ViewFinder.findChildById(view, R.id.first_button) as MaterialButton?
        if (firstButton != null) {
            val secondButton = ViewFinder.findChildById(view, R.id.second_button) as AppCompatButton?
            if (secondButton != null) {
                val thirdButton = ViewFinder.findChildById(view, R.id.third_button) as MaterialButton?
                if (thirdButton != null) {
                    val answerInput = ViewFinder.findChildById(view, R.id.answer_input) as EditText?
                    if (answerInput != null) {
                        val staffIcon = ViewFinder.findChildById(view, R.id.staff_icon) as ImageView?
                        if (staffIcon != null) {
                            val loadingView = ViewFinder.findChildById(view, R.id.loading_view) as LinearLayout?
                            if (loadingView != null) {
                                val answerText = ViewFinder.findChildById(view, R.id.answer_text) as MaterialTextView?
                                if (answerText != null) {
                                    val createdAtText = ViewFinder.findChildById(view, R.id.created_at_text) as MaterialTextView?
                                    if (createdAtText != null) {
                                        val staffLabel = ViewFinder.findChildById(view, R.id.staff_label) as MaterialTextView?
                                        if (staffLabel != null) {
                                            val nickNameText = ViewFinder.findChildById(view, R.id.nick_name_text) as MaterialTextView?
                                            if (nickNameText != null) {
                                                // The root is cast to LinearLayout, so the layout's
                                                // top-level element must be a LinearLayout.
                                                val binding = AnswerItemBinding(
                                                    view as LinearLayout,
                                                    firstButton,
                                                    secondButton,
                                                    thirdButton,
                                                    answerInput,
                                                    staffIcon,
                                                    loadingView,
                                                    answerText,
                                                    createdAtText,
                                                    staffLabel,
                                                    nickNameText
                                                )
                                                // Every holder receives the adapter's own scope,
                                                // question, navigator and API, so all rows share
                                                // them.
                                                return AnswerViewHolder(
                                                    coroutineScope,
                                                    binding,
                                                    question,
                                                    listener,
                                                    answerApi
                                                )
                                            } else {
                                                id = R.id.nick_name_text
                                            }
                                        } else {
                                            id = R.id.staff_label
                                        }
                                    } else {
                                        id = R.id.created_at_text
                                    }
                                } else {
                                    id = R.id.answer_text
                                }
                            } else {
                                id = R.id.loading_view
                            }
                        } else {
                            id = R.id.staff_icon
                        }
                    } else {
                        id = R.id.answer_input
                    }
                } else {
                    id = R.id.third_button
                }
            } else {
                id = R.id.second_button
            }
        } else {
            // Each else branch records the ID of the lookup that failed. For example, if
            // second_button is missing, id becomes R.id.second_button and none of the later
            // lookups run.
            id = R.id.first_button
        }
        // No value is returned after this call, so Assertions.fail must return Nothing; its
        // message names the missing view by its resource name.
        Assertions.fail("Missing required view with ID: " + view.resources.getResourceName(id))
    }


    /**
     * Row holder that keeps the row's views plus everything submitAnswer needs to post a reply.
     */
    class AnswerViewHolder(
        @JvmField val coroutineScope: ContextProvider,
        @JvmField val binding: AnswerItemBinding,
        @JvmField val question: CatalogItemQuestion,
        @JvmField val listener: DeeplinkNavigator,
        @JvmField val answerApi: CatalogAnswerApi
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sends the trimmed input as a reply to the given answer. It returns without sending
         * anything, and without hiding the keyboard, when the input is blank or the question has
         * no productId.
         */
        fun submitAnswer(answer: CatalogItemAnswer) {
            val str = binding.answerInput.getText()?.toString()?.trim()
            if (str == null || str.isBlank()) {
                return
            }
            
            val productId = question.productId
            if (productId == null) {
                return
            }
            
            val productIdVal = productId.toInt()

            val context = binding.root.context
            // The keyboard is hidden before the coroutine starts, so it is gone while the request
            // runs.
            TextInputHelper.setKeyboardVisible(context, false)

            CoroutineBuilders.startCoroutineDefault(coroutineScope, null, null, {
                // submit returns a Result, so a failure comes back as a value that is checked
                // below.
                val result = answerApi.submit(productIdVal, question.id, answer.id, str)
                
                // The keyboard is dismissed again after the call, whatever the outcome.
                TextInputHelper.dismissKeyboardSafely(context)
                
                val exceptionOrNull = result.exceptionOrNull()
                // On failure only the error handler runs; the typed text and the loading view are
                // left as they are.
                if (exceptionOrNull != null) {
                    ApiErrorUtils.handleError(exceptionOrNull)
                } else {
                    // On success the loading view is hidden and the input is emptied, so the next
                    // reply starts from an empty field.
                    setLoading(false)
                    binding.answerInput.getText().clear()
                    
                    val dialogBuilder = AlertDialogBuilder(context)
                    val params = dialogBuilder.params
                    // The dialog text is set directly on the builder's params before the confirm
                    // button is added and the dialog is shown.
                    params.f = params.mContext.getText(R.string.catalog_answer_adapter_f)
                    dialogBuilder
                        .setConfirmButton(
                            R.string.dismiss_text,
                            AnswerDismissListener()
                        )
                        .show()
                }
            }, 3)
        }

        /**
         * Shows or hides the loading view; focus moves to the input only when loading is switched
         * on.
         */
        fun setLoading(isLoading: Boolean) {
            binding.loadingView.setVisibility(if (isLoading) View.VISIBLE else View.GONE)
            if (isLoading) {
                binding.answerInput.requestFocus()
            }
        }
    }


}
