package com.calsadex.j365;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static int background = 0x7f05001d;

        public static int black = 0x7f050022;

        public static int gray = 0x7f05006c;

        public static int gray_60 = 0x7f05006d;

        public static int ic_launcher_background = 0x7f050070;

        public static int icon_color = 0x7f050071;

        public static int main_color = 0x7f05020e;

        public static int p1 = 0x7f0502e4;

        public static int p2 = 0x7f0502e5;

        public static int p3 = 0x7f0502e6;

        public static int p4 = 0x7f0502e7;

        public static int p5 = 0x7f0502e8;

        public static int p6 = 0x7f0502e9;

        public static int p7 = 0x7f0502ea;

        public static int pq1 = 0x7f0502eb;

        public static int pq2 = 0x7f0502ec;

        public static int pq3 = 0x7f0502ed;

        public static int pq4 = 0x7f0502ee;

        public static int pq5 = 0x7f0502ef;

        public static int pq6 = 0x7f0502f0;

        public static int pq7 = 0x7f0502f1;

        public static int red = 0x7f0502fa;

        public static int red_darker = 0x7f0502fb;

        public static int scrim = 0x7f0502fe;

        public static int white = 0x7f05030d;

        public static int white_60 = 0x7f05030e;
    }

    public static final class drawable {
        private drawable() {}

        public static int ic_365_white_128dp = 0x7f07009f;

        public static int ic_baseline_access_time_24 = 0x7f0700a1;

        public static int ic_baseline_check_24 = 0x7f0700a2;

        public static int ic_baseline_notifications_off_24 = 0x7f0700a3;

        public static int ic_baseline_send_24 = 0x7f0700a4;

        public static int ic_calendar_128dp = 0x7f0700a5;

        public static int ic_days_of_me = 0x7f0700ae;

        public static int ic_drive_white_128dp = 0x7f0700af;

        public static int ic_lock_outline_white_128dp = 0x7f0700b1;

        public static int ic_notification = 0x7f0700b9;

        public static int ic_quotes = 0x7f0700ba;
    }

    public static final class id {
        private id() {}

        public static int action_change_time = 0x7f080037;

        public static int action_disable = 0x7f08003b;
    }

    public static final class menu {
        private menu() {}

        public static int reminder = 0x7f0d0001;
    }

    public static final class mipmap {
        private mipmap() {}

        public static int ic_launcher = 0x7f0e0000;

        public static int ic_launcher_foreground = 0x7f0e0001;

        public static int ic_launcher_round = 0x7f0e0002;
    }

    public static final class plurals {
        private plurals() {}

        public static int number_of_entries = 0x7f0f0001;
    }

    public static final class raw {
        private raw() {}

        public static int aboutlibraries = 0x7f100000;
    }

    public static final class string {
        private string() {}

        public static int about = 0x7f11001b;

        public static int about_message = 0x7f11001c;

        public static int action_date = 0x7f11001d;

        public static int add_entry = 0x7f11001e;

        public static int advanced = 0x7f11001f;

        public static int app_name = 0x7f110021;

        public static int back = 0x7f110023;

        public static int cancel = 0x7f110031;

        public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f110038;

        public static int confirm_log_out_description = 0x7f11004b;

        public static int confirm_log_out_title = 0x7f11004c;

        public static int default_web_client_id = 0x7f11004f;

        public static int delete_entry = 0x7f110050;

        public static int delete_entry_confirmation = 0x7f110051;

        public static int delete_failed = 0x7f110052;

        public static int device_auth_message = 0x7f110053;

        public static int device_auth_title = 0x7f110054;

        public static int enable_reminders = 0x7f110056;

        public static int enable_reminders_confirmation = 0x7f110057;

        public static int enable_reminders_text = 0x7f110058;

        public static int entry_saved = 0x7f110059;

        public static int error_fetching_results = 0x7f11005b;

        public static int failed_initial_sync = 0x7f110060;

        public static int firebase_database_url = 0x7f110061;

        public static int gcm_defaultSenderId = 0x7f110062;

        public static int google_api_key = 0x7f110063;

        public static int google_app_id = 0x7f110064;

        public static int google_crash_reporting_api_key = 0x7f110065;

        public static int google_play_services_enable_message = 0x7f110066;

        public static int google_storage_bucket = 0x7f110067;

        public static int install_play_services = 0x7f11006c;

        public static int j365_email = 0x7f11006e;

        public static int j365_email_feedback = 0x7f11006f;

        public static int journal_days_of_me = 0x7f110070;

        public static int journal_quote_notes = 0x7f110071;

        public static int log_out = 0x7f110072;

        public static int no = 0x7f1100d7;

        public static int no_entries_found = 0x7f1100d8;

        public static int no_mail_app = 0x7f1100d9;

        public static int no_results = 0x7f1100da;

        public static int notification_channel_alerts = 0x7f1100dc;

        public static int notification_channel_reminders = 0x7f1100dd;

        public static int ok = 0x7f1100df;

        public static int p10_1 = 0x7f1100e1;

        public static int p10_10 = 0x7f1100e2;

        public static int p10_11 = 0x7f1100e3;

        public static int p10_12 = 0x7f1100e4;

        public static int p10_13 = 0x7f1100e5;

        public static int p10_14 = 0x7f1100e6;

        public static int p10_15 = 0x7f1100e7;

        public static int p10_16 = 0x7f1100e8;

        public static int p10_17 = 0x7f1100e9;

        public static int p10_18 = 0x7f1100ea;

        public static int p10_19 = 0x7f1100eb;

        public static int p10_2 = 0x7f1100ec;

        public static int p10_20 = 0x7f1100ed;

        public static int p10_21 = 0x7f1100ee;

        public static int p10_22 = 0x7f1100ef;

        public static int p10_23 = 0x7f1100f0;

        public static int p10_24 = 0x7f1100f1;

        public static int p10_25 = 0x7f1100f2;

        public static int p10_26 = 0x7f1100f3;

        public static int p10_27 = 0x7f1100f4;

        public static int p10_28 = 0x7f1100f5;

        public static int p10_29 = 0x7f1100f6;

        public static int p10_3 = 0x7f1100f7;

        public static int p10_30 = 0x7f1100f8;

        public static int p10_31 = 0x7f1100f9;

        public static int p10_4 = 0x7f1100fa;

        public static int p10_5 = 0x7f1100fb;

        public static int p10_6 = 0x7f1100fc;

        public static int p10_7 = 0x7f1100fd;

        public static int p10_8 = 0x7f1100fe;

        public static int p10_9 = 0x7f1100ff;

        public static int p11_1 = 0x7f110100;

        public static int p11_10 = 0x7f110101;

        public static int p11_11 = 0x7f110102;

        public static int p11_12 = 0x7f110103;

        public static int p11_13 = 0x7f110104;

        public static int p11_14 = 0x7f110105;

        public static int p11_15 = 0x7f110106;

        public static int p11_16 = 0x7f110107;

        public static int p11_17 = 0x7f110108;

        public static int p11_18 = 0x7f110109;

        public static int p11_19 = 0x7f11010a;

        public static int p11_2 = 0x7f11010b;

        public static int p11_20 = 0x7f11010c;

        public static int p11_21 = 0x7f11010d;

        public static int p11_22 = 0x7f11010e;

        public static int p11_23 = 0x7f11010f;

        public static int p11_24 = 0x7f110110;

        public static int p11_25 = 0x7f110111;

        public static int p11_26 = 0x7f110112;

        public static int p11_27 = 0x7f110113;

        public static int p11_28 = 0x7f110114;

        public static int p11_29 = 0x7f110115;

        public static int p11_3 = 0x7f110116;

        public static int p11_30 = 0x7f110117;

        public static int p11_4 = 0x7f110118;

        public static int p11_5 = 0x7f110119;

        public static int p11_6 = 0x7f11011a;

        public static int p11_7 = 0x7f11011b;

        public static int p11_8 = 0x7f11011c;

        public static int p11_9 = 0x7f11011d;

        public static int p12_1 = 0x7f11011e;

        public static int p12_10 = 0x7f11011f;

        public static int p12_11 = 0x7f110120;

        public static int p12_12 = 0x7f110121;

        public static int p12_13 = 0x7f110122;

        public static int p12_14 = 0x7f110123;

        public static int p12_15 = 0x7f110124;

        public static int p12_16 = 0x7f110125;

        public static int p12_17 = 0x7f110126;

        public static int p12_18 = 0x7f110127;

        public static int p12_19 = 0x7f110128;

        public static int p12_2 = 0x7f110129;

        public static int p12_20 = 0x7f11012a;

        public static int p12_21 = 0x7f11012b;

        public static int p12_22 = 0x7f11012c;

        public static int p12_23 = 0x7f11012d;

        public static int p12_24 = 0x7f11012e;

        public static int p12_25 = 0x7f11012f;

        public static int p12_26 = 0x7f110130;

        public static int p12_27 = 0x7f110131;

        public static int p12_28 = 0x7f110132;

        public static int p12_29 = 0x7f110133;

        public static int p12_3 = 0x7f110134;

        public static int p12_30 = 0x7f110135;

        public static int p12_31 = 0x7f110136;

        public static int p12_4 = 0x7f110137;

        public static int p12_5 = 0x7f110138;

        public static int p12_6 = 0x7f110139;

        public static int p12_7 = 0x7f11013a;

        public static int p12_8 = 0x7f11013b;

        public static int p12_9 = 0x7f11013c;

        public static int p1_1 = 0x7f11013d;

        public static int p1_10 = 0x7f11013e;

        public static int p1_11 = 0x7f11013f;

        public static int p1_12 = 0x7f110140;

        public static int p1_13 = 0x7f110141;

        public static int p1_14 = 0x7f110142;

        public static int p1_15 = 0x7f110143;

        public static int p1_16 = 0x7f110144;

        public static int p1_17 = 0x7f110145;

        public static int p1_18 = 0x7f110146;

        public static int p1_19 = 0x7f110147;

        public static int p1_2 = 0x7f110148;

        public static int p1_20 = 0x7f110149;

        public static int p1_21 = 0x7f11014a;

        public static int p1_22 = 0x7f11014b;

        public static int p1_23 = 0x7f11014c;

        public static int p1_24 = 0x7f11014d;

        public static int p1_25 = 0x7f11014e;

        public static int p1_26 = 0x7f11014f;

        public static int p1_27 = 0x7f110150;

        public static int p1_28 = 0x7f110151;

        public static int p1_29 = 0x7f110152;

        public static int p1_3 = 0x7f110153;

        public static int p1_30 = 0x7f110154;

        public static int p1_31 = 0x7f110155;

        public static int p1_4 = 0x7f110156;

        public static int p1_5 = 0x7f110157;

        public static int p1_6 = 0x7f110158;

        public static int p1_7 = 0x7f110159;

        public static int p1_8 = 0x7f11015a;

        public static int p1_9 = 0x7f11015b;

        public static int p2_1 = 0x7f11015c;

        public static int p2_10 = 0x7f11015d;

        public static int p2_11 = 0x7f11015e;

        public static int p2_12 = 0x7f11015f;

        public static int p2_13 = 0x7f110160;

        public static int p2_14 = 0x7f110161;

        public static int p2_15 = 0x7f110162;

        public static int p2_16 = 0x7f110163;

        public static int p2_17 = 0x7f110164;

        public static int p2_18 = 0x7f110165;

        public static int p2_19 = 0x7f110166;

        public static int p2_2 = 0x7f110167;

        public static int p2_20 = 0x7f110168;

        public static int p2_21 = 0x7f110169;

        public static int p2_22 = 0x7f11016a;

        public static int p2_23 = 0x7f11016b;

        public static int p2_24 = 0x7f11016c;

        public static int p2_25 = 0x7f11016d;

        public static int p2_26 = 0x7f11016e;

        public static int p2_27 = 0x7f11016f;

        public static int p2_28 = 0x7f110170;

        public static int p2_29 = 0x7f110171;

        public static int p2_3 = 0x7f110172;

        public static int p2_4 = 0x7f110173;

        public static int p2_5 = 0x7f110174;

        public static int p2_6 = 0x7f110175;

        public static int p2_7 = 0x7f110176;

        public static int p2_8 = 0x7f110177;

        public static int p2_9 = 0x7f110178;

        public static int p3_1 = 0x7f110179;

        public static int p3_10 = 0x7f11017a;

        public static int p3_11 = 0x7f11017b;

        public static int p3_12 = 0x7f11017c;

        public static int p3_13 = 0x7f11017d;

        public static int p3_14 = 0x7f11017e;

        public static int p3_15 = 0x7f11017f;

        public static int p3_16 = 0x7f110180;

        public static int p3_17 = 0x7f110181;

        public static int p3_18 = 0x7f110182;

        public static int p3_19 = 0x7f110183;

        public static int p3_2 = 0x7f110184;

        public static int p3_20 = 0x7f110185;

        public static int p3_21 = 0x7f110186;

        public static int p3_22 = 0x7f110187;

        public static int p3_23 = 0x7f110188;

        public static int p3_24 = 0x7f110189;

        public static int p3_25 = 0x7f11018a;

        public static int p3_26 = 0x7f11018b;

        public static int p3_27 = 0x7f11018c;

        public static int p3_28 = 0x7f11018d;

        public static int p3_29 = 0x7f11018e;

        public static int p3_3 = 0x7f11018f;

        public static int p3_30 = 0x7f110190;

        public static int p3_31 = 0x7f110191;

        public static int p3_4 = 0x7f110192;

        public static int p3_5 = 0x7f110193;

        public static int p3_6 = 0x7f110194;

        public static int p3_7 = 0x7f110195;

        public static int p3_8 = 0x7f110196;

        public static int p3_9 = 0x7f110197;

        public static int p4_1 = 0x7f110198;

        public static int p4_10 = 0x7f110199;

        public static int p4_11 = 0x7f11019a;

        public static int p4_12 = 0x7f11019b;

        public static int p4_13 = 0x7f11019c;

        public static int p4_14 = 0x7f11019d;

        public static int p4_15 = 0x7f11019e;

        public static int p4_16 = 0x7f11019f;

        public static int p4_17 = 0x7f1101a0;

        public static int p4_18 = 0x7f1101a1;

        public static int p4_19 = 0x7f1101a2;

        public static int p4_2 = 0x7f1101a3;

        public static int p4_20 = 0x7f1101a4;

        public static int p4_21 = 0x7f1101a5;

        public static int p4_22 = 0x7f1101a6;

        public static int p4_23 = 0x7f1101a7;

        public static int p4_24 = 0x7f1101a8;

        public static int p4_25 = 0x7f1101a9;

        public static int p4_26 = 0x7f1101aa;

        public static int p4_27 = 0x7f1101ab;

        public static int p4_28 = 0x7f1101ac;

        public static int p4_29 = 0x7f1101ad;

        public static int p4_3 = 0x7f1101ae;

        public static int p4_30 = 0x7f1101af;

        public static int p4_4 = 0x7f1101b0;

        public static int p4_5 = 0x7f1101b1;

        public static int p4_6 = 0x7f1101b2;

        public static int p4_7 = 0x7f1101b3;

        public static int p4_8 = 0x7f1101b4;

        public static int p4_9 = 0x7f1101b5;

        public static int p5_1 = 0x7f1101b6;

        public static int p5_10 = 0x7f1101b7;

        public static int p5_11 = 0x7f1101b8;

        public static int p5_12 = 0x7f1101b9;

        public static int p5_13 = 0x7f1101ba;

        public static int p5_14 = 0x7f1101bb;

        public static int p5_15 = 0x7f1101bc;

        public static int p5_16 = 0x7f1101bd;

        public static int p5_17 = 0x7f1101be;

        public static int p5_18 = 0x7f1101bf;

        public static int p5_19 = 0x7f1101c0;

        public static int p5_2 = 0x7f1101c1;

        public static int p5_20 = 0x7f1101c2;

        public static int p5_21 = 0x7f1101c3;

        public static int p5_22 = 0x7f1101c4;

        public static int p5_23 = 0x7f1101c5;

        public static int p5_24 = 0x7f1101c6;

        public static int p5_25 = 0x7f1101c7;

        public static int p5_26 = 0x7f1101c8;

        public static int p5_27 = 0x7f1101c9;

        public static int p5_28 = 0x7f1101ca;

        public static int p5_29 = 0x7f1101cb;

        public static int p5_3 = 0x7f1101cc;

        public static int p5_30 = 0x7f1101cd;

        public static int p5_31 = 0x7f1101ce;

        public static int p5_4 = 0x7f1101cf;

        public static int p5_5 = 0x7f1101d0;

        public static int p5_6 = 0x7f1101d1;

        public static int p5_7 = 0x7f1101d2;

        public static int p5_8 = 0x7f1101d3;

        public static int p5_9 = 0x7f1101d4;

        public static int p6_1 = 0x7f1101d5;

        public static int p6_10 = 0x7f1101d6;

        public static int p6_11 = 0x7f1101d7;

        public static int p6_12 = 0x7f1101d8;

        public static int p6_13 = 0x7f1101d9;

        public static int p6_14 = 0x7f1101da;

        public static int p6_15 = 0x7f1101db;

        public static int p6_16 = 0x7f1101dc;

        public static int p6_17 = 0x7f1101dd;

        public static int p6_18 = 0x7f1101de;

        public static int p6_19 = 0x7f1101df;

        public static int p6_2 = 0x7f1101e0;

        public static int p6_20 = 0x7f1101e1;

        public static int p6_21 = 0x7f1101e2;

        public static int p6_22 = 0x7f1101e3;

        public static int p6_23 = 0x7f1101e4;

        public static int p6_24 = 0x7f1101e5;

        public static int p6_25 = 0x7f1101e6;

        public static int p6_26 = 0x7f1101e7;

        public static int p6_27 = 0x7f1101e8;

        public static int p6_28 = 0x7f1101e9;

        public static int p6_29 = 0x7f1101ea;

        public static int p6_3 = 0x7f1101eb;

        public static int p6_30 = 0x7f1101ec;

        public static int p6_4 = 0x7f1101ed;

        public static int p6_5 = 0x7f1101ee;

        public static int p6_6 = 0x7f1101ef;

        public static int p6_7 = 0x7f1101f0;

        public static int p6_8 = 0x7f1101f1;

        public static int p6_9 = 0x7f1101f2;

        public static int p7_1 = 0x7f1101f3;

        public static int p7_10 = 0x7f1101f4;

        public static int p7_11 = 0x7f1101f5;

        public static int p7_12 = 0x7f1101f6;

        public static int p7_13 = 0x7f1101f7;

        public static int p7_14 = 0x7f1101f8;

        public static int p7_15 = 0x7f1101f9;

        public static int p7_16 = 0x7f1101fa;

        public static int p7_17 = 0x7f1101fb;

        public static int p7_18 = 0x7f1101fc;

        public static int p7_19 = 0x7f1101fd;

        public static int p7_2 = 0x7f1101fe;

        public static int p7_20 = 0x7f1101ff;

        public static int p7_21 = 0x7f110200;

        public static int p7_22 = 0x7f110201;

        public static int p7_23 = 0x7f110202;

        public static int p7_24 = 0x7f110203;

        public static int p7_25 = 0x7f110204;

        public static int p7_26 = 0x7f110205;

        public static int p7_27 = 0x7f110206;

        public static int p7_28 = 0x7f110207;

        public static int p7_29 = 0x7f110208;

        public static int p7_3 = 0x7f110209;

        public static int p7_30 = 0x7f11020a;

        public static int p7_31 = 0x7f11020b;

        public static int p7_4 = 0x7f11020c;

        public static int p7_5 = 0x7f11020d;

        public static int p7_6 = 0x7f11020e;

        public static int p7_7 = 0x7f11020f;

        public static int p7_8 = 0x7f110210;

        public static int p7_9 = 0x7f110211;

        public static int p8_1 = 0x7f110212;

        public static int p8_10 = 0x7f110213;

        public static int p8_11 = 0x7f110214;

        public static int p8_12 = 0x7f110215;

        public static int p8_13 = 0x7f110216;

        public static int p8_14 = 0x7f110217;

        public static int p8_15 = 0x7f110218;

        public static int p8_16 = 0x7f110219;

        public static int p8_17 = 0x7f11021a;

        public static int p8_18 = 0x7f11021b;

        public static int p8_19 = 0x7f11021c;

        public static int p8_2 = 0x7f11021d;

        public static int p8_20 = 0x7f11021e;

        public static int p8_21 = 0x7f11021f;

        public static int p8_22 = 0x7f110220;

        public static int p8_23 = 0x7f110221;

        public static int p8_24 = 0x7f110222;

        public static int p8_25 = 0x7f110223;

        public static int p8_26 = 0x7f110224;

        public static int p8_27 = 0x7f110225;

        public static int p8_28 = 0x7f110226;

        public static int p8_29 = 0x7f110227;

        public static int p8_3 = 0x7f110228;

        public static int p8_30 = 0x7f110229;

        public static int p8_31 = 0x7f11022a;

        public static int p8_4 = 0x7f11022b;

        public static int p8_5 = 0x7f11022c;

        public static int p8_6 = 0x7f11022d;

        public static int p8_7 = 0x7f11022e;

        public static int p8_8 = 0x7f11022f;

        public static int p8_9 = 0x7f110230;

        public static int p9_1 = 0x7f110231;

        public static int p9_10 = 0x7f110232;

        public static int p9_11 = 0x7f110233;

        public static int p9_12 = 0x7f110234;

        public static int p9_13 = 0x7f110235;

        public static int p9_14 = 0x7f110236;

        public static int p9_15 = 0x7f110237;

        public static int p9_16 = 0x7f110238;

        public static int p9_17 = 0x7f110239;

        public static int p9_18 = 0x7f11023a;

        public static int p9_19 = 0x7f11023b;

        public static int p9_2 = 0x7f11023c;

        public static int p9_20 = 0x7f11023d;

        public static int p9_21 = 0x7f11023e;

        public static int p9_22 = 0x7f11023f;

        public static int p9_23 = 0x7f110240;

        public static int p9_24 = 0x7f110241;

        public static int p9_25 = 0x7f110242;

        public static int p9_26 = 0x7f110243;

        public static int p9_27 = 0x7f110244;

        public static int p9_28 = 0x7f110245;

        public static int p9_29 = 0x7f110246;

        public static int p9_3 = 0x7f110247;

        public static int p9_30 = 0x7f110248;

        public static int p9_4 = 0x7f110249;

        public static int p9_5 = 0x7f11024a;

        public static int p9_6 = 0x7f11024b;

        public static int p9_7 = 0x7f11024c;

        public static int p9_8 = 0x7f11024d;

        public static int p9_9 = 0x7f11024e;

        public static int pdescription = 0x7f110254;

        public static int please_wait_for_connection = 0x7f110255;

        public static int pq10_1 = 0x7f110256;

        public static int pq10_10 = 0x7f110257;

        public static int pq10_11 = 0x7f110258;

        public static int pq10_12 = 0x7f110259;

        public static int pq10_13 = 0x7f11025a;

        public static int pq10_14 = 0x7f11025b;

        public static int pq10_15 = 0x7f11025c;

        public static int pq10_16 = 0x7f11025d;

        public static int pq10_17 = 0x7f11025e;

        public static int pq10_18 = 0x7f11025f;

        public static int pq10_19 = 0x7f110260;

        public static int pq10_2 = 0x7f110261;

        public static int pq10_20 = 0x7f110262;

        public static int pq10_21 = 0x7f110263;

        public static int pq10_22 = 0x7f110264;

        public static int pq10_23 = 0x7f110265;

        public static int pq10_24 = 0x7f110266;

        public static int pq10_25 = 0x7f110267;

        public static int pq10_26 = 0x7f110268;

        public static int pq10_27 = 0x7f110269;

        public static int pq10_28 = 0x7f11026a;

        public static int pq10_29 = 0x7f11026b;

        public static int pq10_3 = 0x7f11026c;

        public static int pq10_30 = 0x7f11026d;

        public static int pq10_31 = 0x7f11026e;

        public static int pq10_4 = 0x7f11026f;

        public static int pq10_5 = 0x7f110270;

        public static int pq10_6 = 0x7f110271;

        public static int pq10_7 = 0x7f110272;

        public static int pq10_8 = 0x7f110273;

        public static int pq10_9 = 0x7f110274;

        public static int pq11_1 = 0x7f110275;

        public static int pq11_10 = 0x7f110276;

        public static int pq11_11 = 0x7f110277;

        public static int pq11_12 = 0x7f110278;

        public static int pq11_13 = 0x7f110279;

        public static int pq11_14 = 0x7f11027a;

        public static int pq11_15 = 0x7f11027b;

        public static int pq11_16 = 0x7f11027c;

        public static int pq11_17 = 0x7f11027d;

        public static int pq11_18 = 0x7f11027e;

        public static int pq11_19 = 0x7f11027f;

        public static int pq11_2 = 0x7f110280;

        public static int pq11_20 = 0x7f110281;

        public static int pq11_21 = 0x7f110282;

        public static int pq11_22 = 0x7f110283;

        public static int pq11_23 = 0x7f110284;

        public static int pq11_24 = 0x7f110285;

        public static int pq11_25 = 0x7f110286;

        public static int pq11_26 = 0x7f110287;

        public static int pq11_27 = 0x7f110288;

        public static int pq11_28 = 0x7f110289;

        public static int pq11_29 = 0x7f11028a;

        public static int pq11_3 = 0x7f11028b;

        public static int pq11_30 = 0x7f11028c;

        public static int pq11_4 = 0x7f11028d;

        public static int pq11_5 = 0x7f11028e;

        public static int pq11_6 = 0x7f11028f;

        public static int pq11_7 = 0x7f110290;

        public static int pq11_8 = 0x7f110291;

        public static int pq11_9 = 0x7f110292;

        public static int pq12_1 = 0x7f110293;

        public static int pq12_10 = 0x7f110294;

        public static int pq12_11 = 0x7f110295;

        public static int pq12_12 = 0x7f110296;

        public static int pq12_13 = 0x7f110297;

        public static int pq12_14 = 0x7f110298;

        public static int pq12_15 = 0x7f110299;

        public static int pq12_16 = 0x7f11029a;

        public static int pq12_17 = 0x7f11029b;

        public static int pq12_18 = 0x7f11029c;

        public static int pq12_19 = 0x7f11029d;

        public static int pq12_2 = 0x7f11029e;

        public static int pq12_20 = 0x7f11029f;

        public static int pq12_21 = 0x7f1102a0;

        public static int pq12_22 = 0x7f1102a1;

        public static int pq12_23 = 0x7f1102a2;

        public static int pq12_24 = 0x7f1102a3;

        public static int pq12_25 = 0x7f1102a4;

        public static int pq12_26 = 0x7f1102a5;

        public static int pq12_27 = 0x7f1102a6;

        public static int pq12_28 = 0x7f1102a7;

        public static int pq12_29 = 0x7f1102a8;

        public static int pq12_3 = 0x7f1102a9;

        public static int pq12_30 = 0x7f1102aa;

        public static int pq12_31 = 0x7f1102ab;

        public static int pq12_4 = 0x7f1102ac;

        public static int pq12_5 = 0x7f1102ad;

        public static int pq12_6 = 0x7f1102ae;

        public static int pq12_7 = 0x7f1102af;

        public static int pq12_8 = 0x7f1102b0;

        public static int pq12_9 = 0x7f1102b1;

        public static int pq1_1 = 0x7f1102b2;

        public static int pq1_10 = 0x7f1102b3;

        public static int pq1_11 = 0x7f1102b4;

        public static int pq1_12 = 0x7f1102b5;

        public static int pq1_13 = 0x7f1102b6;

        public static int pq1_14 = 0x7f1102b7;

        public static int pq1_15 = 0x7f1102b8;

        public static int pq1_16 = 0x7f1102b9;

        public static int pq1_17 = 0x7f1102ba;

        public static int pq1_18 = 0x7f1102bb;

        public static int pq1_19 = 0x7f1102bc;

        public static int pq1_2 = 0x7f1102bd;

        public static int pq1_20 = 0x7f1102be;

        public static int pq1_21 = 0x7f1102bf;

        public static int pq1_22 = 0x7f1102c0;

        public static int pq1_23 = 0x7f1102c1;

        public static int pq1_24 = 0x7f1102c2;

        public static int pq1_25 = 0x7f1102c3;

        public static int pq1_26 = 0x7f1102c4;

        public static int pq1_27 = 0x7f1102c5;

        public static int pq1_28 = 0x7f1102c6;

        public static int pq1_29 = 0x7f1102c7;

        public static int pq1_3 = 0x7f1102c8;

        public static int pq1_30 = 0x7f1102c9;

        public static int pq1_31 = 0x7f1102ca;

        public static int pq1_4 = 0x7f1102cb;

        public static int pq1_5 = 0x7f1102cc;

        public static int pq1_6 = 0x7f1102cd;

        public static int pq1_7 = 0x7f1102ce;

        public static int pq1_8 = 0x7f1102cf;

        public static int pq1_9 = 0x7f1102d0;

        public static int pq2_1 = 0x7f1102d1;

        public static int pq2_10 = 0x7f1102d2;

        public static int pq2_11 = 0x7f1102d3;

        public static int pq2_12 = 0x7f1102d4;

        public static int pq2_13 = 0x7f1102d5;

        public static int pq2_14 = 0x7f1102d6;

        public static int pq2_15 = 0x7f1102d7;

        public static int pq2_16 = 0x7f1102d8;

        public static int pq2_17 = 0x7f1102d9;

        public static int pq2_18 = 0x7f1102da;

        public static int pq2_19 = 0x7f1102db;

        public static int pq2_2 = 0x7f1102dc;

        public static int pq2_20 = 0x7f1102dd;

        public static int pq2_21 = 0x7f1102de;

        public static int pq2_22 = 0x7f1102df;

        public static int pq2_23 = 0x7f1102e0;

        public static int pq2_24 = 0x7f1102e1;

        public static int pq2_25 = 0x7f1102e2;

        public static int pq2_26 = 0x7f1102e3;

        public static int pq2_27 = 0x7f1102e4;

        public static int pq2_28 = 0x7f1102e5;

        public static int pq2_29 = 0x7f1102e6;

        public static int pq2_3 = 0x7f1102e7;

        public static int pq2_4 = 0x7f1102e8;

        public static int pq2_5 = 0x7f1102e9;

        public static int pq2_6 = 0x7f1102ea;

        public static int pq2_7 = 0x7f1102eb;

        public static int pq2_8 = 0x7f1102ec;

        public static int pq2_9 = 0x7f1102ed;

        public static int pq3_1 = 0x7f1102ee;

        public static int pq3_10 = 0x7f1102ef;

        public static int pq3_11 = 0x7f1102f0;

        public static int pq3_12 = 0x7f1102f1;

        public static int pq3_13 = 0x7f1102f2;

        public static int pq3_14 = 0x7f1102f3;

        public static int pq3_15 = 0x7f1102f4;

        public static int pq3_16 = 0x7f1102f5;

        public static int pq3_17 = 0x7f1102f6;

        public static int pq3_18 = 0x7f1102f7;

        public static int pq3_19 = 0x7f1102f8;

        public static int pq3_2 = 0x7f1102f9;

        public static int pq3_20 = 0x7f1102fa;

        public static int pq3_21 = 0x7f1102fb;

        public static int pq3_22 = 0x7f1102fc;

        public static int pq3_23 = 0x7f1102fd;

        public static int pq3_24 = 0x7f1102fe;

        public static int pq3_25 = 0x7f1102ff;

        public static int pq3_26 = 0x7f110300;

        public static int pq3_27 = 0x7f110301;

        public static int pq3_28 = 0x7f110302;

        public static int pq3_29 = 0x7f110303;

        public static int pq3_3 = 0x7f110304;

        public static int pq3_30 = 0x7f110305;

        public static int pq3_31 = 0x7f110306;

        public static int pq3_4 = 0x7f110307;

        public static int pq3_5 = 0x7f110308;

        public static int pq3_6 = 0x7f110309;

        public static int pq3_7 = 0x7f11030a;

        public static int pq3_8 = 0x7f11030b;

        public static int pq3_9 = 0x7f11030c;

        public static int pq4_1 = 0x7f11030d;

        public static int pq4_10 = 0x7f11030e;

        public static int pq4_11 = 0x7f11030f;

        public static int pq4_12 = 0x7f110310;

        public static int pq4_13 = 0x7f110311;

        public static int pq4_14 = 0x7f110312;

        public static int pq4_15 = 0x7f110313;

        public static int pq4_16 = 0x7f110314;

        public static int pq4_17 = 0x7f110315;

        public static int pq4_18 = 0x7f110316;

        public static int pq4_19 = 0x7f110317;

        public static int pq4_2 = 0x7f110318;

        public static int pq4_20 = 0x7f110319;

        public static int pq4_21 = 0x7f11031a;

        public static int pq4_22 = 0x7f11031b;

        public static int pq4_23 = 0x7f11031c;

        public static int pq4_24 = 0x7f11031d;

        public static int pq4_25 = 0x7f11031e;

        public static int pq4_26 = 0x7f11031f;

        public static int pq4_27 = 0x7f110320;

        public static int pq4_28 = 0x7f110321;

        public static int pq4_29 = 0x7f110322;

        public static int pq4_3 = 0x7f110323;

        public static int pq4_30 = 0x7f110324;

        public static int pq4_4 = 0x7f110325;

        public static int pq4_5 = 0x7f110326;

        public static int pq4_6 = 0x7f110327;

        public static int pq4_7 = 0x7f110328;

        public static int pq4_8 = 0x7f110329;

        public static int pq4_9 = 0x7f11032a;

        public static int pq5_1 = 0x7f11032b;

        public static int pq5_10 = 0x7f11032c;

        public static int pq5_11 = 0x7f11032d;

        public static int pq5_12 = 0x7f11032e;

        public static int pq5_13 = 0x7f11032f;

        public static int pq5_14 = 0x7f110330;

        public static int pq5_15 = 0x7f110331;

        public static int pq5_16 = 0x7f110332;

        public static int pq5_17 = 0x7f110333;

        public static int pq5_18 = 0x7f110334;

        public static int pq5_19 = 0x7f110335;

        public static int pq5_2 = 0x7f110336;

        public static int pq5_20 = 0x7f110337;

        public static int pq5_21 = 0x7f110338;

        public static int pq5_22 = 0x7f110339;

        public static int pq5_23 = 0x7f11033a;

        public static int pq5_24 = 0x7f11033b;

        public static int pq5_25 = 0x7f11033c;

        public static int pq5_26 = 0x7f11033d;

        public static int pq5_27 = 0x7f11033e;

        public static int pq5_28 = 0x7f11033f;

        public static int pq5_29 = 0x7f110340;

        public static int pq5_3 = 0x7f110341;

        public static int pq5_30 = 0x7f110342;

        public static int pq5_31 = 0x7f110343;

        public static int pq5_4 = 0x7f110344;

        public static int pq5_5 = 0x7f110345;

        public static int pq5_6 = 0x7f110346;

        public static int pq5_7 = 0x7f110347;

        public static int pq5_8 = 0x7f110348;

        public static int pq5_9 = 0x7f110349;

        public static int pq6_1 = 0x7f11034a;

        public static int pq6_10 = 0x7f11034b;

        public static int pq6_11 = 0x7f11034c;

        public static int pq6_12 = 0x7f11034d;

        public static int pq6_13 = 0x7f11034e;

        public static int pq6_14 = 0x7f11034f;

        public static int pq6_15 = 0x7f110350;

        public static int pq6_16 = 0x7f110351;

        public static int pq6_17 = 0x7f110352;

        public static int pq6_18 = 0x7f110353;

        public static int pq6_19 = 0x7f110354;

        public static int pq6_2 = 0x7f110355;

        public static int pq6_20 = 0x7f110356;

        public static int pq6_21 = 0x7f110357;

        public static int pq6_22 = 0x7f110358;

        public static int pq6_23 = 0x7f110359;

        public static int pq6_24 = 0x7f11035a;

        public static int pq6_25 = 0x7f11035b;

        public static int pq6_26 = 0x7f11035c;

        public static int pq6_27 = 0x7f11035d;

        public static int pq6_28 = 0x7f11035e;

        public static int pq6_29 = 0x7f11035f;

        public static int pq6_3 = 0x7f110360;

        public static int pq6_30 = 0x7f110361;

        public static int pq6_4 = 0x7f110362;

        public static int pq6_5 = 0x7f110363;

        public static int pq6_6 = 0x7f110364;

        public static int pq6_7 = 0x7f110365;

        public static int pq6_8 = 0x7f110366;

        public static int pq6_9 = 0x7f110367;

        public static int pq7_1 = 0x7f110368;

        public static int pq7_10 = 0x7f110369;

        public static int pq7_11 = 0x7f11036a;

        public static int pq7_12 = 0x7f11036b;

        public static int pq7_13 = 0x7f11036c;

        public static int pq7_14 = 0x7f11036d;

        public static int pq7_15 = 0x7f11036e;

        public static int pq7_16 = 0x7f11036f;

        public static int pq7_17 = 0x7f110370;

        public static int pq7_18 = 0x7f110371;

        public static int pq7_19 = 0x7f110372;

        public static int pq7_2 = 0x7f110373;

        public static int pq7_20 = 0x7f110374;

        public static int pq7_21 = 0x7f110375;

        public static int pq7_22 = 0x7f110376;

        public static int pq7_23 = 0x7f110377;

        public static int pq7_24 = 0x7f110378;

        public static int pq7_25 = 0x7f110379;

        public static int pq7_26 = 0x7f11037a;

        public static int pq7_27 = 0x7f11037b;

        public static int pq7_28 = 0x7f11037c;

        public static int pq7_29 = 0x7f11037d;

        public static int pq7_3 = 0x7f11037e;

        public static int pq7_30 = 0x7f11037f;

        public static int pq7_31 = 0x7f110380;

        public static int pq7_4 = 0x7f110381;

        public static int pq7_5 = 0x7f110382;

        public static int pq7_6 = 0x7f110383;

        public static int pq7_7 = 0x7f110384;

        public static int pq7_8 = 0x7f110385;

        public static int pq7_9 = 0x7f110386;

        public static int pq8_1 = 0x7f110387;

        public static int pq8_10 = 0x7f110388;

        public static int pq8_11 = 0x7f110389;

        public static int pq8_12 = 0x7f11038a;

        public static int pq8_13 = 0x7f11038b;

        public static int pq8_14 = 0x7f11038c;

        public static int pq8_15 = 0x7f11038d;

        public static int pq8_16 = 0x7f11038e;

        public static int pq8_17 = 0x7f11038f;

        public static int pq8_18 = 0x7f110390;

        public static int pq8_19 = 0x7f110391;

        public static int pq8_2 = 0x7f110392;

        public static int pq8_20 = 0x7f110393;

        public static int pq8_21 = 0x7f110394;

        public static int pq8_22 = 0x7f110395;

        public static int pq8_23 = 0x7f110396;

        public static int pq8_24 = 0x7f110397;

        public static int pq8_25 = 0x7f110398;

        public static int pq8_26 = 0x7f110399;

        public static int pq8_27 = 0x7f11039a;

        public static int pq8_28 = 0x7f11039b;

        public static int pq8_29 = 0x7f11039c;

        public static int pq8_3 = 0x7f11039d;

        public static int pq8_30 = 0x7f11039e;

        public static int pq8_31 = 0x7f11039f;

        public static int pq8_4 = 0x7f1103a0;

        public static int pq8_5 = 0x7f1103a1;

        public static int pq8_6 = 0x7f1103a2;

        public static int pq8_7 = 0x7f1103a3;

        public static int pq8_8 = 0x7f1103a4;

        public static int pq8_9 = 0x7f1103a5;

        public static int pq9_1 = 0x7f1103a6;

        public static int pq9_10 = 0x7f1103a7;

        public static int pq9_11 = 0x7f1103a8;

        public static int pq9_12 = 0x7f1103a9;

        public static int pq9_13 = 0x7f1103aa;

        public static int pq9_14 = 0x7f1103ab;

        public static int pq9_15 = 0x7f1103ac;

        public static int pq9_16 = 0x7f1103ad;

        public static int pq9_17 = 0x7f1103ae;

        public static int pq9_18 = 0x7f1103af;

        public static int pq9_19 = 0x7f1103b0;

        public static int pq9_2 = 0x7f1103b1;

        public static int pq9_20 = 0x7f1103b2;

        public static int pq9_21 = 0x7f1103b3;

        public static int pq9_22 = 0x7f1103b4;

        public static int pq9_23 = 0x7f1103b5;

        public static int pq9_24 = 0x7f1103b6;

        public static int pq9_25 = 0x7f1103b7;

        public static int pq9_26 = 0x7f1103b8;

        public static int pq9_27 = 0x7f1103b9;

        public static int pq9_28 = 0x7f1103ba;

        public static int pq9_29 = 0x7f1103bb;

        public static int pq9_3 = 0x7f1103bc;

        public static int pq9_30 = 0x7f1103bd;

        public static int pq9_4 = 0x7f1103be;

        public static int pq9_5 = 0x7f1103bf;

        public static int pq9_6 = 0x7f1103c0;

        public static int pq9_7 = 0x7f1103c1;

        public static int pq9_8 = 0x7f1103c2;

        public static int pq9_9 = 0x7f1103c3;

        public static int pqdescription = 0x7f1103c4;

        public static int project_id = 0x7f1103c5;

        public static int reminder = 0x7f1103c8;

        public static int reminder_canceled = 0x7f1103c9;

        public static int reminder_info = 0x7f1103ca;

        public static int reminder_scheduled = 0x7f1103cb;

        public static int reminder_text = 0x7f1103cc;

        public static int reminder_time = 0x7f1103cd;

        public static int reminder_title = 0x7f1103ce;

        public static int reminders = 0x7f1103cf;

        public static int replied = 0x7f1103d0;

        public static int reply = 0x7f1103d1;

        public static int retry = 0x7f1103d2;

        public static int save_failed_internet = 0x7f1103d3;

        public static int save_failed_message = 0x7f1103d4;

        public static int save_failed_title = 0x7f1103d5;

        public static int save_failure = 0x7f1103d6;

        public static int schedule_reminders = 0x7f1103d7;

        public static int search = 0x7f1103d8;

        public static int search_hint = 0x7f1103d9;

        public static int security = 0x7f1103de;

        public static int see_all_prompts = 0x7f1103df;

        public static int setting_require_device_auth = 0x7f1103e1;

        public static int setting_require_device_auth_description = 0x7f1103e2;

        public static int settings = 0x7f1103e3;

        public static int sound = 0x7f1103e6;

        public static int successfully_signed_out = 0x7f1103e8;

        public static int thanks = 0x7f1103ec;

        public static int tutorial_part_1 = 0x7f1103ed;

        public static int tutorial_part_2 = 0x7f1103ee;

        public static int tutorial_part_3 = 0x7f1103ef;

        public static int tutorial_part_4 = 0x7f1103f0;

        public static int tutorial_skip = 0x7f1103f1;

        public static int tutorial_start = 0x7f1103f2;

        public static int unable_to_connect = 0x7f1103f3;

        public static int unable_to_load = 0x7f1103f4;

        public static int unable_to_sign_out = 0x7f1103f5;

        public static int vibrate = 0x7f1103f6;

        public static int view_play_services_settings = 0x7f1103f7;

        public static int year = 0x7f1103f8;

        public static int yes = 0x7f1103f9;
    }

    public static final class style {
        private style() {}

        public static int Activity = 0x7f120000;

        public static int Activity_Journal = 0x7f120001;

        public static int AppTheme = 0x7f12000b;
    }

    public static final class xml {
        private xml() {}

        public static int paths = 0x7f140000;
    }
}
