/*
 * Shows an inflated layout as a dialog that closes on a tap inside the layout or a touch outside
 * it. findView reaches that layout's views, for example to fill in text before show.
 */
package welvito.linyi.androidapp.customview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

/** A dialog showing a layout; a tap on it closes it. */
public class TipView extends Dialog {
    private final View content;

    public TipView(Context context, int layoutRes) {
        super(context);
        content = View.inflate(context, layoutRes, null);
        setContentView(content);
        setCanceledOnTouchOutside(true);
        content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Searches only the inflated content and its children.
     */
    public View findView(int id) {
        return content.findViewById(id);
    }
}
