/*
 * Supplier that runs one of two unrelated actions, chosen by the mode given at construction, on
 * two untyped captured objects. Mode 0 dispatches an event to an interaction node's target while a
 * dismiss state is not dismissed. Any other mode maps the text of a field layout code point by
 * code point through a transformer. It returns null when nothing changed, or else the new text
 * with its offset mapping and its selection and composition remapped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DualModeSupplier implements Function0 {
   public DualModeSupplier(int mode, Object first, Object second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   @Override
   public final Object invoke() {
      int mode = this.mode;
      Object second = this.second;
      Object first = this.first;
      switch (mode) {
         case 0: {
            DismissState dismissState = (DismissState) first;
            InteractionNode node = (InteractionNode) second;
            // No dispatch happens once dismissed or while the node's handler is detached.
            if (!dismissState.dismissed) {
               NodeHandler handler = node.handler;
               if (handler.attached) {
                  handler.target.dispatch(7);
               }
            }

            return Unit.INSTANCE;
         }
         default: {
            TextFieldLayout layout = (TextFieldLayout) first;
            CodePointTransformer transformer = (CodePointTransformer) second;
            FieldText original = layout.textState.getText();
            WedgeAffinity affinity = (WedgeAffinity) layout.affinityState.getValue();
            OffsetMapping mapping = new OffsetMapping();
            mapping.operations = new int[30];
            StringBuilder builder = new StringBuilder();
            int offset = 0;
            boolean changed = false;
            int codePointIndex = 0;
            // Walks by code points rather than chars, so a surrogate pair is read as one value
            // with charCount 2. For example, "a" followed by an emoji advances offset 0 → 1 → 3
            // while codePointIndex goes 0 → 1 → 2.
            while (offset < original.text.length()) {
               int codePoint = Character.codePointAt(original, offset);
               int mapped = transformer.transform(codePointIndex, codePoint);
               int charCount = Character.charCount(codePoint);
               if (mapped != codePoint) {
                  int mappedCharCount = Character.charCount(mapped);
                  // Each replacement is recorded at the current output position, covering the
                  // source char count and giving the new char count, so a two-char code point
                  // mapped to a one-char one at output length 4 records (4, 6, 1).
                  mapping.recordEdit(builder.length(), builder.length() + charCount, mappedCharCount);
                  changed = true;
               }

               builder.appendCodePoint(mapped);
               offset += charCount;
               codePointIndex++;
            }

            String transformed = builder.toString();
            CharSequence sequence;
            // When no code point changed, the original object is kept, so the identity check below
            // leaves the result null.
            if (changed) {
               sequence = transformed;
            } else {
               sequence = original;
            }

            TextFieldLayout.TransformedText result = null;
            if (sequence != original) {
               // The packed selection range is remapped through the recorded edits, and the
               // current affinity decides which side an offset inside an edit lands on.
               long selection = TextFieldLayout.Companion.mapRange(original.selection, mapping, affinity);
               RangeBox composition = original.composition;
               RangeBox mappedComposition;
               if (composition != null) {
                  long mappedRange = TextFieldLayout.Companion.mapRange(composition.packed, mapping, affinity);
                  mappedComposition = new RangeBox(mappedRange);
               } else {
                  mappedComposition = null;
               }

               FieldText transformedText = new FieldText(sequence, selection, mappedComposition, null, null, null, 56);
               result = new TextFieldLayout.TransformedText(transformedText, mapping);
            }

            return result;
         }
      }
   }

   public final int mode;

   public final Object first;

   public final Object second;
}
