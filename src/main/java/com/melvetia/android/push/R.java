package com.melvetia.android.push;

public final class R {
    public static final class attr {
        public static final int circleCrop = 0x7f010109;
        public static final int imageAspectRatio = 0x7f010108;
        public static final int imageAspectRatioAdjust = 0x7f010107;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f020095;
        public static final int common_ic_googleplayservices = 0x7f0200aa;
    }
    public static final class id {
        public static final int adjust_height = 0x7f110046;
        public static final int adjust_width = 0x7f110047;
        public static final int none = 0x7f11001d;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0f0009;
    }

    public static final class string {
        public static final int common_google_play_services_api_unavailable_text = 0x7f090013;
        public static final int common_google_play_services_enable_button = 0x7f090014;
        public static final int common_google_play_services_enable_text = 0x7f090015;
        public static final int common_google_play_services_enable_title = 0x7f090016;
        public static final int common_google_play_services_install_button = 0x7f090017;
        public static final int common_google_play_services_install_text_phone = 0x7f090018;
        public static final int common_google_play_services_install_text_tablet = 0x7f090019;
        public static final int common_google_play_services_install_title = 0x7f09001a;
        public static final int common_google_play_services_invalid_account_text = 0x7f09001b;
        public static final int common_google_play_services_invalid_account_title = 0x7f09001c;
        public static final int common_google_play_services_network_error_text = 0x7f09001d;
        public static final int common_google_play_services_network_error_title = 0x7f09001e;
        public static final int common_google_play_services_notification_ticker = 0x7f09001f;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f090024;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f090025;
        public static final int common_google_play_services_unknown_issue = 0x7f090026;
        public static final int common_google_play_services_unsupported_text = 0x7f090027;
        public static final int common_google_play_services_unsupported_title = 0x7f090028;
        public static final int common_google_play_services_update_button = 0x7f090029;
        public static final int common_google_play_services_update_text = 0x7f09002a;
        public static final int common_google_play_services_update_title = 0x7f09002b;
        public static final int common_google_play_services_updating_text = 0x7f09002c;
        public static final int common_google_play_services_updating_title = 0x7f09002d;
        public static final int common_open_on_phone = 0x7f09002f;
        public static final int common_signin_button_text = 0x7f090030;
        public static final int common_signin_button_text_long = 0x7f090031;
    }

    public static final class styleable {
        public static final int[] LoadingImageView = { 0x7f010107, 0x7f010108, 0x7f010109 };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
    }
}
