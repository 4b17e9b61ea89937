/*
 * Shows a transparent-background action menu for a listing, whose sections callers reveal or
 * relabel through the set* methods. Each button wired in onCreate forwards to a caller-supplied
 * listener and then closes the menu. Modify, verify, live, addit and report do nothing and keep
 * the menu open when no listener is set. Delete and request first open a second confirmation
 * dialog, and they forward only when that dialog fires its own callback. The sale number stored by
 * setSaleNum is passed on to the request confirmation at click time.
 */
package com.nornetro.dukkubitwo.etc;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;

public class MyHouseDialog extends Dialog {

    /**
     * Kept so the delete and request handlers can build follow-up dialogs from it after this one
     * has been dismissed.
     */
    private Context context;
    private TextView btn_modify;
    private TextView btn_hide;
    private TextView btn_delete;
    private TextView btn_addit;
    private LinearLayout area_addit;
    private LinearLayout area_report;
    private TextView btn_report;
    private TextView btn_request;
    private TextView btn_cancel;
    private LinearLayout area_verifi_report;
    private TextView btn_verifi_report;
    private LinearLayout area_delete;
    private LinearLayout area_hide;

    private OnModifyClickListener onModifyClickListener;
    private OnDeleteClickListener onDeleteClickListener;
    private OnVerifiClickListener onVerifiClickListener;
    private OnLiveClickListener onLiveClickListener;
    private OnAdditClickListener onAdditClickListener;
    private OnReportClickListener onReportClickListener;
    private OnRequestClickListener onRequestClickListener;

    /**
     * Starts as an empty string, which is what the request confirmation receives if setSaleNum is
     * never called.
     */
    private String salenum = "";

    public MyHouseDialog(Context context) {
        super(context);
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_my_house);

        // Replaces the default dialog window background with a transparent one, so only the
        // inflated layout is drawn.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        btn_modify = (TextView) findViewById(R.id.btn_modify);
        btn_delete = (TextView) findViewById(R.id.btn_delete);
        btn_hide = (TextView) findViewById(R.id.btn_hide);
        btn_addit = (TextView) findViewById(R.id.btn_addit);

        area_addit = (LinearLayout) findViewById(R.id.area_addit);

        area_report = (LinearLayout) findViewById(R.id.area_report);
        btn_report = (TextView) findViewById(R.id.btn_report);

        btn_request = (TextView) findViewById(R.id.btn_request);
        btn_cancel = (TextView) findViewById(com.appz.dukkuba.R.id.btn_cancel);

        area_verifi_report = (LinearLayout) findViewById(R.id.area_verifi_report);
        btn_verifi_report = (TextView) findViewById(R.id.btn_verifi_report);

        area_delete = (LinearLayout) findViewById(R.id.area_delete);
        area_hide = (LinearLayout) findViewById(R.id.area_hide);

    }

    /**
     * Reveals the report section; no method in this class hides it again.
     */
    public void setReportBtn() {
        area_report.setVisibility(View.VISIBLE);
    }

    /**
     * Makes the addit section visible and sets its button label; nothing in this class hides it
     * again.
     */
    public void setAdditBtn(String text) {
        area_addit.setVisibility(View.VISIBLE);
        btn_addit.setText(text);
    }

    /**
     * Reveals the verification area only for codes "0103" and "0107". A null or any other code
     * leaves it as it was, so this call never hides it.
     */
    public void setVerifiBtn(String code) {
        MDEBUG.d("MyHouseDialog : code " + code);
        if (code != null) {
            if (code.equals("0103") || code.equals("0107")) {
                area_verifi_report.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only code "0109" changes the menu: the delete and hide sections disappear and the addit and
     * verification sections appear. The addit button keeps whatever text it already has, so call
     * setAdditBtn first if a specific label is needed.
     */
    public void setDeleteBtn(String code) {
        MDEBUG.d("MyHouseDialog : code " + code);
        if (code != null) {
            if (code.equals("0109")) {
                area_delete.setVisibility(View.GONE);
                area_hide.setVisibility(View.GONE);
                area_addit.setVisibility(View.VISIBLE);
                area_verifi_report.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only relabels the hide button; a tap on it still goes to the OnLiveClickListener.
     */
    public void setLiveBtn(String text) {
        btn_hide.setText(text);
    }

    public void setSaleNum(String salenum) {
        this.salenum = salenum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        btn_modify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onModifyClickListener != null) {
                    onModifyClickListener.onModifyClick();
                    dismiss();
                }
            }
        });

        btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion goes through a confirmation dialog. The caller's delete listener runs
                // only when that dialog fires its own delete callback. If no listener is set, the
                // confirmation still appears but confirming does nothing.
                DeleteDialog dialog = new DeleteDialog(context);
                dialog.setOnDeleteClickListener(new DeleteDialog.OnDeleteClickListener() {
                    @Override
                    public void onDeleteClick() {
                        if (onDeleteClickListener != null) {
                            onDeleteClickListener.onDeleteClick();
                        }
                    }
                });
                dialog.show();
                // This menu closes right after the confirmation is shown, so the confirmation
                // outlives it and any callback arrives after this dialog is gone.
                dismiss();
            }
        });

        btn_verifi_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onVerifiClickListener != null) {
                    onVerifiClickListener.onVerifiClick();
                    dismiss();
                }
            }
        });

        btn_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLiveClickListener != null) {
                    onLiveClickListener.onLiveClick();
                    dismiss();
                }
            }
        });

        btn_addit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdditClickListener != null) {
                    onAdditClickListener.onAdditClick();
                    dismiss();
                }
            }
        });

        btn_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onReportClickListener != null) {
                    onReportClickListener.onReportClick();
                    dismiss();
                }
            }
        });

        btn_request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                RequestCheckDialog requestCheckDialog = new RequestCheckDialog(context);
                // The sale number is read at click time, so a setSaleNum call made after show
                // still reaches the confirmation.
                requestCheckDialog.setSaleNum(salenum);
                requestCheckDialog.setOnRequestClickListener(new RequestCheckDialog.OnRequestClickListener() {
                    @Override
                    public void onRequestClick() {
                        if (onRequestClickListener != null) {
                            onRequestClickListener.onRequestClick();
                        }
                    }
                });
                requestCheckDialog.show();
                dismiss();

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses cancel rather than dismiss, so an OnCancelListener set on this dialog runs
                // before it closes; no menu listener is called.
                cancel();
            }
        });

    }

    public interface OnAdditClickListener {
        void onAdditClick();
    }

    public interface OnDeleteClickListener {
        void onDeleteClick();
    }


    public interface OnModifyClickListener {
        void onModifyClick();
    }

    public interface OnVerifiClickListener {
        void onVerifiClick();
    }

    public interface OnLiveClickListener {
        void onLiveClick();
    }

    public interface OnReportClickListener {
        void onReportClick();
    }

    public interface OnRequestClickListener {
        void onRequestClick();
    }

    public void setOnAdditClickListener(OnAdditClickListener listener) {
        this.onAdditClickListener = listener;
    }

    public void setOnDeleteClickListener(OnDeleteClickListener listener) {
        this.onDeleteClickListener = listener;
    }

    public void setOnModifyClickListener(OnModifyClickListener listener) {
        this.onModifyClickListener = listener;
    }

    public void setOnVerifiClickListener(OnVerifiClickListener listener) {
        this.onVerifiClickListener = listener;
    }

    public void setOnLiveClickListener(OnLiveClickListener listener) {
        this.onLiveClickListener = listener;
    }

    public void setOnReportClickListener(OnReportClickListener listener) {
        this.onReportClickListener = listener;
    }

    public void setOnRequestClickListener(OnRequestClickListener listener) {
        this.onRequestClickListener = listener;
    }

}
