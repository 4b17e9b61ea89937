/* Stand-in of the Draveza SDK's dialog info (outside code): a dialog shown as a named screen. */
package io.draveza.service.main.model;

import android.app.Dialog;

public class DialogInfo {
    private final Dialog dialog;
    private final String name;

    public DialogInfo(Dialog dialog, String name) {
        this.dialog = dialog;
        this.name = name;
    }

    public Dialog getDialog() { return dialog; }
    public String getName() { return name; }
}
