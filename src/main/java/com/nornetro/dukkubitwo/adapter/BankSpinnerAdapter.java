package com.nornetro.dukkubitwo.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * Spinner adapter for the bank list. The list's last item is the prompt ("은행을 선택해주세요."),
 * selected at position getCount(): the count leaves it out, so it shows as the selection and is not
 * offered in the drop-down list.
 */
public class BankSpinnerAdapter extends ArrayAdapter<String> {

    public BankSpinnerAdapter(Context context, int resource, List<String> banks) {
        super(context, resource, banks);
    }

    @Override
    public int getCount() {
        int count = super.getCount();
        return count > 0 ? count - 1 : count;
    }
}
