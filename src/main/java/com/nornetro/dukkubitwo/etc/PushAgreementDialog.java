package com.nornetro.dukkubitwo.etc;

/**
 * Holds the confirm listener type that the report dialogs (ReportCompleteDialog,
 * ReportEvaluationCompleteDialog) share.
 */
public class PushAgreementDialog {

    public interface OnConfirmClickListener {
        void onConfirmClick();
    }
}
