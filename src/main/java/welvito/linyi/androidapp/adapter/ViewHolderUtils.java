/*
 * Caches child lookups per parent. The first call for an id runs findViewById and stores the
 * result, and later calls read it from the SparseArray kept in the parent's tag.
 */
package welvito.linyi.androidapp.adapter;

import android.util.SparseArray;
import android.view.View;

/** Finds a child view once and keeps it in a SparseArray in the parent's tag. */
public class ViewHolderUtils {
    @SuppressWarnings("unchecked")
    public static <T extends View> T get(View view, int id) {
        // The parent's tag must be unset or hold this SparseArray; any other tag makes this cast
        // fail.
        SparseArray<View> views = (SparseArray<View>) view.getTag();
        if (views == null) {
            views = new SparseArray<>();
            view.setTag(views);
        }
        View child = views.get(id);
        // An id that is not found is stored as null, so it is searched again on each later call.
        if (child == null) {
            child = view.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
