/*
 * Only passes the context and XML attributes on to SegmentTabLayout, adding no behaviour of its
 * own.
 */
package welvito.linyi.androidapp.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.flyco.tablayout.SegmentTabLayout;

/** A row of segments (setTabData) whose listener hears which one is tapped. */
public class SegmentControl extends SegmentTabLayout {

    public SegmentControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
