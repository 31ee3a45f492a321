/*
 * Maps string resource names to the int identifiers that Android resource lookups take. Callers
 * can then pass a named constant such as app_name to calls like Context.getString(int) instead of
 * a raw number. Each field is a public static final int set from an int literal, which makes it a
 * compile-time constant that javac copies into every class that reads it. A caller's bytecode
 * therefore holds the number itself, so changing a value here has no effect on callers that are
 * already compiled until they are rebuilt.
 */
package cn.garsatix.helper;

/**
 * Final and holding only static constants, so it carries no per-instance state and no subclass can
 * add or override entries.
 */
public final class R$string {
    /**
     * Fields are ordered by name, not by value, with capitalised names ahead of lowercase ones as
     * in character-code order. FOREST is 2131361921, BONFIRE 2131361922 and BIRD 2131361923, so
     * the first three entries in the listing run downward in value. Find an entry by its name and
     * do not rely on neighbouring values or on arithmetic between them.
     */
    public static final int BIRD=2131361923;
    public static final int BONFIRE=2131361922;
    public static final int FOREST=2131361921;
    public static final int RIVER=2131361926;
    public static final int SEA=2131361924;
    /**
     * These constants are plain ints with no type tag, so the compiler cannot tell a string
     * identifier from any other int. Passing UMAppUpdate where a style or layout identifier is
     * expected compiles cleanly, and the mistake shows only at run time.
     */
    public static final int UMAppUpdate=2131361911;
    public static final int UMBreak_Network=2131361903;
    public static final int UMDialog_InstallAPK=2131361915;
    public static final int UMGprsCondition=2131361909;
    public static final int UMIgnore=2131361913;
    public static final int UMNewVersion=2131361905;
    public static final int UMNotNow=2131361912;
    public static final int UMTargetSize=2131361908;
    public static final int UMToast_IsUpdating=2131361914;
    public static final int UMUpdateCheck=2131361916;
    public static final int UMUpdateContent=2131361906;
    public static final int UMUpdateNow=2131361910;
    public static final int UMUpdateSize=2131361907;
    public static final int UMUpdateTitle=2131361904;
    public static final int WATERFALL=2131361925;
    /**
     * Each name keeps the case and underscores of the resource name it stands for. A caller that
     * writes a name not declared here gets a compile error rather than a silent miss.
     */
    public static final int abc_action_bar_home_description=2131361793;
    public static final int abc_action_bar_up_description=2131361794;
    public static final int abc_action_menu_overflow_description=2131361795;
    public static final int abc_action_mode_done=2131361792;
    public static final int abc_activity_chooser_view_see_all=2131361802;
    public static final int abc_activitychooserview_choose_application=2131361801;
    public static final int abc_searchview_description_clear=2131361798;
    public static final int abc_searchview_description_query=2131361797;
    public static final int abc_searchview_description_search=2131361796;
    public static final int abc_searchview_description_submit=2131361799;
    public static final int abc_searchview_description_voice=2131361800;
    public static final int abc_shareactionprovider_share_with=2131361804;
    public static final int abc_shareactionprovider_share_with_application=2131361803;
    public static final int action_settings=2131361806;
    public static final int ad_desc=2131361809;
    public static final int ad_title=2131361808;
    /**
     * Because app_name is a compile-time constant, a call such as getString(R$string.app_name) is
     * compiled to getString(2131361805). The constant can also serve as a case label in a switch
     * over identifiers.
     */
    public static final int app_name=2131361805;
    public static final int auto_shutdown=2131361919;
    public static final int click_link=2131361810;
    public static final int com_facebook_loading=2131361902;
    public static final int download_done=2131361829;
    public static final int download_error=2131361830;
    public static final int downloading=2131361826;
    public static final int downloading_progress=2131361828;
    public static final int exit_all=2131361920;
    public static final int first_loading=2131361928;
    public static final int free_download=2131361820;
    public static final int get_ad_please=2131361822;
    public static final int go2set=2131361824;
    public static final int hava_a_look=2131361821;
    public static final int hello_world=2131361807;
    public static final int minutes_left=2131361927;
    public static final int net_text=2131361823;
    public static final int next_time=2131361819;
    public static final int pause=2131361917;
    public static final int playstore_not_found=2131361818;
    /**
     * Entries that share a prefix are not numbered in name order. Here refreshing_label, listed
     * second, is 2131361846, while release_label, listed third, is 2131361845.
     */
    public static final int pull_to_refresh_pull_label=2131361844;
    public static final int pull_to_refresh_refreshing_label=2131361846;
    public static final int pull_to_refresh_release_label=2131361845;
    public static final int pull_to_refresh_tap_label=2131361847;
    public static final int rate_string=2131361815;
    public static final int recommend_good_produce=2131361825;
    public static final int resume=2131361918;
    public static final int share_now_string=2131361817;
    public static final int share_string=2131361814;
    public static final int share_tip=2131361812;
    public static final int share_title=2131361811;
    public static final int start_downloading=2131361827;
    public static final int thanks=2131361813;
    /**
     * Declaring or removing a field here does not create or remove the text it names. The
     * identifier resolves only if the packaged resources hold a string under the same number, and
     * Resources.getString(int) throws Resources.NotFoundException for an identifier it cannot
     * find.
     */
    public static final int umeng_common_action_cancel=2131361835;
    public static final int umeng_common_action_continue=2131361834;
    public static final int umeng_common_action_info_exist=2131361831;
    public static final int umeng_common_action_pause=2131361833;
    public static final int umeng_common_download_failed=2131361840;
    public static final int umeng_common_download_finish=2131361841;
    public static final int umeng_common_download_notification_prefix=2131361836;
    public static final int umeng_common_icon=2131361843;
    public static final int umeng_common_info_interrupt=2131361832;
    public static final int umeng_common_network_break_alert=2131361839;
    public static final int umeng_common_patch_finish=2131361842;
    public static final int umeng_common_start_download_notification=2131361837;
    public static final int umeng_common_start_patch_notification=2131361838;
    public static final int umeng_example_home_btn_plus=2131361895;
    public static final int umeng_socialize_back=2131361851;
    public static final int umeng_socialize_cancel_btn_str=2131361898;
    public static final int umeng_socialize_comment=2131361849;
    public static final int umeng_socialize_comment_detail=2131361850;
    public static final int umeng_socialize_content_hint=2131361897;
    public static final int umeng_socialize_friends=2131361853;
    public static final int umeng_socialize_img_des=2131361900;
    public static final int umeng_socialize_login=2131361864;
    public static final int umeng_socialize_login_qq=2131361863;
    public static final int umeng_socialize_msg_hor=2131361859;
    public static final int umeng_socialize_msg_min=2131361858;
    public static final int umeng_socialize_msg_sec=2131361857;
    public static final int umeng_socialize_near_At=2131361852;
    public static final int umeng_socialize_network_break_alert=2131361848;
    public static final int umeng_socialize_send=2131361854;
    public static final int umeng_socialize_send_btn_str=2131361899;
    public static final int umeng_socialize_share=2131361901;
    public static final int umeng_socialize_share_content=2131361862;
    public static final int umeng_socialize_text_add_custom_platform=2131361894;
    public static final int umeng_socialize_text_authorize=2131361866;
    public static final int umeng_socialize_text_choose_account=2131361865;
    public static final int umeng_socialize_text_comment_hint=2131361870;
    public static final int umeng_socialize_text_douban_key=2131361891;
    public static final int umeng_socialize_text_friend_list=2131361871;
    public static final int umeng_socialize_text_loading_message=2131361885;
    public static final int umeng_socialize_text_login_fail=2131361869;
    public static final int umeng_socialize_text_qq_key=2131361888;
    public static final int umeng_socialize_text_qq_zone_key=2131361889;
    public static final int umeng_socialize_text_renren_key=2131361890;
    public static final int umeng_socialize_text_sina_key=2131361887;
    public static final int umeng_socialize_text_tencent_key=2131361886;
    public static final int umeng_socialize_text_tencent_no_connection=2131361873;
    public static final int umeng_socialize_text_tencent_no_install=2131361876;
    public static final int umeng_socialize_text_tencent_oauth_login_fail=2131361874;
    public static final int umeng_socialize_text_tencent_version_no_match=2131361875;
    public static final int umeng_socialize_text_ucenter=2131361868;
    public static final int umeng_socialize_text_unauthorize=2131361867;
    public static final int umeng_socialize_text_visitor=2131361872;
    public static final int umeng_socialize_text_waitting=2131361877;
    public static final int umeng_socialize_text_waitting_message=2131361884;
    public static final int umeng_socialize_text_waitting_qq=2131361882;
    public static final int umeng_socialize_text_waitting_redirect=2131361883;
    public static final int umeng_socialize_text_waitting_share=2131361896;
    public static final int umeng_socialize_text_waitting_weixin=2131361878;
    public static final int umeng_socialize_text_waitting_weixin_circle=2131361879;
    public static final int umeng_socialize_text_waitting_yixin=2131361880;
    public static final int umeng_socialize_text_waitting_yixin_circle=2131361881;
    public static final int umeng_socialize_text_weixin_circle_key=2131361893;
    public static final int umeng_socialize_text_weixin_key=2131361892;
    public static final int umeng_socialize_tip_blacklist=2131361855;
    public static final int umeng_socialize_tip_loginfailed=2131361856;
    public static final int umeng_socialize_ucenter_login_title_guide=2131361860;
    public static final int umeng_socialize_ucenter_login_title_platform=2131361861;
    /**
     * Reading a constant variable such as this one does not trigger initialisation of the class.
     * Reads therefore have no side effect and need no particular order.
     */
    public static final int warm_tip=2131361816;

    /**
     * The public no-argument constructor lets code create an instance, but the instance carries
     * nothing, because every field is static and is reached through the class name.
     */
    public R$string() {
    }
}
