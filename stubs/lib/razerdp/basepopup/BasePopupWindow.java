package razerdp.basepopup;

// Stand-in for the BasePopup library's BasePopupWindow, which isn't served: a popup shown under an
// anchor view, wrapping android.widget.PopupWindow.

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * A subclass gives its content view in {@link #onCreateContentView()} (typically inflating a layout
 * with {@link #getContext()}); it is called once, on the first {@link #getContentView()} or
 * {@link #showPopupWindow(View)}, so it may use the subclass's own fields set in its constructor
 * after super(context). The popup spans the width and wraps the content's height, under the anchor.
 * Every dismissal (dismiss(), back key, touch outside) first asks
 * {@link OnDismissListener#onBeforeDismiss()}; a false answer keeps the popup open.
 */
public abstract class BasePopupWindow {
    private final Context context;
    private final PopupWindow popupWindow;
    private View contentView;
    private OnDismissListener onDismissListener;
    private boolean dismissWhenTouchOutside = true;

    public BasePopupWindow(Context context) {
        this.context = context;
        popupWindow = new PopupWindow(context) {
            @Override
            public void dismiss() {
                if (onDismissListener == null || onDismissListener.onBeforeDismiss()) {
                    super.dismiss();
                }
            }
        };
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(true);
        // Transparent, so nothing dims behind the popup; the library by default lays a translucent
        // dark mask over the screen.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setTouchInterceptor(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                boolean outside = e.getAction() == MotionEvent.ACTION_OUTSIDE
                        || (e.getAction() == MotionEvent.ACTION_DOWN && (e.getX() < 0 || e.getY() < 0
                        || e.getX() >= v.getWidth() || e.getY() >= v.getHeight()));
                return outside && !dismissWhenTouchOutside;
            }
        });
    }

    protected abstract View onCreateContentView();

    public Context getContext() {
        return context;
    }

    public View getContentView() {
        if (contentView == null) {
            contentView = onCreateContentView();
            popupWindow.setContentView(contentView);
        }
        return contentView;
    }

    public void showPopupWindow(View anchor) {
        getContentView();
        popupWindow.showAsDropDown(anchor);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
        popupWindow.setOnDismissListener(listener);
    }

    /** Whether the back key closes the popup (a focusable popup takes the key). */
    public void setBackPressEnable(boolean enable) {
        popupWindow.setFocusable(enable);
    }

    /** Whether a touch outside the popup closes it. */
    public void setDismissWhenTouchOutside(boolean dismiss) {
        dismissWhenTouchOutside = dismiss;
    }

    public abstract static class OnDismissListener implements PopupWindow.OnDismissListener {
        /** Called before the popup closes; true lets it close. */
        public boolean onBeforeDismiss() {
            return true;
        }
    }
}
