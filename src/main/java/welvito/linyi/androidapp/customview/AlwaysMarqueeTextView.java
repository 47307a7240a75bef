/*
 * Keeps a single-line text scrolling: the marquee ellipsis with a repeat limit of -1 loops without
 * end.
 */
package welvito.linyi.androidapp.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字一直滚动的 TextView：单行跑马灯，且始终当作有焦点。
 */
public class AlwaysMarqueeTextView extends TextView {

    public AlwaysMarqueeTextView(Context context) {
        this(context, null);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        setMarqueeRepeatLimit(-1);
    }

    /**
     * TextView only runs its marquee while it is focused or selected, so always reporting focus
     * keeps the text moving without real focus.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
