package com.mibeno.wyl.ui;

public final class R {
    public static final class attr {
    }
    public static final class color {
        public static final int main_bg=0x7f040000;
        public static final int text_color=0x7f040001;
        public static final int title_color=0x7f040002;
    }
    public static final class dimen {
        public static final int bottom_height=0x7f050000;
        public static final int bottom_tab_font_size=0x7f050001;
        public static final int bottom_tab_padding_drawable=0x7f050003;
        public static final int bottom_tab_padding_up=0x7f050002;
        public static final int switch_logo_bottom_padding=0x7f050004;
    }
    public static final class drawable {
        public static final int a_driver=0x7f020000;
        public static final int a_ethought=0x7f020001;
        public static final int a_test=0x7f020002;
        public static final int bradom=0x7f020003;
        public static final int elses=0x7f020004;
        public static final int error=0x7f020005;
        public static final int exam=0x7f020006;
        public static final int hands=0x7f020007;
        public static final int lrean=0x7f020008;
        public static final int mine=0x7f020009;
        public static final int naccident=0x7f02000a;
        public static final int osignal=0x7f02000b;
        public static final int settings=0x7f02000c;
        public static final int uicon_1=0x7f02000d;
        public static final int uicon_2=0x7f02000e;
        public static final int uicon_3=0x7f02000f;
        public static final int uicon_4=0x7f020010;
        public static final int uicon_5=0x7f020011;
        public static final int uicon_6=0x7f020012;
        public static final int uicon_7=0x7f020013;
        public static final int v_main=0x7f020014;
        public static final int vhome_btn_bg=0x7f020015;
        public static final int vhome_btn_bg_d=0x7f020016;
        public static final int vhome_btn_bg_s=0x7f020017;
        public static final int w_amain=0x7f020018;
        public static final int w_driverexam=0x7f020019;
        public static final int xback=0x7f02001a;
        public static final int xbg=0x7f02001b;
        public static final int xdead=0x7f02001c;
        public static final int xglad=0x7f02001d;
        public static final int xtitle=0x7f02001e;
        public static final int z_a=0x7f02001f;
        public static final int z_b=0x7f020020;
        public static final int z_c=0x7f020021;
        public static final int z_d=0x7f020022;
        public static final int z_e=0x7f020023;
        public static final int z_f=0x7f020024;
        public static final int z_g=0x7f020025;
        public static final int z_h=0x7f020026;
        public static final int z_i=0x7f020027;
        public static final int z_j=0x7f020028;
    }
    public static final class id {
        public static final int bt=0x7f080031;
        public static final int bt_1=0x7f080037;
        public static final int bt_2=0x7f080032;
        public static final int content=0x7f080025;
        public static final int first=0x7f08000e;
        public static final int fourth=0x7f080011;
        public static final int gridView1=0x7f080004;
        public static final int gridimg=0x7f08001e;
        public static final int gridtext=0x7f08001f;
        public static final int gridview=0x7f08002c;
        public static final int image=0x7f08000c;
        public static final int img=0x7f080021;
        public static final int imgback=0x7f080002;
        public static final int lay=0x7f08000a;
        public static final int lay_topic=0x7f080033;
        public static final int layout=0x7f080006;
        public static final int layout_facorite=0x7f08001c;
        public static final int layout_fault=0x7f080019;
        public static final int lin=0x7f08002b;
        public static final int linear=0x7f080000;
        public static final int list=0x7f08003b;
        public static final int list_ph=0x7f080039;
        public static final int list_setting=0x7f080038;
        public static final int mylistitem=0x7f080026;
        public static final int mylistview1=0x7f080007;
        public static final int mylistview2=0x7f08001a;
        public static final int num1=0x7f080028;
        public static final int num2=0x7f080029;
        public static final int num3=0x7f08002a;
        public static final int rad=0x7f08000d;
        public static final int radio=0x7f080013;
        public static final int radio1=0x7f080014;
        public static final int radio2=0x7f080015;
        public static final int radio3=0x7f080016;
        public static final int radio4=0x7f080017;
        public static final int radio5=0x7f08001b;
        public static final int radio_favorite=0x7f08001d;
        public static final int rel=0x7f080020;
        public static final int scroll=0x7f080009;
        public static final int second=0x7f08000f;
        public static final int text=0x7f080001;
        public static final int text_1=0x7f08002d;
        public static final int text_2=0x7f08002e;
        public static final int text_3=0x7f08002f;
        public static final int text_4=0x7f080030;
        public static final int texttitle=0x7f080022;
        public static final int third=0x7f080010;
        public static final int time=0x7f080008;
        public static final int title=0x7f080027;
        public static final int title_li=0x7f080023;
        public static final int title_lp=0x7f080024;
        public static final int txt=0x7f08000b;
        public static final int txt_1=0x7f080034;
        public static final int txt_2=0x7f080035;
        public static final int txt_3=0x7f080036;
        public static final int txtanswer=0x7f080012;
        public static final int txtview=0x7f08003a;
        public static final int web=0x7f080018;
        public static final int webAccident=0x7f080003;
        public static final int webView1=0x7f080005;
    }
    public static final class layout {
        public static final int about_frame=0x7f030000;
        public static final int accident_frame=0x7f030001;
        public static final int carton_frame=0x7f030002;
        public static final int cartonshow_frame=0x7f030003;
        public static final int chapter_frame=0x7f030004;
        public static final int exam_frame=0x7f030005;
        public static final int experience_frame=0x7f030006;
        public static final int fault_frame=0x7f030007;
        public static final int fault_view=0x7f030008;
        public static final int favorite_frame=0x7f030009;
        public static final int favorite_view=0x7f03000a;
        public static final int grid_itme=0x7f03000b;
        public static final int item_frame=0x7f03000c;
        public static final int item_title=0x7f03000d;
        public static final int list_itme=0x7f03000e;
        public static final int list_photo=0x7f03000f;
        public static final int list_photo_itme=0x7f030010;
        public static final int listitem=0x7f030011;
        public static final int main_frame=0x7f030012;
        public static final int onshow_frame=0x7f030013;
        public static final int photo=0x7f030014;
        public static final int random_frame=0x7f030015;
        public static final int scroe_item=0x7f030016;
        public static final int setting_frame=0x7f030017;
        public static final int signal_frame=0x7f030018;
        public static final int splash_frame=0x7f030019;
        public static final int title_frame=0x7f03001a;
        public static final int topic_frame=0x7f03001b;
        public static final int trarule_frame=0x7f03001c;
        public static final int usehelp_frame=0x7f03001d;
    }
    public static final class string {
        public static final int a_select_t=0x7f06000d;
        public static final int a_test=0x7f060001;
        public static final int a_test_t=0x7f06000e;
        public static final int about=0x7f06000b;
        public static final int accident=0x7f06001d;
        public static final int app_name=0x7f060000;
        public static final int chapter=0x7f06000a;
        public static final int else_2=0x7f060018;
        public static final int elses=0x7f060009;
        public static final int elses_t=0x7f06000f;
        public static final int error=0x7f060003;
        public static final int error_t=0x7f060011;
        public static final int exam=0x7f060002;
        public static final int exam_1=0x7f060019;
        public static final int exam_2=0x7f06001a;
        public static final int exam_3=0x7f06001b;
        public static final int exam_4=0x7f06001c;
        public static final int exam_t=0x7f060010;
        public static final int experience=0x7f060017;
        public static final int hands=0x7f060006;
        public static final int hands_t=0x7f060014;
        public static final int lrean=0x7f060007;
        public static final int lrean_t=0x7f060015;
        public static final int mine=0x7f060004;
        public static final int mine_t=0x7f060012;
        public static final int random=0x7f06000c;
        public static final int setting=0x7f06001e;
        public static final int signal=0x7f060005;
        public static final int signal_t=0x7f060013;
        public static final int thought=0x7f060008;
        public static final int thought_t=0x7f060016;
    }
    public static final class style {
        public static final int tab_bottom=0x7f070000;
    }
}
