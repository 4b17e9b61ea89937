package com.nornetro.dukkubitwo;

import androidx.annotation.StyleRes;

/**
 * R2 holds identifiers as static final int fields with constant initialisers, so each one is a
 * compile-time constant. Java copies such values into every class that reads them. A class
 * compiled against one number keeps that number until it is recompiled, so changing a value here
 * without rebuilding its users leaves them holding the old one. Because they are constant
 * expressions, these fields can be used in annotation arguments and switch case labels, where a
 * non-final or computed field would not compile.
 */
public final class R2 {
    /**
     * This class holds only style identifiers. Every value in it is distinct, and that has to stay
     * true: two names sharing a number could not be told apart at runtime, and using both as case
     * labels in one switch fails to compile as a duplicate label.
     */
    public static final class style {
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
    }
}
