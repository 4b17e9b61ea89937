package com.nornetro.dukkubitwo;

import androidx.annotation.StyleRes;

/**
 * Holds integer constants for style resources, grouped in a nested class by resource type so call
 * sites read as R2.style.Name. Every field is static final with a literal initializer, which makes
 * each one a compile-time constant. Any class that reads one gets the number copied into its own
 * bytecode, so editing a value here has no effect on other classes until they are recompiled too.
 * Being constants, these fields can appear where Java demands one, such as annotation arguments
 * and switch case labels.
 */
public final class R2 {
  /**
   * Only style ids are declared in this nested class. The class has no members beyond the
   * constants, so it is never instantiated; callers reach the fields statically.
   */
  public static final class style {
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
  }
}
