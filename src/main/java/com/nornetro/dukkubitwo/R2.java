package com.nornetro.dukkubitwo;

import androidx.annotation.StyleableRes;

public final class R2 {
    /**
     * Every field here is a public static final int with a literal value. The values shown run
     * from 12285 through 12528 and use each number exactly once, 244 fields for 244 values. Code
     * that maps a value back to a name can rely on that one-to-one match only as long as no value
     * is repeated. Fields are listed in name order, but values do not always follow that order, so
     * neighbouring lines cannot be assumed to differ by one.
     */
    public static final class styleable {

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
    }
}
