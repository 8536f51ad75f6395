package com.melvaren.enpi.mytracks;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int fade_in=0x7f040000;
        public static final int fade_out=0x7f040001;
        public static final int slide_in_bottom=0x7f040002;
        public static final int slide_in_left=0x7f040003;
        public static final int slide_in_right=0x7f040004;
        public static final int slide_in_top=0x7f040005;
        public static final int slide_out_bottom=0x7f040006;
        public static final int slide_out_left=0x7f040007;
        public static final int slide_out_right=0x7f040008;
        public static final int slide_out_top=0x7f040009;
    }
    public static final class array {
        public static final int tp_months=0x7f080000;
    }
    public static final class attr {
        public static final int mapType=0x7f010000;
        public static final int cameraBearing=0x7f010001;
        public static final int cameraTargetLat=0x7f010002;
        public static final int cameraTargetLng=0x7f010003;
        public static final int cameraTilt=0x7f010004;
        public static final int cameraZoom=0x7f010005;
        public static final int uiCompass=0x7f010006;
        public static final int uiRotateGestures=0x7f010007;
        public static final int uiScrollGestures=0x7f010008;
        public static final int uiTiltGestures=0x7f010009;
        public static final int uiZoomControls=0x7f01000a;
        public static final int uiZoomGestures=0x7f01000b;
        public static final int useViewLifecycle=0x7f01000c;
        public static final int zOrderOnTop=0x7f01000d;
    }
    public static final class color {
        public static final int black=0x7f07000d;
        public static final int black_10=0x7f07000e;
        public static final int black_25=0x7f07000f;
        public static final int black_50=0x7f070010;
        public static final int black_75=0x7f070011;
        public static final int black_90=0x7f070012;
        public static final int white=0x7f070013;
        public static final int white_10=0x7f070014;
        public static final int white_25=0x7f070015;
        public static final int white_50=0x7f070016;
        public static final int white_75=0x7f070017;
        public static final int grey=0x7f070018;
        public static final int grey_10=0x7f070019;
        public static final int grey_25=0x7f07001a;
        public static final int grey_50=0x7f07001b;
        public static final int grey_75=0x7f07001c;
        public static final int gray=0x7f070001;
        public static final int tone1=0x7f070002;
        public static final int tone1_25=0x7f070003;
        public static final int tone1_50=0x7f070004;
        public static final int tone1_75=0x7f070005;
        public static final int tone1_90=0x7f070006;
        public static final int tone2=0x7f070007;
        public static final int tone2_10=0x7f070008;
        public static final int tone2_25=0x7f070009;
        public static final int tone2_50=0x7f07000a;
        public static final int tone2_75=0x7f07000b;
        public static final int tone2_90=0x7f07000c;
        public static final int color_0=0x7f070029;
        public static final int color_1=0x7f07002a;
        public static final int color_2=0x7f07002b;
        public static final int color_3=0x7f07002c;
        public static final int color_4=0x7f07002d;
        public static final int color_5=0x7f07002e;
        public static final int color_6=0x7f07002f;
        public static final int color_7=0x7f070030;
        public static final int color_8=0x7f070031;
        public static final int color_9=0x7f070032;
        public static final int transparent=0x7f070000;
        public static final int text_white_bright=0x7f07001d;
        public static final int text_white_normal=0x7f07001e;
        public static final int text_white_dull=0x7f07001f;
        public static final int text_black_H=0x7f070020;
        public static final int text_black_M=0x7f070021;
        public static final int text_black_L=0x7f070022;
        public static final int actionBar_Background=0x7f070023;
        public static final int actionBar_Background_10=0x7f070024;
        public static final int actionBar_Background_25=0x7f070025;
        public static final int actionBar_Background_50=0x7f070026;
        public static final int actionBar_Background_75=0x7f070027;
        public static final int actionBar_Background_90=0x7f070028;
        public static final int result_view=0x7f07003d;
        public static final int viewfinder_mask=0x7f070035;
        public static final int result_image_border=0x7f07003a;
        public static final int possible_result_points=0x7f070039;
        public static final int result_minor_text=0x7f07003b;
        public static final int status_view=0x7f07003e;
        public static final int result_points=0x7f070036;
        public static final int encode_view=0x7f070038;
        public static final int viewfinder_frame=0x7f070033;
        public static final int viewfinder_laser=0x7f070034;
        public static final int result_text=0x7f07003c;
        public static final int contents_text=0x7f070037;
        public static final int status_text=0x7f07003f;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f02004e;
        public static final int btn_radio_off_disabled_focused_holo_dark=0x7f02001f;
        public static final int btn_radio_off_disabled_holo_dark=0x7f020020;
        public static final int btn_radio_off_focused_holo_dark=0x7f020021;
        public static final int btn_radio_off_holo_dark=0x7f020022;
        public static final int btn_radio_off_pressed_holo_dark=0x7f020023;
        public static final int btn_check_off_disabled_focused_holo_dark=0x7f020015;
        public static final int btn_check_off_disabled_holo_dark=0x7f020016;
        public static final int btn_check_off_focused_holo_dark=0x7f020017;
        public static final int btn_check_off_holo_dark=0x7f020018;
        public static final int btn_check_off_pressed_holo_dark=0x7f020019;
        public static final int btn_radio_on_disabled_focused_holo_dark=0x7f020024;
        public static final int btn_radio_on_disabled_holo_dark=0x7f020025;
        public static final int btn_radio_on_focused_holo_dark=0x7f020026;
        public static final int btn_radio_on_holo_dark=0x7f020027;
        public static final int btn_radio_on_pressed_holo_dark=0x7f020028;
        public static final int btn_check_on_disabled_focused_holo_dark=0x7f02001a;
        public static final int btn_check_on_disabled_holo_dark=0x7f02001b;
        public static final int btn_check_on_focused_holo_dark=0x7f02001c;
        public static final int btn_check_on_holo_dark=0x7f02001d;
        public static final int btn_check_on_pressed_holo_dark=0x7f02001e;
        public static final int progress_bg_holo_light=0x7f020076;
        public static final int progress_primary_holo_light=0x7f020077;
        public static final int progress_secondary_holo_light=0x7f020078;
        public static final int scrubber_control_disabled_holo=0x7f020079;
        public static final int scrubber_control_focused_holo=0x7f02007a;
        public static final int scrubber_control_normal_holo=0x7f02007b;
        public static final int scrubber_control_pressed_holo=0x7f02007c;
        public static final int switch_thumb_disabled=0x7f020092;
        public static final int switch_thumb_off=0x7f020093;
        public static final int switch_thumb_on=0x7f020094;
        public static final int switch_thumb_pressed=0x7f020095;
        public static final int switch_track_disabled=0x7f020096;
        public static final int switch_track_normal=0x7f020097;
        public static final int bg_depth_top=0x7f02000e;
        public static final int bg_depth_bottom=0x7f02000d;
        public static final int bg_depth=0x7f02000c;
        public static final int ic_alert=0x7f020039;
        public static final int app_logo=0x7f020000;
        public static final int app_logo_name=0x7f020001;
        public static final int logo_unioulu=0x7f020075;
        public static final int logo_cie=0x7f020073;
        public static final int logo_enpi=0x7f020074;
        public static final int spinner_default_normal=0x7f020090;
        public static final int spinner_default_pressed=0x7f020091;
        public static final int set_spinner_default_background=0x7f02008d;
        public static final int ic_back=0x7f02003a;
        public static final int ic_plus_eng=0x7f020061;
        public static final int ic_info=0x7f02004d;
        public static final int ic_error=0x7f02004c;
        public static final int ic_minus=0x7f020059;
        public static final int ic_minus_eng=0x7f02005a;
        public static final int listviewset_default=0x7f020071;
        public static final int listviewset_default_transition=0x7f020072;
        public static final int bg_toast=0x7f020014;
        public static final int divider=0x7f020033;
        public static final int divider_vertical=0x7f020034;
        public static final int ic_color_0=0x7f02003c;
        public static final int ic_color_1=0x7f02003d;
        public static final int ic_color_2=0x7f02003e;
        public static final int ic_color_3=0x7f02003f;
        public static final int ic_color_4=0x7f020040;
        public static final int ic_color_5=0x7f020041;
        public static final int ic_color_6=0x7f020042;
        public static final int ic_color_7=0x7f020043;
        public static final int ic_color_8=0x7f020044;
        public static final int ic_color_9=0x7f020045;
        public static final int ic_pin=0x7f02005c;
        public static final int ic_pin_eng=0x7f02005d;
        public static final int ic_delete=0x7f020048;
        public static final int ic_delete_selected=0x7f020049;
        public static final int ic_sum=0x7f020065;
        public static final int ic_sum_black=0x7f020066;
        public static final int ic_sum_white=0x7f020067;
        public static final int ic_time_eng=0x7f020069;
        public static final int ic_time_black=0x7f020068;
        public static final int ic_time_white=0x7f02006a;
        public static final int ic_distance_black=0x7f02004a;
        public static final int ic_distance_white=0x7f02004b;
        public static final int bg_title=0x7f020012;
        public static final int ic_date_white=0x7f020047;
        public static final int bg_title2=0x7f020013;
        public static final int ic_date_black=0x7f020046;
        public static final int ic_cancel_eng=0x7f02003b;
        public static final int ic_play_eng=0x7f02005f;
        public static final int bg_floating=0x7f02000f;
        public static final int bg_tiled=0x7f020011;
        public static final int ic_search=0x7f020063;
        public static final int bg_gradient=0x7f020010;
        public static final int ic_refresh=0x7f020062;
        public static final int ic_about=0x7f020038;
        public static final int button_default_normal=0x7f020029;
        public static final int button_default_pressed=0x7f02002a;
        public static final int ic_menu=0x7f020058;
        public static final int bg_color_0=0x7f020002;
        public static final int bg_color_1=0x7f020003;
        public static final int bg_color_2=0x7f020004;
        public static final int bg_color_3=0x7f020005;
        public static final int bg_color_4=0x7f020006;
        public static final int bg_color_5=0x7f020007;
        public static final int bg_color_6=0x7f020008;
        public static final int bg_color_7=0x7f020009;
        public static final int bg_color_8=0x7f02000a;
        public static final int bg_color_9=0x7f02000b;
        public static final int set_check_default=0x7f020087;
        public static final int set_button_default_background=0x7f02007e;
        public static final int set_button_default_textcolor=0x7f02007f;
        public static final int set_button_link_textcolor=0x7f020080;
        public static final int set_edittext_default_background=0x7f020088;
        public static final int set_edittext_default_textcolor=0x7f020089;
        public static final int edittext_focus=0x7f020035;
        public static final int edittext_press=0x7f020037;
        public static final int edittext_normal=0x7f020036;
        public static final int ic_settings=0x7f020064;
        public static final int set_switch_default_thumb=0x7f02008e;
        public static final int set_switch_default_track=0x7f02008f;
        public static final int set_button_map_alone_background=0x7f020081;
        public static final int set_button_map_top_background=0x7f020083;
        public static final int set_button_round_background=0x7f020084;
        public static final int set_button_semiblack_background=0x7f020085;
        public static final int set_button_actionbar_background=0x7f02007d;
        public static final int set_radio_default=0x7f02008c;
        public static final int set_button_map_bottom_background=0x7f020082;
        public static final int ic_marker_stop=0x7f020055;
        public static final int ic_marker_stop_faded=0x7f020056;
        public static final int ic_marker_start=0x7f020052;
        public static final int ic_marker_start_faded=0x7f020053;
        public static final int set_button_spinner_background=0x7f020086;
        public static final int ic_plus=0x7f020060;
        public static final int ic_pause=0x7f02005b;
        public static final int ic_location=0x7f02004f;
        public static final int ic_logs=0x7f020050;
        public static final int button_map_alone_normal=0x7f02002b;
        public static final int button_map_alone_pressed=0x7f02002c;
        public static final int button_round_normal=0x7f020031;
        public static final int button_round_pressed=0x7f020032;
        public static final int button_map_bottom_normal=0x7f02002d;
        public static final int button_map_top_normal=0x7f02002f;
        public static final int button_map_top_pressed=0x7f020030;
        public static final int button_map_bottom_pressed=0x7f02002e;
        public static final int set_progressbar_background_default=0x7f02008a;
        public static final int set_progressbar_thumb_default=0x7f02008b;
        public static final int ic_marker_location=0x7f020051;
        public static final int ic_play=0x7f02005e;
        public static final int ic_marker_stop_small=0x7f020057;
        public static final int ic_marker_start_small=0x7f020054;
        public static final int list_selector_background_disabled=0x7f02006d;
        public static final int list_selector_background_focus=0x7f02006e;
        public static final int list_selector_background_longpress=0x7f02006f;
        public static final int list_selector_background_pressed=0x7f020070;
        public static final int ic_volunteers=0x7f02006b;
        public static final int ic_volunteers_eng=0x7f02006c;
    }
    public static final class id {
        public static final int normal=0x7f050001;
        public static final int satellite=0x7f050002;
        public static final int terrain=0x7f050003;
        public static final int none=0x7f050000;
        public static final int quit=0x7f050008;
        public static final int restart_preview=0x7f050009;
        public static final int return_scan_result=0x7f05000a;
        public static final int decode_succeeded=0x7f050007;
        public static final int auto_focus=0x7f050004;
        public static final int decode_failed=0x7f050006;
        public static final int decode=0x7f050005;
        public static final int toast_info_text=0x7f050039;
        public static final int toast_default_image=0x7f050036;
        public static final int toast_alert_text=0x7f050037;
        public static final int toast_default_root=0x7f050035;
        public static final int toast_default_text=0x7f050038;
        public static final int mv_ll_menuPanel=0x7f050018;
        public static final int mv_ib_play=0x7f050017;
        public static final int mv_ib_zoomOut=0x7f050012;
        public static final int mv_gm_googleMap=0x7f050010;
        public static final int mv_dialog_maptype_tv_title=0x7f05000b;
        public static final int mv_dialog_maptype_b_Hybrid=0x7f05000e;
        public static final int mv_dialog_maptype_b_cancel=0x7f05000f;
        public static final int mv_tv_time=0x7f050014;
        public static final int mv_tv_distance=0x7f050015;
        public static final int mv_pb_waitingLocation=0x7f050016;
        public static final int mv_ib_zoomIn=0x7f050011;
        public static final int mv_ll_trackDetailsPanel=0x7f050013;
        public static final int mv_ib_menu=0x7f05001a;
        public static final int mv_dialog_maptype_b_Satellite=0x7f05000d;
        public static final int mv_dialog_maptype_b_Map=0x7f05000c;
        public static final int mv_ib_trackLogs=0x7f050019;
        public static final int tl_list_tracklogs_tv_date=0x7f05002b;
        public static final int tl_list_tracklogs_tv_serialNumber=0x7f05002a;
        public static final int tl_list_tracklogs_ll_root=0x7f050029;
        public static final int tl_list_tracklogs_tv_color=0x7f05002e;
        public static final int su_b_close=0x7f050028;
        public static final int su_tv_startDate=0x7f050024;
        public static final int su_tv_distance=0x7f050027;
        public static final int su_tv_time=0x7f050026;
        public static final int su_tv_trackCount=0x7f050023;
        public static final int su_tv_endDate=0x7f050025;
        public static final int tl_tv_plotAll=0x7f050030;
        public static final int tl_tv_tour=0x7f05002f;
        public static final int tl_lv_trackLogs=0x7f050031;
        public static final int pv_tv_endDate=0x7f050020;
        public static final int pv_ib_zoomOut=0x7f05001d;
        public static final int pv_tv_trackCount=0x7f05001e;
        public static final int pv_ib_zoomIn=0x7f05001c;
        public static final int pv_tv_distance=0x7f050022;
        public static final int tl_list_tracklogs_tv_distance=0x7f05002d;
        public static final int tl_list_tracklogs_tv_time=0x7f05002c;
        public static final int pv_tv_time=0x7f050021;
        public static final int pv_tv_startDate=0x7f05001f;
        public static final int pv_gm_googleMap=0x7f05001b;
        public static final int ts_ib_delete=0x7f050047;
        public static final int tl_ib_back=0x7f050032;
        public static final int tl_ib_sum=0x7f050033;
        public static final int tl_ib_delete=0x7f050034;
        public static final int tp_s_tours=0x7f05003a;
        public static final int tp_et_newTour=0x7f05003b;
        public static final int tp_ib_add=0x7f05003c;
        public static final int tp_ib_color=0x7f05003d;
        public static final int tp_cb_showAllTracks=0x7f05003e;
        public static final int tp_b_cancel=0x7f05003f;
        public static final int tp_b_start=0x7f050040;
        public static final int ts_list_tours_ll_root=0x7f050041;
        public static final int ts_list_tours_tv_serialNumber=0x7f050042;
        public static final int ts_list_tours_tv_tour=0x7f050043;
        public static final int ts_list_tours_tv_trackCount=0x7f050044;
        public static final int ts_lv_tours=0x7f050045;
        public static final int ts_ib_back=0x7f050046;
        public static final int mv_menu_mapType=0x7f050048;
        public static final int mv_menu_about=0x7f050049;
        public static final int pv_menu_mapType=0x7f05004a;
    }
    public static final class layout {
        public static final int simple_spinner_dropdown_item=0x7f030004;
        public static final int simple_spinner_item=0x7f030005;
        public static final int toast_info=0x7f03000b;
        public static final int tp_tourpicker=0x7f03000c;
        public static final int toast_alert=0x7f030009;
        public static final int toast_default=0x7f03000a;
        public static final int ab_about=0x7f030000;
        public static final int tl_list_tracklogs=0x7f030007;
        public static final int tl_tracklogs=0x7f030008;
        public static final int su_summary=0x7f030006;
        public static final int ts_list_tours=0x7f03000d;
        public static final int ts_tours=0x7f03000e;
        public static final int mv_mapview=0x7f030002;
        public static final int mv_dialog_maptype=0x7f030001;
        public static final int pv_plotview=0x7f030003;
    }
    public static final class menu {
        public static final int mv_mapview=0x7f0a0000;
        public static final int pv_plotview=0x7f0a0001;
    }
    public static final class string {
        public static final int str_add=0x7f060019;
        public static final int str_cancel=0x7f060011;
        public static final int str_close=0x7f060012;
        public static final int str_create=0x7f060015;
        public static final int str_defaultCategory=0x7f060010;
        public static final int str_delete=0x7f060016;
        public static final int str_error=0x7f060018;
        public static final int str_exit=0x7f060013;
        public static final int str_ok=0x7f06000e;
        public static final int str_refresh=0x7f06001a;
        public static final int str_save=0x7f060014;
        public static final int str_start=0x7f06000f;
        public static final int ab_about=0x7f060064;
        public static final int mv_title=0x7f060032;
        public static final int app_developer=0x7f06000d;
        public static final int ab_developer=0x7f060063;
        public static final int app_version=0x7f06000c;
        public static final int mv_menu_tracklogs=0x7f060033;
        public static final int mv_menu_mapType=0x7f060034;
        public static final int mv_dialog_maptype_satellite=0x7f060037;
        public static final int mv_menu_about=0x7f060035;
        public static final int app_name=0x7f06000b;
        public static final int se_title=0x7f060055;
        public static final int mv_dialog_maptype_map=0x7f060036;
        public static final int mv_dialog_maptype_hybrid=0x7f060038;
        public static final int pv_title=0x7f060039;
        public static final int mv_distanceZero=0x7f060054;
        public static final int mv_timeZero=0x7f060053;
        public static final int ab_title=0x7f060062;
        public static final int ne_time_hint=0x7f060049;
        public static final int ne_reward=0x7f06004d;
        public static final int ne_reward_hint=0x7f06004e;
        public static final int ne_duration=0x7f06004a;
        public static final int ne_volunteers=0x7f06004c;
        public static final int ne_place_hint=0x7f060047;
        public static final int ne_name_hint=0x7f060043;
        public static final int ne_details=0x7f060044;
        public static final int mm_page_myevents_noevents=0x7f06003c;
        public static final int mm_page_attending_title=0x7f06003d;
        public static final int mm_page_attending_noevents=0x7f06003e;
        public static final int tl_title=0x7f06004f;
        public static final int toast_EventUpdated=0x7f06006b;
        public static final int ts_allTours=0x7f060052;
        public static final int toast_noGps=0x7f060068;
        public static final int mm_menu_signout=0x7f06003a;
        public static final int tl_plotAll=0x7f060050;
        public static final int toast_noAddress=0x7f060066;
        public static final int toast_notOnline=0x7f060065;
        public static final int ne_eventInfo=0x7f060041;
        public static final int toast_noDistanceTravelled=0x7f060069;
        public static final int ne_title=0x7f06003f;
        public static final int ts_title=0x7f060051;
        public static final int dp_title=0x7f060061;
        public static final int su_title=0x7f060060;
        public static final int common_google_play_services_install_title=0x7f060000;
        public static final int common_google_play_services_install_text_phone=0x7f060001;
        public static final int common_google_play_services_install_text_tablet=0x7f060002;
        public static final int common_google_play_services_install_button=0x7f060003;
        public static final int common_google_play_services_enable_title=0x7f060004;
        public static final int common_google_play_services_enable_text=0x7f060005;
        public static final int common_google_play_services_enable_button=0x7f060006;
        public static final int common_google_play_services_update_title=0x7f060007;
        public static final int common_google_play_services_update_text=0x7f060008;
        public static final int common_google_play_services_unknown_issue=0x7f060009;
        public static final int common_google_play_services_update_button=0x7f06000a;
        public static final int str_search=0x7f060017;
        public static final int str_by=0x7f06001b;
        public static final int str_you=0x7f06001c;
        public static final int str_Hrs=0x7f06001d;
        public static final int str_Mins=0x7f06001e;
        public static final int ls_title=0x7f06001f;
        public static final int ls_signup=0x7f060020;
        public static final int ls_signin=0x7f060021;
        public static final int ls_existingUser=0x7f060022;
        public static final int ls_username=0x7f060023;
        public static final int ls_username_description=0x7f060024;
        public static final int ls_username_hint_new=0x7f060025;
        public static final int ls_username_hint_existing=0x7f060026;
        public static final int ls_password=0x7f060027;
        public static final int ls_password_description=0x7f060028;
        public static final int ls_password_hint_new=0x7f060029;
        public static final int ls_password_hint_existing=0x7f06002a;
        public static final int ls_password_hint_newConfirm=0x7f06002b;
        public static final int ls_email=0x7f06002c;
        public static final int ls_email_description=0x7f06002d;
        public static final int ls_email_hint=0x7f06002e;
        public static final int ls_signedin=0x7f06002f;
        public static final int ls_invalidUsernameOrPassword=0x7f060030;
        public static final int ls_usernameNotAvailable=0x7f060031;
        public static final int mm_page_myevents_title=0x7f06003b;
        public static final int ne_editEvent=0x7f060040;
        public static final int ne_name=0x7f060042;
        public static final int ne_details_hint=0x7f060045;
        public static final int ne_place=0x7f060046;
        public static final int ne_time=0x7f060048;
        public static final int ne_duration_hint=0x7f06004b;
        public static final int ei_title=0x7f060056;
        public static final int ei_ivolunteer=0x7f060057;
        public static final int ei_idontvolunteer=0x7f060058;
        public static final int ei_youvolunteered=0x7f060059;
        public static final int ei_youunvolunteered=0x7f06005a;
        public static final int tp_title=0x7f06005b;
        public static final int tp_tour=0x7f06005c;
        public static final int tp_track=0x7f06005d;
        public static final int tp_previousTracks=0x7f06005e;
        public static final int tp_newTour_hint=0x7f06005f;
        public static final int toast_waitingGps=0x7f060067;
        public static final int toast_EventCreated=0x7f06006a;
        public static final int hint_dragMarker=0x7f06006c;
        public static final int hint_notOnlineReverseGeocodeFailed=0x7f06006d;
    }
    public static final class style {

        public static final int actionBarStyle = 2131296258;
        public static final int RadioButton = 2131296259;
        public static final int CheckBox = 2131296260;
        public static final int EditText = 2131296261;

        public static final int Button = 2131296262;
        public static final int SwitchTextAppearance = 2131296265;
        public static final int DatePicker = 2131296263;
        public static final int PopupMenu = 2131296264;
        
        public static final int AppThemeMyTracks = 2131296256;
        public static final int AppThemeMyTracksDialog = 2131296257;
    }
    public static final class styleable {
            /**
            <p>Constant Value: 1 (0x00000001)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_cameraBearing = 1;
                /**
            <p>Constant Value: 2 (0x00000002)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_cameraTargetLat = 2;
                /**
            <p>Constant Value: 3 (0x00000003)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_cameraTargetLng = 3;
                /**
            <p>Constant Value: 4 (0x00000004)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_cameraTilt = 4;
                /**
            <p>Constant Value: 5 (0x00000005)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_cameraZoom = 5;
                /**
            <p>Constant Value: 0 (0x00000000)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_mapType = 0;
                /**
            <p>Constant Value: 6 (0x00000006)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_uiCompass = 6;
                /**
            <p>Constant Value: 7 (0x00000007)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_uiRotateGestures = 7;
                /**
            <p>Constant Value: 8 (0x00000008)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_uiScrollGestures = 8;
                /**
            <p>Constant Value: 9 (0x00000009)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_uiTiltGestures = 9;
                /**
            <p>Constant Value: 10 (0x0000000a)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_uiZoomControls = 10;
                /**
            <p>Constant Value: 11 (0x0000000b)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_uiZoomGestures = 11;
                /**
            <p>Constant Value: 12 (0x0000000c)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_useViewLifecycle = 12;
                /**
            <p>Constant Value: 13 (0x0000000d)</p>
            
            <p>This symbol is the offset of the <code>MapAttrs</code>
            attribute's value within the <code>MapAttrs</code> array.
                @see #MapAttrs
                */
        public static final int MapAttrs_zOrderOnTop = 13;
            /**
         <p>Includes the following attributes:</p>
         @see #MapAttrs_cameraBearing
         @see #MapAttrs_cameraTargetLat
         @see #MapAttrs_cameraTargetLng
         @see #MapAttrs_cameraTilt
         @see #MapAttrs_cameraZoom
         @see #MapAttrs_mapType
         @see #MapAttrs_uiCompass
         @see #MapAttrs_uiRotateGestures
         @see #MapAttrs_uiScrollGestures
         @see #MapAttrs_uiTiltGestures
         @see #MapAttrs_uiZoomControls
         @see #MapAttrs_uiZoomGestures
         @see #MapAttrs_useViewLifecycle
         @see #MapAttrs_zOrderOnTop
        */
        public static final int[] MapAttrs = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, };
    }
}
