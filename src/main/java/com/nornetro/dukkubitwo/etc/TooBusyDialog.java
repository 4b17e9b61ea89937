/*
 * Shows a dialog that offers an SMS contact path for one listing and, when its SMS button is
 * tapped, starts SmsSendV2Activity with the listing index, trade type and price and contract
 * details as string extras. The constructor fixes the listing index and trade type. setData adds
 * deposit, fee, address and contract type, and only values set before the tap are sent. onCreate
 * inflates the layout, then init binds the views, wires the clicks and adjusts the text for the
 * trade type.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.nornetro.dukkubitwo.R;

/**
 * Offers the user an SMS contact path for a listing. The title and body text change with the trade
 * type, and the listing details are passed on to SmsSendV2Activity.
 */
public class TooBusyDialog extends AppCompatDialog {
    Context context;

    ImageButton closeButton;
    TextView titleText;
    TextView contentText;
    TextView subText;
    TextView smsButton;

    int houseIndex;
    String tradeType = "중개";
    /**
     * Deposit and fee stay -1 when setData is never called, so the extras then carry the string
     * "-1".
     */
    int deposit = -1;
    int fee = -1;
    String address = "";
    String contractType = "";

    public TooBusyDialog(Context context, int houseIndex, String tradeType) {
        super(context);
        this.context = context;
        this.houseIndex = houseIndex;
        this.tradeType = tradeType;
    }

    /**
     * The order matters: the view fields are null until viewInit runs, so the next two steps would
     * throw if moved ahead of it.
     */
    private void init() {
        viewInit();
        settingView();
        settingViewAccordingToTradeType();
    }

    private void settingView() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        smsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(context != null) {
                    Intent intent = new Intent(context, SmsSendV2Activity.class);
                    intent.putExtra("from_report", true);
                    // Numbers are sent as strings through concatenation; for example, a house
                    // index of 1234 becomes "1234".
                    intent.putExtra("hidx", ""+houseIndex);
                    intent.putExtra("trade_type", tradeType);
                    intent.putExtra("deposit", ""+deposit);
                    intent.putExtra("fee", ""+fee);
                    intent.putExtra("address", address);
                    intent.putExtra("contract_type", contractType);
                    context.startActivity(intent);
                    // The dialog closes only after the activity has been started, and only when a
                    // context exists.
                    dismiss();
                }
            }
        });
    }

    private void settingViewAccordingToTradeType() {
        // The trade type must not be null, since equals is called on it. "중개" and any value other
        // than "직거래" keep the layout's own text.
        if(tradeType.equals("중개")) {

        } else {
            if(tradeType.equals("직거래")) {
                // INVISIBLE keeps the sub text's space in the layout, so the dialog's height stays
                // the same.
                subText.setVisibility(View.INVISIBLE);
                titleText.setText("문자를 남겨주시면");
                contentText.setText("임대인이 확인 후, 연락을 드립니다.");
            }
        }
    }

    private void viewInit() {
        closeButton = findViewById(R.id.close);
        titleText = findViewById(R.id.tv_1);
        contentText = findViewById(R.id.tv_2);
        subText = findViewById(R.id.tv_3);
        smsButton = findViewById(R.id.tv_sms);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title feature has to be requested before setContentView, so it comes first here.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_too_busy);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        init();
    }

    public void setData(int deposit, int fee, String address, String contractType) {
        this.deposit = deposit;
        this.fee = fee;
        this.address = address;
        this.contractType = contractType;
    }
}
