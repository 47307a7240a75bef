/*
 * ListFragment extends this; it adds nothing to the support Fragment.
 */
package welvito.linyi.androidapp.ui.common;

import android.support.v4.app.Fragment;

public class BaseFragment extends Fragment {
}
