package com.nornetro.dukkubitwo.house;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.etc.NornetroPager;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class HouseRegistV2Activity extends NornetroAppBaseActivity {
    private TextView tv_BtnPet, tv_BtnDepositloan, tv_BtnFullption;
    private TextView tv_BtnYearMonth, tv_Within, tv_After, tv_DirectionNoti;
    private TextView tv_BtnMainroad;

    private RadioButton rb_BtnMoveimmediate, rb_BtnWithinDate, rb_BtnAfterDate;

    private Spinner sp_WithinDate;

    private ViewGroup layout_house_regist_select_type; // 주거용  상가 선택용 레이아웃

    private ViewGroup layout_fakeaddress; // 페이크 주소  본 주소 진입용 레이아웃
    private boolean isShop = false;

    //주거용 상가 변경 시 show hide 필요한것들
    private ConstraintLayout cl_SizeName, cl_JibunSec, cl_DanjiName, cl_DonghoSec, cl_Aptdongho;
    private ConstraintLayout cl_Roomcnt, cl_Bathroomcnt, cl_TotalHouse, cl_WithinDateSection, cl_directionBaseSec;
    private NornetroPager mNornetroPager;
    private ScrollView scroll[] = new ScrollView[6];

    private String hidx = "";
    private int step = 1;
    //Dropdown layout's
    private ArrayList<String> array_building = new ArrayList<>();
    private String building_type = "";
    private ArrayAdapter<String> building_adapter;

    /**
     * building_adapter must exist before this runs, because the list is filled and then the
     * adapter is notified.
     */
    private void goShop() {

        building_type = "상가/사무실";
        // Entries are appended, and the list is not cleared first.
        array_building.add("선택");
        array_building.add("대형사무실");
        array_building.add("중소형사무실");
        array_building.add("오피스텔형");
        array_building.add("단지내상가");
        array_building.add("일반상가");
        array_building.add("복합상가");
        array_building.add("지식산업센터");
        // The adapter is notified only after all entries are added, so the spinner redraws once
        // with the full list.
        building_adapter.notifyDataSetChanged();

        cl_DanjiName.setVisibility(View.GONE);
        cl_SizeName.setVisibility(View.GONE);
        cl_Aptdongho.setVisibility(View.GONE);
        cl_Roomcnt.setVisibility(View.GONE);
        cl_Bathroomcnt.setVisibility(View.GONE);

        cl_directionBaseSec.setVisibility(View.GONE);
        cl_DonghoSec.setVisibility(View.GONE);
        tv_DirectionNoti.setVisibility(View.VISIBLE);
        cl_JibunSec.setVisibility(View.VISIBLE);

        tv_BtnFullption.setVisibility(View.GONE);
        tv_BtnMainroad.setVisibility(View.VISIBLE);
        tv_BtnPet.setVisibility(View.INVISIBLE);
        tv_BtnDepositloan.setVisibility(View.INVISIBLE);
        cl_TotalHouse.setVisibility(View.GONE);

        layout_house_regist_select_type.startAnimation(AnimationUtils.loadAnimation(this, R.anim.fade_out));
        // The fade-out is started and the layout is set to GONE right away.
        layout_house_regist_select_type.setVisibility(View.GONE);
        layout_fakeaddress.setVisibility(View.VISIBLE);

        isShop = false;
    }

    private void init() {
        viewInit();
        settingView();
    }

    /**
     * Input counts in units of 만원, so each four-digit group moves up one unit. "123456789" gives
     * 1조, 2345억 and 6789만원. Empty input and zero both return "".
     */
    private String makeReadAmount(String amount)
    {
        if(amount.length() == 0)
        {
            return "";
        }
        long lngtemp = 0;
        try
        {
            lngtemp = Long.parseLong(amount);
        }
        catch (NumberFormatException e)
        {
            // A parse failure retries once without the last character. If that still fails, or the
            // string had only one character, the exception reaches the caller.
            lngtemp = Long.parseLong(amount.substring(0, amount.length()-1));
            e.printStackTrace();
        }
        long lngTemp_Haeng = lngtemp % 10000L;
        long lngHaeng = lngtemp / 10000000000000000L;
        long lngGyeong = (lngtemp % 10000000000000000L) / 1000000000000L;
        long lngJo = (lngtemp % 1000000000000L) / 100000000L;
        long lngEok = (lngtemp % 100000000L) / 10000L;

        StringBuilder sb  = new StringBuilder();
        if(lngHaeng > 0)
        {
            sb.append(lngHaeng);
            sb.append("해");
        }
        if(lngGyeong > 0)
        {
            if(lngHaeng > 0)
            {
                sb.append(" ");
            }
            sb.append(lngGyeong);
            sb.append("경");
        }
        if(lngJo > 0)
        {
            if(lngGyeong > 0)
            {
                sb.append(" ");
            }
            sb.append(lngJo);
            sb.append("조");
        }
        // A space goes in only when the next larger unit was printed, so "100000005" reads
        // "1조5만원".
        if(lngEok > 0)
        {
            if(lngJo > 0)
            {
                sb.append(" ");
            }
            sb.append(lngEok);
            sb.append("억");
        }
        // Negative values give a negative group, so every "> 0" check is false and that group is
        // left out.
        if(lngTemp_Haeng > 0)
        {
            if(lngEok > 0)
            {
                sb.append(" ");
            }
            sb.append(lngTemp_Haeng);
            sb.append("만원");
        }

        return sb.toString();
    }

    /**
     * Any name other than the two listed maps to 2. A null name throws NullPointerException in the
     * switch.
     */
    private int makeRegistrantInfoSelection(String name)
    {
        switch(name)
        {
            case "임대인" :
                return 0;
            case "기존세입자":
                return 1;

        }
        return 2;
    }

    /**
     * Uses the same one-retry fallback as makeReadAmount. For example, "1234567" becomes
     * "1,234,567".
     */
    private String makeStringComma(String str) {
        if(str.length() == 0)
            return "";

        long value = 0;
        DecimalFormat df = new DecimalFormat("###,###");
        try
        {
            value = Long.parseLong(str);
            return df.format(value);
        }
        catch (NumberFormatException e)
        {
            value = Long.parseLong(str.substring(0, str.length()-1));
            e.printStackTrace();
            return df.format(value);
        }
    }

    /**
     * Only the first checked button is applied. If none is checked, nothing changes.
     */
    private void moveDateState() {
        if (rb_BtnMoveimmediate.isChecked()) {
            MDEBUG.d("moveDateState rb_BtnMoveimmediate ischeck : ");
            rb_BtnMoveimmediate.setTextColor(getResources().getColor(R.color.c000000));

            sp_WithinDate.setEnabled(false);
            tv_BtnYearMonth.setEnabled(false);

            tv_Within.setTextColor(getResources().getColor(R.color.c999999));
            tv_BtnYearMonth.setTextColor(getResources().getColor(R.color.c818181));
            tv_After.setTextColor(getResources().getColor(R.color.c000000));

            cl_WithinDateSection.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cfafafa_st_ceaeaea));
            tv_BtnYearMonth.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cfafafa_st_ceaeaea));

            // Picking "immediate" resets the within-date spinner to its first entry.
            sp_WithinDate.setSelection(0);
        } else if (rb_BtnWithinDate.isChecked()) {
            MDEBUG.d("moveDateState rb_BtnWithinDate ischeck : ");
            rb_BtnMoveimmediate.setTextColor(getResources().getColor(R.color.c999999));

            sp_WithinDate.setEnabled(true);
            tv_BtnYearMonth.setEnabled(false);

            tv_Within.setTextColor(getResources().getColor(R.color.cffffff));
            tv_After.setTextColor(getResources().getColor(R.color.c000000));
            tv_BtnYearMonth.setTextColor(getResources().getColor(R.color.c818181));

            cl_WithinDateSection.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cffffff_st_ceaeaea));
            tv_BtnYearMonth.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cfafafa_st_ceaeaea));
        } else if (rb_BtnAfterDate.isChecked()) {
            MDEBUG.d("moveDateState rb_BtnAfterDate ischeck : ");
            rb_BtnMoveimmediate.setTextColor(getResources().getColor(R.color.c999999));

            sp_WithinDate.setEnabled(false);
            tv_BtnYearMonth.setEnabled(true);

            tv_BtnYearMonth.setTextColor(getResources().getColor(R.color.c000000));
            tv_Within.setTextColor(getResources().getColor(R.color.c727272));
            tv_After.setTextColor(getResources().getColor(R.color.c000000));

            cl_WithinDateSection.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cfafafa_st_ceaeaea));
            tv_BtnYearMonth.setBackground(ContextCompat.getDrawable(this, R.drawable.background_cffffff_st_ceaeaea));
        }

    }

    private void movePageAndScroll()
    {
        if(hidx.isEmpty())
        {
            // With an empty hidx the page switches without animation and its scroll returns to the
            // top. Otherwise the pager animates and the scroll position is kept.
            mNornetroPager.setCurrentItem(step-1,false);
            scroll[step].scrollTo(0,0);
        }
        else
        {
            mNornetroPager.setCurrentItem(step-1);
        }
    }
}
