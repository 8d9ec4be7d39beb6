/*
 * Shows a catalog item's attributes as tappable cells plus a final quantity cell, and keeps the
 * user's choices in step with a matching variation. Tapping a cell opens a single-choice dialog.
 * The chosen value goes to setAttribute, which asks AttributeValidator for matching variations and
 * either adopts the first match or resets the selection to that one value. The selection map,
 * selected variation, quantity and validating flag are shared by getView, the dialogs and the
 * setters. forceAttributeSelection chains non-cancelable dialogs until no attribute is unspecified
 * or validation fails.
 */
package st.babyli.babylist.data.catalog.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import st.babyli.babylist.BabyListApplication;
import st.babyli.babylist.R;
import st.babyli.babylist.activities.catalog.CatalogAction;
import st.babyli.babylist.data.catalog.AttributeFilter;
import st.babyli.babylist.data.catalog.AttributeOnUpdateListener;
import st.babyli.babylist.data.catalog.AttributeValidator;
import st.babyli.babylist.data.catalog.CatalogGenericItem;
import st.babyli.babylist.data.catalog.CatalogItemAttribute;
import st.babyli.babylist.data.catalog.CatalogItemColor;
import st.babyli.babylist.data.catalog.CatalogItemVariation;
import st.babyli.babylist.data.catalog.ItemAttribute;

/**
 * The purpose here is that when an attribute (with multiple available values) is tapped, an
 * AlertDialog is shown with radio buttons for each value. When the user selects the desired value
 * from that AlertDialog, they are returned back here by the onAttributeChoiceSelected callback.
 */
public class AttributesAdapter extends BaseAdapter {

  /**
   * View type of row 0 when the item has a size attribute; single cells use type 1.
   */
  private final int DOUBLE_CELL = 0;
  /**
   * Compared ignoring case; names the synthetic last row, which lists quantities instead of
   * attribute values.
   */
  private final String QUANTITY_KEY   = "Quantity";
  private final String QUANTITY_TITLE = "Qty";
  private AttributeOnUpdateListener mAttributeListener;
  private ArrayList<String> mAvailableAttributeNames = new ArrayList<>();
  private HashMap<String, List<ItemAttribute>> mAllAttributes;
  private CatalogItemVariation mSelectedVariation;
  /**
   * Kept 1-based; dialog rows convert with which + 1 and quantity - 1.
   */
  private Integer quantity = 1; // default value
  /**
   * True while a forced chain runs; it makes dialogs non-cancelable and makes each non-quantity
   * choice prompt for the next missing attribute.
   */
  private Boolean mIsValidating = Boolean.FALSE;
  /**
   * Attribute name to chosen value, filled from a variation, from dialog choices, and as a side
   * effect of drawing cells.
   */
  private HashMap<String, ItemAttribute> mSelectedAttributes = new HashMap<>();
  private CatalogGenericItem mItem;
  private Context mContext;
  private AttributeValidator mValidator;
  /**
   * Filtered copy of mAllAttributes that drives row count and names; both stay null when the item
   * has no attributes, while dialogs read values from the unfiltered map.
   */
  private HashMap<String, List<ItemAttribute>> availableAttributes;

  /* We show our Attributes adapter in two cells if there are size attributes
   * instead of just one. This keeps the design a little less cluttered. */
  AttributesAdapter(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item) {
    super();

    mContext = context;
    mItem = item;
    mAllAttributes = mItem.getAttributes();
    if (mAllAttributes != null) {
      availableAttributes = AttributeFilter.filteredAttributes(mAllAttributes);
      // Names follow the filtered map's key order, and getAttributeName maps row positions onto
      // this list.
      mAvailableAttributeNames = new ArrayList<>(availableAttributes.keySet());
    }
    mValidator = new AttributeValidator(mItem);

  }

  /*
   *
   * Interactivity
   *
   */

  private void showAlertFromCellClick(
      @NonNull final String key,
      @NonNull final CatalogAction successAction,
      final View sender) {
    showAlertForAttribute(key, successAction);
  }

  /**
   * which is the tapped row. The choice list is built in the same order as the attribute's value
   * list, so value.get(which) is the tapped value. Example: the third row of a quantity dialog
   * sets quantity to 3. Quantity choices skip validation and end a forced chain.
   */
  private void onAttributeChoiceSelected(
      @NonNull final String key,
      @Nullable final List value,
      @NonNull final CatalogAction successAction,
      final DialogInterface dialog,
      final int which) {
    dialog.dismiss();
    if (key.equalsIgnoreCase(QUANTITY_KEY)) {

      quantity = which + 1; // the list starts from 0
      if (mAttributeListener != null) mAttributeListener.onQuantityUpdate(quantity);

    } else {

      if (value != null) {
        ItemAttribute newAttribute = ((ItemAttribute) value.get(which));
        this.setAttribute(key, newAttribute);
        if (mAttributeListener != null) mAttributeListener.onAttributeUpdate(key, newAttribute, successAction);
      }

      // Continues the forced chain. If setAttribute just failed validation it has cleared the
      // flag, so the chain stops here.
      if (mIsValidating) forceAttributeSelection(successAction);

    }
  }

  /*
   *
   * Configuring Views
   *
   */

  private void configureAttributeCell(
      @NonNull final View thisView,
      @NonNull final String attributeName) {
    configureAttributeCell(thisView, attributeName, CatalogAction.NONE);
  }

  private void configureAttributeCell(
      @NonNull View thisView,
      @NonNull final String attributeName,
      @Nullable final CatalogAction optionalAction) {

    if (attributeName.equalsIgnoreCase(QUANTITY_KEY)) {
      configureQuantityCell(thisView);
    } else {
      configureOtherAttributeCell(thisView, attributeName);
    }

    // Cell taps always pass CatalogAction.NONE, since getView only reaches the two-argument
    // overload.
    thisView.setOnClickListener((sender) -> showAlertFromCellClick(attributeName, optionalAction, sender));

  }

  /**
   * Besides filling the cell, copies the variation's value for this attribute into
   * mSelectedAttributes when missing there or different ignoring case. Redrawing after
   * updateViewsForVariation therefore aligns the selection with the new variation. With no
   * variation the cell shows only the bare name.
   */
  private void configureOtherAttributeCell(
      @NonNull View thisView,
      @NonNull final String attributeName) {
    TextView keyTextView = (TextView) thisView.findViewById(R.id.keyTextView);
    TextView valueTextView = (TextView) thisView.findViewById(R.id.valueTextView);
    if (mSelectedVariation != null && mSelectedAttributes != null) {

      // If a Variation is selected, force this cell to reflect it.
      // Else, fall back to whatever attribute is already on the object
      // Else just fill in the text for the attribute, but leave blank value

      ItemAttribute attribute = mSelectedAttributes.get(attributeName);
      ItemAttribute variationAttribute = mSelectedVariation.getAttributeValue(attributeName);

      if (mSelectedVariation == null || variationAttribute == null) {

        // The variation has no value for this attribute, so a value the user picked is shown
        // instead, if any.
        if (attribute != null) {

          keyTextView.setText(String.format(Locale.US, "%s:", attributeName));
          valueTextView.setText(attribute.getValue());

        } else {

          keyTextView.setText(attributeName);
          valueTextView.setText("");

        }

      } else { // mSelectedVariation != null and has variationAttribute

        if (attribute == null) { // set this variation's attribute

          mSelectedAttributes.put(attributeName, variationAttribute);

        } else if (!attribute.getValue().equalsIgnoreCase(variationAttribute.getValue())) {

          mSelectedAttributes.put(attributeName, variationAttribute);

        }

        keyTextView.setText(String.format(Locale.US, "%s:", attributeName));
        valueTextView.setText(variationAttribute.getValue());

      }

    } else {

      keyTextView.setText(attributeName);
      valueTextView.setText("");

    }
  }

  // FIXME: don't twiddle with LayoutParams in code
  private void configureQuantityCell(@NonNull final View view) {

    TextView keyTextView   = (TextView) view.findViewById(R.id.keyTextView);
    TextView valueTextView = (TextView) view.findViewById(R.id.valueTextView);

    keyTextView.setText(String.format(Locale.US, "%s:", QUANTITY_TITLE));
    valueTextView.setText(String.valueOf(quantity));

    // Fixes the quantity cell at 130dp with zero weight so it keeps a constant width. The casts
    // expect the value text inside a RelativeLayout whose parent is a LinearLayout. Example:
    // density 2.0 gives 260 pixels.
    final RelativeLayout parent = (RelativeLayout) valueTextView.getParent();
    final LinearLayout.LayoutParams params = ((LinearLayout.LayoutParams) parent.getLayoutParams());
    final float scale = BabyListApplication.getApplicationInstance().getResources().getDisplayMetrics().density;
    int dp = (int) (scale * 130.0f);
    params.width = dp;
    params.weight = 0;

  }

  /*
   *
   * Booleans
   *
   */

  private Boolean displayDoubleCell() {
    return mItem.containsSizeAttribute();
  }

  /*
   *
   * Array Logic
   *
   */

  private Integer indexOfSelectedAttribute(
      @NonNull final HashMap<String, ItemAttribute> mSelectedAttributes,
      @NonNull final String key) {

    // Gives the dialog's checked row, where -1 means none. Only CatalogItemAttribute entries are
    // counted and matched by exact value; meeting a CatalogItemColor returns -1 at once. Example:
    // values S, M, L with M selected give 1; quantity 4 gives 3.
    if (key.equalsIgnoreCase(QUANTITY_KEY)) {

      return quantity - 1; // list is indexed from 0, and faux quantity from 1

    } else {

      Object selectedAttribute = mSelectedAttributes.get(key);
      Integer index = -1;
      Integer offset = 0; // counts only CatalogItemAttribute entries

      List values = mAllAttributes.get(key);
      for (Object object: values) {

        if (object.getClass() == CatalogItemAttribute.class) {

          CatalogItemAttribute value = (CatalogItemAttribute) object;
          CatalogItemAttribute selectedValue = (CatalogItemAttribute) selectedAttribute;
          if (selectedAttribute != null && value.getValue().equals(selectedValue.getValue())) {
            index = offset;
          }

          offset++;

        } else if (object.getClass() == CatalogItemColor.class) {

          return -1;

        }
      }

      return index;

    }
  }

  /**
   * Positions past the names map to the quantity row. Example: with names Size and Color, index 2
   * returns Quantity.
   */
  public String getAttributeName(final int index) {
    if (index < mAvailableAttributeNames.size()) {
      return mAvailableAttributeNames.get(index);
    } else { // the index has moved off the end, so it's a quantity
      return QUANTITY_KEY;
    }
  }

  /**
   * Without a variation the choices run 1 to 10, otherwise up to its purchase limit. A limit of 3
   * gives 1, 2, 3; a limit of 0 gives an empty list.
   */
  private String[] quantityValues() {
    int max = 10; // by default
    if (mSelectedVariation != null) {
      max = mSelectedVariation.getPurchaseQuantityLimit();
    }
    String[] values = new String[max];
    for (int i = 1; i <= max; i++) {
      values[i - 1] = String.valueOf(i); // cleaner way to do this? offset at 0 confuses
    }
    return values;
  }

  /*
   *
   * Alerts
   *
   */

  private void showAlertForAttribute(
      @NonNull final String attributeName,
      @NonNull final CatalogAction preparationAction) {

    // TODO: this doesn't belong in here - maybe there's a "valueSet" object?
    final String[] choiceList = valuesForAttribute(attributeName);
    final Integer indexSelectedAttribute = indexOfSelectedAttribute(mSelectedAttributes, attributeName);
    final List values = (mItem.getAttributes() != null) ? mItem.getAttributes().get(attributeName) : null;
    final AlertDialog.Builder chooseAlert = new AlertDialog.Builder(mContext, R.style.AlertDialog);
    final DialogInterface.OnClickListener clickListener = (dialog, which) -> onAttributeChoiceSelected(attributeName, values, preparationAction, dialog, which);
    chooseAlert.setSingleChoiceItems(choiceList, indexSelectedAttribute, clickListener);
    // A forced prompt can't be dismissed, so the user must pick a value for the chain to go on.
    chooseAlert.setCancelable(!mIsValidating);
    chooseAlert.setTitle(attributeName);
    chooseAlert.show();

  }

  /**
   * Values the validator doesn't report as valid for the current selection stay listed with a "
   * (Not Available)" suffix, which keeps row positions aligned with the value list.
   */
  private String[] valuesForAttribute(
      @NonNull final String attributeName) {
    if (attributeName.equalsIgnoreCase(QUANTITY_KEY)) {
      return quantityValues();
    } else {
      // Iterate through fully enumerated attribute values, checking which are valid.
      // Add " (Not Available)" to those which are not, and populate choiceList.
      HashSet<String> validAttributeValues = mValidator.getValidAttributeValues(attributeName, mSelectedAttributes);
      List<ItemAttribute> values = mAllAttributes.get(attributeName);
      String[] items = new String[values.size()];
      int counter = 0;
      for(ItemAttribute attribute : values) {
        String value = attribute.getValue();
        if(validAttributeValues.contains(value) == false) {
          value += " (Not Available)";
        }
        items[counter] = value;
        ++counter;
      }
      return items;
    }
  }

  /*
   *
   * Public Interface
   *
   */

  public void forceAttributeSelection() {
    forceAttributeSelection(CatalogAction.NONE);
  }

  /**
   * Without a size attribute there is one row per attribute plus the quantity row. With one, the
   * double first row holds two names, so the attribute count already includes quantity. Example:
   * Size and Color give two rows, the double cell and then Quantity.
   */
  public int getCount() {
    if (mItem.containsSizeAttribute())
      return availableAttributes.size();
    else
      return availableAttributes != null ? 1 + availableAttributes.size() : 1;
  }

  public Object getItem(int position) {
    return 0;
  }

  public long getItemId(int position) {
    return 0;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  @Override
  public int getItemViewType(final int position) {
    if (position == 0 && mItem.containsSizeAttribute())
      return DOUBLE_CELL;
    else
      return 1;
  }

  public Integer getQuantity() {
    return quantity;
  }

  /**
   * Returns the map itself, so caller changes alter this adapter's selection.
   */
  public HashMap<String, ItemAttribute> getSelectedAttributes() {
    return mSelectedAttributes;
  }

  public CatalogItemVariation getSelectedVariation() {
    return mSelectedVariation;
  }

  /**
   * Checks whether all necessary attributes are specified to add.  If not, returns null.
   */
  public CatalogItemVariation getSelectedVariationForAdd() {
    // Returns the variation only when the validator reports no unspecified attribute keys.
    ArrayList<String> keys = mValidator.getKeysOfUnspecifiedAttributes(mSelectedAttributes);
    if (keys.isEmpty()) return mSelectedVariation;
    else return null;
  }

  /**
   * For a size item, row 0 is the double cell with names 0 and 1. Later single rows shift by one
   * to continue from name 2, so the last row lands on Quantity. Recycled views are reconfigured
   * every time, which also reconciles the selection.
   */
  public View getView(
      int position,
      View convertView,
      ViewGroup parent) {

    LayoutInflater vi = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

    if (getItemViewType(position) == DOUBLE_CELL) { // it's one of the two cell prototypes

      if (convertView == null)
        convertView = vi.inflate(R.layout.catalog_item_attribute_double_cell, parent, false);

      configureAttributeCell(convertView.findViewById(R.id.leftAttribute), getAttributeName(position));
      configureAttributeCell(convertView.findViewById(R.id.rightAttribute), getAttributeName(position+1));

    } else {

      if (convertView == null)
        convertView = vi.inflate(R.layout.catalog_item_attribute_single_cell, parent, false);

      configureAttributeCell(convertView, getAttributeName(displayDoubleCell() ? position + 1 : position));

    }

    return convertView;
  }

  /**
   * Set the attribute for the given key to the given ItemAttribute.
   * Also performs validation on existing attributes, and updates the selected variation.
   * If validation fails, all other attribute selections are removed.
   */
  public void setAttribute(
      @NonNull final String key,
      @Nullable final ItemAttribute attribute) {
    // Clearing a key leaves the selected variation as it was.
    if(attribute == null) {
      mSelectedAttributes.remove(key);
    } else {
      mSelectedAttributes.put(key, attribute);
      List<CatalogItemVariation> matchingVariations = mValidator.variationsMatchingAttributes(mSelectedAttributes);
      // When no variation fits the combined choices, only the new choice is kept, the variation is
      // dropped, any forced chain stops and the listener hears of it. Otherwise the first match
      // becomes the selected variation.
      if (matchingVariations.isEmpty()) {
        // Validation failed
        mIsValidating = Boolean.FALSE;
        mSelectedVariation = null;
        mSelectedAttributes.clear();
        mSelectedAttributes.put(key, attribute);
        notifyDataSetChanged();
        mAttributeListener.onValidationFailed();
      } else {
        // Validation succeeded
        mSelectedVariation = matchingVariations.get(0);
      }
    }

  }

  public void setAttributeListener(AttributeOnUpdateListener listener) { mAttributeListener = listener; }

  public void setQuantity(Integer quantity) { this.quantity = quantity; }

  /**
   * Replaces the whole selection with the variation's color, style and size under the literal keys
   * Color, Style and Size. Other attributes start unselected.
   */
  void setSelectedVariation(@NonNull CatalogItemVariation selectedVariation) {
    mSelectedVariation = selectedVariation;
    mSelectedAttributes.clear();
    if (mSelectedVariation != null) {
      if (mSelectedVariation.getColor() != null) mSelectedAttributes.put("Color", mSelectedVariation.getColor());
      if (mSelectedVariation.getStyle() != null) mSelectedAttributes.put("Style", mSelectedVariation.getStyle());
      if (mSelectedVariation.getSize() != null) mSelectedAttributes.put("Size", mSelectedVariation.getSize());
    }
  }

  /**
   * Prompts for the first unspecified attribute. Each choice calls back here through
   * onAttributeChoiceSelected until none are missing, which clears the flag.
   */
  public void forceAttributeSelection(@NonNull final CatalogAction successAction) {
    mIsValidating = Boolean.TRUE;
    ArrayList<String> keys = mValidator.getKeysOfUnspecifiedAttributes(mSelectedAttributes);
    if (!keys.isEmpty()) {
      showAlertForAttribute(keys.get(0), successAction);
    } else {
      mIsValidating = Boolean.FALSE;
    }
  }

  /**
   * Only swaps the variation. mSelectedAttributes catches up when cells redraw, unlike
   * setSelectedVariation, which reseeds it at once.
   */
  public void updateViewsForVariation(CatalogItemVariation selectedVariation) {
    mSelectedVariation = selectedVariation;
    notifyDataSetInvalidated();
    notifyDataSetChanged();
  }

}
