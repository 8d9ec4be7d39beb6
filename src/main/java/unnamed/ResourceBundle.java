/*
 * Immutable bundle of media entries, grouped into an image list and four URI lists, plus headers,
 * track formats and DRM data, built on a named, tagged base. The constructor gathers every
 * distinct URI across the entry lists into one read-only list. transform rebuilds the bundle,
 * keeping only the entries picked by a list of track keys.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ResourceBundle extends NamedTagSet {
   public static final ResourceBundle EMPTY;
   public final List<ImageEntry> imageEntries;
   public final List<UriEntry> primaryEntries;
   public final List<UriEntry> secondaryEntries;
   public final List<UriEntry> tertiaryEntries;
   public final List<UriEntry> quaternaryEntries;
   public final List<Uri> uris;
   public final TrackFormat fallback;
   public final List<TrackFormat> variants;
   public final Map<String, String> headers;
   public final List<DrmData> tags2;

   static {
      List empty = Collections.EMPTY_LIST;
      // EMPTY has an empty name, empty lists, a null fallback, an empty header map and enabled set
      // to false.
      EMPTY = new ResourceBundle("", empty, empty, empty, empty, empty, empty, null, empty, false, Collections.EMPTY_MAP, empty);
   }

   public ResourceBundle(String name, List<String> tags, List<ImageEntry> imageEntries, List<UriEntry> primaryEntries, List<UriEntry> secondaryEntries, List<UriEntry> tertiaryEntries, List<UriEntry> quaternaryEntries, TrackFormat f, List<TrackFormat> variants, boolean enabled, Map<String, String> headers, List<DrmData> tags2) {
      super(name, enabled, tags);
      // Deduplication uses List.contains, so URIs are compared with equals at the cost of a linear
      // scan per entry. First-appearance order is kept, image entries first and then the four URI
      // lists in turn; for example, image A with primary entries A and B gives [A, B].
      ArrayList uniqueUris = new ArrayList();

      int index;
      Uri uri;
      for(index = 0; index < imageEntries.size(); ++index) {
         uri = ((ResourceBundle.ImageEntry)imageEntries.get(index)).uri;
         if (!uniqueUris.contains(uri)) {
            uniqueUris.add(uri);
         }
      }

      appendUniqueUris(uniqueUris, primaryEntries);
      appendUniqueUris(uniqueUris, secondaryEntries);
      appendUniqueUris(uniqueUris, tertiaryEntries);
      appendUniqueUris(uniqueUris, quaternaryEntries);
      // Only the URI list is newly built; the other lists are unmodifiable views of the caller's
      // lists, so later changes by the caller would show through.
      this.uris = Collections.unmodifiableList(uniqueUris);
      this.imageEntries = Collections.unmodifiableList(imageEntries);
      this.primaryEntries = Collections.unmodifiableList(primaryEntries);
      this.secondaryEntries = Collections.unmodifiableList(secondaryEntries);
      this.tertiaryEntries = Collections.unmodifiableList(tertiaryEntries);
      this.quaternaryEntries = Collections.unmodifiableList(quaternaryEntries);
      this.fallback = f;
      List<TrackFormat> variantList;
      // A null variants list stays null instead of becoming empty, while the other list and map
      // arguments must be non-null because the size calls and unmodifiable wrappers would throw.
      if (variants != null) {
         variantList = Collections.unmodifiableList(variants);
      } else {
         variantList = null;
      }

      this.variants = variantList;
      this.headers = Collections.unmodifiableMap(headers);
      this.tags2 = Collections.unmodifiableList(tags2);
   }

   public static void appendUniqueUris(ArrayList target, List entries) {
      for(int index = 0; index < entries.size(); ++index) {
         Uri uri = ((ResourceBundle.UriEntry)entries.get(index)).uri;
         if (!target.contains(uri)) {
            target.add(uri);
         }
      }

   }

   /**
    * Keeps each item whose index appears in some key with the given group index. The output
    * follows item order, and an item matched by several keys is added once; for example, group 1,
    * items [a, b, c] and keys (1,0), (0,1), (1,2) give [a, c].
    */
   public static ArrayList selectByTarget(int groupIndex, List items, List keys) {
      ArrayList selected = new ArrayList(keys.size());

      for(int itemIndex = 0; itemIndex < items.size(); ++itemIndex) {
         Object item = items.get(itemIndex);

         for(int keyIndex = 0; keyIndex < keys.size(); ++keyIndex) {
            TrackKey key = (TrackKey)keys.get(keyIndex);
            if (key.groupIndex == groupIndex && key.trackIndex == itemIndex) {
               selected.add(item);
               break;
            }
         }
      }

      return selected;
   }

   @Override
   public final Object transform(List keys) {
      // Image entries are filtered under group 0, secondary under 1 and tertiary under 2, while
      // primary and quaternary entries become empty lists. Name, tags, fallback, variants, enabled
      // flag, headers and DRM data carry over unchanged.
      return new ResourceBundle(this.name, this.tags, selectByTarget(0, this.imageEntries, keys), Collections.emptyList(), selectByTarget(1, this.secondaryEntries, keys), selectByTarget(2, this.tertiaryEntries, keys), Collections.emptyList(), this.fallback, this.variants, this.enabled, this.headers, this.tags2);
   }

   /**
    * An image entry pairs a URI with a format and four strings, and only the URI feeds the
    * bundle's distinct URI list.
    */
   public static final class ImageEntry {
      public final TrackFormat variant;
      public final String title;
      public final String subtitle;
      public final Uri uri;
      public final String caption;
      public final String description;

      public ImageEntry(Uri uri, TrackFormat variant, String title, String subtitle, String caption, String description) {
         this.uri = uri;
         this.variant = variant;
         this.title = title;
         this.subtitle = subtitle;
         this.caption = caption;
         this.description = description;
      }
   }

   public static final class UriEntry {
      public final TrackFormat variant;
      public final String label;
      public final Uri uri;

      public UriEntry(Uri uri, TrackFormat variant, String label) {
         this.uri = uri;
         this.variant = variant;
         this.label = label;
      }
   }
}
