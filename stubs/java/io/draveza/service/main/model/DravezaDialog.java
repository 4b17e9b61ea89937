/* Stand-in of the Draveza SDK's dialog wrapper (outside code). */
package io.draveza.service.main.model;

import android.app.Dialog;

public class DravezaDialog extends DialogEvent {
    public DravezaDialog(Dialog dialog, String dialogName) {
        super(dialog, dialogName);
    }
}
