package com.norvalor.flutter_sy_plugin;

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

  public static final class id {
    public static int webView1 = 2131233292;

    private id() {}
  }

  public static final class layout {
    public static int activity_main = 2131427362;

    private layout() {}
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
    public static int MyProgressDialog = 2131886430;
    public static int Theme_VaasExample = 2131886816;

    private style() {}
  }
}
