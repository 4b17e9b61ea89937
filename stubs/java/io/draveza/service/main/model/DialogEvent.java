/* Stand-in of the Draveza SDK's dialog event (outside code). */
package io.draveza.service.main.model;

import android.app.Dialog;

public class DialogEvent extends DialogInfo {
    public DialogEvent(Dialog dialog, String name) {
        super(dialog, name);
    }
}
