package com.nornetro.dukkubitwo;

/**
 * Every field is static final int with a constant initializer, so each is a compile-time constant.
 * It can serve as a switch case label or an annotation argument, and its value is copied into the
 * code that uses it. Changing a number here only reaches callers once they are recompiled.
 */
public final class R2 {
  /**
   * The values run from 12529 to 12870, and no two fields share one, so a value found at runtime
   * leads back to exactly one name. Fields are listed alphabetically by name, not by value. Do not
   * assume the next field in the file holds the next number.
   */
  public static final class styleable {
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

  }
}
