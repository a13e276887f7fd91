package com.elnorex.byos;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int black=0x7f050020;

    public static int purple_200=0x7f050064;

    public static int purple_500=0x7f050065;

    public static int purple_700=0x7f050066;

    public static int teal_200=0x7f050073;

    public static int teal_700=0x7f050074;

    public static int white=0x7f050079;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_building=0x7f070075;

    public static int ic_byos_logo=0x7f070076;

    public static int ic_calendar=0x7f070077;

    public static int ic_cancel=0x7f07007e;

    public static int ic_check_in=0x7f07007f;

    public static int ic_compass=0x7f070080;

    public static int ic_edit=0x7f070081;

    public static int ic_heart_logo=0x7f070082;

    public static int ic_home=0x7f070083;

    public static int ic_hot_desk=0x7f070084;

    public static int ic_jet_tail=0x7f070085;

    public static int ic_launcher_background=0x7f070086;

    public static int ic_launcher_foreground=0x7f070087;

    public static int ic_location=0x7f070088;

    public static int ic_my_bookings=0x7f070089;

    public static int ic_ok=0x7f07008a;

    public static int ic_other=0x7f07008b;

    public static int ic_profile=0x7f07008f;

    public static int ic_solid_triangle=0x7f070090;

    public static int ic_solid_user=0x7f070091;

    public static int ic_suffle=0x7f070092;

    public static int ic_team_desk=0x7f070093;

    public static int ic_user=0x7f070094;

    public static int ic_elnorex=0x7f070095;

    public static int picto_calendar=0x7f0700a3;

    public static int picto_check=0x7f0700a4;

    public static int picto_check_in=0x7f0700a5;

    public static int team_desk_bcn=0x7f0700a6;

    public static int team_desk_zgz=0x7f0700a7;
  }

  public static final class font {
    private font() {}

    public static int pilcrow_semi_bold=0x7f080000;

    public static int sourcesans_pro_bold=0x7f080001;

    public static int sourcesans_pro_regular=0x7f080002;

    public static int sourcesans_pro_semi_bold=0x7f080003;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher=0x7f0d0000;

    public static int ic_launcher_round=0x7f0d0001;
  }

  public static final class raw {
    private raw() {}

    public static int msal_config=0x7f0e0002;
  }

  public static final class string {
    private string() {}

    public static int app_name=0x7f0f001f;

    public static int available=0x7f0f0020;

    public static int booked=0x7f0f0021;

    public static int booking_card_seat=0x7f0f0022;

    public static int booking_screen_add_members=0x7f0f0023;

    public static int booking_screen_current_members=0x7f0f0024;

    public static int booking_screen_loading_dates=0x7f0f0025;

    public static int booking_screen_min_members_error=0x7f0f0026;

    public static int booking_screen_no_seats_available=0x7f0f0027;

    public static int booking_screen_reserve_info=0x7f0f0028;

    public static int booking_screen_team_desk_card_add_members_label=0x7f0f0029;

    public static int booking_screen_team_desk_card_subtitle=0x7f0f002a;

    public static int booking_screen_team_desk_card_title=0x7f0f002b;

    public static int booking_screen_title=0x7f0f002c;

    public static int button_confirm=0x7f0f0033;

    public static int button_continue=0x7f0f0034;

    public static int button_login=0x7f0f0035;

    public static int button_logout=0x7f0f0036;

    public static int button_ok=0x7f0f0037;

    public static int cancel=0x7f0f003f;

    public static int cancel_booking=0x7f0f0040;

    public static int checked=0x7f0f0041;

    public static int checkin=0x7f0f0042;

    public static int com_google_firebase_crashlytics_mapping_file_id=0x7f0f0045;

    public static int completing_booking=0x7f0f0058;

    public static int floor=0x7f0f005c;

    public static int gcm_defaultSenderId=0x7f0f005d;

    public static int generic_error_message=0x7f0f005e;

    public static int go_to_home=0x7f0f005f;

    public static int google_api_key=0x7f0f0060;

    public static int google_app_id=0x7f0f0061;

    public static int google_crash_reporting_api_key=0x7f0f0062;

    public static int google_storage_bucket=0x7f0f0063;

    public static int home_booking_card_checked_action_checked=0x7f0f0064;

    public static int home_booking_card_checked_action_officemap=0x7f0f0065;

    public static int home_booking_card_checked_subtitle=0x7f0f0066;

    public static int home_booking_card_checked_title=0x7f0f0067;

    public static int home_booking_card_no_booking_action_book=0x7f0f0068;

    public static int home_booking_card_no_booking_action_desk=0x7f0f0069;

    public static int home_booking_card_subtitle_no_checking=0x7f0f006a;

    public static int home_booking_card_title_no_booking=0x7f0f006b;

    public static int home_booking_card_title_with_booking=0x7f0f006c;

    public static int home_booking_card_title_with_booking_action_checkin=0x7f0f006d;

    public static int home_booking_card_title_with_booking_action_edit=0x7f0f006e;

    public static int home_cancel_booking_alert_message=0x7f0f006f;

    public static int home_cancel_booking_loading=0x7f0f0070;

    public static int home_check_in_alert_error_date_message=0x7f0f0071;

    public static int home_check_in_alert_message=0x7f0f0072;

    public static int home_check_in_loading=0x7f0f0073;

    public static int home_header_title=0x7f0f0074;

    public static int hot_desk=0x7f0f0075;

    public static int login_subtitle=0x7f0f007d;

    public static int menu_home=0x7f0f00b6;

    public static int menu_my_bookings=0x7f0f00b7;

    public static int menu_profile=0x7f0f00b8;

    public static int my_bookings_no_bookings=0x7f0f00b9;

    public static int my_bookings_options_title=0x7f0f00ba;

    public static int occupation=0x7f0f00bd;

    public static int occupation_card_availability_hot_desk=0x7f0f00be;

    public static int occupation_card_availability_team_desk=0x7f0f00bf;

    public static int office=0x7f0f00c1;

    public static int profile_screen_error_no_zone=0x7f0f00c3;

    public static int profile_screen_zone_info=0x7f0f00c4;

    public static int project_id=0x7f0f00c5;

    public static int random_booking_alert_info=0x7f0f00ca;

    public static int reserve_a_space=0x7f0f00cd;

    public static int seatmap_screen_title=0x7f0f00cf;

    public static int see_map=0x7f0f00d0;

    public static int team_desk=0x7f0f00f7;

    public static int team_selection_back_alert=0x7f0f00f8;

    public static int today=0x7f0f00fa;

    public static int updating_data=0x7f0f00fd;

    public static int view_map=0x7f0f0103;

    public static int zone=0x7f0f010e;
  }

  public static final class style {
    private style() {}

    public static int Theme_Byos=0x7f10010e;
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules=0x7f120000;

    public static int data_extraction_rules=0x7f120001;
  }
}
