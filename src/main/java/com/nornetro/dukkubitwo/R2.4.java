package com.nornetro.dukkubitwo;

import androidx.annotation.StyleableRes;

// The nested styleable constants are attribute index values for the views and layouts they name.
public final class R2 {
    /**
     * Every field here is a static final int set from a literal, so Java treats it as a
     * compile-time constant and copies the value into each class that reads it. Changing a number
     * here does not reach those classes until they are recompiled as well. Fields are listed by
     * name, not by value, so neighbours in the file are often not neighbours in value. No two
     * fields in this class share a value.
     */
    public static final class styleable {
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
    }
}
