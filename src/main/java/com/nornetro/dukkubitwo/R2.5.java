package com.nornetro.dukkubitwo;

import androidx.annotation.StyleableRes;

/**
 * Holder for styleable attribute indexes. Each field is a static final int set from a literal, so
 * it is a compile-time constant that can be used as a switch case label or an annotation argument.
 * Javac copies such a constant into every class that reads it, so a changed value reaches that
 * class only when the class is recompiled.
 */
public final class R2 {
  /**
   * Field names follow the pattern group_attribute, and an android_ part after the group marks a
   * platform attribute. Fields are grouped by name, not by position in the file, and their values
   * do not follow declaration order. Look a field up by its exact name; do not take a neighbour's
   * value plus an offset.
   */
  public static final class styleable {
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
  }
}
