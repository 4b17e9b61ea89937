package com.nornetro.dukkubitwo;

import androidx.annotation.StyleableRes;

/*
 * Styleable attribute index constants for the constraint, coordinator, custom
 * attribute, dock, progress bar, drawer, emoji, floating action button and
 * file row views.
 */
public final class R2 {
  public static final class styleable {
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
  }
}
