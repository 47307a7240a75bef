/*
 * Builds seven equal-width tabs in code from the parallel NAMES and CODES arrays. A tap restyles
 * every tab through select and then reports the tab's name and code. The constructor preselects
 * AQI before any listener can be set, so that first selection is never reported.
 */
package welvito.linyi.androidapp.customview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import welvito.linyi.androidapp.R;

/**
 * A row of the seven pollutants. A tap selects one (white text on the primary colour) and tells
 * the listener its name and code; AQI is selected at first.
 */
public class PollutantsView extends LinearLayout {
    private static final String[] NAMES = {"AQI", "PM2.5", "PM10", "SO2", "NO2", "O3", "CO"};
    /**
     * Kept in step with NAMES: the code sent for a tab is the entry at the same position.
     */
    private static final String[] CODES = {"99", "105", "104", "100", "101", "102", "103"};
    private final List<TextView> textViews = new ArrayList<>();
    private PollutantSelectListener listener;

    public interface PollutantSelectListener {
        void onPollutantSelected(String name, String code);
    }

    public PollutantsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < NAMES.length; i++) {
            // Copies the loop index into a final local, so each click listener keeps its own tab's
            // index.
            final int index = i;
            TextView textView = new TextView(context);
            textView.setText(NAMES[i]);
            textView.setTextSize(14f);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(0, 12, 0, 12);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                    // Tapping the tab that is already selected still notifies the listener again.
                    if (listener != null) {
                        listener.onPollutantSelected(NAMES[index], CODES[index]);
                    }
                }
            });
            // A width of 0 with weight 1 splits the row evenly across the seven tabs.
            addView(textView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            textViews.add(textView);
        }
        select(0);
    }

    /**
     * Restyles all tabs rather than only the old and new ones, so exactly one tab is marked
     * selected afterwards. That tab takes colorPrimary with white text, and the others take a
     * light grey background with dark text.
     */
    private void select(int index) {
        for (int i = 0; i < textViews.size(); i++) {
            textViews.get(i).setSelected(i == index);
            textViews.get(i).setBackgroundColor(i == index ? getResources().getColor(R.color.colorPrimary) : Color.parseColor("#F0F0F0"));
            textViews.get(i).setTextColor(i == index ? Color.WHITE : Color.parseColor("#303030"));
        }
    }

    public void setPollutantSelectListener(PollutantSelectListener listener) {
        this.listener = listener;
    }

    /** The seven TextViews in the order AQI, PM2.5, PM10, SO2, NO2, O3, CO. */
    public List<TextView> getListView() {
        // Returns the internal list rather than a copy, so callers reach the live tab views.
        return textViews;
    }
}
