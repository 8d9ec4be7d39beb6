/*
 * Shows suggestion strings in a RecyclerView and highlights the first case-insensitive match of an
 * optional emphasis text with a background color and bold style. The adapter gives every holder
 * the same selection listener. Each bind sets the row's text and click handler for the string at
 * that position, and a tap passes the plain string to the listener.
 */
package st.babyli.babylist.data.adapters

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.Locale

import st.babyli.babylist.R
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.databinding.SuggestionRowBinding

/**
 * The list is read by position on each bind and its size is the item count; a null emphasisText
 * turns highlighting off.
 */
class SuggestionAdapter(private val searches: List<String>,
                        private val callback: OnSelectedListener,
                        private val emphasisText: String? = null ):
    RecyclerView.Adapter<SuggestionAdapter.SuggestionViewHolder>() {

    interface OnSelectedListener {
        fun onSelected(searchTerm: String)
    }

    class SuggestionViewHolder(view: View, var callback: OnSelectedListener): RecyclerView.ViewHolder(view) {

        val binding = SuggestionRowBinding.bind(view)
        var layout: LinearLayout = binding.root
        var title: TextView = binding.tvTitle
        /**
         * Resolved once per holder when it is created, not on each bind.
         */
        private val emphasisColor = ColorHelper.getColor(R.color.highlight)

        fun bindViewHolder(string: String, emphasisText: String?) {
            // put a bold background color in "emphasisText" in text to display
            val start = if (emphasisText != null)
                // The match ignores case character by character, and only the first
                // occurrence is found. For "Baby bottle" and "BOT", start is 5.
                string.indexOf(emphasisText, ignoreCase = true)
            else
                -1
            // Both branches assign the text, so a reused holder never keeps the highlight from the
            // string it showed before.
            title.text = if (emphasisText != null && start >= 0) {
                val builder = SpannableStringBuilder().append(string)
                // Both spans cover the same range, from start to start plus the emphasis length:
                // "Baby bottle" with "BOT" gives 5 to 8, the characters "bot".
                builder.setSpan(
                    BackgroundColorSpan(emphasisColor),
                    start,
                    start + emphasisText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    start + emphasisText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                builder
            } else
                string

            // Set on every bind because holders are reused, so the tap reports the current string.
            layout.setOnClickListener {
                callback.onSelected(string)
            }
        }
    }

    override fun getItemCount(): Int {
        return searches.size
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) {
        holder.bindViewHolder(searches[position], emphasisText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        // The parent is passed so the row's layout params apply, but attachToRoot is false because
        // RecyclerView adds the view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.suggestion_row, parent, false)
        return SuggestionViewHolder(view, callback)
    }
}
