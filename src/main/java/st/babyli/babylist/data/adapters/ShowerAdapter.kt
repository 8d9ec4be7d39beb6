/*
 * Lists showers in a RecyclerView, showing each one's summary and an on-hold label. Tapping a row
 * asks the hosting MenuActivity to switch to a detail fragment for that shower.
 */
package st.babyli.babylist.data.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import st.babyli.babylist.R
import st.babyli.babylist.activities.MenuActivity
import st.babyli.babylist.data.models.Shower
import st.babyli.babylist.fragments.ShowerDetailFragment

class ShowerAdapter(
    private val context: MenuActivity,
    private val showers: List<Shower>
) : RecyclerView.Adapter<ShowerAdapter.ShowerViewHolder>() {

    override fun getItemCount() = showers.size

    override fun onBindViewHolder(holder: ShowerViewHolder, position: Int) {
        val shower = showers[position]
        holder.bindViewHolder(shower)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShowerViewHolder {
        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = layoutInflater.inflate(R.layout.layout_shower_item, parent, false)
        return ShowerViewHolder(view, context)
    }

    /**
     * The context is kept so a tap can reach the MenuActivity that shows the detail fragment.
     */
    class ShowerViewHolder(val view: View, private val context: Context) : RecyclerView.ViewHolder(view) {
        private val showerDate = view.findViewById<TextView>(R.id.tv_shower_details)
        private val showerStatus = view.findViewById<TextView>(R.id.tv_shower_status)

        /**
         * If the context is not a MenuActivity, the tap does nothing.
         */
        private fun openShowerDetail(shower: Shower) {
            (context as? MenuActivity)?.switchFragment(ShowerDetailFragment.newInstance(shower))
        }

        fun bindViewHolder(shower: Shower) {
            showerDate.text = shower.summaryDisplay()
            if (shower.isOnHold) {
                showerStatus.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the label's space, so rows keep the same layout whether or not a
                // shower is on hold.
                showerStatus.visibility = View.INVISIBLE
            }

            // The listener is set again on each bind so it opens the shower now bound to this
            // recycled row.
            view.setOnClickListener { openShowerDetail(shower) }
        }
    }
}
