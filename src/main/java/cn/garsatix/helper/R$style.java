/*
 * Maps style and theme resource names to the int identifiers Android uses to apply them, for
 * example through Activity.setTheme(int). Each field is a public static final int set from a
 * literal, so javac inlines the number into every class that reads it. Callers built against old
 * values keep those values until they are recompiled. Names follow the resource convention in
 * which a dotted style name such as Theme.AppCompat.Light appears with underscores, as
 * Theme_AppCompat_Light.
 */
package cn.garsatix.helper;

/**
 * Final, with only static constants, so no instance or subclass adds behaviour. Reading one of
 * these constant variables does not even initialise the class.
 */
public final class R$style {

    /**
     * The constructor comes ahead of the fields, but member order in a class body has no bearing
     * on the constants, since each value is fixed by its own literal.
     */
    public R$style() {
    }


    /**
     * AppBaseTheme (2131427473) and AppTheme (2131427474) hold the two highest values in this
     * class. The numbers say nothing about which style inherits from which, because parents are
     * set in the resources, not here.
     */
    public static final int AppBaseTheme=2131427473;
    public static final int AppTheme=2131427474;
    /**
     * TextAppearance identifiers name text styles, the kind passed to calls such as
     * TextView.setTextAppearance. Because every field here is a plain int, nothing checks that a
     * caller picks from the right group.
     */
    public static final int TextAppearance_AppCompat_Base_CompactMenu_Dialog=2131427427;
    public static final int TextAppearance_AppCompat_Base_SearchResult=2131427437;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Subtitle=2131427439;
    public static final int TextAppearance_AppCompat_Base_SearchResult_Title=2131427438;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Large=2131427433;
    public static final int TextAppearance_AppCompat_Base_Widget_PopupMenu_Small=2131427434;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult=2131427440;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Subtitle=2131427442;
    public static final int TextAppearance_AppCompat_Light_Base_SearchResult_Title=2131427441;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Large=2131427435;
    public static final int TextAppearance_AppCompat_Light_Base_Widget_PopupMenu_Small=2131427436;
    public static final int TextAppearance_AppCompat_Light_SearchResult_Subtitle=2131427381;
    /**
     * Base and non-Base names are separate entries with separate values.
     * TextAppearance_AppCompat_Light_SearchResult_Title is 2131427380, while its Base form is
     * 2131427441, so swapping them selects a different style even though the names differ by one
     * word.
     */
    public static final int TextAppearance_AppCompat_Light_SearchResult_Title=2131427380;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Large=2131427376;
    public static final int TextAppearance_AppCompat_Light_Widget_PopupMenu_Small=2131427377;
    public static final int TextAppearance_AppCompat_SearchResult_Subtitle=2131427379;
    public static final int TextAppearance_AppCompat_SearchResult_Title=2131427378;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Menu=2131427354;
    /**
     * Title, Subtitle and their Inverse forms each get their own identifier, and they do not
     * follow name order. ActionBar_Title is 2131427333 and ActionBar_Title_Inverse is 2131427335,
     * with ActionBar_Subtitle at 2131427334 between them.
     */
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle=2131427334;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse=2131427336;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title=2131427333;
    public static final int TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse=2131427335;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle=2131427358;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Subtitle_Inverse=2131427360;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title=2131427357;
    public static final int TextAppearance_AppCompat_Widget_ActionMode_Title_Inverse=2131427359;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Menu=2131427412;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle=2131427414;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Subtitle_Inverse=2131427416;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title=2131427413;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionBar_Title_Inverse=2131427415;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle=2131427409;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Subtitle_Inverse=2131427411;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title=2131427408;
    public static final int TextAppearance_AppCompat_Widget_Base_ActionMode_Title_Inverse=2131427410;
    public static final int TextAppearance_AppCompat_Widget_Base_DropDownItem=2131427425;
    public static final int TextAppearance_AppCompat_Widget_DropDownItem=2131427361;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Large=2131427374;
    public static final int TextAppearance_AppCompat_Widget_PopupMenu_Small=2131427375;
    public static final int TextAppearance_Widget_AppCompat_Base_ExpandedMenu_Item=2131427426;
    public static final int TextAppearance_Widget_AppCompat_ExpandedMenu_Item=2131427368;
    /**
     * Theme identifiers are what a theme switch takes. Android applies a theme to views inflated
     * after it is set, so Activity.setTheme with one of these belongs before setContentView.
     */
    public static final int Theme_AppCompat=2131427447;
    public static final int Theme_AppCompat_Base_CompactMenu=2131427457;
    public static final int Theme_AppCompat_Base_CompactMenu_Dialog=2131427458;
    public static final int Theme_AppCompat_CompactMenu=2131427450;
    public static final int Theme_AppCompat_CompactMenu_Dialog=2131427451;
    public static final int Theme_AppCompat_Light=2131427448;
    public static final int Theme_AppCompat_Light_DarkActionBar=2131427449;
    public static final int Theme_Base=2131427452;
    public static final int Theme_Base_AppCompat=2131427454;
    public static final int Theme_Base_AppCompat_Light=2131427455;
    public static final int Theme_Base_AppCompat_Light_DarkActionBar=2131427456;
    public static final int Theme_Base_Light=2131427453;
    /**
     * Theme_UMDialog (2131427468) is one below Theme_UMDefault (2131427469) in value yet follows
     * it by name, another case of the listing following names rather than numbers.
     */
    public static final int Theme_UMDefault=2131427469;
    public static final int Theme_UMDialog=2131427468;
    /**
     * Widget identifiers name per-widget styles and go where a style resource is expected. Each
     * light, solid, inverse or base variant is a distinct entry, not a flag combined with a base
     * value.
     */
    public static final int Widget_AppCompat_ActionBar=2131427328;
    public static final int Widget_AppCompat_ActionBar_Solid=2131427330;
    public static final int Widget_AppCompat_ActionBar_TabBar=2131427345;
    public static final int Widget_AppCompat_ActionBar_TabText=2131427351;
    public static final int Widget_AppCompat_ActionBar_TabView=2131427348;
    public static final int Widget_AppCompat_ActionButton=2131427339;
    public static final int Widget_AppCompat_ActionButton_CloseMode=2131427341;
    public static final int Widget_AppCompat_ActionButton_Overflow=2131427343;
    public static final int Widget_AppCompat_ActionMode=2131427355;
    public static final int Widget_AppCompat_ActivityChooserView=2131427384;
    public static final int Widget_AppCompat_AutoCompleteTextView=2131427382;
    /**
     * Base widget styles sit in a separate value block from their non-Base counterparts.
     * Widget_AppCompat_ActionBar is 2131427328, the lowest value in this class, while
     * Widget_AppCompat_Base_ActionBar is 2131427386.
     */
    public static final int Widget_AppCompat_Base_ActionBar=2131427386;
    public static final int Widget_AppCompat_Base_ActionBar_Solid=2131427388;
    public static final int Widget_AppCompat_Base_ActionBar_TabBar=2131427397;
    public static final int Widget_AppCompat_Base_ActionBar_TabText=2131427403;
    public static final int Widget_AppCompat_Base_ActionBar_TabView=2131427400;
    public static final int Widget_AppCompat_Base_ActionButton=2131427391;
    public static final int Widget_AppCompat_Base_ActionButton_CloseMode=2131427393;
    public static final int Widget_AppCompat_Base_ActionButton_Overflow=2131427395;
    public static final int Widget_AppCompat_Base_ActionMode=2131427406;
    public static final int Widget_AppCompat_Base_ActivityChooserView=2131427445;
    public static final int Widget_AppCompat_Base_AutoCompleteTextView=2131427443;
    public static final int Widget_AppCompat_Base_DropDownItem_Spinner=2131427421;
    public static final int Widget_AppCompat_Base_ListPopupWindow=2131427429;
    public static final int Widget_AppCompat_Base_ListView_DropDown=2131427423;
    public static final int Widget_AppCompat_Base_ListView_Menu=2131427428;
    public static final int Widget_AppCompat_Base_PopupMenu=2131427431;
    public static final int Widget_AppCompat_Base_ProgressBar=2131427418;
    public static final int Widget_AppCompat_Base_ProgressBar_Horizontal=2131427417;
    public static final int Widget_AppCompat_Base_Spinner=2131427419;
    public static final int Widget_AppCompat_DropDownItem_Spinner=2131427364;
    /**
     * Widget_AppCompat_Light_ActionBar is 2131427329, one above Widget_AppCompat_ActionBar, yet it
     * is a separate style. Never derive one identifier from another by adding an offset.
     */
    public static final int Widget_AppCompat_Light_ActionBar=2131427329;
    public static final int Widget_AppCompat_Light_ActionBar_Solid=2131427331;
    public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse=2131427332;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar=2131427346;
    public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse=2131427347;
    public static final int Widget_AppCompat_Light_ActionBar_TabText=2131427352;
    public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse=2131427353;
    public static final int Widget_AppCompat_Light_ActionBar_TabView=2131427349;
    public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse=2131427350;
    public static final int Widget_AppCompat_Light_ActionButton=2131427340;
    public static final int Widget_AppCompat_Light_ActionButton_CloseMode=2131427342;
    public static final int Widget_AppCompat_Light_ActionButton_Overflow=2131427344;
    public static final int Widget_AppCompat_Light_ActionMode_Inverse=2131427356;
    public static final int Widget_AppCompat_Light_ActivityChooserView=2131427385;
    public static final int Widget_AppCompat_Light_AutoCompleteTextView=2131427383;
    public static final int Widget_AppCompat_Light_Base_ActionBar=2131427387;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid=2131427389;
    public static final int Widget_AppCompat_Light_Base_ActionBar_Solid_Inverse=2131427390;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar=2131427398;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabBar_Inverse=2131427399;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText=2131427404;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabText_Inverse=2131427405;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView=2131427401;
    public static final int Widget_AppCompat_Light_Base_ActionBar_TabView_Inverse=2131427402;
    public static final int Widget_AppCompat_Light_Base_ActionButton=2131427392;
    public static final int Widget_AppCompat_Light_Base_ActionButton_CloseMode=2131427394;
    public static final int Widget_AppCompat_Light_Base_ActionButton_Overflow=2131427396;
    public static final int Widget_AppCompat_Light_Base_ActionMode_Inverse=2131427407;
    public static final int Widget_AppCompat_Light_Base_ActivityChooserView=2131427446;
    public static final int Widget_AppCompat_Light_Base_AutoCompleteTextView=2131427444;
    public static final int Widget_AppCompat_Light_Base_DropDownItem_Spinner=2131427422;
    public static final int Widget_AppCompat_Light_Base_ListPopupWindow=2131427430;
    public static final int Widget_AppCompat_Light_Base_ListView_DropDown=2131427424;
    public static final int Widget_AppCompat_Light_Base_PopupMenu=2131427432;
    public static final int Widget_AppCompat_Light_Base_Spinner=2131427420;
    public static final int Widget_AppCompat_Light_DropDownItem_Spinner=2131427365;
    public static final int Widget_AppCompat_Light_ListPopupWindow=2131427370;
    public static final int Widget_AppCompat_Light_ListView_DropDown=2131427367;
    public static final int Widget_AppCompat_Light_PopupMenu=2131427372;
    public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar=2131427363;
    public static final int Widget_AppCompat_ListPopupWindow=2131427369;
    public static final int Widget_AppCompat_ListView_DropDown=2131427366;
    public static final int Widget_AppCompat_ListView_Menu=2131427373;
    public static final int Widget_AppCompat_PopupMenu=2131427371;
    public static final int Widget_AppCompat_ProgressBar=2131427338;
    public static final int Widget_AppCompat_ProgressBar_Horizontal=2131427337;
    public static final int Widget_AppCompat_Spinner_DropDown_ActionBar=2131427362;
    /**
     * notitle_dialog and the entries after it have lowercase names, which sort after every
     * capitalised name in character-code order, so they sit at the end of the listing whatever
     * their values.
     */
    public static final int notitle_dialog=2131427459;
    public static final int umeng_socialize_action_bar_item_im=2131427461;
    public static final int umeng_socialize_action_bar_item_tv=2131427462;
    public static final int umeng_socialize_action_bar_itemlayout=2131427460;
    /**
     * The two dialog animation entries here, 2131427466 and 2131427465, are style identifiers in
     * this class despite their names. They belong where a style is expected, such as
     * Window.setWindowAnimations(int), not where an animation resource is.
     */
    public static final int umeng_socialize_dialog_anim_fade=2131427466;
    public static final int umeng_socialize_dialog_animations=2131427465;
    public static final int umeng_socialize_divider=2131427470;
    public static final int umeng_socialize_edit_padding=2131427472;
    public static final int umeng_socialize_list_item=2131427471;
    public static final int umeng_socialize_popup_dialog=2131427464;
    public static final int umeng_socialize_popup_dialog_anim=2131427463;
    /**
     * Last entry. Its identifier resolves only if the packaged resources define a style under the
     * same number.
     */
    public static final int umeng_socialize_shareboard_animation=2131427467;
}
