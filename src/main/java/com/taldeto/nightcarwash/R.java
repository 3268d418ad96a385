package com.taldeto.nightcarwash;

public final class R {

  private R() {}

  public static final class color {

    private color() {}

    public static int accent = 0x7f050019;

    public static int black = 0x7f050022;

    public static int primary = 0x7f0502d6;

    public static int primary_dark = 0x7f0502d7;

    public static int white = 0x7f050307;
  }

  public static final class drawable {

    private drawable() {}

    public static int ic_launcher = 0x7f070090;
  }

  public static final class id {

    private id() {}

    public static int amount = 0x7f08004d;

    public static int bottom_nav = 0x7f080061;

    public static int btn_add = 0x7f080066;

    public static int btn_book = 0x7f080067;

    public static int btn_login = 0x7f080068;

    public static int btn_logout = 0x7f080069;

    public static int btn_pay = 0x7f08006a;

    public static int btn_register = 0x7f08006b;

    public static int btn_submit = 0x7f08006c;

    public static int et_brand = 0x7f0800c3;

    public static int et_color = 0x7f0800c4;

    public static int et_model = 0x7f0800c5;

    public static int et_password = 0x7f0800c6;

    public static int et_plate = 0x7f0800c7;

    public static int et_username = 0x7f0800c8;

    public static int et_year = 0x7f0800c9;

    public static int fab_add = 0x7f0800cd;

    public static int link_my_cars = 0x7f080111;

    public static int link_promotions = 0x7f080112;

    public static int nav_graph = 0x7f080157;

    public static int nav_home = 0x7f080158;

    public static int nav_host_fragment = 0x7f080159;

    public static int nav_orders = 0x7f08015b;

    public static int nav_profile = 0x7f08015c;

    public static int order_id = 0x7f080176;

    public static int order_price = 0x7f080177;

    public static int order_status = 0x7f080178;

    public static int profile_name = 0x7f080192;

    public static int progress = 0x7f080193;

    public static int recycler_cars = 0x7f080199;

    public static int recycler_orders = 0x7f08019a;

    public static int recycler_promotions = 0x7f08019b;

    public static int recycler_services = 0x7f08019c;

    public static int service_name = 0x7f0801cd;

    public static int service_price = 0x7f0801ce;

    public static int spinner_car = 0x7f0801e2;

    public static int spinner_service = 0x7f0801e3;

    public static int washer_name = 0x7f080243;

    public static int washer_rating = 0x7f080244;
  }

  public static final class layout {

    private layout() {}

    public static int activity_booking = 0x7f0b001c;

    public static int activity_car_management = 0x7f0b001d;

    public static int activity_login = 0x7f0b001e;

    public static int activity_main = 0x7f0b001f;

    public static int activity_order_detail = 0x7f0b0020;

    public static int activity_payment = 0x7f0b0021;

    public static int activity_promotions = 0x7f0b0022;

    public static int activity_washer_detail = 0x7f0b0023;

    public static int fragment_home = 0x7f0b0034;

    public static int fragment_orders = 0x7f0b0035;

    public static int fragment_profile = 0x7f0b0036;

    public static int item_order = 0x7f0b0037;

    public static int item_service = 0x7f0b0038;
  }

  public static final class menu {

    private menu() {}

    public static int bottom_nav_menu = 0x7f0d0000;
  }

  public static final class navigation {

    private navigation() {}

    public static int nav_graph = 0x7f0e0000;
  }

  public static final class string {

    private string() {}

    public static int app_name = 0x7f10001c;

    public static int book_now = 0x7f10001e;

    public static int error_network = 0x7f100033;

    public static int loading = 0x7f10003a;

    public static int login = 0x7f10003b;

    public static int logout = 0x7f10003c;

    public static int my_cars = 0x7f1000a0;

    public static int my_orders = 0x7f1000a1;

    public static int nav_home = 0x7f1000ac;

    public static int nav_orders = 0x7f1000ad;

    public static int nav_profile = 0x7f1000ae;

    public static int password = 0x7f1000af;

    public static int promotions = 0x7f1000bc;

    public static int register = 0x7f1000bd;

    public static int username = 0x7f1000cd;
  }

  public static final class style {

    private style() {}

    public static int Theme_NightCarWash = 0x7f110269;

    public static int Theme_NightCarWash_NoActionBar = 0x7f11026a;
  }

  public static final class xml {

    private xml() {}

    public static int backup_rules = 0x7f130000;

    public static int data_extraction_rules = 0x7f130001;

    public static int file_paths = 0x7f130002;
  }
}
