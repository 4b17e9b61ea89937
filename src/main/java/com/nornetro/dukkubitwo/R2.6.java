package com.nornetro.dukkubitwo;

import androidx.annotation.StyleableRes;

/**
 * Every field here is a public static final int with a constant initializer, so javac copies the
 * value into each class that reads it. Changing a value has no effect on such callers until they
 * are recompiled.
 */
public final class R2 {
  /**
   * Declarations are sorted by name, not by value. For example,
   * PopupWindow_android_popupAnimationStyle (13611) comes before
   * PopupWindow_android_popupBackground (13610). Never infer one constant from another by position
   * or by adding an offset. Always refer to the named field.
   */
  public static final class styleable {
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
  }
}
