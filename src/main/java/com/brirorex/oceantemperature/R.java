package com.brirorex.oceantemperature;

public final class R {

    public static final class array {
        public static int arrayDispStdUnits = 2130837504;
        public static int arrayDispStdUnitsVal = 2130837505;
        public static int gpsBtnAutoSel = 2130837506;
        public static int gpsBtnAutoSelVal = 2130837507;

        private array() {
        }
    }

    public static final class color {
        public static int background_holo_light = 2131034143;
        public static int black = 2131034146;
        public static int bright_foreground_holo_light = 2131034149;
        public static int colorAccent = 2131034160;
        public static int colorGradientEnd = 2131034161;
        public static int colorGradientStart = 2131034162;
        public static int colorPrimary = 2131034163;
        public static int colorPrimaryDark = 2131034164;
        public static int holo_light_primary = 2131034186;
        public static int holo_light_primary_dark = 2131034187;
        public static int red = 2131034212;
        public static int screen_background_selector_light = 2131034215;
        public static int secondary_text_holo_light = 2131034220;
        public static int transparent = 2131034229;
        public static int white = 2131034230;
        public static int yellow = 2131034231;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099726;
        public static int activity_vertical_margin = 2131099727;
        public static int text_margin = 2131099776;
        public static int widget_margin = 2131099785;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int background_splash = 2131165272;
        public static int developer_pic = 2131165300;
        public static int favorite_off_blue = 2131165301;
        public static int favorite_off_drawable = 2131165302;
        public static int favorite_on_blue = 2131165303;
        public static int favorite_on_drawable = 2131165304;
        public static int gradient_blue = 2131165307;
        public static int ic_baseline_north_24 = 2131165309;
        public static int ic_baseline_south_24 = 2131165310;
        public static int ic_chart_icon = 2131165311;
        public static int ic_drag_reorder = 2131165312;
        public static int ic_info_black_24dp = 2131165313;
        public static int ic_list = 2131165314;
        public static int ic_notifications_black_24dp = 2131165315;
        public static int ic_sunrise = 2131165316;
        public static int ic_sunset = 2131165317;
        public static int ic_sync_black_24dp = 2131165318;
        public static int img_orca = 2131165319;
        public static int splash_screen = 2131165333;
        public static int widget_preview_1 = 2131165336;
        public static int widget_torrey_pines = 2131165337;

        private drawable() {
        }
    }

    public static final class id {
        public static int activityUpgradeTop = 2131230786;
        public static int adBar = 2131230788;
        public static int adBarGoogle = 2131230789;
        public static int adapter_progress_spinner = 2131230790;
        public static int add_remove_favorite = 2131230792;
        public static int btnAddFav = 2131230826;
        public static int btnFavView = 2131230827;
        public static int btnSelBuoy = 2131230828;
        public static int btnShowChart = 2131230829;
        public static int btnUpgrade = 2131230830;
        public static int button2 = 2131230831;
        public static int buttonAlaska = 2131230832;
        public static int buttonAustralia = 2131230833;
        public static int buttonCaribbean = 2131230834;
        public static int buttonChile = 2131230835;
        public static int buttonFrance = 2131230836;
        public static int buttonGraphDays = 2131230837;
        public static int buttonGraphType = 2131230838;
        public static int buttonGreatLakes = 2131230839;
        public static int buttonGulfOfMexico = 2131230840;
        public static int buttonHawaii = 2131230841;
        public static int buttonItaly = 2131230842;
        public static int buttonSouthAmAtl = 2131230844;
        public static int buttonSpainPortugal = 2131230845;
        public static int buttonUSPac = 2131230846;
        public static int buttonUkIreland = 2131230847;
        public static int buttonUsAtlantic = 2131230848;
        public static int chart = 2131230857;
        public static int closestTop = 2131230866;
        public static int favListButton = 2131230907;
        public static int favRG = 2131230908;
        public static int favScrollView = 2131230909;
        public static int favSortListViewTop = 2131230910;
        public static int gpsButton = 2131230920;
        public static int graphProgressBar = 2131230922;
        public static int graphTop = 2131230923;
        public static int helpTop = 2131230928;
        public static int highlightText = 2131230929;
        public static int imagePhotoMain = 2131230943;
        public static int imageView = 2131230944;
        public static int imageViewDeveloper = 2131230945;
        public static int imgUpgrade = 2131230946;
        public static int item180days = 2131230952;
        public static int item30days = 2131230953;
        public static int item365days = 2131230954;
        public static int item730days = 2131230955;
        public static int item7days = 2131230956;
        public static int itemWaterTemp = 2131230957;
        public static int itemWaveHeight = 2131230958;
        public static int iv_tide_arrow = 2131230960;
        public static int lastTempF = 2131230963;
        public static int layoutCurrentTides = 2131230965;
        public static int layoutGPS = 2131230966;
        public static int layoutNextTides = 2131230967;
        public static int layoutPrefExtras = 2131230968;
        public static int layout_sunrise_icons = 2131230969;
        public static int line1 = 2131230973;
        public static int linearAtmp = 2131230976;
        public static int linearWtmp = 2131230977;
        public static int linearWvht = 2131230978;
        public static int ll_current_tide = 2131230981;
        public static int mainScrollView = 2131230982;
        public static int mainlistTileTop = 2131230983;
        public static int map = 2131230984;
        public static int mapButton = 2131230985;
        public static int mapButtonMain = 2131230986;
        public static int pfxTextView1 = 2131231017;
        public static int pfxTextView2 = 2131231018;
        public static int pfxTextView3 = 2131231019;
        public static int radioDonateLarge = 2131231025;
        public static int radioDonateMedium = 2131231026;
        public static int radioDonateSmall = 2131231027;
        public static int regionListViewTop = 2131231031;
        public static int remove_favorite = 2131231032;
        public static int scrollView = 2131231042;
        public static int scrollView2 = 2131231043;
        public static int selectBar = 2131231056;
        public static int selectorTop = 2131231058;
        public static int settings_help = 2131231059;
        public static int settings_option = 2131231060;
        public static int strChartTitle = 2131231089;
        public static int strChartTitle2 = 2131231090;
        public static int sunrise_icon = 2131231093;
        public static int sunset_icon = 2131231094;
        public static int swellHeight = 2131231096;
        public static int textSunRise = 2131231117;
        public static int textSunSet = 2131231118;
        public static int textView = 2131231119;
        public static int textView0 = 2131231120;
        public static int textView1 = 2131231121;
        public static int textView10 = 2131231122;
        public static int textView11 = 2131231123;
        public static int textView12 = 2131231124;
        public static int textView13 = 2131231125;
        public static int textView14 = 2131231126;
        public static int textView15 = 2131231127;
        public static int textView16 = 2131231128;
        public static int textView2 = 2131231129;
        public static int textView3 = 2131231130;
        public static int textView4 = 2131231131;
        public static int textView5 = 2131231132;
        public static int textView6 = 2131231133;
        public static int textView7 = 2131231134;
        public static int textView8 = 2131231135;
        public static int textView9 = 2131231136;
        public static int textViewAtmp = 2131231137;
        public static int textViewGps = 2131231138;
        public static int textViewGpsTitle = 2131231139;
        public static int textViewGst = 2131231140;
        public static int textViewPres = 2131231141;
        public static int textViewSpacer1 = 2131231142;
        public static int textViewTitle = 2131231143;
        public static int textViewWater = 2131231144;
        public static int textViewWinddir = 2131231145;
        public static int textViewWtmp = 2131231146;
        public static int textViewWvDir = 2131231147;
        public static int textViewWvPer = 2131231148;
        public static int textViewWvht = 2131231149;
        public static int theTitle = 2131231150;
        public static int tileDragHandle = 2131231151;
        public static int tileMain = 2131231152;
        public static int tv_tide_current_magnitude = 2131231163;
        public static int tv_tide_current_percent = 2131231164;
        public static int tv_tide_rising_falling = 2131231165;
        public static int txtBoxMain = 2131231166;
        public static int txtFillerGPS = 2131231167;
        public static int txtSwellHeight = 2131231168;
        public static int txtWaterTemperature = 2131231169;
        public static int txtviewSelectedBuoy = 2131231170;
        public static int upgradeRadioGroup = 2131231174;
        public static int upgrade_option = 2131231175;
        public static int viewMainTop = 2131231178;
        public static int widgetTideTime = 2131231187;
        public static int widgetTideType = 2131231188;
        public static int widgetTxtName = 2131231189;
        public static int widgetTxtSurf = 2131231190;
        public static int widgetTxtTemp = 2131231191;
        public static int widget_top = 2131231192;
        public static int wtmp = 2131231197;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_buoy_selector_top = 2131427356;
        public static int activity_closest_activity = 2131427357;
        public static int activity_fav_sort_list_view = 2131427358;
        public static int activity_fav_sort_list_view_blue = 2131427359;
        public static int activity_graph = 2131427360;
        public static int activity_help = 2131427361;
        public static int activity_main = 2131427362;
        public static int activity_maps = 2131427363;
        public static int activity_region_listview = 2131427364;
        public static int activity_upgrade = 2131427365;
        public static int data_widget = 2131427370;
        public static int layout_buoylist_tile = 2131427373;
        public static int layout_favlist_tile = 2131427374;
        public static int layout_mainlist_tile = 2131427375;
        public static int layout_pref_extras = 2131427376;
        public static int layout_pref_extras_pro = 2131427377;

        private layout() {
        }
    }

    public static final class menu {
        public static int main = 2131492864;
        public static int main_pro = 2131492865;
        public static int menu_buoys_alaska = 2131492866;
        public static int menu_buoys_canada_pacific = 2131492867;
        public static int menu_buoys_caribbean = 2131492868;
        public static int menu_buoys_gulf_of_mexico = 2131492869;
        public static int menu_buoys_hawaii = 2131492870;
        public static int menu_buoys_latin_america_pacific = 2131492871;
        public static int menu_buoys_south_america_atlantic = 2131492872;
        public static int menu_buoys_southeast_asia = 2131492873;
        public static int menu_buoys_uk_ireland = 2131492874;
        public static int menu_buoys_usatlantic = 2131492875;
        public static int menu_favorites_popup_add = 2131492876;
        public static int menu_favorites_popup_remove = 2131492877;
        public static int menu_graph_days = 2131492878;
        public static int menu_graph_type = 2131492879;
        public static int menu_uspacific_coast_buoys = 2131492880;

        private menu() {
        }
    }

    public static final class mipmap {
        public static int buoyicon = 2131558400;
        public static int favorite_off = 2131558401;
        public static int favorite_on = 2131558402;
        public static int ic_buoy_adaptive = 2131558403;
        public static int ic_buoy_adaptive_round = 2131558404;
        public static int ic_buoy_only = 2131558405;
        public static int ic_launcher = 2131558406;
        public static int ic_marlin = 2131558407;
        public static int ic_orca = 2131558408;
        public static int ic_sunrise = 2131558409;
        public static int ic_sunset = 2131558410;
        public static int ic_tuna = 2131558411;
        public static int ic_water_only = 2131558412;
        public static int mylocation = 2131558413;
        public static int star_add = 2131558414;
        public static int star_stacked = 2131558415;
        public static int star_stacked1 = 2131558416;

        private mipmap() {
        }
    }

    public static final class string {
        public static int a_quick_note_about_ocean_temperature = 2131689472;
        public static int about_the_developer = 2131689500;
        public static int add_remove_favorites = 2131689501;
        public static int add_to_favorites = 2131689502;
        public static int added_to_favorites = 2131689503;
        public static int air = 2131689504;
        public static int air_pressure = 2131689505;
        public static int already_rated = 2131689506;
        public static int annual_subscription = 2131689508;
        public static int any_upgrade_removes_all_ads = 2131689509;
        public static int app_name = 2131689510;
        public static int arrayDispStdUnitsVal = 2131689511;
        public static int australia = 2131689512;
        public static int autosel_closest_buoy = 2131689513;
        public static int banner_ad_unit_id = 2131689514;
        public static int blue_mode_desc = 2131689515;
        public static int build_version = 2131689516;
        public static int buoy_location = 2131689517;
        public static int buttonReadBuoy = 2131689518;
        public static int canada = 2131689519;
        public static int canary_islands = 2131689520;
        public static int change_units = 2131689521;
        public static int chile = 2131689522;
        public static int com_crashlytics_android_build_id = 2131689523;
        public static int credit = 2131689544;
        public static int current_tide = 2131689545;
        public static int data = 2131689546;
        public static int data_is_supplied_by_the_national_data_buy_center = 2131689547;
        public static int data_is_updated_every_30_60_minutes = 2131689548;
        public static int days = 2131689549;
        public static int days_ago = 2131689550;
        public static int default_web_client_id = 2131689551;
        public static int developer = 2131689552;
        public static int display_units = 2131689553;
        public static int distance = 2131689554;
        public static int east = 2131689555;
        public static int email_developer = 2131689556;
        public static int en_blue_mode = 2131689557;
        public static int enable_home_screen_widget = 2131689558;
        public static int england = 2131689559;
        public static int facebook_app_id = 2131689561;
        public static int falling = 2131689565;
        public static int favorites = 2131689566;
        public static int feedback_ocean_temperature = 2131689567;
        public static int firebase_database_url = 2131689568;
        public static int from_the_developer = 2131689569;
        public static int gcm_defaultSenderId = 2131689570;
        public static int get_ocean_temp_pro = 2131689571;
        public static int google_api_key = 2131689572;
        public static int google_app_id = 2131689573;
        public static int google_assistant = 2131689574;
        public static int google_crash_reporting_api_key = 2131689575;
        public static int google_maps_key = 2131689576;
        public static int google_storage_bucket = 2131689577;
        public static int gpsBtnAutoSelVal = 2131689578;
        public static int gps_btn_behavior = 2131689579;
        public static int gps_button = 2131689580;
        public static int graphs = 2131689581;
        public static int gusts = 2131689582;
        public static int help = 2131689583;
        public static int high = 2131689584;
        public static int hours_ago = 2131689585;
        public static int ireland = 2131689586;
        public static int it_also_unlocks_the_widget = 2131689587;
        public static int killer_whale = 2131689588;
        public static int knots = 2131689589;
        public static int later = 2131689590;
        public static int location_not_available = 2131689591;
        public static int long_press_on_any_buoy_to_add_favorites = 2131689592;
        public static int low = 2131689593;
        public static int mainTextOut = 2131689594;
        public static int manage_subscription = 2131689595;
        public static int map_view = 2131689596;
        public static int marlin = 2131689597;
        public static int metric_si = 2131689598;
        public static int miles = 2131689599;
        public static int minutes = 2131689600;
        public static int minutes_ago = 2131689601;
        public static int months_ago = 2131689602;
        public static int next_tides = 2131689606;
        public static int no_data = 2131689607;
        public static int no_network_connection = 2131689608;
        public static int north = 2131689609;
        public static int northeast = 2131689610;
        public static int northwest = 2131689611;
        public static int observation_date = 2131689613;
        public static int options = 2131689621;
        public static int per_year = 2131689622;
        public static int permissions = 2131689623;
        public static int portugal = 2131689624;
        public static int project_id = 2131689626;
        public static int rate_now = 2131689627;
        public static int rate_this_app = 2131689628;
        public static int rate_this_app_message = 2131689629;
        public static int refresh = 2131689630;
        public static int remove_ads = 2131689631;
        public static int remove_favorite = 2131689632;
        public static int removed_from_favorites = 2131689633;
        public static int rising = 2131689634;
        public static int seconds = 2131689643;
        public static int selBuoyBtnTxt = 2131689644;
        public static int select_closest_buoy = 2131689645;
        public static int selectedBuoy = 2131689646;
        public static int send_mail = 2131689647;
        public static int settings = 2131689648;
        public static int show_10_closest_buoys = 2131689649;
        public static int south = 2131689650;
        public static int southeast = 2131689651;
        public static int southwest = 2131689652;
        public static int spain = 2131689653;
        public static int speed = 2131689654;
        public static int strAlaska = 2131689656;
        public static int strBuoyID = 2131689657;
        public static int strCanadaPacific = 2131689658;
        public static int strCaribbean = 2131689659;
        public static int strChooseRegion = 2131689660;
        public static int strCurATemp = 2131689661;
        public static int strCurGst = 2131689662;
        public static int strCurPRES = 2131689663;
        public static int strCurWDIR = 2131689664;
        public static int strCurWTemp = 2131689665;
        public static int strCurWvPer = 2131689666;
        public static int strCurWvht = 2131689667;
        public static int strFrance = 2131689668;
        public static int strGreatLakes = 2131689669;
        public static int strGulfOfMexico = 2131689670;
        public static int strHawaii = 2131689671;
        public static int strItaly = 2131689672;
        public static int strSouthAmAtl = 2131689673;
        public static int strSouthAmPac = 2131689674;
        public static int strSoutheastAsia = 2131689675;
        public static int strSpainPortugal = 2131689676;
        public static int strUkIreland = 2131689677;
        public static int strUsAtlantic = 2131689678;
        public static int strUsPacific = 2131689679;
        public static int sunrise = 2131689681;
        public static int sunset = 2131689682;
        public static int swell = 2131689683;
        public static int swellHeight = 2131689684;
        public static int tap_to_select = 2131689685;
        public static int text_google_assistant = 2131689686;
        public static int thanks_for_the_support = 2131689687;
        public static int there_are_no_email_clients_installed = 2131689688;
        public static int tides = 2131689689;
        public static int time = 2131689690;
        public static int title_activity_buoys_buoysinregion = 2131689691;
        public static int title_activity_buoys_canada_pacific = 2131689692;
        public static int title_activity_buoys_caribbean = 2131689693;
        public static int title_activity_buoys_greatlakes = 2131689694;
        public static int title_activity_buoys_gulf_of_mexico = 2131689695;
        public static int title_activity_buoys_hawaii = 2131689696;
        public static int title_activity_buoys_south_america_atlantic = 2131689697;
        public static int title_activity_buoys_southeast_asia = 2131689698;
        public static int title_activity_buoys_uk_ireland = 2131689699;
        public static int title_activity_buoys_usatlantic = 2131689700;
        public static int title_activity_closest = 2131689701;
        public static int title_activity_display_message = 2131689702;
        public static int title_activity_fav_sort_list_view = 2131689703;
        public static int title_activity_favorites = 2131689704;
        public static int title_activity_maps = 2131689705;
        public static int title_activity_settings = 2131689706;
        public static int title_activity_sign_in = 2131689707;
        public static int title_activity_upgrade = 2131689708;
        public static int title_activity_uspacific_coast_buoys = 2131689709;
        public static int tuna = 2131689710;
        public static int upgrade_pro = 2131689711;
        public static int upgrade_to_ocean_temperature_pro = 2131689712;
        public static int usa_std = 2131689713;
        public static int versionName = 2131689716;
        public static int water = 2131689717;
        public static int waterTemperature = 2131689718;
        public static int water_temperature = 2131689719;
        public static int wave_direction = 2131689720;
        public static int wave_height = 2131689721;
        public static int wave_period = 2131689722;
        public static int west = 2131689723;
        public static int widget = 2131689724;
        public static int widgets_make_it_easy_to_monitor_the_surf = 2131689725;
        public static int wind = 2131689726;
        public static int years = 2131689727;
        public static int years_ago = 2131689728;
        public static int you_already_purchased_that = 2131689729;
        public static int zip_code = 2131689730;

        private string() {
        }
    }

    public static final class style {
        public static int AppBaseTheme = 2131755013;
        public static int AppTheme = 2131755014;
        public static int PreferencesTheme = 2131755212;
        public static int SplashTheme = 2131755230;
        public static int myButtonStyleAppTheme = 2131755400;
        public static int myButtonStyleBlue = 2131755401;
        public static int textAppearanceMenu = 2131755402;
        public static int themeAlert = 2131755403;
        public static int themeBlueMode = 2131755404;

        private style() {
        }
    }

    public static final class xml {
        public static int data_widget_info = 2131886081;
        public static int file_paths = 2131886082;
        public static int pref_general = 2131886084;
        public static int pref_general_pro = 2131886085;

        private xml() {
        }
    }

    private R() {
    }
}
