/*
 * Assembles the ordered list of adapters that make up a catalog item's detail screen. getAdapters
 * is the only public entry point. It calls one private factory per section and passes each the
 * item and the optional selected variation, so every section starts out showing that variation.
 * Factories for optional sections return null when the item lacks their data, and getAdapters
 * leaves those out, so the list length varies by item. List order is display order, and the class
 * keeps no state between calls.
 */
package st.babyli.babylist.data.catalog.adapters;

import android.content.Context;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import st.babyli.babylist.data.catalog.CatalogGenericItem;
import st.babyli.babylist.data.catalog.CatalogItemVariation;
import st.babyli.babylist.data.catalog.ReviewAdapter;

public class AdapterVendor {

  public AdapterVendor() {
    // nothing to do here
  }

  /**
   * A passed-in variation wins. Otherwise the item's first variation is preselected, so the cells
   * and the quantity limit start from a concrete variation. An item with no variations leaves the
   * adapter with none selected.
   */
  private static AttributesAdapter attributeAdapter(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item,
      @Nullable final CatalogItemVariation currentlySelectedVariation) {

    AttributesAdapter adapter = new AttributesAdapter(context, item);
    if (currentlySelectedVariation != null) {

      adapter.setSelectedVariation(currentlySelectedVariation);

    } else if (item.getVariations() != null && !item.getVariations().isEmpty()) {

      // select the first variation (if there is one) when creating AttributesAdapter
      CatalogItemVariation variation = item.getVariations().get(0);
      adapter.setSelectedVariation(variation);
    }

    return adapter;
  }

  /**
   * Returns null when the item has no colors, which makes getAdapters consider the styles section
   * instead. Without a variation the first color is preselected; with one, the variation's own
   * color is used.
   */
  private static ColorsCollectionAdapter colorsAdapter(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item,
      @Nullable final CatalogItemVariation currentlySelectedVariation) {

    if (item.getColors() == null || item.getColors().isEmpty()) {
      return null;

    } else {

      ColorsCollectionAdapter adapter = new ColorsCollectionAdapter(context, item);

      if (currentlySelectedVariation == null)
        adapter.setSelectedColor(item.getColors().get(0));
      else
        adapter.setSelectedColor(currentlySelectedVariation.getColor());

      return adapter;
    }
  }

  private static ContentDescriptionAdapter descriptionWebView(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item) {
    if (item.getDescriptionURL() != null)
      return new ContentDescriptionAdapter(context, item);
    else
      return null;
  }

  /**
   * Result order is image, title, colors or styles, attributes, description, similar items,
   * review. Image, title, attributes and similar items are always added; the rest depend on the
   * item. Example: an item with colors, a description URL and a zero price yields six adapters:
   * image, title, colors, attributes, description and similar items.
   */
  public static ArrayList<BaseAdapter> getAdapters(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item,
      @Nullable final CatalogItemVariation currentlySelectedVariation,
      @Nullable final String mCategory,
      final boolean isSharableByRequestor) {

    ArrayList<BaseAdapter> adapters = new ArrayList<>();

    adapters.add(imageAdapter(context, item, currentlySelectedVariation, mCategory, isSharableByRequestor));
    adapters.add(titleAdapter(context, item, currentlySelectedVariation));

    // the order of some of these decides which appears where in the view
    final ColorsCollectionAdapter colorsAdapter = colorsAdapter(context, item, currentlySelectedVariation);
    // Colors and styles never both appear: styles are only tried when there is no colors section
    // and the item reports a style attribute.
    if (colorsAdapter != null) {
      adapters.add(colorsAdapter);
    } else if (item.containsStyleAttribute()) {
      final StylesCollectionAdapter stylesAdapter = stylesCollectionAdapter(context, item, currentlySelectedVariation);
      if (stylesAdapter != null) adapters.add(stylesAdapter);
    }
    adapters.add(attributeAdapter(context, item, currentlySelectedVariation));
    final ContentDescriptionAdapter descriptionAdapter = descriptionWebView(context, item);
    if (descriptionAdapter != null) adapters.add(descriptionAdapter);
    adapters.add(similarItemsAdapter(context, item));
    // Reviews are only offered for items with a non-zero price.
    if (item.hasNonZeroPrice()) adapters.add(reviewAdapter(context, item, currentlySelectedVariation));

    return adapters;

  }

  /**
   * A selected variation supplies its own images, but videos always come from the item.
   */
  private static ImageAdapter imageAdapter(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item,
      @Nullable final CatalogItemVariation currentlySelectedVariation,
      @Nullable final String category,
      final boolean isSharableByRequestor) {
    if (currentlySelectedVariation != null) {
      return new ImageAdapter(context, currentlySelectedVariation.getImages(), item.getVideoURLs(), category, isSharableByRequestor);
    } else {
      return new ImageAdapter(context, item.getImageURLs(), item.getVideoURLs(), category, isSharableByRequestor);
    }
  }

  private static ReviewAdapter reviewAdapter(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item,
      @Nullable final CatalogItemVariation currentlySelectedVariation) {
    return new ReviewAdapter(context, item, currentlySelectedVariation);
  }

  private static SimilarItemsCollectionAdapter similarItemsAdapter(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item) {
    return new SimilarItemsCollectionAdapter(context, item.getSimilarItems());
  }

  /**
   * Returns null when the item has no styles. Unlike colors, no style is preselected when there is
   * no variation.
   */
  private static StylesCollectionAdapter stylesCollectionAdapter(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item,
      @Nullable final CatalogItemVariation currentlySelectedVariation) {

    if (item.getStyles() == null || item.getStyles().isEmpty()) {
      return null;

    } else {

      StylesCollectionAdapter adapter = new StylesCollectionAdapter(context, item);
      if (currentlySelectedVariation != null)
        adapter.setSelectedStyle(currentlySelectedVariation.getStyle());
      return adapter;

    }
  }

  private static TitleAdapter titleAdapter(
      @NonNull final Context context,
      @NonNull final CatalogGenericItem item,
      @Nullable final CatalogItemVariation currentlySelectedVariation) {
    final TitleAdapter adapter = new TitleAdapter(context, item);
    if (currentlySelectedVariation != null)
      adapter.setVariation(currentlySelectedVariation);
    return adapter;
  }

}
