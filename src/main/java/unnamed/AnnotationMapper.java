/*
 * Serves one of two roles, picked by kind. With kind 0 it is a composable lambda that hosts a
 * snackbar. With any other kind it saves one annotated range of an AnnotatedString. Saving first
 * sorts the range's item by runtime type into an AnnotationKind. It then converts the item with
 * the ConverterRegistry saver for that kind in the given scope, and passes the kind, the saved
 * value and the range's b, c and d fields to ArrayListFactory.d.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.AnnotatedString;

public final class AnnotationMapper implements Function2 {
    /**
     * Fixed at construction; 0 selects the snackbar host and every other value selects the
     * annotation saver.
     */
    public final int kind;

    public AnnotationMapper(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        switch (this.kind) {
            default: {
                // In the saver role the first argument is the saver scope and the second is the
                // range being saved.
                final one saverScope = (one) o;
                final AnnotatedString.AnnotatedRange annotatedRange = (AnnotatedString.AnnotatedRange) o2;
                Object result = null;
                final Object item = annotatedRange.a;
                AnnotationKind annotationKind;
                if (item instanceof ParagraphStyleData) {
                    annotationKind = AnnotationKind.Paragraph;
                } else if (item instanceof SpanStyle2) {
                    annotationKind = AnnotationKind.Span;
                } else if (item instanceof klh) {
                    annotationKind = AnnotationKind.VerbatimTts;
                } else if (item instanceof xdh) {
                    annotationKind = AnnotationKind.Url;
                } else if (item instanceof TextLayoutRecord.Link) {
                    annotationKind = AnnotationKind.Link;
                } else if (item instanceof TextLayoutRecord.Clickable) {
                    annotationKind = AnnotationKind.Clickable;
                } else {
                    // An item of none of the seven tested types goes to Errors.a() and the method
                    // returns null.
                    if (!(item instanceof z0g)) {
                        Errors.a();
                        return result;
                    }
                    annotationKind = AnnotationKind.String;
                }
                Object savedValue = null;
                // Each case casts the item to the type the if-chain tested, so the case numbers
                // must match AnnotationKind's declaration order; reordering that enum would make
                // these casts fail.
                switch (annotationKind.ordinal()) {
                    default: {
                        Unreachable.b();
                        return result;
                    }
                    case 6: {
                        // The String kind stores the z0g's field a directly instead of running it
                        // through a saver.
                        savedValue = ((z0g) item).a;
                        break;
                    }
                    case 5: {
                        // Every other kind goes through ConverterRegistry.saveValue with the saver
                        // that matches its type, using the same scope.
                        savedValue = ConverterRegistry.saveValue((TextLayoutRecord.Clickable) item, ConverterRegistry.g, saverScope);
                        break;
                    }
                    case 4: {
                        savedValue = ConverterRegistry.saveValue((TextLayoutRecord.Link) item, ConverterRegistry.f, saverScope);
                        break;
                    }
                    case 3: {
                        savedValue = ConverterRegistry.saveValue((xdh) item, ConverterRegistry.e, saverScope);
                        break;
                    }
                    case 2: {
                        savedValue = ConverterRegistry.saveValue((klh) item, ConverterRegistry.d, saverScope);
                        break;
                    }
                    case 1: {
                        savedValue = ConverterRegistry.saveValue((SpanStyle2) item, ConverterRegistry.i, saverScope);
                        break;
                    }
                    case 0: {
                        savedValue = ConverterRegistry.saveValue((ParagraphStyleData) item, ConverterRegistry.h, saverScope);
                        break;
                    }
                }
                int start = annotatedRange.b;
                return ArrayListFactory.d(annotationKind, savedValue, start, annotatedRange.c, annotatedRange.d);
            }
            case 0: {
                final Composer composer = (Composer) o;
                final int i = (int) o2;
                // The composer gets bit 0 of the changed flags and whether the low two bits differ
                // from 2; only when it answers true is the snackbar host emitted.
                if (!composer.shouldExecute((i & 0x3) != 0x2, i & 0x1)) {
                    composer.skipToGroupEnd();
                }
                else {
                    // Trace start and end are both gated on the same check, so they stay paired
                    // around the body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(950474790, i, -1, "st.babyli.babylist.feature.menu.child.hostedevents.guests.ComposableSingletons$ManageGuestsUiKt.lambda$950474790.<anonymous> (ManageGuestsUi.kt:93)");
                    }
                    // The host state comes from the BLSnackbarState held in the
                    // SnackbarLocals.localState composition local at this point of the tree.
                    BLSnackbarKt.BLSnackbarHost(((BLSnackbarState) composer.consume(SnackbarLocals.localState)).hostState, null, composer, 0, 2);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
