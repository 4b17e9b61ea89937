/*
 * Stand-in of the Inicis payment page: the payment gateway is a billing service that is not
 * rebuilt here. It shows the goods and fee it was given and always answers unpaid
 * (RESULT_CANCELED with a message); nothing in it lets a payment pass.
 */
package com.nornetro.dukkubitwo.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.nornetro.dukkubitwo.R;

public class InicisActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_gateway);

        ((TextView) findViewById(R.id.tv_Message)).setText(getIntent().getStringExtra("goods") + " " + getIntent().getStringExtra("fee") + "원\n결제 서비스를 사용할 수 없습니다.");
        findViewById(R.id.tv_BtnClose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Intent result = new Intent();
        result.putExtra("result", "fail");
        result.putExtra("message", "결제가 완료되지 않았습니다.");
        setResult(RESULT_CANCELED, result);
    }
}
