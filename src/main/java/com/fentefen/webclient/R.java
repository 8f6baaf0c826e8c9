package com.fentefen.webclient;

public final class R {

    private R() {}

    public static final class color {
        private color() {}

        public static int accent_color = 2131099673;
        public static int accent_dark_color = 2131099674;
        public static int background_color = 2131099679;
        public static int black_color = 2131099685;
        public static int border_color = 2131099686;
        public static int bottom_nav_active = 2131099687;
        public static int bottom_nav_background = 2131099688;
        public static int bottom_nav_color_state = 2131099689;
        public static int bottom_nav_inactive = 2131099690;
        public static int card_background_color = 2131099699;
        public static int divider_color = 2131099746;
        public static int error_color = 2131099747;
        public static int info_color = 2131099754;
        public static int primary_color = 2131100408;
        public static int primary_dark_color = 2131100409;
        public static int primary_light_color = 2131100412;
        public static int success_color = 2131100425;
        public static int surface_color = 2131100426;
        public static int text_hint_color = 2131100433;
        public static int text_primary_color = 2131100434;
        public static int text_secondary_color = 2131100435;
        public static int text_white = 2131100436;
        public static int warning_color = 2131100439;
        public static int white = 2131100440;
    }

    public static final class drawable {
        private drawable() {}

        public static int family_shield_icon = 2131230854;
        public static int ic_account = 2131230857;
        public static int ic_fingerprint = 2131230861;
        public static int ic_home = 2131230862;
        public static int ic_internet = 2131230863;
        public static int ic_invoice = 2131230864;
        public static int ic_launcher = 2131230866;
        public static int ic_launcher_background = 2131230867;
        public static int ic_launcher_foreground = 2131230868;
        public static int ic_launcher_round = 2131230869;
        public static int ic_lock = 2131230870;
        public static int ic_notification = 2131230878;
        public static int ic_other = 2131230879;
        public static int ic_payment = 2131230880;
        public static int ic_profile = 2131230881;
        public static int ic_services = 2131230883;
        public static int ic_support = 2131230884;
        public static int ic_tariff = 2131230885;
        public static int ic_test = 2131230886;
        public static int ic_tv = 2131230887;
        public static int fentefen_logo = 2131230962;
        public static int fentefen_logo_white = 2131230963;
    }

    public static final class id {
        private id() {}

        public static int action_about = 2131296307;
        public static int action_clear_data = 2131296315;
        public static int action_security_settings = 2131296325;
        public static int addContractButton = 2131296330;
        public static int biometricButton = 2131296352;
        public static int bottomNavigation = 2131296355;
        public static int confirmInput = 2131296384;
        public static int contractSelector = 2131296392;
        public static int loginButton = 2131296506;
        public static int nav_invoice = 2131296567;
        public static int nav_main = 2131296568;
        public static int nav_payment = 2131296569;
        public static int nav_support = 2131296570;
        public static int nav_tariff = 2131296571;
        public static int pinInput = 2131296622;
        public static int privacyText = 2131296626;
        public static int progressBar = 2131296627;
        public static int saveButton = 2131296641;
        public static int subtitleText = 2131296702;
        public static int termsText = 2131296718;
        public static int titleText = 2131296738;
        public static int toolbar = 2131296741;
        public static int webView = 2131296767;
    }

    public static final class layout {
        private layout() {}

        public static int activity_about = 2131492892;
        public static int activity_main = 2131492893;
        public static int activity_pin = 2131492894;
        public static int activity_pin_setup = 2131492895;
    }

    public static final class menu {
        private menu() {}

        public static int bottom_navigation_menu = 2131623936;
        public static int menu_main = 2131623937;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 2131689472;
        public static int ic_launcher_round = 2131689473;
    }

    public static final class string {
        private string() {}

        public static int app_full_name = 2131820572;
        public static int app_name = 2131820573;
        public static int biometric_enter = 2131820575;
        public static int dialog_cancel = 2131820588;
        public static int dialog_change_pin = 2131820589;
        public static int dialog_clear_message = 2131820590;
        public static int dialog_clear_title = 2131820591;
        public static int dialog_no = 2131820592;
        public static int dialog_security_message = 2131820593;
        public static int dialog_security_title = 2131820594;
        public static int dialog_toggle_biometric = 2131820595;
        public static int dialog_yes = 2131820596;
        public static int error_biometric_not_available = 2131820598;
        public static int error_pin_empty = 2131820600;
        public static int error_pin_format = 2131820601;
        public static int error_pin_invalid = 2131820602;
        public static int error_pin_length = 2131820603;
        public static int error_pin_mismatch = 2131820604;
        public static int error_too_many_attempts = 2131820605;
        public static int menu_clear_data = 2131820660;
        public static int menu_security = 2131820661;
        public static int pin_confirm = 2131820729;
        public static int pin_enable_biometric = 2131820730;
        public static int pin_enter = 2131820731;
        public static int pin_login = 2131820732;
        public static int pin_save = 2131820733;
        public static int pin_setup_subtitle = 2131820734;
        public static int pin_setup_title = 2131820735;
        public static int success_biometric_enabled = 2131820743;
        public static int success_pin_set = 2131820744;
    }

    public static final class style {
        private style() {}

        public static int Theme_FentefenWebClient = 2131886705;
        public static int Widget_Fentefen_BottomNavigation = 2131887197;
    }

    public static final class xml {
        private xml() {}

        public static int network_security_config = 2132017152;
    }
}
