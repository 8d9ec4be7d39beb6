/*
 * Shows guide search results as rows with a title, a teaser and a hero image. Each bind sets a
 * click handler that opens the guide's post in ReadOnlyBrowserActivity. Before opening it, the
 * post URL goes through AuthHelper.authenticate, and if that fails the handler falls back to the
 * plain URL.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import st.babyli.babylist.R
import st.babyli.babylist.activities.BaseActivity
import st.babyli.babylist.activities.ReadOnlyBrowserActivity
import st.babyli.babylist.api.AuthCallback
import st.babyli.babylist.data.feed.GuideFeedItem
import st.babyli.babylist.helpers.AuthHelper

class GuidesResultAdapter constructor(
    var context: Context,
    var results: MutableList<GuideFeedItem>
): RecyclerView.Adapter<GuidesResultAdapter.GuideResultViewHolder>() {


    override fun getItemCount(): Int {
        return results.size
    }

    override fun onBindViewHolder(holder: GuideResultViewHolder, position: Int) {
        holder.bindViewHolder(results[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GuideResultViewHolder {
        val inflater: LayoutInflater = LayoutInflater.from(this.context)
        val view: View = inflater.inflate(R.layout.guides_search_result_item, parent, false)
        // The holder gets the adapter's context, which it later uses to start the browser
        // activity.
        return GuideResultViewHolder(context, view)
    }


    /**
     * Views are looked up once in init and reused on every bind.
     */
    class GuideResultViewHolder(context: Context, view: View): RecyclerView.ViewHolder(view) {

        var context: Context
        var rootView: View
        var layout: ConstraintLayout
        var image: ImageView
        var title: TextView
        var teaser: TextView

        fun bindViewHolder(guide: GuideFeedItem) {
            title.text = guide.title
            teaser.text = guide.teaser
            // Picasso loads guide.imageUrl into the recycled ImageView again on each bind.
            Picasso.get().load(guide.imageUrl)
                .into(image)
            // The listener is replaced on each bind, so a recycled row opens the guide it
            // currently shows.
            layout.setOnClickListener(object: View.OnClickListener {
                override fun onClick(view: View?) {
                    // Title and mode are set before authentication; only the url extra depends on
                    // its outcome.
                    var intent = Intent(context, ReadOnlyBrowserActivity::class.java)
                    intent.putExtra("title", guide.title)
                    intent.putExtra("mode", ReadOnlyBrowserActivity.Mode.GUIDE.getValue())
                    AuthHelper.authenticate(guide.postUrl, object: AuthCallback {
                        // Success opens the URL returned by authentication instead of postUrl.
                        override fun onAuthenticated(url: String) {
                            intent.putExtra("url", url)
                            // After starting the activity, the slide transition is applied only
                            // when the context is a BaseActivity.
                            context.startActivity(intent)
                            (context as? BaseActivity)?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                        }

                        // On failure the unmodified postUrl is used, so a tap still opens the
                        // browser.
                        override fun onFailure() {
                            intent.putExtra("url", guide.postUrl)
                            context.startActivity(intent)
                            (context as? BaseActivity)?.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left)
                        }

                    })
                }
            })
        }

        /**
         * Each property above is declared without an initializer and gets its value here, so all
         * of them are set before any bind.
         */
        init {
            this.context = context
            rootView = view
            layout = view.findViewById(R.id.cl_guide_result)
            image = view.findViewById(R.id.iv_guide_hero_image)
            title = view.findViewById(R.id.tv_title)
            teaser = view.findViewById(R.id.tv_subtitle)
        }

    }


}
