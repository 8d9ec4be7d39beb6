/*
 * Edit text that picks a Category from a dialog list instead of taking typed input. setCategories
 * stores the list and attaches the click listener, so it must run before a tap does anything. Each
 * tap builds a fresh CategoryAdapter over the same list and shows it in a dialog. Choosing a row
 * writes the category's name into the field, with a lock icon after it if the category is private,
 * and then passes the category and its index to the optional listener.
 */
package st.babyli.babylist.helpers;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import st.babyli.babylist.R;
import st.babyli.babylist.data.models.Category;

public class CategoryClickToSelectEditText extends ClickToSelectEditText
{
    public interface OnCategorySelectedListener
    {
        void onCategorySelected(Category category, int item);
    }

    /**
     * Shared with each CategoryAdapter built on click, so a dialog row index is also an index into
     * this list.
     */
    ArrayList<Category> categories;

    OnCategorySelectedListener categorySelectedListener;

    public CategoryClickToSelectEditText(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    /**
     * Each tap rebuilds the adapter and dialog, so changes to the list show up on the next tap;
     * the dialog title is the title field inherited from ClickToSelectEditText.
     */
    private void attachClickListener()
    {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                CategoryAdapter categoryAdapter = new CategoryAdapter(getContext(), categories);

                androidx.appcompat.app.c.a b = new androidx.appcompat.app.c.a(view.getContext());
                b.p(title);
                b.c(categoryAdapter, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The adapter lists categories in the same order as this list, so the
                        // clicked row index picks the matching category directly.
                        Category item = categories.get(i);
                        if (item.isPrivate()) {
                            setText(buildIconifiedText(item));
                        } else {
                            setText(item.getName());
                        }

                        if (categorySelectedListener != null) {
                            categorySelectedListener.onCategorySelected(item, i);
                        }
                    }
                });
                b.k(R.string.dialog_close_button, null);
                androidx.appcompat.app.c dialog = b.a();
                dialog.show();

            }
        });
    }

    /**
     * Appends three spaces to the name and puts the lock ImageSpan on the last one, leaving two
     * spaces as a gap. For the name "Toys" (length 4) the string is "Toys   " (length 7), and the
     * span covers 6 to 7.
     */
    private SpannableString buildIconifiedText(Category category)
    {
        SpannableString contentString = new SpannableString(category.getName() + "   ");

        final Drawable lockDrawable;
        // On API 21 and later the drawable is resolved against the current theme; older versions
        // use the single-argument overload.
        if (Build.VERSION.SDK_INT >= 21) {
            lockDrawable = getResources().getDrawable(R.drawable.lock, getContext().getTheme());
        } else {
            lockDrawable = getResources().getDrawable(R.drawable.lock);
        }

        // An ImageSpan draws its drawable at its bounds, so the bounds are set to the intrinsic
        // size first or nothing would show.
        lockDrawable.setBounds(0, 0, lockDrawable.getIntrinsicWidth(), lockDrawable.getIntrinsicHeight());
        ImageSpan img = new ImageSpan(lockDrawable, ImageSpan.ALIGN_BASELINE);
        contentString.setSpan(img, category.getName().length() + 3 - 1, category.getName().length() + 3, 0);
        return contentString;
    }

    public void setCategories(ArrayList<Category> categories)
    {
        this.categories = categories;
        // listItems, inherited, is sized to the category count, but its entries are not filled
        // here; each call also attaches a new click listener in place of the old one.
        listItems = new String[categories.size()];
        attachClickListener();
    }

    public void setOnCategorySelectedListener(OnCategorySelectedListener categorySelectedListener)
    {
        this.categorySelectedListener = categorySelectedListener;
    }

    private class CategoryAdapter extends BaseAdapter implements ListAdapter
    {
        Context context;
        ArrayList<Category> categories;
        /**
         * Maps each category to its index for getItemId; a category that equals an earlier one
         * maps to its last index.
         */
        HashMap<Category, Integer> positions = new HashMap<Category, Integer>();

        public CategoryAdapter(Context context, ArrayList<Category> categories)
        {
            this.context = context;
            setItems(categories);
        }

        public void setItems(ArrayList<Category> values)
        {
            categories = values;

            for (int i = 0; i < categories.size(); i++) {
                positions.put(categories.get(i), i);
            }
        }

        @Override
        public int getCount() {
            return categories.size();
        }

        @Override
        public Object getItem(int i) {
            return categories.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Out-of-range indices return -1 instead of failing on the list lookup.
            if ((i < 0) || (i >= positions.size())) {
                return -1;
            }

            Category item = (Category)getItem(i);
            return positions.get(item);
        }

        @Override
        public View getView(final int i, View view, ViewGroup viewGroup) {

            // A recycled view is reused as it is, and only its text is reset below.
            if (view == null) {
                LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = vi.inflate(R.layout.category_cell, viewGroup, false);
            }

            ((TextView)(view.findViewById(R.id.textView))).setText(((Category)getItem(i)).iconifiedString(context));

            return view;
        }

        /**
         * Every row uses the one category_cell layout, so there is a single view type.
         */
        @Override
        public int getItemViewType(int i) {
            return 0;
        }

        @Override
        public int getViewTypeCount() {
            return 1;
        }
    }
}
