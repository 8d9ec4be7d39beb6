/*
 * Produces a newline-separated transcript from the items in two lists. buildTranscript copies
 * messages and pendingMessages into one list and sorts it with TIMESTAMP_COMPARATOR. Each item is
 * turned into text by its runtime type: the item and one of its fields are passed to a method of
 * the captured context object, or the text is built from string resources. Items whose text stays
 * empty add nothing.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;

public final class TranscriptBuilder {

  /**
   * Comparator for Transcript Items, using their timestamps for sorting.
   */
  public static final Comparator TIMESTAMP_COMPARATOR = (Comparator) (obj1, obj2) -> {
    TranscriptItem firstItem = (TranscriptItem) obj1;
    TranscriptItem secondItem = (TranscriptItem) obj2;

    return firstItem.timestamp().compareTo(secondItem.timestamp());
  };

  /**
   * Context used to resolve strings and format the transcript entries.
   */
  public final zendesk.classic.messaging.k context;

  /**
   * Transcript items for displayed Messages and Events.
   */
  public final ArrayList messages;

  /**
   * Further transcript items, merged with {@link #messages} when building the transcript.
   */
  public final ArrayList pendingMessages;

  /**
   * Both lists start empty and are exposed as public final fields.
   */
  public TranscriptBuilder(zendesk.classic.messaging.k context) {
    this.context = context;
    messages = new ArrayList<>();
    pendingMessages = new ArrayList<>();
  }

  /**
   * @return A transcript of the conversation stored as a String, or an empty String if no messages exist in the
   * conversation to generate the transcript from
   */
  public final String buildTranscript() {

    // Collect TranscriptItems
    final ArrayList transcriptItems = new ArrayList<>(messages.size() + pendingMessages.size());
    // Messages are added before pending messages, so with equal timestamps the stable sort keeps
    // messages first.
    transcriptItems.addAll(messages);
    transcriptItems.addAll(pendingMessages);

    // Generate Transcript String from collected TranscriptItems
    if (CollectionUtils.isEmpty(transcriptItems)) {
      return "";
    } else {

      // Sort TranscriptItems based on their timestamp. This ensures the messages + pending messages are in their correct order.
      Collections.sort(transcriptItems, TIMESTAMP_COMPARATOR);

      final StringBuilder sb = new StringBuilder();

      for (int i = 0; i < transcriptItems.size(); i++) {
        final TranscriptItem transcriptItem = (TranscriptItem) transcriptItems.get(i);
        final zendesk.classic.messaging.k messagingContext = context;
        // The Android Context is read from the context object's a_5 field on every iteration.
        final Context context = messagingContext.a_5;

        // The text stays empty for any type not matched below, so such items contribute nothing.
        String transcriptContent = "";

        if (transcriptItem instanceof zendesk.classic.messaging.c) {
          final zendesk.classic.messaging.c item = (zendesk.classic.messaging.c) transcriptItem;

          // The text comes from StringHelper.join with three arguments: the result of c on the
          // item's b date, a single space, and the author/time/message format resource filled with
          // a second resource and null.
          if (item instanceof zendesk.classic.messaging.c.c_2) {
            final Date timestamp = ((zendesk.classic.messaging.c.c_2) item).b;
            final String authorAndTimeAndMessageFormat = context.getString(R.string.author_and_time_and_message_format, context.getString(R.string.transcript_builder_0a00), null);
            Locale locale = Locale.US;
            transcriptContent = StringHelper.join(messagingContext.c(timestamp), " ", authorAndTimeAndMessageFormat);
          } else if (item instanceof zendesk.classic.messaging.c.f) {
            context.getString(R.string.transcript_builder_0a00);
            throw null;
          }
        } else if (transcriptItem instanceof zendesk.classic.messaging.l) {
          final zendesk.classic.messaging.l item = (zendesk.classic.messaging.l) transcriptItem;

          // The first matching instanceof branch decides the text. The l.n branch passes the item
          // and its d field to b, while the l.g and l.e branches pass the item and its d.c value.
          if (item instanceof zendesk.classic.messaging.l.k) {
            final zendesk.classic.messaging.l.k eventItem = (zendesk.classic.messaging.l.k) item;

            if (eventItem instanceof zendesk.classic.messaging.l.n) {
              final zendesk.classic.messaging.l.n ageMinEvent = (zendesk.classic.messaging.l.n) eventItem;
              transcriptContent = messagingContext.b(ageMinEvent, ageMinEvent.d);
            } else if (eventItem instanceof zendesk.classic.messaging.l.g) {
              final zendesk.classic.messaging.l.e monthlyVolumeRatingItem = ((zendesk.classic.messaging.l.g) eventItem);
              transcriptContent = messagingContext.b(monthlyVolumeRatingItem, monthlyVolumeRatingItem.d.c);
            } else if (eventItem instanceof zendesk.classic.messaging.l.e) {
              final zendesk.classic.messaging.l.e monthlyVolumeRatingItem = ((zendesk.classic.messaging.l.e) eventItem);
              transcriptContent = messagingContext.b(monthlyVolumeRatingItem, monthlyVolumeRatingItem.d.c);
            } else if (eventItem instanceof zendesk.classic.messaging.l.c) {
              context.getString(R.string.transcript_builder);
              throw null;
            } else if (eventItem instanceof zendesk.classic.messaging.l.o) {
              throw null;
            }

          } else if (item instanceof zendesk.classic.messaging.l.j) {
            final zendesk.classic.messaging.l.j policyItem = (zendesk.classic.messaging.l.j) item;

            if (policyItem instanceof zendesk.classic.messaging.l.m) {
              final zendesk.classic.messaging.l.m minAgeRatingItem = (zendesk.classic.messaging.l.m) policyItem;
              transcriptContent = messagingContext.a(policyItem, minAgeRatingItem.d);
            } else if (policyItem instanceof zendesk.classic.messaging.l.f) {
              final zendesk.classic.messaging.l.f monthlyVolumeRatingItem = ((zendesk.classic.messaging.l.f) policyItem);
              transcriptContent = messagingContext.a(policyItem, monthlyVolumeRatingItem.d.c);
            } else if (policyItem instanceof zendesk.classic.messaging.l.d) {
              final zendesk.classic.messaging.l.d monthlyVolumeRatingItem = ((zendesk.classic.messaging.l.d) policyItem);
              transcriptContent = messagingContext.a(policyItem, monthlyVolumeRatingItem.d.c);
            }
          }
        }

        // Only non-empty text is appended. The newline depends on the index alone, so if the last
        // items yield no text, the result ends with a newline.
        if (StringHelper.isNotEmpty(transcriptContent)) {
          sb.append(transcriptContent);
          if (i < transcriptItems.size() - 1) {
            sb.append("\n");
          }
        }
      }
      return sb.toString();
    }
  }
}
