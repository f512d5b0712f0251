package cn.drabevex.nianzhu;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static int nianzhu_circle_anim = 2130772062;
        public static int nianzhu_circle_anim_0 = 2130772063;
        public static int nianzhu_circle_anim_1 = 2130772064;
        public static int nianzhu_circle_anim_2 = 2130772065;
        public static int nianzhu_circle_anim_3 = 2130772066;
        public static int nianzhu_circle_anim_4 = 2130772067;
        public static int nianzhu_circle_anim_5 = 2130772068;
        public static int nianzhu_circle_anim_6 = 2130772069;
        public static int nianzhu_circle_anim_7 = 2130772070;
        public static int nianzhu_circle_anim_8 = 2130772071;
        public static int nianzhu_circle_anim_sub_anim = 2130772072;
        public static int nianzhu_circle_anim_sub_anim_0 = 2130772073;
        public static int nianzhu_circle_anim_sub_anim_1 = 2130772074;
        public static int nianzhu_circle_anim_sub_anim_2 = 2130772075;
        public static int nianzhu_circle_anim_sub_anim_3 = 2130772076;
        public static int nianzhu_circle_anim_sub_anim_4 = 2130772077;
        public static int nianzhu_circle_anim_sub_anim_5 = 2130772078;
        public static int nianzhu_circle_anim_sub_anim_6 = 2130772079;
        public static int nianzhu_circle_anim_sub_anim_7 = 2130772080;
        public static int nianzhu_circle_anim_sub_anim_8 = 2130772081;
        public static int nianzhu_line_anim = 2130772082;
        public static int nianzhu_line_anim_sub_anim = 2130772083;
    }

    public static final class array {
        private array() {
        }

        public static int nianzhu_rzr_skins = 2130903046;
        public static int nianzhu_rzr_skins_frees = 2130903047;
        public static int nianzhu_skins = 2130903048;
        public static int nianzhu_skins_frees = 2130903049;
        public static int nianzhu_tones = 2130903050;
        public static int nianzhu_tones_frees = 2130903051;
    }

    public static final class color {
        private color() {
        }

        public static int easy_activity_background = 2131100840;
        public static int nianzhu_line = 2131101572;
        public static int setting_panel_bg_color = 2131101613;
        public static int setting_panel_color = 2131101614;
        public static int text_group_title = 2131101629;
        public static int text_tips_deep = 2131101630;
        public static int titlebar_background = 2131101631;
        public static int titlebar_title_text = 2131101634;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int titlebar_divider_line_height = 2131166457;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_nianzhu_3d = 2131231063;
        public static int ic_nianzhu_circle = 2131231064;
        public static int ic_nianzhu_line = 2131231065;
        public static int ic_nianzhu_rzr = 2131231066;
        public static int image_background_selected = 2131231082;
        public static int muyu = 2131231149;
        public static int nianzhu_01 = 2131231151;
        public static int nianzhu_02 = 2131231152;
        public static int nianzhu_03 = 2131231153;
        public static int nianzhu_04 = 2131231154;
        public static int nianzhu_05 = 2131231155;
        public static int nianzhu_06 = 2131231156;
        public static int nianzhu_07 = 2131231157;
        public static int nianzhu_08 = 2131231158;
        public static int nianzhu_09 = 2131231159;
        public static int nianzhu_10 = 2131231160;
        public static int nianzhu_11 = 2131231161;
        public static int nianzhu_12 = 2131231162;
        public static int nianzhu_13 = 2131231163;
        public static int nianzhu_14 = 2131231164;
        public static int nianzhu_15 = 2131231165;
        public static int nianzhu_16 = 2131231166;
        public static int nianzhu_17 = 2131231167;
        public static int nianzhu_18 = 2131231168;
        public static int nianzhu_19 = 2131231169;
        public static int nianzhu_20 = 2131231170;
        public static int nianzhu_21 = 2131231171;
        public static int nianzhu_22 = 2131231172;
        public static int nianzhu_23 = 2131231173;
        public static int nianzhu_24 = 2131231174;
        public static int nianzhu_25 = 2131231175;
        public static int nianzhu_26 = 2131231176;
        public static int nianzhu_27 = 2131231177;
        public static int nianzhu_28 = 2131231178;
        public static int nianzhu_rzr_skin001 = 2131231179;
        public static int nianzhu_rzr_skin002 = 2131231180;
        public static int nianzhu_rzr_skin003 = 2131231181;
        public static int nianzhu_skin_add = 2131231182;
        public static int nianzhu_skin_add_background = 2131231183;
        public static int shaoxiang = 2131231208;
        public static int shengzi = 2131231209;
        public static int shengzi1 = 2131231210;
        public static int splash_logo = 2131231216;
        public static int tone_radio_selector = 2131231224;
    }

    public static final class id {
        private id() {
        }

        public static int bead_size = 2131361948;
        public static int btn_ad_close = 2131361960;
        public static int btn_auto_setting = 2131361962;
        public static int btn_cancel = 2131361963;
        public static int btn_float_text_setting = 2131361965;
        public static int btn_more = 2131361966;
        public static int btn_muyu = 2131361967;
        public static int btn_ok = 2131361968;
        public static int btn_open_vip = 2131361969;
        public static int btn_refresh = 2131361970;
        public static int btn_setting = 2131361971;
        public static int btn_shangxiang = 2131361972;
        public static int btn_vip = 2131361973;
        public static int click_view = 2131362055;
        public static int count = 2131362077;
        public static int dialog_checkbox = 2131362100;
        public static int dialog_content = 2131362101;
        public static int edit_stop_value = 2131362157;
        public static int edit_value = 2131362159;
        public static int float_text = 2131362258;
        public static int image_01 = 2131362303;
        public static int image_02 = 2131362304;
        public static int image_03 = 2131362305;
        public static int image_04 = 2131362306;
        public static int image_05 = 2131362307;
        public static int image_06 = 2131362308;
        public static int image_07 = 2131362309;
        public static int image_08 = 2131362310;
        public static int image_09 = 2131362311;
        public static int image_lock = 2131362319;
        public static int image_muyu = 2131362320;
        public static int image_shaoxiang = 2131362332;
        public static int image_skin = 2131362333;
        public static int interval = 2131362341;
        public static int interval_deviation = 2131362342;
        public static int interval_deviation_value = 2131362343;
        public static int interval_value = 2131362344;
        public static int item_background = 2131363006;
        public static int item_desc = 2131363007;
        public static int layout_accessibility = 2131362361;
        public static int layout_nianzhu = 2131362364;
        public static int layout_nianzhu_size = 2131362365;
        public static int layout_tips = 2131362366;
        public static int main_content = 2131362415;
        public static int nianzhuView_3d = 2131362492;
        public static int nianzhuView_circle = 2131362493;
        public static int nianzhuView_line = 2131362494;
        public static int nianzhuView_rzr = 2131362495;
        public static int nianzhu_background = 2131362496;
        public static int nianzhu_bg_view = 2131362497;
        public static int nianzhu_setting_scroll_view = 2131362498;
        public static int radio_3d = 2131362583;
        public static int radio_bead_style = 2131362584;
        public static int radio_count = 2131362585;
        public static int radio_horizontal = 2131362586;
        public static int radio_rzr = 2131362587;
        public static int radio_stop_mode = 2131362588;
        public static int radio_time = 2131362589;
        public static int radio_tone = 2131362590;
        public static int radio_vertical = 2131362591;
        public static int recommend = 2131362593;
        public static int recyclerView_background = 2131362595;
        public static int recyclerView_rzr_skin = 2131362596;
        public static int recyclerView_skin = 2131362597;
        public static int recyclerView_tone = 2131362598;
        public static int refresh_layout = 2131363008;
        public static int setting_info = 2131362651;
        public static int switch_auto_stop = 2131362722;
        public static int switch_auto_stop_sound = 2131362723;
        public static int switch_auto_tap = 2131362724;
        public static int switch_show_float_text = 2131362725;
        public static int switch_show_statistics = 2131362726;
        public static int switch_tap_sound = 2131362727;
        public static int switch_vibrate = 2131362728;
        public static int text_count = 2131362750;
        public static int tips = 2131362762;
        public static int title = 2131362769;
        public static int titlebar = 2131362773;
        public static int titlebar_layout = 2131362776;
        public static int tool_vibrator_ad_layout = 2131362784;
        public static int totalCount = 2131362787;
        public static int user_vip_adplus_exchange = 2131363009;
        public static int user_vip_avatar = 2131363010;
        public static int user_vip_buy_now = 2131363011;
        public static int user_vip_buy_now_layout = 2131363012;
        public static int user_vip_code_exchange = 2131363013;
        public static int user_vip_combo_times_reduce_list = 2131363014;
        public static int user_vip_expireat = 2131363015;
        public static int user_vip_feedback_exchange = 2131363016;
        public static int user_vip_goods_type_name = 2131363017;
        public static int user_vip_haoping_exchange = 2131363018;
        public static int user_vip_info_phone = 2131363019;
        public static int user_vip_info_qq_group = 2131363020;
        public static int user_vip_info_weibo = 2131363021;
        public static int user_vip_info_weixin = 2131363022;
        public static int user_vip_nick_name = 2131363023;
        public static int user_vip_nick_name_layout = 2131363024;
        public static int user_vip_order_list = 2131363025;
        public static int user_vip_order_pending = 2131363026;
        public static int user_vip_recyclerview1 = 2131363027;
        public static int user_vip_recyclerview1_item_goods_name = 2131363028;
        public static int user_vip_recyclerview1_item_layout = 2131363029;
        public static int user_vip_recyclerview1_item_original_price = 2131363030;
        public static int user_vip_recyclerview1_item_sale_price = 2131363031;
        public static int user_vip_recyclerview1_layout = 2131363032;
        public static int user_vip_recyclerview2 = 2131363033;
        public static int user_vip_recyclerview2_item_desc = 2131363034;
        public static int user_vip_recyclerview2_item_icon = 2131363035;
        public static int user_vip_recyclerview2_item_title = 2131363036;
        public static int user_vip_recyclerview2_layout = 2131363037;
        public static int user_vip_tips = 2131363038;
        public static int user_vip_user_info = 2131363039;
        public static int user_vip_user_type = 2131363040;
        public static int widget_content = 2131363005;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_nianzhu_auto_setting = 2131558431;
        public static int activity_nianzhu_main = 2131558432;
        public static int activity_nianzhu_setting = 2131558433;
        public static int activity_setting_item_background = 2131558620;
        public static int activity_setting_item_skin_nianzhu = 2131558434;
        public static int activity_setting_item_skin_rzr = 2131558435;
        public static int activity_setting_item_tone = 2131558436;
        public static int float_text_setting_dialog = 2131558515;
        public static int fragment_nianzhu = 2131558516;
        public static int fragment_nianzhu_rzr = 2131558517;
        public static int nianzhu_circle_widget = 2131558586;
        public static int nianzhu_circle_widget_content = 2131558587;
        public static int nianzhu_circle_widget_images = 2131558588;
        public static int nianzhu_circle_widget_images_0 = 2131558589;
        public static int nianzhu_circle_widget_images_1 = 2131558590;
        public static int nianzhu_circle_widget_images_2 = 2131558591;
        public static int nianzhu_circle_widget_images_3 = 2131558592;
        public static int nianzhu_circle_widget_images_4 = 2131558593;
        public static int nianzhu_circle_widget_images_5 = 2131558594;
        public static int nianzhu_circle_widget_images_6 = 2131558595;
        public static int nianzhu_circle_widget_images_7 = 2131558596;
        public static int nianzhu_circle_widget_images_8 = 2131558597;
        public static int nianzhu_circle_widget_no_vip = 2131558598;
        public static int nianzhu_line_widget = 2131558599;
        public static int nianzhu_line_widget_content = 2131558600;
        public static int nianzhu_line_widget_images = 2131558601;
        public static int nianzhu_line_widget_no_vip = 2131558602;
        public static int reset_count_dialog = 2131558619;
        public static int user_vip_info_activity = 2131558621;
        public static int user_vip_recyclerview1_item = 2131558622;
        public static int user_vip_recyclerview2_item = 2131558623;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int icon_launcher = 2131689472;
    }

    public static final class raw {
        private raw() {
        }

        public static int nianzhu_audio_01 = 2131820545;
        public static int nianzhu_audio_02 = 2131820546;
        public static int nianzhu_audio_03 = 2131820547;
        public static int nianzhu_audio_04 = 2131820548;
        public static int nianzhu_audio_05 = 2131820549;
        public static int nianzhu_audio_06 = 2131820550;
        public static int nianzhu_audio_07 = 2131820551;
    }

    public static final class string {
        private string() {
        }

        public static int ad_plus_ad_percent = 2131886118;
        public static int ad_plus_app_id_admob = 2131886120;
        public static int ad_plus_app_id_csj = 2131886121;
        public static int ad_plus_app_id_gdt = 2131886122;
        public static int ad_plus_app_id_huawei = 2131886123;
        public static int ad_plus_app_id_pangle = 2131886124;
        public static int ad_plus_app_name = 2131886126;
        public static int ad_plus_banner_id_admob = 2131886127;
        public static int ad_plus_banner_id_csj = 2131886128;
        public static int ad_plus_banner_id_gdt = 2131886129;
        public static int ad_plus_banner_id_huawei = 2131886130;
        public static int ad_plus_banner_id_pangle = 2131886131;
        public static int ad_plus_banner_width_height = 2131886133;
        public static int ad_plus_interstitial_full_id_admob = 2131886134;
        public static int ad_plus_interstitial_full_id_csj = 2131886135;
        public static int ad_plus_interstitial_full_id_gdt = 2131886136;
        public static int ad_plus_interstitial_full_id_huawei = 2131886137;
        public static int ad_plus_interstitial_full_id_pangle = 2131886138;
        public static int ad_plus_interstitial_id_admob = 2131886140;
        public static int ad_plus_interstitial_id_csj = 2131886141;
        public static int ad_plus_interstitial_id_gdt = 2131886142;
        public static int ad_plus_interstitial_id_huawei = 2131886143;
        public static int ad_plus_interstitial_id_pangle = 2131886144;
        public static int ad_plus_native_id_admob = 2131886146;
        public static int ad_plus_native_id_csj = 2131886147;
        public static int ad_plus_native_id_gdt = 2131886148;
        public static int ad_plus_native_id_huawei = 2131886149;
        public static int ad_plus_native_id_pangle = 2131886150;
        public static int ad_plus_native_width_height = 2131886152;
        public static int ad_plus_reward_id_admob = 2131886153;
        public static int ad_plus_reward_id_csj = 2131886154;
        public static int ad_plus_reward_id_gdt = 2131886155;
        public static int ad_plus_reward_id_huawei = 2131886156;
        public static int ad_plus_reward_id_pangle = 2131886157;
        public static int ad_plus_show_free_dialog = 2131886159;
        public static int ad_plus_splash_id_admob = 2131886161;
        public static int ad_plus_splash_id_csj = 2131886162;
        public static int ad_plus_splash_id_gdt = 2131886163;
        public static int ad_plus_splash_id_huawei = 2131886164;
        public static int ad_plus_splash_id_pangle = 2131886165;
        public static int ad_plus_test_device_hashed_id = 2131886167;
        public static int agc_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886191;
        public static int agc_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886192;
        public static int agc_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886193;
        public static int agc_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886194;
        public static int agc_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886195;
        public static int agc_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886196;
        public static int agc_1F79ACBA9BD8A7666759524C3052C88689CBB5873811854517CBBE65DC268EAA = 2131886197;
        public static int agc_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886198;
        public static int agc_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886199;
        public static int agc_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886200;
        public static int agc_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886201;
        public static int agc_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886202;
        public static int agc_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886203;
        public static int agc_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886204;
        public static int agc_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886205;
        public static int agc_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886206;
        public static int agc_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886207;
        public static int agc_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886208;
        public static int agc_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886209;
        public static int agc_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886210;
        public static int agc_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886211;
        public static int agc_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886212;
        public static int agc_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886213;
        public static int agc_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886214;
        public static int agc_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886215;
        public static int agc_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886216;
        public static int agc_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886217;
        public static int agc_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886218;
        public static int agc_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886219;
        public static int agc_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886220;
        public static int agc_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886221;
        public static int agc_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886222;
        public static int agc_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886223;
        public static int agc_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886224;
        public static int agc_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886225;
        public static int agc_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886226;
        public static int agc_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886227;
        public static int agc_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886228;
        public static int agc_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886229;
        public static int agc_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886230;
        public static int agc_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886231;
        public static int agc_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886232;
        public static int agc_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886233;
        public static int agc_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886234;
        public static int agc_B9EAB77AB7FDFB9A9577EEAC5B15C13D00CD198883FD8D2BCF6CD048B1DB8EAC = 2131886235;
        public static int agc_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886236;
        public static int agc_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886237;
        public static int agc_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886238;
        public static int agc_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886239;
        public static int agc_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886240;
        public static int agc_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886241;
        public static int agc_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886242;
        public static int agc_D96112F0F656550C8068DE16CF313478D253DDAF4E18EEE01F6D94CA6DD5013F = 2131886243;
        public static int agc_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886244;
        public static int agc_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886245;
        public static int agc_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886246;
        public static int agc_F56D9E20C47154729D3F411FD73FA2BDDF0330EB0A9873ACC352CC371FC5A767 = 2131886247;
        public static int agc_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886248;
        public static int agc_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886249;
        public static int agc_plugin_02CAC09AC82718922B7A47188A3EF7CB928CA8D0EBE456FE3A763223DC25E33E = 2131886250;
        public static int agc_plugin_039385256A8E064A3FBA0E5DC382B8F03961789D7A12A9D0BB248FFEDD6D1470 = 2131886251;
        public static int agc_plugin_0692DAD5D21427E7CCE627E8DC1ED71FDB307EBDC4DFB3A554BC60FCCE38E034 = 2131886252;
        public static int agc_plugin_0DC3A56C1AC03D404A409264B0AED075A38F9EB082F5057704EA33D4B5B9B9C9 = 2131886253;
        public static int agc_plugin_109B7B0344C0EDE50A1F3332C0015C78281E801719F522B4F20FDF815A5BCC3F = 2131886254;
        public static int agc_plugin_1DAF2070F644F3B6CEA88178D5DA98CE4A7A380B545F415B1A228519B1E134C8 = 2131886255;
        public static int agc_plugin_20C39C427C0DC45EDDE623F1961B39EF8692D82E13D5C53E83B87FE9C2545BE3 = 2131886256;
        public static int agc_plugin_2CF9BE2236D08368B0649449A8546AA52B2038D467F630312C146F9EA821AC2E = 2131886257;
        public static int agc_plugin_346F273384FE025F17324187A93E7E3BFB08DD081290E00F942EE066625A31DD = 2131886258;
        public static int agc_plugin_35623988AD86DCDA34F1257D6E93F34177702C6302115D897E60D38E0816CD35 = 2131886259;
        public static int agc_plugin_3C5E7223FA10AEB1FFA081C86F85F3C23A0526877FBC6A3A77C4D36A7BA9AAB3 = 2131886260;
        public static int agc_plugin_3D7A0A63AA0374539D58FF4B3034CF00D2353E3A780A0F85C35566E329358934 = 2131886261;
        public static int agc_plugin_3FC6CD8093B4922272D7E36E11F6576A13C3767B8DFE7E7C806E0B096B233E18 = 2131886262;
        public static int agc_plugin_42CFA4FE0F87541B3B3F9793F5D829BE381703BB99853CCC25D018996F251536 = 2131886263;
        public static int agc_plugin_432BA784B7D2E3A6C73AB69659D3300DC6258E318543A10B50EA4B770C67DAB3 = 2131886264;
        public static int agc_plugin_4A1001369614B0D938752C6AB4967DE352A3ADD13CAE741A7DF78EE728F74136 = 2131886265;
        public static int agc_plugin_4D79CE1E9E81D44FFC3CBFEC80D073F18409AAC96E2DAFB11951005E99B02EDB = 2131886266;
        public static int agc_plugin_4E59F3D37D339A997CACA4A0C457DAA94A1F044555D950F1F9835B0B6F600D38 = 2131886267;
        public static int agc_plugin_52C6C717F2BEA9936D7DEDC27E412B9E7AC9A6642A6D0AEE353B2B14737100F5 = 2131886268;
        public static int agc_plugin_55A14C88686718883C90D427958F540EC05210E430ED915D772D8F34C350D08B = 2131886269;
        public static int agc_plugin_56BB9FCDF7DAFDC12F18BE8BF765769B14E090D615353A1FF24238CC17EF2F2F = 2131886270;
        public static int agc_plugin_5B1EF301F6E8D26793B9699E972C1FE3B4563543360C2A380F9C42CED9967B7B = 2131886271;
        public static int agc_plugin_5B5AF298A58B98DB86A04DB0E3B1924F7EAC7A14CA781F042E5F999BD413CC9E = 2131886272;
        public static int agc_plugin_63F3255D837430EC4C799B2B5A8091A554A101C6FAC114907463E723AF33B544 = 2131886273;
        public static int agc_plugin_66412D70318648FA3BDD00A3CB2E73EE439F788EBA8010232B3B145A1ADE18F4 = 2131886274;
        public static int agc_plugin_69589FA8E5257AA8E3C477503B5586F4B4981C77F69B612318E3FC7AF1B00890 = 2131886275;
        public static int agc_plugin_6D239E4C2FF1354F6DBB62ED715B0B2A4058A2C1B368EB9F5FAF8B457ED28FA6 = 2131886276;
        public static int agc_plugin_6DC2F1E7B3508CE97B8A34B184EAD19FADAAC83160422DE0BA2F78B0438C6A98 = 2131886277;
        public static int agc_plugin_7946AE46AB6C7F8CBDCAF61B99109C7C5309E95125FEA7458FBF603EC34F79F0 = 2131886278;
        public static int agc_plugin_7AE336DAB422A03E8E8A5A88C60ACA96939FAAC47AFC07F2870F0CAD9FB9C952 = 2131886279;
        public static int agc_plugin_82EF8D63B2BE36159522C21C4D086D73D713FEEEE73A9F1FAF569DFCE12A4EAD = 2131886280;
        public static int agc_plugin_836CE23119A6E21FA622B66B25341D1D32735FAA2839B33D60C4D59B7AD62151 = 2131886281;
        public static int agc_plugin_840FE2348B9312C51373EFB2E2F030D10C43688DDE98467C8DD63AC7DC1855AB = 2131886282;
        public static int agc_plugin_864E57EAF6D5DB70BE861700AFF6C17A93A9D202732BCB4048B0CDBB6EBF578F = 2131886283;
        public static int agc_plugin_8CBEB54DD45F5D2D07C517A93D2C07AC37E088876F07FDDF2D74CEFF5500AE68 = 2131886284;
        public static int agc_plugin_8EC943399EB9730C69A7B8E4E46D24911E8F900AC2F52A3DF251327694CD8EFA = 2131886285;
        public static int agc_plugin_921057513A7C8EA60A9AB168E9BE65F5A2A40F47A2725FF4CDDC8793353BD4D3 = 2131886286;
        public static int agc_plugin_943F28EFD067BBA193A2BABED8B2DCC2AB346B483A7A7FFE4EEF97B6A6E8E95B = 2131886287;
        public static int agc_plugin_9DC49C8F80976A4BBF66BAEB9E45411D48B9FF330496D999644E7835EBBC949C = 2131886288;
        public static int agc_plugin_A957AA80726AF0C438189B1E3703E5FF6FE072D7AEA1E90C98FC5AD863C11F19 = 2131886289;
        public static int agc_plugin_B1D468BFE76734080F76B2B7AFCD4E74561AE0CB6D3E48BC35857EFB95EA0BA0 = 2131886290;
        public static int agc_plugin_B27AF20A9C5C1AF5C9321B038A090D4201968080E00BC532C796B6B908962865 = 2131886291;
        public static int agc_plugin_B306EDA810E24A85B9E96B29457CBA22E7AB7624F9F2D241D325EAA1B74DAB4B = 2131886292;
        public static int agc_plugin_B67855847386884DB0CC7F366F0BDBE5590016B80BB3F5DD82FCAB6DA71B308E = 2131886293;
        public static int agc_plugin_BBDF9F0726A01601D4E4BF9E72773A433618FB3F7514B54A33FF474E7DAB506D = 2131886294;
        public static int agc_plugin_BC901C8B36CDC03EBB04723478E129DF780D638FD72D54B370EA8D3B66E0F004 = 2131886295;
        public static int agc_plugin_C3DED0D7C90067F30C634C6CDEFFC61344FA2694CC52ECE824A3F70C8CDFA666 = 2131886296;
        public static int agc_plugin_C4330BAE8FC09BD4A959CF04DAEE8EFE115C9EDA57BA69F3289EE86FD4D9202E = 2131886297;
        public static int agc_plugin_C5B898FED8EB426373F5B7236223347292A472BFE8B3AF180298BA6A87272CB5 = 2131886298;
        public static int agc_plugin_C614C7C98C4CAB19398311B2C2FE838A2E7F3C715B230710A5E58E3E578F45BB = 2131886299;
        public static int agc_plugin_C84FA3884427F8CBBA6C61F1A49F27195E388EEB48D06EBE4BF55B847BA24A19 = 2131886300;
        public static int agc_plugin_DA2F073E06F78938166F247273729DFE465BF7E46105C13CE7CC651047BF0CA4 = 2131886301;
        public static int agc_plugin_E0F2A5F770721323CD9E494601CD2DD641D0544D4AD53BF2F693C48164005168 = 2131886302;
        public static int agc_plugin_EB3381D0A0BF05A68A3A3BB3A0A5F32CA98503EC69D0CA217FC3A1403801B633 = 2131886303;
        public static int agc_plugin_EE001E9D3CDF6CA23C0A5C2EBFBC2CBC03C17F2BF79DC1B5241B449FE461874D = 2131886304;
        public static int agc_plugin_F8EBEB2E04C248348C1BA7F1864FC2965663846860E09D6B39E6EA5DE4E88862 = 2131886305;
        public static int agc_plugin_FD0DD1D94F57432D9B43A79F2E139F3DEFAF32FD2DEAB955F17285863E78F8A5 = 2131886306;
        public static int ali_mama_pid = 2131886334;
        public static int app_name = 2131886351;
        public static int hint_setting_float_text = 2131886541;
        public static int hint_setting_stop_mode_count_text = 2131886542;
        public static int hint_setting_stop_mode_time_text = 2131886543;
        public static int social_weixin_appid = 2131886816;
        public static int social_weixin_appsecret = 2131886817;
        public static int social_weixin_miniapp_ghid = 2131886818;
        public static int statusbar_light_mode = 2131886822;
        public static int text_ad_tips_dialog_content = 2131886826;
        public static int text_ad_tips_dialog_title = 2131886827;
        public static int text_app_type_name = 2131886828;
        public static int text_default_flow_text = 2131886833;
        public static int text_dialog_refresh_btn_cancel = 2131886834;
        public static int text_dialog_refresh_btn_confirm = 2131886835;
        public static int text_dialog_refresh_content = 2131886836;
        public static int text_dialog_refresh_title = 2131886837;
        public static int text_error_input = 2131886838;
        public static int text_knock_qty = 2131886839;
        public static int text_mode_info1 = 2131886840;
        public static int text_mode_info2 = 2131886841;
        public static int text_mode_info3 = 2131886842;
        public static int text_mode_info4 = 2131886843;
        public static int text_nianzhu_size = 2131886845;
        public static int text_recommend_muyu = 2131886846;
        public static int text_recommend_shaoxiang = 2131886847;
        public static int text_reset_total_times = 2131886848;
        public static int text_setting_auto_stop_sound = 2131886854;
        public static int text_setting_background_desc = 2131886855;
        public static int text_setting_btn_save = 2131886857;
        public static int text_setting_float_text = 2131886858;
        public static int text_setting_float_text_dialog_title = 2131886859;
        public static int text_setting_interval = 2131886860;
        public static int text_setting_interval_deviation = 2131886861;
        public static int text_setting_interval_title = 2131886862;
        public static int text_setting_is_auto_stop = 2131886863;
        public static int text_setting_is_auto_tap = 2131886864;
        public static int text_setting_is_show_float_text = 2131886865;
        public static int text_setting_is_vibrate = 2131886866;
        public static int text_setting_more = 2131886867;
        public static int text_setting_nianzhu_background = 2131886868;
        public static int text_setting_other = 2131886869;
        public static int text_setting_paly_mode_title = 2131886870;
        public static int text_setting_run_mode_btn1 = 2131886871;
        public static int text_setting_run_mode_btn2 = 2131886872;
        public static int text_setting_run_mode_title = 2131886873;
        public static int text_setting_show_statistics = 2131886874;
        public static int text_setting_skin = 2131886875;
        public static int text_setting_stop_mode_btn1 = 2131886876;
        public static int text_setting_stop_mode_btn2 = 2131886877;
        public static int text_setting_stop_mode_btn3 = 2131886878;
        public static int text_setting_stop_mode_title = 2131886879;
        public static int text_setting_style = 2131886880;
        public static int text_setting_style_3d = 2131886881;
        public static int text_setting_style_horizontal = 2131886882;
        public static int text_setting_style_rzr = 2131886883;
        public static int text_setting_style_vertical = 2131886884;
        public static int text_setting_tap_sound = 2131886885;
        public static int text_setting_tone = 2131886886;
        public static int text_total_info = 2131886887;
        public static int tips_setting_float_text = 2131886938;
        public static int title_auto_tap_setting_activity = 2131886950;
        public static int title_setting_activity = 2131886951;
    }

    public static final class xml {
        private xml() {
        }

        public static int nianzhu_circle_widget_info = 2132082692;
        public static int nianzhu_line_widget_info = 2132082693;
    }
}
