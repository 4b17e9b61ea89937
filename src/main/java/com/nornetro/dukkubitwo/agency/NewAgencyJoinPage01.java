/*
 * Runs the first step of agency sign-up, where three consent checkboxes and an all-agree box gate
 * the Next button. Each box's listener keeps the other boxes and the button in step. Because
 * setChecked fires listeners synchronously, one tap can cascade through several listeners before
 * it returns. Next opens the second step for a result, and an OK result from it is passed straight
 * up to this screen's caller.
 */
package com.nornetro.dukkubitwo.agency;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;

public class NewAgencyJoinPage01 extends NornetroAppBaseActivity {

    // 상단뷰
    private CheckBox cb_AllAgree, cb_First, cb_Second, cb_Third;
    private TextView tv_BtnFirstLink, tv_BtnNext, tv_BtnBack;

    /**
     * viewInit must run before settingview, since the listeners are attached to the views it looks
     * up.
     */
    private void init() {
        viewInit();
        settingview();
    }

    private void settingview() {
        // Next starts disabled with the grey-blue background; throughout this class the green
        // background goes with the enabled state.
        tv_BtnNext.setEnabled(false);
        tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_cbbf0db_r2));

        tv_BtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        cb_AllAgree.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checking all-agree checks the three boxes one by one, and each fires its own
                // listener. When the third is set, its listener sees all three checked and sets
                // all-agree again, which is already on, so nothing more fires.
                if (b) {
                    cb_First.setChecked(true);
                    cb_Second.setChecked(true);
                    cb_Third.setChecked(true);
                    tv_BtnNext.setEnabled(true);
                    tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                } else {
                    // Only boxes that are still checked get unchecked, so each fires its listener
                    // once. All-agree is already off by then, so none of those listeners re-enters
                    // this branch.
                    if (cb_First.isChecked()) {
                        cb_First.setChecked(false);
                    }
                    if (cb_Second.isChecked()) {
                        cb_Second.setChecked(false);
                    }
                    if (cb_Third.isChecked()) {
                        cb_Third.setChecked(false);
                    }
                    tv_BtnNext.setEnabled(false);
                    tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_cbbf0db_r2));
                }
            }
        });

        cb_First.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (cb_First.isChecked() && cb_Second.isChecked()
                            && cb_Third.isChecked()) {
                        cb_AllAgree.setChecked(true);
                        tv_BtnNext.setEnabled(true);
                        tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                    }
                    // Checking the first box enables Next even while the other two are unchecked;
                    // the inner block only adds re-checking all-agree when all three are on.
                    tv_BtnNext.setEnabled(true);
                    tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                } else {
                    // Unchecking the first box from the all-checked state clears all-agree, whose
                    // listener unchecks the second and third boxes; the next two lines check them
                    // again. The end state is first off, second and third on, all-agree off and
                    // Next disabled.
                    if (cb_AllAgree.isChecked() && cb_Second.isChecked()
                            && cb_Third.isChecked()) {
                        cb_AllAgree.setChecked(false);
                        cb_Second.setChecked(true);
                        cb_Third.setChecked(true);
                        tv_BtnNext.setEnabled(false);
                        tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_cbbf0db_r2));
                    }
                    // Any uncheck of the first box leaves Next disabled, whatever the other boxes
                    // hold.
                    tv_BtnNext.setEnabled(false);
                    tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_cbbf0db_r2));
                }
            }
        });

        cb_Second.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (cb_First.isChecked() && cb_Second.isChecked()
                            && cb_Third.isChecked()) {
                        cb_AllAgree.setChecked(true);
                        tv_BtnNext.setEnabled(true);
                        tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                    }
                } else {
                    // Unchecking the second box from the all-checked state clears all-agree, which
                    // unchecks the first and third boxes. Re-checking the first then enables Next
                    // through its own listener, and the third is checked again. The end state is
                    // second off, first and third on, all-agree off and Next enabled.
                    if (cb_AllAgree.isChecked() && cb_First.isChecked()
                            && cb_Third.isChecked()) {
                        cb_AllAgree.setChecked(false);
                        cb_First.setChecked(true);
                        cb_Third.setChecked(true);
                        tv_BtnNext.setEnabled(true);
                        tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                    }
                }
            }
        });

        cb_Third.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    if (cb_First.isChecked() && cb_Second.isChecked()
                            && cb_Third.isChecked()) {
                        cb_AllAgree.setChecked(true);
                        tv_BtnNext.setEnabled(true);
                        tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                    }
                } else {
                    // This mirrors the second box's case. Clearing all-agree unchecks the first
                    // and second boxes, and re-checking them leaves third off, first and second
                    // on, all-agree off and Next enabled.
                    if (cb_AllAgree.isChecked() && cb_First.isChecked()
                            && cb_Second.isChecked()) {
                        cb_AllAgree.setChecked(false);
                        cb_First.setChecked(true);
                        cb_Second.setChecked(true);
                        tv_BtnNext.setEnabled(true);
                        tv_BtnNext.setBackground(getResources().getDrawable(R.drawable.round_background_c1db177_r2));
                    }
                }
            }
        });

        tv_BtnFirstLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The terms page address is the web server address resource with the agent terms
                // path appended, opened by any app that handles ACTION_VIEW.
                intent.setData(Uri.parse(getResources().getString(R.string.server_address_web) + "use_of_terms/agent"));
                startActivity(intent);
            }
        });

        tv_BtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(NewAgencyJoinPage01.this, NewAgencyJoinPage02.class);
                intent.putExtra("uidx", "");

                // Request code 2 is the only code onActivityResult acts on.
                startActivityForResult(intent, 2);
            }
        });
    }

    private void viewInit() {
        cb_AllAgree = findViewById(R.id.cb_AllAgree);
        cb_First = findViewById(R.id.cb_First);
        cb_Second = findViewById(R.id.cb_Second);
        cb_Third = findViewById(R.id.cb_Third);
        tv_BtnFirstLink = findViewById(R.id.tv_BtnFirstLink);
        tv_BtnNext = findViewById(R.id.tv_BtnNext);
        tv_BtnBack = findViewById(R.id.tv_BtnBack);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the second step ends OK, this screen reports OK to its own caller and closes, so
        // the flow unwinds together; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 2) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A screen recreated from saved state finishes before setting a layout, so this step only
        // runs from a fresh launch.
        if (savedInstanceState!=null) {finish(); return;}
        overridePendingTransition(R.anim.atv_left_in, R.anim.atv_left_out);
        setContentView(R.layout.activity_newagencyjoinpage01);
        init();
    }
}
