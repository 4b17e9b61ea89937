package com.nornetro.dukkubitwo;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;

/**
 * Every field here is a static final int initialised from a literal, so each is a compile-time
 * constant. Java copies such values into any class that reads them. Changing a number therefore
 * only reaches code that is compiled again. The same property lets these fields appear where a
 * constant expression is required, such as switch case labels and annotation arguments.
 */
public final class R2 {
  /**
   * Values in this class run from 1479 to 1719, one higher for each field, with no gaps and no
   * repeats. Names are in plain character order, so each value is fixed by the field's position.
   * Inserting a name in the middle would shift every later value by one.
   */
  public static final class color {
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_dark = 1479;
    @ColorRes
    public static final int abc_background_cache_hint_selector_material_light = 1480;
    @ColorRes
    public static final int abc_btn_colored_borderless_text_material = 1481;
    @ColorRes
    public static final int abc_btn_colored_text_material = 1482;
    @ColorRes
    public static final int abc_color_highlight_material = 1483;
    @ColorRes
    public static final int abc_decor_view_status_guard = 1484;
    @ColorRes
    public static final int abc_decor_view_status_guard_light = 1485;
    @ColorRes
    public static final int abc_hint_foreground_material_dark = 1486;
    @ColorRes
    public static final int abc_hint_foreground_material_light = 1487;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_dark = 1488;
    @ColorRes
    public static final int abc_primary_text_disable_only_material_light = 1489;
    @ColorRes
    public static final int abc_primary_text_material_dark = 1490;
    @ColorRes
    public static final int abc_primary_text_material_light = 1491;
    @ColorRes
    public static final int abc_search_url_text = 1492;
    @ColorRes
    public static final int abc_search_url_text_normal = 1493;
    @ColorRes
    public static final int abc_search_url_text_pressed = 1494;
    @ColorRes
    public static final int abc_search_url_text_selected = 1495;
    @ColorRes
    public static final int abc_secondary_text_material_dark = 1496;
    @ColorRes
    public static final int abc_secondary_text_material_light = 1497;
    @ColorRes
    public static final int abc_tint_btn_checkable = 1498;
    @ColorRes
    public static final int abc_tint_default = 1499;
    @ColorRes
    public static final int abc_tint_edittext = 1500;
    @ColorRes
    public static final int abc_tint_seek_thumb = 1501;
    @ColorRes
    public static final int abc_tint_spinner = 1502;
    @ColorRes
    public static final int abc_tint_switch_track = 1503;
    @ColorRes
    public static final int accent_material_dark = 1504;
    @ColorRes
    public static final int accent_material_light = 1505;
    @ColorRes
    public static final int agency_banner_color = 1506;
    @ColorRes
    public static final int androidx_core_ripple_material_light = 1507;
    @ColorRes
    public static final int androidx_core_secondary_text_default_material_light = 1508;
    @ColorRes
    public static final int back_table = 1509;
    @ColorRes
    public static final int background_454545 = 1510;
    @ColorRes
    public static final int background_f8f8f8 = 1511;
    @ColorRes
    public static final int background_floating_material_dark = 1512;
    @ColorRes
    public static final int background_floating_material_light = 1513;
    @ColorRes
    public static final int background_material_dark = 1514;
    @ColorRes
    public static final int background_material_light = 1515;
    @ColorRes
    public static final int bar = 1516;
    @ColorRes
    public static final int bg_gray = 1517;
    @ColorRes
    public static final int bg_no_image_gray = 1518;
    @ColorRes
    public static final int black = 1519;
    @ColorRes
    public static final int black_above_image = 1520;
    @ColorRes
    public static final int black_alpha_40 = 1521;
    @ColorRes
    public static final int black_alpha_70 = 1522;
    @ColorRes
    public static final int blue = 1523;
    @ColorRes
    public static final int bright_foreground_disabled_material_dark = 1524;
    @ColorRes
    public static final int bright_foreground_disabled_material_light = 1525;
    @ColorRes
    public static final int bright_foreground_inverse_material_dark = 1526;
    @ColorRes
    public static final int bright_foreground_inverse_material_light = 1527;
    @ColorRes
    public static final int bright_foreground_material_dark = 1528;
    @ColorRes
    public static final int bright_foreground_material_light = 1529;
    @ColorRes
    public static final int browser_actions_bg_grey = 1530;
    @ColorRes
    public static final int browser_actions_divider_color = 1531;
    @ColorRes
    public static final int browser_actions_text_color = 1532;
    @ColorRes
    public static final int browser_actions_title_color = 1533;
    @ColorRes
    public static final int btn_disabled = 1534;
    @ColorRes
    public static final int btn_secondary = 1535;
    @ColorRes
    public static final int btn_sub = 1536;
    @ColorRes
    public static final int button_material_dark = 1537;
    @ColorRes
    public static final int button_material_light = 1538;
    /**
     * From here the c-prefixed names follow the same character ordering as the rest of the class.
     * They are not kept as a separate block.
     */
    @ColorRes
    public static final int c000000 = 1539;
    @ColorRes
    public static final int c0000ff = 1540;
    @ColorRes
    public static final int c000a12 = 1541;
    @ColorRes
    public static final int c009091 = 1542;
    @ColorRes
    public static final int c00c73c = 1543;
    @ColorRes
    public static final int c00c7c2 = 1544;
    @ColorRes
    public static final int c00ff9c = 1545;
    @ColorRes
    public static final int c028b55 = 1546;
    @ColorRes
    public static final int c05000000 = 1547;
    @ColorRes
    public static final int c05ab6a = 1548;
    @ColorRes
    public static final int c098560 = 1549;
    /**
     * This name sorts after c098560 and before c0c000000 because the ordering compares character
     * codes. Digits come before uppercase letters, and uppercase letters come before lowercase
     * ones. The ordering is case-sensitive and is not alphabetical ignoring case.
     */
    @ColorRes
    public static final int c0D1db177 = 1550;
    @ColorRes
    public static final int c0c000000 = 1551;
    @ColorRes
    public static final int c0c1db177 = 1552;
    @ColorRes
    public static final int c0c1eae98 = 1553;
    @ColorRes
    public static final int c0c7356 = 1554;
    @ColorRes
    public static final int c14000000 = 1555;
    @ColorRes
    public static final int c147c53 = 1556;
    @ColorRes
    public static final int c19000000 = 1557;
    @ColorRes
    public static final int c19edc32a = 1558;
    @ColorRes
    public static final int c1affffff = 1559;
    @ColorRes
    public static final int c1d7552 = 1560;
    @ColorRes
    public static final int c1db177 = 1561;
    @ColorRes
    public static final int c1e8be9 = 1562;
    @ColorRes
    public static final int c1eae98 = 1563;
    @ColorRes
    public static final int c1ec700 = 1564;
    @ColorRes
    public static final int c1f1db177 = 1565;
    @ColorRes
    public static final int c24864b = 1566;
    @ColorRes
    public static final int c261db177 = 1567;
    @ColorRes
    public static final int c292e32 = 1568;
    @ColorRes
    public static final int c2989d0 = 1569;
    @ColorRes
    public static final int c2a2a2a = 1570;
    @ColorRes
    public static final int c2d3f6f = 1571;
    @ColorRes
    public static final int c303030 = 1572;
    @ColorRes
    public static final int c303541 = 1573;
    @ColorRes
    public static final int c33000000 = 1574;
    @ColorRes
    public static final int c333330 = 1575;
    @ColorRes
    public static final int c333333 = 1576;
    @ColorRes
    public static final int c35a266 = 1577;
    @ColorRes
    public static final int c363636 = 1578;
    @ColorRes
    public static final int c3750ac = 1579;
    @ColorRes
    public static final int c379fe8 = 1580;
    @ColorRes
    public static final int c3a4049 = 1581;
    @ColorRes
    public static final int c3b3b3b = 1582;
    @ColorRes
    public static final int c3c1e1e = 1583;
    @ColorRes
    public static final int c3f3f3f = 1584;
    @ColorRes
    public static final int c3f85ff = 1585;
    @ColorRes
    public static final int c40ffffff = 1586;
    @ColorRes
    public static final int c4267b1 = 1587;
    @ColorRes
    public static final int c434b5c = 1588;
    @ColorRes
    public static final int c444444 = 1589;
    @ColorRes
    public static final int c484d55 = 1590;
    /**
     * The uppercase letters in this name are significant, because Java identifiers are
     * case-sensitive. A reference written with different letter case is a compile error and does
     * not resolve to this field.
     */
    @ColorRes
    public static final int c4961CA = 1591;
    @ColorRes
    public static final int c4a90e2 = 1592;
    @ColorRes
    public static final int c4d000000 = 1593;
    @ColorRes
    public static final int c525252 = 1594;
    @ColorRes
    public static final int c535c68 = 1595;
    @ColorRes
    public static final int c566586 = 1596;
    @ColorRes
    public static final int c575757 = 1597;
    @ColorRes
    public static final int c59000000 = 1598;
    @ColorRes
    public static final int c5a6783 = 1599;
    @ColorRes
    public static final int c5d49cc = 1600;
    @ColorRes
    public static final int c5d6a85 = 1601;
    @ColorRes
    public static final int c60ffffff = 1602;
    @ColorRes
    public static final int c616161 = 1603;
    @ColorRes
    public static final int c616771 = 1604;
    @ColorRes
    public static final int c66434b5c = 1605;
    @ColorRes
    public static final int c666660 = 1606;
    @ColorRes
    public static final int c666666 = 1607;
    @ColorRes
    public static final int c67b488 = 1608;
    @ColorRes
    public static final int c707070 = 1609;
    @ColorRes
    public static final int c727272 = 1610;
    @ColorRes
    public static final int c72bf93 = 1611;
    @ColorRes
    public static final int c73000000 = 1612;
    @ColorRes
    public static final int c80000000 = 1613;
    @ColorRes
    public static final int c801db177 = 1614;
    @ColorRes
    public static final int c818181 = 1615;
    @ColorRes
    public static final int c85d8cb = 1616;
    @ColorRes
    public static final int c87898e = 1617;
    @ColorRes
    public static final int c888888 = 1618;
    @ColorRes
    public static final int c8fb6b1 = 1619;
    @ColorRes
    public static final int c979797 = 1620;
    @ColorRes
    public static final int c999990 = 1621;
    @ColorRes
    public static final int c999999 = 1622;
    @ColorRes
    public static final int c99d8d8d8 = 1623;
    /**
     * Names that start with an uppercase letter after the c sort here, after every name whose
     * second character is a digit. They come before any name whose second character is a lowercase
     * letter, because uppercase codes are lower than lowercase ones.
     */
    @ColorRes
    public static final int cDFE1DE = 1624;
    @ColorRes
    public static final int cEBF0F8 = 1625;
    @ColorRes
    public static final int cF8F9FA = 1626;
    @ColorRes
    public static final int cFAFAFB = 1627;
    @ColorRes
    public static final int cFEF2F2 = 1628;
    @ColorRes
    public static final int ca1f9f9f9 = 1629;
    @ColorRes
    public static final int ca4a4a4 = 1630;
    @ColorRes
    public static final int caaaaaa = 1631;
    @ColorRes
    public static final int cacceba = 1632;
    /**
     * The cardview_* names fall between cacceba and cb3424242 only because of that character
     * ordering. Their values continue the same run of consecutive numbers.
     */
    @ColorRes
    public static final int cardview_dark_background = 1633;
    @ColorRes
    public static final int cardview_light_background = 1634;
    @ColorRes
    public static final int cardview_shadow_end_color = 1635;
    @ColorRes
    public static final int cardview_shadow_start_color = 1636;
    @ColorRes
    public static final int cb3424242 = 1637;
    @ColorRes
    public static final int cb4b9c3 = 1638;
    @ColorRes
    public static final int cbbf0db = 1639;
    @ColorRes
    public static final int cbebebe = 1640;
    @ColorRes
    public static final int cc0000000 = 1641;
    @ColorRes
    public static final int cc0c5cc = 1642;
    @ColorRes
    public static final int cc2c2c2 = 1643;
    @ColorRes
    public static final int cc4c4c5 = 1644;
    @ColorRes
    public static final int cc99e00 = 1645;
    @ColorRes
    public static final int ccacaca = 1646;
    @ColorRes
    public static final int ccacdd0 = 1647;
    @ColorRes
    public static final int ccc000000 = 1648;
    @ColorRes
    public static final int ccc00ffff = 1649;
    @ColorRes
    public static final int ccccccc = 1650;
    @ColorRes
    public static final int cccfe6967 = 1651;
    @ColorRes
    public static final int cccffa4a4 = 1652;
    @ColorRes
    public static final int ccdd5e1 = 1653;
    @ColorRes
    public static final int ccecece = 1654;
    @ColorRes
    public static final int cd0d0d0 = 1655;
    @ColorRes
    public static final int cd8d8d8 = 1656;
    @ColorRes
    public static final int cd92c9558 = 1657;
    @ColorRes
    public static final int cd935a266 = 1658;
    @ColorRes
    public static final int ce11212 = 1659;
    @ColorRes
    public static final int ce1f5f1 = 1660;
    @ColorRes
    public static final int ce5e5e5 = 1661;
    @ColorRes
    public static final int ce605ab6a = 1662;
    @ColorRes
    public static final int ce61db177 = 1663;
    @ColorRes
    public static final int ce63750ac = 1664;
    @ColorRes
    public static final int ce6434b5c = 1665;
    @ColorRes
    public static final int ce6fe6967 = 1666;
    @ColorRes
    public static final int ce6ffffff = 1667;
    @ColorRes
    public static final int ce7f3ec = 1668;
    @ColorRes
    public static final int ce8262b = 1669;
    @ColorRes
    public static final int ce8f7f1 = 1670;
    @ColorRes
    public static final int ce8f7f5 = 1671;
    @ColorRes
    public static final int ce99e10 = 1672;
    @ColorRes
    public static final int ceaeaea = 1673;
    @ColorRes
    public static final int ceaf5f1 = 1674;
    @ColorRes
    public static final int cebeff3 = 1675;
    @ColorRes
    public static final int cebf9f3 = 1676;
    @ColorRes
    public static final int cececec = 1677;
    @ColorRes
    public static final int cecf8f4 = 1678;
    @ColorRes
    public static final int cedc32a = 1679;
    @ColorRes
    public static final int cedf6ff = 1680;
    @ColorRes
    public static final int cedf8f6 = 1681;
    @ColorRes
    public static final int cefefef = 1682;
    @ColorRes
    public static final int ceff1f8 = 1683;
    @ColorRes
    public static final int cf0f0f0 = 1684;
    @ColorRes
    public static final int cf1f2f4 = 1685;
    @ColorRes
    public static final int cf2d23c = 1686;
    @ColorRes
    public static final int cf2f2f2 = 1687;
    @ColorRes
    public static final int cf2ffffff = 1688;
    @ColorRes
    public static final int cf3818181 = 1689;
    @ColorRes
    public static final int cf3f3f3 = 1690;
    @ColorRes
    public static final int cf3f4f6 = 1691;
    @ColorRes
    public static final int cf3f4f8 = 1692;
    @ColorRes
    public static final int cf3fbf8 = 1693;
    @ColorRes
    public static final int cf52525 = 1694;
    @ColorRes
    public static final int cf55858 = 1695;
    @ColorRes
    public static final int cf5f5f5 = 1696;
    @ColorRes
    public static final int cf5f5f6 = 1697;
    @ColorRes
    public static final int cf5fffb = 1698;
    @ColorRes
    public static final int cf6f6f6 = 1699;
    @ColorRes
    public static final int cf7f8f9 = 1700;
    @ColorRes
    public static final int cf8f8f8 = 1701;
    @ColorRes
    public static final int cf8fafd = 1702;
    @ColorRes
    public static final int cf9f9f9 = 1703;
    @ColorRes
    public static final int cf9faf9 = 1704;
    @ColorRes
    public static final int cfafafa = 1705;
    @ColorRes
    public static final int cfe6967 = 1706;
    @ColorRes
    public static final int cfeea00 = 1707;
    @ColorRes
    public static final int cfeeb33 = 1708;
    @ColorRes
    public static final int cff1a1a = 1709;
    @ColorRes
    public static final int cff2b2b = 1710;
    @ColorRes
    public static final int cff3131 = 1711;
    @ColorRes
    public static final int cffebeb = 1712;
    @ColorRes
    public static final int cffeeee = 1713;
    @ColorRes
    public static final int cfff400 = 1714;
    @ColorRes
    public static final int cffffff = 1715;
    /**
     * The last four names close the class at 1719. Any name added after them in this ordering
     * would take 1720, one above the current highest value.
     */
    @ColorRes
    public static final int ch_ayp_drop_shadow = 1716;
    @ColorRes
    public static final int ch_ayp_item_selected = 1717;
    @ColorRes
    public static final int ch_ayp_menu_icons = 1718;
    @ColorRes
    public static final int ch_ayp_menu_text = 1719;
  }

  /**
   * Values here run from 2666 to 2754, one per field in name order, under the same ordering rule
   * as the color class. The range does not overlap the color range, so no int in this file belongs
   * to both classes.
   */
  public static final class dimen {
    @DimenRes
    public static final int mtrl_progress_circular_radius = 2666;
    @DimenRes
    public static final int mtrl_progress_circular_size = 2667;
    @DimenRes
    public static final int mtrl_progress_circular_size_extra_small = 2668;
    @DimenRes
    public static final int mtrl_progress_circular_size_medium = 2669;
    @DimenRes
    public static final int mtrl_progress_circular_size_small = 2670;
    @DimenRes
    public static final int mtrl_progress_circular_track_thickness_extra_small = 2671;
    @DimenRes
    public static final int mtrl_progress_circular_track_thickness_medium = 2672;
    @DimenRes
    public static final int mtrl_progress_circular_track_thickness_small = 2673;
    @DimenRes
    public static final int mtrl_progress_indicator_full_rounded_corner_radius = 2674;
    @DimenRes
    public static final int mtrl_progress_track_thickness = 2675;
    @DimenRes
    public static final int mtrl_shape_corner_size_large_component = 2676;
    @DimenRes
    public static final int mtrl_shape_corner_size_medium_component = 2677;
    @DimenRes
    public static final int mtrl_shape_corner_size_small_component = 2678;
    @DimenRes
    public static final int mtrl_slider_halo_radius = 2679;
    @DimenRes
    public static final int mtrl_slider_label_padding = 2680;
    @DimenRes
    public static final int mtrl_slider_label_radius = 2681;
    @DimenRes
    public static final int mtrl_slider_label_square_side = 2682;
    @DimenRes
    public static final int mtrl_slider_thumb_elevation = 2683;
    @DimenRes
    public static final int mtrl_slider_thumb_radius = 2684;
    @DimenRes
    public static final int mtrl_slider_track_height = 2685;
    @DimenRes
    public static final int mtrl_slider_track_side_padding = 2686;
    @DimenRes
    public static final int mtrl_slider_track_top = 2687;
    @DimenRes
    public static final int mtrl_slider_widget_height = 2688;
    @DimenRes
    public static final int mtrl_snackbar_action_text_color_alpha = 2689;
    @DimenRes
    public static final int mtrl_snackbar_background_corner_radius = 2690;
    @DimenRes
    public static final int mtrl_snackbar_background_overlay_color_alpha = 2691;
    @DimenRes
    public static final int mtrl_snackbar_margin = 2692;
    @DimenRes
    public static final int mtrl_snackbar_message_margin_horizontal = 2693;
    @DimenRes
    public static final int mtrl_snackbar_padding_horizontal = 2694;
    @DimenRes
    public static final int mtrl_switch_thumb_elevation = 2695;
    @DimenRes
    public static final int mtrl_textinput_box_corner_radius_medium = 2696;
    @DimenRes
    public static final int mtrl_textinput_box_corner_radius_small = 2697;
    @DimenRes
    public static final int mtrl_textinput_box_label_cutout_padding = 2698;
    @DimenRes
    public static final int mtrl_textinput_box_stroke_width_default = 2699;
    @DimenRes
    public static final int mtrl_textinput_box_stroke_width_focused = 2700;
    @DimenRes
    public static final int mtrl_textinput_counter_margin_start = 2701;
    @DimenRes
    public static final int mtrl_textinput_end_icon_margin_start = 2702;
    @DimenRes
    public static final int mtrl_textinput_outline_box_expanded_padding = 2703;
    @DimenRes
    public static final int mtrl_textinput_start_icon_margin_end = 2704;
    @DimenRes
    public static final int mtrl_toolbar_default_height = 2705;
    @DimenRes
    public static final int mtrl_tooltip_arrowSize = 2706;
    @DimenRes
    public static final int mtrl_tooltip_cornerSize = 2707;
    @DimenRes
    public static final int mtrl_tooltip_minHeight = 2708;
    @DimenRes
    public static final int mtrl_tooltip_minWidth = 2709;
    @DimenRes
    public static final int mtrl_tooltip_padding = 2710;
    @DimenRes
    public static final int mtrl_transition_shared_axis_slide_distance = 2711;
    @DimenRes
    public static final int navermap_default_logo_margin_bottom = 2712;
    @DimenRes
    public static final int navermap_default_logo_margin_left = 2713;
    @DimenRes
    public static final int navermap_scale_bar_min_width = 2714;
    @DimenRes
    public static final int notification_action_icon_size = 2715;
    @DimenRes
    public static final int notification_action_text_size = 2716;
    @DimenRes
    public static final int notification_big_circle_margin = 2717;
    @DimenRes
    public static final int notification_content_margin_start = 2718;
    @DimenRes
    public static final int notification_large_icon_height = 2719;
    @DimenRes
    public static final int notification_large_icon_width = 2720;
    @DimenRes
    public static final int notification_main_column_padding_top = 2721;
    @DimenRes
    public static final int notification_media_narrow_margin = 2722;
    @DimenRes
    public static final int notification_right_icon_size = 2723;
    @DimenRes
    public static final int notification_right_side_padding_top = 2724;
    @DimenRes
    public static final int notification_small_icon_background_padding = 2725;
    @DimenRes
    public static final int notification_small_icon_size_as_large = 2726;
    @DimenRes
    public static final int notification_subtext_size = 2727;
    @DimenRes
    public static final int notification_top_pad = 2728;
    @DimenRes
    public static final int notification_top_pad_large_text = 2729;
    @DimenRes
    public static final int subtitle_corner_radius = 2730;
    @DimenRes
    public static final int subtitle_outline_width = 2731;
    @DimenRes
    public static final int subtitle_shadow_offset = 2732;
    @DimenRes
    public static final int subtitle_shadow_radius = 2733;
    /**
     * The test_-prefixed names sort after subtitle_* and before text_margin and the tooltip_*
     * names, following character order like every other entry. They are ordinary constants with no
     * special treatment in this class.
     */
    @DimenRes
    public static final int test_mtrl_calendar_day_cornerSize = 2734;
    @DimenRes
    public static final int test_navigation_bar_active_item_max_width = 2735;
    @DimenRes
    public static final int test_navigation_bar_active_item_min_width = 2736;
    @DimenRes
    public static final int test_navigation_bar_active_text_size = 2737;
    @DimenRes
    public static final int test_navigation_bar_elevation = 2738;
    @DimenRes
    public static final int test_navigation_bar_height = 2739;
    @DimenRes
    public static final int test_navigation_bar_icon_size = 2740;
    @DimenRes
    public static final int test_navigation_bar_item_max_width = 2741;
    @DimenRes
    public static final int test_navigation_bar_item_min_width = 2742;
    @DimenRes
    public static final int test_navigation_bar_label_padding = 2743;
    @DimenRes
    public static final int test_navigation_bar_shadow_height = 2744;
    @DimenRes
    public static final int test_navigation_bar_text_size = 2745;
    @DimenRes
    public static final int text_margin = 2746;
    @DimenRes
    public static final int tooltip_corner_radius = 2747;
    @DimenRes
    public static final int tooltip_horizontal_padding = 2748;
    @DimenRes
    public static final int tooltip_margin = 2749;
    @DimenRes
    public static final int tooltip_precise_anchor_extra_offset = 2750;
    @DimenRes
    public static final int tooltip_precise_anchor_threshold = 2751;
    @DimenRes
    public static final int tooltip_vertical_padding = 2752;
    @DimenRes
    public static final int tooltip_y_offset_non_touch = 2753;
    @DimenRes
    public static final int tooltip_y_offset_touch = 2754;
  }
}
