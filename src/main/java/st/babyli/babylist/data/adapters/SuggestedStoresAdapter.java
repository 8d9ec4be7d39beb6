/*
 * Shows each suggested store as an image in a RecyclerView and passes taps to an optional
 * listener. It keeps the given list by reference and reads it on every count and bind. Each bound
 * image is sized from the whole screen's width, not from its parent's width.
 */
package st.babyli.babylist.data.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import java.util.List;

import st.babyli.babylist.R;
import st.babyli.babylist.data.SuggestedStore;

public class SuggestedStoresAdapter extends RecyclerView.Adapter<SuggestedStoresAdapter.SuggestedStoresViewHolder>
{
    public interface SuggestedStoresOnClickListener {
        void onStoreClicked(SuggestedStore store);
    }

    private Context mContext;
    private List<SuggestedStore> mStoresArray;
    private SuggestedStoresOnClickListener mListener;

    public SuggestedStoresAdapter(Context context, List<SuggestedStore> stores) {
        mContext = context;
        mStoresArray = stores;
    }

    public static class SuggestedStoresViewHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public SuggestedStoresViewHolder(View view) {
            super(view);
            mImageView = (ImageView) view.findViewById(R.id.image_store);
        }
    }

    /**
     * Does nothing until setOnClickListener has been called.
     */
    private void handleStoreClick(SuggestedStore store, View view) {
        if (mListener != null) {
            mListener.onStoreClicked(store);
        }
    }

    @Override
    public int getItemCount() {
        return mStoresArray.size();
    }

    public void setOnClickListener(SuggestedStoresOnClickListener listener) {
        mListener = listener;
    }

    @Override
    public void onBindViewHolder(SuggestedStoresViewHolder holder, int position) {
        SuggestedStore store = mStoresArray.get(position);

        Picasso.get()
                .load(  store.getImageUrl() )
                .into(holder.mImageView);

        // Clips the image to the view's outline shape.
        holder.mImageView.setClipToOutline(true);
        // The store name serves as the accessibility description.
        holder.mImageView.setContentDescription(store.getName());
        // The listener is set again on each bind, so a recycled holder points at the store it now
        // shows.
        holder.mImageView.setOnClickListener(view -> {
           handleStoreClick(store, view);
        });

        // For example, a 1080 px wide screen gives 1080 / 3.5 ≈ 308.57, so 308 px wide. The height
        // comes from the unrounded width: 308.57 × 0.9 ≈ 277.7, so 277 px.
        float screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        float imageWidth = screenWidth / 3.5f;
        double imageHeight = imageWidth * 0.9;

        ViewGroup.LayoutParams lp = holder.mImageView.getLayoutParams();
        lp.width = (int) imageWidth;
        lp.height = (int) imageHeight;
        holder.mImageView.setLayoutParams(lp);
    }

    @Override
    public SuggestedStoresViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = ((LayoutInflater)mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.suggested_stores_item, viewGroup, false);

        SuggestedStoresViewHolder tempVH = new SuggestedStoresViewHolder(view);
        return tempVH;
    }
}
