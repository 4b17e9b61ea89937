// Stand-in of the Channel messenger SDK (outside code, not served): the messenger's bottom sheet (material's BottomSheetDialog).
package com.dordavel.channel.plugin.android.view.dialog.bottom_sheet;

import android.content.Context;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public class BaseBottomSheetDialog extends BottomSheetDialog {

    public BaseBottomSheetDialog(Context context) {
        super(context);
    }

    protected void addContentView(View view) {
        setContentView(view);
    }
}
