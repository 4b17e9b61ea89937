/* Stand-in of the Draveza SDK's fragment tag (outside code): a fragment shown as a screen. */
package io.draveza.service.main.event;

import android.app.Activity;

public class DravezaFragment extends PageViewEvent {
    public DravezaFragment(Activity activity, String fragment, boolean isTab) {
        super(activity, fragment, isTab);
    }
}
