package com.nornetro.dukkubitwo;

import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;

public final class R2 {

  /**
   * String ids run from 10376 to 10643 and no two are equal. Because they are constants, two equal
   * values used as case labels in one switch would fail to compile as duplicate labels. This range
   * does not overlap the style range of 11923 to 12036, so an int from one group never equals one
   * from the other.
   */
  public static final class string {
    @StringRes
    public static final int Cancel=10376;

    @StringRes
    public static final int Ok=10377;

    @StringRes
    public static final int ThreeRoom=10378;

    @StringRes
    public static final int abc_action_bar_home_description=10379;

    @StringRes
    public static final int abc_action_bar_up_description=10380;

    @StringRes
    public static final int abc_action_menu_overflow_description=10381;

    @StringRes
    public static final int abc_action_mode_done=10382;

    @StringRes
    public static final int abc_activity_chooser_view_see_all=10383;

    @StringRes
    public static final int abc_activitychooserview_choose_application=10384;

    @StringRes
    public static final int abc_capital_off=10385;

    @StringRes
    public static final int abc_capital_on=10386;

    @StringRes
    public static final int abc_menu_alt_shortcut_label=10387;

    @StringRes
    public static final int abc_menu_ctrl_shortcut_label=10388;

    @StringRes
    public static final int abc_menu_delete_shortcut_label=10389;

    @StringRes
    public static final int abc_menu_enter_shortcut_label=10390;

    @StringRes
    public static final int abc_menu_function_shortcut_label=10391;

    @StringRes
    public static final int abc_menu_meta_shortcut_label=10392;

    @StringRes
    public static final int abc_menu_shift_shortcut_label=10393;

    @StringRes
    public static final int abc_menu_space_shortcut_label=10394;

    @StringRes
    public static final int abc_menu_sym_shortcut_label=10395;

    @StringRes
    public static final int abc_prepend_shortcut_label=10396;

    @StringRes
    public static final int abc_search_hint=10397;

    @StringRes
    public static final int abc_searchview_description_clear=10398;

    @StringRes
    public static final int abc_searchview_description_query=10399;

    @StringRes
    public static final int abc_searchview_description_search=10400;

    @StringRes
    public static final int abc_searchview_description_submit=10401;

    @StringRes
    public static final int abc_searchview_description_voice=10402;

    @StringRes
    public static final int abc_shareactionprovider_share_with=10403;

    @StringRes
    public static final int abc_shareactionprovider_share_with_application=10404;

    @StringRes
    public static final int abc_toolbar_collapse_description=10405;

    /**
     * Names in this group keep their exact spelling and casing, including mixed-case ones such as
     * Cancel, Ok, ThreeRoom, applicantName and balanceDay. Renaming a field breaks every reference
     * to it, but its number stays the same.
     */
    @StringRes
    public static final int accountnumbernoti=10406;

    @StringRes
    public static final int action_settings=10407;

    @StringRes
    public static final int additional_documents_caution=10408;

    @StringRes
    public static final int additional_documents_caution_description=10409;

    @StringRes
    public static final int additional_documents_mobile=10410;

    @StringRes
    public static final int additional_documents_publish=10411;

    @StringRes
    public static final int address=10412;

    @StringRes
    public static final int adjust_app_token=10413;

    @StringRes
    public static final int age=10414;

    /**
     * age10 to age40 are 10415 to 10418, one apart, not ten apart. The digits in the names bear no
     * relation to the numeric values.
     */
    @StringRes
    public static final int age10=10415;

    @StringRes
    public static final int age20=10416;

    @StringRes
    public static final int age30=10417;

    @StringRes
    public static final int age40=10418;

    @StringRes
    public static final int agency_normal=10419;

    @StringRes
    public static final int agency_recommend=10420;

    @StringRes
    public static final int agree_safety_1=10421;

    @StringRes
    public static final int agree_safety_2=10422;

    @StringRes
    public static final int all=10423;

    @StringRes
    public static final int amount_of_payment=10424;

    /**
     * The four amout_of_payment_description fields take consecutive values 10425 to 10428. That
     * holds only in this run; elsewhere in the group, neighbouring names do not always get
     * neighbouring numbers.
     */
    @StringRes
    public static final int amout_of_payment_description_1=10425;

    @StringRes
    public static final int amout_of_payment_description_2=10426;

    @StringRes
    public static final int amout_of_payment_description_3=10427;

    @StringRes
    public static final int amout_of_payment_description_4=10428;

    @StringRes
    public static final int analysis=10429;

    /**
     * analysis_grade01 to analysis_grade04 are 10430 to 10433. Grade n maps to 10429 + n here, but
     * no code shown relies on that arithmetic, so look each one up by name.
     */
    @StringRes
    public static final int analysis_grade01=10430;

    @StringRes
    public static final int analysis_grade02=10431;

    @StringRes
    public static final int analysis_grade03=10432;

    @StringRes
    public static final int analysis_grade04=10433;

    @StringRes
    public static final int androidx_startup=10434;

    @StringRes
    public static final int apart=10435;

    @StringRes
    public static final int api_endpoint=10436;

    @StringRes
    public static final int app_name=10437;

    @StringRes
    public static final int app_version=10438;

    @StringRes
    public static final int appbar_scrolling_view_behavior=10439;

    @StringRes
    public static final int applicantName=10440;

    @StringRes
    public static final int applyFilter=10441;

    @StringRes
    public static final int attach=10442;

    @StringRes
    public static final int attributable_reason=10443;

    @StringRes
    public static final int auction=10444;

    @StringRes
    public static final int balanceDay=10445;

    @StringRes
    public static final int banner_info=10446;

    @StringRes
    public static final int big_road=10447;

    @StringRes
    public static final int biuld_info1=10448;

    @StringRes
    public static final int bottom_sheet_behavior=10449;

    @StringRes
    public static final int bottomsheet_action_expand_halfway=10450;

    @StringRes
    public static final int btn_agree=10451;

    @StringRes
    public static final int btn_disagree=10452;

    @StringRes
    public static final int buildingFrom=10453;

    @StringRes
    public static final int canBeDuplicated=10454;

    @StringRes
    public static final int caution_description=10455;

    @StringRes
    public static final int ch_agreement=10456;

    @StringRes
    public static final int ch_business_hours=10457;

    @StringRes
    public static final int ch_button_reply=10458;

    @StringRes
    public static final int ch_camera=10459;

    @StringRes
    public static final int ch_channel_contact=10460;

    @StringRes
    public static final int ch_chat_delete=10461;

    @StringRes
    public static final int ch_chat_delete_description=10462;

    @StringRes
    public static final int ch_chat_delete_progress=10463;

    @StringRes
    public static final int ch_chat_disabled_chat=10464;

    @StringRes
    public static final int ch_chat_empty_description=10465;

    @StringRes
    public static final int ch_chat_empty_list_description=10466;

    @StringRes
    public static final int ch_chat_expect_response_delay_delayed=10467;

    @StringRes
    public static final int ch_chat_expect_response_delay_delayed_description=10468;

    @StringRes
    public static final int ch_chat_expect_response_delay_delayed_short_description=10469;

    @StringRes
    public static final int ch_chat_expect_response_delay_instant=10470;

    @StringRes
    public static final int ch_chat_expect_response_delay_instant_description=10471;

    @StringRes
    public static final int ch_chat_expect_response_delay_instant_short_description=10472;

    @StringRes
    public static final int ch_chat_expect_response_delay_normal=10473;

    @StringRes
    public static final int ch_chat_expect_response_delay_normal_description=10474;

    @StringRes
    public static final int ch_chat_expect_response_delay_normal_short_description=10475;

    @StringRes
    public static final int ch_chat_expect_response_delay_out_of_working=10476;

    @StringRes
    public static final int ch_chat_expect_response_delay_out_of_working_description=10477;

    @StringRes
    public static final int ch_chat_expect_response_delay_out_of_working_detail=10478;

    @StringRes
    public static final int ch_chat_expect_response_delay_out_of_working_disabled=10479;

    @StringRes
    public static final int ch_chat_expect_response_delay_out_of_working_short_description=10480;

    @StringRes
    public static final int ch_chat_expect_response_delay_out_of_working_time_scheduling=10481;

    @StringRes
    public static final int ch_chat_marketing_to_chat=10482;

    @StringRes
    public static final int ch_chat_menu_delete_message=10483;

    @StringRes
    public static final int ch_chat_menu_delete_message_cancel=10484;

    @StringRes
    public static final int ch_chat_menu_leave=10485;

    @StringRes
    public static final int ch_chat_menu_leave_chat=10486;

    @StringRes
    public static final int ch_chat_menu_leave_chat_content=10487;

    @StringRes
    public static final int ch_chat_message_actions_copy_message=10488;

    @StringRes
    public static final int ch_chat_message_actions_delete_message=10489;

    @StringRes
    public static final int ch_chat_message_delete_confirm_message=10490;

    @StringRes
    public static final int ch_chat_message_delete_confirm_title=10491;

    @StringRes
    public static final int ch_chat_resend_cancel=10492;

    @StringRes
    public static final int ch_chat_resend_description=10493;

    @StringRes
    public static final int ch_chat_retry_sending_message=10494;

    @StringRes
    public static final int ch_chat_retry_sending_message_question=10495;

    @StringRes
    public static final int ch_chat_send=10496;

    @StringRes
    public static final int ch_chat_start_new_chat=10497;

    @StringRes
    public static final int ch_chat_unknown_file=10498;

    /**
     * Declaration order and numeric order split here. ch_common_cancel, ch_common_confirm and
     * ch_common_error take 10502 to 10504, while the three fields declared after them take 10499
     * to 10501. Read a value from its own initializer, never from its position or its neighbours.
     */
    @StringRes
    public static final int ch_common_cancel=10502;

    @StringRes
    public static final int ch_common_confirm=10503;

    @StringRes
    public static final int ch_common_error=10504;

    /**
     * The number drops from 10504 on the line above to 10499. ch_common_next_time,
     * ch_common_no_result and ch_common_search_placeholder fill 10499 to 10501, and the run
     * resumes at 10505 with ch_copy_message_success.
     */
    @StringRes
    public static final int ch_common_next_time=10499;

    @StringRes
    public static final int ch_common_no_result=10500;

    @StringRes
    public static final int ch_common_search_placeholder=10501;

    @StringRes
    public static final int ch_copy_message_success=10505;

    @StringRes
    public static final int ch_day=10506;

    @StringRes
    public static final int ch_day_divider_today=10507;

    @StringRes
    public static final int ch_day_of_week_fri=10508;

    @StringRes
    public static final int ch_day_of_week_mon=10509;

    @StringRes
    public static final int ch_day_of_week_sat=10510;

    @StringRes
    public static final int ch_day_of_week_sun=10511;

    @StringRes
    public static final int ch_day_of_week_thu=10512;

    @StringRes
    public static final int ch_day_of_week_tue=10513;

    @StringRes
    public static final int ch_day_of_week_wed=10514;

    @StringRes
    public static final int ch_error_button=10515;

    @StringRes
    public static final int ch_error_common_description=10516;

    @StringRes
    public static final int ch_error_description=10517;

    @StringRes
    public static final int ch_error_title=10518;

    @StringRes
    public static final int ch_file_upload_fail=10519;

    @StringRes
    public static final int ch_file_upload_wait_count=10520;

    @StringRes
    public static final int ch_form_boolean_no=10521;

    @StringRes
    public static final int ch_form_boolean_yes=10522;

    @StringRes
    public static final int ch_form_follow_up_description=10523;

    @StringRes
    public static final int ch_form_follow_up_rewrite_button=10524;

    @StringRes
    public static final int ch_form_follow_up_rewrite_description=10525;

    @StringRes
    public static final int ch_form_input_empty_value=10526;

    @StringRes
    public static final int ch_form_input_placeholder=10527;

    @StringRes
    public static final int ch_form_select_cancel=10528;

    @StringRes
    public static final int ch_form_select_placeholder=10529;

    @StringRes
    public static final int ch_form_submit=10530;

    @StringRes
    public static final int ch_form_types_multi_select=10531;

    /**
     * The values jump from 10531 to 10642. No field in this class holds a number from 10532 to
     * 10641, so a string id in that gap matches none of these names.
     */
    @StringRes
    public static final int ch_ayp_live=10642;

    @StringRes
    public static final int ch_ayp_null_time=10643;
  }

  /**
   * Style ids run from 11923 to 12036 and no two are equal. The only places where value order
   * departs from declaration order are the MaterialCalendar Day and Year names below.
   */
  public static final class style {
    @StyleRes
    public static final int Widget_MaterialComponents_BottomSheet_Modal=11923;

    @StyleRes
    public static final int Widget_MaterialComponents_Button=11924;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_Icon=11925;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton=11926;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon=11927;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton=11928;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog=11929;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush=11930;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon=11931;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Icon=11932;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_TextButton_Snackbar=11933;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton=11934;

    @StyleRes
    public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon=11935;

    @StyleRes
    public static final int Widget_MaterialComponents_CardView=11936;

    @StyleRes
    public static final int Widget_MaterialComponents_CheckedTextView=11937;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Action=11938;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Choice=11939;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Entry=11940;

    @StyleRes
    public static final int Widget_MaterialComponents_Chip_Filter=11941;

    @StyleRes
    public static final int Widget_MaterialComponents_ChipGroup=11942;

    @StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator=11943;

    @StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator_ExtraSmall=11944;

    @StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Medium=11945;

    @StyleRes
    public static final int Widget_MaterialComponents_CircularProgressIndicator_Small=11946;

    @StyleRes
    public static final int Widget_MaterialComponents_CollapsingToolbar=11947;

    @StyleRes
    public static final int Widget_MaterialComponents_CompoundButton_CheckBox=11948;

    @StyleRes
    public static final int Widget_MaterialComponents_CompoundButton_RadioButton=11949;

    @StyleRes
    public static final int Widget_MaterialComponents_CompoundButton_Switch=11950;

    @StyleRes
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton=11951;

    @StyleRes
    public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon=11952;

    @StyleRes
    public static final int Widget_MaterialComponents_FloatingActionButton=11953;

    @StyleRes
    public static final int Widget_MaterialComponents_Light_ActionBar_Solid=11954;

    @StyleRes
    public static final int Widget_MaterialComponents_LinearProgressIndicator=11955;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialButtonToggleGroup=11956;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar=11957;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day=11958;

    /**
     * DayTextView is declared before the Day_ names but numbered after them. Day is 11958,
     * Day_Invalid 11959, Day_Selected 11960, Day_Today 11961, then DayTextView 11962. So the
     * numbering places the underscore-suffixed names first, while the declarations place them
     * last.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView=11962;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid=11959;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected=11960;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today=11961;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen=11963;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderCancelButton=11964;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton=11965;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider=11966;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout=11967;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection=11968;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen=11969;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle=11970;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton=11971;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Item=11972;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthNavigationButton=11973;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_MonthTextView=11974;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Year=11975;

    /**
     * Same split as the Day names above. Year_Selected is 11976 and Year_Today is 11977, both
     * declared below, and YearNavigationButton follows at 11978. A value guessed from line
     * position would be off by two.
     */
    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_YearNavigationButton=11978;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected=11976;

    @StyleRes
    public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today=11977;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView=11979;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_Colored=11980;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_Colored_Compact=11981;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_Compact=11982;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationRailView_PrimarySurface=11983;

    @StyleRes
    public static final int Widget_MaterialComponents_NavigationView=11984;

    @StyleRes
    public static final int Widget_MaterialComponents_PopupMenu=11985;

    @StyleRes
    public static final int Widget_MaterialComponents_PopupMenu_ContextMenu=11986;

    @StyleRes
    public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow=11987;

    @StyleRes
    public static final int Widget_MaterialComponents_PopupMenu_Overflow=11988;

    @StyleRes
    public static final int Widget_MaterialComponents_ProgressIndicator=11989;

    @StyleRes
    public static final int Widget_MaterialComponents_ShapeableImageView=11990;

    @StyleRes
    public static final int Widget_MaterialComponents_Slider=11991;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar=11992;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar_FullWidth=11993;

    @StyleRes
    public static final int Widget_MaterialComponents_Snackbar_TextView=11994;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout=11995;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout_Colored=11996;

    @StyleRes
    public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=11997;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=11998;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=11999;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=12000;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=12001;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=12002;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=12003;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=12004;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=12005;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=12006;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=12007;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=12008;

    @StyleRes
    public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=12009;

    @StyleRes
    public static final int Widget_MaterialComponents_TextView=12010;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker=12011;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Button=12012;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Clock=12013;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display=12014;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=12015;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_ImageButton=12016;

    @StyleRes
    public static final int Widget_MaterialComponents_TimePicker_ImageButton_ShapeAppearance=12017;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar=12018;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar_Primary=12019;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=12020;

    @StyleRes
    public static final int Widget_MaterialComponents_Toolbar_Surface=12021;

    @StyleRes
    public static final int Widget_MaterialComponents_Tooltip=12022;

    @StyleRes
    public static final int Widget_Support_CoordinatorLayout=12023;

    /**
     * The style names after Widget_Support_CoordinatorLayout (12023) continue the count without a
     * gap, from anim at 12024 up to tooltip_bubble_text at 12036. That makes 12036 the highest
     * style value in this class.
     */
    @StyleRes
    public static final int anim=12024;

    @StyleRes
    public static final int com_facebook_activity_theme=12025;

    @StyleRes
    public static final int com_facebook_auth_dialog=12026;

    @StyleRes
    public static final int com_facebook_auth_dialog_instructions_textview=12027;

    @StyleRes
    public static final int com_facebook_button=12028;

    @StyleRes
    public static final int com_facebook_button_like=12029;

    @StyleRes
    public static final int com_facebook_button_send=12030;

    @StyleRes
    public static final int com_facebook_button_share=12031;

    @StyleRes
    public static final int com_facebook_loginview_default_style=12032;

    @StyleRes
    public static final int mediumstyle=12033;

    @StyleRes
    public static final int navermap_app=12034;

    @StyleRes
    public static final int regularstyle=12035;

    @StyleRes
    public static final int tooltip_bubble_text=12036;
  }
}
