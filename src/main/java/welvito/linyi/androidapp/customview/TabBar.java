/*
 * Builds a tab bar in code from its public fields. build lays out a content container above a row
 * of icon-and-title tabs. select, run by build and by each tap, recolours the tabs and swaps the
 * visible fragment through the host activity's support FragmentManager. Fragments are created on
 * first selection and afterwards only shown or hidden, so each keeps its state while another tab
 * is open. tabTitles, the two icon arrays and fragmentClasses must be filled before build, with an
 * icon pair per title.
 */
package welvito.linyi.androidapp.customview;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import welvito.linyi.androidapp.R;

/**
 * A row of tabs (icon over title) on bgColor under a container that shows the selected tab's
 * fragment; the other tabs' fragments are hidden. Set the members, then build().
 */
public class TabBar extends LinearLayout {
    /**
     * Background colour of the tab row.
     */
    public int bgColor;
    public int selectedTextColor;
    public String[] tabTitles;
    public int[] activeIcons;
    public int[] normalIcons;
    public Class[] fragmentClasses;
    /**
     * The tab that build selects first; every tap overwrites it.
     */
    public int selectedIndex;
    private LinearLayout tabRow;

    public TabBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void build() {
        // Clears earlier children, so build can run again with changed settings without stacking a
        // second container and row.
        removeAllViews();
        FrameLayout container = new FrameLayout(getContext());
        container.setId(R.id.tab_bar_container);
        // A height of 0 with weight 1 lets the container take all the height the tab row leaves.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        tabRow = new LinearLayout(getContext());
        tabRow.setBackgroundColor(bgColor);
        // 4dp converted to pixels. The icon is six units square (24dp), and each tab has one unit
        // of padding above and below.
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < tabTitles.length; i++) {
            final int index = i;
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(0, pad, 0, pad);
            tab.addView(new ImageView(getContext()), new LayoutParams(pad * 6, pad * 6));
            TextView title = new TextView(getContext());
            title.setText(tabTitles[i]);
            title.setTextSize(12f);
            title.setGravity(Gravity.CENTER);
            tab.addView(title);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(index);
                }
            });
            tabRow.addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(tabRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        select(selectedIndex);
    }

    private void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < tabRow.getChildCount(); i++) {
            ViewGroup tab = (ViewGroup) tabRow.getChildAt(i);
            ((ImageView) tab.getChildAt(0)).setImageResource(i == index ? activeIcons[i] : normalIcons[i]);
            ((TextView) tab.getChildAt(1)).setTextColor(i == index ? selectedTextColor : Color.parseColor("#A0B4D0"));
        }
        // The context must be a FragmentActivity, since the fragments live in its support manager.
        FragmentManager manager = ((FragmentActivity) getContext()).getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragmentClasses.length; i++) {
            // The "tab"+i tag finds a fragment this bar already added, so each tab gets at most
            // one fragment and a repeat selection only shows it.
            Fragment fragment = manager.findFragmentByTag("tab" + i);
            if (i == index && fragment == null) {
                // Fragment.instantiate creates the fragment from its class name, so each class
                // needs a public no-argument constructor.
                transaction.add(R.id.tab_bar_container, Fragment.instantiate(getContext(), fragmentClasses[i].getName()), "tab" + i);
            } else if (i == index) {
                transaction.show(fragment);
            } else if (fragment != null) {
                // Hiding instead of removing keeps the fragment and its views alive.
                transaction.hide(fragment);
            }
        }
        // All adds, shows and hides go into one transaction, so the manager applies the switch in
        // one step.
        transaction.commit();
    }
}
