/*
 * Shows a list of strings in a RecyclerView and reports taps on a row to the listener. In each row
 * it bolds and tints the first case-insensitive match of an optional query. Each holder binds the
 * highlight_item layout and resolves the highlight color once, when the holder is created.
 * onBindViewHolder then builds the styled text and rebinds the click handler for the item now at
 * that position.
 */
package unnamed

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.BackgroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView

class HighlightAdapter(
    private val items: List<String>,
    private val listener: SelectionListener,
    private val highlightText: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface SelectionListener {
        fun onItemSelected(item: String)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.highlight_item, parent, false)
        val binding = PaginationBinding.bind(view)
        return HighlightViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder returns only HighlightViewHolder instances.
        val highlightHolder = holder as HighlightViewHolder
        val item = items[position]
        val binding = highlightHolder.binding

        val query = highlightText
        // Case-insensitive match per character; only the first occurrence is found, and a
        // null query yields -1.
        val start = query?.let {
            item.indexOf(it, ignoreCase = true)
        } ?: -1

        val displayText: CharSequence = if (query != null && start >= 0) {
            // should highlight query and make it bold
            val end = start + query.length
            SpannableStringBuilder(item).apply {
                setSpan(
                    BackgroundColorSpan(highlightHolder.highlightColor),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                setSpan(
                    StyleSpan(Typeface.BOLD),
                    start,
                    end,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        } else {
            item
        }
        (binding.itemText as MaterialTextView).text = displayText

        // Set click listener on the root view
        (binding.root as ConstraintLayout).setOnClickListener {
            highlightHolder.listener.onItemSelected(item)
        }
    }

    class HighlightViewHolder(
        val binding: PaginationBinding,
        val listener: SelectionListener,
    ) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
        /**
         * Resolved once per holder from the item view's context rather than on every bind.
         */
        val highlightColor: Int = binding.root.context.getColor(R.color.greenAccent)
    }
}
