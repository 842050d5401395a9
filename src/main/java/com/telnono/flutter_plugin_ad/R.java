package com.telnono.flutter_plugin_ad;

public final class R {
  private R() {}

  public static final class color {
    public static int black = 2131034167;
    public static int black_transparent = 2131034168;
    public static int botton_1 = 2131034169;
    public static int button_0 = 2131034180;
    public static int item_selector_color = 2131034259;
    public static int purple_200 = 2131034989;
    public static int purple_500 = 2131034990;
    public static int purple_700 = 2131034991;
    public static int selected_color = 2131034998;
    public static int skip_red = 2131035001;
    public static int teal_200 = 2131035012;
    public static int teal_700 = 2131035013;
    public static int unselected_color = 2131035120;
    public static int white = 2131035125;

    private color() {}
  }

  public static final class dimen {
    public static int design_bottom_navigation_active_text_size = 2131099750;
    public static int design_bottom_navigation_text_size = 2131099759;
    public static int dialog_corner_radius = 2131099795;
    public static int dialog_corner_width = 2131099796;

    private dimen() {}
  }

  public static final class drawable {
    public static int back_black = 2131165309;
    public static int back_white = 2131165310;
    public static int bgsingin1 = 2131165426;
    public static int bgsingin2 = 2131165427;
    public static int countdown_background_inset = 2131165460;
    public static int drawable_round_edge = 2131165469;
    public static int main_page = 2131166066;
    public static int oset_banner_close = 2131166161;
    public static int round_button = 2131166252;
    public static int rounded_corners = 2131166253;
    public static int shape_dialog_redius_gray = 2131166259;

    private drawable() {}
  }

  public static final class id {
    public static int back_button = 2131230844;
    public static int bannerContainer = 2131230845;
    public static int btnBack = 2131231005;
    public static int btn_action = 2131231006;
    public static int button = 2131231023;
    public static int content = 2131231082;
    public static int countdown_container = 2131231096;
    public static int countdown_text = 2131231097;
    public static int fl = 2131231236;
    public static int fl_video = 2131231261;
    public static int iv_ad_source_img = 2131231333;
    public static int iv_back = 2131231335;
    public static int iv_close = 2131231345;
    public static int iv_icon = 2131231357;
    public static int iv_img = 2131231361;
    public static int navigation_dashboard = 2131232714;
    public static int navigation_home = 2131232716;
    public static int navigation_my = 2131232717;
    public static int navigation_notifications = 2131232718;
    public static int progressBar = 2131232777;
    public static int short_content = 2131232893;
    public static int title_bar = 2131233086;
    public static int title_text = 2131233088;
    public static int tv_ad_source = 2131233143;
    public static int tv_app_auother = 2131233144;
    public static int tv_app_function = 2131233147;
    public static int tv_app_name = 2131233149;
    public static int tv_app_permission = 2131233150;
    public static int tv_app_privacy = 2131233151;
    public static int tv_app_version = 2131233152;
    public static int tv_content = 2131233165;
    public static int tv_title = 2131233235;

    private id() {}
  }

  public static final class layout {
    public static int activity_adks = 2131427356;
    public static int activity_adsplash = 2131427357;
    public static int activity_custom_video = 2131427360;
    public static int dialog_loading = 2131427408;
    public static int include_title = 2131427429;
    public static int native_view_layout = 2131427832;
    public static int view_adbanner = 2131427998;
    public static int view_dialog = 2131427999;

    private layout() {}
  }

  public static final class menu {
    public static int navigation = 2131558401;

    private menu() {}
  }

  public static final class mipmap {
    public static int ad_banner = 2131623936;
    public static int ad_drawinformation = 2131623938;
    public static int ad_full = 2131623939;
    public static int ad_information = 2131623940;
    public static int ad_insert = 2131623941;
    public static int ad_reward = 2131623942;
    public static int ad_splash = 2131623943;
    public static int content_almanac = 2131623959;
    public static int content_constellation = 2131623960;
    public static int content_game = 2131623961;
    public static int content_news = 2131623962;
    public static int content_novel = 2131623963;
    public static int content_oneiromancy = 2131623964;
    public static int content_read = 2131623965;
    public static int content_study = 2131623966;
    public static int content_task_center = 2131623967;
    public static int content_taskwall = 2131623968;
    public static int content_treasure = 2131623969;
    public static int content_truntable = 2131623970;
    public static int content_video = 2131623971;
    public static int content_voicepacket = 2131623972;
    public static int content_weather = 2131623973;
    public static int content_xmly = 2131623974;
    public static int ic_launcher_round = 2131623979;
    public static int icon_home = 2131623985;
    public static int icon_home_un = 2131623986;
    public static int icon_live = 2131623987;
    public static int icon_live_un = 2131623988;
    public static int icon_packet = 2131623989;
    public static int image_live_cyk = 2131623992;
    public static int image_live_hcp = 2131623993;
    public static int image_live_jd = 2131623994;
    public static int image_live_jp = 2131623995;
    public static int image_live_lt = 2131623996;
    public static int image_live_ly = 2131623997;
    public static int image_live_mp = 2131623998;
    public static int image_live_qcp = 2131623999;
    public static int image_live_wl = 2131624000;
    public static int image_live_xc = 2131624001;
    public static int image_live_yc = 2131624002;
    public static int image_live_yh = 2131624003;
    public static int iv_back = 2131624004;
    public static int lianmengdianji = 2131624006;
    public static int lianmengweidianji = 2131624007;
    public static int live_banner = 2131624008;
    public static int logo = 2131624011;
    public static int newversionicon = 2131624013;
    public static int qiehuan = 2131624041;
    public static int risk_risk = 2131624044;
    public static int shouyedianji = 2131624045;
    public static int shouyeweidianji = 2131624046;
    public static int test_app_default_icon = 2131624047;
    public static int test_dislike_gray = 2131624048;
    public static int test_icon = 2131624049;
    public static int wodedianji = 2131624052;
    public static int wodeweidianji = 2131624053;
    public static int zonghedianji = 2131624054;
    public static int zongheweidianji = 2131624055;

    private mipmap() {}
  }

  public static final class string {
    public static int recommend = 2131821010;
    public static int short_video = 2131821059;
    public static int title_dashboard = 2131821104;
    public static int title_home = 2131821105;
    public static int title_my = 2131821106;
    public static int title_notifications = 2131821107;

    private string() {}
  }

  public static final class style {
    public static int AppTheme = 2131886091;
    public static int DialogStyle = 2131886379;
    public static int MyProgressDialog = 2131886430;
    public static int Theme_VaasExample = 2131886816;

    private style() {}
  }

  public static final class xml {
    public static int adset_filepaths = 2132017152;
    public static int network_security_config1 = 2132017165;

    private xml() {}
  }
}
