package unnamed;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class MonthScrollListener extends RecyclerView.OnScrollListener {
   public final MaterialCalendar monthPicker;
   public final CalendarConstraints constraints;
   public final MaterialButton monthButton;

   public MonthScrollListener(MaterialCalendar monthPicker, CalendarConstraints constraints, MaterialButton monthButton) {
      this.monthPicker = monthPicker;
      this.constraints = constraints;
      this.monthButton = monthButton;
   }

   @Override
   public final void onScrollStateChanged(RecyclerView recyclerView, int newState) {
      if (newState == 0) {
         CharSequence text = this.monthButton.getText();
         recyclerView.announceForAccessibility(text);
      }

   }

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      CalendarModel model = this.constraints.model;
      MaterialCalendar picker = this.monthPicker;
      RecyclerView monthsView = picker.recyclerView;
      int position;
      if (dx < 0) {
         position = ((LinearLayoutManager)monthsView.getLayoutManager()).U0();
      } else {
         position = ((LinearLayoutManager)monthsView.getLayoutManager()).V0();
      }

      Calendar current = Calendars.copy(model.start.calendar);
      current.add(2, position);
      picker.current = new Month(current);
      current = Calendars.copy(model.start.calendar);
      current.add(2, position);
      current.set(5, 1);
      Calendar monthCalendar = Calendars.copy(current);
      monthCalendar.get(2);
      monthCalendar.get(1);
      monthCalendar.getMaximum(7);
      monthCalendar.getActualMaximum(5);
      monthCalendar.getTimeInMillis();
      long timeInMillis = monthCalendar.getTimeInMillis();
      String monthText = Calendars.getDateFormat("", Locale.getDefault()).format(new Date(timeInMillis));
      this.monthButton.setText(monthText);
   }
}
