/*
 * Placement step of a scrollable tab row. Given a placer, it lays the measured tabs out from left
 * to right and records each tab's span. It then places the divider and indicator slots, and starts
 * a scroll animation when the selected index has changed. All inputs are fixed at construction.
 * The span list built in the first loop feeds both the indicator content and the scroll target.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class LayoutMeasureAction implements Function1 {
    public final int startOffset;
    public final ArrayList children;
    public final ComposableItemSource measurer;
    public final ComposableLambda header;
    public final TabScrollState state;
    public final int selectedIndex;
    public final ArrayList itemWidths;
    public final MeasureBounds padding;
    public final int width;
    public final int height;
    public final ComposableLambda footer;

    public LayoutMeasureAction(int i, ArrayList arrayList, ComposableItemSource source, ComposableLambda headerLambda, TabScrollState scrollState, int i2, ArrayList arrayList2, MeasureBounds bounds, int i3, int i4, ComposableLambda footerLambda) {
        this.startOffset = i;
        this.children = arrayList;
        this.measurer = source;
        this.header = headerLambda;
        this.state = scrollState;
        this.selectedIndex = i2;
        this.itemWidths = arrayList2;
        this.padding = bounds;
        this.width = i3;
        this.height = i4;
        this.footer = footerLambda;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        FlexItem.Placer placer = (FlexItem.Placer) obj;
        // The indicator lambda and the scroll target both read these spans, so every tab must be
        // recorded first.
        ArrayList arrayList = new ArrayList();
        List<FlexItem> list = this.children;
        int size = list.size();
        int i = this.startOffset;
        int i2 = i;
        int i3 = 0;
        while (true) {
            ComposableItemSource source = this.measurer;
            if (i3 < size) {
                FlexItem flexItem = list.get(i3);
                // Tabs sit at y 0 and begin at startOffset. Each tab starts where the previous one
                // ends; with offset 52 and widths 120 and 90, the tabs land at x 52 and 172.
                FlexItem.Placer.place(placer, flexItem, i2, 0);
                ArrayList arrayList2 = arrayList;
                // itemWidths is read at the same index as children, so it must be at least as
                // long.
                arrayList2.add(new TabSpan(source.toDp(i2), source.toDp(flexItem.width), ((DimensionValue) this.itemWidths.get(i3)).value));
                i2 += flexItem.width;
                i3++;
                arrayList = arrayList2;
            } else {
                ArrayList arrayList3 = arrayList;
                // Nodes from the Divider slot, which the lambda stored as header fills, are
                // measured against padding.value with the row width. Each one is set flush with
                // the bottom edge.
                List<ConstraintMeasurable> dividers = source.subcompose(TabRowSlot.Divider, this.header);
                int size2 = dividers.size();
                int i4 = 0;
                while (true) {
                    int i5 = this.width;
                    ArrayList arrayList4 = arrayList3;
                    int i6 = this.height;
                    if (i4 < size2) {
                        FlexItem divider = dividers.get(i4).measure(MeasureBounds.copyWith(this.padding.value, i5, i5, 0, 0, 8));
                        FlexItem.Placer.place(placer, divider, 0, i6 - divider.height);
                        i4++;
                        arrayList3 = arrayList4;
                    } else {
                        List<ConstraintMeasurable> indicators = source.subcompose(TabRowSlot.Indicator, ComposableLambdaKt.composableLambdaInstance(2125766411, true, new ScrollableTabRowContent(this.footer, arrayList4)));
                        int size3 = indicators.size();
                        for (int i7 = 0; i7 < size3; i7++) {
                            ConstraintMeasurable indicator = indicators.get(i7);
                            // This check runs only inside the loop, so it is skipped when the slot
                            // yields no nodes. Each indicator is measured at exactly width by
                            // height and placed at the origin.
                            if (((i5 >= 0 ? 1 : 0) & (i6 >= 0 ? 1 : 0)) == 0) {
                                ArgumentChecks.fail("width and height must be >= 0");
                            }
                            FlexItem.Placer.place(placer, indicator.measure(MeasureBoundsFactory.create(i5, i5, i6, i6)), 0, 0);
                        }
                        TabScrollState state = this.state;
                        MotionController controller = state.scroller;
                        Integer num = state.selectedTab;
                        int i8 = this.selectedIndex;
                        // selectedTab is written before the lookup, so a lookup that yields
                        // nothing is not retried until the index changes again.
                        if (num == null || num.intValue() != i8) {
                            state.selectedTab = i8;
                            TabSpan selected = (TabSpan) CollectionsKt.P(i8, arrayList4);
                            if (selected != null) {
                                TabSpan last = (TabSpan) CollectionsKt.T(arrayList4);
                                // The pixel width runs to the end of the last span plus
                                // startOffset. Subtracting maxOffset gives the visible width.
                                int totalWidth = source.roundToPx(last.left + last.width) + i;
                                int visibleWidth = totalWidth - controller.maxOffset.intValue();
                                // centre the selected tab within the visible width
                                int centeredOffset = source.roundToPx(selected.left) - (visibleWidth / 2 - source.roundToPx(selected.width) / 2);
                                // For example, a tab at 300 px that is 100 px wide, in a visible
                                // width of 400, gives 300 - (200 - 50) = 150. i9 works out to
                                // exactly maxOffset and is floored at 0 before it is passed as the
                                // upper bound.
                                int i9 = totalWidth - visibleWidth;
                                int c = kotlin.ranges.a.c(centeredOffset, 0, i9 < 0 ? 0 : i9);
                                Real2 real2 = controller.offset;
                                // The animation coroutine starts in the state's scope only when
                                // the current offset differs from the target.
                                if (real2.intValue() != c) {
                                    CoroutineBuilders.startCoroutineDefault(state.scope, null, null, new TabScrollAnimation(state, c, null), 3);
                                }
                            }
                        }
                        return Unit.INSTANCE;
                    }
                }
            }
        }
    }
}
