package com.nornetro.dukkubitwo;

import androidx.annotation.StyleRes;
import androidx.annotation.StyleableRes;

/**
 * Resource ID constants, grouped by resource type.
 */
public final class R2 {

  /**
   * The 223 style constants below take every value from 11233 to 11455 exactly once (11455 - 11233
   * + 1 = 223). Fields are listed in ASCII name order, while the numbers follow a different order.
   * A field's neighbour in the file is therefore not always its numeric neighbour, so look an ID
   * up by name and never derive one from another by adding an offset. Any new entry needs a value
   * not already used in this class or in styleable.
   */
  public static final class style {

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
  }

  public static final class styleable {

    @StyleableRes public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 14066;

    @StyleableRes public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 14067;
  }
}
