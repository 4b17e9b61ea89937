/*
 * Shows an information dialog whose content is chosen by a type string given at construction.
 * onCreate inflates the layout, then viewInit chooses which containers are visible and binds
 * views, and settingView fills in text and wires the OK button. settingView uses fields that
 * viewInit assigns, so the two must run in that order. The types "alliance" and "nosusu_direct"
 * swap the default container for the content container and get fixed titles, while "speed",
 * "direct" and "confirm" read their title and description lines from string-array resources.
 */
package com.nornetro.dukkubitwo.etc;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.nornetro.dukkubitwo.R;

import java.util.Arrays;
import java.util.List;

public class ListInfoDialog extends AppCompatDialog {

    /**
     * Kept so settingView can read string arrays from the resources.
     */
    Context context;
    /**
     * Selects the layout and the text. The one-argument constructor stores an empty string, which
     * falls through to the else branch and the default case, so the layout's own text stays. A
     * null value would throw in equals and in the switch.
     */
    String dialogType;

    public ListInfoDialog(Context context){
        super(context);
        this.context = context;
        this.dialogType = "";
    }

    public ListInfoDialog(Context context, String dialogType){
        super(context);
        this.context = context;
        this.dialogType = dialogType;
    }


    private TextView text_title;    // 다이얼로그 타이틀
    /**
     * Assigned only for the alliance and nosusu_direct types, and otherwise left null.
     */
    private TextView text_desc;     // 설명글 텍스트

    private TextView btn_ok;        // 확인버튼

    /**
     * These three are assigned only when the type is neither alliance nor nosusu_direct, which
     * covers every type the switch in settingView writes to.
     */
    private TextView tv_description_1;
    private TextView tv_description_2;
    private TextView tv_description_3;

    private LinearLayout alliance_cont;     // 추천중개사 설명 레이아웃
    private LinearLayout default_cont;      // 기본 레이아웃

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Must come before setContentView, because window features have to be requested before the
        // content is set.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list_info);
        // Replaces the default dialog window background, so only what the layout draws is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 초기화
        init();

    }

    private void init(){
        // 초기화
        viewInit();
        // 상태값에따라 뷰세팅
        settingView();
    }

    // 각 뷰 Id 찾고 초기화
    private void viewInit() {

        text_title = findViewById(R.id.text_title);
        btn_ok = findViewById(R.id.btn_ok);

        // 다이얼로그 상태가 alliance/nosusu_direct 일 경우에 타 뷰 제거
        if(dialogType.equals("alliance")||dialogType.equals("nosusu_direct")) {

            // default_cont 제거  and  content_cont 활성화
            findViewById(R.id.content_cont).setVisibility(View.VISIBLE);
            // GONE also frees the space default_cont took, so the content container fills the
            // dialog.
            findViewById(R.id.default_cont).setVisibility(View.GONE);

            // 상태값에 따른 텍스트 설정(타이틀 , 본문)를 위한 뷰 연결
            text_desc = findViewById(R.id.tv_desc);

            // 상태값이 alliance일 경우
            if(dialogType.equals("alliance")){
                text_title.setText("추천중개사");
                text_desc.setText(R.string.listinfo_desc_1);
                // 해당 항목 레이아웃 비활성화
                findViewById(R.id.cont_0).setVisibility(View.GONE);
                findViewById(R.id.cont_4).setVisibility(View.GONE);
            }
            // 상태값이 nosusu_direct 일 경우
            else if(dialogType.equals("nosusu_direct")){
                text_title.setText("Z매물");
                text_desc.setText(R.string.listinfo_desc_2);
                // 해당 항목 레이아웃 비활성화
                findViewById(R.id.cont_1).setVisibility(View.GONE);
            }
        }
        // 그 외 상태에서는 설명글 뷰 연결
        else {
            tv_description_1 = findViewById(R.id.tv_description_1);
            tv_description_2 = findViewById(R.id.tv_description_2);
            tv_description_3 = findViewById(R.id.tv_description_3);
        }
    }

    // 뷰 세팅
    private void settingView(){

        // 확인버튼 클릭
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing is the only action wired here, and no result is passed back to the
                // caller.
                dismiss();      // 다이얼로그 종료
            }
        });

        switch (dialogType) {
            case "speed":
                // Index 0 is the title and indexes 1 and 2 are the descriptions, so the array
                // needs at least three entries or get throws IndexOutOfBoundsException. The third
                // description view keeps its layout text.
                List<String> list = Arrays.asList(context.getResources().getStringArray(R.array.speed));

                // 가져온 배열중 index
                // 0 : 타이틀
                text_title.setText(list.get(0));

                // 1 : 설명글 1
                tv_description_1.setText(list.get(1));

                // 2 : 설명글 2
                tv_description_2.setText(list.get(2));
                break;

            case "direct":
                List<String> list1 = Arrays.asList(context.getResources().getStringArray(R.array.direct_v2));

                // 가져온 배열중 index
                // 0 : 타이틀
                text_title.setText(list1.get(0));

                // 1 : 설명글 1
                tv_description_1.setText(list1.get(1));

                // 2 : 설명글 2
                tv_description_2.setText(list1.get(2));
                break;

            case "confirm":
                // This case also writes index 3, so the confirm array needs at least four entries.
                List<String> list2 = Arrays.asList(context.getResources().getStringArray(R.array.confirm));

                // 가져온 배열중 index
                // 0 : 타이틀
                text_title.setText(list2.get(0));

                // 1 : 설명글 1
                tv_description_1.setText(list2.get(1));

                // 2 : 설명글 2
                tv_description_2.setText(list2.get(2));

                // 3 : 설명글 3
                tv_description_3.setText(list2.get(3));

                break;

            // Reached by alliance, nosusu_direct, the empty type and any unknown string. These
            // keep the text set in viewInit or in the layout.
            default:
                break;

        }

    }

}
