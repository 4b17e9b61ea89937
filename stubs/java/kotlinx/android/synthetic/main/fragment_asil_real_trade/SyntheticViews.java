/*
 * Part of the kotlinx.android.synthetic stand-in (see FragmentAsilRealTrade.kt): finds a view in
 * a fragment's view; null when the fragment has no view.
 */
package kotlinx.android.synthetic.main.fragment_asil_real_trade;

import android.view.View;
import androidx.fragment.app.Fragment;

final class SyntheticViews {
    private SyntheticViews() {
    }

    static <T extends View> T find(Fragment fragment, int id) {
        View root = fragment.getView();
        return root == null ? null : root.findViewById(id);
    }
}
