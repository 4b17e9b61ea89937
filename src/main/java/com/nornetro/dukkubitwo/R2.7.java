package com.nornetro.dukkubitwo;

import androidx.annotation.StyleableRes;

// Styleable attribute index constants from Spinner through the Facebook login view.
public final class R2 {
  /**
   * Every field here is a static final int set to a literal, so it is a compile-time constant that
   * javac copies into each class that reads it. Changing a value takes effect only after every
   * such class is recompiled. No two constants in this class share a value.
   */
  public static final class styleable {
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
  }
}
