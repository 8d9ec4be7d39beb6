/*
 * Feeds a RecyclerView a list of notices and picks each row's layout through NoticeViewTypes.
 * getItemViewType asks it for a type from the list and position, and onCreateViewHolder turns that
 * type back into a layout resource. Binding sets the row's text and icon, colors the first dollar
 * amount in remaining-credit notices, and pads the icon for app-update notices when the host is a
 * BaseActivity. It also wires a tap on the row to launch the notice's intent.
 */
package st.babyli.babylist.data.adapters

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import java.util.regex.Pattern

import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.data.Notice
import st.babyli.babylist.helpers.ColorHelper
import st.babyli.babylist.helpers.NoticeViewTypes

class NoticesAdapter(private val context: Context,
                     private var mDataset: List<Notice>): RecyclerView.Adapter<NoticesAdapter.NoticeViewHolder>() {


    override fun getItemCount() = mDataset.size

    override fun getItemViewType(position: Int): Int {
        return NoticeViewTypes.getViewType(mDataset, position)
    }

    override fun onBindViewHolder(viewHolder: NoticeViewHolder, position: Int) {
        val notice = mDataset[position]
        val title = notice.text

        if (notice.id == Notice.TYPE.REMAINING_CREDIT.value) {
            // Highlights the first dollar amount in the notice text
            val moneyRegex = Pattern.compile("""\${'$'}\d+(,+\d+)*(\.\d{2})*""")
            // The regex accepts a dollar sign, digits, optional comma groups and optional cents,
            // and find() lets the match sit anywhere inside a token. The color covers the whole
            // whitespace-separated token, punctuation included. For example, in "You have
            // $1,250.00 left" the token "$1,250.00" gives start 9 and end 18.
            val tokens = title.split("\\s+".toRegex())
            val matchingToken = tokens.firstOrNull { moneyRegex.matcher(it).find() }

            if (matchingToken != null) {
                val startIndex = title.indexOf(matchingToken)
                val endIndex = startIndex + matchingToken.length
                val color = ColorHelper.getColor(R.color.forest)
                val spans = SpannableStringBuilder()
                spans.append(title)
                // INCLUSIVE_EXCLUSIVE only matters if the text is edited later: characters
                // inserted at the start take the color, and those inserted at the end don't.
                spans.setSpan(
                        ForegroundColorSpan(color),
                        startIndex,
                        endIndex,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )

                viewHolder.mTextView.text = spans
            } else {
                viewHolder.mTextView.text = title
            }
        } else if (Notice.appUpdateTypes.contains(notice.id)) {
            if (context is BaseActivity) {
                // Converts 10 dp to pixels, so a density of 2.0 gives 20 px on each side.
                // displayMetrics() comes from BaseActivity, which is why the context type is
                // checked first.
                val padding = context.displayMetrics().density * 10

                viewHolder.mImageView.setPadding(padding.toInt(),
                        padding.toInt(),
                        padding.toInt(),
                        padding.toInt())
                viewHolder.mTextView.text = title
            } else {
                // Holders are reused, so padding left by an earlier app-update row is cleared here
                // and in the default branch.
                viewHolder.mImageView.setPadding(0,0,0,0)
                viewHolder.mTextView.text = title
            }
        } else {
            viewHolder.mImageView.setPadding(0,0,0,0)
            viewHolder.mTextView.text = title
        }

        viewHolder.mImageView.setImageResource(notice.drawableRes)

        viewHolder.mLayout.setOnClickListener {
            // The intent is built at tap time from the view's context. A tap on a view whose
            // context isn't an Activity does nothing.
            val intent = notice.onClickIntent(it.context)
            val noticeContext = it.context as? Activity ?: return@setOnClickListener

            // ACTION_VIEW intents start only if some activity can handle them, so an unhandled
            // link is dropped instead of throwing. Intents with other actions start without that
            // check.
            if (intent.action != Intent.ACTION_VIEW ||
                    intent.resolveActivity(noticeContext.packageManager) != null) {
                noticeContext.startActivity(intent)

                // The slide animation is applied only to explicit intents, which name a component.
                if (intent.component != null) {
                    noticeContext.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NoticeViewHolder {
        val inflater = LayoutInflater.from(context)
        // Maps the type from getItemViewType back to its layout. attachToRoot is false because the
        // RecyclerView adds the row itself.
        val layoutRes = NoticeViewTypes.getLayoutRes(viewType)
        val v = inflater.inflate(layoutRes, parent, false)

        return NoticeViewHolder(v)
    }


    /**
     * Finds the three views once per inflated row, so binding doesn't search the hierarchy again.
     */
    class NoticeViewHolder(view: View): RecyclerView.ViewHolder(view) {
        var mTextView: TextView = view.findViewById(R.id.tv_notice)
        var mImageView: ImageView = view.findViewById(R.id.icon_notice)
        var mLayout: ConstraintLayout = view.findViewById(R.id.notice_layout)
    }
}
