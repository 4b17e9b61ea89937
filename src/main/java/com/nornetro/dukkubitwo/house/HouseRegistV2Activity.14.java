package com.nornetro.dukkubitwo.house;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import com.nornetro.dukkubitwo.NornetroAppBaseActivity;
import com.nornetro.dukkubitwo.R;
import com.nornetro.dukkubitwo.Utils.MDEBUG;
import com.nornetro.dukkubitwo.Utils.UtilsKotlin;
import com.nornetro.dukkubitwo.etc.DatePickDialog;
import com.nornetro.dukkubitwo.etc.NornetroToast;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * Multi-page form for registering a house; each page stores what the user enters in the fields
 * below.
 */
public class HouseRegistV2Activity extends NornetroAppBaseActivity {

    // Property Declaration
    private ScrollView[] scroll = new ScrollView[6];

    private String postcode = "";

    private ArrayList<String> array_contract = new ArrayList<>();

    private LinearLayout ll_ParceletcSec;
        private ArrayList<String> array_parcel = new ArrayList<>();
        private ArrayAdapter<String> parcel_adapter;
        private Spinner sp_Parcel;
        private String parcel_type = "";
        private EditText et_Parcelprice, et_Parcelpricepremium, et_Parcelpricereal;


    private EditText et_Deposit;
    private TextView tv_Deposit;
    private String depositAmount = "";
    private String feeAmount = "";
    private String readDepositAmount = "";

    private ConstraintLayout cl_MaintainSec;
        private RadioGroup rg_Has;
        private RadioButton rb_BtnHas, rb_BtnNone;
        private EditText et_Maintain;
        private TextView tv_Btnelec, tv_Btngas, tv_Btnwater, tv_Btninternet, tv_Btntv, tv_Btnclean, tv_Btnelev, tv_Btnetc;
        private ArrayList<String> maintain_in = new ArrayList<>();
        private String maintain = "", beforemaintain = "";
        /**
         * 1 means no common maintenance fee, 0 means there is one (see rg_Has).
         */
        private int maintain_x = 1;

        private CheckBox cb_Movedeal;
        private RadioButton rb_BtnMoveimmediate, rb_BtnWithinDate, rb_BtnAfterDate;
        private TextView tv_Within, tv_After, tv_BtnYearMonth;
        private String moveinNegotiable = "N";
        private String move_date = "";
        /**
         * 0 until the page is set up. After that: 1 immediate, 2 after a date, 3 within months.
         */
        private int move_date_more = 0;
        private String move_month = "";
        private Spinner sp_WithinDate;
        private ArrayList<String> array_within = new ArrayList<>();
        private ArrayAdapter<String> withAdapter;
        private String building_date = "";

    private ConstraintLayout cl_WithinDateSection;

        private TextView tv_BtnSubmit02;

    private InputMethodManager imm;
    private RadioGroup rg_BtnHire;
    private RadioButton rb_BtnHireHas, rb_BtnHireNone;
    private ConstraintLayout cl_IndividualSec;
    private TextView tv_BtnIndividualheat, tv_BtnIndividualgas, tv_BtnIndividualwater, tv_BtnIndividualelec;
    private String is_individual_usage = "0";
    private ArrayList<String> individual_usage_included = new ArrayList<>();
    private EditText et_Fee;

    /**거래타입*/
    private Spinner sp_Contract;
    private String contract_type = "";
    private ArrayAdapter<String> contract_adapter;
    private ConstraintLayout cl_ContractSec;
    private ConstraintLayout cl_FeeSec, cl_ParcelSec;
    private TextView tv_BtnContract;
    private TextView tv_ContractName;
    private TextView tv_Title;
    private TextView tv_Btnparcel_o, tv_Btnparcel_x;
    /**
     * 1 after the O button is chosen, 0 after X or at start.
     */
    private int parcel = 0;
    private TextView tv_Contractstart, tv_ContractEnd;
    private String contract_start = "", contract_end = "";
    private Spinner sp_Loan;
    private int loan_x = 1;
    private TextView tv_Depositlabel;
    private ConstraintLayout cl_Contractterm;
    private ConstraintLayout cl_Maintainin;
    private ConstraintLayout cl_Loanprice;
    private EditText et_Loanprice;

    /**페이지 등록*/
    private ArrayList<View> pages = new ArrayList<>();

    /**
     * Current form step. The submit button on page 2 sets it to 3.
     */
    private int step = 1;

    /**
     * Checks the text already in the field against a limit of integer and decimal digits.
     */
    public class DecimalDigitsInputFilter implements InputFilter {
        Pattern pattern;

        public DecimalDigitsInputFilter(int digitsBeforeZero, int digitsAfterZero) {
            // The pattern is checked against the text already in the field, not the incoming
            // characters, so every bound is one less than the limit. With (4, 2) it becomes
            // "[0-9]{0,3}+((\.[0-9]{0,1})?)||(\.)?". "123" still matches, so a fourth digit is
            // accepted, but "1234" does not, so a fifth is refused. Likewise "12.3" accepts one
            // more decimal and "12.34" accepts none.
            pattern = Pattern.compile("[0-9]{0," + (digitsBeforeZero - 1) + "}+((\\.[0-9]{0," + (digitsAfterZero - 1) + "})?)||(\\.)?");
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // Returning "" replaces the incoming edit with nothing. Returning null keeps the edit
            // as typed.
            if (!pattern.matcher(dest).matches()) {
                return "";
            }
            return null;
        }
    }

    /**
     * Builds the pages of the form and adds each view to pages.
     */
    public class RegistPagerAdapter extends PagerAdapter {

        /**
         * Page02
         */
        private void setPage02() {
            // Inflated without a parent, so the pager decides where the page view is attached.
            View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.page_house_registv2_02, null);

            // Only slot 2 of scroll is filled here; the other slots belong to other pages.
            scroll[2] = view.findViewById(R.id.scroll_02);
            tv_BtnSubmit02 = view.findViewById(R.id.tv_BtnSubmit02);
            tv_ContractName = view.findViewById(R.id.tv_ContractName);
            cl_ContractSec = view.findViewById(R.id.cl_ContractSec);
            sp_Contract = view.findViewById(R.id.sp_Contract);
            tv_BtnContract = view.findViewById(R.id.tv_BtnContract);
            et_Deposit = view.findViewById(R.id.et_Deposit);
            tv_Deposit = view.findViewById(R.id.tv_Deposit);
            et_Fee = view.findViewById(R.id.et_Fee);
            tv_Btnparcel_o = view.findViewById(R.id.tv_Btnparcel_o);
            tv_Btnparcel_x = view.findViewById(R.id.tv_Btnparcel_x);
            sp_Parcel = view.findViewById(R.id.sp_Parcel);
            et_Parcelprice = view.findViewById(R.id.et_Parcelprice);
            et_Parcelpricepremium = view.findViewById(R.id.et_Parcelpricepremium);
            et_Parcelpricereal = view.findViewById(R.id.et_Parcelpricereal);
            tv_Contractstart = view.findViewById(R.id.tv_Contractstart);
            tv_ContractEnd = view.findViewById(R.id.tv_ContractEnd);
            rb_BtnHas = view.findViewById(R.id.rb_BtnHas);
            rb_BtnNone = view.findViewById(R.id.rb_BtnNone);
            rg_Has = view.findViewById(R.id.rg_Has);
            et_Maintain = view.findViewById(R.id.et_Maintain);
            tv_Btnelec = view.findViewById(R.id.tv_Btnelec);
            tv_Btngas = view.findViewById(R.id.tv_Btngas);
            tv_Btnwater = view.findViewById(R.id.tv_Btnwater);
            tv_Btninternet = view.findViewById(R.id.tv_Btninternet);
            tv_Btntv = view.findViewById(R.id.tv_Btntv);
            tv_Btnclean = view.findViewById(R.id.tv_Btnclean);
            tv_Btnelev = view.findViewById(R.id.tv_Btnelev);
            tv_Btnetc = view.findViewById(R.id.tv_Btnetc);
            rg_BtnHire = view.findViewById(R.id.rg_BtnHire);
            rb_BtnHireHas = view.findViewById(R.id.rb_BtnHireHas);
            rb_BtnHireNone = view.findViewById(R.id.rb_BtnHireNone);
            tv_BtnIndividualheat = view.findViewById(R.id.tv_BtnIndividualheat);
            tv_BtnIndividualelec = view.findViewById(R.id.tv_BtnIndividualelec);
            tv_BtnIndividualwater = view.findViewById(R.id.tv_BtnIndividualwater);
            tv_BtnIndividualgas = view.findViewById(R.id.tv_BtnIndividualgas);
            sp_Loan = view.findViewById(R.id.sp_Loan);
            et_Loanprice = view.findViewById(R.id.et_Loanprice);
            rb_BtnMoveimmediate = view.findViewById(R.id.rb_BtnMoveimmediate);
            rb_BtnWithinDate = view.findViewById(R.id.rb_BtnWithinDate);
            sp_WithinDate = view.findViewById(R.id.sp_WithinDate);
            rb_BtnAfterDate = view.findViewById(R.id.rb_BtnAfterDate);
            tv_Within = view.findViewById(R.id.tv_Within);
            tv_After = view.findViewById(R.id.tv_After);
            tv_BtnYearMonth = view.findViewById(R.id.tv_BtnYearMonth);
            tv_Depositlabel = view.findViewById(R.id.tv_Depositlabel);
            cl_FeeSec = view.findViewById(R.id.cl_FeeSec);
            cl_ParcelSec = view.findViewById(R.id.cl_ParcelSec);
            ll_ParceletcSec = view.findViewById(R.id.ll_ParceletcSec);
            cl_Contractterm = view.findViewById(R.id.cl_Contractterm);
            cl_Maintainin = view.findViewById(R.id.cl_Maintainin);
            cl_Loanprice = view.findViewById(R.id.cl_Loanprice);
            cl_WithinDateSection = view.findViewById(R.id.cl_WithinDateSection);
            cl_MaintainSec = view.findViewById(R.id.cl_MaintainSec);
            cl_IndividualSec = view.findViewById(R.id.cl_IndividualSec);
            cb_Movedeal = view.findViewById(R.id.cb_Movedeal);

            // The "선택" placeholder must stay at index 0, because onItemSelected treats position 0
            // as "no contract".
            array_contract.add("선택");
            array_contract.add("전세");
            array_contract.add("월세");
            array_contract.add("매매");
            array_contract.add("단기임대");

            contract_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_contract);
            sp_Contract.setAdapter(contract_adapter);
            sp_Contract.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                    // Positions follow array_contract: 0 is the "선택" placeholder and 1 to 4 are
                    // the contract types. Reordering that list means changing these cases.
                    switch (position) {

                        case 1:         /**전세*/
                            contract_type = "전세";
                            tv_Depositlabel.setText("전세금");
                            cl_FeeSec.setVisibility(View.GONE);
                            cl_ParcelSec.setVisibility(View.GONE);
                            ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.setVisibility(View.GONE);
                            // Sets where the keyboard's next action goes from the deposit field.
                            // It goes to the fee field only when the fee section is shown.
                            et_Deposit.setNextFocusDownId(R.id.txt_maintain);
                            break;
                        case 2:         /**월세*/
                            contract_type = "월세";
                            tv_Depositlabel.setText("보증금");
                            cl_FeeSec.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                            cl_FeeSec.setVisibility(View.VISIBLE);
                            cl_ParcelSec.setVisibility(View.GONE);
                            ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.setVisibility(View.GONE);
                            et_Deposit.setNextFocusDownId(R.id.txt_fee);
                            break;
                        case 3:         /**매매*/
                            contract_type = "매매";
                            tv_Depositlabel.setText("매매가");
                            cl_FeeSec.setVisibility(View.GONE);
                            cl_ParcelSec.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                            cl_ParcelSec.setVisibility(View.VISIBLE);
                            // Keeps the extra parcel rows open when returning to 매매 after the O
                            // button was chosen (parcel == 1).
                            if (parcel != 1)
                                ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.setVisibility(View.GONE);
                            et_Deposit.setNextFocusDownId(R.id.txt_maintain);
                            break;
                        case 4:         /**단기임대*/
                            contract_type = "단기임대";
                            tv_Depositlabel.setText("보증금");
                            cl_FeeSec.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                            cl_FeeSec.setVisibility(View.VISIBLE);
                            cl_ParcelSec.setVisibility(View.GONE);
                            ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                            cl_Contractterm.setVisibility(View.VISIBLE);
                            et_Deposit.setNextFocusDownId(R.id.txt_fee);
                            break;
                        default:
                            contract_type = "";
                            tv_Depositlabel.setText("");
                            cl_FeeSec.setVisibility(View.GONE);
                            cl_ParcelSec.setVisibility(View.GONE);
                            ll_ParceletcSec.setVisibility(View.GONE);
                            cl_Contractterm.setVisibility(View.GONE);
                            // Only the placeholder branch also hides cl_Maintainin. The other
                            // branches leave it as rg_Has last set it.
                            cl_Maintainin.setVisibility(View.GONE);
                            et_Deposit.setNextFocusDownId(R.id.txt_maintain);
                    }
                    // Rebuilds the loan choices after every contract change, so the loan spinner
                    // always follows the current contract_type.
                    setSpinnerLoan(contract_type);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // Runs once at setup, while contract_type is still "" and no contract has been picked.
            setSpinnerLoan(contract_type);

            sp_Loan.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    MDEBUG.d("spinner_loan position : " + postcode);
                    // The loan spinner's positions mean different things for 매매 than for the other
                    // contract types. For 매매, position 0 maps to 3 and positions 1, 2, 3 map to 0,
                    // 1, 2. For every other type the position is used as is.
                    loan_x = (contract_type.equals("매매") ? (position == 0 ? 3 : position - 1) : position);
                    // The loan amount row shows only for a real loan choice. For 매매 that means
                    // position 2 or above; for the other types, any position but 0.
                    cl_Loanprice.setVisibility(contract_type.equals("매매") ? (position > 1 ? View.VISIBLE : View.GONE) : (position != 0 ? View.VISIBLE : View.GONE));
                    // Whenever the loan row is hidden, the amount is cleared, so a stale value is
                    // not kept behind a hidden field.
                    if (contract_type.equals("매매") ? (position <= 1) : (position <= 0))
                        et_Loanprice.setText("");
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
            tv_Btnparcel_o.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    parcel = 1;
                    tv_Btnparcel_o.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    tv_Btnparcel_o.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_Btnparcel_x.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_Btnparcel_x.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));

                    // Guarded by a null check because ll_ParceletcSec is only set once this page
                    // has been inflated.
                    if (ll_ParceletcSec != null) {
                        ll_ParceletcSec.startAnimation(AnimationUtils.loadAnimation(HouseRegistV2Activity.this, R.anim.fade_in));
                        ll_ParceletcSec.setVisibility(View.VISIBLE);
                    }
                    // With parcel shown, the keyboard's next action goes from the deposit field to
                    // the parcel price.
                    et_Deposit.setNextFocusDownId(R.id.txt_parcel_price);
                    et_Parcelprice.requestFocus();
                }
            });

            tv_Btnparcel_x.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Choosing X clears parcel_type and all three parcel prices, so no hidden
                    // value remains.
                    parcel = 0;
                    tv_Btnparcel_x.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    tv_Btnparcel_x.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_Btnparcel_o.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    tv_Btnparcel_o.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    et_Deposit.setNextFocusDownId(R.id.txt_maintain);

                    if (ll_ParceletcSec != null)
                        ll_ParceletcSec.setVisibility(View.GONE);

                    parcel_type = "";
                    et_Parcelprice.setText("");
                    et_Parcelpricepremium.setText("");
                    et_Parcelpricereal.setText("");
                }
            });

            // Index 0 is the placeholder, which the switch maps to an empty parcel_type.
            array_parcel.add("선택");
            array_parcel.add("일반분양");
            array_parcel.add("조합원");

            parcel_adapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_parcel);
            sp_Parcel.setAdapter(parcel_adapter);
            sp_Parcel.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View View, int position, long id) {
                    switch (position) {
                        case 1:
                            parcel_type = "일반분양";
                            break;
                        case 2:
                            parcel_type = "조합원";
                            break;
                        default:
                            parcel_type = "";
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // The page starts in "immediate" move-in mode, with the month spinner off and no date
            // or month set.
            rb_BtnMoveimmediate.setChecked(true);
            rb_BtnMoveimmediate.setTextColor(getResources().getColor(R.color.c999999));
            sp_WithinDate.setEnabled(false);
            tv_BtnYearMonth.setEnabled(true);
            tv_Within.setTextColor(getResources().getColor(R.color.c999999));
            tv_Within.setTextColor(getResources().getColor(R.color.c727272));
            tv_After.setTextColor(getResources().getColor(R.color.c000000));
            cl_WithinDateSection.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.background_cfafafa_st_ceaeaea));
            tv_BtnYearMonth.setBackground(ContextCompat.getDrawable(HouseRegistV2Activity.this, R.drawable.background_cfafafa_st_ceaeaea));

            // Matches the code 1 that the immediate handler uses.
            move_date_more = 1;
            move_date = "";
            move_month = "";
            sp_WithinDate.setSelection(0);
            rb_BtnWithinDate.setChecked(false);
            rb_BtnAfterDate.setChecked(false);

            // The three move-in buttons are not handled as one group, so each handler unchecks the
            // other two itself. Unchecking a sibling calls that sibling's listener with false,
            // which does nothing, so the calls do not loop.
            rb_BtnMoveimmediate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked == true) {
                        // move_date_more codes: 1 is immediate, 2 is after a picked date, 3 is
                        // within a number of months.
                        move_date_more = 1;
                        move_date = "";
                        move_month = "";
                        tv_BtnYearMonth.setText("");
                        sp_WithinDate.setSelection(0);
                        rb_BtnMoveimmediate.setChecked(true);
                        rb_BtnWithinDate.setChecked(false);
                        rb_BtnAfterDate.setChecked(false);
                        moveDateState();
                    }
                }
            });

            rb_BtnWithinDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MDEBUG.d("rb_BtnWithinDate : " + isChecked);
                    if (isChecked == true) {
                        // Clears the picked date but keeps move_month, because the month count
                        // belongs to this choice.
                        move_date_more = 3;
                        move_date = "";
                        tv_BtnYearMonth.setText("");
                        rb_BtnMoveimmediate.setChecked(false);
                        rb_BtnWithinDate.setChecked(true);
                        rb_BtnAfterDate.setChecked(false);
                        moveDateState();
                    }
                }
            });

            rb_BtnAfterDate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    MDEBUG.d("rb_BtnAfterDate : " + isChecked);
                    if (isChecked == true) {
                        // Clears the month count but keeps move_date, because the picked date
                        // belongs to this choice.
                        move_date_more = 2;
                        move_month = "";
                        sp_WithinDate.setSelection(0);
                        rb_BtnMoveimmediate.setChecked(false);
                        rb_BtnWithinDate.setChecked(false);
                        rb_BtnAfterDate.setChecked(true);
                        moveDateState();
                    }
                }
            });

            sp_WithinDate.setEnabled(false);
            // The labels "1" to "6" sit at positions 1 to 6, which the spinner handler turns into
            // "-1" to "-6".
            array_within.add("선택");
            array_within.add("1");
            array_within.add("2");
            array_within.add("3");
            array_within.add("4");
            array_within.add("5");
            array_within.add("6");

            withAdapter = new ArrayAdapter<String>(HouseRegistV2Activity.this, android.R.layout.simple_spinner_dropdown_item, array_within);
            sp_WithinDate.setAdapter(withAdapter);
            sp_WithinDate.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View v, int position, long id) {
                    // move_month is stored as a negative count, "-1" to "-6". Picking the "선택"
                    // placeholder at position 0 leaves the previous value in place; only the radio
                    // handlers reset it.
                    switch (position) {
                        case 1:
                            move_month = "-1";
                            break;
                        case 2:
                            move_month = "-2";
                            break;
                        case 3:
                            move_month = "-3";
                            break;
                        case 4:
                            move_month = "-4";
                            break;
                        case 5:
                            move_month = "-5";
                            break;
                        case 6:
                            move_month = "-6";
                            break;
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            tv_BtnYearMonth.setEnabled(false);
            tv_BtnYearMonth.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final DatePickDialog datePickDialog = new DatePickDialog(HouseRegistV2Activity.this);
                    datePickDialog.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // The raw date is stored even if it cannot be parsed. On a
                            // ParseException the label simply stays unchanged.
                            move_date = datePickDialog.getDate();
                            MDEBUG.d("showYearMonthDialog trance date1 : " + building_date);
                            // The dialog's "yyyy-MM-dd" text is parsed and shown again as "yyyy년
                            // MM월 dd일". Only the label uses that form; move_date keeps the dialog
                            // format.
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                            try {
                                Date date = format.parse(move_date);
                                format = new SimpleDateFormat("yyyy년 MM월 dd일");
                                String strDate = format.format(date);
                                MDEBUG.d("showYearMonthDialog trance date2 : " + strDate);
                                tv_BtnYearMonth.setText(strDate);
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    datePickDialog.show();
                }
            });

            tv_Contractstart.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final DatePickDialog mDatePickDialog = new DatePickDialog(HouseRegistV2Activity.this);
                    mDatePickDialog.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            // Stores the dialog text unchanged and shows the same text.
                            contract_start = mDatePickDialog.getDate();
                            tv_Contractstart.setText(contract_start);
                        }
                    });
                    mDatePickDialog.show();
                }
            });

            tv_ContractEnd.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    final DatePickDialog mDatePickDialog = new DatePickDialog(HouseRegistV2Activity.this);
                    mDatePickDialog.setOnConfirmClickListener(new DatePickDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            contract_end = mDatePickDialog.getDate();
                            tv_ContractEnd.setText(contract_end);
                        }
                    });
                    mDatePickDialog.show();
                }
            });

            // The default is set before the listener is attached, so setting it does not run the
            // listener.
            rg_Has.check(R.id.rb_BtnNone);
            rg_Has.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_BtnHas) {
                        MDEBUG.d("rb_BtnHas 공용관리비 있음");
                        // maintain_x is inverted relative to the button: 0 when there is a common
                        // fee, 1 when there is none.
                        maintain_x = 0;
                        cl_MaintainSec.setVisibility(View.VISIBLE);
                        cl_Maintainin.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.rb_BtnNone) {
                        MDEBUG.d("rb_BtnNone 공용관리비 없음");
                        maintain_x = 1;
                        cl_MaintainSec.setVisibility(View.GONE);
                        cl_Maintainin.setVisibility(View.GONE);
                        // Choosing "none" clears the fee amount, so no hidden value remains.
                        et_Maintain.setText("");
                        imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0); //숨기기
                    }

                }
            });
            // Allows up to four integer digits and one decimal digit in the fee field.
            et_Maintain.setFilters(new InputFilter[]{new UtilsKotlin.DecimalDigitsInputFilter(4, 1)});
            et_Maintain.addTextChangedListener(new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // Keeps the text from before each edit, so an edit over the limit can be
                    // undone.
                    beforemaintain = s.toString();
                }

                @Override
                public void afterTextChanged(Editable s) {
                    MDEBUG.d("afterTextChanged txt_maintain : " + s.toString());
                    double _maintain = 0;
                    if (!maintain.equals("")) {
                        _maintain = Double.parseDouble(maintain);
                        maintain = s.toString();
                    }
                    // The limit is 1000, read as 만원 according to the toast.
                    if (_maintain > 1000) {
                        MDEBUG.d("afterTextChanged _maintain : " + _maintain);
                        MDEBUG.d("afterTextChanged _maintain : " + maintain);
                        new NornetroToast(HouseRegistV2Activity.this, "관리비는 1,000만원까지 입력가능합니다.", 1);
                        // Putting back the previous text runs this watcher again. The cursor is
                        // then moved to the end, because setText leaves it at the start.
                        et_Maintain.setText(beforemaintain);
                        et_Maintain.setSelection(et_Maintain.getText().length());
                    }
                }
            });
            tv_Btnelec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries are stored with their surrounding double quotes, so every contains
                    // and remove call must use the same quoted form. Toggling keeps each entry at
                    // most once.
                    if (maintain_in.contains("\"전기\"")) {
                        maintain_in.remove("\"전기\"");
                        tv_Btnelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"전기\"");
                        tv_Btnelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btngas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"가스\"")) {
                        maintain_in.remove("\"가스\"");
                        tv_Btngas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btngas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"가스\"");
                        tv_Btngas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btngas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btnwater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"수도\"")) {
                        maintain_in.remove("\"수도\"");
                        tv_Btnwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"수도\"");
                        tv_Btnwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btninternet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"인터넷\"")) {
                        maintain_in.remove("\"인터넷\"");
                        tv_Btninternet.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btninternet.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"인터넷\"");
                        tv_Btninternet.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btninternet.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btntv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"TV\"")) {
                        maintain_in.remove("\"TV\"");
                        tv_Btntv.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btntv.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"TV\"");
                        tv_Btntv.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btntv.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btnclean.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"청소\"")) {
                        maintain_in.remove("\"청소\"");
                        tv_Btnclean.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnclean.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"청소\"");
                        tv_Btnclean.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnclean.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btnelev.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"엘리베이터\"")) {
                        maintain_in.remove("\"엘리베이터\"");
                        tv_Btnelev.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnelev.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"엘리베이터\"");
                        tv_Btnelev.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnelev.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_Btnetc.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (maintain_in.contains("\"기타\"")) {
                        maintain_in.remove("\"기타\"");
                        tv_Btnetc.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_Btnetc.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        maintain_in.add("\"기타\"");
                        tv_Btnetc.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_Btnetc.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            // Like rg_Has, the default is checked before the listener exists, so the listener does
            // not run for it.
            rg_BtnHire.check(R.id.rb_BtnHireNone);
            rg_BtnHire.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    if (checkedId == R.id.rb_BtnHireHas) {
                        MDEBUG.d("rb_BtnHireHas 개별사용료 있음");
                        // Stored as the strings "1" and "0", not as a boolean.
                        is_individual_usage = "1";
                        cl_IndividualSec.setVisibility(View.VISIBLE);
                    } else if (checkedId == R.id.rb_BtnHireNone) {
                        MDEBUG.d("rb_BtnHireNone 개별사용료 없음");
                        is_individual_usage = "0";
                        // Hiding the section does not clear individual_usage_included, so earlier
                        // picks stay in the list.
                        cl_IndividualSec.setVisibility(View.GONE);
                    }
                }
            });

            tv_BtnIndividualheat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // individual_usage_included is a separate list from maintain_in, so "전기" or
                    // "가스" can be in both at once.
                    if (individual_usage_included.contains("\"난방\"")) {
                        individual_usage_included.remove("\"난방\"");
                        tv_BtnIndividualheat.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_BtnIndividualheat.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        individual_usage_included.add("\"난방\"");
                        tv_BtnIndividualheat.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_BtnIndividualheat.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });

            tv_BtnIndividualelec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (individual_usage_included.contains("\"전기\"")) {
                        individual_usage_included.remove("\"전기\"");
                        tv_BtnIndividualelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_BtnIndividualelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        individual_usage_included.add("\"전기\"");
                        tv_BtnIndividualelec.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_BtnIndividualelec.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });

            tv_BtnIndividualwater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (individual_usage_included.contains("\"수도\"")) {
                        individual_usage_included.remove("\"수도\"");
                        tv_BtnIndividualwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_BtnIndividualwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        individual_usage_included.add("\"수도\"");
                        tv_BtnIndividualwater.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_BtnIndividualwater.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });

            tv_BtnIndividualgas.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (individual_usage_included.contains("\"가스\"")) {
                        individual_usage_included.remove("\"가스\"");
                        tv_BtnIndividualgas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                        tv_BtnIndividualgas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                    } else {
                        individual_usage_included.add("\"가스\"");
                        tv_BtnIndividualgas.setBackgroundColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.c1db177));
                        tv_BtnIndividualgas.setTextColor(ContextCompat.getColor(HouseRegistV2Activity.this, R.color.cffffff));
                    }
                }
            });
            tv_BtnSubmit02.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imm.hideSoftInputFromWindow(tv_Title.getWindowToken(), 0); //숨기기
                    // Moves to step 3 before movePageAndScroll runs, which uses the new step.
                    step = 3;
                    movePageAndScroll();
                }
            });
            cb_Movedeal.setChecked(false);
            cb_Movedeal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean check) {
                    // Stored as "Y" or "N", matching the "N" it starts with.
                    moveinNegotiable = (check == true) ? "Y" : "N";
                }
            });

            et_Deposit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // setText inside this callback runs the watcher again. Comparing with the
                    // stored depositAmount stops that second pass, because the text now equals the
                    // formatted value.
                    if (!TextUtils.isEmpty(charSequence.toString()) && !charSequence.toString().equals(depositAmount)) {
                        String userInput = charSequence.toString().replaceAll(",", "");            // 입력값을 변경(16,000 -> 16000)

                        depositAmount = makeStringComma(userInput);                // string 값 변경 (16000 -> 16,000)
                        et_Deposit.setText(depositAmount);                        // 변경값 적용
                        // After setText the cursor would otherwise be at the start, so it is sent
                        // to the end.
                        Selection.setSelection(et_Deposit.getText(), depositAmount.length());        // 커서를 제일 끝으로 보냄
                        readDepositAmount = makeReadAmount(userInput);            // 숫자 읽기값 생성
                        tv_Deposit.setText(readDepositAmount);                                // 숫자 읽기값 표시
                    } else {
                        // When the field is empty, only the readout is cleared; depositAmount
                        // keeps its last value.
                        tv_Deposit.setText("");
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            et_Fee.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Same re-entry guard as the deposit field, but the fee field has no spoken
                    // readout.
                    if (!TextUtils.isEmpty(charSequence.toString()) && !charSequence.toString().equals(feeAmount)) {
                        String userInput = charSequence.toString().replaceAll(",", "");            // 입력값을 변경(16,000 -> 16000)

                        feeAmount = makeStringComma(userInput);                // string 값 변경 (16000 -> 16,000)
                        et_Fee.setText(feeAmount);                        // 변경값 적용
                        Selection.setSelection(et_Fee.getText(), feeAmount.length());    // 커서를 제일 끝으로 보냄
                    }
                }

                @Override
                public void afterTextChanged(Editable editable) {
                }
            });

            // The page's index in pages depends on the order in which the setPage methods are
            // called.
            pages.add(view);
        }
    }

}
