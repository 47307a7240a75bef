package com.bigkoo.pickerview;

// Stand-in for the Android-PickerView library's TimePickerView, which isn't served: a dialog that
// picks a year, and a month and a day where asked (NumberPickers), and hands the picked date to the
// listener on its confirm button ("确定"). Made through its Builder.

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends Dialog {
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;

    private TimePickerView(Context context, final Builder builder) {
        super(context);
        setTitle(builder.title);
        setCancelable(builder.cancelable);
        Calendar now = Calendar.getInstance();
        // The year range is fixed at the twenty years up to the current one and cannot be set,
        // unlike the library, whose range the caller can choose.
        yearPicker = picker(context, now.get(Calendar.YEAR) - 20, now.get(Calendar.YEAR), now.get(Calendar.YEAR), true);
        monthPicker = picker(context, 1, 12, now.get(Calendar.MONTH) + 1, builder.showMonth);
        dayPicker = picker(context, 1, now.getActualMaximum(Calendar.DAY_OF_MONTH), now.get(Calendar.DAY_OF_MONTH), builder.showDay);
        NumberPicker.OnValueChangeListener monthLength = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                dayPicker.setMaxValue(calendar(1).getActualMaximum(Calendar.DAY_OF_MONTH));
            }
        };
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);

        LinearLayout pickers = new LinearLayout(context);
        pickers.addView(yearPicker);
        pickers.addView(monthPicker);
        pickers.addView(dayPicker);
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                builder.listener.onTimeSelect(calendar(dayPicker.getValue()).getTime(), v);
            }
        });
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(pickers);
        layout.addView(confirm);
        setContentView(layout);
    }

    private static NumberPicker picker(Context context, int min, int max, int value, boolean shown) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setVisibility(shown ? View.VISIBLE : View.GONE);
        return picker;
    }

    /** The picked year and month (January when the month isn't shown) on the given day, at 00:00. */
    private Calendar calendar(int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(yearPicker.getValue(), monthPicker.getVisibility() == View.VISIBLE ? monthPicker.getValue() - 1 : 0, 1);
        if (dayPicker.getVisibility() == View.VISIBLE) {
            c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        return c;
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private String title;
        private boolean cancelable = true;
        private boolean showMonth = true;
        private boolean showDay = true;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setShowMonth(boolean showMonth) {
            this.showMonth = showMonth;
            return this;
        }

        public Builder setShowDay(boolean showDay) {
            this.showDay = showDay;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(context, this);
        }
    }
}
