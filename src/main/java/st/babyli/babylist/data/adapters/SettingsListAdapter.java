/*
 * Backs a fixed settings menu of eight single-line rows. Each constant is both a row position and
 * the key titleTextForView uses to pick that row's title. createRows builds the titles once, when
 * the adapter is constructed. getView then inflates single_line_cell only when there is no
 * recycled view, and writes the title into it. Observers passed to registerDataSetObserver are not
 * stored.
 */
package st.babyli.babylist.data.adapters;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import st.babyli.babylist.R;

public class SettingsListAdapter extends BaseAdapter implements ListAdapter {
    /**
     * Titles are looked up by value, not by the order of the switch cases: position 2 is "Registry
     * Visibility" and 3 is "Shipping Address".
     */
    public static final int ACCOUNT_INFO = 0;
    public static final int REGISTRY_INFO = 1;
    public static final int PRIVACY_SETTING_POSITION = 2;
    public static final int SHIPPING_ADDRESS = 3;
    public static final int USER_CREDIT = 4;
    public static final int SWITCH_REGISTRY = 5;
    public static final int ABOUT_US = 6;
    public static final int SIGN_OUT_POSITION = 7;

    /**
     * Must match the number of position constants. createRows and getCount both use it, and a
     * position with no case gets a null title.
     */
    public static final int NUMBER_OF_ROWS = 8;

    private class Row {
        public String title;
    }

    private Context context;
    private ArrayList<Row> mRows;

    public SettingsListAdapter(Context context) {
        this.context = context;
        createRows();
    }

    /**
     * Calling it again replaces the row list with a fresh one.
     */
    public void createRows() {
        mRows = new ArrayList<>(NUMBER_OF_ROWS);
        for (int i=0; i<NUMBER_OF_ROWS; i++) {
            Row newRow = new Row();
            newRow.title = titleTextForView(i);
            mRows.add(newRow);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position must be below NUMBER_OF_ROWS, or the list lookup throws.
        Row row = mRows.get(position);
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.single_line_cell, parent, false);
        }

        TextView titleTextView = (TextView) convertView.findViewById(R.id.titleTextView);
        // The null check lets a layout without titleTextView still return its view, just without a
        // title.
        if (titleTextView != null) {
            titleTextView.setText(row.title);
        }

        return convertView;
    }

    private String titleTextForView(int position) {
        String title = null;
        switch (position) {
            case ACCOUNT_INFO:
                title = "Account Info";
                break;
            case REGISTRY_INFO:
                title = "Registry Info";
                break;
            case SHIPPING_ADDRESS:
                title = "Shipping Address";
                break;
            case PRIVACY_SETTING_POSITION:
                title = "Registry Visibility";
                break;
            case USER_CREDIT:
                title = "View Gift Cards/Promos";
                break;
            case SWITCH_REGISTRY:
                title = "Switch Registry";
                break;
            case ABOUT_US:
                title = "About Us";
                break;
            case SIGN_OUT_POSITION:
                title = "Log Out";
                break;
        }
        return title;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public boolean isEnabled(int position) {
        return true;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {

    }

    @Override
    public int getCount() {
        return NUMBER_OF_ROWS;
    }

    /**
     * Items carry no object or id, so callers act on the position constants instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * False always, matching the fixed row count.
     */
    @Override
    public boolean isEmpty() {
        return false;
    }
}
