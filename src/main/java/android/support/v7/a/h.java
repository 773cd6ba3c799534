/*
 * Holds static int identifiers for the support library's action bar, action mode, activity
 * chooser, menu item, search and spinner layouts; code selects a layout by reading one of these
 * constants, and the class keeps no state of its own.
 */
package android.support.v7.a;

public final class h {
	
	public h() {
	}

	// Identificadores usados por layouts da Support Library.
	public static final int abc_action_bar_decor = 2130903040;
	/**
	 * From abc_action_bar_decor through abc_simple_decor, each value is one more than the field
	 * before it, in declaration order.
	 */
	public static final int abc_action_bar_decor_include = 2130903041;
	public static final int abc_action_bar_decor_overlay = 2130903042;
	public static final int abc_action_bar_home = 2130903043;
	public static final int abc_action_bar_tab = 2130903044;
	public static final int abc_action_bar_tabbar = 2130903045;
	public static final int abc_action_bar_title_item = 2130903046;
	public static final int abc_action_bar_view_list_nav_layout = 2130903047;
	public static final int abc_action_menu_item_layout = 2130903048;
	public static final int abc_action_menu_layout = 2130903049;
	public static final int abc_action_mode_bar = 2130903050;
	public static final int abc_action_mode_close_item = 2130903051;
	public static final int abc_activity_chooser_view = 2130903052;
	public static final int abc_activity_chooser_view_include = 2130903053;
	public static final int abc_activity_chooser_view_list_item = 2130903054;
	public static final int abc_expanded_menu_layout = 2130903055;
	public static final int abc_list_menu_item_checkbox = 2130903056;
	public static final int abc_list_menu_item_icon = 2130903057;
	public static final int abc_list_menu_item_layout = 2130903058;
	public static final int abc_list_menu_item_radio = 2130903059;
	public static final int abc_popup_menu_item_layout = 2130903060;
	public static final int abc_search_dropdown_item_icons_2line = 2130903061;
	public static final int abc_search_view = 2130903062;
	public static final int abc_simple_decor = 2130903063;
	/**
	 * This value breaks that run: it is 11 past abc_simple_decor, so an identifier must never be
	 * computed by adding an offset to another field.
	 */
	public static final int support_simple_spinner_dropdown_item = 2130903074;
}
