package com.nornetro.dukkubitwo;

import androidx.annotation.IdRes;

/**
 * Holds view ids as plain int constants. Every field is static, final and set from a literal, so
 * each one is a compile-time constant. That lets them appear where Java demands constants, such as
 * annotation arguments and switch case labels. Because the class is final with only static
 * members, nothing here is meant to be subclassed or instantiated for state.
 */
public final class R2 {

    /**
     * The nested class is named after the resource type it holds, so call sites read R2.id.name.
     * The 369 entries run from 0x1bfb to 0x1d6b with no gaps: 0x1d6b - 0x1bfb = 0x170 = 368, plus
     * one for the first entry. Each value steps up by one in the order the names are listed, and
     * no value repeats within this class.
     */
    public static final class id {
        @IdRes
        public static final int mAppBarLayout = 0x1bfb;
        @IdRes
        public static final int mBanner = 0x1bfc;
        @IdRes
        public static final int mCollapsingToolbarLayout = 0x1bfd;
        @IdRes
        public static final int mConstraintLayout = 0x1bfe;
        @IdRes
        public static final int mCoordinatorLayout = 0x1bff;
        @IdRes
        public static final int mNornetroPager = 0x1c00;
        @IdRes
        public static final int mListView = 0x1c01;
        @IdRes
        public static final int mMapView = 0x1c02;
        @IdRes
        public static final int mRecyclerView = 0x1c03;
        @IdRes
        public static final int mReportList = 0x1c04;
        @IdRes
        public static final int mScrollView = 0x1c05;
        @IdRes
        public static final int mShimmerFrameLayout = 0x1c06;
        @IdRes
        public static final int mSpinner = 0x1c07;
        @IdRes
        public static final int mToolbar = 0x1c08;
        @IdRes
        public static final int mViewPager = 0x1c09;
        @IdRes
        public static final int mWebView = 0x1c0a;
        @IdRes
        public static final int mainLayout = 0x1c0b;
        @IdRes
        public static final int main_content = 0x1c0c;
        @IdRes
        public static final int main_sliding_tab = 0x1c0d;
        @IdRes
        public static final int map = 0x1c0e;
        @IdRes
        public static final int map_circle = 0x1c0f;
        @IdRes
        public static final int map_marker = 0x1c10;
        @IdRes
        public static final int mask = 0x1c11;
        @IdRes
        public static final int masked = 0x1c12;
        @IdRes
        public static final int material_clock_display = 0x1c13;
        @IdRes
        public static final int material_clock_face = 0x1c14;
        @IdRes
        public static final int material_clock_hand = 0x1c15;
        @IdRes
        public static final int material_clock_period_am_button = 0x1c16;
        @IdRes
        public static final int material_clock_period_pm_button = 0x1c17;
        @IdRes
        public static final int material_clock_period_toggle = 0x1c18;
        @IdRes
        public static final int material_hour_text_input = 0x1c19;
        @IdRes
        public static final int material_hour_tv = 0x1c1a;
        @IdRes
        public static final int material_label = 0x1c1b;
        @IdRes
        public static final int material_minute_text_input = 0x1c1c;
        @IdRes
        public static final int material_minute_tv = 0x1c1d;
        @IdRes
        public static final int material_textinput_timepicker = 0x1c1e;
        @IdRes
        public static final int material_timepicker_cancel_button = 0x1c1f;
        @IdRes
        public static final int material_timepicker_container = 0x1c20;
        @IdRes
        public static final int material_timepicker_edit_text = 0x1c21;
        @IdRes
        public static final int material_timepicker_mode_button = 0x1c22;
        @IdRes
        public static final int material_timepicker_ok_button = 0x1c23;
        @IdRes
        public static final int material_timepicker_view = 0x1c24;
        @IdRes
        public static final int material_value_index = 0x1c25;
        @IdRes
        public static final int matrix = 0x1c26;
        @IdRes
        public static final int mcvAsilSchoolTooltip = 0x1c27;
        @IdRes
        public static final int media_actions = 0x1c28;
        @IdRes
        public static final int menuButtonCopyLink = 0x1c29;
        @IdRes
        public static final int menuButtonExternalBrowser = 0x1c2a;
        @IdRes
        public static final int message = 0x1c2b;
        @IdRes
        public static final int messenger_send_button = 0x1c2c;
        @IdRes
        public static final int middle = 0x1c2d;
        @IdRes
        public static final int mini = 0x1c2e;
        @IdRes
        public static final int mobile_number = 0x1c2f;
        @IdRes
        public static final int month_grid = 0x1c30;
        @IdRes
        public static final int month_navigation_bar = 0x1c31;
        @IdRes
        public static final int month_navigation_fragment_toggle = 0x1c32;
        @IdRes
        public static final int month_navigation_next = 0x1c33;
        @IdRes
        public static final int month_navigation_previous = 0x1c34;
        @IdRes
        public static final int month_title = 0x1c35;
        @IdRes
        public static final int motion_base = 0x1c36;
        @IdRes
        public static final int mtrl_anchor_parent = 0x1c37;
        @IdRes
        public static final int mtrl_calendar_day_selector_frame = 0x1c38;
        @IdRes
        public static final int mtrl_calendar_days_of_week = 0x1c39;
        @IdRes
        public static final int mtrl_calendar_frame = 0x1c3a;
        @IdRes
        public static final int mtrl_calendar_main_pane = 0x1c3b;
        @IdRes
        public static final int mtrl_calendar_months = 0x1c3c;
        @IdRes
        public static final int mtrl_calendar_selection_frame = 0x1c3d;
        @IdRes
        public static final int mtrl_calendar_text_input_frame = 0x1c3e;
        @IdRes
        public static final int mtrl_calendar_year_selector_frame = 0x1c3f;
        @IdRes
        public static final int mtrl_card_checked_layer_id = 0x1c40;
        @IdRes
        public static final int mtrl_child_content_container = 0x1c41;
        @IdRes
        public static final int mtrl_internal_children_alpha_tag = 0x1c42;
        @IdRes
        public static final int mtrl_motion_snapshot_view = 0x1c43;
        @IdRes
        public static final int mtrl_picker_fullscreen = 0x1c44;
        @IdRes
        public static final int mtrl_picker_header = 0x1c45;
        @IdRes
        public static final int mtrl_picker_header_selection_text = 0x1c46;
        @IdRes
        public static final int mtrl_picker_header_title_and_selection = 0x1c47;
        @IdRes
        public static final int mtrl_picker_header_toggle = 0x1c48;
        @IdRes
        public static final int mtrl_picker_text_input_date = 0x1c49;
        @IdRes
        public static final int mtrl_picker_text_input_range_end = 0x1c4a;
        @IdRes
        public static final int mtrl_picker_text_input_range_start = 0x1c4b;
        @IdRes
        public static final int mtrl_picker_title_text = 0x1c4c;
        @IdRes
        public static final int mtrl_view_tag_bottom_padding = 0x1c4d;
        @IdRes
        public static final int multiply = 0x1c4e;
        @IdRes
        public static final int nameLayout = 0x1c4f;
        @IdRes
        public static final int nameTextLayout = 0x1c50;
        @IdRes
        public static final int name_truncate = 0x1c51;
        @IdRes
        public static final int naver_confirm_info_layout = 0x1c52;
        @IdRes
        public static final int naver_confirm_mobile_verification = 0x1c53;
        @IdRes
        public static final int naver_confirm_mobilev2_verification = 0x1c54;
        @IdRes
        public static final int naver_confirm_phone_verification = 0x1c55;
        @IdRes
        public static final int naver_confirm_prconfirmation_verification = 0x1c56;
        @IdRes
        public static final int naver_confirm_promotion_verification = 0x1c57;
        @IdRes
        public static final int naver_confirm_promotionv2_verification = 0x1c58;
        @IdRes
        public static final int naver_confirm_spot_verification = 0x1c59;
        @IdRes
        public static final int navermap_bar = 0x1c5a;
        @IdRes
        public static final int navermap_compass = 0x1c5b;
        @IdRes
        public static final int navermap_compass_icon = 0x1c5c;
        @IdRes
        public static final int navermap_connection = 0x1c5d;
        @IdRes
        public static final int navermap_container = 0x1c5e;
        @IdRes
        public static final int navermap_copyright = 0x1c5f;
        @IdRes
        public static final int navermap_indoor_level_picker = 0x1c60;
        @IdRes
        public static final int navermap_level = 0x1c61;
        @IdRes
        public static final int navermap_location_button = 0x1c62;
        @IdRes
        public static final int navermap_location_icon = 0x1c63;
        @IdRes
        public static final int navermap_location_icon_progress_overlay = 0x1c64;
        @IdRes
        public static final int navermap_logo = 0x1c65;
        @IdRes
        public static final int navermap_map_controls = 0x1c66;
        @IdRes
        public static final int navermap_map_view = 0x1c67;
        @IdRes
        public static final int navermap_menu_title = 0x1c68;
        @IdRes
        public static final int navermap_open_source_license = 0x1c69;
        @IdRes
        public static final int navermap_progress = 0x1c6a;
        @IdRes
        public static final int navermap_recycler_view = 0x1c6b;
        @IdRes
        public static final int navermap_scale_bar = 0x1c6c;
        @IdRes
        public static final int navermap_scale_container = 0x1c6d;
        @IdRes
        public static final int navermap_unit = 0x1c6e;
        @IdRes
        public static final int navermap_value = 0x1c6f;
        @IdRes
        public static final int navermap_version = 0x1c70;
        @IdRes
        public static final int navermap_zero = 0x1c71;
        @IdRes
        public static final int navermap_zoom_control = 0x1c72;
        @IdRes
        public static final int navermap_zoom_in = 0x1c73;
        @IdRes
        public static final int navermap_zoom_out = 0x1c74;
        @IdRes
        public static final int navigation_bar_item_icon_view = 0x1c75;
        @IdRes
        public static final int navigation_bar_item_labels_group = 0x1c76;
        @IdRes
        public static final int navigation_bar_item_large_label_view = 0x1c77;
        @IdRes
        public static final int navigation_bar_item_small_label_view = 0x1c78;
        @IdRes
        public static final int navigation_header_container = 0x1c79;
        @IdRes
        public static final int nestedScrollView = 0x1c7a;
        @IdRes
        public static final int never = 0x1c7b;
        @IdRes
        public static final int never_display = 0x1c7c;
        @IdRes
        public static final int newpassLayout1 = 0x1c7d;
        @IdRes
        public static final int newpassLayout2 = 0x1c7e;
        @IdRes
        public static final int nextTextView = 0x1c7f;
        @IdRes
        public static final int noScroll = 0x1c80;
        @IdRes
        public static final int no_result = 0x1c81;
        @IdRes
        public static final int nonExistent = 0x1c82;
        @IdRes
        public static final int none = 0x1c83;
        @IdRes
        public static final int normal = 0x1c84;
        @IdRes
        public static final int notice = 0x1c85;
        @IdRes
        public static final int notification_background = 0x1c86;
        @IdRes
        public static final int notification_main_column = 0x1c87;
        @IdRes
        public static final int notification_main_column_container = 0x1c88;
        @IdRes
        public static final int nowpassLayout = 0x1c89;
        @IdRes
        public static final int nowrap = 0x1c8a;
        @IdRes
        public static final int numIndicator = 0x1c8b;
        @IdRes
        public static final int numIndicatorInside = 0x1c8c;
        @IdRes
        public static final int number = 0x1c8d;
        @IdRes
        public static final int off = 0x1c8e;
        @IdRes
        public static final int on = 0x1c8f;
        @IdRes
        public static final int open_graph = 0x1c90;
        @IdRes
        public static final int option_cont = 0x1c91;
        @IdRes
        public static final int outline = 0x1c92;
        @IdRes
        public static final int outward = 0x1c93;
        @IdRes
        public static final int packed = 0x1c94;
        @IdRes
        public static final int page = 0x1c95;
        @IdRes
        public static final int pager_cont = 0x1c96;
        @IdRes
        public static final int pager_floor_plan = 0x1c97;
        @IdRes
        public static final int panny_cont = 0x1c98;
        @IdRes
        public static final int parallax = 0x1c99;
        @IdRes
        public static final int parent = 0x1c9a;
        @IdRes
        public static final int parentPanel = 0x1c9b;
        @IdRes
        public static final int parentRelative = 0x1c9c;
        @IdRes
        public static final int parent_matrix = 0x1c9d;
        @IdRes
        public static final int passLayout = 0x1c9e;
        @IdRes
        public static final int password_toggle = 0x1c9f;
        @IdRes
        public static final int path = 0x1ca0;
        @IdRes
        public static final int pathRelative = 0x1ca1;
        @IdRes
        public static final int paymentCost_safetyDeal = 0x1ca2;
        @IdRes
        public static final int paymentCost_safetyDeal_not_peter = 0x1ca3;
        @IdRes
        public static final int payment_safety_applicant = 0x1ca4;
        @IdRes
        public static final int pb = 0x1ca5;
        @IdRes
        public static final int pbLoading = 0x1ca6;
        @IdRes
        public static final int peekHeight = 0x1ca7;
        @IdRes
        public static final int penaltyline = 0x1ca8;
        @IdRes
        public static final int percent = 0x1ca9;
        @IdRes
        public static final int phoneLayout = 0x1caa;
        @IdRes
        public static final int picker_month = 0x1cab;
        @IdRes
        public static final int picker_year = 0x1cac;
        @IdRes
        public static final int pin = 0x1cad;
        @IdRes
        public static final int placeHolder = 0x1cae;
        @IdRes
        public static final int position = 0x1caf;
        @IdRes
        public static final int postLayout = 0x1cb0;
        @IdRes
        public static final int price_cont = 0x1cb1;
        @IdRes
        public static final int primary = 0x1cb2;
        @IdRes
        public static final int profileline = 0x1cb3;
        @IdRes
        public static final int progress = 0x1cb4;
        @IdRes
        public static final int progress_bar = 0x1cb5;
        @IdRes
        public static final int progress_circular = 0x1cb6;
        @IdRes
        public static final int progress_horizontal = 0x1cb7;
        @IdRes
        public static final int progress_indicator = 0x1cb8;
        @IdRes
        public static final int pushLayout = 0x1cb9;
        @IdRes
        public static final int radial = 0x1cba;
        @IdRes
        public static final int radio = 0x1cbb;
        @IdRes
        public static final int radioBtn1 = 0x1cbc;
        @IdRes
        public static final int radioBtn2 = 0x1cbd;
        @IdRes
        public static final int radioGroup = 0x1cbe;
        @IdRes
        public static final int radio_1 = 0x1cbf;
        @IdRes
        public static final int radio_2 = 0x1cc0;
        @IdRes
        public static final int radio_group = 0x1cc1;
        @IdRes
        public static final int ratingBar = 0x1cc2;
        @IdRes
        public static final int ratio = 0x1cc3;
        @IdRes
        public static final int rb_BtnAfterDate = 0x1cc4;
        @IdRes
        public static final int rb_BtnDirectionfst = 0x1cc5;
        @IdRes
        public static final int rb_BtnDirectionsec = 0x1cc6;
        @IdRes
        public static final int rb_BtnHas = 0x1cc7;
        @IdRes
        public static final int rb_BtnHireHas = 0x1cc8;
        @IdRes
        public static final int rb_BtnHireNone = 0x1cc9;
        @IdRes
        public static final int rb_BtnMountain = 0x1cca;
        @IdRes
        public static final int rb_BtnMoveimmediate = 0x1ccb;
        @IdRes
        public static final int rb_BtnNo = 0x1ccc;
        @IdRes
        public static final int rb_BtnNone = 0x1ccd;
        @IdRes
        public static final int rb_BtnNormal = 0x1cce;
        @IdRes
        public static final int rb_BtnPage3no = 0x1ccf;
        @IdRes
        public static final int rb_BtnPage3yes = 0x1cd0;
        @IdRes
        public static final int rb_BtnWithinDate = 0x1cd1;
        @IdRes
        public static final int rb_BtnYes = 0x1cd2;
        @IdRes
        public static final int rb_ImageSelect = 0x1cd3;
        @IdRes
        public static final int rbtn_1 = 0x1cd4;
        @IdRes
        public static final int rbtn_2 = 0x1cd5;
        @IdRes
        public static final int rbtn_3 = 0x1cd6;
        @IdRes
        public static final int rbtn_4 = 0x1cd7;
        @IdRes
        public static final int rbtn_5 = 0x1cd8;
        @IdRes
        public static final int rbtn_6 = 0x1cd9;
        @IdRes
        public static final int rbtn_7 = 0x1cda;
        @IdRes
        public static final int rbtn_by_agency = 0x1cdb;
        @IdRes
        public static final int rbtn_fake = 0x1cdc;
        @IdRes
        public static final int rbtn_fake_on_purpose = 0x1cdd;
        @IdRes
        public static final int rbtn_men = 0x1cde;
        @IdRes
        public static final int rbtn_non_answer = 0x1cdf;
        @IdRes
        public static final int rbtn_ok = 0x1ce0;
        @IdRes
        public static final int rbtn_sold = 0x1ce1;
        @IdRes
        public static final int rbtn_women = 0x1ce2;
        @IdRes
        public static final int recommend = 0x1ce3;
        @IdRes
        public static final int rectangles = 0x1ce4;
        @IdRes
        public static final int recyclerView = 0x1ce5;
        @IdRes
        public static final int recycler_group_channel_list = 0x1ce6;
        @IdRes
        public static final int refresh = 0x1ce7;
        @IdRes
        public static final int regist_banner_agent = 0x1ce8;
        @IdRes
        public static final int regist_banner_user = 0x1ce9;
        @IdRes
        public static final int regist_pager = 0x1cea;
        @IdRes
        public static final int regist_zero_item_form = 0x1ceb;
        @IdRes
        public static final int regist_zero_item_form_v2 = 0x1cec;
        @IdRes
        public static final int registrant_info_form = 0x1ced;
        @IdRes
        public static final int report_context_area = 0x1cee;
        @IdRes
        public static final int report_table_contour = 0x1cef;
        @IdRes
        public static final int report_title = 0x1cf0;
        @IdRes
        public static final int restart = 0x1cf1;
        @IdRes
        public static final int result_message03_line = 0x1cf2;
        @IdRes
        public static final int reverse = 0x1cf3;
        @IdRes
        public static final int reverseSawtooth = 0x1cf4;
        @IdRes
        public static final int rg_BtnHire = 0x1cf5;
        @IdRes
        public static final int rg_DirectionBase = 0x1cf6;
        @IdRes
        public static final int rg_Has = 0x1cf7;
        @IdRes
        public static final int rg_Page01YesNo = 0x1cf8;
        @IdRes
        public static final int rg_YesNo = 0x1cf9;
        @IdRes
        public static final int rg_mw = 0x1cfa;
        @IdRes
        public static final int right = 0x1cfb;
        @IdRes
        public static final int rightArrow = 0x1cfc;
        @IdRes
        public static final int rightToLeft = 0x1cfd;
        @IdRes
        public static final int right_icon = 0x1cfe;
        @IdRes
        public static final int right_side = 0x1cff;
        @IdRes
        public static final int right_to_left = 0x1d00;
        @IdRes
        public static final int rlBanner = 0x1d01;
        @IdRes
        public static final int rlBtnCall = 0x1d02;
        @IdRes
        public static final int rlConfirm = 0x1d03;
        @IdRes
        public static final int rlGreetingsTitle = 0x1d04;
        @IdRes
        public static final int rlImageSection = 0x1d05;
        @IdRes
        public static final int rlNaver = 0x1d06;
        @IdRes
        public static final int rlPeter = 0x1d07;
        @IdRes
        public static final int rlRightBtn = 0x1d08;
        @IdRes
        public static final int rlSale = 0x1d09;
        @IdRes
        public static final int rlTopImg = 0x1d0a;
        @IdRes
        public static final int rlTopSection = 0x1d0b;
        @IdRes
        public static final int rlTotal = 0x1d0c;
        @IdRes
        public static final int rl_Btn_Credit = 0x1d0d;
        @IdRes
        public static final int rl_Btn_Level = 0x1d0e;
        @IdRes
        public static final int rl_Btn_Phone = 0x1d0f;
        @IdRes
        public static final int rl_ButtonSec = 0x1d10;
        @IdRes
        public static final int rl_Catting = 0x1d11;
        @IdRes
        public static final int rl_Chat_date_Section = 0x1d12;
        @IdRes
        public static final int rl_Contact = 0x1d13;
        @IdRes
        public static final int rl_Direct_rate_Section = 0x1d14;
        @IdRes
        public static final int rl_Discount_rate_Section = 0x1d15;
        @IdRes
        public static final int rl_Level_info = 0x1d16;
        @IdRes
        public static final int rl_NameSection = 0x1d17;
        @IdRes
        public static final int rl_No_List = 0x1d18;
        @IdRes
        public static final int rl_TopSection = 0x1d19;
        @IdRes
        public static final int rl_WarningMsg = 0x1d1a;
        @IdRes
        public static final int rl_btn_WritePermission = 0x1d1b;
        @IdRes
        public static final int rl_btn_delete = 0x1d1c;
        @IdRes
        public static final int rl_container_webViewFragment = 0x1d1d;
        @IdRes
        public static final int rl_elcontractinfo = 0x1d1e;
        @IdRes
        public static final int rl_select_product = 0x1d1f;
        @IdRes
        public static final int rl_top = 0x1d20;
        @IdRes
        public static final int rl_trace_channel = 0x1d21;
        @IdRes
        public static final int rl_trace_channel_cost = 0x1d22;
        @IdRes
        public static final int roadview = 0x1d23;
        @IdRes
        public static final int room_count = 0x1d24;
        @IdRes
        public static final int room_info_row_cont = 0x1d25;
        @IdRes
        public static final int root = 0x1d26;
        @IdRes
        public static final int rootView = 0x1d27;
        @IdRes
        public static final int round = 0x1d28;
        @IdRes
        public static final int rounded = 0x1d29;
        @IdRes
        public static final int row = 0x1d2a;
        @IdRes
        public static final int rowHeader = 0x1d2b;
        @IdRes
        public static final int row_agent = 0x1d2c;
        @IdRes
        public static final int row_index_key = 0x1d2d;
        @IdRes
        public static final int row_item = 0x1d2e;
        @IdRes
        public static final int row_reverse = 0x1d2f;
        @IdRes
        public static final int row_review = 0x1d30;
        @IdRes
        public static final int rvAsilRealTrade = 0x1d31;
        @IdRes
        public static final int rvImageList = 0x1d32;
        @IdRes
        public static final int rvReplies = 0x1d33;
        @IdRes
        public static final int rv_Folder = 0x1d34;
        @IdRes
        public static final int s = 0x1d35;
        @IdRes
        public static final int safe_deal = 0x1d36;
        @IdRes
        public static final int safety_deal_alert = 0x1d37;
        @IdRes
        public static final int safety_deal_confirming = 0x1d38;
        @IdRes
        public static final int safety_deal_form = 0x1d39;
        @IdRes
        public static final int safety_deal_mylist_form = 0x1d3a;
        @IdRes
        public static final int safety_deal_mylist_landload = 0x1d3b;
        @IdRes
        public static final int safety_deal_photozone = 0x1d3c;
        @IdRes
        public static final int safety_deal_reattach_file = 0x1d3d;
        @IdRes
        public static final int safety_deal_reattach_state = 0x1d3e;
        @IdRes
        public static final int safety_deal_reattach_state_complete = 0x1d3f;
        @IdRes
        public static final int safety_deal_reattach_state_confirming = 0x1d40;
        @IdRes
        public static final int safety_deal_reattach_state_error = 0x1d41;
        @IdRes
        public static final int safety_deal_verification_result = 0x1d42;
        @IdRes
        public static final int safetynumline = 0x1d43;
        @IdRes
        public static final int same_level = 0x1d44;
        @IdRes
        public static final int satellite = 0x1d45;
        @IdRes
        public static final int save_non_transition_alpha = 0x1d46;
        @IdRes
        public static final int save_overlay_view = 0x1d47;
        @IdRes
        public static final int sawtooth = 0x1d48;
        @IdRes
        public static final int scale = 0x1d49;
        @IdRes
        public static final int scale_down = 0x1d4a;
        @IdRes
        public static final int screen = 0x1d4b;
        @IdRes
        public static final int scroll = 0x1d4c;
        @IdRes
        public static final int scrollIndicatorDown = 0x1d4d;
        @IdRes
        public static final int scrollIndicatorUp = 0x1d4e;
        @IdRes
        public static final int scrollView = 0x1d4f;
        @IdRes
        public static final int scrollView2 = 0x1d50;
        @IdRes
        public static final int scrollView3 = 0x1d51;
        @IdRes
        public static final int scroll_01 = 0x1d52;
        @IdRes
        public static final int scroll_02 = 0x1d53;
        @IdRes
        public static final int scroll_03 = 0x1d54;
        @IdRes
        public static final int scroll_04 = 0x1d55;
        @IdRes
        public static final int scroll_05 = 0x1d56;
        @IdRes
        public static final int scroll_agency = 0x1d57;
        @IdRes
        public static final int scroll_detail = 0x1d58;
        @IdRes
        public static final int scrollable = 0x1d59;
        @IdRes
        public static final int search_badge = 0x1d5a;
        @IdRes
        public static final int search_bar = 0x1d5b;
        @IdRes
        public static final int search_button = 0x1d5c;
        @IdRes
        public static final int search_close_btn = 0x1d5d;
        @IdRes
        public static final int search_edit_frame = 0x1d5e;
        @IdRes
        public static final int search_go_btn = 0x1d5f;
        @IdRes
        public static final int search_mag_icon = 0x1d60;
        @IdRes
        public static final int search_plate = 0x1d61;
        @IdRes
        public static final int search_src_text = 0x1d62;
        @IdRes
        public static final int search_voice_btn = 0x1d63;
        @IdRes
        public static final int secondary = 0x1d64;
        @IdRes
        public static final int seek_bar_depo = 0x1d65;
        @IdRes
        public static final int seek_bar_fee = 0x1d66;
        @IdRes
        public static final int select_ad_product_gosin = 0x1d67;
        @IdRes
        public static final int select_ad_product_user = 0x1d68;
        @IdRes
        public static final int select_channel_agency = 0x1d69;
        @IdRes
        public static final int select_channel_agency_peterconfirm = 0x1d6a;
        @IdRes
        public static final int select_channel_user = 0x1d6b;
    }
}
