/*
 * Styles pollutant formulas on every setText. A regex finds runs of digits that follow a letter,
 * and each run gets a subscript span and a 0.7 size span before the text is passed on.
 */
package welvito.linyi.androidapp.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.text.style.SubscriptSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A TextView that writes the digits of pollutant names as subscripts (PM2.5, SO2, O3_8h, NH3_N). */
public class PollutantNameTextView extends TextView {
    /**
     * Matches "2.5" in PM2.5, "2" in SO2, and "3" in O3_8h and NH3_N. The 8 in O3_8h follows an
     * underscore, so it stays normal.
     */
    private static final Pattern DIGITS = Pattern.compile("(?<=[A-Za-z])\\d+(\\.\\d+)?");

    public PollutantNameTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        Matcher matcher = DIGITS.matcher(text == null ? "" : text);
        // Text that already carries spans is passed through unchanged, as is text with no match,
        // such as AQI. A null text is searched as an empty string and then passed on as null.
        if (text instanceof Spanned || !matcher.find()) {
            super.setText(text, type);
            return;
        }
        SpannableString spannable = new SpannableString(text);
        do {
            spannable.setSpan(new SubscriptSpan(), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new RelativeSizeSpan(0.7f), matcher.start(), matcher.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } while (matcher.find());
        super.setText(spannable, BufferType.SPANNABLE);
    }
}
