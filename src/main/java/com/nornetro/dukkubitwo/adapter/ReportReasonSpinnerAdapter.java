package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * Spinner adapter for the report reasons. The caller adds the prompt ("선택해주세요.") as the last
 * item and selects position getCount(): the count leaves the prompt out, so it shows as the
 * selection and is not offered in the drop-down list.
 */
public class ReportReasonSpinnerAdapter extends ArrayAdapter<String> {

    public ReportReasonSpinnerAdapter(Context context, int resource) {
        super(context, resource);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
