package com.nornetro.dukkubitwo;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.IdRes;
import androidx.annotation.StringRes;
import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

public final class R2 {
    public static final class styleable {
        /**
         * Every field here is a public static final int with a literal value. The values shown run
         * from 12285 through 12528 and use each number exactly once, 244 fields for 244 values. Code
         * that maps a value back to a name can rely on that one-to-one match only as long as no value
         * is repeated. Fields are listed in name order, but values do not always follow that order, so
         * neighbouring lines cannot be assumed to differ by one.
         */

        /**
         * First value in this class. Each value from here to the last field is exactly one more
         * than some other field's value, so a new field placed inside this range would collide
         * with an existing one.
         */
        @StyleableRes
        public static final int Banner_banner_default_image = 12285;

        @StyleableRes
        public static final int Banner_banner_layout = 12286;

        @StyleableRes
        public static final int Banner_delay_time = 12287;

        @StyleableRes
        public static final int Banner_image_scale_type = 12288;

        @StyleableRes
        public static final int Banner_indicator_drawable_selected = 12289;

        @StyleableRes
        public static final int Banner_indicator_drawable_unselected = 12290;

        @StyleableRes
        public static final int Banner_indicator_height = 12291;

        @StyleableRes
        public static final int Banner_indicator_margin = 12292;

        @StyleableRes
        public static final int Banner_indicator_width = 12293;

        @StyleableRes
        public static final int Banner_is_auto_play = 12294;

        @StyleableRes
        public static final int Banner_scroll_time = 12295;

        @StyleableRes
        public static final int Banner_title_background = 12296;

        @StyleableRes
        public static final int Banner_title_height = 12297;

        @StyleableRes
        public static final int Banner_title_textcolor = 12298;

        @StyleableRes
        public static final int Banner_title_textsize = 12299;

        @StyleableRes
        public static final int BaseProgressIndicator_android_indeterminate = 12300;

        @StyleableRes
        public static final int BaseProgressIndicator_hideAnimationBehavior = 12301;

        @StyleableRes
        public static final int BaseProgressIndicator_indicatorColor = 12302;

        @StyleableRes
        public static final int BaseProgressIndicator_minHideDelay = 12303;

        @StyleableRes
        public static final int BaseProgressIndicator_showAnimationBehavior = 12304;

        @StyleableRes
        public static final int BaseProgressIndicator_showDelay = 12305;

        @StyleableRes
        public static final int BaseProgressIndicator_trackColor = 12306;

        @StyleableRes
        public static final int BaseProgressIndicator_trackCornerRadius = 12307;

        @StyleableRes
        public static final int BaseProgressIndicator_trackThickness = 12308;

        @StyleableRes
        public static final int BezierButton_ch_btn_backColor = 12309;

        @StyleableRes
        public static final int BezierButton_ch_btn_contentColor = 12310;

        @StyleableRes
        public static final int BezierButton_ch_btn_enabled = 12311;

        @StyleableRes
        public static final int BezierButton_ch_btn_leftIcon = 12312;

        @StyleableRes
        public static final int BezierButton_ch_btn_rightIcon = 12313;

        @StyleableRes
        public static final int BezierButton_ch_btn_size = 12314;

        @StyleableRes
        public static final int BezierButton_ch_btn_textKey = 12315;

        @StyleableRes
        public static final int BezierButton_ch_btn_type = 12316;

        @StyleableRes
        public static final int BottomAppBar_backgroundTint = 12317;

        @StyleableRes
        public static final int BottomAppBar_elevation = 12318;

        @StyleableRes
        public static final int BottomAppBar_fabAlignmentMode = 12319;

        @StyleableRes
        public static final int BottomAppBar_fabAnimationMode = 12320;

        @StyleableRes
        public static final int BottomAppBar_fabCradleMargin = 12321;

        @StyleableRes
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 12322;

        @StyleableRes
        public static final int BottomAppBar_fabCradleVerticalOffset = 12323;

        @StyleableRes
        public static final int BottomAppBar_hideOnScroll = 12324;

        @StyleableRes
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 12325;

        @StyleableRes
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 12326;

        @StyleableRes
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 12327;

        @StyleableRes
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 12328;

        /**
         * This android_ attribute has a higher value than the one declared after it: maxWidth is
         * 12329 and elevation is 12330. The numbers do not follow the alphabetical order of names
         * within a group, so sorting by name or by value gives different orders.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_elevation = 12330;

        /**
         * Lowest value in the BottomSheetBehavior_Layout group, even though it is declared second.
         * The group's custom attributes begin after both android_ entries, at 12331.
         */
        @StyleableRes
        public static final int BottomSheetBehavior_Layout_android_maxWidth = 12329;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_backgroundTint = 12331;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 12332;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 12333;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 12334;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 12335;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 12336;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 12337;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 12338;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 12339;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 12340;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingBottomSystemWindowInsets = 12341;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingLeftSystemWindowInsets = 12342;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingRightSystemWindowInsets = 12343;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_paddingTopSystemWindowInsets = 12344;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 12345;

        @StyleableRes
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 12346;

        @StyleableRes
        public static final int ButtonBarContainerTheme_metaButtonBarButtonStyle = 12347;

        @StyleableRes
        public static final int ButtonBarContainerTheme_metaButtonBarStyle = 12348;

        @StyleableRes
        public static final int ButtonBarLayout_allowStacking = 12349;

        @StyleableRes
        public static final int CHSearchView_ch_search_hintKey = 12350;

        @StyleableRes
        public static final int CHSearchView_ch_search_iconSize = 12351;

        @StyleableRes
        public static final int CHTextView_ch_tv_hintKey = 12352;

        @StyleableRes
        public static final int CHTextView_ch_tv_isHtml = 12353;

        @StyleableRes
        public static final int CHTextView_ch_tv_textKey = 12354;

        @StyleableRes
        public static final int CHToggleView_ch_toggle_textKey = 12355;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_autoPlay = 12356;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_enableAutomaticInitialization = 12357;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_enableLiveVideoUi = 12358;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_handleNetworkEvents = 12359;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_showFullScreenButton = 12360;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_showSeekBar = 12361;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_showVideoCurrentTime = 12362;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_showVideoDuration = 12363;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_showYouTubeButton = 12364;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_useWebUi = 12365;

        @StyleableRes
        public static final int CHYouTubePlayerView_ch_videoId = 12366;

        /**
         * Same pattern as the bottom sheet group. The two android_ entries take 12367 and 12368,
         * with minWidth lower than minHeight. The CardView custom attributes then continue from
         * 12369.
         */
        @StyleableRes
        public static final int CardView_android_minHeight = 12368;

        /**
         * Lowest value in the CardView group, 12367, which is one more than CheckView_ch_cv_text
         * at 12466 minus the groups placed between them. It is declared after minHeight only
         * because of name order.
         */
        @StyleableRes
        public static final int CardView_android_minWidth = 12367;

        @StyleableRes
        public static final int CardView_cardBackgroundColor = 12369;

        @StyleableRes
        public static final int CardView_cardCornerRadius = 12370;

        @StyleableRes
        public static final int CardView_cardElevation = 12371;

        @StyleableRes
        public static final int CardView_cardMaxElevation = 12372;

        @StyleableRes
        public static final int CardView_cardPreventCornerOverlap = 12373;

        @StyleableRes
        public static final int CardView_cardUseCompatPadding = 12374;

        @StyleableRes
        public static final int CardView_contentPadding = 12375;

        @StyleableRes
        public static final int CardView_contentPaddingBottom = 12376;

        @StyleableRes
        public static final int CardView_contentPaddingLeft = 12377;

        @StyleableRes
        public static final int CardView_contentPaddingRight = 12378;

        @StyleableRes
        public static final int CardView_contentPaddingTop = 12379;

        @StyleableRes
        public static final int ChAspectRatioFrameLayout_ch_exo_resize_mode = 12380;

        @StyleableRes
        public static final int ChBlurView_ch_blurOverlayColor = 12381;

        @StyleableRes
        public static final int ChBorderLayout_ch_bl_backColor = 12382;

        @StyleableRes
        public static final int ChBorderLayout_ch_bl_borderColor = 12383;

        @StyleableRes
        public static final int ChBorderLayout_ch_bl_borderRadius = 12384;

        @StyleableRes
        public static final int ChBorderLayout_ch_bl_borderWidth = 12385;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_ad_marker_color = 12386;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_ad_marker_width = 12387;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_bar_height = 12388;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_buffered_color = 12389;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_played_ad_marker_color = 12390;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_played_color = 12391;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_scrubber_color = 12392;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_scrubber_disabled_size = 12393;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_scrubber_dragged_size = 12394;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_scrubber_drawable = 12395;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_scrubber_enabled_size = 12396;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_touch_target_height = 12397;

        @StyleableRes
        public static final int ChDefaultTimeBar_ch_exo_unplayed_color = 12398;

        @StyleableRes
        public static final int ChEndFlowLayout_ch_fl_horizontalSpacing = 12399;

        @StyleableRes
        public static final int ChEndFlowLayout_ch_fl_verticalSpacing = 12400;

        /**
         * The ChFlexboxLayout_Layout_ fields sort ahead of ChFlexboxLayout_ch_ by name, yet their
         * values, 12413 through 12422, come after the whole ChFlexboxLayout block of 12401 through
         * 12412. Each _Layout group is numbered after the group it is nested under.
         */
        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_alignSelf = 12413;

        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_flexBasisPercent = 12414;

        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_flexGrow = 12415;

        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_flexShrink = 12416;

        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_maxHeight = 12417;

        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_maxWidth = 12418;

        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_minHeight = 12419;

        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_minWidth = 12420;

        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_order = 12421;

        @StyleableRes
        public static final int ChFlexboxLayout_Layout_ch_layout_wrapBefore = 12422;

        /**
         * First value of the ChFlexboxLayout block at 12401. The block ends at 12412 with
         * ChFlexboxLayout_maxLine, and the _Layout_ entries declared above pick up at 12413.
         */
        @StyleableRes
        public static final int ChFlexboxLayout_ch_alignContent = 12401;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_alignItems = 12402;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_dividerDrawable = 12403;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_dividerDrawableHorizontal = 12404;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_dividerDrawableVertical = 12405;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_flexDirection = 12406;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_flexWrap = 12407;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_justifyContent = 12408;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_showDivider = 12409;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_showDividerHorizontal = 12410;

        @StyleableRes
        public static final int ChFlexboxLayout_ch_showDividerVertical = 12411;

        @StyleableRes
        public static final int ChFlexboxLayout_maxLine = 12412;

        /**
         * Declared first but numbered last in its family, at 12426. It follows the three
         * ChLoadWrapperLayout_ch_ entries at 12423 through 12425, which fits the _Layout ordering
         * seen for ChFlexboxLayout.
         */
        @StyleableRes
        public static final int ChLoadWrapperLayout_Layout_ch_layout_lwl_contentType = 12426;

        @StyleableRes
        public static final int ChLoadWrapperLayout_ch_emptyView = 12423;

        @StyleableRes
        public static final int ChLoadWrapperLayout_ch_errorView = 12424;

        @StyleableRes
        public static final int ChLoadWrapperLayout_ch_progressView = 12425;

        @StyleableRes
        public static final int ChPlayerControlView_ch_exo_controller_layout_id = 12427;

        @StyleableRes
        public static final int ChPlayerControlView_ch_exo_fastforward_increment = 12428;

        @StyleableRes
        public static final int ChPlayerControlView_ch_exo_repeat_toggle_modes = 12429;

        @StyleableRes
        public static final int ChPlayerControlView_ch_exo_rewind_increment = 12430;

        @StyleableRes
        public static final int ChPlayerControlView_ch_exo_show_shuffle_button = 12431;

        @StyleableRes
        public static final int ChPlayerControlView_ch_exo_show_timeout = 12432;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_auto_show = 12433;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_controller_layout_id = 12434;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_default_artwork = 12435;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_fastforward_increment = 12436;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_hide_during_ads = 12437;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_hide_on_touch = 12438;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_keep_content_on_player_reset = 12439;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_player_layout_id = 12440;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_repeat_toggle_modes = 12441;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_resize_mode = 12442;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_rewind_increment = 12443;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_show_buffering = 12444;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_show_shuffle_button = 12445;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_show_timeout = 12446;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_shutter_background_color = 12447;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_surface_type = 12448;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_use_artwork = 12449;

        @StyleableRes
        public static final int ChPlayerView_ch_exo_use_controller = 12450;

        @StyleableRes
        public static final int ChRoundCornerLayout_ch_rc_backColor = 12451;

        @StyleableRes
        public static final int ChRoundCornerLayout_ch_rc_bottomLeftCornerRadius = 12452;

        @StyleableRes
        public static final int ChRoundCornerLayout_ch_rc_bottomRightCornerRadius = 12453;

        @StyleableRes
        public static final int ChRoundCornerLayout_ch_rc_topLeftCornerRadius = 12454;

        @StyleableRes
        public static final int ChRoundCornerLayout_ch_rc_topRightCornerRadius = 12455;

        /**
         * Same ordering as the other _Layout groups. This entry is 12460, after the
         * ChTextField_ch_tf_ entries at 12456 through 12459 that are declared below it.
         */
        @StyleableRes
        public static final int ChTextField_Layout_ch_layout_tf_contentPosition = 12460;

        @StyleableRes
        public static final int ChTextField_ch_tf_hintKey = 12456;

        @StyleableRes
        public static final int ChTextField_ch_tf_inputType = 12457;

        @StyleableRes
        public static final int ChTextField_ch_tf_readOnly = 12458;

        @StyleableRes
        public static final int ChTextField_ch_tf_style = 12459;

        @StyleableRes
        public static final int ChYouTubePlayerSeekBar_ch_color = 12461;

        @StyleableRes
        public static final int ChYouTubePlayerSeekBar_ch_fontSize = 12462;

        @StyleableRes
        public static final int ChannelCustomView_ch_html_text = 12463;

        @StyleableRes
        public static final int ChannelCustomView_ch_text_hint_key = 12464;

        @StyleableRes
        public static final int ChannelCustomView_ch_text_key = 12465;

        @StyleableRes
        public static final int CheckView_ch_cv_text = 12466;

        /**
         * The seven Chip_android_ values, 12467 through 12473, follow neither name order nor
         * declaration order. textAppearance is the lowest at 12467 and checkable the highest at
         * 12473. Look up each value by its field name and do not infer it from its position.
         */
        @StyleableRes
        public static final int Chip_android_checkable = 12473;

        @StyleableRes
        public static final int Chip_android_ellipsize = 12470;

        @StyleableRes
        public static final int Chip_android_maxWidth = 12471;

        @StyleableRes
        public static final int Chip_android_text = 12472;

        /**
         * Lowest value in the Chip group. All Chip custom attributes from checkedIcon onward,
         * 12474 through 12508, come after the seven android_ entries.
         */
        @StyleableRes
        public static final int Chip_android_textAppearance = 12467;

        @StyleableRes
        public static final int Chip_android_textColor = 12469;

        @StyleableRes
        public static final int Chip_android_textSize = 12468;

        /**
         * From here the Chip values again rise by one per field in declaration order, up to
         * textStartPadding at 12508.
         */
        @StyleableRes
        public static final int Chip_checkedIcon = 12474;

        @StyleableRes
        public static final int Chip_checkedIconEnabled = 12475;

        @StyleableRes
        public static final int Chip_checkedIconTint = 12476;

        @StyleableRes
        public static final int Chip_checkedIconVisible = 12477;

        @StyleableRes
        public static final int Chip_chipBackgroundColor = 12478;

        @StyleableRes
        public static final int Chip_chipCornerRadius = 12479;

        @StyleableRes
        public static final int Chip_chipEndPadding = 12480;

        @StyleableRes
        public static final int Chip_chipIcon = 12481;

        @StyleableRes
        public static final int Chip_chipIconEnabled = 12482;

        @StyleableRes
        public static final int Chip_chipIconSize = 12483;

        @StyleableRes
        public static final int Chip_chipIconTint = 12484;

        @StyleableRes
        public static final int Chip_chipIconVisible = 12485;

        @StyleableRes
        public static final int Chip_chipMinHeight = 12486;

        @StyleableRes
        public static final int Chip_chipMinTouchTargetSize = 12487;

        @StyleableRes
        public static final int Chip_chipStartPadding = 12488;

        @StyleableRes
        public static final int Chip_chipStrokeColor = 12489;

        @StyleableRes
        public static final int Chip_chipStrokeWidth = 12490;

        @StyleableRes
        public static final int Chip_chipSurfaceColor = 12491;

        @StyleableRes
        public static final int Chip_closeIcon = 12492;

        @StyleableRes
        public static final int Chip_closeIconEnabled = 12493;

        @StyleableRes
        public static final int Chip_closeIconEndPadding = 12494;

        @StyleableRes
        public static final int Chip_closeIconSize = 12495;

        @StyleableRes
        public static final int Chip_closeIconStartPadding = 12496;

        @StyleableRes
        public static final int Chip_closeIconTint = 12497;

        @StyleableRes
        public static final int Chip_closeIconVisible = 12498;

        @StyleableRes
        public static final int Chip_ensureMinTouchTargetSize = 12499;

        @StyleableRes
        public static final int Chip_hideMotionSpec = 12500;

        @StyleableRes
        public static final int Chip_iconEndPadding = 12501;

        @StyleableRes
        public static final int Chip_iconStartPadding = 12502;

        @StyleableRes
        public static final int Chip_rippleColor = 12503;

        @StyleableRes
        public static final int Chip_shapeAppearance = 12504;

        @StyleableRes
        public static final int Chip_shapeAppearanceOverlay = 12505;

        @StyleableRes
        public static final int Chip_showMotionSpec = 12506;

        @StyleableRes
        public static final int Chip_textEndPadding = 12507;

        @StyleableRes
        public static final int Chip_textStartPadding = 12508;

        /**
         * ChipGroup continues directly after the last Chip value, 12508, so its fields occupy
         * 12509 through 12515 with no gap.
         */
        @StyleableRes
        public static final int ChipGroup_checkedChip = 12509;

        @StyleableRes
        public static final int ChipGroup_chipSpacing = 12510;

        @StyleableRes
        public static final int ChipGroup_chipSpacingHorizontal = 12511;

        @StyleableRes
        public static final int ChipGroup_chipSpacingVertical = 12512;

        @StyleableRes
        public static final int ChipGroup_selectionRequired = 12513;

        @StyleableRes
        public static final int ChipGroup_singleLine = 12514;

        @StyleableRes
        public static final int ChipGroup_singleSelection = 12515;

        @StyleableRes
        public static final int CircleProgressBar_background_color = 12516;

        @StyleableRes
        public static final int CircleProgressBar_draw_progress_text = 12517;

        @StyleableRes
        public static final int CircleProgressBar_line_count = 12518;

        @StyleableRes
        public static final int CircleProgressBar_line_width = 12519;

        @StyleableRes
        public static final int CircleProgressBar_progress_background_color = 12520;

        @StyleableRes
        public static final int CircleProgressBar_progress_end_color = 12521;

        @StyleableRes
        public static final int CircleProgressBar_progress_shader = 12522;

        @StyleableRes
        public static final int CircleProgressBar_progress_start_color = 12523;

        @StyleableRes
        public static final int CircleProgressBar_progress_stroke_cap = 12524;

        @StyleableRes
        public static final int CircleProgressBar_progress_stroke_width = 12525;

        @StyleableRes
        public static final int CircleProgressBar_progress_text_color = 12526;

        @StyleableRes
        public static final int CircleProgressBar_progress_text_format_pattern = 12527;

        /**
         * Last and highest value in this class, 12528. A new field appended after it would not
         * collide with any value shown here.
         */
        @StyleableRes
        public static final int CircleProgressBar_progress_text_size = 12528;
        /**
         * The values run from 12529 to 12870, and no two fields share one, so a value found at runtime
         * leads back to exactly one name. Fields are listed alphabetically by name, not by value. Do not
         * assume the next field in the file holds the next number.
         */
        /**
         * The Circle*, CircularProgress* and Clock* entries take the consecutive values 12529 to 12548
         * in file order.
         */
        public static final int CircleProgressBar_style = 12529;

        public static final int CircularProgressIndicator_indicatorDirectionCircular = 12530;

        public static final int CircularProgressIndicator_indicatorInset = 12531;

        public static final int CircularProgressIndicator_indicatorSize = 12532;

        /**
         * The ch_cpv fields keep the odd prefix in every name. Match it exactly when referring to
         * them.
         */
        public static final int CircularProgressView_ch_cpv_animAutostart = 12533;

        public static final int CircularProgressView_ch_cpv_animDuration = 12534;

        public static final int CircularProgressView_ch_cpv_animSteps = 12535;

        public static final int CircularProgressView_ch_cpv_animSwoopDuration = 12536;

        public static final int CircularProgressView_ch_cpv_animSyncDuration = 12537;

        public static final int CircularProgressView_ch_cpv_color = 12538;

        public static final int CircularProgressView_ch_cpv_indeterminate = 12539;

        public static final int CircularProgressView_ch_cpv_maxProgress = 12540;

        public static final int CircularProgressView_ch_cpv_progress = 12541;

        public static final int CircularProgressView_ch_cpv_startAngle = 12542;

        public static final int CircularProgressView_ch_cpv_thickness = 12543;

        public static final int ClockFaceView_clockFaceBackgroundColor = 12544;

        public static final int ClockFaceView_clockNumberTextColor = 12545;

        public static final int ClockHandView_clockHandColor = 12546;

        public static final int ClockHandView_materialCircleRadius = 12547;

        public static final int ClockHandView_selectorSize = 12548;

        /**
         * The two CollapsingToolbarLayout_Layout fields come first alphabetically but hold 12569 and
         * 12570. These are the top of the group's 12549 to 12570 span, after the plain
         * CollapsingToolbarLayout fields at 12549 to 12568.
         */
        public static final int CollapsingToolbarLayout_Layout_layout_collapseMode = 12569;

        public static final int CollapsingToolbarLayout_Layout_layout_collapseParallaxMultiplier = 12570;

        public static final int CollapsingToolbarLayout_collapsedTitleGravity = 12549;

        public static final int CollapsingToolbarLayout_collapsedTitleTextAppearance = 12550;

        public static final int CollapsingToolbarLayout_contentScrim = 12551;

        public static final int CollapsingToolbarLayout_expandedTitleGravity = 12552;

        public static final int CollapsingToolbarLayout_expandedTitleMargin = 12553;

        public static final int CollapsingToolbarLayout_expandedTitleMarginBottom = 12554;

        public static final int CollapsingToolbarLayout_expandedTitleMarginEnd = 12555;

        public static final int CollapsingToolbarLayout_expandedTitleMarginStart = 12556;

        public static final int CollapsingToolbarLayout_expandedTitleMarginTop = 12557;

        public static final int CollapsingToolbarLayout_expandedTitleTextAppearance = 12558;

        public static final int CollapsingToolbarLayout_extraMultilineHeightEnabled = 12559;

        public static final int CollapsingToolbarLayout_forceApplySystemWindowInsetTop = 12560;

        public static final int CollapsingToolbarLayout_maxLines = 12561;

        public static final int CollapsingToolbarLayout_scrimAnimationDuration = 12562;

        public static final int CollapsingToolbarLayout_scrimVisibleHeightTrigger = 12563;

        public static final int CollapsingToolbarLayout_statusBarScrim = 12564;

        public static final int CollapsingToolbarLayout_title = 12565;

        public static final int CollapsingToolbarLayout_titleCollapseMode = 12566;

        public static final int CollapsingToolbarLayout_titleEnabled = 12567;

        public static final int CollapsingToolbarLayout_toolbarId = 12568;

        /**
         * The numbers here run in the reverse of the listing. ColorStateListItem_alpha is 12573,
         * android_alpha is 12572 and android_color is 12571, so the android_ fields hold the lower
         * numbers.
         */
        public static final int ColorStateListItem_alpha = 12573;

        public static final int ColorStateListItem_android_alpha = 12572;

        public static final int ColorStateListItem_android_color = 12571;

        /**
         * CombinedButton, CombinedCheckBox, CombinedRadioButton and CombinedTextView each declare the
         * same eleven attribute names. They hold four separate blocks of eleven values: 12574 to
         * 12584, 12585 to 12595, 12596 to 12606 and 12607 to 12617. A field from one block does not
         * equal the field of the same name in another.
         */
        public static final int CombinedButton_fontPrimaryText = 12574;

        public static final int CombinedButton_fontSecondaryText = 12575;

        public static final int CombinedButton_textExtraSpace = 12576;

        public static final int CombinedButton_textPrimary = 12577;

        public static final int CombinedButton_textPrimaryColor = 12578;

        public static final int CombinedButton_textPrimarySize = 12579;

        public static final int CombinedButton_textPrimaryStyle = 12580;

        public static final int CombinedButton_textSecondary = 12581;

        public static final int CombinedButton_textSecondaryColor = 12582;

        public static final int CombinedButton_textSecondarySize = 12583;

        public static final int CombinedButton_textSecondaryStyle = 12584;

        public static final int CombinedCheckBox_fontPrimaryText = 12585;

        public static final int CombinedCheckBox_fontSecondaryText = 12586;

        public static final int CombinedCheckBox_textExtraSpace = 12587;

        public static final int CombinedCheckBox_textPrimary = 12588;

        public static final int CombinedCheckBox_textPrimaryColor = 12589;

        public static final int CombinedCheckBox_textPrimarySize = 12590;

        public static final int CombinedCheckBox_textPrimaryStyle = 12591;

        public static final int CombinedCheckBox_textSecondary = 12592;

        public static final int CombinedCheckBox_textSecondaryColor = 12593;

        public static final int CombinedCheckBox_textSecondarySize = 12594;

        public static final int CombinedCheckBox_textSecondaryStyle = 12595;

        public static final int CombinedRadioButton_fontPrimaryText = 12596;

        public static final int CombinedRadioButton_fontSecondaryText = 12597;

        public static final int CombinedRadioButton_textExtraSpace = 12598;

        public static final int CombinedRadioButton_textPrimary = 12599;

        public static final int CombinedRadioButton_textPrimaryColor = 12600;

        public static final int CombinedRadioButton_textPrimarySize = 12601;

        public static final int CombinedRadioButton_textPrimaryStyle = 12602;

        public static final int CombinedRadioButton_textSecondary = 12603;

        public static final int CombinedRadioButton_textSecondaryColor = 12604;

        public static final int CombinedRadioButton_textSecondarySize = 12605;

        public static final int CombinedRadioButton_textSecondaryStyle = 12606;

        public static final int CombinedTextView_fontPrimaryText = 12607;

        public static final int CombinedTextView_fontSecondaryText = 12608;

        public static final int CombinedTextView_textExtraSpace = 12609;

        public static final int CombinedTextView_textPrimary = 12610;

        public static final int CombinedTextView_textPrimaryColor = 12611;

        public static final int CombinedTextView_textPrimarySize = 12612;

        public static final int CombinedTextView_textPrimaryStyle = 12613;

        public static final int CombinedTextView_textSecondary = 12614;

        public static final int CombinedTextView_textSecondaryColor = 12615;

        public static final int CombinedTextView_textSecondarySize = 12616;

        public static final int CombinedTextView_textSecondaryStyle = 12617;

        /**
         * CompoundButton ends at 12621. No field in this class holds a value from 12622 up to 12731,
         * and the next one used is 12732 below.
         */
        public static final int CompoundButton_android_button = 12618;

        public static final int CompoundButton_buttonCompat = 12619;

        public static final int CompoundButton_buttonTint = 12620;

        public static final int CompoundButton_buttonTintMode = 12621;

        /**
         * The fourteen ConstraintLayout_Layout_android_ fields share the block 12732 to 12745, in an
         * order unrelated to their names. For example, orientation is 12732, padding is 12733 and
         * elevation is 12745. The non-android ConstraintLayout_Layout fields follow from 12746 onward
         * in name order.
         */
        public static final int ConstraintLayout_Layout_android_elevation = 12745;

        public static final int ConstraintLayout_Layout_android_maxHeight = 12740;

        public static final int ConstraintLayout_Layout_android_maxWidth = 12739;

        public static final int ConstraintLayout_Layout_android_minHeight = 12742;

        public static final int ConstraintLayout_Layout_android_minWidth = 12741;

        public static final int ConstraintLayout_Layout_android_orientation = 12732;

        public static final int ConstraintLayout_Layout_android_padding = 12733;

        public static final int ConstraintLayout_Layout_android_paddingBottom = 12737;

        public static final int ConstraintLayout_Layout_android_paddingEnd = 12744;

        public static final int ConstraintLayout_Layout_android_paddingLeft = 12734;

        public static final int ConstraintLayout_Layout_android_paddingRight = 12736;

        public static final int ConstraintLayout_Layout_android_paddingStart = 12743;

        public static final int ConstraintLayout_Layout_android_paddingTop = 12735;

        public static final int ConstraintLayout_Layout_android_visibility = 12738;

        /**
         * From here through layout_optimizationLevel at 12822, each field is one more than the field
         * above it.
         */
        public static final int ConstraintLayout_Layout_barrierAllowsGoneWidgets = 12746;

        public static final int ConstraintLayout_Layout_barrierDirection = 12747;

        public static final int ConstraintLayout_Layout_barrierMargin = 12748;

        public static final int ConstraintLayout_Layout_chainUseRtl = 12749;

        public static final int ConstraintLayout_Layout_constraintSet = 12750;

        public static final int ConstraintLayout_Layout_constraint_referenced_ids = 12751;

        public static final int ConstraintLayout_Layout_constraint_referenced_tags = 12752;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalBias = 12753;

        public static final int ConstraintLayout_Layout_flow_firstHorizontalStyle = 12754;

        public static final int ConstraintLayout_Layout_flow_firstVerticalBias = 12755;

        public static final int ConstraintLayout_Layout_flow_firstVerticalStyle = 12756;

        public static final int ConstraintLayout_Layout_flow_horizontalAlign = 12757;

        public static final int ConstraintLayout_Layout_flow_horizontalBias = 12758;

        public static final int ConstraintLayout_Layout_flow_horizontalGap = 12759;

        public static final int ConstraintLayout_Layout_flow_horizontalStyle = 12760;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalBias = 12761;

        public static final int ConstraintLayout_Layout_flow_lastHorizontalStyle = 12762;

        public static final int ConstraintLayout_Layout_flow_lastVerticalBias = 12763;

        public static final int ConstraintLayout_Layout_flow_lastVerticalStyle = 12764;

        public static final int ConstraintLayout_Layout_flow_maxElementsWrap = 12765;

        public static final int ConstraintLayout_Layout_flow_verticalAlign = 12766;

        public static final int ConstraintLayout_Layout_flow_verticalBias = 12767;

        public static final int ConstraintLayout_Layout_flow_verticalGap = 12768;

        public static final int ConstraintLayout_Layout_flow_verticalStyle = 12769;

        public static final int ConstraintLayout_Layout_flow_wrapMode = 12770;

        public static final int ConstraintLayout_Layout_layoutDescription = 12771;

        public static final int ConstraintLayout_Layout_layout_constrainedHeight = 12772;

        public static final int ConstraintLayout_Layout_layout_constrainedWidth = 12773;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_creator = 12774;

        public static final int ConstraintLayout_Layout_layout_constraintBaseline_toBaselineOf = 12775;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_creator = 12776;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toBottomOf = 12777;

        public static final int ConstraintLayout_Layout_layout_constraintBottom_toTopOf = 12778;

        public static final int ConstraintLayout_Layout_layout_constraintCircle = 12779;

        public static final int ConstraintLayout_Layout_layout_constraintCircleAngle = 12780;

        public static final int ConstraintLayout_Layout_layout_constraintCircleRadius = 12781;

        public static final int ConstraintLayout_Layout_layout_constraintDimensionRatio = 12782;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toEndOf = 12783;

        public static final int ConstraintLayout_Layout_layout_constraintEnd_toStartOf = 12784;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_begin = 12785;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_end = 12786;

        public static final int ConstraintLayout_Layout_layout_constraintGuide_percent = 12787;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_default = 12788;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_max = 12789;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_min = 12790;

        public static final int ConstraintLayout_Layout_layout_constraintHeight_percent = 12791;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_bias = 12792;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_chainStyle = 12793;

        public static final int ConstraintLayout_Layout_layout_constraintHorizontal_weight = 12794;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_creator = 12795;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toLeftOf = 12796;

        public static final int ConstraintLayout_Layout_layout_constraintLeft_toRightOf = 12797;

        public static final int ConstraintLayout_Layout_layout_constraintRight_creator = 12798;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toLeftOf = 12799;

        public static final int ConstraintLayout_Layout_layout_constraintRight_toRightOf = 12800;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toEndOf = 12801;

        public static final int ConstraintLayout_Layout_layout_constraintStart_toStartOf = 12802;

        public static final int ConstraintLayout_Layout_layout_constraintTag = 12803;

        public static final int ConstraintLayout_Layout_layout_constraintTop_creator = 12804;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toBottomOf = 12805;

        public static final int ConstraintLayout_Layout_layout_constraintTop_toTopOf = 12806;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_bias = 12807;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_chainStyle = 12808;

        public static final int ConstraintLayout_Layout_layout_constraintVertical_weight = 12809;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_default = 12810;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_max = 12811;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_min = 12812;

        public static final int ConstraintLayout_Layout_layout_constraintWidth_percent = 12813;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteX = 12814;

        public static final int ConstraintLayout_Layout_layout_editor_absoluteY = 12815;

        public static final int ConstraintLayout_Layout_layout_goneMarginBottom = 12816;

        public static final int ConstraintLayout_Layout_layout_goneMarginEnd = 12817;

        public static final int ConstraintLayout_Layout_layout_goneMarginLeft = 12818;

        public static final int ConstraintLayout_Layout_layout_goneMarginRight = 12819;

        public static final int ConstraintLayout_Layout_layout_goneMarginStart = 12820;

        public static final int ConstraintLayout_Layout_layout_goneMarginTop = 12821;

        public static final int ConstraintLayout_Layout_layout_optimizationLevel = 12822;

        /**
         * The two placeholder fields, 12823 and 12824, sit between the ConstraintLayout_Layout block
         * and the ConstraintSet block.
         */
        public static final int ConstraintLayout_placeholder_content = 12823;

        public static final int ConstraintLayout_placeholder_placeholder_emptyVisibility = 12824;

        /**
         * The twenty-nine ConstraintSet_android_ fields fill the block 12825 to 12853 out of name
         * order. For example, orientation is 12825, id is 12826 and elevation is 12853. A name's
         * position in the list says nothing about its number.
         */
        public static final int ConstraintSet_android_alpha = 12840;

        public static final int ConstraintSet_android_elevation = 12853;

        public static final int ConstraintSet_android_id = 12826;

        public static final int ConstraintSet_android_layout_height = 12829;

        public static final int ConstraintSet_android_layout_marginBottom = 12833;

        public static final int ConstraintSet_android_layout_marginEnd = 12851;

        public static final int ConstraintSet_android_layout_marginLeft = 12830;

        public static final int ConstraintSet_android_layout_marginRight = 12832;

        public static final int ConstraintSet_android_layout_marginStart = 12850;

        public static final int ConstraintSet_android_layout_marginTop = 12831;

        public static final int ConstraintSet_android_layout_width = 12828;

        public static final int ConstraintSet_android_maxHeight = 12835;

        public static final int ConstraintSet_android_maxWidth = 12834;

        public static final int ConstraintSet_android_minHeight = 12837;

        public static final int ConstraintSet_android_minWidth = 12836;

        public static final int ConstraintSet_android_orientation = 12825;

        public static final int ConstraintSet_android_pivotX = 12838;

        public static final int ConstraintSet_android_pivotY = 12839;

        public static final int ConstraintSet_android_rotation = 12847;

        public static final int ConstraintSet_android_rotationX = 12848;

        public static final int ConstraintSet_android_rotationY = 12849;

        public static final int ConstraintSet_android_scaleX = 12845;

        public static final int ConstraintSet_android_scaleY = 12846;

        public static final int ConstraintSet_android_transformPivotX = 12841;

        public static final int ConstraintSet_android_transformPivotY = 12842;

        public static final int ConstraintSet_android_translationX = 12843;

        public static final int ConstraintSet_android_translationY = 12844;

        public static final int ConstraintSet_android_translationZ = 12852;

        public static final int ConstraintSet_android_visibility = 12827;

        /**
         * The non-android ConstraintSet fields start at 12854 and rise by one per line in name order.
         * ConstraintSet_flow_horizontalStyle at 12870 is the highest value in the class.
         */
        public static final int ConstraintSet_animate_relativeTo = 12854;

        public static final int ConstraintSet_barrierAllowsGoneWidgets = 12855;

        public static final int ConstraintSet_barrierDirection = 12856;

        public static final int ConstraintSet_barrierMargin = 12857;

        public static final int ConstraintSet_chainUseRtl = 12858;

        /**
         * The constraint_referenced_ids and constraint_referenced_tags names also appear under
         * ConstraintLayout_Layout at 12751 and 12752. The ConstraintSet fields hold 12859 and 12860,
         * so always use the one with the matching prefix.
         */
        public static final int ConstraintSet_constraint_referenced_ids = 12859;

        public static final int ConstraintSet_constraint_referenced_tags = 12860;

        public static final int ConstraintSet_deriveConstraintsFrom = 12861;

        public static final int ConstraintSet_drawPath = 12862;

        public static final int ConstraintSet_flow_firstHorizontalBias = 12863;

        public static final int ConstraintSet_flow_firstHorizontalStyle = 12864;

        public static final int ConstraintSet_flow_firstVerticalBias = 12865;

        public static final int ConstraintSet_flow_firstVerticalStyle = 12866;

        public static final int ConstraintSet_flow_horizontalAlign = 12867;

        public static final int ConstraintSet_flow_horizontalBias = 12868;

        public static final int ConstraintSet_flow_horizontalGap = 12869;

        public static final int ConstraintSet_flow_horizontalStyle = 12870;

        /**
         * The ConstraintSet entries shown here cover 0x3247 through 0x3288, which is 66 values with no
         * gap. Each one is exactly 0xce (206) above the Constraint constant with the same suffix. For
         * example, flow_lastHorizontalBias is 0x3247 here and 0x3179 under Constraint, and 0x3179 +
         * 0xce = 0x3247. The two sets are distinct, so a Constraint constant must not stand in for its
         * ConstraintSet twin.
         */
        @StyleableRes
        public static final int ConstraintSet_flow_lastHorizontalBias = 0x3247;
        @StyleableRes
        public static final int ConstraintSet_flow_lastHorizontalStyle = 0x3248;
        @StyleableRes
        public static final int ConstraintSet_flow_lastVerticalBias = 0x3249;
        @StyleableRes
        public static final int ConstraintSet_flow_lastVerticalStyle = 0x324a;
        @StyleableRes
        public static final int ConstraintSet_flow_maxElementsWrap = 0x324b;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalAlign = 0x324c;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalBias = 0x324d;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalGap = 0x324e;
        @StyleableRes
        public static final int ConstraintSet_flow_verticalStyle = 0x324f;
        @StyleableRes
        public static final int ConstraintSet_flow_wrapMode = 0x3250;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedHeight = 0x3251;
        @StyleableRes
        public static final int ConstraintSet_layout_constrainedWidth = 0x3252;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_creator = 0x3253;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBaseline_toBaselineOf = 0x3254;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_creator = 0x3255;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toBottomOf = 0x3256;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintBottom_toTopOf = 0x3257;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircle = 0x3258;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleAngle = 0x3259;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintCircleRadius = 0x325a;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintDimensionRatio = 0x325b;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toEndOf = 0x325c;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintEnd_toStartOf = 0x325d;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_begin = 0x325e;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_end = 0x325f;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintGuide_percent = 0x3260;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_default = 0x3261;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_max = 0x3262;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_min = 0x3263;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHeight_percent = 0x3264;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_bias = 0x3265;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_chainStyle = 0x3266;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintHorizontal_weight = 0x3267;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_creator = 0x3268;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toLeftOf = 0x3269;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintLeft_toRightOf = 0x326a;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_creator = 0x326b;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toLeftOf = 0x326c;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintRight_toRightOf = 0x326d;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toEndOf = 0x326e;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintStart_toStartOf = 0x326f;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTag = 0x3270;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_creator = 0x3271;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toBottomOf = 0x3272;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintTop_toTopOf = 0x3273;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_bias = 0x3274;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_chainStyle = 0x3275;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintVertical_weight = 0x3276;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_default = 0x3277;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_max = 0x3278;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_min = 0x3279;
        @StyleableRes
        public static final int ConstraintSet_layout_constraintWidth_percent = 0x327a;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteX = 0x327b;
        @StyleableRes
        public static final int ConstraintSet_layout_editor_absoluteY = 0x327c;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginBottom = 0x327d;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginEnd = 0x327e;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginLeft = 0x327f;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginRight = 0x3280;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginStart = 0x3281;
        @StyleableRes
        public static final int ConstraintSet_layout_goneMarginTop = 0x3282;
        @StyleableRes
        public static final int ConstraintSet_motionProgress = 0x3283;
        @StyleableRes
        public static final int ConstraintSet_motionStagger = 0x3284;
        @StyleableRes
        public static final int ConstraintSet_pathMotionArc = 0x3285;
        @StyleableRes
        public static final int ConstraintSet_pivotAnchor = 0x3286;
        @StyleableRes
        public static final int ConstraintSet_transitionEasing = 0x3287;
        /**
         * This is the highest ConstraintSet value, 0x3288. CoordinatorLayout_keylines takes the next
         * number, 0x3289.
         */
        @StyleableRes
        public static final int ConstraintSet_transitionPathRotate = 0x3288;
        /**
         * Declarations are sorted by name, but the numbers do not follow that order. Within the
         * Constraint android_ entries, alpha (0x315b) comes before elevation (0x3168) in the source,
         * yet orientation (0x314e) is the lowest value. Any code that walks these constants must use
         * the values, not the order they are written in.
         */
        @StyleableRes
        public static final int Constraint_android_alpha = 0x315b;
        @StyleableRes
        public static final int Constraint_android_elevation = 0x3168;
        @StyleableRes
        public static final int Constraint_android_id = 0x314f;
        @StyleableRes
        public static final int Constraint_android_layout_height = 0x3152;
        @StyleableRes
        public static final int Constraint_android_layout_marginBottom = 0x3156;
        /**
         * marginEnd (0x3166) and marginStart (0x3165) sit numerically after rotationY (0x3164), away
         * from the other margins at 0x3153 to 0x3156. A range test over the margin constants would
         * therefore miss them.
         */
        @StyleableRes
        public static final int Constraint_android_layout_marginEnd = 0x3166;
        @StyleableRes
        public static final int Constraint_android_layout_marginLeft = 0x3153;
        @StyleableRes
        public static final int Constraint_android_layout_marginRight = 0x3155;
        @StyleableRes
        public static final int Constraint_android_layout_marginStart = 0x3165;
        @StyleableRes
        public static final int Constraint_android_layout_marginTop = 0x3154;
        @StyleableRes
        public static final int Constraint_android_layout_width = 0x3151;
        @StyleableRes
        public static final int Constraint_android_maxHeight = 0x3158;
        @StyleableRes
        public static final int Constraint_android_maxWidth = 0x3157;
        @StyleableRes
        public static final int Constraint_android_minHeight = 0x315a;
        @StyleableRes
        public static final int Constraint_android_minWidth = 0x3159;
        /**
         * At 0x314e this is the lowest value in the Constraint group. The group spans 0x314e through
         * 0x31bb, which is 110 values, and each is used exactly once.
         */
        @StyleableRes
        public static final int Constraint_android_orientation = 0x314e;
        @StyleableRes
        public static final int Constraint_android_rotation = 0x3162;
        @StyleableRes
        public static final int Constraint_android_rotationX = 0x3163;
        @StyleableRes
        public static final int Constraint_android_rotationY = 0x3164;
        @StyleableRes
        public static final int Constraint_android_scaleX = 0x3160;
        @StyleableRes
        public static final int Constraint_android_scaleY = 0x3161;
        @StyleableRes
        public static final int Constraint_android_transformPivotX = 0x315c;
        @StyleableRes
        public static final int Constraint_android_transformPivotY = 0x315d;
        @StyleableRes
        public static final int Constraint_android_translationX = 0x315e;
        @StyleableRes
        public static final int Constraint_android_translationY = 0x315f;
        @StyleableRes
        public static final int Constraint_android_translationZ = 0x3167;
        @StyleableRes
        public static final int Constraint_android_visibility = 0x3150;
        /**
         * animate_relativeTo (0x3169) is the first value after the android_ block, which ends at
         * elevation, 0x3168. From here to the end of the group, name order and number order agree.
         */
        @StyleableRes
        public static final int Constraint_animate_relativeTo = 0x3169;
        @StyleableRes
        public static final int Constraint_barrierAllowsGoneWidgets = 0x316a;
        @StyleableRes
        public static final int Constraint_barrierDirection = 0x316b;
        @StyleableRes
        public static final int Constraint_barrierMargin = 0x316c;
        @StyleableRes
        public static final int Constraint_chainUseRtl = 0x316d;
        @StyleableRes
        public static final int Constraint_constraint_referenced_ids = 0x316e;
        @StyleableRes
        public static final int Constraint_constraint_referenced_tags = 0x316f;
        @StyleableRes
        public static final int Constraint_drawPath = 0x3170;
        @StyleableRes
        public static final int Constraint_flow_firstHorizontalBias = 0x3171;
        @StyleableRes
        public static final int Constraint_flow_firstHorizontalStyle = 0x3172;
        @StyleableRes
        public static final int Constraint_flow_firstVerticalBias = 0x3173;
        @StyleableRes
        public static final int Constraint_flow_firstVerticalStyle = 0x3174;
        @StyleableRes
        public static final int Constraint_flow_horizontalAlign = 0x3175;
        @StyleableRes
        public static final int Constraint_flow_horizontalBias = 0x3176;
        @StyleableRes
        public static final int Constraint_flow_horizontalGap = 0x3177;
        @StyleableRes
        public static final int Constraint_flow_horizontalStyle = 0x3178;
        @StyleableRes
        public static final int Constraint_flow_lastHorizontalBias = 0x3179;
        @StyleableRes
        public static final int Constraint_flow_lastHorizontalStyle = 0x317a;
        @StyleableRes
        public static final int Constraint_flow_lastVerticalBias = 0x317b;
        @StyleableRes
        public static final int Constraint_flow_lastVerticalStyle = 0x317c;
        @StyleableRes
        public static final int Constraint_flow_maxElementsWrap = 0x317d;
        @StyleableRes
        public static final int Constraint_flow_verticalAlign = 0x317e;
        @StyleableRes
        public static final int Constraint_flow_verticalBias = 0x317f;
        @StyleableRes
        public static final int Constraint_flow_verticalGap = 0x3180;
        @StyleableRes
        public static final int Constraint_flow_verticalStyle = 0x3181;
        @StyleableRes
        public static final int Constraint_flow_wrapMode = 0x3182;
        @StyleableRes
        public static final int Constraint_layout_constrainedHeight = 0x3183;
        @StyleableRes
        public static final int Constraint_layout_constrainedWidth = 0x3184;
        @StyleableRes
        public static final int Constraint_layout_constraintBaseline_creator = 0x3185;
        @StyleableRes
        public static final int Constraint_layout_constraintBaseline_toBaselineOf = 0x3186;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_creator = 0x3187;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_toBottomOf = 0x3188;
        @StyleableRes
        public static final int Constraint_layout_constraintBottom_toTopOf = 0x3189;
        @StyleableRes
        public static final int Constraint_layout_constraintCircle = 0x318a;
        @StyleableRes
        public static final int Constraint_layout_constraintCircleAngle = 0x318b;
        @StyleableRes
        public static final int Constraint_layout_constraintCircleRadius = 0x318c;
        @StyleableRes
        public static final int Constraint_layout_constraintDimensionRatio = 0x318d;
        @StyleableRes
        public static final int Constraint_layout_constraintEnd_toEndOf = 0x318e;
        @StyleableRes
        public static final int Constraint_layout_constraintEnd_toStartOf = 0x318f;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_begin = 0x3190;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_end = 0x3191;
        @StyleableRes
        public static final int Constraint_layout_constraintGuide_percent = 0x3192;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_default = 0x3193;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_max = 0x3194;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_min = 0x3195;
        @StyleableRes
        public static final int Constraint_layout_constraintHeight_percent = 0x3196;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_bias = 0x3197;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_chainStyle = 0x3198;
        @StyleableRes
        public static final int Constraint_layout_constraintHorizontal_weight = 0x3199;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_creator = 0x319a;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_toLeftOf = 0x319b;
        @StyleableRes
        public static final int Constraint_layout_constraintLeft_toRightOf = 0x319c;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_creator = 0x319d;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_toLeftOf = 0x319e;
        @StyleableRes
        public static final int Constraint_layout_constraintRight_toRightOf = 0x319f;
        @StyleableRes
        public static final int Constraint_layout_constraintStart_toEndOf = 0x31a0;
        @StyleableRes
        public static final int Constraint_layout_constraintStart_toStartOf = 0x31a1;
        @StyleableRes
        public static final int Constraint_layout_constraintTag = 0x31a2;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_creator = 0x31a3;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_toBottomOf = 0x31a4;
        @StyleableRes
        public static final int Constraint_layout_constraintTop_toTopOf = 0x31a5;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_bias = 0x31a6;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_chainStyle = 0x31a7;
        @StyleableRes
        public static final int Constraint_layout_constraintVertical_weight = 0x31a8;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_default = 0x31a9;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_max = 0x31aa;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_min = 0x31ab;
        @StyleableRes
        public static final int Constraint_layout_constraintWidth_percent = 0x31ac;
        @StyleableRes
        public static final int Constraint_layout_editor_absoluteX = 0x31ad;
        @StyleableRes
        public static final int Constraint_layout_editor_absoluteY = 0x31ae;
        @StyleableRes
        public static final int Constraint_layout_goneMarginBottom = 0x31af;
        @StyleableRes
        public static final int Constraint_layout_goneMarginEnd = 0x31b0;
        @StyleableRes
        public static final int Constraint_layout_goneMarginLeft = 0x31b1;
        @StyleableRes
        public static final int Constraint_layout_goneMarginRight = 0x31b2;
        @StyleableRes
        public static final int Constraint_layout_goneMarginStart = 0x31b3;
        @StyleableRes
        public static final int Constraint_layout_goneMarginTop = 0x31b4;
        @StyleableRes
        public static final int Constraint_motionProgress = 0x31b5;
        @StyleableRes
        public static final int Constraint_motionStagger = 0x31b6;
        @StyleableRes
        public static final int Constraint_pathMotionArc = 0x31b7;
        @StyleableRes
        public static final int Constraint_pivotAnchor = 0x31b8;
        @StyleableRes
        public static final int Constraint_transitionEasing = 0x31b9;
        @StyleableRes
        public static final int Constraint_transitionPathRotate = 0x31ba;
        /**
         * visibilityMode (0x31bb) closes the Constraint group and has no ConstraintSet counterpart
         * here. It is the only suffix in this group without a twin 0xce higher.
         */
        @StyleableRes
        public static final int Constraint_visibilityMode = 0x31bb;
        /**
         * The Layout_ entries are declared before keylines and statusBarBackground because an
         * uppercase L sorts before lowercase letters in ASCII. Numerically they come after: the
         * Layout_ entries run 0x328b to 0x3291, while keylines and statusBarBackground are 0x3289 and
         * 0x328a.
         */
        @StyleableRes
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0x328b;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchor = 0x328c;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 0x328d;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_behavior = 0x328e;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 0x328f;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 0x3290;
        @StyleableRes
        public static final int CoordinatorLayout_Layout_layout_keyline = 0x3291;
        @StyleableRes
        public static final int CoordinatorLayout_keylines = 0x3289;
        @StyleableRes
        public static final int CoordinatorLayout_statusBarBackground = 0x328a;
        /**
         * The CustomAttribute values run 0x3292 through 0x329a, nine in total, in both name and number
         * order.
         */
        @StyleableRes
        public static final int CustomAttribute_attributeName = 0x3292;
        @StyleableRes
        public static final int CustomAttribute_customBoolean = 0x3293;
        @StyleableRes
        public static final int CustomAttribute_customColorDrawableValue = 0x3294;
        @StyleableRes
        public static final int CustomAttribute_customColorValue = 0x3295;
        @StyleableRes
        public static final int CustomAttribute_customDimension = 0x3296;
        @StyleableRes
        public static final int CustomAttribute_customFloatValue = 0x3297;
        @StyleableRes
        public static final int CustomAttribute_customIntegerValue = 0x3298;
        @StyleableRes
        public static final int CustomAttribute_customPixelDimension = 0x3299;
        @StyleableRes
        public static final int CustomAttribute_customStringValue = 0x329a;
        /**
         * The ch_ prefixed entries in DockLayout, DownloadProgressBar, FileRowTextView and
         * FloatingActionButton follow the same numbering as the rest of the class.
         */
        @StyleableRes
        public static final int DockLayout_ch_dl_baseItemCount = 0x329b;
        @StyleableRes
        public static final int DockLayout_ch_dl_spaceWidth = 0x329c;
        /**
         * The DownloadProgressBar entries take five consecutive values, 0x329d through 0x32a1. Each
         * name maps to its own number, so max and min are not interchangeable.
         */
        @StyleableRes
        public static final int DownloadProgressBar_ch_max = 0x329d;
        @StyleableRes
        public static final int DownloadProgressBar_ch_min = 0x329e;
        @StyleableRes
        public static final int DownloadProgressBar_ch_progress = 0x329f;
        @StyleableRes
        public static final int DownloadProgressBar_ch_progressBarThickness = 0x32a0;
        @StyleableRes
        public static final int DownloadProgressBar_ch_progressbarColor = 0x32a1;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowHeadLength = 0x32a2;
        @StyleableRes
        public static final int DrawerArrowToggle_arrowShaftLength = 0x32a3;
        @StyleableRes
        public static final int DrawerArrowToggle_barLength = 0x32a4;
        @StyleableRes
        public static final int DrawerArrowToggle_color = 0x32a5;
        @StyleableRes
        public static final int DrawerArrowToggle_drawableSize = 0x32a6;
        @StyleableRes
        public static final int DrawerArrowToggle_gapBetweenBars = 0x32a7;
        @StyleableRes
        public static final int DrawerArrowToggle_spinBars = 0x32a8;
        @StyleableRes
        public static final int DrawerArrowToggle_thickness = 0x32a9;
        /**
         * The two emoji entries take the single values 0x32aa and 0x32ab, one per view.
         */
        @StyleableRes
        public static final int EmojiEditText_maxEmojiCount = 0x32aa;
        @StyleableRes
        public static final int EmojiExtractTextLayout_emojiReplaceStrategy = 0x32ab;
        /**
         * The Behavior_Layout entries are declared first but hold the highest
         * ExtendedFloatingActionButton values, 0x32b2 and 0x32b3. The rest of the group runs 0x32ac
         * through 0x32b1, so the group spans eight values, 0x32ac through 0x32b3.
         */
        @StyleableRes
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoHide = 0x32b2;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_Behavior_Layout_behavior_autoShrink = 0x32b3;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_collapsedSize = 0x32ac;
        /**
         * This value (0x32ac + 1 = 0x32ad) differs from FloatingActionButton_elevation (0x32c3), even
         * though the attribute name is the same. Each view group carries its own constant, so they are
         * not interchangeable.
         */
        @StyleableRes
        public static final int ExtendedFloatingActionButton_elevation = 0x32ad;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_extendMotionSpec = 0x32ae;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_hideMotionSpec = 0x32af;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_showMotionSpec = 0x32b0;
        @StyleableRes
        public static final int ExtendedFloatingActionButton_shrinkMotionSpec = 0x32b1;
        /**
         * FileRowTextView takes 0x32b4 through 0x32b8, directly after the ExtendedFloatingActionButton
         * group.
         */
        @StyleableRes
        public static final int FileRowTextView_ch_cfr_fileCountTextSize = 0x32b4;
        @StyleableRes
        public static final int FileRowTextView_ch_cfr_fileNameTextSize = 0x32b5;
        @StyleableRes
        public static final int FileRowTextView_ch_cfr_fileSizeTextSize = 0x32b6;
        @StyleableRes
        public static final int FileRowTextView_ch_cfr_iconSize = 0x32b7;
        @StyleableRes
        public static final int FileRowTextView_ch_cfr_useOnlyName = 0x32b8;
        /**
         * This entry is declared first in the FloatingActionButton group but holds its highest value,
         * 0x32d0, because uppercase B sorts before lowercase in ASCII. The group spans 0x32b9 through
         * 0x32d0, which is 24 values. The matching ExtendedFloatingActionButton constant is 0x32b2, so
         * the two autoHide constants are distinct.
         */
        @StyleableRes
        public static final int FloatingActionButton_Behavior_Layout_behavior_autoHide = 0x32d0;
        /**
         * At 0x32b9 this is the lowest FloatingActionButton value, one past
         * FileRowTextView_ch_cfr_useOnlyName (0x32b8).
         */
        @StyleableRes
        public static final int FloatingActionButton_android_enabled = 0x32b9;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTint = 0x32ba;
        @StyleableRes
        public static final int FloatingActionButton_backgroundTintMode = 0x32bb;
        @StyleableRes
        public static final int FloatingActionButton_borderWidth = 0x32bc;
        @StyleableRes
        public static final int FloatingActionButton_ch_fab_colorDisabled = 0x32bd;
        @StyleableRes
        public static final int FloatingActionButton_ch_fab_colorNormal = 0x32be;
        @StyleableRes
        public static final int FloatingActionButton_ch_fab_colorPressed = 0x32bf;
        @StyleableRes
        public static final int FloatingActionButton_ch_fab_colorRipple = 0x32c0;
        @StyleableRes
        public static final int FloatingActionButton_ch_fab_shadow = 0x32c1;
        @StyleableRes
        public static final int FloatingActionButton_ch_fab_type = 0x32c2;
        @StyleableRes
        public static final int FloatingActionButton_elevation = 0x32c3;
        @StyleableRes
        public static final int FloatingActionButton_ensureMinTouchTargetSize = 0x32c4;
        @StyleableRes
        public static final int FloatingActionButton_fabCustomSize = 0x32c5;
        @StyleableRes
        public static final int FloatingActionButton_fabSize = 0x32c6;
        @StyleableRes
        public static final int FloatingActionButton_hideMotionSpec = 0x32c7;
        @StyleableRes
        public static final int FloatingActionButton_hoveredFocusedTranslationZ = 0x32c8;
        @StyleableRes
        public static final int FloatingActionButton_maxImageSize = 0x32c9;
        @StyleableRes
        public static final int FloatingActionButton_pressedTranslationZ = 0x32ca;
        @StyleableRes
        public static final int FloatingActionButton_rippleColor = 0x32cb;
        @StyleableRes
        public static final int FloatingActionButton_shapeAppearance = 0x32cc;
        @StyleableRes
        public static final int FloatingActionButton_shapeAppearanceOverlay = 0x32cd;
        @StyleableRes
        public static final int FloatingActionButton_showMotionSpec = 0x32ce;
        @StyleableRes
        public static final int FloatingActionButton_useCompatPadding = 0x32cf;
        /**
         * Every field here is a static final int set from a literal, so Java treats it as a
         * compile-time constant and copies the value into each class that reads it. Changing a number
         * here does not reach those classes until they are recompiled as well. Fields are listed by
         * name, not by value, so neighbours in the file are often not neighbours in value. No two
         * fields in this class share a value.
         */
        @StyleableRes
        public static final int FlowLayout_flowLayout_horizontal_space = 0x32d1;
        @StyleableRes
        public static final int FlowLayout_flowLayout_maxLine = 0x32d2;
        @StyleableRes
        public static final int FlowLayout_flowLayout_vertical_space = 0x32d3;
        @StyleableRes
        public static final int FlowLayout_itemSpacing = 0x32d4;
        @StyleableRes
        public static final int FlowLayout_lineSpacing = 0x32d5;
        /**
         * Within a group, the android_ attributes take the lowest values and are not in name
         * order. Here android_font is 0x32dd, android_fontWeight 0x32de, android_fontStyle 0x32df,
         * android_ttcIndex 0x32e0 and android_fontVariationSettings 0x32e1. The unprefixed
         * attributes follow in name order from font at 0x32e2 to ttcIndex at 0x32e6. Each prefixed
         * name has an unprefixed twin with a different value, and the two are not interchangeable.
         */
        @StyleableRes
        public static final int FontFamilyFont_android_font = 0x32dd;
        @StyleableRes
        public static final int FontFamilyFont_android_fontStyle = 0x32df;
        @StyleableRes
        public static final int FontFamilyFont_android_fontVariationSettings = 0x32e1;
        @StyleableRes
        public static final int FontFamilyFont_android_fontWeight = 0x32de;
        @StyleableRes
        public static final int FontFamilyFont_android_ttcIndex = 0x32e0;
        @StyleableRes
        public static final int FontFamilyFont_font = 0x32e2;
        @StyleableRes
        public static final int FontFamilyFont_fontStyle = 0x32e3;
        @StyleableRes
        public static final int FontFamilyFont_fontVariationSettings = 0x32e4;
        @StyleableRes
        public static final int FontFamilyFont_fontWeight = 0x32e5;
        @StyleableRes
        public static final int FontFamilyFont_ttcIndex = 0x32e6;
        /**
         * FontFamily sorts after FontFamilyFont by name but comes first by value: 0x32d6 through
         * 0x32dc, against 0x32dd through 0x32e6.
         */
        @StyleableRes
        public static final int FontFamily_fontProviderAuthority = 0x32d6;
        @StyleableRes
        public static final int FontFamily_fontProviderCerts = 0x32d7;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchStrategy = 0x32d8;
        @StyleableRes
        public static final int FontFamily_fontProviderFetchTimeout = 0x32d9;
        @StyleableRes
        public static final int FontFamily_fontProviderPackage = 0x32da;
        @StyleableRes
        public static final int FontFamily_fontProviderQuery = 0x32db;
        @StyleableRes
        public static final int FontFamily_fontProviderSystemFontFamily = 0x32dc;
        /**
         * The two android_ entries take 0x32e7 and 0x32e8, ahead of foregroundInsidePadding at
         * 0x32e9.
         */
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foreground = 0x32e7;
        @StyleableRes
        public static final int ForegroundLinearLayout_android_foregroundGravity = 0x32e8;
        @StyleableRes
        public static final int ForegroundLinearLayout_foregroundInsidePadding = 0x32e9;
        /**
         * FragmentContainerView sorts before Fragment_ by name, yet its values 0x32ed and 0x32ee
         * follow Fragment's 0x32ea through 0x32ec. Within Fragment, android_name is 0x32ea and
         * android_id is 0x32eb, the reverse of their name order.
         */
        @StyleableRes
        public static final int FragmentContainerView_android_name = 0x32ed;
        @StyleableRes
        public static final int FragmentContainerView_android_tag = 0x32ee;
        @StyleableRes
        public static final int Fragment_android_id = 0x32eb;
        @StyleableRes
        public static final int Fragment_android_name = 0x32ea;
        @StyleableRes
        public static final int Fragment_android_tag = 0x32ec;
        @StyleableRes
        public static final int GradientColorItem_android_color = 0x32fb;
        @StyleableRes
        public static final int GradientColorItem_android_offset = 0x32fc;
        /**
         * GradientColor uses the twelve values 0x32ef through 0x32fa. android_startColor takes the
         * lowest and android_endY the highest. GradientColorItem's two values, 0x32fb and 0x32fc,
         * follow directly even though that group is listed first.
         */
        @StyleableRes
        public static final int GradientColor_android_centerColor = 0x32f6;
        @StyleableRes
        public static final int GradientColor_android_centerX = 0x32f2;
        @StyleableRes
        public static final int GradientColor_android_centerY = 0x32f3;
        @StyleableRes
        public static final int GradientColor_android_endColor = 0x32f0;
        @StyleableRes
        public static final int GradientColor_android_endX = 0x32f9;
        @StyleableRes
        public static final int GradientColor_android_endY = 0x32fa;
        @StyleableRes
        public static final int GradientColor_android_gradientRadius = 0x32f4;
        @StyleableRes
        public static final int GradientColor_android_startColor = 0x32ef;
        @StyleableRes
        public static final int GradientColor_android_startX = 0x32f7;
        @StyleableRes
        public static final int GradientColor_android_startY = 0x32f8;
        @StyleableRes
        public static final int GradientColor_android_tileMode = 0x32f5;
        @StyleableRes
        public static final int GradientColor_android_type = 0x32f1;
        /**
         * GridLayout_Layout sorts before the plain GridLayout entries by name but covers the
         * higher range 0x3304 through 0x3311. It starts right after GridLayout's own seven values,
         * 0x32fd through 0x3303.
         */
        @StyleableRes
        public static final int GridLayout_Layout_android_layout_height = 0x3305;
        @StyleableRes
        public static final int GridLayout_Layout_android_layout_margin = 0x3306;
        @StyleableRes
        public static final int GridLayout_Layout_android_layout_marginBottom = 0x330a;
        @StyleableRes
        public static final int GridLayout_Layout_android_layout_marginLeft = 0x3307;
        @StyleableRes
        public static final int GridLayout_Layout_android_layout_marginRight = 0x3309;
        @StyleableRes
        public static final int GridLayout_Layout_android_layout_marginTop = 0x3308;
        @StyleableRes
        public static final int GridLayout_Layout_android_layout_width = 0x3304;
        @StyleableRes
        public static final int GridLayout_Layout_layout_column = 0x330b;
        @StyleableRes
        public static final int GridLayout_Layout_layout_columnSpan = 0x330c;
        @StyleableRes
        public static final int GridLayout_Layout_layout_columnWeight = 0x330d;
        @StyleableRes
        public static final int GridLayout_Layout_layout_gravity = 0x330e;
        @StyleableRes
        public static final int GridLayout_Layout_layout_row = 0x330f;
        @StyleableRes
        public static final int GridLayout_Layout_layout_rowSpan = 0x3310;
        @StyleableRes
        public static final int GridLayout_Layout_layout_rowWeight = 0x3311;
        @StyleableRes
        public static final int GridLayout_alignmentMode = 0x32fd;
        @StyleableRes
        public static final int GridLayout_columnCount = 0x32fe;
        @StyleableRes
        public static final int GridLayout_columnOrderPreserved = 0x32ff;
        @StyleableRes
        public static final int GridLayout_orientation = 0x3300;
        @StyleableRes
        public static final int GridLayout_rowCount = 0x3301;
        @StyleableRes
        public static final int GridLayout_rowOrderPreserved = 0x3302;
        @StyleableRes
        public static final int GridLayout_useDefaultMargins = 0x3303;
        /**
         * HashTagEditText and HashTagView have the same seventeen attribute names, but every
         * HashTagView value is 0x11 (17) higher than its HashTagEditText twin. For example,
         * atBackground is 0x3312 here and 0x3323 there, and underlineHashTag is 0x3322 against
         * 0x3333. The two sets are not interchangeable.
         */
        @StyleableRes
        public static final int HashTagEditText_atBackground = 0x3312;
        @StyleableRes
        public static final int HashTagEditText_atColor = 0x3313;
        @StyleableRes
        public static final int HashTagEditText_atFont = 0x3314;
        @StyleableRes
        public static final int HashTagEditText_atSize = 0x3315;
        @StyleableRes
        public static final int HashTagEditText_boldAt = 0x3316;
        @StyleableRes
        public static final int HashTagEditText_boldHashTag = 0x3317;
        @StyleableRes
        public static final int HashTagEditText_fontName = 0x3318;
        @StyleableRes
        public static final int HashTagEditText_hashTagColor = 0x3319;
        @StyleableRes
        public static final int HashTagEditText_hashTagFont = 0x331a;
        @StyleableRes
        public static final int HashTagEditText_hashTagSize = 0x331b;
        @StyleableRes
        public static final int HashTagEditText_hastTagBackground = 0x331c;
        @StyleableRes
        public static final int HashTagEditText_italicAt = 0x331d;
        @StyleableRes
        public static final int HashTagEditText_italicHashTag = 0x331e;
        @StyleableRes
        public static final int HashTagEditText_trackAt = 0x331f;
        @StyleableRes
        public static final int HashTagEditText_trackHashTag = 0x3320;
        @StyleableRes
        public static final int HashTagEditText_underlineAt = 0x3321;
        @StyleableRes
        public static final int HashTagEditText_underlineHashTag = 0x3322;
        /**
         * HashTagView's range is 0x3323 through 0x3333, starting one past HashTagEditText's last
         * value, 0x3322.
         */
        @StyleableRes
        public static final int HashTagView_atBackground = 0x3323;
        @StyleableRes
        public static final int HashTagView_atColor = 0x3324;
        @StyleableRes
        public static final int HashTagView_atFont = 0x3325;
        @StyleableRes
        public static final int HashTagView_atSize = 0x3326;
        @StyleableRes
        public static final int HashTagView_boldAt = 0x3327;
        @StyleableRes
        public static final int HashTagView_boldHashTag = 0x3328;
        @StyleableRes
        public static final int HashTagView_fontName = 0x3329;
        @StyleableRes
        public static final int HashTagView_hashTagColor = 0x332a;
        @StyleableRes
        public static final int HashTagView_hashTagFont = 0x332b;
        @StyleableRes
        public static final int HashTagView_hashTagSize = 0x332c;
        @StyleableRes
        public static final int HashTagView_hastTagBackground = 0x332d;
        @StyleableRes
        public static final int HashTagView_italicAt = 0x332e;
        @StyleableRes
        public static final int HashTagView_italicHashTag = 0x332f;
        @StyleableRes
        public static final int HashTagView_trackAt = 0x3330;
        @StyleableRes
        public static final int HashTagView_trackHashTag = 0x3331;
        @StyleableRes
        public static final int HashTagView_underlineAt = 0x3332;
        @StyleableRes
        public static final int HashTagView_underlineHashTag = 0x3333;
        /**
         * android_fadingEdgeLength takes the lowest value, 0x3334, ahead of android_divider at
         * 0x3335, although it sorts after it by name. dividerWidth, the only unprefixed entry,
         * comes last at 0x3337.
         */
        @StyleableRes
        public static final int HorizontalListView_android_divider = 0x3335;
        @StyleableRes
        public static final int HorizontalListView_android_fadingEdgeLength = 0x3334;
        @StyleableRes
        public static final int HorizontalListView_android_requiresFadingEdge = 0x3336;
        @StyleableRes
        public static final int HorizontalListView_dividerWidth = 0x3337;
        /**
         * ImageFilterView has no android_ attributes, so its nine values 0x3338 through 0x3340 run
         * in name order.
         */
        @StyleableRes
        public static final int ImageFilterView_altSrc = 0x3338;
        @StyleableRes
        public static final int ImageFilterView_brightness = 0x3339;
        @StyleableRes
        public static final int ImageFilterView_contrast = 0x333a;
        @StyleableRes
        public static final int ImageFilterView_crossfade = 0x333b;
        @StyleableRes
        public static final int ImageFilterView_overlay = 0x333c;
        @StyleableRes
        public static final int ImageFilterView_round = 0x333d;
        @StyleableRes
        public static final int ImageFilterView_roundPercent = 0x333e;
        @StyleableRes
        public static final int ImageFilterView_saturation = 0x333f;
        @StyleableRes
        public static final int ImageFilterView_warmth = 0x3340;
        /**
         * Insets takes the four values 0x3341 through 0x3344 in name order.
         */
        @StyleableRes
        public static final int Insets_paddingBottomSystemWindowInsets = 0x3341;
        @StyleableRes
        public static final int Insets_paddingLeftSystemWindowInsets = 0x3342;
        @StyleableRes
        public static final int Insets_paddingRightSystemWindowInsets = 0x3343;
        @StyleableRes
        public static final int Insets_paddingTopSystemWindowInsets = 0x3344;
        /**
         * KeyAttribute's twelve android_ entries span 0x3345 through 0x3350, from android_alpha to
         * android_elevation. curveFit at 0x3351 starts the unprefixed run, which ends at
         * transitionPathRotate, 0x3356.
         */
        @StyleableRes
        public static final int KeyAttribute_android_alpha = 0x3345;
        @StyleableRes
        public static final int KeyAttribute_android_elevation = 0x3350;
        @StyleableRes
        public static final int KeyAttribute_android_rotation = 0x334c;
        @StyleableRes
        public static final int KeyAttribute_android_rotationX = 0x334d;
        @StyleableRes
        public static final int KeyAttribute_android_rotationY = 0x334e;
        @StyleableRes
        public static final int KeyAttribute_android_scaleX = 0x334a;
        @StyleableRes
        public static final int KeyAttribute_android_scaleY = 0x334b;
        @StyleableRes
        public static final int KeyAttribute_android_transformPivotX = 0x3346;
        @StyleableRes
        public static final int KeyAttribute_android_transformPivotY = 0x3347;
        @StyleableRes
        public static final int KeyAttribute_android_translationX = 0x3348;
        @StyleableRes
        public static final int KeyAttribute_android_translationY = 0x3349;
        @StyleableRes
        public static final int KeyAttribute_android_translationZ = 0x334f;
        @StyleableRes
        public static final int KeyAttribute_curveFit = 0x3351;
        @StyleableRes
        public static final int KeyAttribute_framePosition = 0x3352;
        @StyleableRes
        public static final int KeyAttribute_motionProgress = 0x3353;
        @StyleableRes
        public static final int KeyAttribute_motionTarget = 0x3354;
        @StyleableRes
        public static final int KeyAttribute_transitionEasing = 0x3355;
        @StyleableRes
        public static final int KeyAttribute_transitionPathRotate = 0x3356;
        /**
         * KeyCycle lists its android_ attributes in the same order as KeyAttribute but has no
         * pivot entries, so no single offset maps one group onto the other. android_alpha is
         * 0x3345 in KeyAttribute and 0x3357 here, 0x12 apart. android_translationX is 0x3348 there
         * and 0x3358 here, only 0x10 apart.
         */
        @StyleableRes
        public static final int KeyCycle_android_alpha = 0x3357;
        @StyleableRes
        public static final int KeyCycle_android_elevation = 0x3360;
        @StyleableRes
        public static final int KeyCycle_android_rotation = 0x335c;
        @StyleableRes
        public static final int KeyCycle_android_rotationX = 0x335d;
        @StyleableRes
        public static final int KeyCycle_android_rotationY = 0x335e;
        @StyleableRes
        public static final int KeyCycle_android_scaleX = 0x335a;
        @StyleableRes
        public static final int KeyCycle_android_scaleY = 0x335b;
        @StyleableRes
        public static final int KeyCycle_android_translationX = 0x3358;
        @StyleableRes
        public static final int KeyCycle_android_translationY = 0x3359;
        @StyleableRes
        public static final int KeyCycle_android_translationZ = 0x335f;
        @StyleableRes
        public static final int KeyCycle_curveFit = 0x3361;
        @StyleableRes
        public static final int KeyCycle_framePosition = 0x3362;
        @StyleableRes
        public static final int KeyCycle_motionProgress = 0x3363;
        @StyleableRes
        public static final int KeyCycle_motionTarget = 0x3364;
        @StyleableRes
        public static final int KeyCycle_transitionEasing = 0x3365;
        @StyleableRes
        public static final int KeyCycle_transitionPathRotate = 0x3366;
        @StyleableRes
        public static final int KeyCycle_waveOffset = 0x3367;
        @StyleableRes
        public static final int KeyCycle_wavePeriod = 0x3368;
        @StyleableRes
        public static final int KeyCycle_waveShape = 0x3369;
        @StyleableRes
        public static final int KeyCycle_waveVariesBy = 0x336a;
        /**
         * KeyPosition has no android_ attributes, so its twelve values 0x336b through 0x3376 run
         * in name order throughout.
         */
        @StyleableRes
        public static final int KeyPosition_curveFit = 0x336b;
        @StyleableRes
        public static final int KeyPosition_drawPath = 0x336c;
        @StyleableRes
        public static final int KeyPosition_framePosition = 0x336d;
        @StyleableRes
        public static final int KeyPosition_keyPositionType = 0x336e;
        @StyleableRes
        public static final int KeyPosition_motionTarget = 0x336f;
        @StyleableRes
        public static final int KeyPosition_pathMotionArc = 0x3370;
        @StyleableRes
        public static final int KeyPosition_percentHeight = 0x3371;
        @StyleableRes
        public static final int KeyPosition_percentWidth = 0x3372;
        @StyleableRes
        public static final int KeyPosition_percentX = 0x3373;
        @StyleableRes
        public static final int KeyPosition_percentY = 0x3374;
        @StyleableRes
        public static final int KeyPosition_sizePercent = 0x3375;
        @StyleableRes
        public static final int KeyPosition_transitionEasing = 0x3376;
        /**
         * KeyTimeCycle repeats KeyCycle's layout exactly 0x20 (32) higher, from android_alpha
         * (0x3357 against 0x3377) through transitionPathRotate (0x3366 against 0x3386).
         */
        @StyleableRes
        public static final int KeyTimeCycle_android_alpha = 0x3377;
        @StyleableRes
        public static final int KeyTimeCycle_android_elevation = 0x3380;
        @StyleableRes
        public static final int KeyTimeCycle_android_rotation = 0x337c;
        @StyleableRes
        public static final int KeyTimeCycle_android_rotationX = 0x337d;
        @StyleableRes
        public static final int KeyTimeCycle_android_rotationY = 0x337e;
        @StyleableRes
        public static final int KeyTimeCycle_android_scaleX = 0x337a;
        @StyleableRes
        public static final int KeyTimeCycle_android_scaleY = 0x337b;
        @StyleableRes
        public static final int KeyTimeCycle_android_translationX = 0x3378;
        @StyleableRes
        public static final int KeyTimeCycle_android_translationY = 0x3379;
        @StyleableRes
        public static final int KeyTimeCycle_android_translationZ = 0x337f;
        @StyleableRes
        public static final int KeyTimeCycle_curveFit = 0x3381;
        @StyleableRes
        public static final int KeyTimeCycle_framePosition = 0x3382;
        @StyleableRes
        public static final int KeyTimeCycle_motionProgress = 0x3383;
        @StyleableRes
        public static final int KeyTimeCycle_motionTarget = 0x3384;
        @StyleableRes
        public static final int KeyTimeCycle_transitionEasing = 0x3385;
        @StyleableRes
        public static final int KeyTimeCycle_transitionPathRotate = 0x3386;
        /**
         * waveDecay at 0x3387 has no KeyCycle twin, so the +0x20 pattern breaks from here on.
         * waveOffset is 0x3367 in KeyCycle and 0x3388 here, 0x21 apart.
         */
        @StyleableRes
        public static final int KeyTimeCycle_waveDecay = 0x3387;
        @StyleableRes
        public static final int KeyTimeCycle_waveOffset = 0x3388;
        @StyleableRes
        public static final int KeyTimeCycle_wavePeriod = 0x3389;
        @StyleableRes
        public static final int KeyTimeCycle_waveShape = 0x338a;
        /**
         * KeyTrigger likewise runs in name order over the ten values 0x338b through 0x3394.
         */
        @StyleableRes
        public static final int KeyTrigger_framePosition = 0x338b;
        @StyleableRes
        public static final int KeyTrigger_motionTarget = 0x338c;
        @StyleableRes
        public static final int KeyTrigger_motion_postLayoutCollision = 0x338d;
        @StyleableRes
        public static final int KeyTrigger_motion_triggerOnCollision = 0x338e;
        @StyleableRes
        public static final int KeyTrigger_onCross = 0x338f;
        @StyleableRes
        public static final int KeyTrigger_onNegativeCross = 0x3390;
        @StyleableRes
        public static final int KeyTrigger_onPositiveCross = 0x3391;
        @StyleableRes
        public static final int KeyTrigger_triggerId = 0x3392;
        @StyleableRes
        public static final int KeyTrigger_triggerReceiver = 0x3393;
        @StyleableRes
        public static final int KeyTrigger_triggerSlack = 0x3394;
        /**
         * Layout's android_ entries span 0x3395 through 0x339d, with android_orientation first at
         * 0x3395, ahead of android_layout_width at 0x3396 and android_layout_height at 0x3397. The
         * unprefixed run starts at barrierAllowsGoneWidgets, 0x339e, and ends at minWidth, 0x33d8.
         */
        @StyleableRes
        public static final int Layout_android_layout_height = 0x3397;
        @StyleableRes
        public static final int Layout_android_layout_marginBottom = 0x339b;
        @StyleableRes
        public static final int Layout_android_layout_marginEnd = 0x339d;
        @StyleableRes
        public static final int Layout_android_layout_marginLeft = 0x3398;
        @StyleableRes
        public static final int Layout_android_layout_marginRight = 0x339a;
        @StyleableRes
        public static final int Layout_android_layout_marginStart = 0x339c;
        @StyleableRes
        public static final int Layout_android_layout_marginTop = 0x3399;
        @StyleableRes
        public static final int Layout_android_layout_width = 0x3396;
        @StyleableRes
        public static final int Layout_android_orientation = 0x3395;
        @StyleableRes
        public static final int Layout_barrierAllowsGoneWidgets = 0x339e;
        @StyleableRes
        public static final int Layout_barrierDirection = 0x339f;
        @StyleableRes
        public static final int Layout_barrierMargin = 0x33a0;
        @StyleableRes
        public static final int Layout_chainUseRtl = 0x33a1;
        @StyleableRes
        public static final int Layout_constraint_referenced_ids = 0x33a2;
        @StyleableRes
        public static final int Layout_constraint_referenced_tags = 0x33a3;
        @StyleableRes
        public static final int Layout_layout_constrainedHeight = 0x33a4;
        @StyleableRes
        public static final int Layout_layout_constrainedWidth = 0x33a5;
        @StyleableRes
        public static final int Layout_layout_constraintBaseline_creator = 0x33a6;
        @StyleableRes
        public static final int Layout_layout_constraintBaseline_toBaselineOf = 0x33a7;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_creator = 0x33a8;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_toBottomOf = 0x33a9;
        @StyleableRes
        public static final int Layout_layout_constraintBottom_toTopOf = 0x33aa;
        @StyleableRes
        public static final int Layout_layout_constraintCircle = 0x33ab;
        @StyleableRes
        public static final int Layout_layout_constraintCircleAngle = 0x33ac;
        @StyleableRes
        public static final int Layout_layout_constraintCircleRadius = 0x33ad;
        @StyleableRes
        public static final int Layout_layout_constraintDimensionRatio = 0x33ae;
        @StyleableRes
        public static final int Layout_layout_constraintEnd_toEndOf = 0x33af;
        @StyleableRes
        public static final int Layout_layout_constraintEnd_toStartOf = 0x33b0;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_begin = 0x33b1;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_end = 0x33b2;
        @StyleableRes
        public static final int Layout_layout_constraintGuide_percent = 0x33b3;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_default = 0x33b4;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_max = 0x33b5;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_min = 0x33b6;
        @StyleableRes
        public static final int Layout_layout_constraintHeight_percent = 0x33b7;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_bias = 0x33b8;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_chainStyle = 0x33b9;
        @StyleableRes
        public static final int Layout_layout_constraintHorizontal_weight = 0x33ba;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_creator = 0x33bb;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_toLeftOf = 0x33bc;
        @StyleableRes
        public static final int Layout_layout_constraintLeft_toRightOf = 0x33bd;
        @StyleableRes
        public static final int Layout_layout_constraintRight_creator = 0x33be;
        @StyleableRes
        public static final int Layout_layout_constraintRight_toLeftOf = 0x33bf;
        @StyleableRes
        public static final int Layout_layout_constraintRight_toRightOf = 0x33c0;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toEndOf = 0x33c1;
        @StyleableRes
        public static final int Layout_layout_constraintStart_toStartOf = 0x33c2;
        @StyleableRes
        public static final int Layout_layout_constraintTop_creator = 0x33c3;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toBottomOf = 0x33c4;
        @StyleableRes
        public static final int Layout_layout_constraintTop_toTopOf = 0x33c5;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_bias = 0x33c6;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_chainStyle = 0x33c7;
        @StyleableRes
        public static final int Layout_layout_constraintVertical_weight = 0x33c8;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_default = 0x33c9;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_max = 0x33ca;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_min = 0x33cb;
        @StyleableRes
        public static final int Layout_layout_constraintWidth_percent = 0x33cc;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteX = 0x33cd;
        @StyleableRes
        public static final int Layout_layout_editor_absoluteY = 0x33ce;
        @StyleableRes
        public static final int Layout_layout_goneMarginBottom = 0x33cf;
        @StyleableRes
        public static final int Layout_layout_goneMarginEnd = 0x33d0;
        @StyleableRes
        public static final int Layout_layout_goneMarginLeft = 0x33d1;
        @StyleableRes
        public static final int Layout_layout_goneMarginRight = 0x33d2;
        @StyleableRes
        public static final int Layout_layout_goneMarginStart = 0x33d3;
        @StyleableRes
        public static final int Layout_layout_goneMarginTop = 0x33d4;
        @StyleableRes
        public static final int Layout_maxHeight = 0x33d5;
        @StyleableRes
        public static final int Layout_maxWidth = 0x33d6;
        @StyleableRes
        public static final int Layout_minHeight = 0x33d7;
        @StyleableRes
        public static final int Layout_minWidth = 0x33d8;
        /**
         * LinearLayoutCompat_Layout's values 0x33e2 through 0x33e5 are higher than
         * LinearLayoutCompat's own 0x33db and 0x33dc, the reverse of their name order. Inside the
         * group, android_layout_gravity at 0x33e2 comes before android_layout_width at 0x33e3 and
         * android_layout_height at 0x33e4.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_gravity = 0x33e2;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_height = 0x33e4;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_weight = 0x33e5;
        @StyleableRes
        public static final int LinearLayoutCompat_Layout_android_layout_width = 0x33e3;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAligned = 0x33db;
        @StyleableRes
        public static final int LinearLayoutCompat_android_baselineAlignedChildIndex = 0x33dc;
        /**
         * Field names follow the pattern group_attribute, and an android_ part after the group marks a
         * platform attribute. Fields are grouped by name, not by position in the file, and their values
         * do not follow declaration order. Look a field up by its exact name; do not take a neighbour's
         * value plus an offset.
         */
        @StyleableRes
        public static final int LinearLayoutCompat_android_gravity = 13273;

        @StyleableRes
        public static final int LinearLayoutCompat_android_orientation = 13274;

        @StyleableRes
        public static final int LinearLayoutCompat_android_weightSum = 13277;

        @StyleableRes
        public static final int LinearLayoutCompat_divider = 13278;

        @StyleableRes
        public static final int LinearLayoutCompat_dividerPadding = 13279;

        @StyleableRes
        public static final int LinearLayoutCompat_measureWithLargestChild = 13280;

        @StyleableRes
        public static final int LinearLayoutCompat_showDividers = 13281;

        /**
         * The values jump from 13281 to 13286 here. No field in this class holds 13282 to 13285, so a
         * loop over the range from the first to the last field would visit values no field names.
         */
        @StyleableRes
        public static final int LinearProgressIndicator_indeterminateAnimationType = 13286;

        @StyleableRes
        public static final int LinearProgressIndicator_indicatorDirectionLinear = 13287;

        @StyleableRes
        public static final int ListPopupWindow_android_dropDownHorizontalOffset = 13288;

        @StyleableRes
        public static final int ListPopupWindow_android_dropDownVerticalOffset = 13289;

        @StyleableRes
        public static final int LoadingImageView_circleCrop = 13290;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatio = 13291;

        @StyleableRes
        public static final int LoadingImageView_imageAspectRatioAdjust = 13292;

        @StyleableRes
        public static final int LottieAnimationView_lottie_autoPlay = 13293;

        @StyleableRes
        public static final int LottieAnimationView_lottie_colorFilter = 13294;

        @StyleableRes
        public static final int LottieAnimationView_lottie_enableMergePathsForKitKatAndAbove = 13295;

        @StyleableRes
        public static final int LottieAnimationView_lottie_fileName = 13296;

        @StyleableRes
        public static final int LottieAnimationView_lottie_imageAssetsFolder = 13297;

        @StyleableRes
        public static final int LottieAnimationView_lottie_loop = 13298;

        @StyleableRes
        public static final int LottieAnimationView_lottie_progress = 13299;

        @StyleableRes
        public static final int LottieAnimationView_lottie_rawRes = 13300;

        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatCount = 13301;

        @StyleableRes
        public static final int LottieAnimationView_lottie_repeatMode = 13302;

        @StyleableRes
        public static final int LottieAnimationView_lottie_scale = 13303;

        @StyleableRes
        public static final int LottieAnimationView_lottie_url = 13304;

        @StyleableRes
        public static final int MapAttrs_ambientEnabled = 13305;

        @StyleableRes
        public static final int MapAttrs_cameraBearing = 13306;

        @StyleableRes
        public static final int MapAttrs_cameraMaxZoomPreference = 13307;

        @StyleableRes
        public static final int MapAttrs_cameraMinZoomPreference = 13308;

        @StyleableRes
        public static final int MapAttrs_cameraTargetLat = 13309;

        @StyleableRes
        public static final int MapAttrs_cameraTargetLng = 13310;

        @StyleableRes
        public static final int MapAttrs_cameraTilt = 13311;

        @StyleableRes
        public static final int MapAttrs_cameraZoom = 13312;

        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLatitude = 13313;

        @StyleableRes
        public static final int MapAttrs_latLngBoundsNorthEastLongitude = 13314;

        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLatitude = 13315;

        @StyleableRes
        public static final int MapAttrs_latLngBoundsSouthWestLongitude = 13316;

        @StyleableRes
        public static final int MapAttrs_liteMode = 13317;

        @StyleableRes
        public static final int MapAttrs_mapType = 13318;

        @StyleableRes
        public static final int MapAttrs_uiCompass = 13319;

        @StyleableRes
        public static final int MapAttrs_uiMapToolbar = 13320;

        @StyleableRes
        public static final int MapAttrs_uiRotateGestures = 13321;

        @StyleableRes
        public static final int MapAttrs_uiScrollGestures = 13322;

        @StyleableRes
        public static final int MapAttrs_uiScrollGesturesDuringRotateOrZoom = 13323;

        @StyleableRes
        public static final int MapAttrs_uiTiltGestures = 13324;

        @StyleableRes
        public static final int MapAttrs_uiZoomControls = 13325;

        @StyleableRes
        public static final int MapAttrs_uiZoomGestures = 13326;

        @StyleableRes
        public static final int MapAttrs_useViewLifecycle = 13327;

        @StyleableRes
        public static final int MapAttrs_zOrderOnTop = 13328;

        @StyleableRes
        public static final int MapBalloonLayout_balloonColor = 13329;

        @StyleableRes
        public static final int MapBalloonLayout_start_icon = 13330;

        @StyleableRes
        public static final int MapBalloonLayout_text = 13331;

        @StyleableRes
        public static final int MapBalloonLayout_textColor = 13332;

        @StyleableRes
        public static final int MaskImageButton_ch_mib_color = 13333;

        @StyleableRes
        public static final int MaskImageButton_ch_mib_image = 13334;

        @StyleableRes
        public static final int MaskableLayout_ch_anti_aliasing = 13335;

        @StyleableRes
        public static final int MaskableLayout_ch_mask = 13336;

        @StyleableRes
        public static final int MaskableLayout_ch_porterduffxfermode = 13337;

        /**
         * These five values, 13342 to 13346, are higher than the MaterialAlertDialog_ values below,
         * 13338 to 13341, even though they come first in the file. A prefix test on
         * "MaterialAlertDialog" would match both groups. Only the trailing underscore, as in
         * "MaterialAlertDialog_", keeps them apart.
         */
        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogBodyTextStyle = 13342;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTheme = 13343;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleIconStyle = 13344;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitlePanelStyle = 13345;

        @StyleableRes
        public static final int MaterialAlertDialogTheme_materialAlertDialogTitleTextStyle = 13346;

        /**
         * This group keeps its own order: Bottom 13338, End 13339, Start 13340, Top 13341, which is
         * alphabetical by attribute.
         */
        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetBottom = 13338;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetEnd = 13339;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetStart = 13340;

        @StyleableRes
        public static final int MaterialAlertDialog_backgroundInsetTop = 13341;

        @StyleableRes
        public static final int MaterialAutoCompleteTextView_android_inputType = 13347;

        /**
         * The toggle-group values, 13369 to 13371, sit above the MaterialButton_ fields below, 13348
         * to 13368. The android_ attributes of MaterialButton come first in value, 13348 to 13353, but
         * not in the same order they are listed.
         */
        @StyleableRes
        public static final int MaterialButtonToggleGroup_checkedButton = 13369;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_selectionRequired = 13370;

        @StyleableRes
        public static final int MaterialButtonToggleGroup_singleSelection = 13371;

        @StyleableRes
        public static final int MaterialButton_android_background = 13348;

        @StyleableRes
        public static final int MaterialButton_android_checkable = 13353;

        @StyleableRes
        public static final int MaterialButton_android_insetBottom = 13352;

        @StyleableRes
        public static final int MaterialButton_android_insetLeft = 13349;

        @StyleableRes
        public static final int MaterialButton_android_insetRight = 13350;

        @StyleableRes
        public static final int MaterialButton_android_insetTop = 13351;

        @StyleableRes
        public static final int MaterialButton_backgroundTint = 13354;

        @StyleableRes
        public static final int MaterialButton_backgroundTintMode = 13355;

        @StyleableRes
        public static final int MaterialButton_cornerRadius = 13356;

        @StyleableRes
        public static final int MaterialButton_elevation = 13357;

        @StyleableRes
        public static final int MaterialButton_icon = 13358;

        @StyleableRes
        public static final int MaterialButton_iconGravity = 13359;

        @StyleableRes
        public static final int MaterialButton_iconPadding = 13360;

        @StyleableRes
        public static final int MaterialButton_iconSize = 13361;

        @StyleableRes
        public static final int MaterialButton_iconTint = 13362;

        @StyleableRes
        public static final int MaterialButton_iconTintMode = 13363;

        @StyleableRes
        public static final int MaterialButton_rippleColor = 13364;

        @StyleableRes
        public static final int MaterialButton_shapeAppearance = 13365;

        @StyleableRes
        public static final int MaterialButton_shapeAppearanceOverlay = 13366;

        @StyleableRes
        public static final int MaterialButton_strokeColor = 13367;

        @StyleableRes
        public static final int MaterialButton_strokeWidth = 13368;

        /**
         * This group spans 13382 to 13391, yet it is listed starting from its highest value, 13391.
         * The MaterialCalendar_ group below spans 13372 to 13381, and its lowest value,
         * android_windowFullscreen 13372, is listed last.
         */
        @StyleableRes
        public static final int MaterialCalendarItem_itemTextColor = 13391;

        @StyleableRes
        public static final int MaterialCalendarItem_itemFillColor = 13386;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetBottom = 13385;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetLeft = 13382;

        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearance = 13387;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetRight = 13383;

        @StyleableRes
        public static final int MaterialCalendarItem_itemShapeAppearanceOverlay = 13388;

        @StyleableRes
        public static final int MaterialCalendarItem_android_insetTop = 13384;

        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeColor = 13389;

        @StyleableRes
        public static final int MaterialCalendarItem_itemStrokeWidth = 13390;

        @StyleableRes
        public static final int MaterialCalendar_dayInvalidStyle = 13373;

        @StyleableRes
        public static final int MaterialCalendar_daySelectedStyle = 13374;

        @StyleableRes
        public static final int MaterialCalendar_dayStyle = 13375;

        @StyleableRes
        public static final int MaterialCalendar_dayTodayStyle = 13376;

        @StyleableRes
        public static final int MaterialCalendar_nestedScrollable = 13377;

        @StyleableRes
        public static final int MaterialCalendar_rangeFillColor = 13378;

        @StyleableRes
        public static final int MaterialCalendar_yearSelectedStyle = 13379;

        @StyleableRes
        public static final int MaterialCalendar_yearStyle = 13380;

        @StyleableRes
        public static final int MaterialCalendar_yearTodayStyle = 13381;

        @StyleableRes
        public static final int MaterialCalendar_android_windowFullscreen = 13372;

        /**
         * From here the MaterialCardView_ fields, 13392 to 13403, are interleaved with the CheckBox,
         * RadioButton, Shape, TextAppearance and TextView groups, which run from 13404 to 13415.
         * Moving or adding a line means checking the name as well as the position.
         */
        @StyleableRes
        public static final int MaterialCheckBox_buttonTint = 13404;

        @StyleableRes
        public static final int MaterialCheckBox_useMaterialThemeColors = 13405;

        @StyleableRes
        public static final int MaterialCardView_strokeColor = 13402;

        @StyleableRes
        public static final int MaterialCardView_android_checkable = 13392;

        @StyleableRes
        public static final int MaterialRadioButton_buttonTint = 13406;

        @StyleableRes
        public static final int MaterialCardView_strokeWidth = 13403;

        @StyleableRes
        public static final int MaterialRadioButton_useMaterialThemeColors = 13407;

        @StyleableRes
        public static final int MaterialCardView_cardForegroundColor = 13393;

        @StyleableRes
        public static final int MaterialShape_shapeAppearance = 13408;

        @StyleableRes
        public static final int MaterialCardView_checkedIcon = 13394;

        @StyleableRes
        public static final int MaterialShape_shapeAppearanceOverlay = 13409;

        @StyleableRes
        public static final int MaterialCardView_checkedIconMargin = 13395;

        @StyleableRes
        public static final int MaterialTextAppearance_android_letterSpacing = 13410;

        @StyleableRes
        public static final int MaterialCardView_checkedIconSize = 13396;

        @StyleableRes
        public static final int MaterialTextAppearance_android_lineHeight = 13411;

        @StyleableRes
        public static final int MaterialCardView_checkedIconTint = 13397;

        @StyleableRes
        public static final int MaterialTextAppearance_lineHeight = 13412;

        @StyleableRes
        public static final int MaterialCardView_rippleColor = 13398;

        @StyleableRes
        public static final int MaterialTextView_android_lineHeight = 13414;

        @StyleableRes
        public static final int MaterialCardView_shapeAppearance = 13399;

        @StyleableRes
        public static final int MaterialTextView_android_textAppearance = 13413;

        @StyleableRes
        public static final int MaterialCardView_shapeAppearanceOverlay = 13400;

        @StyleableRes
        public static final int MaterialTextView_lineHeight = 13415;

        @StyleableRes
        public static final int MaterialCardView_state_dragged = 13401;

        @StyleableRes
        public static final int MaterialTimePicker_clockIcon = 13416;

        @StyleableRes
        public static final int MaterialTimePicker_keyboardIcon = 13417;

        @StyleableRes
        public static final int MaterialToolbar_navigationIconTint = 13418;

        @StyleableRes
        public static final int MaterialToolbar_subtitleCentered = 13419;

        @StyleableRes
        public static final int MaterialToolbar_titleCentered = 13420;

        @StyleableRes
        public static final int MaxWidthLinearLayout_ch_mwll_maxWidth = 13421;

        /**
         * MenuGroup_ fields, 13422 to 13427, are interleaved with MenuItem_ fields, 13428 to 13450.
         * Within MenuItem the android_ attributes take 13428 to 13440 and the others take 13441 to
         * 13450.
         */
        @StyleableRes
        public static final int MenuGroup_android_checkableBehavior = 13427;

        @StyleableRes
        public static final int MenuItem_iconTintMode = 13447;

        @StyleableRes
        public static final int MenuGroup_android_enabled = 13422;

        @StyleableRes
        public static final int MenuItem_numericModifiers = 13448;

        @StyleableRes
        public static final int MenuGroup_android_id = 13423;

        @StyleableRes
        public static final int MenuGroup_android_menuCategory = 13425;

        @StyleableRes
        public static final int MenuItem_showAsAction = 13449;

        @StyleableRes
        public static final int MenuGroup_android_orderInCategory = 13426;

        @StyleableRes
        public static final int MenuItem_tooltipText = 13450;

        @StyleableRes
        public static final int MenuGroup_android_visible = 13424;

        @StyleableRes
        public static final int MenuItem_android_icon = 13428;

        @StyleableRes
        public static final int MenuItem_android_alphabeticShortcut = 13437;

        @StyleableRes
        public static final int MenuItem_android_checkable = 13439;

        @StyleableRes
        public static final int MenuItem_android_checked = 13431;

        @StyleableRes
        public static final int MenuItem_android_enabled = 13429;

        @StyleableRes
        public static final int MenuItem_android_id = 13430;

        @StyleableRes
        public static final int MenuItem_android_menuCategory = 13433;

        @StyleableRes
        public static final int MenuItem_android_numericShortcut = 13438;

        @StyleableRes
        public static final int MenuItem_android_onClick = 13440;

        @StyleableRes
        public static final int MenuItem_android_orderInCategory = 13434;

        @StyleableRes
        public static final int MenuItem_android_title = 13435;

        @StyleableRes
        public static final int MenuItem_android_titleCondensed = 13436;

        @StyleableRes
        public static final int MenuItem_android_visible = 13432;

        @StyleableRes
        public static final int MenuItem_actionLayout = 13441;

        @StyleableRes
        public static final int MenuItem_actionProviderClass = 13442;

        @StyleableRes
        public static final int MenuItem_actionViewClass = 13443;

        @StyleableRes
        public static final int MenuItem_alphabeticModifiers = 13444;

        @StyleableRes
        public static final int MenuItem_contentDescription = 13445;

        @StyleableRes
        public static final int MenuItem_iconTint = 13446;

        /**
         * The android_ attributes of MenuView take 13451 to 13457 in a different order than they are
         * listed. The two non-platform attributes follow at 13458 and 13459.
         */
        @StyleableRes
        public static final int MenuView_android_headerBackground = 13455;

        @StyleableRes
        public static final int MenuView_android_horizontalDivider = 13453;

        @StyleableRes
        public static final int MenuView_android_itemBackground = 13456;

        @StyleableRes
        public static final int MenuView_android_itemIconDisabledAlpha = 13457;

        @StyleableRes
        public static final int MenuView_android_itemTextAppearance = 13452;

        @StyleableRes
        public static final int MenuView_android_verticalDivider = 13454;

        @StyleableRes
        public static final int MenuView_android_windowAnimationStyle = 13451;

        @StyleableRes
        public static final int MenuView_preserveIconSpacing = 13458;

        @StyleableRes
        public static final int MenuView_subMenuArrow = 13459;

        @StyleableRes
        public static final int MockView_mock_diagonalsColor = 13460;

        @StyleableRes
        public static final int MockView_mock_label = 13461;

        @StyleableRes
        public static final int MockView_mock_labelBackgroundColor = 13462;

        @StyleableRes
        public static final int MockView_mock_labelColor = 13463;

        @StyleableRes
        public static final int MockView_mock_showDiagonals = 13464;

        @StyleableRes
        public static final int MockView_mock_showLabel = 13465;

        /**
         * MotionHelper_, 13472 and 13473, is listed before Motion_, 13466 to 13471, yet has the higher
         * values. With these names, Motion_ ranks first in plain string order, but it does not rank
         * first here.
         */
        @StyleableRes
        public static final int MotionHelper_onHide = 13472;

        @StyleableRes
        public static final int MotionHelper_onShow = 13473;

        @StyleableRes
        public static final int MotionLayout_applyMotionScene = 13474;

        @StyleableRes
        public static final int MotionLayout_currentState = 13475;

        @StyleableRes
        public static final int MotionLayout_layoutDescription = 13476;

        @StyleableRes
        public static final int MotionLayout_motionDebug = 13477;

        @StyleableRes
        public static final int MotionLayout_motionProgress = 13478;

        @StyleableRes
        public static final int MotionLayout_showPaths = 13479;

        @StyleableRes
        public static final int MotionScene_defaultDuration = 13480;

        @StyleableRes
        public static final int MotionScene_layoutDuringTransition = 13481;

        @StyleableRes
        public static final int MotionTelltales_telltales_tailColor = 13482;

        @StyleableRes
        public static final int MotionTelltales_telltales_tailScale = 13483;

        @StyleableRes
        public static final int MotionTelltales_telltales_velocityMode = 13484;

        @StyleableRes
        public static final int Motion_animate_relativeTo = 13466;

        @StyleableRes
        public static final int Motion_drawPath = 13467;

        @StyleableRes
        public static final int Motion_motionPathRotate = 13468;

        @StyleableRes
        public static final int Motion_motionStagger = 13469;

        @StyleableRes
        public static final int Motion_pathMotionArc = 13470;

        @StyleableRes
        public static final int Motion_transitionEasing = 13471;

        /**
         * This group runs without gaps from 13485 to 13534, one value per field in the order listed.
         */
        @StyleableRes
        public static final int NaverMap_navermap_background = 13485;

        @StyleableRes
        public static final int NaverMap_navermap_backgroundColor = 13486;

        @StyleableRes
        public static final int NaverMap_navermap_backgroundImage = 13487;

        @StyleableRes
        public static final int NaverMap_navermap_bearing = 13488;

        @StyleableRes
        public static final int NaverMap_navermap_buildingHeight = 13489;

        @StyleableRes
        public static final int NaverMap_navermap_cjkLocalGlyphRasterizationEnabled = 13490;

        @StyleableRes
        public static final int NaverMap_navermap_compassEnabled = 13491;

        @StyleableRes
        public static final int NaverMap_navermap_contentPadding = 13492;

        @StyleableRes
        public static final int NaverMap_navermap_contentPaddingBottom = 13493;

        @StyleableRes
        public static final int NaverMap_navermap_contentPaddingLeft = 13494;

        @StyleableRes
        public static final int NaverMap_navermap_contentPaddingRight = 13495;

        @StyleableRes
        public static final int NaverMap_navermap_contentPaddingTop = 13496;

        @StyleableRes
        public static final int NaverMap_navermap_defaultCameraAnimationDuration = 13497;

        @StyleableRes
        public static final int NaverMap_navermap_enabledLayerGroups = 13498;

        @StyleableRes
        public static final int NaverMap_navermap_extent = 13499;

        @StyleableRes
        public static final int NaverMap_navermap_fpsLimit = 13500;

        @StyleableRes
        public static final int NaverMap_navermap_indoorEnabled = 13501;

        @StyleableRes
        public static final int NaverMap_navermap_indoorFocusRadius = 13502;

        @StyleableRes
        public static final int NaverMap_navermap_indoorLevelPickerEnabled = 13503;

        @StyleableRes
        public static final int NaverMap_navermap_latitude = 13504;

        @StyleableRes
        public static final int NaverMap_navermap_lightness = 13505;

        @StyleableRes
        public static final int NaverMap_navermap_liteModeEnabled = 13506;

        @StyleableRes
        public static final int NaverMap_navermap_localTypefaceFactoryClass = 13507;

        @StyleableRes
        public static final int NaverMap_navermap_locationButtonEnabled = 13508;

        @StyleableRes
        public static final int NaverMap_navermap_logoClickEnabled = 13509;

        @StyleableRes
        public static final int NaverMap_navermap_logoGravity = 13510;

        @StyleableRes
        public static final int NaverMap_navermap_logoMargin = 13511;

        @StyleableRes
        public static final int NaverMap_navermap_logoMarginBottom = 13512;

        @StyleableRes
        public static final int NaverMap_navermap_logoMarginLeft = 13513;

        @StyleableRes
        public static final int NaverMap_navermap_logoMarginRight = 13514;

        @StyleableRes
        public static final int NaverMap_navermap_logoMarginTop = 13515;

        @StyleableRes
        public static final int NaverMap_navermap_longitude = 13516;

        @StyleableRes
        public static final int NaverMap_navermap_mapType = 13517;

        @StyleableRes
        public static final int NaverMap_navermap_maxZoom = 13518;

        @StyleableRes
        public static final int NaverMap_navermap_minZoom = 13519;

        @StyleableRes
        public static final int NaverMap_navermap_nightModeEnabled = 13520;

        @StyleableRes
        public static final int NaverMap_navermap_pickTolerance = 13521;

        @StyleableRes
        public static final int NaverMap_navermap_preserveEGLContextOnPause = 13522;

        @StyleableRes
        public static final int NaverMap_navermap_rotateGesturesEnabled = 13523;

        @StyleableRes
        public static final int NaverMap_navermap_rotateGesturesFriction = 13524;

        @StyleableRes
        public static final int NaverMap_navermap_scaleBarEnabled = 13525;

        @StyleableRes
        public static final int NaverMap_navermap_scrollGesturesEnabled = 13526;

        @StyleableRes
        public static final int NaverMap_navermap_scrollGesturesFriction = 13527;

        @StyleableRes
        public static final int NaverMap_navermap_stopGesturesEnabled = 13528;

        @StyleableRes
        public static final int NaverMap_navermap_symbolPerspectiveRatio = 13529;

        @StyleableRes
        public static final int NaverMap_navermap_symbolScale = 13530;

        @StyleableRes
        public static final int NaverMap_navermap_tilt = 13531;

        @StyleableRes
        public static final int NaverMap_navermap_tiltGesturesEnabled = 13532;

        @StyleableRes
        public static final int NaverMap_navermap_translucentTextureSurface = 13533;

        @StyleableRes
        public static final int NaverMap_navermap_useTextureView = 13534;

        /**
         * The value jumps from 13534 to 13541, so no field in this class holds 13535 to 13540.
         */
        @StyleableRes
        public static final int NaverMapScaleBarView_navermap_rtlEnabled = 13541;
        /**
         * Declarations are sorted by name, not by value. For example,
         * PopupWindow_android_popupAnimationStyle (13611) comes before
         * PopupWindow_android_popupBackground (13610). Never infer one constant from another by position
         * or by adding an offset. Always refer to the named field.
         */
        @StyleableRes
        public static final int NaverMap_navermap_useVulkanView = 13535;

        @StyleableRes
        public static final int NaverMap_navermap_zOrderMediaOverlay = 13536;

        @StyleableRes
        public static final int NaverMap_navermap_zoom = 13537;

        @StyleableRes
        public static final int NaverMap_navermap_zoomControlEnabled = 13538;

        @StyleableRes
        public static final int NaverMap_navermap_zoomGesturesEnabled = 13539;

        @StyleableRes
        public static final int NaverMap_navermap_zoomGesturesFriction = 13540;

        /**
         * The same attribute suffix can appear under several groups with different values.
         * NavigationBarView_elevation is 13543, NavigationView_elevation is 13558 and
         * SnackbarLayout_elevation is 13796. Use the constant from the group being read, because they
         * are not interchangeable.
         */
        @StyleableRes
        public static final int NavigationBarView_backgroundTint = 13542;

        @StyleableRes
        public static final int NavigationBarView_elevation = 13543;

        @StyleableRes
        public static final int NavigationBarView_itemBackground = 13544;

        @StyleableRes
        public static final int NavigationBarView_itemIconSize = 13545;

        @StyleableRes
        public static final int NavigationBarView_itemIconTint = 13546;

        @StyleableRes
        public static final int NavigationBarView_itemRippleColor = 13547;

        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceActive = 13548;

        @StyleableRes
        public static final int NavigationBarView_itemTextAppearanceInactive = 13549;

        @StyleableRes
        public static final int NavigationBarView_itemTextColor = 13550;

        @StyleableRes
        public static final int NavigationBarView_labelVisibilityMode = 13551;

        @StyleableRes
        public static final int NavigationBarView_menu = 13552;

        @StyleableRes
        public static final int NavigationRailView_headerLayout = 13553;

        @StyleableRes
        public static final int NavigationRailView_menuGravity = 13554;

        /**
         * The android_ prefix is part of the field name. NavigationView_android_maxWidth (13557),
         * SearchView_android_maxWidth (13692) and SnackbarLayout_android_maxWidth (13790) are separate
         * constants with separate values.
         */
        @StyleableRes
        public static final int NavigationView_android_background = 13555;

        @StyleableRes
        public static final int NavigationView_android_fitsSystemWindows = 13556;

        @StyleableRes
        public static final int NavigationView_android_maxWidth = 13557;

        @StyleableRes
        public static final int NavigationView_elevation = 13558;

        @StyleableRes
        public static final int NavigationView_headerLayout = 13559;

        @StyleableRes
        public static final int NavigationView_itemBackground = 13560;

        @StyleableRes
        public static final int NavigationView_itemHorizontalPadding = 13561;

        @StyleableRes
        public static final int NavigationView_itemIconPadding = 13562;

        @StyleableRes
        public static final int NavigationView_itemIconSize = 13563;

        @StyleableRes
        public static final int NavigationView_itemIconTint = 13564;

        @StyleableRes
        public static final int NavigationView_itemMaxLines = 13565;

        @StyleableRes
        public static final int NavigationView_itemShapeAppearance = 13566;

        @StyleableRes
        public static final int NavigationView_itemShapeAppearanceOverlay = 13567;

        @StyleableRes
        public static final int NavigationView_itemShapeFillColor = 13568;

        @StyleableRes
        public static final int NavigationView_itemShapeInsetBottom = 13569;

        @StyleableRes
        public static final int NavigationView_itemShapeInsetEnd = 13570;

        @StyleableRes
        public static final int NavigationView_itemShapeInsetStart = 13571;

        @StyleableRes
        public static final int NavigationView_itemShapeInsetTop = 13572;

        @StyleableRes
        public static final int NavigationView_itemTextAppearance = 13573;

        @StyleableRes
        public static final int NavigationView_itemTextColor = 13574;

        @StyleableRes
        public static final int NavigationView_menu = 13575;

        @StyleableRes
        public static final int NavigationView_shapeAppearance = 13576;

        @StyleableRes
        public static final int NavigationView_shapeAppearanceOverlay = 13577;

        @StyleableRes
        public static final int OnClick_clickAction = 13578;

        @StyleableRes
        public static final int OnClick_targetId = 13579;

        @StyleableRes
        public static final int OnSwipe_dragDirection = 13580;

        @StyleableRes
        public static final int OnSwipe_dragScale = 13581;

        @StyleableRes
        public static final int OnSwipe_dragThreshold = 13582;

        @StyleableRes
        public static final int OnSwipe_limitBoundsTo = 13583;

        @StyleableRes
        public static final int OnSwipe_maxAcceleration = 13584;

        @StyleableRes
        public static final int OnSwipe_maxVelocity = 13585;

        @StyleableRes
        public static final int OnSwipe_moveWhenScrollAtTop = 13586;

        @StyleableRes
        public static final int OnSwipe_nestedScrollFlags = 13587;

        @StyleableRes
        public static final int OnSwipe_onTouchUp = 13588;

        @StyleableRes
        public static final int OnSwipe_touchAnchorId = 13589;

        @StyleableRes
        public static final int OnSwipe_touchAnchorSide = 13590;

        @StyleableRes
        public static final int OnSwipe_touchRegionId = 13591;

        @StyleableRes
        public static final int PageIndicatorView_piv_animationDuration = 13592;

        @StyleableRes
        public static final int PageIndicatorView_piv_animationType = 13593;

        @StyleableRes
        public static final int PageIndicatorView_piv_autoVisibility = 13594;

        @StyleableRes
        public static final int PageIndicatorView_piv_count = 13595;

        @StyleableRes
        public static final int PageIndicatorView_piv_dynamicCount = 13596;

        @StyleableRes
        public static final int PageIndicatorView_piv_fadeOnIdle = 13597;

        @StyleableRes
        public static final int PageIndicatorView_piv_idleDuration = 13598;

        @StyleableRes
        public static final int PageIndicatorView_piv_interactiveAnimation = 13599;

        @StyleableRes
        public static final int PageIndicatorView_piv_orientation = 13600;

        @StyleableRes
        public static final int PageIndicatorView_piv_padding = 13601;

        @StyleableRes
        public static final int PageIndicatorView_piv_radius = 13602;

        @StyleableRes
        public static final int PageIndicatorView_piv_rtl_mode = 13603;

        @StyleableRes
        public static final int PageIndicatorView_piv_scaleFactor = 13604;

        @StyleableRes
        public static final int PageIndicatorView_piv_select = 13605;

        @StyleableRes
        public static final int PageIndicatorView_piv_selectedColor = 13606;

        @StyleableRes
        public static final int PageIndicatorView_piv_strokeWidth = 13607;

        @StyleableRes
        public static final int PageIndicatorView_piv_unselectedColor = 13608;

        @StyleableRes
        public static final int PageIndicatorView_piv_viewPager = 13609;

        /**
         * This pair is out of numeric order. popupAnimationStyle is 13611, while the following
         * popupBackground is 13610.
         */
        @StyleableRes
        public static final int PopupWindow_android_popupAnimationStyle = 13611;

        @StyleableRes
        public static final int PopupWindow_android_popupBackground = 13610;

        /**
         * PopupWindowBackgroundState sorts between the PopupWindow_ entries because 'B' orders before
         * '_'. Its value, 13613, is one above PopupWindow_overlapAnchor (13612), which is declared
         * after it.
         */
        @StyleableRes
        public static final int PopupWindowBackgroundState_state_above_anchor = 13613;

        @StyleableRes
        public static final int PopupWindow_overlapAnchor = 13612;

        /**
         * PropertySet_android_alpha (13615) is declared before PropertySet_android_visibility (13614)
         * but has the higher value.
         */
        @StyleableRes
        public static final int PropertySet_android_alpha = 13615;

        @StyleableRes
        public static final int PropertySet_android_visibility = 13614;

        @StyleableRes
        public static final int PropertySet_layout_constraintTag = 13616;

        @StyleableRes
        public static final int PropertySet_motionProgress = 13617;

        @StyleableRes
        public static final int PropertySet_visibilityMode = 13618;

        @StyleableRes
        public static final int RadialViewGroup_materialCircleRadius = 13619;

        @StyleableRes
        public static final int RangeSeekBar_absoluteMaxValue = 13620;

        @StyleableRes
        public static final int RangeSeekBar_absoluteMinValue = 13621;

        @StyleableRes
        public static final int RangeSeekBar_activateOnDefaultValues = 13622;

        @StyleableRes
        public static final int RangeSeekBar_activeColor = 13623;

        @StyleableRes
        public static final int RangeSeekBar_alwaysActive = 13624;

        @StyleableRes
        public static final int RangeSeekBar_barHeight = 13625;

        @StyleableRes
        public static final int RangeSeekBar_defaultColor = 13626;

        @StyleableRes
        public static final int RangeSeekBar_internalPadding = 13627;

        @StyleableRes
        public static final int RangeSeekBar_showLabels = 13628;

        @StyleableRes
        public static final int RangeSeekBar_singleThumb = 13629;

        @StyleableRes
        public static final int RangeSeekBar_textAboveThumbsColor = 13630;

        @StyleableRes
        public static final int RangeSeekBar_thumbDisabled = 13631;

        @StyleableRes
        public static final int RangeSeekBar_thumbNormal = 13632;

        @StyleableRes
        public static final int RangeSeekBar_thumbPressed = 13633;

        @StyleableRes
        public static final int RangeSeekBar_thumbShadow = 13634;

        @StyleableRes
        public static final int RangeSeekBar_thumbShadowBlur = 13635;

        @StyleableRes
        public static final int RangeSeekBar_thumbShadowColor = 13636;

        @StyleableRes
        public static final int RangeSeekBar_thumbShadowXOffset = 13637;

        @StyleableRes
        public static final int RangeSeekBar_thumbShadowYOffset = 13638;

        @StyleableRes
        public static final int RangeSeekBar_valuesAboveThumbs = 13639;

        @StyleableRes
        public static final int RangeSlider_minSeparation = 13640;

        @StyleableRes
        public static final int RangeSlider_values = 13641;

        /**
         * The four Ratio* groups each declare axis, horizontalRatio and verticalRatio, with values
         * running in threes. RatioFrameLayout uses 13642 to 13644 and RatioView uses 13651 to 13653. A
         * RatioLinearLayout constant does not read the same slot as the RatioFrameLayout one.
         */
        @StyleableRes
        public static final int RatioFrameLayout_axis = 13642;

        @StyleableRes
        public static final int RatioFrameLayout_horizontalRatio = 13643;

        @StyleableRes
        public static final int RatioFrameLayout_verticalRatio = 13644;

        @StyleableRes
        public static final int RatioLinearLayout_axis = 13645;

        @StyleableRes
        public static final int RatioLinearLayout_horizontalRatio = 13646;

        @StyleableRes
        public static final int RatioLinearLayout_verticalRatio = 13647;

        @StyleableRes
        public static final int RatioRelativeLayout_axis = 13648;

        @StyleableRes
        public static final int RatioRelativeLayout_horizontalRatio = 13649;

        @StyleableRes
        public static final int RatioRelativeLayout_verticalRatio = 13650;

        @StyleableRes
        public static final int RatioView_axis = 13651;

        @StyleableRes
        public static final int RatioView_horizontalRatio = 13652;

        @StyleableRes
        public static final int RatioView_verticalRatio = 13653;

        @StyleableRes
        public static final int RecycleListView_paddingBottomNoButtons = 13654;

        @StyleableRes
        public static final int RecycleListView_paddingTopNoTitle = 13655;

        /**
         * RecyclerView_android_orientation (13656) is declared after clipToPadding (13657) and
         * descendantFocusability (13658), yet it has the lowest value of the three.
         */
        @StyleableRes
        public static final int RecyclerView_android_clipToPadding = 13657;

        @StyleableRes
        public static final int RecyclerView_android_descendantFocusability = 13658;

        @StyleableRes
        public static final int RecyclerView_android_orientation = 13656;

        @StyleableRes
        public static final int RecyclerView_fastScrollEnabled = 13659;

        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 13660;

        @StyleableRes
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 13661;

        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 13662;

        @StyleableRes
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 13663;

        @StyleableRes
        public static final int RecyclerView_layoutManager = 13664;

        @StyleableRes
        public static final int RecyclerView_reverseLayout = 13665;

        @StyleableRes
        public static final int RecyclerView_spanCount = 13666;

        @StyleableRes
        public static final int RecyclerView_stackFromEnd = 13667;

        @StyleableRes
        public static final int RollingBanner_bottomMargin = 13668;

        @StyleableRes
        public static final int RollingBanner_enableIndicator = 13669;

        @StyleableRes
        public static final int RollingBanner_enableLooping = 13670;

        @StyleableRes
        public static final int RollingBanner_enableRolling = 13671;

        @StyleableRes
        public static final int RollingBanner_flingAble = 13672;

        @StyleableRes
        public static final int RollingBanner_indicatorMargin = 13673;

        @StyleableRes
        public static final int RollingBanner_indicatorRes = 13674;

        @StyleableRes
        public static final int RollingBanner_rollingDelay = 13675;

        @StyleableRes
        public static final int RollingBanner_scrollingDelay = 13676;

        @StyleableRes
        public static final int RollingBanner_smoothScroll = 13677;

        /**
         * The RollingTextView_android_ values run from 13678 to 13687 in an order unrelated to the
         * declaration order. textAppearance is 13678, textSize is 13679, textStyle is 13680, textColor
         * is 13681, gravity is 13682 and text is 13683. Do not assume that gravity is the first slot.
         */
        @StyleableRes
        public static final int RollingTextView_android_gravity = 13682;

        @StyleableRes
        public static final int RollingTextView_android_shadowColor = 13684;

        @StyleableRes
        public static final int RollingTextView_android_shadowDx = 13685;

        @StyleableRes
        public static final int RollingTextView_android_shadowDy = 13686;

        @StyleableRes
        public static final int RollingTextView_android_shadowRadius = 13687;

        @StyleableRes
        public static final int RollingTextView_android_text = 13683;

        @StyleableRes
        public static final int RollingTextView_android_textAppearance = 13678;

        @StyleableRes
        public static final int RollingTextView_android_textColor = 13681;

        @StyleableRes
        public static final int RollingTextView_android_textSize = 13679;

        @StyleableRes
        public static final int RollingTextView_android_textStyle = 13680;

        /**
         * RollingTextView_duration (13688) follows every android_ attribute of its group numerically.
         */
        @StyleableRes
        public static final int RollingTextView_duration = 13688;

        @StyleableRes
        public static final int ScrimInsetsFrameLayout_insetForeground = 13689;

        @StyleableRes
        public static final int ScrollingViewBehavior_Layout_behavior_overlapTop = 13690;

        /**
         * The SearchView_android_ values are not ascending by name. focusable is 13691, maxWidth is
         * 13692, inputType is 13693 and imeOptions is 13694.
         */
        @StyleableRes
        public static final int SearchView_android_focusable = 13691;

        @StyleableRes
        public static final int SearchView_android_imeOptions = 13694;

        @StyleableRes
        public static final int SearchView_android_inputType = 13693;

        @StyleableRes
        public static final int SearchView_android_maxWidth = 13692;

        /**
         * After the android_ entries, the SearchView values rise by one per field, from 13695 to
         * 13707.
         */
        @StyleableRes
        public static final int SearchView_closeIcon = 13695;

        @StyleableRes
        public static final int SearchView_commitIcon = 13696;

        @StyleableRes
        public static final int SearchView_defaultQueryHint = 13697;

        @StyleableRes
        public static final int SearchView_goIcon = 13698;

        @StyleableRes
        public static final int SearchView_iconifiedByDefault = 13699;

        @StyleableRes
        public static final int SearchView_layout = 13700;

        @StyleableRes
        public static final int SearchView_queryBackground = 13701;

        @StyleableRes
        public static final int SearchView_queryHint = 13702;

        @StyleableRes
        public static final int SearchView_searchHintIcon = 13703;

        @StyleableRes
        public static final int SearchView_searchIcon = 13704;

        @StyleableRes
        public static final int SearchView_submitBackground = 13705;

        @StyleableRes
        public static final int SearchView_suggestionRowLayout = 13706;

        @StyleableRes
        public static final int SearchView_voiceIcon = 13707;

        /**
         * ShapeAppearance and ShapeableImageView each have their own set.
         * ShapeableImageView_shapeAppearance (13725) is a field of the image view group and differs
         * from any ShapeAppearance_ value.
         */
        @StyleableRes
        public static final int ShapeAppearance_cornerFamily = 13708;

        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomLeft = 13709;

        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyBottomRight = 13710;

        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopLeft = 13711;

        @StyleableRes
        public static final int ShapeAppearance_cornerFamilyTopRight = 13712;

        @StyleableRes
        public static final int ShapeAppearance_cornerSize = 13713;

        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomLeft = 13714;

        @StyleableRes
        public static final int ShapeAppearance_cornerSizeBottomRight = 13715;

        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopLeft = 13716;

        @StyleableRes
        public static final int ShapeAppearance_cornerSizeTopRight = 13717;

        @StyleableRes
        public static final int ShapeableImageView_contentPadding = 13718;

        @StyleableRes
        public static final int ShapeableImageView_contentPaddingBottom = 13719;

        @StyleableRes
        public static final int ShapeableImageView_contentPaddingEnd = 13720;

        @StyleableRes
        public static final int ShapeableImageView_contentPaddingLeft = 13721;

        @StyleableRes
        public static final int ShapeableImageView_contentPaddingRight = 13722;

        @StyleableRes
        public static final int ShapeableImageView_contentPaddingStart = 13723;

        @StyleableRes
        public static final int ShapeableImageView_contentPaddingTop = 13724;

        @StyleableRes
        public static final int ShapeableImageView_shapeAppearance = 13725;

        @StyleableRes
        public static final int ShapeableImageView_shapeAppearanceOverlay = 13726;

        @StyleableRes
        public static final int ShapeableImageView_strokeColor = 13727;

        @StyleableRes
        public static final int ShapeableImageView_strokeWidth = 13728;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_auto_start = 13729;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_alpha = 13730;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_base_color = 13731;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_clip_to_children = 13732;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_colored = 13733;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_direction = 13734;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_dropoff = 13735;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_duration = 13736;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_height = 13737;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_fixed_width = 13738;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_height_ratio = 13739;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_alpha = 13740;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_highlight_color = 13741;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_intensity = 13742;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_count = 13743;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_delay = 13744;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_repeat_mode = 13745;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_shape = 13746;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_tilt = 13747;

        @StyleableRes
        public static final int ShimmerFrameLayout_shimmer_width_ratio = 13748;

        @StyleableRes
        public static final int SignInButton_buttonSize = 13749;

        @StyleableRes
        public static final int SignInButton_colorScheme = 13750;

        @StyleableRes
        public static final int SignInButton_scopeUris = 13751;

        /**
         * The Slider_android_ values are not ascending by name. enabled is 13752, value is 13753,
         * stepSize is 13754, valueFrom is 13755 and valueTo is 13756.
         */
        @StyleableRes
        public static final int Slider_android_enabled = 13752;

        @StyleableRes
        public static final int Slider_android_stepSize = 13754;

        @StyleableRes
        public static final int Slider_android_value = 13753;

        @StyleableRes
        public static final int Slider_android_valueFrom = 13755;

        @StyleableRes
        public static final int Slider_android_valueTo = 13756;

        /**
         * From haloColor onward, the Slider values rise by one per declared field, up to trackHeight
         * at 13773.
         */
        @StyleableRes
        public static final int Slider_haloColor = 13757;

        @StyleableRes
        public static final int Slider_haloRadius = 13758;

        @StyleableRes
        public static final int Slider_labelBehavior = 13759;

        @StyleableRes
        public static final int Slider_labelStyle = 13760;

        @StyleableRes
        public static final int Slider_thumbColor = 13761;

        @StyleableRes
        public static final int Slider_thumbElevation = 13762;

        @StyleableRes
        public static final int Slider_thumbRadius = 13763;

        @StyleableRes
        public static final int Slider_thumbStrokeColor = 13764;

        @StyleableRes
        public static final int Slider_thumbStrokeWidth = 13765;

        @StyleableRes
        public static final int Slider_tickColor = 13766;

        @StyleableRes
        public static final int Slider_tickColorActive = 13767;

        @StyleableRes
        public static final int Slider_tickColorInactive = 13768;

        @StyleableRes
        public static final int Slider_tickVisible = 13769;

        @StyleableRes
        public static final int Slider_trackColor = 13770;

        @StyleableRes
        public static final int Slider_trackColorActive = 13771;

        @StyleableRes
        public static final int Slider_trackColorInactive = 13772;

        @StyleableRes
        public static final int Slider_trackHeight = 13773;

        @StyleableRes
        public static final int SlyCalendarView_backgroundColor = 13774;

        @StyleableRes
        public static final int SlyCalendarView_firstMonday = 13775;

        @StyleableRes
        public static final int SlyCalendarView_headerColor = 13776;

        @StyleableRes
        public static final int SlyCalendarView_headerTextColor = 13777;

        @StyleableRes
        public static final int SlyCalendarView_selectedColor = 13778;

        @StyleableRes
        public static final int SlyCalendarView_selectedTextColor = 13779;

        @StyleableRes
        public static final int SmoothCheckBox_ch_color_checked = 13780;

        @StyleableRes
        public static final int SmoothCheckBox_ch_color_tick = 13781;

        @StyleableRes
        public static final int SmoothCheckBox_ch_color_unchecked = 13782;

        @StyleableRes
        public static final int SmoothCheckBox_ch_color_unchecked_stroke = 13783;

        @StyleableRes
        public static final int SmoothCheckBox_ch_duration = 13784;

        @StyleableRes
        public static final int SmoothCheckBox_ch_stroke_width = 13785;

        @StyleableRes
        public static final int SmoothCheckBox_ch_tick_speed = 13786;

        @StyleableRes
        public static final int Snackbar_snackbarButtonStyle = 13787;

        @StyleableRes
        public static final int Snackbar_snackbarStyle = 13788;

        @StyleableRes
        public static final int Snackbar_snackbarTextViewStyle = 13789;

        /**
         * SnackbarLayout_actionTextColorAlpha (13791) is declared before
         * SnackbarLayout_android_maxWidth (13790) but has the higher value.
         */
        @StyleableRes
        public static final int SnackbarLayout_actionTextColorAlpha = 13791;

        @StyleableRes
        public static final int SnackbarLayout_android_maxWidth = 13790;

        @StyleableRes
        public static final int SnackbarLayout_animationMode = 13792;

        @StyleableRes
        public static final int SnackbarLayout_backgroundOverlayColorAlpha = 13793;

        @StyleableRes
        public static final int SnackbarLayout_backgroundTint = 13794;

        @StyleableRes
        public static final int SnackbarLayout_backgroundTintMode = 13795;

        @StyleableRes
        public static final int SnackbarLayout_elevation = 13796;

        @StyleableRes
        public static final int SnackbarLayout_maxActionInlineWidth = 13797;

        /**
         * Spinner_android_dropDownWidth (13801) and Spinner_android_entries (13798) are not adjacent
         * values. Nothing here permits computing one from the other.
         */
        @StyleableRes
        public static final int Spinner_android_dropDownWidth = 13801;

        @StyleableRes
        public static final int Spinner_android_entries = 13798;
        /**
         * Every field here is a static final int set to a literal, so it is a compile-time constant that
         * javac copies into each class that reads it. Changing a value takes effect only after every
         * such class is recompiled. No two constants in this class share a value.
         */
        /**
         * The three Spinner_ values are the lowest in this class, and they increase in the same order
         * as their names.
         */
        @StyleableRes
        public static final int Spinner_android_popupBackground = 13799;

        @StyleableRes
        public static final int Spinner_android_prompt = 13800;

        @StyleableRes
        public static final int Spinner_popupTheme = 13802;

        /**
         * This entry is declared before the StateListDrawable_ entries because 'I' sorts before '_' in
         * character-code order. Its value is still the highest of the two groups: 13811, against 13805
         * to 13810 for StateListDrawable.
         */
        @StyleableRes
        public static final int StateListDrawableItem_android_drawable = 13811;

        /**
         * Inside a group, declaration order does not follow value order. Here dither is 13805, visible
         * 13806, variablePadding 13807, constantSize 13808, enterFadeDuration 13809 and
         * exitFadeDuration 13810. The lowest value is declared third, so match each name to its own
         * number and never to its position in the list.
         */
        @StyleableRes
        public static final int StateListDrawable_android_constantSize = 13808;

        @StyleableRes
        public static final int StateListDrawable_android_dither = 13805;

        @StyleableRes
        public static final int StateListDrawable_android_enterFadeDuration = 13809;

        @StyleableRes
        public static final int StateListDrawable_android_exitFadeDuration = 13810;

        @StyleableRes
        public static final int StateListDrawable_android_variablePadding = 13807;

        @StyleableRes
        public static final int StateListDrawable_android_visible = 13806;

        @StyleableRes
        public static final int StateSet_defaultState = 13812;

        /**
         * State_ entries sort after StateSet_ and StateListDrawable_ by name, yet hold the lower
         * values 13803 and 13804.
         */
        @StyleableRes
        public static final int State_android_id = 13803;

        @StyleableRes
        public static final int State_constraints = 13804;

        /**
         * These 25 constants cover 13813 to 13837 with no repeats. scrollbarStyle has the lowest
         * value, 13813, and the three non-android_ names take the top three, 13835 to 13837.
         */
        @StyleableRes
        public static final int StickyListHeadersListView_android_cacheColorHint = 13827;

        @StyleableRes
        public static final int StickyListHeadersListView_android_choiceMode = 13830;

        @StyleableRes
        public static final int StickyListHeadersListView_android_clipToPadding = 13821;

        @StyleableRes
        public static final int StickyListHeadersListView_android_divider = 13828;

        @StyleableRes
        public static final int StickyListHeadersListView_android_dividerHeight = 13829;

        @StyleableRes
        public static final int StickyListHeadersListView_android_drawSelectorOnTop = 13823;

        @StyleableRes
        public static final int StickyListHeadersListView_android_fadingEdgeLength = 13820;

        @StyleableRes
        public static final int StickyListHeadersListView_android_fastScrollAlwaysVisible = 13833;

        @StyleableRes
        public static final int StickyListHeadersListView_android_fastScrollEnabled = 13831;

        @StyleableRes
        public static final int StickyListHeadersListView_android_listSelector = 13822;

        @StyleableRes
        public static final int StickyListHeadersListView_android_overScrollMode = 13832;

        @StyleableRes
        public static final int StickyListHeadersListView_android_padding = 13814;

        @StyleableRes
        public static final int StickyListHeadersListView_android_paddingBottom = 13818;

        @StyleableRes
        public static final int StickyListHeadersListView_android_paddingLeft = 13815;

        @StyleableRes
        public static final int StickyListHeadersListView_android_paddingRight = 13817;

        @StyleableRes
        public static final int StickyListHeadersListView_android_paddingTop = 13816;

        @StyleableRes
        public static final int StickyListHeadersListView_android_requiresFadingEdge = 13834;

        @StyleableRes
        public static final int StickyListHeadersListView_android_scrollbarStyle = 13813;

        @StyleableRes
        public static final int StickyListHeadersListView_android_scrollbars = 13819;

        @StyleableRes
        public static final int StickyListHeadersListView_android_scrollingCache = 13825;

        @StyleableRes
        public static final int StickyListHeadersListView_android_stackFromBottom = 13824;

        @StyleableRes
        public static final int StickyListHeadersListView_android_transcriptMode = 13826;

        @StyleableRes
        public static final int StickyListHeadersListView_hasStickyHeaders = 13835;

        @StyleableRes
        public static final int StickyListHeadersListView_isDrawingListUnderStickyHeader = 13836;

        @StyleableRes
        public static final int StickyListHeadersListView_stickyListHeadersListViewStyle = 13837;

        /**
         * Five constants, 13838 to 13842, in name order.
         */
        @StyleableRes
        public static final int SwipeRevealLayout_dragEdge = 13838;

        @StyleableRes
        public static final int SwipeRevealLayout_dragFromEdge = 13839;

        @StyleableRes
        public static final int SwipeRevealLayout_flingVelocity = 13840;

        @StyleableRes
        public static final int SwipeRevealLayout_minDistRequestDisallowParent = 13841;

        @StyleableRes
        public static final int SwipeRevealLayout_mode = 13842;

        /**
         * textOn is 13843 and textOff is 13844, the reverse of their declaration order. The group
         * spans 13843 to 13856, 14 constants.
         */
        @StyleableRes
        public static final int SwitchCompat_android_textOff = 13844;

        @StyleableRes
        public static final int SwitchCompat_android_textOn = 13843;

        @StyleableRes
        public static final int SwitchCompat_android_thumb = 13845;

        @StyleableRes
        public static final int SwitchCompat_showText = 13846;

        @StyleableRes
        public static final int SwitchCompat_splitTrack = 13847;

        @StyleableRes
        public static final int SwitchCompat_switchMinWidth = 13848;

        @StyleableRes
        public static final int SwitchCompat_switchPadding = 13849;

        @StyleableRes
        public static final int SwitchCompat_switchTextAppearance = 13850;

        @StyleableRes
        public static final int SwitchCompat_thumbTextPadding = 13851;

        @StyleableRes
        public static final int SwitchCompat_thumbTint = 13852;

        @StyleableRes
        public static final int SwitchCompat_thumbTintMode = 13853;

        @StyleableRes
        public static final int SwitchCompat_track = 13854;

        @StyleableRes
        public static final int SwitchCompat_trackTint = 13855;

        @StyleableRes
        public static final int SwitchCompat_trackTintMode = 13856;

        @StyleableRes
        public static final int SwitchMaterial_useMaterialThemeColors = 13857;

        @StyleableRes
        public static final int TabItem_android_icon = 13858;

        @StyleableRes
        public static final int TabItem_android_layout = 13859;

        @StyleableRes
        public static final int TabItem_android_text = 13860;

        /**
         * Contiguous from 13861 to 13886, one value per name in name order, 26 constants.
         */
        @StyleableRes
        public static final int TabLayout_tabBackground = 13861;

        @StyleableRes
        public static final int TabLayout_tabContentStart = 13862;

        @StyleableRes
        public static final int TabLayout_tabGravity = 13863;

        @StyleableRes
        public static final int TabLayout_tabIconTint = 13864;

        @StyleableRes
        public static final int TabLayout_tabIconTintMode = 13865;

        @StyleableRes
        public static final int TabLayout_tabIndicator = 13866;

        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationDuration = 13867;

        @StyleableRes
        public static final int TabLayout_tabIndicatorAnimationMode = 13868;

        @StyleableRes
        public static final int TabLayout_tabIndicatorColor = 13869;

        @StyleableRes
        public static final int TabLayout_tabIndicatorFullWidth = 13870;

        @StyleableRes
        public static final int TabLayout_tabIndicatorGravity = 13871;

        @StyleableRes
        public static final int TabLayout_tabIndicatorHeight = 13872;

        @StyleableRes
        public static final int TabLayout_tabInlineLabel = 13873;

        @StyleableRes
        public static final int TabLayout_tabMaxWidth = 13874;

        @StyleableRes
        public static final int TabLayout_tabMinWidth = 13875;

        @StyleableRes
        public static final int TabLayout_tabMode = 13876;

        @StyleableRes
        public static final int TabLayout_tabPadding = 13877;

        @StyleableRes
        public static final int TabLayout_tabPaddingBottom = 13878;

        @StyleableRes
        public static final int TabLayout_tabPaddingEnd = 13879;

        @StyleableRes
        public static final int TabLayout_tabPaddingStart = 13880;

        @StyleableRes
        public static final int TabLayout_tabPaddingTop = 13881;

        @StyleableRes
        public static final int TabLayout_tabRippleColor = 13882;

        @StyleableRes
        public static final int TabLayout_tabSelectedTextColor = 13883;

        @StyleableRes
        public static final int TabLayout_tabTextAppearance = 13884;

        @StyleableRes
        public static final int TabLayout_tabTextColor = 13885;

        @StyleableRes
        public static final int TabLayout_tabUnboundedRipple = 13886;

        /**
         * This group is declared in value order, not name order, unlike most others. textSize is 13887
         * and each following line adds one, ending at textLocale 13902, 16 entries in all. Sorting
         * these lines by name would not change any value.
         */
        @StyleableRes
        public static final int TextAppearance_android_textSize = 13887;

        @StyleableRes
        public static final int TextAppearance_android_typeface = 13888;

        @StyleableRes
        public static final int TextAppearance_android_textStyle = 13889;

        @StyleableRes
        public static final int TextAppearance_android_textColor = 13890;

        @StyleableRes
        public static final int TextAppearance_android_textColorHint = 13891;

        @StyleableRes
        public static final int TextAppearance_android_textColorLink = 13892;

        @StyleableRes
        public static final int TextAppearance_android_shadowColor = 13893;

        @StyleableRes
        public static final int TextAppearance_android_shadowDx = 13894;

        @StyleableRes
        public static final int TextAppearance_android_shadowDy = 13895;

        @StyleableRes
        public static final int TextAppearance_android_shadowRadius = 13896;

        @StyleableRes
        public static final int TextAppearance_android_fontFamily = 13897;

        @StyleableRes
        public static final int TextAppearance_android_textFontWeight = 13898;

        @StyleableRes
        public static final int TextAppearance_fontFamily = 13899;

        @StyleableRes
        public static final int TextAppearance_fontVariationSettings = 13900;

        @StyleableRes
        public static final int TextAppearance_textAllCaps = 13901;

        @StyleableRes
        public static final int TextAppearance_textLocale = 13902;

        @StyleableRes
        public static final int TextInputEditText_textInputLayoutFocusedRectEnabled = 13903;

        /**
         * The android_ entries here take 13904 to 13908 in a different order from their names:
         * enabled, textColorHint, maxWidth, minWidth, hint. The remaining entries run contiguously
         * from 13909 to 13968 in name order. The whole group holds 65 constants over 13904 to 13968.
         */
        @StyleableRes
        public static final int TextInputLayout_android_enabled = 13904;

        @StyleableRes
        public static final int TextInputLayout_android_hint = 13908;

        @StyleableRes
        public static final int TextInputLayout_android_maxWidth = 13906;

        @StyleableRes
        public static final int TextInputLayout_android_minWidth = 13907;

        @StyleableRes
        public static final int TextInputLayout_android_textColorHint = 13905;

        @StyleableRes
        public static final int TextInputLayout_boxBackgroundColor = 13909;

        @StyleableRes
        public static final int TextInputLayout_boxBackgroundMode = 13910;

        @StyleableRes
        public static final int TextInputLayout_boxCollapsedPaddingTop = 13911;

        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomEnd = 13912;

        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusBottomStart = 13913;

        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopEnd = 13914;

        @StyleableRes
        public static final int TextInputLayout_boxCornerRadiusTopStart = 13915;

        @StyleableRes
        public static final int TextInputLayout_boxStrokeColor = 13916;

        @StyleableRes
        public static final int TextInputLayout_boxStrokeErrorColor = 13917;

        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidth = 13918;

        @StyleableRes
        public static final int TextInputLayout_boxStrokeWidthFocused = 13919;

        @StyleableRes
        public static final int TextInputLayout_counterEnabled = 13920;

        @StyleableRes
        public static final int TextInputLayout_counterMaxLength = 13921;

        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextAppearance = 13922;

        @StyleableRes
        public static final int TextInputLayout_counterOverflowTextColor = 13923;

        @StyleableRes
        public static final int TextInputLayout_counterTextAppearance = 13924;

        @StyleableRes
        public static final int TextInputLayout_counterTextColor = 13925;

        @StyleableRes
        public static final int TextInputLayout_endIconCheckable = 13926;

        @StyleableRes
        public static final int TextInputLayout_endIconContentDescription = 13927;

        @StyleableRes
        public static final int TextInputLayout_endIconDrawable = 13928;

        @StyleableRes
        public static final int TextInputLayout_endIconMode = 13929;

        @StyleableRes
        public static final int TextInputLayout_endIconTint = 13930;

        @StyleableRes
        public static final int TextInputLayout_endIconTintMode = 13931;

        @StyleableRes
        public static final int TextInputLayout_errorContentDescription = 13932;

        @StyleableRes
        public static final int TextInputLayout_errorEnabled = 13933;

        @StyleableRes
        public static final int TextInputLayout_errorIconDrawable = 13934;

        @StyleableRes
        public static final int TextInputLayout_errorIconTint = 13935;

        @StyleableRes
        public static final int TextInputLayout_errorIconTintMode = 13936;

        @StyleableRes
        public static final int TextInputLayout_errorTextAppearance = 13937;

        @StyleableRes
        public static final int TextInputLayout_errorTextColor = 13938;

        @StyleableRes
        public static final int TextInputLayout_expandedHintEnabled = 13939;

        @StyleableRes
        public static final int TextInputLayout_helperText = 13940;

        @StyleableRes
        public static final int TextInputLayout_helperTextEnabled = 13941;

        @StyleableRes
        public static final int TextInputLayout_helperTextTextAppearance = 13942;

        @StyleableRes
        public static final int TextInputLayout_helperTextTextColor = 13943;

        @StyleableRes
        public static final int TextInputLayout_hintAnimationEnabled = 13944;

        @StyleableRes
        public static final int TextInputLayout_hintEnabled = 13945;

        @StyleableRes
        public static final int TextInputLayout_hintTextAppearance = 13946;

        @StyleableRes
        public static final int TextInputLayout_hintTextColor = 13947;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleContentDescription = 13948;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleDrawable = 13949;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleEnabled = 13950;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleTint = 13951;

        @StyleableRes
        public static final int TextInputLayout_passwordToggleTintMode = 13952;

        @StyleableRes
        public static final int TextInputLayout_placeholderText = 13953;

        @StyleableRes
        public static final int TextInputLayout_placeholderTextAppearance = 13954;

        @StyleableRes
        public static final int TextInputLayout_placeholderTextColor = 13955;

        @StyleableRes
        public static final int TextInputLayout_prefixText = 13956;

        @StyleableRes
        public static final int TextInputLayout_prefixTextAppearance = 13957;

        @StyleableRes
        public static final int TextInputLayout_prefixTextColor = 13958;

        @StyleableRes
        public static final int TextInputLayout_shapeAppearance = 13959;

        @StyleableRes
        public static final int TextInputLayout_shapeAppearanceOverlay = 13960;

        @StyleableRes
        public static final int TextInputLayout_startIconCheckable = 13961;

        @StyleableRes
        public static final int TextInputLayout_startIconContentDescription = 13962;

        @StyleableRes
        public static final int TextInputLayout_startIconDrawable = 13963;

        @StyleableRes
        public static final int TextInputLayout_startIconTint = 13964;

        @StyleableRes
        public static final int TextInputLayout_startIconTintMode = 13965;

        @StyleableRes
        public static final int TextInputLayout_suffixText = 13966;

        @StyleableRes
        public static final int TextInputLayout_suffixTextAppearance = 13967;

        @StyleableRes
        public static final int TextInputLayout_suffixTextColor = 13968;

        /**
         * The ch_tmv_ part is kept as it appears in the attribute names. Values run 13969 to 13976 in
         * name order.
         */
        @StyleableRes
        public static final int TextMessageView_ch_tmv_bigTextSize = 13969;

        @StyleableRes
        public static final int TextMessageView_ch_tmv_lineSpacingExtra = 13970;

        @StyleableRes
        public static final int TextMessageView_ch_tmv_maxLines = 13971;

        @StyleableRes
        public static final int TextMessageView_ch_tmv_renderMode = 13972;

        @StyleableRes
        public static final int TextMessageView_ch_tmv_text = 13973;

        @StyleableRes
        public static final int TextMessageView_ch_tmv_textColor = 13974;

        @StyleableRes
        public static final int TextMessageView_ch_tmv_textLinkColor = 13975;

        @StyleableRes
        public static final int TextMessageView_ch_tmv_textSize = 13976;

        @StyleableRes
        public static final int ThemeEnforcement_android_textAppearance = 13977;

        @StyleableRes
        public static final int ThemeEnforcement_enforceMaterialTheme = 13978;

        @StyleableRes
        public static final int ThemeEnforcement_enforceTextAppearance = 13979;

        /**
         * Contiguous from 13980 to 14009 in name order, 30 constants. The android_ entries take the
         * first two values.
         */
        @StyleableRes
        public static final int Toolbar_android_gravity = 13980;

        @StyleableRes
        public static final int Toolbar_android_minHeight = 13981;

        @StyleableRes
        public static final int Toolbar_buttonGravity = 13982;

        @StyleableRes
        public static final int Toolbar_collapseContentDescription = 13983;

        @StyleableRes
        public static final int Toolbar_collapseIcon = 13984;

        @StyleableRes
        public static final int Toolbar_contentInsetEnd = 13985;

        @StyleableRes
        public static final int Toolbar_contentInsetEndWithActions = 13986;

        @StyleableRes
        public static final int Toolbar_contentInsetLeft = 13987;

        @StyleableRes
        public static final int Toolbar_contentInsetRight = 13988;

        @StyleableRes
        public static final int Toolbar_contentInsetStart = 13989;

        @StyleableRes
        public static final int Toolbar_contentInsetStartWithNavigation = 13990;

        @StyleableRes
        public static final int Toolbar_logo = 13991;

        @StyleableRes
        public static final int Toolbar_logoDescription = 13992;

        @StyleableRes
        public static final int Toolbar_maxButtonHeight = 13993;

        @StyleableRes
        public static final int Toolbar_menu = 13994;

        @StyleableRes
        public static final int Toolbar_navigationContentDescription = 13995;

        @StyleableRes
        public static final int Toolbar_navigationIcon = 13996;

        @StyleableRes
        public static final int Toolbar_popupTheme = 13997;

        @StyleableRes
        public static final int Toolbar_subtitle = 13998;

        @StyleableRes
        public static final int Toolbar_subtitleTextAppearance = 13999;

        @StyleableRes
        public static final int Toolbar_subtitleTextColor = 14000;

        @StyleableRes
        public static final int Toolbar_title = 14001;

        @StyleableRes
        public static final int Toolbar_titleMargin = 14002;

        @StyleableRes
        public static final int Toolbar_titleMarginBottom = 14003;

        @StyleableRes
        public static final int Toolbar_titleMarginEnd = 14004;

        @StyleableRes
        public static final int Toolbar_titleMarginStart = 14005;

        @StyleableRes
        public static final int Toolbar_titleMarginTop = 14006;

        @StyleableRes
        public static final int Toolbar_titleMargins = 14007;

        @StyleableRes
        public static final int Toolbar_titleTextAppearance = 14008;

        @StyleableRes
        public static final int Toolbar_titleTextColor = 14009;

        /**
         * Declared alphabetically, but textAppearance has the lowest value, 14010. It is followed by
         * padding, layout_margin, minWidth, minHeight and text, and backgroundTint is highest at
         * 14016.
         */
        @StyleableRes
        public static final int Tooltip_android_layout_margin = 14012;

        @StyleableRes
        public static final int Tooltip_android_minHeight = 14014;

        @StyleableRes
        public static final int Tooltip_android_minWidth = 14013;

        @StyleableRes
        public static final int Tooltip_android_padding = 14011;

        @StyleableRes
        public static final int Tooltip_android_text = 14015;

        @StyleableRes
        public static final int Tooltip_android_textAppearance = 14010;

        @StyleableRes
        public static final int Tooltip_backgroundTint = 14016;

        /**
         * Values are unrelated to name order here. transformPivotX is the lowest at 14017, then
         * pivotY, translationX, translationY, scaleX, scaleY and rotation up to 14023. rotationX and
         * rotationY follow, then translationZ at 14026, and elevation is the highest at 14027.
         */
        @StyleableRes
        public static final int Transform_android_elevation = 14027;

        @StyleableRes
        public static final int Transform_android_rotation = 14023;

        @StyleableRes
        public static final int Transform_android_rotationX = 14024;

        @StyleableRes
        public static final int Transform_android_rotationY = 14025;

        @StyleableRes
        public static final int Transform_android_scaleX = 14021;

        @StyleableRes
        public static final int Transform_android_scaleY = 14022;

        @StyleableRes
        public static final int Transform_android_transformPivotX = 14017;

        @StyleableRes
        public static final int Transform_android_transformPivotY = 14018;

        @StyleableRes
        public static final int Transform_android_translationX = 14019;

        @StyleableRes
        public static final int Transform_android_translationY = 14020;

        @StyleableRes
        public static final int Transform_android_translationZ = 14026;

        /**
         * Contiguous from 14028 to 14038 in name order, 11 constants, directly after the Transform
         * group ends at 14027.
         */
        @StyleableRes
        public static final int Transition_android_id = 14028;

        @StyleableRes
        public static final int Transition_autoTransition = 14029;

        @StyleableRes
        public static final int Transition_constraintSetEnd = 14030;

        @StyleableRes
        public static final int Transition_constraintSetStart = 14031;

        @StyleableRes
        public static final int Transition_duration = 14032;

        @StyleableRes
        public static final int Transition_layoutDuringTransition = 14033;

        @StyleableRes
        public static final int Transition_motionInterpolator = 14034;

        @StyleableRes
        public static final int Transition_pathMotionArc = 14035;

        @StyleableRes
        public static final int Transition_staggered = 14036;

        @StyleableRes
        public static final int Transition_transitionDisable = 14037;

        @StyleableRes
        public static final int Transition_transitionFlags = 14038;

        /**
         * Five constants, 14039 to 14043, in name order.
         */
        @StyleableRes
        public static final int Variant_constraints = 14039;

        @StyleableRes
        public static final int Variant_region_heightLessThan = 14040;

        @StyleableRes
        public static final int Variant_region_heightMoreThan = 14041;

        @StyleableRes
        public static final int Variant_region_widthLessThan = 14042;

        @StyleableRes
        public static final int Variant_region_widthMoreThan = 14043;

        /**
         * android_theme is 14044, one below android_focusable at 14045, although it is declared
         * second.
         */
        @StyleableRes
        public static final int View_android_focusable = 14045;

        @StyleableRes
        public static final int View_android_theme = 14044;

        @StyleableRes
        public static final int View_paddingEnd = 14046;

        @StyleableRes
        public static final int View_paddingStart = 14047;

        @StyleableRes
        public static final int View_theme = 14048;

        @StyleableRes
        public static final int ViewBackgroundHelper_android_background = 14049;

        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTint = 14050;

        @StyleableRes
        public static final int ViewBackgroundHelper_backgroundTintMode = 14051;

        @StyleableRes
        public static final int ViewPager2_android_orientation = 14052;

        /**
         * inflatedId is declared second but holds the highest value, 14055, one above android_layout
         * at 14054.
         */
        @StyleableRes
        public static final int ViewStubCompat_android_id = 14053;

        @StyleableRes
        public static final int ViewStubCompat_android_inflatedId = 14055;

        @StyleableRes
        public static final int ViewStubCompat_android_layout = 14054;

        /**
         * Names are declared in plain character-code order rather than case-insensitive order. That is
         * why the lowercase com_facebook entries come after every capitalised group. Their values,
         * 14056 to 14065, are also the highest in the class.
         */
        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 14056;

        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_foreground_color = 14057;

        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 14058;

        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_object_id = 14059;

        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_object_type = 14060;

        @StyleableRes
        public static final int com_facebook_like_view_com_facebook_style = 14061;

        /**
         * The last four constants, 14062 to 14065. 14065 is the highest value in this class.
         */
        @StyleableRes
        public static final int com_facebook_login_view_com_facebook_confirm_logout = 14062;

        @StyleableRes
        public static final int com_facebook_login_view_com_facebook_login_text = 14063;

        @StyleableRes
        public static final int com_facebook_login_view_com_facebook_logout_text = 14064;

        @StyleableRes
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 14065;


        @StyleableRes public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 14066;

        @StyleableRes public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 14067;
    }

    public static final class style {

        /**
         * The 223 style constants below take every value from 11233 to 11455 exactly once (11455 - 11233
         * + 1 = 223). Fields are listed in ASCII name order, while the numbers follow a different order.
         * A field's neighbour in the file is therefore not always its numeric neighbour, so look an ID
         * up by name and never derive one from another by adding an offset. Any new entry needs a value
         * not already used in this class or in styleable.
         */

        @StyleRes public static final int AlertDialog_AppCompat = 11233;

        @StyleRes public static final int AlertDialog_AppCompat_Light = 11234;

        @StyleRes public static final int AndroidThemeColorAccentYellow = 11235;

        @StyleRes public static final int Animation_AppCompat_Dialog = 11236;

        @StyleRes public static final int Animation_AppCompat_DropDownUp = 11237;

        @StyleRes public static final int Animation_AppCompat_Tooltip = 11238;

        @StyleRes public static final int Animation_Design_BottomSheetDialog = 11239;

        @StyleRes public static final int Animation_MaterialComponents_BottomSheetDialog = 11240;

        @StyleRes public static final int AppMaterialTheme = 11241;

        @StyleRes public static final int AppTheme = 11242;

        /**
         * This line shows the mismatch between file order and number order. AppThemeBlueAccent (11251)
         * sorts before AppTheme_AppBarOverlay because 'B' comes before '_' in ASCII. Numerically,
         * though, it follows the whole AppTheme_ group (11243 to 11250).
         */
        @StyleRes public static final int AppThemeBlueAccent = 11251;

        @StyleRes public static final int AppTheme_AppBarOverlay = 11243;

        @StyleRes public static final int AppTheme_AppBarOverlay_Collapse = 11244;

        @StyleRes public static final int AppTheme_FullScreen = 11245;

        @StyleRes public static final int AppTheme_FullScreen2 = 11246;

        @StyleRes public static final int AppTheme_FullScreen3 = 11247;

        @StyleRes public static final int AppTheme_NoActionBar = 11248;

        @StyleRes public static final int AppTheme_NoActionBar_StatusBar = 11249;

        @StyleRes public static final int AppTheme_PopupOverlay = 11250;

        @StyleRes public static final int Base_AlertDialog_AppCompat = 11252;

        @StyleRes public static final int Base_AlertDialog_AppCompat_Light = 11253;

        @StyleRes public static final int Base_Animation_AppCompat_Dialog = 11254;

        @StyleRes public static final int Base_Animation_AppCompat_DropDownUp = 11255;

        @StyleRes public static final int Base_Animation_AppCompat_Tooltip = 11256;

        @StyleRes public static final int Base_CardView = 11257;

        /**
         * Another case of the same ordering rule: the Background variant is 11259 and is listed before
         * Base_DialogWindowTitle_AppCompat (11258).
         */
        @StyleRes public static final int Base_DialogWindowTitleBackground_AppCompat = 11259;

        @StyleRes public static final int Base_DialogWindowTitle_AppCompat = 11258;

        @StyleRes public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 11260;

        @StyleRes public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 11261;

        @StyleRes public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 11262;

        @StyleRes public static final int Base_TextAppearance_AppCompat = 11263;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Body1 = 11264;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Body2 = 11265;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Button = 11266;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Caption = 11267;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Display1 = 11268;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Display2 = 11269;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Display3 = 11270;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Display4 = 11271;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Headline = 11272;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Inverse = 11273;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Large = 11274;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Large_Inverse = 11275;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 11276;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 11277;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Medium = 11278;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 11279;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Menu = 11280;

        @StyleRes public static final int Base_TextAppearance_AppCompat_SearchResult = 11281;

        @StyleRes public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 11282;

        @StyleRes public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 11283;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Small = 11284;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Small_Inverse = 11285;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Subhead = 11286;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 11287;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Title = 11288;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Title_Inverse = 11289;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Tooltip = 11290;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 11291;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 11292;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 11293;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 11294;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 11295;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 11296;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 11297;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_Button = 11298;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 11299;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 11300;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 11301;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 11302;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 11303;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 11304;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 11305;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_Switch = 11306;

        @StyleRes public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 11307;

        @StyleRes public static final int Base_TextAppearance_MaterialComponents_Badge = 11308;

        @StyleRes public static final int Base_TextAppearance_MaterialComponents_Button = 11309;

        @StyleRes public static final int Base_TextAppearance_MaterialComponents_Headline6 = 11310;

        @StyleRes public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 11311;

        @StyleRes public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 11312;

        @StyleRes public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 11313;

        @StyleRes public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 11314;

        /**
         * The ThemeOverlay block (11348 to 11359) is listed ahead of the Base_Theme_ block (11315 to
         * 11347) because 'O' sorts before '_'. In number order it comes after that block.
         */
        @StyleRes public static final int Base_ThemeOverlay_AppCompat = 11348;

        @StyleRes public static final int Base_ThemeOverlay_AppCompat_ActionBar = 11349;

        @StyleRes public static final int Base_ThemeOverlay_AppCompat_Dark = 11350;

        @StyleRes public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 11351;

        @StyleRes public static final int Base_ThemeOverlay_AppCompat_Dialog = 11352;

        @StyleRes public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 11353;

        @StyleRes public static final int Base_ThemeOverlay_AppCompat_Light = 11354;

        @StyleRes public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 11355;

        @StyleRes public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 11356;

        @StyleRes public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 11357;

        @StyleRes public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 11358;

        @StyleRes public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 11359;

        @StyleRes public static final int Base_Theme_AppCompat = 11315;

        @StyleRes public static final int Base_Theme_AppCompat_CompactMenu = 11316;

        @StyleRes public static final int Base_Theme_AppCompat_Dialog = 11317;

        /**
         * DialogWhenLarge (11321) is listed before Dialog_Alert (11318) because 'W' sorts before '_'.
         * Its number still comes after the three Dialog_ variants, 11318 to 11320.
         */
        @StyleRes public static final int Base_Theme_AppCompat_DialogWhenLarge = 11321;

        @StyleRes public static final int Base_Theme_AppCompat_Dialog_Alert = 11318;

        @StyleRes public static final int Base_Theme_AppCompat_Dialog_FixedSize = 11319;

        @StyleRes public static final int Base_Theme_AppCompat_Dialog_MinWidth = 11320;

        @StyleRes public static final int Base_Theme_AppCompat_Light = 11322;

        @StyleRes public static final int Base_Theme_AppCompat_Light_DarkActionBar = 11323;

        @StyleRes public static final int Base_Theme_AppCompat_Light_Dialog = 11324;

        /**
         * The same rule applies within the Light group. Light_DialogWhenLarge is 11328 and comes after
         * Light_Dialog_Alert, FixedSize and MinWidth (11325 to 11327).
         */
        @StyleRes public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 11328;

        @StyleRes public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 11325;

        @StyleRes public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 11326;

        @StyleRes public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 11327;

        @StyleRes public static final int Base_Theme_MaterialComponents = 11329;

        @StyleRes public static final int Base_Theme_MaterialComponents_Bridge = 11330;

        @StyleRes public static final int Base_Theme_MaterialComponents_CompactMenu = 11331;

        @StyleRes public static final int Base_Theme_MaterialComponents_Dialog = 11332;

        /**
         * The MaterialComponents groups repeat the pattern. DialogWhenLarge (11337) is listed above
         * Dialog_Alert, Dialog_Bridge, Dialog_FixedSize and Dialog_MinWidth (11333 to 11336).
         */
        @StyleRes public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 11337;

        @StyleRes public static final int Base_Theme_MaterialComponents_Dialog_Alert = 11333;

        @StyleRes public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 11334;

        @StyleRes public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 11335;

        @StyleRes public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 11336;

        @StyleRes public static final int Base_Theme_MaterialComponents_Light = 11338;

        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Bridge = 11339;

        @StyleRes public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 11340;

        @StyleRes public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 11341;

        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog = 11342;

        /**
         * Light_DialogWhenLarge is 11347, the last number in the Base_Theme_ block, even though it
         * sits in the middle of the Light_Dialog entries.
         */
        @StyleRes public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 11347;

        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 11343;

        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 11344;

        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 11345;

        @StyleRes public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 11346;

        /**
         * The V14 ThemeOverlay entries (11369 to 11372) are listed above the V14 Theme entries (11360
         * to 11368). Their numbers follow that block.
         */
        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_BottomSheetDialog = 11369;

        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 11370;

        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 11371;

        @StyleRes public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 11372;

        @StyleRes public static final int Base_V14_Theme_MaterialComponents = 11360;

        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Bridge = 11361;

        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Dialog = 11362;

        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 11363;

        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light = 11364;

        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 11365;

        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 11366;

        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 11367;

        @StyleRes public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 11368;

        /**
         * The V21 overlays (11381, 11382) likewise come first in the file but last in number order
         * within V21.
         */
        @StyleRes public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 11381;

        @StyleRes public static final int Base_V21_ThemeOverlay_MaterialComponents_BottomSheetDialog = 11382;

        @StyleRes public static final int Base_V21_Theme_AppCompat = 11373;

        @StyleRes public static final int Base_V21_Theme_AppCompat_Dialog = 11374;

        @StyleRes public static final int Base_V21_Theme_AppCompat_Light = 11375;

        @StyleRes public static final int Base_V21_Theme_AppCompat_Light_Dialog = 11376;

        @StyleRes public static final int Base_V21_Theme_MaterialComponents = 11377;

        @StyleRes public static final int Base_V21_Theme_MaterialComponents_Dialog = 11378;

        @StyleRes public static final int Base_V21_Theme_MaterialComponents_Light = 11379;

        @StyleRes public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 11380;

        @StyleRes public static final int Base_V22_Theme_AppCompat = 11383;

        @StyleRes public static final int Base_V22_Theme_AppCompat_Light = 11384;

        @StyleRes public static final int Base_V23_Theme_AppCompat = 11385;

        @StyleRes public static final int Base_V23_Theme_AppCompat_Light = 11386;

        @StyleRes public static final int Base_V26_Theme_AppCompat = 11387;

        @StyleRes public static final int Base_V26_Theme_AppCompat_Light = 11388;

        @StyleRes public static final int Base_V26_Widget_AppCompat_Toolbar = 11389;

        @StyleRes public static final int Base_V28_Theme_AppCompat = 11390;

        @StyleRes public static final int Base_V28_Theme_AppCompat_Light = 11391;

        /**
         * The V7 block follows the V28 block because '7' sorts after '2' as a character, not as a
         * number. Its values (11392 to 11399) continue upward from V28's 11391.
         */
        @StyleRes public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 11396;

        @StyleRes public static final int Base_V7_Theme_AppCompat = 11392;

        @StyleRes public static final int Base_V7_Theme_AppCompat_Dialog = 11393;

        @StyleRes public static final int Base_V7_Theme_AppCompat_Light = 11394;

        @StyleRes public static final int Base_V7_Theme_AppCompat_Light_Dialog = 11395;

        @StyleRes public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 11397;

        @StyleRes public static final int Base_V7_Widget_AppCompat_EditText = 11398;

        @StyleRes public static final int Base_V7_Widget_AppCompat_Toolbar = 11399;

        @StyleRes public static final int Base_Widget_AppCompat_ActionBar = 11400;

        @StyleRes public static final int Base_Widget_AppCompat_ActionBar_Solid = 11401;

        @StyleRes public static final int Base_Widget_AppCompat_ActionBar_TabBar = 11402;

        @StyleRes public static final int Base_Widget_AppCompat_ActionBar_TabText = 11403;

        @StyleRes public static final int Base_Widget_AppCompat_ActionBar_TabView = 11404;

        @StyleRes public static final int Base_Widget_AppCompat_ActionButton = 11405;

        @StyleRes public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 11406;

        @StyleRes public static final int Base_Widget_AppCompat_ActionButton_Overflow = 11407;

        @StyleRes public static final int Base_Widget_AppCompat_ActionMode = 11408;

        @StyleRes public static final int Base_Widget_AppCompat_ActivityChooserView = 11409;

        @StyleRes public static final int Base_Widget_AppCompat_AutoCompleteTextView = 11410;

        @StyleRes public static final int Base_Widget_AppCompat_Button = 11411;

        /**
         * ButterBar entries (11417, 11418) sort before Button_ entries because 'B' comes before '_'.
         * Numerically they follow Button_Small (11416).
         */
        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar = 11417;

        @StyleRes public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 11418;

        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless = 11412;

        @StyleRes public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 11413;

        @StyleRes public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 11414;

        @StyleRes public static final int Base_Widget_AppCompat_Button_Colored = 11415;

        @StyleRes public static final int Base_Widget_AppCompat_Button_Small = 11416;

        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 11419;

        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 11420;

        @StyleRes public static final int Base_Widget_AppCompat_CompoundButton_Switch = 11421;

        @StyleRes public static final int Base_Widget_AppCompat_DrawerArrowToggle = 11422;

        @StyleRes public static final int Base_Widget_AppCompat_DrawerArrowToggle_Common = 11423;

        @StyleRes public static final int Base_Widget_AppCompat_DropDownItem_Spinner = 11424;

        @StyleRes public static final int Base_Widget_AppCompat_EditText = 11425;

        @StyleRes public static final int Base_Widget_AppCompat_ImageButton = 11426;

        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar = 11427;

        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_Solid = 11428;

        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabBar = 11429;

        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabText = 11430;

        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabText_Inverse = 11431;

        @StyleRes public static final int Base_Widget_AppCompat_Light_ActionBar_TabView = 11432;

        @StyleRes public static final int Base_Widget_AppCompat_Light_PopupMenu = 11433;

        @StyleRes public static final int Base_Widget_AppCompat_Light_PopupMenu_Overflow = 11434;

        @StyleRes public static final int Base_Widget_AppCompat_ListMenuView = 11435;

        @StyleRes public static final int Base_Widget_AppCompat_ListPopupWindow = 11436;

        @StyleRes public static final int Base_Widget_AppCompat_ListView = 11437;

        @StyleRes public static final int Base_Widget_AppCompat_ListView_DropDown = 11438;

        @StyleRes public static final int Base_Widget_AppCompat_ListView_Menu = 11439;

        @StyleRes public static final int Base_Widget_AppCompat_PopupMenu = 11440;

        @StyleRes public static final int Base_Widget_AppCompat_PopupMenu_Overflow = 11441;

        @StyleRes public static final int Base_Widget_AppCompat_PopupWindow = 11442;

        @StyleRes public static final int Base_Widget_AppCompat_ProgressBar = 11443;

        @StyleRes public static final int Base_Widget_AppCompat_ProgressBar_Horizontal = 11444;

        @StyleRes public static final int Base_Widget_AppCompat_RatingBar = 11445;

        @StyleRes public static final int Base_Widget_AppCompat_RatingBar_Indicator = 11446;

        @StyleRes public static final int Base_Widget_AppCompat_RatingBar_Small = 11447;

        @StyleRes public static final int Base_Widget_AppCompat_SearchView = 11448;

        @StyleRes public static final int Base_Widget_AppCompat_SearchView_ActionBar = 11449;

        @StyleRes public static final int Base_Widget_AppCompat_SeekBar = 11450;

        @StyleRes public static final int Base_Widget_AppCompat_SeekBar_Discrete = 11451;

        @StyleRes public static final int Base_Widget_AppCompat_Spinner = 11452;

        @StyleRes public static final int Base_Widget_AppCompat_Spinner_Underlined = 11453;

        @StyleRes public static final int Base_Widget_AppCompat_TextView = 11454;

        @StyleRes public static final int Base_Widget_AppCompat_TextView_SpinnerItem = 11455;
        /**
         * This class holds only style identifiers. Every value in it is distinct, and that has to stay
         * true: two names sharing a number could not be told apart at runtime, and using both as case
         * labels in one switch fails to compile as a duplicate label.
         */
        /**
         * StyleRes lets Android lint flag an int of another resource kind passed where a style is
         * expected. The annotation only affects tooling; at runtime each field is a plain int.
         * Numbering starts at 11456 here and mostly rises by one per declaration.
         */
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar = 11456;
        @StyleRes
        public static final int Base_Widget_AppCompat_Toolbar_Button_Navigation = 11457;
        @StyleRes
        public static final int Base_Widget_Design_TabLayout = 11458;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_AutoCompleteTextView = 11459;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_CheckedTextView = 11460;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_Chip = 11461;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_MaterialCalendar_NavigationButton = 11462;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu = 11463;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ContextMenu = 11464;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_ListPopupWindow = 11465;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_PopupMenu_Overflow = 11466;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_Slider = 11467;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_Snackbar = 11468;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputEditText = 11469;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextInputLayout = 11470;
        @StyleRes
        public static final int Base_Widget_MaterialComponents_TextView = 11471;
        @StyleRes
        public static final int Bubble_TextAppearance_Dark = 11472;
        @StyleRes
        public static final int Bubble_TextAppearance_Light = 11473;
        @StyleRes
        public static final int CardView = 11474;
        @StyleRes
        public static final int CardView_Dark = 11475;
        @StyleRes
        public static final int CardView_Light = 11476;
        @StyleRes
        public static final int ChBaseTheme = 11477;
        @StyleRes
        public static final int ChDarkTheme = 11478;
        @StyleRes
        public static final int ChDownloadTheme = 11479;
        @StyleRes
        public static final int ChExoMediaButton = 11480;
        @StyleRes
        public static final int ChExoMediaButton_FastForward = 11481;
        @StyleRes
        public static final int ChExoMediaButton_Pause = 11482;
        @StyleRes
        public static final int ChExoMediaButton_Play = 11483;
        @StyleRes
        public static final int ChExoMediaButton_Rewind = 11484;
        @StyleRes
        public static final int ChGlobalNavigationTheme = 11485;
        @StyleRes
        public static final int ChLightTheme = 11486;
        @StyleRes
        public static final int ChannelBottomSheetDialogFragmentTheme = 11487;
        @StyleRes
        public static final int ChannelBottomSheetDialogTheme = 11488;
        @StyleRes
        public static final int ChannelModalStyle = 11489;
        @StyleRes
        public static final int ClusterIcon_TextAppearance = 11490;
        @StyleRes
        public static final int CustomChipChoice = 11491;
        @StyleRes
        public static final int DatePickerStyle = 11492;
        @StyleRes
        public static final int DialogAnimation = 11493;
        @StyleRes
        public static final int DividerView_Constraint = 11494;
        @StyleRes
        public static final int DividerView_Constraint_Thick = 11495;
        @StyleRes
        public static final int DividerView_Constraint_Vertical = 11496;
        @StyleRes
        public static final int EmptyTheme = 11497;
        @StyleRes
        public static final int FilterCheckBox = 11498;
        @StyleRes
        public static final int FilterRadioButton = 11499;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents = 11500;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Body_Text = 11501;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Calendar = 11502;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Picker_Date_Spinner = 11503;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon = 11504;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Icon_CenterStacked = 11505;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel = 11506;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Panel_CenterStacked = 11507;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text = 11508;
        @StyleRes
        public static final int MaterialAlertDialog_MaterialComponents_Title_Text_CenterStacked = 11509;
        /**
         * MessengerButton is 11510, but the next declared field is 11517, not 11511. From here on,
         * declaration order and numeric order differ, so neither can be read from the other.
         */
        @StyleRes
        public static final int MessengerButton = 11510;
        /**
         * The text styles take 11517 to 11523 even though they are declared before the button
         * variants. Numbering gives MessengerButton_Blue through MessengerButton_White_Small the
         * values 11511 to 11516 first, so those underscore names sort ahead of MessengerButtonText
         * for numbering.
         */
        @StyleRes
        public static final int MessengerButtonText = 11517;
        @StyleRes
        public static final int MessengerButtonText_Blue = 11518;
        @StyleRes
        public static final int MessengerButtonText_Blue_Large = 11519;
        @StyleRes
        public static final int MessengerButtonText_Blue_Small = 11520;
        @StyleRes
        public static final int MessengerButtonText_White = 11521;
        @StyleRes
        public static final int MessengerButtonText_White_Large = 11522;
        @StyleRes
        public static final int MessengerButtonText_White_Small = 11523;
        /**
         * Numbering picks up again at 11511, right after MessengerButton's 11510. The six button
         * variants run from 11511 to 11516, ending one below MessengerButtonText at 11517.
         */
        @StyleRes
        public static final int MessengerButton_Blue = 11511;
        @StyleRes
        public static final int MessengerButton_Blue_Large = 11512;
        @StyleRes
        public static final int MessengerButton_Blue_Small = 11513;
        @StyleRes
        public static final int MessengerButton_White = 11514;
        @StyleRes
        public static final int MessengerButton_White_Large = 11515;
        @StyleRes
        public static final int MessengerButton_White_Small = 11516;
        @StyleRes
        public static final int Platform_AppCompat = 11524;
        @StyleRes
        public static final int Platform_AppCompat_Light = 11525;
        @StyleRes
        public static final int Platform_MaterialComponents = 11526;
        @StyleRes
        public static final int Platform_MaterialComponents_Dialog = 11527;
        @StyleRes
        public static final int Platform_MaterialComponents_Light = 11528;
        @StyleRes
        public static final int Platform_MaterialComponents_Light_Dialog = 11529;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat = 11530;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Dark = 11531;
        @StyleRes
        public static final int Platform_ThemeOverlay_AppCompat_Light = 11532;
        @StyleRes
        public static final int Platform_V21_AppCompat = 11533;
        @StyleRes
        public static final int Platform_V21_AppCompat_Light = 11534;
        @StyleRes
        public static final int Platform_V25_AppCompat = 11535;
        @StyleRes
        public static final int Platform_V25_AppCompat_Light = 11536;
        @StyleRes
        public static final int Platform_Widget_AppCompat_Spinner = 11537;
        @StyleRes
        public static final int ProgressHUD = 11538;
        @StyleRes
        public static final int RegularTextViewStyle = 11539;
        @StyleRes
        public static final int RtlOverlay_DialogWindowTitle_AppCompat = 11540;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_ActionBar_TitleItem = 11541;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_DialogTitle_Icon = 11542;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem = 11543;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_InternalGroup = 11544;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Shortcut = 11545;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_SubmenuArrow = 11546;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Text = 11547;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_PopupMenuItem_Title = 11548;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown = 11549;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon1 = 11550;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Icon2 = 11551;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Query = 11552;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_Search_DropDown_Text = 11553;
        @StyleRes
        public static final int RtlOverlay_Widget_AppCompat_SearchView_MagIcon = 11554;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton = 11555;
        @StyleRes
        public static final int RtlUnderlay_Widget_AppCompat_ActionButton_Overflow = 11556;
        @StyleRes
        public static final int SafetyDealFormTextViewRowStyle = 11557;
        @StyleRes
        public static final int SafetyDealFormTextViewRowStyle2 = 11558;
        @StyleRes
        public static final int SafetyDealFormTextViewRowStyle3 = 11559;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents = 11560;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_LargeComponent = 11561;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_MediumComponent = 11562;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_SmallComponent = 11563;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Test = 11564;
        @StyleRes
        public static final int ShapeAppearance_MaterialComponents_Tooltip = 11565;
        /**
         * ShapeAppearanceOverlay, at 11566, follows ShapeAppearance_MaterialComponents_Tooltip at
         * 11565, and numbers rise in declaration order here, unlike the Messenger block. Lookups
         * must go by name, never by assumed ordering rules.
         */
        @StyleRes
        public static final int ShapeAppearanceOverlay = 11566;
        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomLeftDifferentCornerSize = 11567;
        @StyleRes
        public static final int ShapeAppearanceOverlay_BottomRightCut = 11568;
        @StyleRes
        public static final int ShapeAppearanceOverlay_Cut = 11569;
        @StyleRes
        public static final int ShapeAppearanceOverlay_DifferentCornerSize = 11570;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_BottomSheet = 11571;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_Chip = 11572;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_ExtendedFloatingActionButton = 11573;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_FloatingActionButton = 11574;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 11575;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Window_Fullscreen = 11576;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Year = 11577;
        @StyleRes
        public static final int ShapeAppearanceOverlay_MaterialComponents_TextInputLayout_FilledBox = 11578;
        @StyleRes
        public static final int ShapeAppearanceOverlay_TopLeftCut = 11579;
        @StyleRes
        public static final int ShapeAppearanceOverlay_TopRightDifferentCornerSize = 11580;
        @StyleRes
        public static final int SubjectTextView = 11581;
        @StyleRes
        public static final int SubjectTextView1 = 11582;
        @StyleRes
        public static final int TabLayoutText = 11583;
        @StyleRes
        public static final int TabLayoutTextV2 = 11584;
        @StyleRes
        public static final int TableSchoolText = 11585;
        /**
         * The Test_ styles, 11586 to 11590, come before TestStyleWithLineHeight at 11591 in both
         * declaration and numbering, so in this stretch the underscore again sorts ahead of
         * letters.
         */
        @StyleRes
        public static final int Test_ShapeAppearanceOverlay_MaterialComponents_MaterialCalendar_Day = 11586;
        @StyleRes
        public static final int Test_Theme_MaterialComponents_MaterialCalendar = 11587;
        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar = 11588;
        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day = 11589;
        @StyleRes
        public static final int Test_Widget_MaterialComponents_MaterialCalendar_Day_Selected = 11590;
        @StyleRes
        public static final int TestStyleWithLineHeight = 11591;
        @StyleRes
        public static final int TestStyleWithLineHeightAppearance = 11592;
        @StyleRes
        public static final int TestStyleWithThemeLineHeightAttribute = 11593;
        @StyleRes
        public static final int TestStyleWithoutLineHeight = 11594;
        @StyleRes
        public static final int TestThemeWithLineHeight = 11595;
        @StyleRes
        public static final int TestThemeWithLineHeightDisabled = 11596;
        /**
         * TextAppearance entries run without a break from 11597 to 11685, one per declaration.
         */
        @StyleRes
        public static final int TextAppearance_AppCompat = 11597;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body1 = 11598;
        @StyleRes
        public static final int TextAppearance_AppCompat_Body2 = 11599;
        @StyleRes
        public static final int TextAppearance_AppCompat_Button = 11600;
        @StyleRes
        public static final int TextAppearance_AppCompat_Caption = 11601;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display1 = 11602;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display2 = 11603;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display3 = 11604;
        @StyleRes
        public static final int TextAppearance_AppCompat_Display4 = 11605;
        @StyleRes
        public static final int TextAppearance_AppCompat_Headline = 11606;
        @StyleRes
        public static final int TextAppearance_AppCompat_Inverse = 11607;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large = 11608;
        @StyleRes
        public static final int TextAppearance_AppCompat_Large_Inverse = 11609;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle = 11610;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_SearchResult_Title = 11611;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 11612;
        @StyleRes
        public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 11613;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium = 11614;
        @StyleRes
        public static final int TextAppearance_AppCompat_Medium_Inverse = 11615;
        @StyleRes
        public static final int TextAppearance_AppCompat_Menu = 11616;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Subtitle = 11617;
        @StyleRes
        public static final int TextAppearance_AppCompat_SearchResult_Title = 11618;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small = 11619;
        @StyleRes
        public static final int TextAppearance_AppCompat_Small_Inverse = 11620;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead = 11621;
        @StyleRes
        public static final int TextAppearance_AppCompat_Subhead_Inverse = 11622;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title = 11623;
        @StyleRes
        public static final int TextAppearance_AppCompat_Title_Inverse = 11624;
        @StyleRes
        public static final int TextAppearance_AppCompat_Tooltip = 11625;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu = 11626;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 11627;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 11628;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title = 11629;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 11630;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 11631;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse = 11632;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title = 11633;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse = 11634;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button = 11635;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 11636;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Colored = 11637;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Button_Inverse = 11638;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_DropDownItem = 11639;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Header = 11640;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large = 11641;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small = 11642;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_Switch = 11643;
        @StyleRes
        public static final int TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 11644;
        @StyleRes
        public static final int TextAppearance_Compat_Notification = 11645;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info = 11646;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Info_Media = 11647;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2 = 11648;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Line2_Media = 11649;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Media = 11650;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time = 11651;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Time_Media = 11652;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title = 11653;
        @StyleRes
        public static final int TextAppearance_Compat_Notification_Title_Media = 11654;
        @StyleRes
        public static final int TextAppearance_Design_CollapsingToolbar_Expanded = 11655;
        @StyleRes
        public static final int TextAppearance_Design_Counter = 11656;
        @StyleRes
        public static final int TextAppearance_Design_Counter_Overflow = 11657;
        @StyleRes
        public static final int TextAppearance_Design_Error = 11658;
        @StyleRes
        public static final int TextAppearance_Design_HelperText = 11659;
        @StyleRes
        public static final int TextAppearance_Design_Hint = 11660;
        @StyleRes
        public static final int TextAppearance_Design_Placeholder = 11661;
        @StyleRes
        public static final int TextAppearance_Design_Prefix = 11662;
        @StyleRes
        public static final int TextAppearance_Design_Snackbar_Message = 11663;
        @StyleRes
        public static final int TextAppearance_Design_Suffix = 11664;
        @StyleRes
        public static final int TextAppearance_Design_Tab = 11665;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Badge = 11666;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body1 = 11667;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Body2 = 11668;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Button = 11669;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Caption = 11670;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Chip = 11671;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline1 = 11672;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline2 = 11673;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline3 = 11674;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline4 = 11675;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline5 = 11676;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Headline6 = 11677;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Overline = 11678;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle1 = 11679;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Subtitle2 = 11680;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_TimePicker_Title = 11681;
        @StyleRes
        public static final int TextAppearance_MaterialComponents_Tooltip = 11682;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 11683;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 11684;
        @StyleRes
        public static final int TextAppearance_Widget_AppCompat_Toolbar_Title = 11685;
        /**
         * This field is declared before ThemeOverlay_AppCompat yet numbered 11815, above every
         * other value in this class, while ThemeOverlay_AppCompat is 11767. Code that assumes the
         * last field holds the largest value, or that values grow in source order, gets this one
         * wrong.
         */
        @StyleRes
        public static final int ThemeOverlayColorAccentRed = 11815;
        /**
         * Numbering jumps from 11685, the last TextAppearance entry, to 11767 here. The
         * ThemeOverlay_AppCompat group then rises by one per field up to 11775. The values are not
         * a dense range, so indexing an array with value minus 11456 would leave unused slots and
         * break if a field were renumbered.
         */
        @StyleRes
        public static final int ThemeOverlay_AppCompat = 11767;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_ActionBar = 11768;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark = 11769;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dark_ActionBar = 11770;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight = 11771;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_DayNight_ActionBar = 11772;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog = 11773;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Dialog_Alert = 11774;
        @StyleRes
        public static final int ThemeOverlay_AppCompat_Light = 11775;
        /**
         * Only style ids are declared in this nested class. The class has no members beyond the
         * constants, so it is never instantiated; callers reach the fields statically.
         */
        @StyleRes
        public static final int ThemeOverlay_Design_TextInputEditText = 0x2e00;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents = 0x2e01;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar = 0x2e02;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Primary = 0x2e03;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_ActionBar_Surface = 0x2e04;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView = 0x2e05;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox = 0x2e06;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x2e07;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x2e08;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x2e09;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 0x2e0a;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 0x2e0b;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 0x2e0c;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark = 0x2e0d;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 0x2e0e;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 0x2e0f;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog = 0x2e10;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 0x2e11;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 0x2e12;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light = 0x2e13;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 0x2e14;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 0x2e15;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 0x2e16;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 0x2e17;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 0x2e18;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 0x2e19;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 0x2e1a;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 0x2e1b;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 0x2e1c;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 0x2e1d;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 0x2e1e;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 0x2e1f;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 0x2e20;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 0x2e21;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 0x2e22;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker = 0x2e23;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_TimePicker_Display = 0x2e24;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 0x2e25;
        @StyleRes
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 0x2e26;
        /**
         * Declaration order does not follow numeric order. The ThemeOverlay_ block above starts at
         * 0x2e00, while the Theme_ block starts lower at 0x2da6. Entries are listed by name, so a
         * name's position in the file says nothing about its value. Code must not rely on ranges,
         * comparisons or arithmetic between these fields.
         */
        @StyleRes
        public static final int Theme_AppCompat = 0x2da6;
        @StyleRes
        public static final int Theme_AppCompat_CompactMenu = 0x2da7;
        @StyleRes
        public static final int Theme_AppCompat_DayNight = 0x2da8;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 0x2da9;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog = 0x2daa;
        /**
         * Within the Theme_ block, names that continue past "Dialog" with more underscores come before
         * DialogWhenLarge, yet DialogWhenLarge carries the larger value. Here it is 0x2dad, after
         * Dialog_Alert at 0x2dab and Dialog_MinWidth at 0x2dac. The same pattern repeats for the
         * AppCompat light, MaterialComponents and MaterialComponents light dialog groups. When adding
         * a name, pick a value by checking every existing field, not by taking the next number down
         * the list.
         */
        @StyleRes
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 0x2dad;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 0x2dab;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 0x2dac;
        @StyleRes
        public static final int Theme_AppCompat_DayNight_NoActionBar = 0x2dae;
        @StyleRes
        public static final int Theme_AppCompat_Dialog = 0x2daf;
        /**
         * This is another case of the same reordering. The value is 0x2db2, following Dialog_Alert at
         * 0x2db0 and Dialog_MinWidth at 0x2db1, even though the line sits above both of them.
         */
        @StyleRes
        public static final int Theme_AppCompat_DialogWhenLarge = 0x2db2;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_Alert = 0x2db0;
        @StyleRes
        public static final int Theme_AppCompat_Dialog_MinWidth = 0x2db1;
        @StyleRes
        public static final int Theme_AppCompat_Empty = 0x2db3;
        @StyleRes
        public static final int Theme_AppCompat_Light = 0x2db4;
        @StyleRes
        public static final int Theme_AppCompat_Light_DarkActionBar = 0x2db5;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog = 0x2db6;
        @StyleRes
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 0x2db9;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_Alert = 0x2db7;
        @StyleRes
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 0x2db8;
        @StyleRes
        public static final int Theme_AppCompat_Light_NoActionBar = 0x2dba;
        @StyleRes
        public static final int Theme_AppCompat_NoActionBar = 0x2dbb;
        @StyleRes
        public static final int Theme_Design = 0x2dbc;
        @StyleRes
        public static final int Theme_Design_BottomSheetDialog = 0x2dbd;
        @StyleRes
        public static final int Theme_Design_Light = 0x2dbe;
        @StyleRes
        public static final int Theme_Design_Light_BottomSheetDialog = 0x2dbf;
        @StyleRes
        public static final int Theme_Design_Light_NoActionBar = 0x2dc0;
        @StyleRes
        public static final int Theme_Design_NoActionBar = 0x2dc1;
        @StyleRes
        public static final int Theme_DialogFullScreen = 0x2dc2;
        @StyleRes
        public static final int Theme_IAPTheme = 0x2dc3;
        @StyleRes
        public static final int Theme_MaterialComponents = 0x2dc4;
        @StyleRes
        public static final int Theme_MaterialComponents_BottomSheetDialog = 0x2dc5;
        @StyleRes
        public static final int Theme_MaterialComponents_Bridge = 0x2dc6;
        @StyleRes
        public static final int Theme_MaterialComponents_CompactMenu = 0x2dc7;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight = 0x2dc8;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 0x2dc9;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Bridge = 0x2dca;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 0x2dcb;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 0x2dcc;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog = 0x2dcd;
        /**
         * This value is 0x2dd5, the highest in the DayNight dialog group, even though the name is
         * listed first. The seven Dialog_ variants below it fill 0x2dce through 0x2dd4.
         */
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 0x2dd5;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 0x2dce;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 0x2dcf;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 0x2dd0;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 0x2dd1;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 0x2dd2;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 0x2dd3;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 0x2dd4;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 0x2dd6;
        @StyleRes
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 0x2dd7;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog = 0x2dd8;
        /**
         * This value is 0x2de0, placed after Dialog_MinWidth_Bridge at 0x2ddf. The Dialog_ variants
         * listed after this line therefore hold 0x2dd9 through 0x2ddf.
         */
        @StyleRes
        public static final int Theme_MaterialComponents_DialogWhenLarge = 0x2de0;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert = 0x2dd9;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 0x2dda;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_Bridge = 0x2ddb;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 0x2ddc;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 0x2ddd;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 0x2dde;
        @StyleRes
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 0x2ddf;
        @StyleRes
        public static final int Theme_MaterialComponents_Light = 0x2de1;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BarSize = 0x2de2;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 0x2de3;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Bridge = 0x2de4;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 0x2de5;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 0x2de6;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog = 0x2de7;
        /**
         * This value is 0x2def. The seven Light_Dialog_ variants below it cover 0x2de8 through 0x2dee,
         * and Light_LargeTouch continues at 0x2df0.
         */
        @StyleRes
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 0x2def;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 0x2de8;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 0x2de9;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 0x2dea;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 0x2deb;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 0x2dec;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 0x2ded;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 0x2dee;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_LargeTouch = 0x2df0;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar = 0x2df1;
        @StyleRes
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 0x2df2;
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar = 0x2df3;
        @StyleRes
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 0x2df4;
        /**
         * This is the last Theme_ entry and the top of the Theme_ range, which runs from 0x2da6 to
         * 0x2df6 with no value used twice.
         */
        @StyleRes
        public static final int Theme_PlayCore_Transparent = 0x2df5;
        @StyleRes
        public static final int Theme_Transparent_Permission = 0x2df6;
        /**
         * The numbering skips 0x2e27 here: Toolbar_Surface above ends at 0x2e26, and this entry starts
         * at 0x2e28. No field in this class uses 0x2e27. Values 0x2df7 through 0x2dff are also unused
         * between Theme_Transparent_Permission and the ThemeOverlay_ block.
         */
        @StyleRes
        public static final int TimePickerStyle = 0x2e28;
        @StyleRes
        public static final int TransparentCompat = 0x2e29;
        /**
         * Widget_ entries run in an unbroken sequence from 0x2e2a to the end of the class. Each name
         * here is one greater than the line before it.
         */
        @StyleRes
        public static final int Widget_AppCompat_ActionBar = 0x2e2a;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_Solid = 0x2e2b;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabBar = 0x2e2c;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabText = 0x2e2d;
        @StyleRes
        public static final int Widget_AppCompat_ActionBar_TabView = 0x2e2e;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton = 0x2e2f;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_CloseMode = 0x2e30;
        @StyleRes
        public static final int Widget_AppCompat_ActionButton_Overflow = 0x2e31;
        @StyleRes
        public static final int Widget_AppCompat_ActionMode = 0x2e32;
        @StyleRes
        public static final int Widget_AppCompat_ActivityChooserView = 0x2e33;
        @StyleRes
        public static final int Widget_AppCompat_AutoCompleteTextView = 0x2e34;
        @StyleRes
        public static final int Widget_AppCompat_Button = 0x2e35;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless = 0x2e36;
        @StyleRes
        public static final int Widget_AppCompat_Button_Borderless_Colored = 0x2e37;
        @StyleRes
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 0x2e38;
        @StyleRes
        public static final int Widget_AppCompat_Button_Colored = 0x2e39;
        @StyleRes
        public static final int Widget_AppCompat_Button_Small = 0x2e3a;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar = 0x2e3b;
        @StyleRes
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 0x2e3c;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 0x2e3d;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 0x2e3e;
        @StyleRes
        public static final int Widget_AppCompat_CompoundButton_Switch = 0x2e3f;
        @StyleRes
        public static final int Widget_AppCompat_DrawerArrowToggle = 0x2e40;
        @StyleRes
        public static final int Widget_AppCompat_DropDownItem_Spinner = 0x2e41;
        @StyleRes
        public static final int Widget_AppCompat_EditText = 0x2e42;
        @StyleRes
        public static final int Widget_AppCompat_ImageButton = 0x2e43;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar = 0x2e44;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 0x2e45;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 0x2e46;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 0x2e47;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 0x2e48;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 0x2e49;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 0x2e4a;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 0x2e4b;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 0x2e4c;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton = 0x2e4d;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 0x2e4e;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 0x2e4f;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 0x2e50;
        @StyleRes
        public static final int Widget_AppCompat_Light_ActivityChooserView = 0x2e51;
        @StyleRes
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 0x2e52;
        @StyleRes
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 0x2e53;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListPopupWindow = 0x2e54;
        @StyleRes
        public static final int Widget_AppCompat_Light_ListView_DropDown = 0x2e55;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu = 0x2e56;
        @StyleRes
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 0x2e57;
        @StyleRes
        public static final int Widget_AppCompat_Light_SearchView = 0x2e58;
        @StyleRes
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 0x2e59;
        @StyleRes
        public static final int Widget_AppCompat_ListMenuView = 0x2e5a;
        @StyleRes
        public static final int Widget_AppCompat_ListPopupWindow = 0x2e5b;
        @StyleRes
        public static final int Widget_AppCompat_ListView = 0x2e5c;
        @StyleRes
        public static final int Widget_AppCompat_ListView_DropDown = 0x2e5d;
        @StyleRes
        public static final int Widget_AppCompat_ListView_Menu = 0x2e5e;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu = 0x2e5f;
        @StyleRes
        public static final int Widget_AppCompat_PopupMenu_Overflow = 0x2e60;
        @StyleRes
        public static final int Widget_AppCompat_PopupWindow = 0x2e61;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar = 0x2e62;
        @StyleRes
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 0x2e63;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar = 0x2e64;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Indicator = 0x2e65;
        @StyleRes
        public static final int Widget_AppCompat_RatingBar_Small = 0x2e66;
        @StyleRes
        public static final int Widget_AppCompat_SearchView = 0x2e67;
        @StyleRes
        public static final int Widget_AppCompat_SearchView_ActionBar = 0x2e68;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar = 0x2e69;
        @StyleRes
        public static final int Widget_AppCompat_SeekBar_Discrete = 0x2e6a;
        @StyleRes
        public static final int Widget_AppCompat_Spinner = 0x2e6b;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown = 0x2e6c;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 0x2e6d;
        @StyleRes
        public static final int Widget_AppCompat_Spinner_Underlined = 0x2e6e;
        @StyleRes
        public static final int Widget_AppCompat_TextView = 0x2e6f;
        @StyleRes
        public static final int Widget_AppCompat_TextView_SpinnerItem = 0x2e70;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar = 0x2e71;
        @StyleRes
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 0x2e72;
        @StyleRes
        public static final int Widget_Compat_NotificationActionContainer = 0x2e73;
        @StyleRes
        public static final int Widget_Compat_NotificationActionText = 0x2e74;
        @StyleRes
        public static final int Widget_Design_AppBarLayout = 0x2e75;
        @StyleRes
        public static final int Widget_Design_BottomNavigationView = 0x2e76;
        @StyleRes
        public static final int Widget_Design_BottomSheet_Modal = 0x2e77;
        @StyleRes
        public static final int Widget_Design_CollapsingToolbar = 0x2e78;
        @StyleRes
        public static final int Widget_Design_FloatingActionButton = 0x2e79;
        @StyleRes
        public static final int Widget_Design_NavigationView = 0x2e7a;
        @StyleRes
        public static final int Widget_Design_ScrimInsetsFrameLayout = 0x2e7b;
        @StyleRes
        public static final int Widget_Design_Snackbar = 0x2e7c;
        @StyleRes
        public static final int Widget_Design_TabLayout = 0x2e7d;
        @StyleRes
        public static final int Widget_Design_TextInputEditText = 0x2e7e;
        @StyleRes
        public static final int Widget_Design_TextInputLayout = 0x2e7f;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Primary = 0x2e80;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 0x2e81;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Solid = 0x2e82;
        @StyleRes
        public static final int Widget_MaterialComponents_ActionBar_Surface = 0x2e83;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 0x2e84;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 0x2e85;
        @StyleRes
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 0x2e86;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 0x2e87;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 0x2e88;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 0x2e89;
        @StyleRes
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 0x2e8a;
        @StyleRes
        public static final int Widget_MaterialComponents_Badge = 0x2e8b;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar = 0x2e8c;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 0x2e8d;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 0x2e8e;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView = 0x2e8f;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 0x2e90;
        @StyleRes
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 0x2e91;
        /**
         * This is the highest value in the class. All shown fields hold distinct values between 0x2da6
         * and 0x2e92, so any new field must avoid that whole set, including the unused gaps, to stay
         * distinct.
         */
        @StyleRes
        public static final int Widget_MaterialComponents_BottomSheet = 0x2e92;

        /**
         * Style ids run from 11923 to 12036 and no two are equal. The only places where value order
         * departs from declaration order are the MaterialCalendar Day and Year names below.
         */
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

    public static final class string {

        /**
         * String ids run from 10376 to 10643 and no two are equal. Because they are constants, two equal
         * values used as case labels in one switch would fail to compile as duplicate labels. This range
         * does not overlap the style range of 11923 to 12036, so an int from one group never equals one
         * from the other.
         */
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

    public static final class id {

        /**
         * The nested class is named after the resource type it holds, so call sites read R2.id.name.
         * The 369 entries run from 0x1bfb to 0x1d6b with no gaps: 0x1d6b - 0x1bfb = 0x170 = 368, plus
         * one for the first entry. Each value steps up by one in the order the names are listed, and
         * no value repeats within this class.
         */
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
        /**
         * Every field here is a static final int set from a literal, so each is a compile-time constant.
         * The compiler copies the value into every class that reads it, which also lets it serve as a
         * switch case label. A changed value only reaches code that is recompiled against this class.
         */
        @IdRes
        public static final int tvInputGuide3 = 0x2075;

        @IdRes
        public static final int tvInternet = 0x2076;

        @IdRes
        public static final int tvInviteInfo = 0x2077;

        @IdRes
        public static final int tvLabelProcessing = 0x2078;

        @IdRes
        public static final int tvLabelReportHistory = 0x2079;

        @IdRes
        public static final int tvLawUsageName = 0x207a;

        @IdRes
        public static final int tvLeftGu = 0x207b;

        @IdRes
        public static final int tvLevelUpWay = 0x207c;

        @IdRes
        public static final int tvLevelUpWayLine = 0x207d;

        @IdRes
        public static final int tvLifeRules = 0x207e;

        @IdRes
        public static final int tvLine = 0x207f;

        @IdRes
        public static final int tvLine2 = 0x2080;

        /**
         * Digits in a name do not follow the value order: tvLine4 is 0x2081, directly after tvLine2 at
         * 0x2080.
         */
        @IdRes
        public static final int tvLine4 = 0x2081;

        @IdRes
        public static final int tvLivingFacility = 0x2082;

        @IdRes
        public static final int tvLivingRoom = 0x2083;

        @IdRes
        public static final int tvLivingRoomForm = 0x2084;

        @IdRes
        public static final int tvLocationInfoTitle = 0x2085;

        @IdRes
        public static final int tvManagerName = 0x2086;

        @IdRes
        public static final int tvMapAddress = 0x2087;

        @IdRes
        public static final int tvMeal = 0x2088;

        @IdRes
        public static final int tvMessage = 0x2089;

        @IdRes
        public static final int tvMonthlyFee = 0x208a;

        @IdRes
        public static final int tvNaverConfirmDate = 0x208b;

        @IdRes
        public static final int tvNaverConfirmType = 0x208c;

        @IdRes
        public static final int tvNaverError = 0x208d;

        @IdRes
        public static final int tvNaverLabel = 0x208e;

        @IdRes
        public static final int tvNaverLabelDate = 0x208f;

        @IdRes
        public static final int tvNaverProgress = 0x2090;

        @IdRes
        public static final int tvNaverTerm = 0x2091;

        /**
         * Fields are ordered by the character codes of their names, with uppercase below underscore
         * and underscore below lowercase. So tvNaverTerm (0x2091) comes before tvNaver_num (0x2092),
         * because 'T' sorts below '_'.
         */
        @IdRes
        public static final int tvNaver_num = 0x2092;

        @IdRes
        public static final int tvNickname = 0x2093;

        @IdRes
        public static final int tvNormal = 0x2094;

        @IdRes
        public static final int tvNowObject = 0x2095;

        @IdRes
        public static final int tvNum1Peter = 0x2096;

        @IdRes
        public static final int tvNumberTitle = 0x2097;

        @IdRes
        public static final int tvOperatingTime = 0x2098;

        @IdRes
        public static final int tvOption = 0x2099;

        @IdRes
        public static final int tvOptions = 0x209a;

        @IdRes
        public static final int tvPDate = 0x209b;

        @IdRes
        public static final int tvPDateLabel = 0x209c;

        @IdRes
        public static final int tvPDealContractType = 0x209d;

        @IdRes
        public static final int tvPDealPrice = 0x209e;

        @IdRes
        public static final int tvPHeating = 0x209f;

        @IdRes
        public static final int tvPLocation = 0x20a0;

        @IdRes
        public static final int tvPMove = 0x20a1;

        @IdRes
        public static final int tvPOption = 0x20a2;

        /**
         * 'P' sorts below 'a', so tvPPFloor and tvPPSize (0x20a3, 0x20a4) sit ahead of tvPParking
         * (0x20a5).
         */
        @IdRes
        public static final int tvPPFloor = 0x20a3;

        @IdRes
        public static final int tvPPSize = 0x20a4;

        @IdRes
        public static final int tvPParking = 0x20a5;

        @IdRes
        public static final int tvPSellType = 0x20a6;

        @IdRes
        public static final int tvParcelPrice = 0x20a7;

        @IdRes
        public static final int tvParcelType = 0x20a8;

        @IdRes
        public static final int tvParking = 0x20a9;

        @IdRes
        public static final int tvParkingFee = 0x20aa;

        @IdRes
        public static final int tvPersonFacilityTitle = 0x20ab;

        @IdRes
        public static final int tvPersonal = 0x20ac;

        @IdRes
        public static final int tvPeterConfirmDate = 0x20ad;

        @IdRes
        public static final int tvPeterConfirmLabel = 0x20ae;

        @IdRes
        public static final int tvPeterConfirmNotice = 0x20af;

        @IdRes
        public static final int tvPeterConfirmType = 0x20b0;

        @IdRes
        public static final int tvPeterProgress = 0x20b1;

        @IdRes
        public static final int tvPeterTerm = 0x20b2;

        @IdRes
        public static final int tvPeterpan = 0x20b3;

        @IdRes
        public static final int tvPeterpan_num = 0x20b4;

        @IdRes
        public static final int tvPhotoInfo1 = 0x20b5;

        @IdRes
        public static final int tvPhotoInfo2 = 0x20b6;

        @IdRes
        public static final int tvPhotoInfo3 = 0x20b7;

        @IdRes
        public static final int tvPhotoInfo4 = 0x20b8;

        @IdRes
        public static final int tvPorchType = 0x20b9;

        @IdRes
        public static final int tvPremiumPrice = 0x20ba;

        @IdRes
        public static final int tvPrice = 0x20bb;

        @IdRes
        public static final int tvPriceMonthly = 0x20bc;

        @IdRes
        public static final int tvProfileAddress = 0x20bd;

        @IdRes
        public static final int tvProfileAgencyName = 0x20be;

        @IdRes
        public static final int tvProfileCeoName = 0x20bf;

        @IdRes
        public static final int tvProfileDescription = 0x20c0;

        @IdRes
        public static final int tvProfileName = 0x20c1;

        @IdRes
        public static final int tvProfileRegistrationNumber = 0x20c2;

        @IdRes
        public static final int tvProfileTelePhone = 0x20c3;

        @IdRes
        public static final int tvProfileTelePhoneLabel = 0x20c4;

        @IdRes
        public static final int tvProfileTitleName = 0x20c5;

        @IdRes
        public static final int tvProgress = 0x20c6;

        @IdRes
        public static final int tvRate = 0x20c7;

        @IdRes
        public static final int tvRateType = 0x20c8;

        @IdRes
        public static final int tvReadingPlusLine = 0x20c9;

        @IdRes
        public static final int tvRealPrice = 0x20ca;

        @IdRes
        public static final int tvRecObject = 0x20cb;

        @IdRes
        public static final int tvRecommend_Agency_Cost = 0x20cc;

        @IdRes
        public static final int tvRecommend_Gosin_Cost = 0x20cd;

        @IdRes
        public static final int tvRecommend_User_Cost = 0x20ce;

        @IdRes
        public static final int tvRecordingFileName = 0x20cf;

        @IdRes
        public static final int tvRegistInfo1 = 0x20d0;

        @IdRes
        public static final int tvRegistration = 0x20d1;

        @IdRes
        public static final int tvRegistrationLabel = 0x20d2;

        @IdRes
        public static final int tvRegistrationNumberLabel = 0x20d3;

        @IdRes
        public static final int tvRejectReason = 0x20d4;

        @IdRes
        public static final int tvReportDate = 0x20d5;

        @IdRes
        public static final int tvReportDim = 0x20d6;

        @IdRes
        public static final int tvReportInfo = 0x20d7;

        @IdRes
        public static final int tvRestroom = 0x20d8;

        @IdRes
        public static final int tvResultMsg = 0x20d9;

        @IdRes
        public static final int tvRoomCount = 0x20da;

        @IdRes
        public static final int tvRoomInfoTitle = 0x20db;

        @IdRes
        public static final int tvRoomNum = 0x20dc;

        @IdRes
        public static final int tvRoomStatus = 0x20dd;

        @IdRes
        public static final int tvSafetyType = 0x20de;

        @IdRes
        public static final int tvSale = 0x20df;

        @IdRes
        public static final int tvSaleCnt = 0x20e0;

        @IdRes
        public static final int tvSaletype = 0x20e1;

        @IdRes
        public static final int tvSecession = 0x20e2;

        @IdRes
        public static final int tvSellInfo1 = 0x20e3;

        @IdRes
        public static final int tvSellInfo2 = 0x20e4;

        @IdRes
        public static final int tvSellType = 0x20e5;

        @IdRes
        public static final int tvServiceInfoTitle = 0x20e6;

        @IdRes
        public static final int tvSetting = 0x20e7;

        @IdRes
        public static final int tvSpeedprice = 0x20e8;

        @IdRes
        public static final int tvSpinner = 0x20e9;

        @IdRes
        public static final int tvStoreName = 0x20ea;

        @IdRes
        public static final int tvSubject = 0x20eb;

        @IdRes
        public static final int tvTalkContents = 0x20ec;

        @IdRes
        public static final int tvTalkNickname = 0x20ed;

        @IdRes
        public static final int tvTerm = 0x20ee;

        @IdRes
        public static final int tvTerrace = 0x20ef;

        @IdRes
        public static final int tvText1 = 0x20f0;

        @IdRes
        public static final int tvText2 = 0x20f1;

        @IdRes
        public static final int tvTextCount = 0x20f2;

        @IdRes
        public static final int tvTheme = 0x20f3;

        @IdRes
        public static final int tvTitle = 0x20f4;

        @IdRes
        public static final int tvTitle01 = 0x20f5;

        @IdRes
        public static final int tvTitle02 = 0x20f6;

        @IdRes
        public static final int tvTitleCount = 0x20f7;

        @IdRes
        public static final int tvToolbarTitle = 0x20f8;

        @IdRes
        public static final int tvTopAddress = 0x20f9;

        @IdRes
        public static final int tvTopContractType = 0x20fa;

        @IdRes
        public static final int tvTopDeposit = 0x20fb;

        @IdRes
        public static final int tvTopDepositLabel = 0x20fc;

        @IdRes
        public static final int tvTopExpense = 0x20fd;

        @IdRes
        public static final int tvTopExpensePrice = 0x20fe;

        @IdRes
        public static final int tvTopMonthlyFee = 0x20ff;

        /**
         * The value carries into the next hex digit here: tvTopMonthlyFee is 0x20ff and this field is
         * 0x2100. Every value in this class is above 0xff, so none fits in a byte. The largest,
         * 0x21c9, still fits in a short.
         */
        @IdRes
        public static final int tvTopMonthlyFeeLabel = 0x2100;

        @IdRes
        public static final int tvTopTitle = 0x2101;

        @IdRes
        public static final int tvTopViewContents = 0x2102;

        @IdRes
        public static final int tvTopViewTitle = 0x2103;

        @IdRes
        public static final int tvTotalCnt = 0x2104;

        @IdRes
        public static final int tvTotalHouseholds = 0x2105;

        @IdRes
        public static final int tvTotalOccupant = 0x2106;

        @IdRes
        public static final int tvTotalParking = 0x2107;

        @IdRes
        public static final int tvTotalPri = 0x2108;

        @IdRes
        public static final int tvTotalname = 0x2109;

        @IdRes
        public static final int tvTransactionCompleted = 0x210a;

        @IdRes
        public static final int tvTransactionCompletedLabel = 0x210b;

        @IdRes
        public static final int tvUseFloor = 0x210c;

        @IdRes
        public static final int tvViewCount = 0x210d;

        @IdRes
        public static final int tvWaiting = 0x210e;

        @IdRes
        public static final int tvWeekdayLabel = 0x210f;

        @IdRes
        public static final int tvWeekdayTime = 0x2110;

        @IdRes
        public static final int tvWeekendLabel = 0x2111;

        @IdRes
        public static final int tvWeekendTime = 0x2112;

        @IdRes
        public static final int tvZmemberTitle = 0x2113;

        @IdRes
        public static final int tvZmembernoti01 = 0x2114;

        @IdRes
        public static final int tvZmembernoti02 = 0x2115;

        @IdRes
        public static final int tvZmembernoti03 = 0x2116;

        /**
         * Names starting with "tv_" come after every "tvZ" name because '_' sorts above 'Z'.
         * tvZmembernoti03 is 0x2116 and tv_1 follows at 0x2117.
         */
        @IdRes
        public static final int tv_1 = 0x2117;

        @IdRes
        public static final int tv_2 = 0x2118;

        @IdRes
        public static final int tv_3 = 0x2119;

        @IdRes
        public static final int tv_AdCompletion = 0x211a;

        @IdRes
        public static final int tv_AdCompletion_Line = 0x211b;

        @IdRes
        public static final int tv_Ad_fail_message = 0x211c;

        @IdRes
        public static final int tv_AddStart = 0x211d;

        @IdRes
        public static final int tv_Addr = 0x211e;

        @IdRes
        public static final int tv_AddrDetail = 0x211f;

        @IdRes
        public static final int tv_AddrDetailTitle = 0x2120;

        @IdRes
        public static final int tv_Address = 0x2121;

        @IdRes
        public static final int tv_Advertising_title = 0x2122;

        @IdRes
        public static final int tv_Adwait = 0x2123;

        @IdRes
        public static final int tv_Adwait_Line = 0x2124;

        @IdRes
        public static final int tv_After = 0x2125;

        @IdRes
        public static final int tv_AgencyName = 0x2126;

        @IdRes
        public static final int tv_AgencyPhonenumber = 0x2127;

        @IdRes
        public static final int tv_AgencySafeNumber = 0x2128;

        @IdRes
        public static final int tv_AgencyTelnumber = 0x2129;

        @IdRes
        public static final int tv_AgentName = 0x212a;

        @IdRes
        public static final int tv_AggencyVersion = 0x212b;

        @IdRes
        public static final int tv_AlbumName = 0x212c;

        @IdRes
        public static final int tv_AlimtalkView = 0x212d;

        @IdRes
        public static final int tv_All = 0x212e;

        @IdRes
        public static final int tv_All_Line = 0x212f;

        @IdRes
        public static final int tv_Apple = 0x2130;

        @IdRes
        public static final int tv_AptdonghoName = 0x2131;

        @IdRes
        public static final int tv_Balance = 0x2132;

        @IdRes
        public static final int tv_BalanceWon = 0x2133;

        @IdRes
        public static final int tv_BankBookCopy = 0x2134;

        @IdRes
        public static final int tv_BankBookCopyHint = 0x2135;

        @IdRes
        public static final int tv_BankName = 0x2136;

        @IdRes
        public static final int tv_BntCancel = 0x2137;

        @IdRes
        public static final int tv_BrokerRegCodeFileName = 0x2138;

        @IdRes
        public static final int tv_BrokerRegCodefile = 0x2139;

        @IdRes
        public static final int tv_BrokerregCode = 0x213a;

        @IdRes
        public static final int tv_BtnAddDocument1 = 0x213b;

        @IdRes
        public static final int tv_BtnAddDocument2 = 0x213c;

        @IdRes
        public static final int tv_BtnAddDocument3 = 0x213d;

        @IdRes
        public static final int tv_BtnAddDocument4 = 0x213e;

        @IdRes
        public static final int tv_BtnAddDocuments = 0x213f;

        @IdRes
        public static final int tv_BtnAddress = 0x2140;

        @IdRes
        public static final int tv_BtnAgree1Term = 0x2141;

        @IdRes
        public static final int tv_BtnAgree2Term = 0x2142;

        @IdRes
        public static final int tv_BtnAgree3Term = 0x2143;

        @IdRes
        public static final int tv_BtnAlbumList = 0x2144;

        @IdRes
        public static final int tv_BtnApprovaldate = 0x2145;

        @IdRes
        public static final int tv_BtnBack = 0x2146;

        @IdRes
        public static final int tv_BtnBankBookCopyFile = 0x2147;

        @IdRes
        public static final int tv_BtnBankSelect = 0x2148;

        @IdRes
        public static final int tv_BtnBizRegCodefile = 0x2149;

        @IdRes
        public static final int tv_BtnBrokerDoubleCheck = 0x214a;

        @IdRes
        public static final int tv_BtnBrokerRegCodefile = 0x214b;

        @IdRes
        public static final int tv_BtnBrokerregCode = 0x214c;

        @IdRes
        public static final int tv_BtnBuildingInfo = 0x214d;

        @IdRes
        public static final int tv_BtnBuildingdate = 0x214e;

        @IdRes
        public static final int tv_BtnBuildingform = 0x214f;

        @IdRes
        public static final int tv_BtnCall = 0x2150;

        @IdRes
        public static final int tv_BtnCancel = 0x2151;

        @IdRes
        public static final int tv_BtnCertification = 0x2152;

        @IdRes
        public static final int tv_BtnCertification2 = 0x2153;

        @IdRes
        public static final int tv_BtnCertificationConfirm = 0x2154;

        @IdRes
        public static final int tv_BtnChange = 0x2155;

        @IdRes
        public static final int tv_BtnCharge = 0x2156;

        @IdRes
        public static final int tv_BtnClese = 0x2157;

        @IdRes
        public static final int tv_BtnClose = 0x2158;

        @IdRes
        public static final int tv_BtnCompletionDate = 0x2159;

        @IdRes
        public static final int tv_BtnConfirm = 0x215a;

        @IdRes
        public static final int tv_BtnContract = 0x215b;

        @IdRes
        public static final int tv_BtnContractFile = 0x215c;

        @IdRes
        public static final int tv_BtnCopy = 0x215d;

        @IdRes
        public static final int tv_BtnDanji = 0x215e;

        @IdRes
        public static final int tv_BtnDepositloan = 0x215f;

        @IdRes
        public static final int tv_BtnDirection = 0x2160;

        @IdRes
        public static final int tv_BtnDong = 0x2161;

        @IdRes
        public static final int tv_BtnDoubleCheck = 0x2162;

        @IdRes
        public static final int tv_BtnElevator = 0x2163;

        @IdRes
        public static final int tv_BtnEmailCheck = 0x2164;

        @IdRes
        public static final int tv_BtnEmpty = 0x2165;

        @IdRes
        public static final int tv_BtnFirstLink = 0x2166;

        @IdRes
        public static final int tv_BtnFloor = 0x2167;

        @IdRes
        public static final int tv_BtnFullption = 0x2168;

        @IdRes
        public static final int tv_BtnGoZero = 0x2169;

        @IdRes
        public static final int tv_BtnIndividualelec = 0x216a;

        @IdRes
        public static final int tv_BtnIndividualgas = 0x216b;

        @IdRes
        public static final int tv_BtnIndividualheat = 0x216c;

        @IdRes
        public static final int tv_BtnIndividualwater = 0x216d;

        @IdRes
        public static final int tv_BtnInquireamount = 0x216e;

        @IdRes
        public static final int tv_BtnInspectiondate = 0x216f;

        @IdRes
        public static final int tv_BtnJoin = 0x2170;

        @IdRes
        public static final int tv_BtnJustOneDay = 0x2171;

        @IdRes
        public static final int tv_BtnKakaoAlimtalkFile = 0x2172;

        @IdRes
        public static final int tv_BtnLeaserDetail = 0x2173;

        @IdRes
        public static final int tv_BtnLeft = 0x2174;

        @IdRes
        public static final int tv_BtnLoan = 0x2175;

        @IdRes
        public static final int tv_BtnLobbycomposit = 0x2176;

        @IdRes
        public static final int tv_BtnLobbystairs = 0x2177;

        @IdRes
        public static final int tv_BtnLocationInfo = 0x2178;

        @IdRes
        public static final int tv_BtnMainroad = 0x2179;

        @IdRes
        public static final int tv_BtnModifyGuide = 0x217a;

        @IdRes
        public static final int tv_BtnNewbuilding = 0x217b;

        @IdRes
        public static final int tv_BtnNext = 0x217c;

        @IdRes
        public static final int tv_BtnNosearch = 0x217d;

        @IdRes
        public static final int tv_BtnParcel = 0x217e;

        @IdRes
        public static final int tv_BtnParking = 0x217f;

        @IdRes
        public static final int tv_BtnPayBack = 0x2180;

        @IdRes
        public static final int tv_BtnPayBackRegister = 0x2181;

        @IdRes
        public static final int tv_BtnPayment = 0x2182;

        @IdRes
        public static final int tv_BtnPet = 0x2183;

        @IdRes
        public static final int tv_BtnProgressrequest = 0x2184;

        @IdRes
        public static final int tv_BtnReCertification = 0x2185;

        @IdRes
        public static final int tv_BtnRegister = 0x2186;

        @IdRes
        public static final int tv_BtnRegistrantinfo = 0x2187;

        @IdRes
        public static final int tv_BtnRequest = 0x2188;

        @IdRes
        public static final int tv_BtnResult = 0x2189;

        @IdRes
        public static final int tv_BtnRi = 0x218a;

        @IdRes
        public static final int tv_BtnRight = 0x218b;

        @IdRes
        public static final int tv_BtnSearch = 0x218c;

        @IdRes
        public static final int tv_BtnSearchAddr = 0x218d;

        @IdRes
        public static final int tv_BtnSearchPenalty = 0x218e;

        @IdRes
        public static final int tv_BtnSelect = 0x218f;

        @IdRes
        public static final int tv_BtnSend = 0x2190;

        @IdRes
        public static final int tv_BtnSendImg = 0x2191;

        @IdRes
        public static final int tv_BtnSeperated = 0x2192;

        @IdRes
        public static final int tv_BtnSido = 0x2193;

        @IdRes
        public static final int tv_BtnSigugun = 0x2194;

        @IdRes
        public static final int tv_BtnSize = 0x2195;

        @IdRes
        public static final int tv_BtnStep1Next = 0x2196;

        @IdRes
        public static final int tv_BtnStep2Next = 0x2197;

        @IdRes
        public static final int tv_BtnStep3Next = 0x2198;

        @IdRes
        public static final int tv_BtnStep4Next = 0x2199;

        @IdRes
        public static final int tv_BtnSubmit01 = 0x219a;

        @IdRes
        public static final int tv_BtnSubmit02 = 0x219b;

        @IdRes
        public static final int tv_BtnSubmit03 = 0x219c;

        @IdRes
        public static final int tv_BtnSubmit04 = 0x219d;

        @IdRes
        public static final int tv_BtnSubmit05 = 0x219e;

        @IdRes
        public static final int tv_BtnUpdata = 0x219f;

        @IdRes
        public static final int tv_BtnUpdate = 0x21a0;

        @IdRes
        public static final int tv_BtnUserDetail = 0x21a1;

        @IdRes
        public static final int tv_BtnWaiting = 0x21a2;

        @IdRes
        public static final int tv_BtnWithinDate = 0x21a3;

        @IdRes
        public static final int tv_BtnYearMonth = 0x21a4;

        /**
         * Names that differ only in underscores or letter case are separate constants with separate
         * values. tv_Btn_Cancel is 0x21a5, while tv_BtnCancel is 0x2151.
         */
        @IdRes
        public static final int tv_Btn_Cancel = 0x21a5;

        @IdRes
        public static final int tv_Btn_DialogCancel = 0x21a6;

        @IdRes
        public static final int tv_Btn_DialogElContractRequest = 0x21a7;

        @IdRes
        public static final int tv_Btn_ElContract = 0x21a8;

        @IdRes
        public static final int tv_Btn_Login = 0x21a9;

        @IdRes
        public static final int tv_Btn_ShowRoom = 0x21aa;

        @IdRes
        public static final int tv_Btn_ViewReport = 0x21ab;

        /**
         * Likewise tv_Btn_close (0x21ac) and tv_BtnClose (0x2158) are two ids that compare unequal, so
         * a check against one never matches the other.
         */
        @IdRes
        public static final int tv_Btn_close = 0x21ac;

        @IdRes
        public static final int tv_Btnclean = 0x21ad;

        @IdRes
        public static final int tv_Btnelec = 0x21ae;

        @IdRes
        public static final int tv_Btnelev = 0x21af;

        @IdRes
        public static final int tv_Btnetc = 0x21b0;

        @IdRes
        public static final int tv_Btngas = 0x21b1;

        @IdRes
        public static final int tv_Btninternet = 0x21b2;

        @IdRes
        public static final int tv_Btnopen = 0x21b3;

        @IdRes
        public static final int tv_Btnparcel_o = 0x21b4;

        @IdRes
        public static final int tv_Btnparcel_x = 0x21b5;

        @IdRes
        public static final int tv_Btntv = 0x21b6;

        @IdRes
        public static final int tv_Btnwater = 0x21b7;

        @IdRes
        public static final int tv_BuildingformName = 0x21b8;

        @IdRes
        public static final int tv_Buildingtype = 0x21b9;

        @IdRes
        public static final int tv_BuildingtypeName = 0x21ba;

        @IdRes
        public static final int tv_BunjiName = 0x21bb;

        @IdRes
        public static final int tv_ButtonLine = 0x21bc;

        @IdRes
        public static final int tv_CafeErrorLink = 0x21bd;

        @IdRes
        public static final int tv_CafeStatus = 0x21be;

        @IdRes
        public static final int tv_CafeStatusDescription = 0x21bf;

        @IdRes
        public static final int tv_CafeUpdatedAt = 0x21c0;

        @IdRes
        public static final int tv_CallAddTime = 0x21c1;

        @IdRes
        public static final int tv_CallAddTimeafternoon = 0x21c2;

        @IdRes
        public static final int tv_CallAddTimemorning = 0x21c3;

        @IdRes
        public static final int tv_CallAddafternoon = 0x21c4;

        @IdRes
        public static final int tv_CallAddmorning = 0x21c5;

        @IdRes
        public static final int tv_Callableweek = 0x21c6;

        @IdRes
        public static final int tv_Callafternoon = 0x21c7;

        @IdRes
        public static final int tv_CallafternoonTime = 0x21c8;

        /**
         * No two fields share a value, so any of them can appear together as case labels in one
         * switch. Giving two fields the same value would make such a switch fail to compile with a
         * duplicate label.
         */
        @IdRes
        public static final int tv_Callmorning = 0x21c9;

        /**
         * Invariant kept by every entry below: the values are unique and rise by exactly one per
         * field, in the order the fields are listed. The run goes from 0x000021ca to 0x0000231c, which
         * is 0x152 + 1 = 339 ids with no gaps.
         */
        @IdRes            public final static int tv_CallmorningTime=0x000021ca;
        @IdRes
        public final static int tv_Camera=0x000021cb;
        @IdRes
        public final static int tv_Cancel=0x000021cc;
        @IdRes
        public final static int tv_Card=0x000021cd;
        @IdRes
        public final static int tv_Catting=0x000021ce;
        @IdRes
        public final static int tv_CeoName=0x000021cf;
        @IdRes
        public final static int tv_Charge=0x000021d0;
        @IdRes
        public final static int tv_ChatStart=0x000021d1;
        @IdRes
        public final static int tv_Check3=0x000021d2;
        @IdRes
        public final static int tv_Check4=0x000021d3;
        @IdRes
        public final static int tv_Check5=0x000021d4;
        @IdRes
        public final static int tv_ClientInfo_title=0x000021d5;
        @IdRes
        public final static int tv_ClientName_title=0x000021d6;
        @IdRes
        public final static int tv_ClientPhone_title=0x000021d7;
        @IdRes
        public final static int tv_Compassion=0x000021d8;
        @IdRes
        public final static int tv_Compassion_Line=0x000021d9;
        @IdRes
        public final static int tv_ConfirmDate=0x000021da;
        @IdRes
        public final static int tv_Contact=0x000021db;
        @IdRes
        public final static int tv_Container=0x000021dc;
        @IdRes
        public final static int tv_Content1=0x000021dd;
        @IdRes
        public final static int tv_Content2=0x000021de;
        @IdRes
        public final static int tv_Content3=0x000021df;
        @IdRes
        public final static int tv_Contents=0x000021e0;
        @IdRes
        public final static int tv_Contents1=0x000021e1;
        @IdRes
        public final static int tv_Contents2=0x000021e2;
        @IdRes
        public final static int tv_Contents3=0x000021e3;
        /**
         * A name that extends another by a suffix sorts right after it: tv_Contents3 is
         * 0x21e3, so tv_Contents3_1 is 0x21e4 and tv_Contents3_2 is 0x21e5.
         */
        @IdRes
        public final static int tv_Contents3_1=0x000021e4;
        @IdRes
        public final static int tv_Contents3_2=0x000021e5;
        @IdRes
        public final static int tv_Contents4=0x000021e6;
        @IdRes
        public final static int tv_Contents5=0x000021e7;
        @IdRes
        public final static int tv_ContentsLine1=0x000021e8;
        /**
         * The order compares names by character, not by numeric value. tv_ContentsLine10
         * (0x21e9) and tv_ContentsLine11 (0x21ea) therefore sit between tv_ContentsLine1
         * (0x21e8) and tv_ContentsLine2 (0x21eb). Code that steps through the ContentsLine ids
         * by adding one gets 1, 10, 11, 2, ... rather than 1, 2, 3.
         */
        @IdRes
        public final static int tv_ContentsLine10=0x000021e9;
        @IdRes
        public final static int tv_ContentsLine11=0x000021ea;
        @IdRes
        public final static int tv_ContentsLine2=0x000021eb;
        @IdRes
        public final static int tv_ContentsLine3=0x000021ec;
        @IdRes
        public final static int tv_ContentsLine4=0x000021ed;
        @IdRes
        public final static int tv_ContentsLine5=0x000021ee;
        @IdRes
        public final static int tv_ContentsLine6=0x000021ef;
        @IdRes
        public final static int tv_ContentsLine7=0x000021f0;
        @IdRes
        public final static int tv_ContentsLine8=0x000021f1;
        @IdRes
        public final static int tv_ContentsLine9=0x000021f2;
        @IdRes
        public final static int tv_Contract=0x000021f3;
        @IdRes
        public final static int tv_ContractEnd=0x000021f4;
        @IdRes
        public final static int tv_ContractHint=0x000021f5;
        @IdRes
        public final static int tv_ContractName=0x000021f6;
        @IdRes
        public final static int tv_ContractTermName=0x000021f7;
        @IdRes
        public final static int tv_ContractView=0x000021f8;
        /**
         * Uppercase letters sort before lowercase ones, so tv_ContractView (0x21f8) comes
         * before tv_Contractstart (0x21f9). Renaming a field only in letter case can move its
         * place in the order.
         */
        @IdRes
        public final static int tv_Contractstart=0x000021f9;
        @IdRes
        public final static int tv_Cost=0x000021fa;
        @IdRes
        public final static int tv_CostFreeInfo1=0x000021fb;
        @IdRes
        public final static int tv_CostFreeInfo2=0x000021fc;
        @IdRes
        public final static int tv_Count=0x000021fd;
        @IdRes
        public final static int tv_CountInfo_Line=0x000021fe;
        @IdRes
        public final static int tv_DanjiName=0x000021ff;
        /**
         * The sequence simply carries into the next hex digit here: 0x21ff + 1 = 0x2200. The
         * run does not skip or realign at this boundary.
         */
        @IdRes
        public final static int tv_Date=0x00002200;
        @IdRes
        public final static int tv_Defaulttitle1=0x00002201;
        @IdRes
        public final static int tv_Defaulttitle2=0x00002202;
        @IdRes
        public final static int tv_Delete=0x00002203;
        @IdRes
        public final static int tv_Deposit=0x00002204;
        @IdRes
        public final static int tv_DepositName=0x00002205;
        @IdRes
        public final static int tv_DepositType=0x00002206;
        @IdRes
        public final static int tv_Depositlabel=0x00002207;
        @IdRes
        public final static int tv_DialogInfo=0x00002208;
        @IdRes
        public final static int tv_Dim=0x00002209;
        @IdRes
        public final static int tv_Direct_rate=0x0000220a;
        @IdRes
        public final static int tv_Directdescription=0x0000220b;
        @IdRes
        public final static int tv_Directinput=0x0000220c;
        @IdRes
        public final static int tv_DirectionNoti=0x0000220d;
        @IdRes
        public final static int tv_Discount_rate=0x0000220e;
        @IdRes
        public final static int tv_Document=0x0000220f;
        @IdRes
        public final static int tv_ElContract=0x00002210;
        @IdRes
        public final static int tv_ElContractRequestName=0x00002211;
        @IdRes
        public final static int tv_ElInfo1=0x00002212;
        @IdRes
        public final static int tv_ElInfo2=0x00002213;
        @IdRes
        public final static int tv_ElInfo3=0x00002214;
        @IdRes
        public final static int tv_ElInfo4=0x00002215;
        @IdRes
        public final static int tv_ElInfo5=0x00002216;
        @IdRes
        public final static int tv_EmogiTitle=0x00002217;
        @IdRes
        public final static int tv_Empty1=0x00002218;
        @IdRes
        public final static int tv_FaceBook=0x00002219;
        @IdRes
        public final static int tv_FailNoti=0x0000221a;
        @IdRes
        public final static int tv_FakeInfo=0x0000221b;
        @IdRes
        public final static int tv_FavoriteCount=0x0000221c;
        /**
         * Names that differ only in a middle word still follow character order:
         * tv_FavoriteCount (0x221c) precedes tv_FeaturesTitle (0x221d), because 'a' < 'e' at
         * the second letter.
         */
        @IdRes
        public final static int tv_FeaturesTitle=0x0000221d;
        @IdRes
        public final static int tv_FeeRate=0x0000221e;
        @IdRes
        public final static int tv_FeesCost=0x0000221f;
        @IdRes
        public final static int tv_FeesTitle=0x00002220;
        @IdRes
        public final static int tv_FirstLine=0x00002221;
        @IdRes
        public final static int tv_FloorDisable=0x00002222;
        @IdRes
        public final static int tv_Free=0x00002223;
        @IdRes
        public final static int tv_Guide1=0x00002224;
        @IdRes
        public final static int tv_Guide2=0x00002225;
        @IdRes
        public final static int tv_Half_Million=0x00002226;
        @IdRes
        public final static int tv_Halfbar=0x00002227;
        @IdRes
        public final static int tv_Hidx=0x00002228;
        @IdRes
        public final static int tv_History=0x00002229;
        @IdRes
        public final static int tv_HistoryLine=0x0000222a;
        @IdRes
        public final static int tv_HistoryTitle1=0x0000222b;
        @IdRes
        public final static int tv_HistoryTitle2=0x0000222c;
        @IdRes
        public final static int tv_History_Date=0x0000222d;
        /**
         * tv_HoriLine, tv_HoriLine1 and tv_HoriLine2 are consecutive (0x222e, 0x222f, 0x2230),
         * and tv_HorizontalLine follows at 0x2231. The digits '1' and '2' sort before the
         * lowercase 'z'.
         */
        @IdRes
        public final static int tv_HoriLine=0x0000222e;
        @IdRes
        public final static int tv_HoriLine1=0x0000222f;
        @IdRes
        public final static int tv_HoriLine2=0x00002230;
        @IdRes
        public final static int tv_HorizontalLine=0x00002231;
        @IdRes
        public final static int tv_Houseowner1=0x00002232;
        @IdRes
        public final static int tv_Houseowner1_Content1=0x00002233;
        @IdRes
        public final static int tv_Houseowner1_Content2=0x00002234;
        @IdRes
        public final static int tv_Houseowner2=0x00002235;
        @IdRes
        public final static int tv_Houseowner2_Content1=0x00002236;
        @IdRes
        public final static int tv_Hyphen=0x00002237;
        @IdRes
        public final static int tv_Icon=0x00002238;
        @IdRes
        public final static int tv_Image_Name=0x00002239;
        @IdRes
        public final static int tv_Info1=0x0000223a;
        @IdRes
        public final static int tv_Info1Contents=0x0000223b;
        @IdRes
        public final static int tv_Info1title=0x0000223c;
        @IdRes
        public final static int tv_Info2=0x0000223d;
        @IdRes
        public final static int tv_Info2Contents=0x0000223e;
        @IdRes
        public final static int tv_Info2title=0x0000223f;
        @IdRes
        public final static int tv_Info3Contents=0x00002240;
        @IdRes
        public final static int tv_Info3title=0x00002241;
        @IdRes
        public final static int tv_Info4Contents=0x00002242;
        @IdRes
        public final static int tv_Info4title=0x00002243;
        @IdRes
        public final static int tv_InfoBottom=0x00002244;
        @IdRes
        public final static int tv_InfoTop=0x00002245;
        @IdRes
        public final static int tv_InputName=0x00002246;
        @IdRes
        public final static int tv_Inquiry=0x00002247;
        @IdRes
        public final static int tv_InspectionContents=0x00002248;
        @IdRes
        public final static int tv_InspectionContentsTitle=0x00002249;
        @IdRes
        public final static int tv_InspectionResult=0x0000224a;
        @IdRes
        public final static int tv_InspectionResultTitle=0x0000224b;
        @IdRes
        public final static int tv_InspectionState=0x0000224c;
        @IdRes
        public final static int tv_InspectionStateTitle=0x0000224d;
        @IdRes
        public final static int tv_Jibunshow=0x0000224e;
        @IdRes
        public final static int tv_Kakao=0x0000224f;
        @IdRes
        public final static int tv_KakaoAlimtalk=0x00002250;
        @IdRes
        public final static int tv_KakaoAlimtalktHint=0x00002251;
        @IdRes
        public final static int tv_LandLoadpNum=0x00002252;
        @IdRes
        public final static int tv_LandloadTitle=0x00002253;
        @IdRes
        public final static int tv_LastTime=0x00002254;
        @IdRes
        public final static int tv_Law=0x00002255;
        @IdRes
        public final static int tv_LeftLine=0x00002256;
        @IdRes
        public final static int tv_Level_date=0x00002257;
        @IdRes
        public final static int tv_Levelup_date=0x00002258;
        @IdRes
        public final static int tv_Line=0x00002259;
        @IdRes
        public final static int tv_Line1=0x0000225a;
        @IdRes
        public final static int tv_Line2=0x0000225b;
        @IdRes
        public final static int tv_LoanName=0x0000225c;
        @IdRes
        public final static int tv_LocationName=0x0000225d;
        @IdRes
        public final static int tv_Logo=0x0000225e;
        @IdRes
        public final static int tv_LogoutVersion=0x0000225f;
        @IdRes
        public final static int tv_Mastername=0x00002260;
        @IdRes
        public final static int tv_Memo=0x00002261;
        @IdRes
        public final static int tv_Message=0x00002262;
        @IdRes
        public final static int tv_MessageCnt=0x00002263;
        @IdRes
        public final static int tv_Message_Topline=0x00002264;
        @IdRes
        public final static int tv_Mobile_confirm_name=0x00002265;
        @IdRes
        public final static int tv_Mobile_confirm_name1=0x00002266;
        @IdRes
        public final static int tv_Mobile_confirm_salecost=0x00002267;
        @IdRes
        public final static int tv_Mobile_confirm_salecost1=0x00002268;
        @IdRes
        public final static int tv_Modify=0x00002269;
        @IdRes
        public final static int tv_Name=0x0000226a;
        @IdRes
        public final static int tv_Naver=0x0000226b;
        @IdRes
        public final static int tv_Naver_Confirm_cost=0x0000226c;
        @IdRes
        public final static int tv_NoDataLable=0x0000226d;
        @IdRes
        public final static int tv_NoList=0x0000226e;
        @IdRes
        public final static int tv_NoRecord=0x0000226f;
        @IdRes
        public final static int tv_No_Penalty=0x00002270;
        @IdRes
        public final static int tv_No_Result_info1=0x00002271;
        @IdRes
        public final static int tv_No_Result_info2=0x00002272;
        @IdRes
        public final static int tv_Nomember=0x00002273;
        @IdRes
        public final static int tv_NonLogoutVersion=0x00002274;
        @IdRes
        public final static int tv_None=0x00002275;
        @IdRes
        public final static int tv_Noti1=0x00002276;
        @IdRes
        public final static int tv_Noti2=0x00002277;
        @IdRes
        public final static int tv_Noti3=0x00002278;
        @IdRes
        public final static int tv_NotiSafeNumber=0x00002279;
        @IdRes
        public final static int tv_Notrance=0x0000227a;
        @IdRes
        public final static int tv_Offer1=0x0000227b;
        @IdRes
        public final static int tv_Offer2=0x0000227c;
        @IdRes
        public final static int tv_Offer3=0x0000227d;
        @IdRes
        public final static int tv_OneRoomTel=0x0000227e;
        @IdRes
        public final static int tv_One_Million=0x0000227f;
        @IdRes
        public final static int tv_Operatorname=0x00002280;
        @IdRes
        public final static int tv_Options=0x00002281;
        @IdRes
        public final static int tv_OtherUserContractTitle=0x00002282;
        @IdRes
        public final static int tv_Oval1=0x00002283;
        @IdRes
        public final static int tv_Oval2=0x00002284;
        @IdRes
        public final static int tv_Oval3=0x00002285;
        @IdRes
        public final static int tv_PassConfirmWarning=0x00002286;
        @IdRes
        public final static int tv_PassWarning=0x00002287;
        @IdRes
        public final static int tv_PayBack=0x00002288;
        @IdRes
        public final static int tv_PayBackAmount=0x00002289;
        @IdRes
        public final static int tv_PaymentCom1=0x0000228a;
        @IdRes
        public final static int tv_PaymentCom2=0x0000228b;
        @IdRes
        public final static int tv_Payment_Title=0x0000228c;
        @IdRes
        public final static int tv_Penalty=0x0000228d;
        @IdRes
        public final static int tv_PenaltyDueDate=0x0000228e;
        @IdRes
        public final static int tv_PenaltyReason=0x0000228f;
        @IdRes
        public final static int tv_PenaltyTerm=0x00002290;
        @IdRes
        public final static int tv_Penalty_cnt=0x00002291;
        @IdRes
        public final static int tv_Penalty_date=0x00002292;
        @IdRes
        public final static int tv_Penalty_name=0x00002293;
        @IdRes
        public final static int tv_PeterVerified=0x00002294;
        @IdRes
        public final static int tv_PhoneNoti=0x00002295;
        @IdRes
        public final static int tv_PhoneNumber=0x00002296;
        @IdRes
        public final static int tv_PhoneWarning=0x00002297;
        @IdRes
        public final static int tv_Picture=0x00002298;
        @IdRes
        public final static int tv_PinChange=0x00002299;
        @IdRes
        public final static int tv_PrOwnerType=0x0000229a;
        @IdRes
        public final static int tv_Price=0x0000229b;
        @IdRes
        public final static int tv_Processing=0x0000229c;
        @IdRes
        public final static int tv_ProcessingContents=0x0000229d;
        @IdRes
        public final static int tv_ProcessingContentsTitle=0x0000229e;
        @IdRes
        public final static int tv_ProcessingDate=0x0000229f;
        @IdRes
        public final static int tv_ProcessingDateTitle=0x000022a0;
        @IdRes
        public final static int tv_ProcessingInfo=0x000022a1;
        @IdRes
        public final static int tv_ProcessingState=0x000022a2;
        @IdRes
        public final static int tv_ProcessingStateTitle=0x000022a3;
        @IdRes
        public final static int tv_Processing_cnt=0x000022a4;
        @IdRes
        public final static int tv_Processing_name=0x000022a5;
        @IdRes
        public final static int tv_ProgressTitle=0x000022a6;
        @IdRes
        public final static int tv_PropertyType=0x000022a7;
        @IdRes
        public final static int tv_PtAddress=0x000022a8;
        @IdRes
        public final static int tv_PtBrokerregCode=0x000022a9;
        @IdRes
        public final static int tv_PtMastername=0x000022aa;
        @IdRes
        public final static int tv_PtOperatorname=0x000022ab;
        @IdRes
        public final static int tv_Rating=0x000022ac;
        @IdRes
        public final static int tv_Rating_Fail=0x000022ad;
        @IdRes
        public final static int tv_Rating_Title=0x000022ae;
        @IdRes
        public final static int tv_ReadingPlus=0x000022af;
        @IdRes
        public final static int tv_ReadingPlusInvite=0x000022b0;
        @IdRes
        public final static int tv_Realrate=0x000022b1;
        @IdRes
        public final static int tv_Realsize=0x000022b2;
        @IdRes
        public final static int tv_Recommend_zero_cost_agency=0x000022b3;
        @IdRes
        public final static int tv_Recommend_zero_cost_gosin=0x000022b4;
        @IdRes
        public final static int tv_Recording_Name=0x000022b5;
        @IdRes
        public final static int tv_RefusalPayment=0x000022b6;
        @IdRes
        public final static int tv_RegCodeFileName=0x000022b7;
        @IdRes
        public final static int tv_RegCodefile=0x000022b8;
        @IdRes
        public final static int tv_RegNum=0x000022b9;
        @IdRes
        public final static int tv_RegistCancel=0x000022ba;
        @IdRes
        public final static int tv_RegisterStatus=0x000022bb;
        @IdRes
        public final static int tv_RegisteredSale=0x000022bc;
        @IdRes
        public final static int tv_RegisteredSaleTitle=0x000022bd;
        @IdRes
        public final static int tv_Registration=0x000022be;
        @IdRes
        public final static int tv_ReportBack=0x000022bf;
        @IdRes
        public final static int tv_ReportContents=0x000022c0;
        @IdRes
        public final static int tv_ReportContentsTitle=0x000022c1;
        @IdRes
        public final static int tv_ReportDate=0x000022c2;
        @IdRes
        public final static int tv_ReportDateTitle=0x000022c3;
        @IdRes
        public final static int tv_ReportExplanation=0x000022c4;
        @IdRes
        public final static int tv_ReportExplanationTitle=0x000022c5;
        @IdRes
        public final static int tv_ReportName=0x000022c6;
        @IdRes
        public final static int tv_ReportNumber=0x000022c7;
        @IdRes
        public final static int tv_ReportNumberTitle=0x000022c8;
        @IdRes
        public final static int tv_ReportReceipt=0x000022c9;
        @IdRes
        public final static int tv_Report_History=0x000022ca;
        @IdRes
        public final static int tv_Report_Noti=0x000022cb;
        @IdRes
        public final static int tv_Reportcount=0x000022cc;
        @IdRes
        public final static int tv_ReportcountTitle=0x000022cd;
        @IdRes
        public final static int tv_RepresentativeNum=0x000022ce;
        @IdRes
        public final static int tv_Reregister=0x000022cf;
        @IdRes
        public final static int tv_RightLine=0x000022d0;
        @IdRes
        public final static int tv_Rights_title=0x000022d1;
        @IdRes
        public final static int tv_Rightt_info=0x000022d2;
        @IdRes
        public final static int tv_SafetyNumInfo=0x000022d3;
        @IdRes
        public final static int tv_SaleCnt=0x000022d4;
        @IdRes
        public final static int tv_SaleNum=0x000022d5;
        @IdRes
        public final static int tv_SaleNumTitle=0x000022d6;
        @IdRes
        public final static int tv_SaleNumberInputName=0x000022d7;
        @IdRes
        public final static int tv_SaleType=0x000022d8;
        @IdRes
        public final static int tv_Sale_id=0x000022d9;
        @IdRes
        public final static int tv_SearchAddr2=0x000022da;
        @IdRes
        public final static int tv_Select=0x000022db;
        @IdRes
        public final static int tv_SelectAmount=0x000022dc;
        @IdRes
        public final static int tv_SelectBackground=0x000022dd;
        @IdRes
        public final static int tv_SellInfo1=0x000022de;
        @IdRes
        public final static int tv_SellInfo2=0x000022df;
        @IdRes
        public final static int tv_SellInfo3=0x000022e0;
        @IdRes
        public final static int tv_SellInfo4=0x000022e1;
        @IdRes
        public final static int tv_SellInfo5=0x000022e2;
        @IdRes
        public final static int tv_Sell_Type=0x000022e3;
        @IdRes
        public final static int tv_Sharehouse=0x000022e4;
        @IdRes
        public final static int tv_SizeName=0x000022e5;
        @IdRes
        public final static int tv_SmsAddTime=0x000022e6;
        @IdRes
        public final static int tv_SmsAddTimeafternoon=0x000022e7;
        @IdRes
        public final static int tv_SmsAddTimemorning=0x000022e8;
        @IdRes
        public final static int tv_SmsAddafternoon=0x000022e9;
        @IdRes
        public final static int tv_SmsAddmorning=0x000022ea;
        @IdRes
        public final static int tv_SmsableTitle=0x000022eb;
        @IdRes
        public final static int tv_Smsableweek=0x000022ec;
        @IdRes
        public final static int tv_Smsafternoon=0x000022ed;
        @IdRes
        public final static int tv_SmsafternoonTime=0x000022ee;
        @IdRes
        public final static int tv_Smsmorning=0x000022ef;
        @IdRes
        public final static int tv_SmsmorningTime=0x000022f0;
        /**
         * The Sp1 group is ordered by character, not by amount: tv_Sp1_1 (0x22f1), tv_Sp1_10,
         * tv_Sp1_100, tv_Sp1_1000, tv_Sp1_10000 (0x22f5). These are followed by the _1
         * variants and then the _won entries.
         */
        @IdRes
        public final static int tv_Sp1_1=0x000022f1;
        @IdRes
        public final static int tv_Sp1_10=0x000022f2;
        @IdRes
        public final static int tv_Sp1_100=0x000022f3;
        @IdRes
        public final static int tv_Sp1_1000=0x000022f4;
        @IdRes
        public final static int tv_Sp1_10000=0x000022f5;
        /**
         * Digits sort before '_', so the _1 variants come in descending length of the number.
         * tv_Sp1_10000_1 is 0x22f6, then tv_Sp1_1000_1 0x22f7, tv_Sp1_100_1 0x22f8,
         * tv_Sp1_10_1 0x22f9 and tv_Sp1_1_1 0x22fa.
         */
        @IdRes
        public final static int tv_Sp1_10000_1=0x000022f6;
        @IdRes
        public final static int tv_Sp1_1000_1=0x000022f7;
        @IdRes
        public final static int tv_Sp1_100_1=0x000022f8;
        @IdRes
        public final static int tv_Sp1_10_1=0x000022f9;
        @IdRes
        public final static int tv_Sp1_1_1=0x000022fa;
        /**
         * The 'w' of tv_Sp1_won sorts after every digit, so both won entries close the Sp1
         * group at 0x22fb and 0x22fc. Sp2 starts right after, at 0x22fd.
         */
        @IdRes
        public final static int tv_Sp1_won=0x000022fb;
        @IdRes
        public final static int tv_Sp1_won_1=0x000022fc;
        @IdRes
        public final static int tv_Sp2_1=0x000022fd;
        @IdRes
        public final static int tv_Sp2_10=0x000022fe;
        @IdRes
        public final static int tv_Sp2_100=0x000022ff;
        @IdRes
        public final static int tv_Sp2_1000=0x00002300;
        @IdRes
        public final static int tv_Sp2_10000=0x00002301;
        @IdRes
        public final static int tv_Sp2_won=0x00002302;
        @IdRes
        public final static int tv_Sp3_1=0x00002303;
        @IdRes
        public final static int tv_Sp3_10=0x00002304;
        @IdRes
        public final static int tv_Sp3_100=0x00002305;
        @IdRes
        public final static int tv_Sp3_1000=0x00002306;
        @IdRes
        public final static int tv_Sp3_10000=0x00002307;
        /**
         * Sp3 extends past Sp2 with 100000 through 100000000. It still follows the same rule:
         * each longer number sorts right after the shorter one it begins with, ending at
         * 0x230b before tv_Sp3_won at 0x230c.
         */
        @IdRes
        public final static int tv_Sp3_100000=0x00002308;
        @IdRes
        public final static int tv_Sp3_1000000=0x00002309;
        @IdRes
        public final static int tv_Sp3_10000000=0x0000230a;
        @IdRes
        public final static int tv_Sp3_100000000=0x0000230b;
        /**
         * Sp2 has no _1 variants, unlike Sp1. Its six entries run from 0x22fd to 0x2302, so
         * Sp3 begins at 0x2303.
         */
        @IdRes
        public final static int tv_Sp3_won=0x0000230c;
        @IdRes
        public final static int tv_State_info=0x0000230d;
        @IdRes
        public final static int tv_StaticmapTitle=0x0000230e;
        @IdRes
        public final static int tv_StatusDescription=0x0000230f;
        @IdRes
        public final static int tv_Step01=0x00002310;
        @IdRes
        public final static int tv_Step02=0x00002311;
        @IdRes
        public final static int tv_Step03=0x00002312;
        @IdRes
        public final static int tv_Step04=0x00002313;
        @IdRes
        public final static int tv_Step05=0x00002314;
        @IdRes
        public final static int tv_Subject=0x00002315;
        @IdRes
        public final static int tv_Telecom=0x00002316;
        @IdRes
        public final static int tv_Tenant1=0x00002317;
        @IdRes
        public final static int tv_Tenant1_Content1=0x00002318;
        @IdRes
        public final static int tv_Tenant1_Content2=0x00002319;
        @IdRes
        public final static int tv_Tenant1_Content3=0x0000231a;
        @IdRes
        public final static int tv_Tenant2=0x0000231b;
        /**
         * This is the highest value, 0x0000231c. Adding an entry after it in character order
         * takes 0x0000231d. Inserting one earlier instead shifts every later value by one. Any
         * class compiled against the old constants would then still hold the previous numbers
         * and point at a different view.
         */
        @IdRes
        public final static int tv_Tenant3=0x0000231c;
    }

    public static final class color {
        /**
         * Values in this class run from 1479 to 1719, one higher for each field, with no gaps and no
         * repeats. Names are in plain character order, so each value is fixed by the field's position.
         * Inserting a name in the middle would shift every later value by one.
         */
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_dark = 1479;
        @ColorRes
        public static final int abc_background_cache_hint_selector_material_light = 1480;
        @ColorRes
        public static final int abc_btn_colored_borderless_text_material = 1481;
        @ColorRes
        public static final int abc_btn_colored_text_material = 1482;
        @ColorRes
        public static final int abc_color_highlight_material = 1483;
        @ColorRes
        public static final int abc_decor_view_status_guard = 1484;
        @ColorRes
        public static final int abc_decor_view_status_guard_light = 1485;
        @ColorRes
        public static final int abc_hint_foreground_material_dark = 1486;
        @ColorRes
        public static final int abc_hint_foreground_material_light = 1487;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_dark = 1488;
        @ColorRes
        public static final int abc_primary_text_disable_only_material_light = 1489;
        @ColorRes
        public static final int abc_primary_text_material_dark = 1490;
        @ColorRes
        public static final int abc_primary_text_material_light = 1491;
        @ColorRes
        public static final int abc_search_url_text = 1492;
        @ColorRes
        public static final int abc_search_url_text_normal = 1493;
        @ColorRes
        public static final int abc_search_url_text_pressed = 1494;
        @ColorRes
        public static final int abc_search_url_text_selected = 1495;
        @ColorRes
        public static final int abc_secondary_text_material_dark = 1496;
        @ColorRes
        public static final int abc_secondary_text_material_light = 1497;
        @ColorRes
        public static final int abc_tint_btn_checkable = 1498;
        @ColorRes
        public static final int abc_tint_default = 1499;
        @ColorRes
        public static final int abc_tint_edittext = 1500;
        @ColorRes
        public static final int abc_tint_seek_thumb = 1501;
        @ColorRes
        public static final int abc_tint_spinner = 1502;
        @ColorRes
        public static final int abc_tint_switch_track = 1503;
        @ColorRes
        public static final int accent_material_dark = 1504;
        @ColorRes
        public static final int accent_material_light = 1505;
        @ColorRes
        public static final int agency_banner_color = 1506;
        @ColorRes
        public static final int androidx_core_ripple_material_light = 1507;
        @ColorRes
        public static final int androidx_core_secondary_text_default_material_light = 1508;
        @ColorRes
        public static final int back_table = 1509;
        @ColorRes
        public static final int background_454545 = 1510;
        @ColorRes
        public static final int background_f8f8f8 = 1511;
        @ColorRes
        public static final int background_floating_material_dark = 1512;
        @ColorRes
        public static final int background_floating_material_light = 1513;
        @ColorRes
        public static final int background_material_dark = 1514;
        @ColorRes
        public static final int background_material_light = 1515;
        @ColorRes
        public static final int bar = 1516;
        @ColorRes
        public static final int bg_gray = 1517;
        @ColorRes
        public static final int bg_no_image_gray = 1518;
        @ColorRes
        public static final int black = 1519;
        @ColorRes
        public static final int black_above_image = 1520;
        @ColorRes
        public static final int black_alpha_40 = 1521;
        @ColorRes
        public static final int black_alpha_70 = 1522;
        @ColorRes
        public static final int blue = 1523;
        @ColorRes
        public static final int bright_foreground_disabled_material_dark = 1524;
        @ColorRes
        public static final int bright_foreground_disabled_material_light = 1525;
        @ColorRes
        public static final int bright_foreground_inverse_material_dark = 1526;
        @ColorRes
        public static final int bright_foreground_inverse_material_light = 1527;
        @ColorRes
        public static final int bright_foreground_material_dark = 1528;
        @ColorRes
        public static final int bright_foreground_material_light = 1529;
        @ColorRes
        public static final int browser_actions_bg_grey = 1530;
        @ColorRes
        public static final int browser_actions_divider_color = 1531;
        @ColorRes
        public static final int browser_actions_text_color = 1532;
        @ColorRes
        public static final int browser_actions_title_color = 1533;
        @ColorRes
        public static final int btn_disabled = 1534;
        @ColorRes
        public static final int btn_secondary = 1535;
        @ColorRes
        public static final int btn_sub = 1536;
        @ColorRes
        public static final int button_material_dark = 1537;
        @ColorRes
        public static final int button_material_light = 1538;
        /**
         * From here the c-prefixed names follow the same character ordering as the rest of the class.
         * They are not kept as a separate block.
         */
        @ColorRes
        public static final int c000000 = 1539;
        @ColorRes
        public static final int c0000ff = 1540;
        @ColorRes
        public static final int c000a12 = 1541;
        @ColorRes
        public static final int c009091 = 1542;
        @ColorRes
        public static final int c00c73c = 1543;
        @ColorRes
        public static final int c00c7c2 = 1544;
        @ColorRes
        public static final int c00ff9c = 1545;
        @ColorRes
        public static final int c028b55 = 1546;
        @ColorRes
        public static final int c05000000 = 1547;
        @ColorRes
        public static final int c05ab6a = 1548;
        @ColorRes
        public static final int c098560 = 1549;
        /**
         * This name sorts after c098560 and before c0c000000 because the ordering compares character
         * codes. Digits come before uppercase letters, and uppercase letters come before lowercase
         * ones. The ordering is case-sensitive and is not alphabetical ignoring case.
         */
        @ColorRes
        public static final int c0D1db177 = 1550;
        @ColorRes
        public static final int c0c000000 = 1551;
        @ColorRes
        public static final int c0c1db177 = 1552;
        @ColorRes
        public static final int c0c1eae98 = 1553;
        @ColorRes
        public static final int c0c7356 = 1554;
        @ColorRes
        public static final int c14000000 = 1555;
        @ColorRes
        public static final int c147c53 = 1556;
        @ColorRes
        public static final int c19000000 = 1557;
        @ColorRes
        public static final int c19edc32a = 1558;
        @ColorRes
        public static final int c1affffff = 1559;
        @ColorRes
        public static final int c1d7552 = 1560;
        @ColorRes
        public static final int c1db177 = 1561;
        @ColorRes
        public static final int c1e8be9 = 1562;
        @ColorRes
        public static final int c1eae98 = 1563;
        @ColorRes
        public static final int c1ec700 = 1564;
        @ColorRes
        public static final int c1f1db177 = 1565;
        @ColorRes
        public static final int c24864b = 1566;
        @ColorRes
        public static final int c261db177 = 1567;
        @ColorRes
        public static final int c292e32 = 1568;
        @ColorRes
        public static final int c2989d0 = 1569;
        @ColorRes
        public static final int c2a2a2a = 1570;
        @ColorRes
        public static final int c2d3f6f = 1571;
        @ColorRes
        public static final int c303030 = 1572;
        @ColorRes
        public static final int c303541 = 1573;
        @ColorRes
        public static final int c33000000 = 1574;
        @ColorRes
        public static final int c333330 = 1575;
        @ColorRes
        public static final int c333333 = 1576;
        @ColorRes
        public static final int c35a266 = 1577;
        @ColorRes
        public static final int c363636 = 1578;
        @ColorRes
        public static final int c3750ac = 1579;
        @ColorRes
        public static final int c379fe8 = 1580;
        @ColorRes
        public static final int c3a4049 = 1581;
        @ColorRes
        public static final int c3b3b3b = 1582;
        @ColorRes
        public static final int c3c1e1e = 1583;
        @ColorRes
        public static final int c3f3f3f = 1584;
        @ColorRes
        public static final int c3f85ff = 1585;
        @ColorRes
        public static final int c40ffffff = 1586;
        @ColorRes
        public static final int c4267b1 = 1587;
        @ColorRes
        public static final int c434b5c = 1588;
        @ColorRes
        public static final int c444444 = 1589;
        @ColorRes
        public static final int c484d55 = 1590;
        /**
         * The uppercase letters in this name are significant, because Java identifiers are
         * case-sensitive. A reference written with different letter case is a compile error and does
         * not resolve to this field.
         */
        @ColorRes
        public static final int c4961CA = 1591;
        @ColorRes
        public static final int c4a90e2 = 1592;
        @ColorRes
        public static final int c4d000000 = 1593;
        @ColorRes
        public static final int c525252 = 1594;
        @ColorRes
        public static final int c535c68 = 1595;
        @ColorRes
        public static final int c566586 = 1596;
        @ColorRes
        public static final int c575757 = 1597;
        @ColorRes
        public static final int c59000000 = 1598;
        @ColorRes
        public static final int c5a6783 = 1599;
        @ColorRes
        public static final int c5d49cc = 1600;
        @ColorRes
        public static final int c5d6a85 = 1601;
        @ColorRes
        public static final int c60ffffff = 1602;
        @ColorRes
        public static final int c616161 = 1603;
        @ColorRes
        public static final int c616771 = 1604;
        @ColorRes
        public static final int c66434b5c = 1605;
        @ColorRes
        public static final int c666660 = 1606;
        @ColorRes
        public static final int c666666 = 1607;
        @ColorRes
        public static final int c67b488 = 1608;
        @ColorRes
        public static final int c707070 = 1609;
        @ColorRes
        public static final int c727272 = 1610;
        @ColorRes
        public static final int c72bf93 = 1611;
        @ColorRes
        public static final int c73000000 = 1612;
        @ColorRes
        public static final int c80000000 = 1613;
        @ColorRes
        public static final int c801db177 = 1614;
        @ColorRes
        public static final int c818181 = 1615;
        @ColorRes
        public static final int c85d8cb = 1616;
        @ColorRes
        public static final int c87898e = 1617;
        @ColorRes
        public static final int c888888 = 1618;
        @ColorRes
        public static final int c8fb6b1 = 1619;
        @ColorRes
        public static final int c979797 = 1620;
        @ColorRes
        public static final int c999990 = 1621;
        @ColorRes
        public static final int c999999 = 1622;
        @ColorRes
        public static final int c99d8d8d8 = 1623;
        /**
         * Names that start with an uppercase letter after the c sort here, after every name whose
         * second character is a digit. They come before any name whose second character is a lowercase
         * letter, because uppercase codes are lower than lowercase ones.
         */
        @ColorRes
        public static final int cDFE1DE = 1624;
        @ColorRes
        public static final int cEBF0F8 = 1625;
        @ColorRes
        public static final int cF8F9FA = 1626;
        @ColorRes
        public static final int cFAFAFB = 1627;
        @ColorRes
        public static final int cFEF2F2 = 1628;
        @ColorRes
        public static final int ca1f9f9f9 = 1629;
        @ColorRes
        public static final int ca4a4a4 = 1630;
        @ColorRes
        public static final int caaaaaa = 1631;
        @ColorRes
        public static final int cacceba = 1632;
        /**
         * The cardview_* names fall between cacceba and cb3424242 only because of that character
         * ordering. Their values continue the same run of consecutive numbers.
         */
        @ColorRes
        public static final int cardview_dark_background = 1633;
        @ColorRes
        public static final int cardview_light_background = 1634;
        @ColorRes
        public static final int cardview_shadow_end_color = 1635;
        @ColorRes
        public static final int cardview_shadow_start_color = 1636;
        @ColorRes
        public static final int cb3424242 = 1637;
        @ColorRes
        public static final int cb4b9c3 = 1638;
        @ColorRes
        public static final int cbbf0db = 1639;
        @ColorRes
        public static final int cbebebe = 1640;
        @ColorRes
        public static final int cc0000000 = 1641;
        @ColorRes
        public static final int cc0c5cc = 1642;
        @ColorRes
        public static final int cc2c2c2 = 1643;
        @ColorRes
        public static final int cc4c4c5 = 1644;
        @ColorRes
        public static final int cc99e00 = 1645;
        @ColorRes
        public static final int ccacaca = 1646;
        @ColorRes
        public static final int ccacdd0 = 1647;
        @ColorRes
        public static final int ccc000000 = 1648;
        @ColorRes
        public static final int ccc00ffff = 1649;
        @ColorRes
        public static final int ccccccc = 1650;
        @ColorRes
        public static final int cccfe6967 = 1651;
        @ColorRes
        public static final int cccffa4a4 = 1652;
        @ColorRes
        public static final int ccdd5e1 = 1653;
        @ColorRes
        public static final int ccecece = 1654;
        @ColorRes
        public static final int cd0d0d0 = 1655;
        @ColorRes
        public static final int cd8d8d8 = 1656;
        @ColorRes
        public static final int cd92c9558 = 1657;
        @ColorRes
        public static final int cd935a266 = 1658;
        @ColorRes
        public static final int ce11212 = 1659;
        @ColorRes
        public static final int ce1f5f1 = 1660;
        @ColorRes
        public static final int ce5e5e5 = 1661;
        @ColorRes
        public static final int ce605ab6a = 1662;
        @ColorRes
        public static final int ce61db177 = 1663;
        @ColorRes
        public static final int ce63750ac = 1664;
        @ColorRes
        public static final int ce6434b5c = 1665;
        @ColorRes
        public static final int ce6fe6967 = 1666;
        @ColorRes
        public static final int ce6ffffff = 1667;
        @ColorRes
        public static final int ce7f3ec = 1668;
        @ColorRes
        public static final int ce8262b = 1669;
        @ColorRes
        public static final int ce8f7f1 = 1670;
        @ColorRes
        public static final int ce8f7f5 = 1671;
        @ColorRes
        public static final int ce99e10 = 1672;
        @ColorRes
        public static final int ceaeaea = 1673;
        @ColorRes
        public static final int ceaf5f1 = 1674;
        @ColorRes
        public static final int cebeff3 = 1675;
        @ColorRes
        public static final int cebf9f3 = 1676;
        @ColorRes
        public static final int cececec = 1677;
        @ColorRes
        public static final int cecf8f4 = 1678;
        @ColorRes
        public static final int cedc32a = 1679;
        @ColorRes
        public static final int cedf6ff = 1680;
        @ColorRes
        public static final int cedf8f6 = 1681;
        @ColorRes
        public static final int cefefef = 1682;
        @ColorRes
        public static final int ceff1f8 = 1683;
        @ColorRes
        public static final int cf0f0f0 = 1684;
        @ColorRes
        public static final int cf1f2f4 = 1685;
        @ColorRes
        public static final int cf2d23c = 1686;
        @ColorRes
        public static final int cf2f2f2 = 1687;
        @ColorRes
        public static final int cf2ffffff = 1688;
        @ColorRes
        public static final int cf3818181 = 1689;
        @ColorRes
        public static final int cf3f3f3 = 1690;
        @ColorRes
        public static final int cf3f4f6 = 1691;
        @ColorRes
        public static final int cf3f4f8 = 1692;
        @ColorRes
        public static final int cf3fbf8 = 1693;
        @ColorRes
        public static final int cf52525 = 1694;
        @ColorRes
        public static final int cf55858 = 1695;
        @ColorRes
        public static final int cf5f5f5 = 1696;
        @ColorRes
        public static final int cf5f5f6 = 1697;
        @ColorRes
        public static final int cf5fffb = 1698;
        @ColorRes
        public static final int cf6f6f6 = 1699;
        @ColorRes
        public static final int cf7f8f9 = 1700;
        @ColorRes
        public static final int cf8f8f8 = 1701;
        @ColorRes
        public static final int cf8fafd = 1702;
        @ColorRes
        public static final int cf9f9f9 = 1703;
        @ColorRes
        public static final int cf9faf9 = 1704;
        @ColorRes
        public static final int cfafafa = 1705;
        @ColorRes
        public static final int cfe6967 = 1706;
        @ColorRes
        public static final int cfeea00 = 1707;
        @ColorRes
        public static final int cfeeb33 = 1708;
        @ColorRes
        public static final int cff1a1a = 1709;
        @ColorRes
        public static final int cff2b2b = 1710;
        @ColorRes
        public static final int cff3131 = 1711;
        @ColorRes
        public static final int cffebeb = 1712;
        @ColorRes
        public static final int cffeeee = 1713;
        @ColorRes
        public static final int cfff400 = 1714;
        @ColorRes
        public static final int cffffff = 1715;
        /**
         * The last four names close the class at 1719. Any name added after them in this ordering
         * would take 1720, one above the current highest value.
         */
        @ColorRes
        public static final int ch_ayp_drop_shadow = 1716;
        @ColorRes
        public static final int ch_ayp_item_selected = 1717;
        @ColorRes
        public static final int ch_ayp_menu_icons = 1718;
        @ColorRes
        public static final int ch_ayp_menu_text = 1719;
    }

    public static final class dimen {

        /**
         * Values here run from 2666 to 2754, one per field in name order, under the same ordering rule
         * as the color class. The range does not overlap the color range, so no int in this file belongs
         * to both classes.
         */
        @DimenRes
        public static final int mtrl_progress_circular_radius = 2666;
        @DimenRes
        public static final int mtrl_progress_circular_size = 2667;
        @DimenRes
        public static final int mtrl_progress_circular_size_extra_small = 2668;
        @DimenRes
        public static final int mtrl_progress_circular_size_medium = 2669;
        @DimenRes
        public static final int mtrl_progress_circular_size_small = 2670;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_extra_small = 2671;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_medium = 2672;
        @DimenRes
        public static final int mtrl_progress_circular_track_thickness_small = 2673;
        @DimenRes
        public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2674;
        @DimenRes
        public static final int mtrl_progress_track_thickness = 2675;
        @DimenRes
        public static final int mtrl_shape_corner_size_large_component = 2676;
        @DimenRes
        public static final int mtrl_shape_corner_size_medium_component = 2677;
        @DimenRes
        public static final int mtrl_shape_corner_size_small_component = 2678;
        @DimenRes
        public static final int mtrl_slider_halo_radius = 2679;
        @DimenRes
        public static final int mtrl_slider_label_padding = 2680;
        @DimenRes
        public static final int mtrl_slider_label_radius = 2681;
        @DimenRes
        public static final int mtrl_slider_label_square_side = 2682;
        @DimenRes
        public static final int mtrl_slider_thumb_elevation = 2683;
        @DimenRes
        public static final int mtrl_slider_thumb_radius = 2684;
        @DimenRes
        public static final int mtrl_slider_track_height = 2685;
        @DimenRes
        public static final int mtrl_slider_track_side_padding = 2686;
        @DimenRes
        public static final int mtrl_slider_track_top = 2687;
        @DimenRes
        public static final int mtrl_slider_widget_height = 2688;
        @DimenRes
        public static final int mtrl_snackbar_action_text_color_alpha = 2689;
        @DimenRes
        public static final int mtrl_snackbar_background_corner_radius = 2690;
        @DimenRes
        public static final int mtrl_snackbar_background_overlay_color_alpha = 2691;
        @DimenRes
        public static final int mtrl_snackbar_margin = 2692;
        @DimenRes
        public static final int mtrl_snackbar_message_margin_horizontal = 2693;
        @DimenRes
        public static final int mtrl_snackbar_padding_horizontal = 2694;
        @DimenRes
        public static final int mtrl_switch_thumb_elevation = 2695;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_medium = 2696;
        @DimenRes
        public static final int mtrl_textinput_box_corner_radius_small = 2697;
        @DimenRes
        public static final int mtrl_textinput_box_label_cutout_padding = 2698;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_default = 2699;
        @DimenRes
        public static final int mtrl_textinput_box_stroke_width_focused = 2700;
        @DimenRes
        public static final int mtrl_textinput_counter_margin_start = 2701;
        @DimenRes
        public static final int mtrl_textinput_end_icon_margin_start = 2702;
        @DimenRes
        public static final int mtrl_textinput_outline_box_expanded_padding = 2703;
        @DimenRes
        public static final int mtrl_textinput_start_icon_margin_end = 2704;
        @DimenRes
        public static final int mtrl_toolbar_default_height = 2705;
        @DimenRes
        public static final int mtrl_tooltip_arrowSize = 2706;
        @DimenRes
        public static final int mtrl_tooltip_cornerSize = 2707;
        @DimenRes
        public static final int mtrl_tooltip_minHeight = 2708;
        @DimenRes
        public static final int mtrl_tooltip_minWidth = 2709;
        @DimenRes
        public static final int mtrl_tooltip_padding = 2710;
        @DimenRes
        public static final int mtrl_transition_shared_axis_slide_distance = 2711;
        @DimenRes
        public static final int navermap_default_logo_margin_bottom = 2712;
        @DimenRes
        public static final int navermap_default_logo_margin_left = 2713;
        @DimenRes
        public static final int navermap_scale_bar_min_width = 2714;
        @DimenRes
        public static final int notification_action_icon_size = 2715;
        @DimenRes
        public static final int notification_action_text_size = 2716;
        @DimenRes
        public static final int notification_big_circle_margin = 2717;
        @DimenRes
        public static final int notification_content_margin_start = 2718;
        @DimenRes
        public static final int notification_large_icon_height = 2719;
        @DimenRes
        public static final int notification_large_icon_width = 2720;
        @DimenRes
        public static final int notification_main_column_padding_top = 2721;
        @DimenRes
        public static final int notification_media_narrow_margin = 2722;
        @DimenRes
        public static final int notification_right_icon_size = 2723;
        @DimenRes
        public static final int notification_right_side_padding_top = 2724;
        @DimenRes
        public static final int notification_small_icon_background_padding = 2725;
        @DimenRes
        public static final int notification_small_icon_size_as_large = 2726;
        @DimenRes
        public static final int notification_subtext_size = 2727;
        @DimenRes
        public static final int notification_top_pad = 2728;
        @DimenRes
        public static final int notification_top_pad_large_text = 2729;
        @DimenRes
        public static final int subtitle_corner_radius = 2730;
        @DimenRes
        public static final int subtitle_outline_width = 2731;
        @DimenRes
        public static final int subtitle_shadow_offset = 2732;
        @DimenRes
        public static final int subtitle_shadow_radius = 2733;
        /**
         * The test_-prefixed names sort after subtitle_* and before text_margin and the tooltip_*
         * names, following character order like every other entry. They are ordinary constants with no
         * special treatment in this class.
         */
        @DimenRes
        public static final int test_mtrl_calendar_day_cornerSize = 2734;
        @DimenRes
        public static final int test_navigation_bar_active_item_max_width = 2735;
        @DimenRes
        public static final int test_navigation_bar_active_item_min_width = 2736;
        @DimenRes
        public static final int test_navigation_bar_active_text_size = 2737;
        @DimenRes
        public static final int test_navigation_bar_elevation = 2738;
        @DimenRes
        public static final int test_navigation_bar_height = 2739;
        @DimenRes
        public static final int test_navigation_bar_icon_size = 2740;
        @DimenRes
        public static final int test_navigation_bar_item_max_width = 2741;
        @DimenRes
        public static final int test_navigation_bar_item_min_width = 2742;
        @DimenRes
        public static final int test_navigation_bar_label_padding = 2743;
        @DimenRes
        public static final int test_navigation_bar_shadow_height = 2744;
        @DimenRes
        public static final int test_navigation_bar_text_size = 2745;
        @DimenRes
        public static final int text_margin = 2746;
        @DimenRes
        public static final int tooltip_corner_radius = 2747;
        @DimenRes
        public static final int tooltip_horizontal_padding = 2748;
        @DimenRes
        public static final int tooltip_margin = 2749;
        @DimenRes
        public static final int tooltip_precise_anchor_extra_offset = 2750;
        @DimenRes
        public static final int tooltip_precise_anchor_threshold = 2751;
        @DimenRes
        public static final int tooltip_vertical_padding = 2752;
        @DimenRes
        public static final int tooltip_y_offset_non_touch = 2753;
        @DimenRes
        public static final int tooltip_y_offset_touch = 2754;
    }

}
