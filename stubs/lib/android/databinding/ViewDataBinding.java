package android.databinding;

// Stand-in for the data-binding runtime's ViewDataBinding, which isn't served: the base of a
// layout's binding class, holding the layout's root view.

import android.view.View;

public abstract class ViewDataBinding {
    /**
     * Only the root is kept; the library class also runs bindings.
     */
    private final View root;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
