/*
 * Gives each string resource name a fixed int identifier, so code can name a piece of text through
 * a checked constant instead of a raw number or a name looked up at run time. Every field is a
 * static final int set from a literal, which makes it a Java constant variable: the compiler
 * copies the number into each class that reads it. All values share the upper half 0x7f13 and
 * mostly rise by one per field in source order, with the names sorted by character code. No
 * methods, shared state or call order are involved, and the class cannot be instantiated.
 */
package com.obbeza.presto.deals;

/**
 * Final and holding only static members, so nothing can extend it and every use goes through the
 * class name, as in R$string.app_name. Its 1597 int fields span 0x7f130000 to 0x7f13063c, a range
 * of 0x63d values, which is also 1597. Because every value is a constant expression, the fields
 * can serve as case labels in a switch. Two labels that resolved to the same number would not
 * compile.
 */
public final class R$string {
  /**
   * Lowest value in the class and offset zero from 0x7f130000, the base used by the worked offsets
   * in these comments. As a signed int this base is 2131951616, so each id is positive because its
   * top byte 0x7f leaves the sign bit clear. The four aab_loyalty_ names fill offsets 0 to 3 in
   * character order: linked_message, linked_title, title, title_alias.
   */
  public static final int aab_loyalty_linked_message = 0x7f130000;

  public static final int aab_loyalty_linked_title = 0x7f130001;

  public static final int aab_loyalty_title = 0x7f130002;

  /**
   * A separate id from aab_loyalty_title, 0x7f130003 against 0x7f130002, even though one name
   * extends the other. Picking the wrong one still compiles and resolves to whichever resource
   * carries that name. Only the name tells them apart, so pick the constant by name and never
   * derive one id from the other by adding or subtracting one.
   */
  public static final int aab_loyalty_title_alias = 0x7f130003;

  /**
   * Opens the abc_ run, which ends at abc_toolbar_collapse_description with 0x7f13001e. Working it
   * out, 0x1e minus 0x04 plus one gives 27 values for 27 abc_ names. Inside the run the names sort
   * by character code, so abc_action_bar_home_description (0x04) comes before
   * abc_action_bar_up_description (0x05) because 'h' precedes 'u'.
   */
  public static final int abc_action_bar_home_description = 0x7f130004;

  public static final int abc_action_bar_up_description = 0x7f130005;

  public static final int abc_action_menu_overflow_description = 0x7f130006;

  public static final int abc_action_mode_done = 0x7f130007;

  public static final int abc_activity_chooser_view_see_all = 0x7f130008;

  public static final int abc_activitychooserview_choose_application = 0x7f130009;

  /**
   * abc_capital_off sorts before abc_capital_on, because 'f' precedes 'n', so its id is one lower:
   * 0x7f13000a against 0x7f13000b. Code that switches between the two states must name each
   * constant. Treating on as off plus one only matches this layout by chance and does not follow
   * from anything the fields promise.
   */
  public static final int abc_capital_off = 0x7f13000a;

  public static final int abc_capital_on = 0x7f13000b;

  /**
   * Nine abc_menu_*_shortcut_label ids run from 0x7f13000c to 0x7f130014. Their order is alt,
   * ctrl, delete, enter, function, meta, shift, space, sym, which is plain character order. Any
   * table that maps a key or modifier to its label has to list each pairing explicitly, not index
   * from 0x7f13000c by some key number.
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f13000c;

  public static final int abc_menu_ctrl_shortcut_label = 0x7f13000d;

  public static final int abc_menu_delete_shortcut_label = 0x7f13000e;

  public static final int abc_menu_enter_shortcut_label = 0x7f13000f;

  public static final int abc_menu_function_shortcut_label = 0x7f130010;

  public static final int abc_menu_meta_shortcut_label = 0x7f130011;

  public static final int abc_menu_shift_shortcut_label = 0x7f130012;

  public static final int abc_menu_space_shortcut_label = 0x7f130013;

  public static final int abc_menu_sym_shortcut_label = 0x7f130014;

  public static final int abc_prepend_shortcut_label = 0x7f130015;

  /**
   * abc_search_hint sits at offset 0x16, which is 22. Reading 0x7f130016 as decimal gives
   * 2131951616 plus 22, or 2131951638. That decimal form is what appears if one of these ids is
   * printed or logged, so match against the hex or the decimal form as needed.
   */
  public static final int abc_search_hint = 0x7f130016;

  public static final int abc_searchview_description_clear = 0x7f130017;

  public static final int abc_searchview_description_query = 0x7f130018;

  public static final int abc_searchview_description_search = 0x7f130019;

  public static final int abc_searchview_description_submit = 0x7f13001a;

  public static final int abc_searchview_description_voice = 0x7f13001b;

  public static final int abc_shareactionprovider_share_with = 0x7f13001c;

  public static final int abc_shareactionprovider_share_with_application = 0x7f13001d;

  public static final int abc_toolbar_collapse_description = 0x7f13001e;

  /**
   * Ends the ab- names at offset 0x1f, which is 31. about_ sorts after every abc_ name because 'o'
   * (0x6f) follows 'c' (0x63) in the third letter. That puts it between
   * abc_toolbar_collapse_description (0x1e) and account_created_detail (0x20).
   */
  public static final int about_carrots_loyalty = 0x7f13001f;

  /**
   * First of the eleven account_ ids, 0x7f130020 through
   * account_termination_length_validation_desc at 0x7f13002a (0x2a minus 0x20 plus one is 11).
   * account_not_registered_* sorts before account_not_terminated_* because 'r' precedes 't'. That
   * keeps the two not_ pairs adjacent but unrelated in value.
   */
  public static final int account_created_detail = 0x7f130020;

  public static final int account_created_title = 0x7f130021;

  public static final int account_not_registered_title = 0x7f130022;

  public static final int account_not_registered_toast = 0x7f130023;

  public static final int account_not_terminated_dialog_title = 0x7f130024;

  public static final int account_terminate_customer_service = 0x7f130025;

  public static final int account_terminated_desc = 0x7f130026;

  public static final int account_terminated_dialog_title = 0x7f130027;

  public static final int account_termination_fail_dialog_title = 0x7f130028;

  public static final int account_termination_help = 0x7f130029;

  public static final int account_termination_length_validation_desc = 0x7f13002a;

  /**
   * Four action_ ids, done, login, next and register, take 0x7f13002b to 0x7f13002e. action_done
   * (0x2b) is a different id from dialog_done (0x7f130173) and the bare done (0x7f1301bd).
   * Swapping one for another changes which resource is resolved even when the texts read the same.
   */
  public static final int action_done = 0x7f13002b;

  public static final int action_login = 0x7f13002c;

  public static final int action_next = 0x7f13002d;

  public static final int action_register = 0x7f13002e;

  public static final int ad_sponsored_content = 0x7f13002f;

  public static final int ad_sponsored_title = 0x7f130030;

  /**
   * The three add_card_*_tips ids, failed, pending and success_tips_deals, occupy 0x31 to 0x33,
   * with add_card_title at 0x34. That is character order, not the order in which such states would
   * occur. A status-to-message map needs an explicit entry per status.
   */
  public static final int add_card_failed_tips = 0x7f130031;

  public static final int add_card_pending_tips = 0x7f130032;

  public static final int add_card_success_tips_deals = 0x7f130033;

  public static final int add_card_title = 0x7f130034;

  public static final int add_friend = 0x7f130035;

  /**
   * Opens the ten add_friend_mobile_ ids, 0x7f130036 to 0x7f13003f.
   * add_friend_mobile_add_on_dialog directly follows add_friend_mobile_add (0x37 after 0x36)
   * because a name that extends another sorts right after it. Any ordering assumption breaks as
   * soon as a name is inserted between them.
   */
  public static final int add_friend_mobile_add = 0x7f130036;

  public static final int add_friend_mobile_add_on_dialog = 0x7f130037;

  public static final int add_friend_mobile_exist = 0x7f130038;

  public static final int add_friend_mobile_from_contacts_not_found = 0x7f130039;

  public static final int add_friend_mobile_no_user = 0x7f13003a;

  public static final int add_friend_mobile_pending = 0x7f13003b;

  public static final int add_friend_mobile_search = 0x7f13003c;

  public static final int add_friend_mobile_send_success = 0x7f13003d;

  public static final int add_friend_mobile_title = 0x7f13003e;

  public static final int add_friend_mobile_write_something = 0x7f13003f;

  public static final int add_from_contacts_access = 0x7f130040;

  public static final int add_from_contacts_request_send = 0x7f130041;

  public static final int add_from_contacts_search_request_send = 0x7f130042;

  public static final int add_from_contacts_title = 0x7f130043;

  public static final int add_loyalty_points = 0x7f130044;

  public static final int add_payment_methods_title = 0x7f130045;

  public static final int address_details_title = 0x7f130046;

  public static final int address_header = 0x7f130047;

  /**
   * all is a lookup id with value 0x7f130048, not a flag, count or mask. Comparing it with a list
   * size or combining it with bit operations would mix unrelated numbers without any compile
   * error, because every field here is a plain int.
   */
  public static final int all = 0x7f130048;

  public static final int all_msgs_read = 0x7f130049;

  public static final int alt_validator_password_contains = 0x7f13004a;

  public static final int amount = 0x7f13004b;

  public static final int androidx_startup = 0x7f13004c;

  /**
   * Opens the app_ run of 59 ids, ending at app_welcome with 0x7f130087: 0x87 minus 0x4d plus one
   * is 59. The digit in app_0 is only part of the name. The field holds 0x7f13004d, decimal
   * 2131951693, so using it where a numeric zero is expected would pass that large id instead.
   */
  public static final int app_0 = 0x7f13004d;

  public static final int app_0_money = 0x7f13004e;

  public static final int app_aab_loyalty = 0x7f13004f;

  public static final int app_aab_payment_label = 0x7f130050;

  public static final int app_asterisk = 0x7f130051;

  /**
   * app_bracket_input and app_bracket_input_ differ only by a trailing underscore and hold
   * 0x7f130052 and 0x7f130053. The longer name sorts right after its prefix. Dropping or adding
   * that underscore still compiles and quietly selects the other resource, so check which of the
   * two a call site needs.
   */
  public static final int app_bracket_input = 0x7f130052;

  public static final int app_bracket_input_ = 0x7f130053;

  public static final int app_card = 0x7f130054;

  public static final int app_cash_back = 0x7f130055;

  public static final int app_crash_message = 0x7f130056;

  /**
   * Five app_currency ids run 0x57 to 0x5b: app_currency, _bracket, _pure_amount, _space and
   * _space_left. app_currency_space_left follows app_currency_space because it extends that name.
   * None of the values carries formatting information; each only identifies which resource to
   * resolve.
   */
  public static final int app_currency = 0x7f130057;

  public static final int app_currency_bracket = 0x7f130058;

  public static final int app_currency_pure_amount = 0x7f130059;

  public static final int app_currency_space = 0x7f13005a;

  public static final int app_currency_space_left = 0x7f13005b;

  public static final int app_debit_credit_card = 0x7f13005c;

  public static final int app_description_input = 0x7f13005d;

  public static final int app_discount_percent = 0x7f13005e;

  public static final int app_download = 0x7f13005f;

  public static final int app_download_complete = 0x7f130060;

  public static final int app_download_started = 0x7f130061;

  /**
   * These link-host names hold ids, 0x7f130062 and 0x7f130063, not host text. An incoming link's
   * host can only be compared after the id has been resolved to its string. Comparing a host
   * string with the int itself is not possible.
   */
  public static final int app_dynamic_link_host_presto = 0x7f130062;

  public static final int app_dynamic_link_host_prestouniverse = 0x7f130063;

  public static final int app_exist = 0x7f130064;

  public static final int app_food_ordering_host = 0x7f130065;

  public static final int app_insufficient_balance = 0x7f130066;

  public static final int app_internal_link_host_presto = 0x7f130067;

  public static final int app_klean = 0x7f130068;

  public static final int app_link_copied = 0x7f130069;

  public static final int app_loading = 0x7f13006a;

  public static final int app_mobile_num = 0x7f13006b;

  public static final int app_mobile_num_alt = 0x7f13006c;

  public static final int app_my_card = 0x7f13006d;

  /**
   * app_name holds 0x7f13006e, offset 110, decimal 2131951726. Like every field here it is inlined
   * into each class compiled against it, so a class built against an older value keeps using that
   * old number until it is recompiled.
   */
  public static final int app_name = 0x7f13006e;

  public static final int app_network_error = 0x7f13006f;

  public static final int app_network_error_swipe_refresh = 0x7f130070;

  public static final int app_network_error_title = 0x7f130071;

  public static final int app_plus_miles = 0x7f130072;

  public static final int app_points = 0x7f130073;

  public static final int app_points_decrease = 0x7f130074;

  public static final int app_points_increase = 0x7f130075;

  public static final int app_presto_pay = 0x7f130076;

  public static final int app_pwd_policy_invalid = 0x7f130077;

  public static final int app_rise_loyalty = 0x7f130078;

  /**
   * Five app_rm ids follow in character order: app_rm (0x79), app_rm_receive (0x7a),
   * app_rm_request (0x7b), app_rm_space (0x7c) and app_rm_zero (0x7d). app_rm_zero is an id like
   * the others; it carries no amount and is not zero.
   */
  public static final int app_rm = 0x7f130079;

  public static final int app_rm_receive = 0x7f13007a;

  public static final int app_rm_request = 0x7f13007b;

  public static final int app_rm_space = 0x7f13007c;

  public static final int app_rm_zero = 0x7f13007d;

  public static final int app_save_image = 0x7f13007e;

  public static final int app_something_went_wrong = 0x7f13007f;

  public static final int app_strike = 0x7f130080;

  public static final int app_subwallet_prefix = 0x7f130081;

  public static final int app_top_up_credits = 0x7f130082;

  public static final int app_top_up_presto_pay = 0x7f130083;

  public static final int app_version_update = 0x7f130084;

  public static final int app_vsing = 0x7f130085;

  public static final int app_wallet_error = 0x7f130086;

  public static final int app_welcome = 0x7f130087;

  /**
   * appbar_scrolling_view_behavior follows the whole app_ run at 0x7f130088, one after app_welcome
   * at 0x87. The underscore (0x5f) sorts before 'b' (0x62), so every app_ name comes first. This
   * shows that names sharing a visual prefix need not be adjacent in value.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f130088;

  /**
   * Three arcade_reload_status_ ids run 0x89 to 0x8b, with payment1 before payment2 before
   * token_amount. The trailing digits follow character order here only because each is a single
   * digit. The credit_top_up_rm_ names below show how multi-digit suffixes fall out of numeric
   * order.
   */
  public static final int arcade_reload_status_payment1 = 0x7f130089;

  public static final int arcade_reload_status_payment2 = 0x7f13008a;

  public static final int arcade_reload_status_token_amount = 0x7f13008b;

  public static final int asset_statements = 0x7f13008c;

  /**
   * Ten authentication_ ids span 0x8d to 0x96. The email and non_email variants sit apart because
   * "email" sorts before "non_email". The two verify_with_ entries close the run with password
   * (0x95) before pin (0x96).
   */
  public static final int authentication_email_code_resend = 0x7f13008d;

  public static final int authentication_email_code_time_remaining = 0x7f13008e;

  public static final int authentication_email_contact_us = 0x7f13008f;

  public static final int authentication_email_description = 0x7f130090;

  public static final int authentication_email_title = 0x7f130091;

  public static final int authentication_non_email_contact_us = 0x7f130092;

  public static final int authentication_non_email_description = 0x7f130093;

  public static final int authentication_non_email_title = 0x7f130094;

  public static final int authentication_verify_with_password = 0x7f130095;

  public static final int authentication_verify_with_pin = 0x7f130096;

  public static final int be_our_partner = 0x7f130097;

  public static final int below_required_balance_warning = 0x7f130098;

  public static final int best_match = 0x7f130099;

  public static final int blank = 0x7f13009a;

  /**
   * Two spellings form separate runs. bonus_link_* occupies 0x9b to 0x9f and bonus_round sits at
   * 0xa0 because 'r' follows 'l'. bonuslink_* then takes 0xa1 to 0xa4 because '_' (0x5f) sorts
   * before 'l' (0x6c). Searching for one spelling will miss the other run.
   */
  public static final int bonus_link_available_points_title = 0x7f13009b;

  public static final int bonus_link_check_bonus_link_error = 0x7f13009c;

  public static final int bonus_link_link_principal_account_text = 0x7f13009d;

  public static final int bonus_link_remove_account_msg = 0x7f13009e;

  public static final int bonus_link_title = 0x7f13009f;

  public static final int bonus_round = 0x7f1300a0;

  public static final int bonuslink_account_number = 0x7f1300a1;

  public static final int bonuslink_forgot_pin = 0x7f1300a2;

  public static final int bonuslink_pin_length_validation_error = 0x7f1300a3;

  public static final int bonuslink_pin_prompt = 0x7f1300a4;

  /**
   * bottom_sheet_behavior (0xa5) and the bottomsheet_ run (0xa6 to 0xaa) follow the same rule: an
   * underscore sorts before any lowercase letter. The single underscored name therefore comes
   * before all five bottomsheet_ entries.
   */
  public static final int bottom_sheet_behavior = 0x7f1300a5;

  public static final int bottomsheet_action_collapse = 0x7f1300a6;

  public static final int bottomsheet_action_expand = 0x7f1300a7;

  public static final int bottomsheet_action_expand_halfway = 0x7f1300a8;

  public static final int bottomsheet_drag_handle_clicked = 0x7f1300a9;

  public static final int bottomsheet_drag_handle_content_description = 0x7f1300aa;

  public static final int brands = 0x7f1300ab;

  public static final int bullet_checkmark = 0x7f1300ac;

  public static final int bullet_default = 0x7f1300ad;

  /**
   * Seven call_notification_ ids span 0xae to 0xb4. answer_action comes before answer_video_action
   * because it is the shorter shared prefix. These are independent ids with no arithmetic link to
   * any call state.
   */
  public static final int call_notification_answer_action = 0x7f1300ae;

  public static final int call_notification_answer_video_action = 0x7f1300af;

  public static final int call_notification_decline_action = 0x7f1300b0;

  public static final int call_notification_hang_up_action = 0x7f1300b1;

  public static final int call_notification_incoming_text = 0x7f1300b2;

  public static final int call_notification_ongoing_text = 0x7f1300b3;

  public static final int call_notification_screening_text = 0x7f1300b4;

  /**
   * cancel (0x7f1300b5) is one of several cancel ids. Others include dialog_cancel 0x16d,
   * message_cancel 0x2fb, mdtp_cancel 0x2d3, mtrl_picker_cancel 0x334, mtrl_timepicker_cancel
   * 0x35c, pickerview_cancel 0x453 and wallet_cancel 0x603. Each resolves its own resource, so
   * replacing one with another can change the text shown even where they look interchangeable.
   */
  public static final int cancel = 0x7f1300b5;

  public static final int cant_share_files = 0x7f1300b6;

  /**
   * card_max_reached_message sorts before card_max_reached_title, 0xb7 against 0xb8. The
   * message-before-title pattern recurs across the class, for example in account_not_registered_
   * and food_ordering_on_close_, purely from character order.
   */
  public static final int card_max_reached_message = 0x7f1300b7;

  public static final int card_max_reached_title = 0x7f1300b8;

  public static final int cards_number_title = 0x7f1300b9;

  public static final int cards_primary_indicator_text = 0x7f1300ba;

  public static final int cards_primary_set_text = 0x7f1300bb;

  /**
   * carrot_history (0xbc) precedes carrots (0xbd) because 'carrot_' with '_' (0x5f) sorts before
   * 'carrots' with 's' (0x73). The 22 carrots_ ids then run from 0xbe to 0xd3: 0xd3 minus 0xbe
   * plus one is 22.
   */
  public static final int carrot_history = 0x7f1300bc;

  public static final int carrots = 0x7f1300bd;

  public static final int carrots_available = 0x7f1300be;

  public static final int carrots_conversion = 0x7f1300bf;

  public static final int carrots_expire_in = 0x7f1300c0;

  public static final int carrots_guest_user_widget_label = 0x7f1300c1;

  public static final int carrots_harvest_daily_label = 0x7f1300c2;

  public static final int carrots_hooray = 0x7f1300c3;

  public static final int carrots_invite_buddy = 0x7f1300c4;

  public static final int carrots_invite_buddy_dialog_information = 0x7f1300c5;

  public static final int carrots_invite_button_text = 0x7f1300c6;

  public static final int carrots_invite_expiry_date = 0x7f1300c7;

  public static final int carrots_invite_link_text = 0x7f1300c8;

  public static final int carrots_invite_now = 0x7f1300c9;

  public static final int carrots_invite_page_information = 0x7f1300ca;

  public static final int carrots_invite_page_title = 0x7f1300cb;

  public static final int carrots_invite_share_link_intent = 0x7f1300cc;

  public static final int carrots_invite_step_awarded_carrots = 0x7f1300cd;

  public static final int carrots_invite_step_sub_title = 0x7f1300ce;

  public static final int carrots_success_dialog_button_great = 0x7f1300cf;

  public static final int carrots_success_dialog_button_play_now = 0x7f1300d0;

  public static final int carrots_success_dialog_skip = 0x7f1300d1;

  public static final int carrots_success_dialog_title = 0x7f1300d2;

  public static final int carrots_view_more = 0x7f1300d3;

  /**
   * Three cash_back_ ids occupy 0xd4 to 0xd6 in the order bonus_cash_back, bought_for,
   * deal_cash_back. Other cash-back text lives under app_cash_back, wallet_cash_back,
   * history_tab_cash_back and order_details_* names elsewhere in the list, not in this run.
   */
  public static final int cash_back_bonus_cash_back = 0x7f1300d4;

  public static final int cash_back_bought_for = 0x7f1300d5;

  public static final int cash_back_deal_cash_back = 0x7f1300d6;

  public static final int categories = 0x7f1300d7;

  public static final int cdd_banner_button_text = 0x7f1300d8;

  public static final int cdd_banner_msg = 0x7f1300d9;

  public static final int change = 0x7f1300da;

  /**
   * change_email_address_ (0xdb to 0xdd) sorts before change_mobile_number_ (0xde to 0xe2). Within
   * the mobile group, current_number precedes description, which precedes updated_description and
   * updated_title. Screens that walk these steps must name each id and cannot step through the
   * values.
   */
  public static final int change_email_address_app_title = 0x7f1300db;

  public static final int change_email_address_description = 0x7f1300dc;

  public static final int change_email_address_updated_title = 0x7f1300dd;

  public static final int change_mobile_number_app_title = 0x7f1300de;

  public static final int change_mobile_number_current_number = 0x7f1300df;

  public static final int change_mobile_number_description = 0x7f1300e0;

  public static final int change_mobile_number_updated_description = 0x7f1300e1;

  public static final int change_mobile_number_updated_title = 0x7f1300e2;

  /**
   * Three character_counter_ ids take 0xe3 to 0xe5.
   * character_counter_overflowed_content_description follows content_description because 'o'
   * follows 'c'. These ids carry no count limit; character_counter_pattern is an id, not a pattern
   * string.
   */
  public static final int character_counter_content_description = 0x7f1300e3;

  public static final int character_counter_overflowed_content_description = 0x7f1300e4;

  public static final int character_counter_pattern = 0x7f1300e5;

  public static final int chat_with_us = 0x7f1300e6;

  public static final int check_balance = 0x7f1300e7;

  public static final int choose_pdf_app = 0x7f1300e8;

  public static final int city_header = 0x7f1300e9;

  public static final int clear_all_recent_prompt = 0x7f1300ea;

  public static final int clear_all_recent_search = 0x7f1300eb;

  public static final int clear_text_end_icon_content_description = 0x7f1300ec;

  public static final int close_not_saving_filter = 0x7f1300ed;

  /**
   * Twelve coach_mark_ ids span 0xee to 0xf9. The caption numbers 1 to 4 (lm), 1 to 3 (sm) and 1
   * to 3 (withdraw) stay in numeric order only because each is a single digit.
   * coach_mark_withdraw_caption3 at 0x7f1300f9 is the last value before the one out-of-step entry.
   */
  public static final int coach_mark_intro = 0x7f1300ee;

  public static final int coach_mark_lm_caption1 = 0x7f1300ef;

  public static final int coach_mark_lm_caption2 = 0x7f1300f0;

  public static final int coach_mark_lm_caption3 = 0x7f1300f1;

  public static final int coach_mark_lm_caption4 = 0x7f1300f2;

  public static final int coach_mark_sm_caption1 = 0x7f1300f3;

  public static final int coach_mark_sm_caption2 = 0x7f1300f4;

  public static final int coach_mark_sm_caption3 = 0x7f1300f5;

  public static final int coach_mark_start_tour = 0x7f1300f6;

  public static final int coach_mark_withdraw_caption1 = 0x7f1300f7;

  public static final int coach_mark_withdraw_caption2 = 0x7f1300f8;

  public static final int coach_mark_withdraw_caption3 = 0x7f1300f9;

  /**
   * The 23 com_facebook_ ids start at 0x7f1300fb, skipping 0xfa, and run to 0x7f130111: 0x111
   * minus 0xfb plus one is 23. Source order and value order stop matching here, so walking the
   * fields in declaration order does not give rising ids at this point.
   */
  public static final int com_facebook_device_auth_instructions = 0x7f1300fb;

  public static final int com_facebook_image_download_unknown_error = 0x7f1300fc;

  public static final int com_facebook_internet_permission_error_message = 0x7f1300fd;

  public static final int com_facebook_internet_permission_error_title = 0x7f1300fe;

  public static final int com_facebook_like_button_liked = 0x7f1300ff;

  public static final int com_facebook_like_button_not_liked = 0x7f130100;

  public static final int com_facebook_loading = 0x7f130101;

  public static final int com_facebook_loginview_cancel_action = 0x7f130102;

  public static final int com_facebook_loginview_log_in_button = 0x7f130103;

  public static final int com_facebook_loginview_log_in_button_continue = 0x7f130104;

  public static final int com_facebook_loginview_log_in_button_long = 0x7f130105;

  public static final int com_facebook_loginview_log_out_action = 0x7f130106;

  public static final int com_facebook_loginview_log_out_button = 0x7f130107;

  public static final int com_facebook_loginview_logged_in_as = 0x7f130108;

  public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f130109;

  public static final int com_facebook_send_button_text = 0x7f13010a;

  public static final int com_facebook_share_button_text = 0x7f13010b;

  public static final int com_facebook_smart_device_instructions = 0x7f13010c;

  public static final int com_facebook_smart_device_instructions_or = 0x7f13010d;

  public static final int com_facebook_smart_login_confirmation_cancel = 0x7f13010e;

  public static final int com_facebook_smart_login_confirmation_continue_as = 0x7f13010f;

  public static final int com_facebook_smart_login_confirmation_title = 0x7f130110;

  public static final int com_facebook_tooltip_default = 0x7f130111;

  /**
   * This entry holds 0x7f1300fa, which is lower than the 23 com_facebook_ values declared before
   * it. It fills the gap between coach_mark_withdraw_caption3 (0xf9) and
   * com_facebook_device_auth_instructions (0xfb). Code must never assume the ids rise in
   * declaration order, or find one id from a neighbour by position.
   */
  public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f1300fa;

  /**
   * Rising order resumes after the out-of-step entry. combined_payment_item_display takes
   * 0x7f130112, one past the last com_facebook_ value at 0x111, and combined_payment_text follows
   * at 0x113.
   */
  public static final int combined_payment_item_display = 0x7f130112;

  public static final int combined_payment_text = 0x7f130113;

  /**
   * Fifteen common_google_play_services_ ids span 0x114 to 0x122: 0x122 minus 0x114 plus one is
   * 15. Inside the run the enable, install and update triples each sort button, text, title.
   * notification_channel_name and notification_ticker sit between install and unknown_issue purely
   * by character order.
   */
  public static final int common_google_play_services_enable_button = 0x7f130114;

  public static final int common_google_play_services_enable_text = 0x7f130115;

  public static final int common_google_play_services_enable_title = 0x7f130116;

  public static final int common_google_play_services_install_button = 0x7f130117;

  public static final int common_google_play_services_install_text = 0x7f130118;

  public static final int common_google_play_services_install_title = 0x7f130119;

  public static final int common_google_play_services_notification_channel_name = 0x7f13011a;

  public static final int common_google_play_services_notification_ticker = 0x7f13011b;

  public static final int common_google_play_services_unknown_issue = 0x7f13011c;

  public static final int common_google_play_services_unsupported_text = 0x7f13011d;

  public static final int common_google_play_services_update_button = 0x7f13011e;

  public static final int common_google_play_services_update_text = 0x7f13011f;

  public static final int common_google_play_services_update_title = 0x7f130120;

  public static final int common_google_play_services_updating_text = 0x7f130121;

  public static final int common_google_play_services_wear_update_text = 0x7f130122;

  public static final int common_open_on_phone = 0x7f130123;

  public static final int common_signin_button_text = 0x7f130124;

  public static final int common_signin_button_text_long = 0x7f130125;

  public static final int common_total_amount = 0x7f130126;

  /**
   * The complete_ ids mix two spellings of one idea. complete_complete_now_bottom_sheet and
   * complete_maybe_later_bottom_sheet come first (0x127, 0x128), then complete_profile (0x129),
   * then the longer complete_profile_* names up to complete_profile_to_activate (0x12d).
   */
  public static final int complete_complete_now_bottom_sheet = 0x7f130127;

  public static final int complete_maybe_later_bottom_sheet = 0x7f130128;

  public static final int complete_profile = 0x7f130129;

  public static final int complete_profile_des_bottom_sheet = 0x7f13012a;

  public static final int complete_profile_for_features_msg = 0x7f13012b;

  public static final int complete_profile_title_bottom_sheet = 0x7f13012c;

  public static final int complete_profile_to_activate = 0x7f13012d;

  /**
   * confirm (0x12e) is followed by confirm_device_credential_password (0x12f) and then 21
   * confirm_purchase_ ids, 0x130 to 0x144. confirmation_ follows at 0x145 because 'a' after
   * 'confirm' sorts after '_'. generic_confirm and dialog_confirm are further, unrelated ids.
   */
  public static final int confirm = 0x7f13012e;

  public static final int confirm_device_credential_password = 0x7f13012f;

  public static final int confirm_purchase_add_new_payment_method = 0x7f130130;

  public static final int confirm_purchase_back = 0x7f130131;

  public static final int confirm_purchase_completed_congratulations = 0x7f130132;

  public static final int confirm_purchase_earned = 0x7f130133;

  public static final int confirm_purchase_failed_opps = 0x7f130134;

  public static final int confirm_purchase_failed_tips = 0x7f130135;

  public static final int confirm_purchase_n_cash_back = 0x7f130136;

  public static final int confirm_purchase_non_wallet_merchant = 0x7f130137;

  public static final int confirm_purchase_payment_methods = 0x7f130138;

  public static final int confirm_purchase_purchase_completed = 0x7f130139;

  public static final int confirm_purchase_redeem_failed = 0x7f13013a;

  public static final int confirm_purchase_redeem_success = 0x7f13013b;

  public static final int confirm_purchase_selected_payments = 0x7f13013c;

  public static final int confirm_purchase_share = 0x7f13013d;

  public static final int confirm_purchase_share_n_earn = 0x7f13013e;

  public static final int confirm_purchase_skip = 0x7f13013f;

  public static final int confirm_purchase_title = 0x7f130140;

  public static final int confirm_purchase_top_up_wallet = 0x7f130141;

  public static final int confirm_purchase_total_amount = 0x7f130142;

  public static final int confirm_purchase_use_credits = 0x7f130143;

  public static final int confirm_purchase_use_wallet = 0x7f130144;

  public static final int confirmation_clear_filters = 0x7f130145;

  public static final int confirmation_clear_without_saving_filter = 0x7f130146;

  public static final int country_header = 0x7f130147;

  /**
   * coupon_copied_toast and coupon_copy (0x148, 0x149) precede coupons (0x14a) and the four
   * coupons_ ids (0x14b to 0x14e). The singular coupon_ names sort first because '_' comes before
   * 's'.
   */
  public static final int coupon_copied_toast = 0x7f130148;

  public static final int coupon_copy = 0x7f130149;

  public static final int coupons = 0x7f13014a;

  public static final int coupons_expiring = 0x7f13014b;

  public static final int coupons_fully_collected_expiring = 0x7f13014c;

  public static final int coupons_fully_collected_valid_from = 0x7f13014d;

  public static final int coupons_valid_from = 0x7f13014e;

  public static final int create_account = 0x7f13014f;

  public static final int create_password_title = 0x7f130150;

  /**
   * Seventeen credit_top_up_ ids span 0x151 to 0x161. The rm_ amount names inside follow character
   * order, not numeric order: rm_10, rm_100, rm_20, rm_200, rm_300, rm_50, rm_500, rm_800. A list
   * of top-up amounts built by stepping through these values would come out as 10, 100, 20 and so
   * on.
   */
  public static final int credit_top_up_amount = 0x7f130151;

  public static final int credit_top_up_change_card = 0x7f130152;

  public static final int credit_top_up_done = 0x7f130153;

  public static final int credit_top_up_failed = 0x7f130154;

  public static final int credit_top_up_invalid_country = 0x7f130155;

  public static final int credit_top_up_pay = 0x7f130156;

  public static final int credit_top_up_payment_method = 0x7f130157;

  /**
   * credit_top_up_rm_10 holds the id 0x7f130158, decimal 2131951960, and not the amount 10. The
   * amount appears only in the name. Any code that needs the number must keep it separately from
   * this id.
   */
  public static final int credit_top_up_rm_10 = 0x7f130158;

  public static final int credit_top_up_rm_100 = 0x7f130159;

  public static final int credit_top_up_rm_20 = 0x7f13015a;

  public static final int credit_top_up_rm_200 = 0x7f13015b;

  public static final int credit_top_up_rm_300 = 0x7f13015c;

  public static final int credit_top_up_rm_50 = 0x7f13015d;

  public static final int credit_top_up_rm_500 = 0x7f13015e;

  public static final int credit_top_up_rm_800 = 0x7f13015f;

  public static final int credit_top_up_success = 0x7f130160;

  public static final int credit_top_up_total_amount = 0x7f130161;

  /**
   * The credits_ ids (0x162 to 0x165) sort after every credit_ name because 's' follows '_'.
   * credits_top_up_minimum_top_up_amount is an id, not a minimum amount, and gives no limit usable
   * in a comparison.
   */
  public static final int credits_details_title = 0x7f130162;

  public static final int credits_top_up_minimum_top_up_amount = 0x7f130163;

  public static final int credits_top_up_title = 0x7f130164;

  public static final int credits_widget_title = 0x7f130165;

  public static final int current_balance = 0x7f130166;

  public static final int current_email_address = 0x7f130167;

  public static final int daily_harvest = 0x7f130168;

  public static final int dash = 0x7f130169;

  public static final int default_error_msg = 0x7f13016a;

  /**
   * default_web_client_id is a resource id like its neighbours, 0x7f13016b. The class stores only
   * this number, and whatever text belongs to the name is resolved elsewhere at run time.
   */
  public static final int default_web_client_id = 0x7f13016b;

  /**
   * Opens the 43 dialog_ ids, 0x16c to 0x196: 0x196 minus 0x16c plus one is 43. Button labels such
   * as dialog_ok (0x180), dialog_yes (0x196) and dialog_no (0x17e) are separate ids. Their
   * relative order says nothing about which button is positive or negative.
   */
  public static final int dialog_add = 0x7f13016c;

  public static final int dialog_cancel = 0x7f13016d;

  public static final int dialog_change = 0x7f13016e;

  public static final int dialog_confirm = 0x7f13016f;

  public static final int dialog_confirm_and_pay = 0x7f130170;

  public static final int dialog_confirm_payment = 0x7f130171;

  public static final int dialog_continue = 0x7f130172;

  public static final int dialog_done = 0x7f130173;

  public static final int dialog_enable = 0x7f130174;

  public static final int dialog_end = 0x7f130175;

  public static final int dialog_go_back = 0x7f130176;

  public static final int dialog_got_it = 0x7f130177;

  public static final int dialog_iam_foreigner = 0x7f130178;

  public static final int dialog_iam_malaysian = 0x7f130179;

  /**
   * dialog_link_account (0x17a) and the two dialog_loyalty_link_ ids (0x17b, 0x17c) are adjacent
   * only because of character order. The success title follows the set-favourite message because
   * "set" sorts before "success".
   */
  public static final int dialog_link_account = 0x7f13017a;

  public static final int dialog_loyalty_link_set_favourite_msg = 0x7f13017b;

  public static final int dialog_loyalty_link_success_title = 0x7f13017c;

  public static final int dialog_next = 0x7f13017d;

  public static final int dialog_no = 0x7f13017e;

  public static final int dialog_not_now = 0x7f13017f;

  public static final int dialog_ok = 0x7f130180;

  public static final int dialog_refresh = 0x7f130181;

  public static final int dialog_remove = 0x7f130182;

  public static final int dialog_restart = 0x7f130183;

  public static final int dialog_resubmit = 0x7f130184;

  public static final int dialog_retake_photo = 0x7f130185;

  public static final int dialog_retry = 0x7f130186;

  public static final int dialog_see_all = 0x7f130187;

  public static final int dialog_select = 0x7f130188;

  public static final int dialog_send = 0x7f130189;

  public static final int dialog_settings = 0x7f13018a;

  public static final int dialog_share = 0x7f13018b;

  public static final int dialog_submit = 0x7f13018c;

  public static final int dialog_suspend = 0x7f13018d;

  public static final int dialog_take_a_photo = 0x7f13018e;

  public static final int dialog_tnc = 0x7f13018f;

  public static final int dialog_try_again = 0x7f130190;

  /**
   * Three upgrade ids sit in a row: dialog_upgrade (0x191), dialog_upgrade_now (0x192) and
   * dialog_upgrade_to_premium (0x193). Each extends the previous name, which is why they stay
   * contiguous. They remain distinct resources with no link between their values.
   */
  public static final int dialog_upgrade = 0x7f130191;

  public static final int dialog_upgrade_now = 0x7f130192;

  public static final int dialog_upgrade_to_premium = 0x7f130193;

  public static final int dialog_verify = 0x7f130194;

  public static final int dialog_verify_account = 0x7f130195;

  public static final int dialog_yes = 0x7f130196;

  /**
   * Opens the 38 dmc_go_ ids, 0x197 to 0x1bc: 0x1bc minus 0x197 plus one is 38. dmc_go_a_small
   * precedes dmc_go_abc_big because '_' sorts before 'b'. The all, no_win and won tab ids fall at
   * 0x199, 0x1b2 and 0x1bc, far from each other.
   */
  public static final int dmc_go_a_small = 0x7f130197;

  public static final int dmc_go_abc_big = 0x7f130198;

  public static final int dmc_go_all_tab = 0x7f130199;

  public static final int dmc_go_bank_mobile_num = 0x7f13019a;

  public static final int dmc_go_bank_payee_name = 0x7f13019b;

  public static final int dmc_go_box_inputs = 0x7f13019c;

  public static final int dmc_go_claim_prize = 0x7f13019d;

  public static final int dmc_go_claim_prize_important = 0x7f13019e;

  /**
   * dmc_go_claim_prize_note1, note2 and note_num hold 0x19f, 0x1a0 and 0x1a1. The digits sort
   * before '_' (0x31 and 0x32 against 0x5f), so note_num comes last.
   */
  public static final int dmc_go_claim_prize_note1 = 0x7f13019f;

  public static final int dmc_go_claim_prize_note2 = 0x7f1301a0;

  public static final int dmc_go_claim_prize_note_num = 0x7f1301a1;

  public static final int dmc_go_clarification = 0x7f1301a2;

  public static final int dmc_go_confirm_details = 0x7f1301a3;

  public static final int dmc_go_contact_us_link_target = 0x7f1301a4;

  public static final int dmc_go_details_title = 0x7f1301a5;

  public static final int dmc_go_dmc_phone_num = 0x7f1301a6;

  public static final int dmc_go_does_not_comply_tos = 0x7f1301a7;

  public static final int dmc_go_draw_inputs = 0x7f1301a8;

  public static final int dmc_go_draw_won_amount = 0x7f1301a9;

  public static final int dmc_go_empty_ticket_list_msg = 0x7f1301aa;

  public static final int dmc_go_faq = 0x7f1301ab;

  public static final int dmc_go_guide_divider = 0x7f1301ac;

  public static final int dmc_go_how_to_get_rich = 0x7f1301ad;

  public static final int dmc_go_how_to_spend = 0x7f1301ae;

  public static final int dmc_go_info_subject_tnc = 0x7f1301af;

  public static final int dmc_go_info_tnc_tap = 0x7f1301b0;

  public static final int dmc_go_monthly_spending = 0x7f1301b1;

  public static final int dmc_go_no_win_tab = 0x7f1301b2;

  public static final int dmc_go_nric_passport_num = 0x7f1301b3;

  public static final int dmc_go_prize_claimed = 0x7f1301b4;

  public static final int dmc_go_prize_confirm_msg = 0x7f1301b5;

  public static final int dmc_go_prize_confirm_title = 0x7f1301b6;

  public static final int dmc_go_prize_expired = 0x7f1301b7;

  public static final int dmc_go_ticket_info_title = 0x7f1301b8;

  public static final int dmc_go_tnc = 0x7f1301b9;

  public static final int dmc_go_unclaimed_prize_info = 0x7f1301ba;

  public static final int dmc_go_upgrade_kyc = 0x7f1301bb;

  public static final int dmc_go_won_tab = 0x7f1301bc;

  /**
   * done holds 0x1bd. It is a different id from action_done (0x2b), dialog_done (0x173),
   * credit_top_up_done (0x153) and profile_update_done (0x479). Choose by the resource wanted, not
   * by the word in the name.
   */
  public static final int done = 0x7f1301bd;

  public static final int email_address_title = 0x7f1301be;

  public static final int employment_details_title = 0x7f1301bf;

  public static final int employment_type_header = 0x7f1301c0;

  public static final int employment_type_hint = 0x7f1301c1;

  public static final int empty = 0x7f1301c2;

  public static final int enter_amount = 0x7f1301c3;

  public static final int enter_city_hint = 0x7f1301c4;

  public static final int enter_state_hint = 0x7f1301c5;

  public static final int error_a11y_label = 0x7f1301c6;

  public static final int error_icon_content_description = 0x7f1301c7;

  /**
   * Six existing_account_ ids span 0x1c8 to 0x1cd. one_presto (0x1c9) sorts before presto (0x1ca)
   * and presto_mall (0x1cb) because 'o' precedes 'p'. presto_mall extends presto and so comes
   * right after it.
   */
  public static final int existing_account_confirm_login = 0x7f1301c8;

  public static final int existing_account_one_presto = 0x7f1301c9;

  public static final int existing_account_presto = 0x7f1301ca;

  public static final int existing_account_presto_mall = 0x7f1301cb;

  public static final int existing_account_title = 0x7f1301cc;

  public static final int existing_account_use_another_account = 0x7f1301cd;

  public static final int explore = 0x7f1301ce;

  public static final int exposed_dropdown_menu_content_description = 0x7f1301cf;

  public static final int fab_transformation_scrim_behavior = 0x7f1301d0;

  public static final int fab_transformation_sheet_behavior = 0x7f1301d1;

  /**
   * facebook_app_id holds 0x7f1301d2, a resource id. The field carries only this lookup number and
   * none of the text behind the name.
   */
  public static final int facebook_app_id = 0x7f1301d2;

  public static final int failed_to_add_mobile = 0x7f1301d3;

  public static final int failed_to_load_chat = 0x7f1301d4;

  public static final int favourite = 0x7f1301d5;

  public static final int fb_login_protocol_scheme = 0x7f1301d6;

  public static final int fb_permission_email = 0x7f1301d7;

  public static final int fcm_fallback_notification_channel_label = 0x7f1301d8;

  public static final int fetch_repo_invalid_repo = 0x7f1301d9;

  /**
   * Fourteen filter_ ids span 0x1da to 0x1e7, and filters follows at 0x1e8 because 's' sorts after
   * '_'. Within the run, filter_shipping (0x1e0) comes before the six longer filter_shipping_
   * names.
   */
  public static final int filter_btn_apply = 0x7f1301da;

  public static final int filter_clear = 0x7f1301db;

  public static final int filter_filters = 0x7f1301dc;

  public static final int filter_hint_keyword = 0x7f1301dd;

  public static final int filter_price_range = 0x7f1301de;

  public static final int filter_search_in_result = 0x7f1301df;

  public static final int filter_shipping = 0x7f1301e0;

  public static final int filter_shipping_all = 0x7f1301e1;

  public static final int filter_shipping_conditional = 0x7f1301e2;

  public static final int filter_shipping_free = 0x7f1301e3;

  public static final int filter_shipping_from = 0x7f1301e4;

  public static final int filter_shipping_from_all = 0x7f1301e5;

  public static final int filter_shipping_from_international = 0x7f1301e6;

  public static final int filter_shipping_from_malaysia = 0x7f1301e7;

  public static final int filters = 0x7f1301e8;

  /**
   * Seven fingerprint_ ids span 0x1e9 to 0x1ef. The five fingerprint_error_* names sit between
   * dialog_touch_sensor and not_recognized. Mapping a platform error code to one of these needs an
   * explicit table, since the ids do not line up with any error number.
   */
  public static final int fingerprint_dialog_touch_sensor = 0x7f1301e9;

  public static final int fingerprint_error_hw_not_available = 0x7f1301ea;

  public static final int fingerprint_error_hw_not_present = 0x7f1301eb;

  public static final int fingerprint_error_lockout = 0x7f1301ec;

  public static final int fingerprint_error_no_fingerprints = 0x7f1301ed;

  public static final int fingerprint_error_user_canceled = 0x7f1301ee;

  public static final int fingerprint_not_recognized = 0x7f1301ef;

  public static final int firebase_database_url = 0x7f1301f0;

  public static final int food_ordering_on_close_message = 0x7f1301f1;

  public static final int food_ordering_on_close_title = 0x7f1301f2;

  /**
   * forgot_password (0x1f3) and its twelve longer names fill 0x1f3 to 0x1ff.
   * forgot_transaction_pin (0x200) and its title (0x201) follow. The three type_prompt ids sort as
   * type_prompt, type_prompt_email, type_prompt_mobile.
   */
  public static final int forgot_password = 0x7f1301f3;

  public static final int forgot_password_captcha_prompt = 0x7f1301f4;

  public static final int forgot_password_create_password = 0x7f1301f5;

  public static final int forgot_password_create_password_prompt = 0x7f1301f6;

  public static final int forgot_password_next = 0x7f1301f7;

  public static final int forgot_password_reset_password_sent_detail_email = 0x7f1301f8;

  public static final int forgot_password_reset_password_sent_title = 0x7f1301f9;

  public static final int forgot_password_reset_password_success_detail = 0x7f1301fa;

  public static final int forgot_password_reset_password_success_title = 0x7f1301fb;

  public static final int forgot_password_title = 0x7f1301fc;

  public static final int forgot_password_type_prompt = 0x7f1301fd;

  public static final int forgot_password_type_prompt_email = 0x7f1301fe;

  public static final int forgot_password_type_prompt_mobile = 0x7f1301ff;

  public static final int forgot_transaction_pin = 0x7f130200;

  public static final int forgot_transaction_pin_title = 0x7f130201;

  /**
   * form_error_invalid_email, invalid_mobile and invalid_mobile_malaysia take 0x202 to 0x204.
   * form_field_invalid_password and form_field_is_required follow at 0x205 and 0x206, since
   * "field" sorts after "error".
   */
  public static final int form_error_invalid_email = 0x7f130202;

  public static final int form_error_invalid_mobile = 0x7f130203;

  public static final int form_error_invalid_mobile_malaysia = 0x7f130204;

  public static final int form_field_invalid_password = 0x7f130205;

  public static final int form_field_is_required = 0x7f130206;

  /**
   * The friend_ ids form four sub-runs: details_ (0x207 to 0x20b), invite_ (0x20c to 0x214),
   * request_ (0x215 to 0x21b) and search_ (0x21c to 0x21e). The twelve friends_ ids follow at
   * 0x21f to 0x22a because 's' sorts after '_'.
   */
  public static final int friend_details_edit_note = 0x7f130207;

  public static final int friend_details_remove_friend = 0x7f130208;

  public static final int friend_details_save_note = 0x7f130209;

  public static final int friend_details_send = 0x7f13020a;

  public static final int friend_details_write_a_note = 0x7f13020b;

  public static final int friend_invite_copied = 0x7f13020c;

  public static final int friend_invite_copy = 0x7f13020d;

  public static final int friend_invite_hyperlink = 0x7f13020e;

  public static final int friend_invite_link = 0x7f13020f;

  public static final int friend_invite_referral = 0x7f130210;

  public static final int friend_invite_referral_code = 0x7f130211;

  public static final int friend_invite_share = 0x7f130212;

  public static final int friend_invite_share_transfer = 0x7f130213;

  public static final int friend_invite_title = 0x7f130214;

  public static final int friend_request_accept = 0x7f130215;

  public static final int friend_request_accepted = 0x7f130216;

  public static final int friend_request_cancel = 0x7f130217;

  public static final int friend_request_decline = 0x7f130218;

  /**
   * The received and sent request tabs hold 0x219 and 0x21a. A tab index, for example 0 or 1, has
   * to be mapped to these ids explicitly, because neither value is related to a position.
   */
  public static final int friend_request_tab_received = 0x7f130219;

  public static final int friend_request_tab_sent = 0x7f13021a;

  public static final int friend_request_title = 0x7f13021b;

  public static final int friend_search_mobile = 0x7f13021c;

  public static final int friend_search_result = 0x7f13021d;

  public static final int friend_search_title = 0x7f13021e;

  public static final int friends_add_buddy = 0x7f13021f;

  public static final int friends_add_from_contacts = 0x7f130220;

  public static final int friends_auto_add_buddy = 0x7f130221;

  public static final int friends_enter_message = 0x7f130222;

  public static final int friends_favourite = 0x7f130223;

  public static final int friends_find_via_mobile = 0x7f130224;

  public static final int friends_invite = 0x7f130225;

  public static final int friends_no_friend = 0x7f130226;

  public static final int friends_remove_success = 0x7f130227;

  public static final int friends_scan_qr = 0x7f130228;

  public static final int friends_search = 0x7f130229;

  public static final int friends_title = 0x7f13022a;

  /**
   * gcm_defaultSenderId keeps its mixed-case name as written. Character order puts it at 0x22b,
   * after friends_title (0x22a) and before generic_confirm (0x22c). Capital letters sort before
   * lowercase ones, so the name's case affects its place.
   */
  public static final int gcm_defaultSenderId = 0x7f13022b;

  /**
   * Sixteen generic_ ids span 0x22c to 0x23b? No: generic_ runs 0x22c to 0x238, then get_code
   * (0x239) follows because 't' sorts after 'n'. The four generic_tnc_ ids sort agree, cta_hint,
   * disagree, title.
   */
  public static final int generic_confirm = 0x7f13022c;

  public static final int generic_error_body = 0x7f13022d;

  public static final int generic_error_no_device_credential = 0x7f13022e;

  public static final int generic_error_no_keyguard = 0x7f13022f;

  public static final int generic_error_ok = 0x7f130230;

  public static final int generic_error_title = 0x7f130231;

  public static final int generic_error_user_canceled = 0x7f130232;

  public static final int generic_login_error_msg = 0x7f130233;

  public static final int generic_remove_account_msg = 0x7f130234;

  public static final int generic_tnc_agree = 0x7f130235;

  public static final int generic_tnc_cta_hint = 0x7f130236;

  public static final int generic_tnc_disagree = 0x7f130237;

  public static final int generic_tnc_title = 0x7f130238;

  public static final int get_code = 0x7f130239;

  /**
   * The four google_ ids take 0x23a to 0x23d. Each holds only a resource id; the text for api_key,
   * app_id and the rest is resolved at run time and is not present in this class.
   */
  public static final int google_api_key = 0x7f13023a;

  public static final int google_app_id = 0x7f13023b;

  public static final int google_crash_reporting_api_key = 0x7f13023c;

  public static final int google_storage_bucket = 0x7f13023d;

  /**
   * Twelve guest_login_ ids span 0x23e to 0x249. Each area (carrot, cart, inbox, wallet) sorts
   * message before title. The sheet_ trio sits between inbox and wallet because 's' falls between
   * 'i' and 'w'.
   */
  public static final int guest_login_carrot_message = 0x7f13023e;

  public static final int guest_login_carrot_title = 0x7f13023f;

  public static final int guest_login_cart_message = 0x7f130240;

  public static final int guest_login_cart_title = 0x7f130241;

  public static final int guest_login_cta_tag = 0x7f130242;

  public static final int guest_login_inbox_message = 0x7f130243;

  public static final int guest_login_inbox_title = 0x7f130244;

  public static final int guest_login_sheet_login = 0x7f130245;

  public static final int guest_login_sheet_register = 0x7f130246;

  public static final int guest_login_sheet_title = 0x7f130247;

  public static final int guest_login_wallet_message = 0x7f130248;

  public static final int guest_login_wallet_title = 0x7f130249;

  /**
   * Nine header_ ids span 0x24a to 0x252. header_retype (0x250) and header_retype_password (0x251)
   * are distinct ids. header_password (0x24f) and header_new_password (0x24e) are separated by
   * character order, not by the order fields appear on a form.
   */
  public static final int header_current_password = 0x7f13024a;

  public static final int header_email = 0x7f13024b;

  public static final int header_mobile = 0x7f13024c;

  public static final int header_name = 0x7f13024d;

  public static final int header_new_password = 0x7f13024e;

  public static final int header_password = 0x7f13024f;

  public static final int header_retype = 0x7f130250;

  public static final int header_retype_password = 0x7f130251;

  public static final int header_services = 0x7f130252;

  public static final int help_chat = 0x7f130253;

  public static final int help_email_us = 0x7f130254;

  public static final int help_faq = 0x7f130255;

  public static final int help_tip = 0x7f130256;

  public static final int help_title = 0x7f130257;

  public static final int help_version = 0x7f130258;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130259;

  /**
   * Twenty hint_ ids span 0x25a to 0x26d. Several share a meaning but not a value, such as
   * hint_email (0x25d), hint_email_input (0x25f) and hint_email_address_input (0x25e). Switching
   * one for another changes the resource used.
   */
  public static final int hint_create_new_password_input = 0x7f13025a;

  public static final int hint_create_password_input = 0x7f13025b;

  public static final int hint_current_password_input = 0x7f13025c;

  public static final int hint_email = 0x7f13025d;

  public static final int hint_email_address_input = 0x7f13025e;

  public static final int hint_email_input = 0x7f13025f;

  public static final int hint_email_title = 0x7f130260;

  public static final int hint_enter_a_password = 0x7f130261;

  public static final int hint_legacy_email_input = 0x7f130262;

  public static final int hint_mobile = 0x7f130263;

  public static final int hint_mobile_input = 0x7f130264;

  public static final int hint_name = 0x7f130265;

  public static final int hint_name_input = 0x7f130266;

  public static final int hint_new_password_input = 0x7f130267;

  public static final int hint_password = 0x7f130268;

  public static final int hint_password_input = 0x7f130269;

  public static final int hint_referral_code = 0x7f13026a;

  public static final int hint_retype_new_password_input = 0x7f13026b;

  public static final int hint_retype_password = 0x7f13026c;

  public static final int hint_your_password = 0x7f13026d;

  /**
   * Three history_tab_ ids (0x26e to 0x270) are in the order cash_back, presto_pay, wallet. The
   * order of tabs on screen must be set explicitly; reading it from these values would only
   * reproduce character order.
   */
  public static final int history_tab_cash_back = 0x7f13026e;

  public static final int history_tab_presto_pay = 0x7f13026f;

  public static final int history_tab_wallet = 0x7f130270;

  public static final int history_title = 0x7f130271;

  public static final int home_angpao = 0x7f130272;

  public static final int home_widget_unknown = 0x7f130273;

  public static final int icon_content_description = 0x7f130274;

  public static final int inbox_empty_message = 0x7f130275;

  public static final int inbox_empty_title = 0x7f130276;

  public static final int inbox_lucky_money_sender_msg = 0x7f130277;

  public static final int inbox_msg_type_presto_update = 0x7f130278;

  public static final int inbox_msg_type_promo = 0x7f130279;

  public static final int inbox_transfer_money_sender_msg = 0x7f13027a;

  public static final int incomplete_profile_banner_des = 0x7f13027b;

  public static final int incorrect_password = 0x7f13027c;

  public static final int insufficient_balance = 0x7f13027d;

  public static final int insufficient_balance_request_top_up = 0x7f13027e;

  public static final int item_view_role_description = 0x7f13027f;

  public static final int klean_loyalty_title = 0x7f130280;

  /**
   * large_category_position holds 0x281, medium_category_position 0x2f9 and
   * small_category_position 0x50a. None of these values is a position or size. The three names are
   * far apart because of their first letters, so they cannot be treated as a range.
   */
  public static final int large_category_position = 0x7f130281;

  /**
   * The link_target_ ids (0x282 to 0x285) and the url_ ids (0x5c3 to 0x5c6) cover the same four
   * policy and terms names under two prefixes. They are separate resources, so code must pick the
   * prefix it means.
   */
  public static final int link_target_mall_privacy_policy = 0x7f130282;

  public static final int link_target_mall_terms_of_use = 0x7f130283;

  public static final int link_target_privacy_policy = 0x7f130284;

  public static final int link_target_terms_of_use = 0x7f130285;

  public static final int list_network_error = 0x7f130286;

  public static final int list_network_error2 = 0x7f130287;

  /**
   * login (0x288) precedes the nine login_ ids, 0x289 to 0x291. login_login (0x28c) is an id of
   * its own, separate from login and from action_login (0x2c).
   */
  public static final int login = 0x7f130288;

  public static final int login_choose_register = 0x7f130289;

  public static final int login_email_tab_title = 0x7f13028a;

  public static final int login_get_started = 0x7f13028b;

  public static final int login_login = 0x7f13028c;

  public static final int login_mobile_tab_title = 0x7f13028d;

  public static final int login_next = 0x7f13028e;

  public static final int login_register_span = 0x7f13028f;

  public static final int login_to_view_balance = 0x7f130290;

  public static final int login_with_email = 0x7f130291;

  public static final int loyalty_available_points_title = 0x7f130292;

  public static final int loyalty_convert_points_input = 0x7f130293;

  public static final int loyalty_text_link_account = 0x7f130294;

  public static final int loyalty_text_view = 0x7f130295;

  public static final int loyalty_title = 0x7f130296;

  /**
   * Six lucky_money_ ids span 0x297 to 0x29c in character order: expired, late, note, pending,
   * return, too_late. late and too_late are not adjacent because 't' sorts last.
   */
  public static final int lucky_money_expired = 0x7f130297;

  public static final int lucky_money_late = 0x7f130298;

  public static final int lucky_money_note = 0x7f130299;

  public static final int lucky_money_pending = 0x7f13029a;

  public static final int lucky_money_return = 0x7f13029b;

  public static final int lucky_money_too_late = 0x7f13029c;

  /**
   * Sixteen m3_ ids span 0x29d to 0x2ac, including eleven m3_sys_motion_easing_ ids (0x2a2 to
   * 0x2ac). Names ending in path_data, typeface or easing hold ids, not curves or fonts.
   */
  public static final int m3_exceed_max_badge_text_suffix = 0x7f13029d;

  public static final int m3_ref_typeface_brand_medium = 0x7f13029e;

  public static final int m3_ref_typeface_brand_regular = 0x7f13029f;

  public static final int m3_ref_typeface_plain_medium = 0x7f1302a0;

  public static final int m3_ref_typeface_plain_regular = 0x7f1302a1;

  public static final int m3_sys_motion_easing_emphasized = 0x7f1302a2;

  public static final int m3_sys_motion_easing_emphasized_accelerate = 0x7f1302a3;

  public static final int m3_sys_motion_easing_emphasized_decelerate = 0x7f1302a4;

  public static final int m3_sys_motion_easing_emphasized_path_data = 0x7f1302a5;

  public static final int m3_sys_motion_easing_legacy = 0x7f1302a6;

  public static final int m3_sys_motion_easing_legacy_accelerate = 0x7f1302a7;

  public static final int m3_sys_motion_easing_legacy_decelerate = 0x7f1302a8;

  public static final int m3_sys_motion_easing_linear = 0x7f1302a9;

  public static final int m3_sys_motion_easing_standard = 0x7f1302aa;

  public static final int m3_sys_motion_easing_standard_accelerate = 0x7f1302ab;

  public static final int m3_sys_motion_easing_standard_decelerate = 0x7f1302ac;

  public static final int mail_address_checkbox_msg = 0x7f1302ad;

  public static final int mailing_address_hint = 0x7f1302ae;

  public static final int mailing_address_title = 0x7f1302af;

  /**
   * Six main_tab_ ids run 0x2b0 to 0x2b5 in the order account, cart, home, inbox, search, wallet.
   * That is character order, so any tab-index lookup needs an explicit mapping; home is not offset
   * zero.
   */
  public static final int main_tab_account = 0x7f1302b0;

  public static final int main_tab_cart = 0x7f1302b1;

  public static final int main_tab_home = 0x7f1302b2;

  public static final int main_tab_inbox = 0x7f1302b3;

  public static final int main_tab_search = 0x7f1302b4;

  public static final int main_tab_wallet = 0x7f1302b5;

  public static final int mall = 0x7f1302b6;

  public static final int manage_address = 0x7f1302b7;

  public static final int manage_e_store = 0x7f1302b8;

  /**
   * Twenty-two material_ ids span 0x2b9 to 0x2ce. Names like material_hour_24h_suffix and
   * material_motion_easing_* identify resources only. The digits in 24h are part of the name and
   * have no bearing on the value 0x2bb.
   */
  public static final int material_clock_display_divider = 0x7f1302b9;

  public static final int material_clock_toggle_content_description = 0x7f1302ba;

  public static final int material_hour_24h_suffix = 0x7f1302bb;

  public static final int material_hour_selection = 0x7f1302bc;

  public static final int material_hour_suffix = 0x7f1302bd;

  public static final int material_minute_selection = 0x7f1302be;

  public static final int material_minute_suffix = 0x7f1302bf;

  public static final int material_motion_easing_accelerated = 0x7f1302c0;

  public static final int material_motion_easing_decelerated = 0x7f1302c1;

  public static final int material_motion_easing_emphasized = 0x7f1302c2;

  public static final int material_motion_easing_linear = 0x7f1302c3;

  public static final int material_motion_easing_standard = 0x7f1302c4;

  public static final int material_slider_range_end = 0x7f1302c5;

  public static final int material_slider_range_start = 0x7f1302c6;

  public static final int material_slider_value = 0x7f1302c7;

  public static final int material_timepicker_am = 0x7f1302c8;

  public static final int material_timepicker_clock_mode_description = 0x7f1302c9;

  public static final int material_timepicker_hour = 0x7f1302ca;

  public static final int material_timepicker_minute = 0x7f1302cb;

  public static final int material_timepicker_pm = 0x7f1302cc;

  public static final int material_timepicker_select_time = 0x7f1302cd;

  public static final int material_timepicker_text_input_mode_description = 0x7f1302ce;

  /**
   * maxPrice keeps its mixed-case name and sits at 0x2cf, between
   * material_timepicker_text_input_mode_description (0x2ce) and mdtp_am (0x2d0). 'x' follows 't',
   * and 'a' precedes 'd'. It holds an id, not a price bound.
   */
  public static final int maxPrice = 0x7f1302cf;

  /**
   * Opens the 41 mdtp_ ids, 0x2d0 to 0x2f8: 0x2f8 minus 0x2d0 plus one is 41. The radius and
   * text-size multiplier names hold ids, not ratios. Multiplying a dimension by one of them would
   * scale by about two billion.
   */
  public static final int mdtp_am = 0x7f1302d0;

  public static final int mdtp_ampm_circle_radius_multiplier = 0x7f1302d1;

  public static final int mdtp_button_typeface = 0x7f1302d2;

  public static final int mdtp_cancel = 0x7f1302d3;

  public static final int mdtp_circle_radius_multiplier = 0x7f1302d4;

  /**
   * mdtp_circle_radius_multiplier_24HourMode holds 0x2d5 and directly follows
   * mdtp_circle_radius_multiplier (0x2d4) because it extends that name. Its digits and capitals
   * are part of the name only.
   */
  public static final int mdtp_circle_radius_multiplier_24HourMode = 0x7f1302d5;

  public static final int mdtp_date = 0x7f1302d6;

  public static final int mdtp_date_v1_monthyear = 0x7f1302d7;

  public static final int mdtp_date_v2_daymonthyear = 0x7f1302d8;

  public static final int mdtp_day_of_week_label_typeface = 0x7f1302d9;

  public static final int mdtp_day_picker_description = 0x7f1302da;

  public static final int mdtp_deleted_key = 0x7f1302db;

  public static final int mdtp_done_label = 0x7f1302dc;

  public static final int mdtp_hour_picker_description = 0x7f1302dd;

  public static final int mdtp_item_is_selected = 0x7f1302de;

  public static final int mdtp_minute_picker_description = 0x7f1302df;

  public static final int mdtp_next_month_arrow = 0x7f1302e0;

  public static final int mdtp_numbers_radius_multiplier_inner = 0x7f1302e1;

  public static final int mdtp_numbers_radius_multiplier_normal = 0x7f1302e2;

  public static final int mdtp_numbers_radius_multiplier_outer = 0x7f1302e3;

  public static final int mdtp_ok = 0x7f1302e4;

  public static final int mdtp_pm = 0x7f1302e5;

  public static final int mdtp_previous_month_arrow = 0x7f1302e6;

  public static final int mdtp_radial_numbers_typeface = 0x7f1302e7;

  public static final int mdtp_sans_serif = 0x7f1302e8;

  public static final int mdtp_second_picker_description = 0x7f1302e9;

  public static final int mdtp_select_day = 0x7f1302ea;

  public static final int mdtp_select_hours = 0x7f1302eb;

  public static final int mdtp_select_minutes = 0x7f1302ec;

  public static final int mdtp_select_seconds = 0x7f1302ed;

  public static final int mdtp_select_year = 0x7f1302ee;

  public static final int mdtp_selection_radius_multiplier = 0x7f1302ef;

  public static final int mdtp_text_size_multiplier_inner = 0x7f1302f0;

  public static final int mdtp_text_size_multiplier_inner_v2 = 0x7f1302f1;

  public static final int mdtp_text_size_multiplier_normal = 0x7f1302f2;

  public static final int mdtp_text_size_multiplier_outer = 0x7f1302f3;

  public static final int mdtp_text_size_multiplier_outer_v2 = 0x7f1302f4;

  public static final int mdtp_time = 0x7f1302f5;

  public static final int mdtp_time_placeholder = 0x7f1302f6;

  public static final int mdtp_time_separator = 0x7f1302f7;

  public static final int mdtp_year_picker_description = 0x7f1302f8;

  public static final int medium_category_position = 0x7f1302f9;

  public static final int merchant_pay_use_presto_wallet = 0x7f1302fa;

  /**
   * Six message_ ids span 0x2fb to 0x300: cancel, info, no, ok, retry_up, yes. message_no and
   * message_yes are five apart. A yes/no choice has to pick each constant directly, not offset one
   * from the other.
   */
  public static final int message_cancel = 0x7f1302fb;

  public static final int message_info = 0x7f1302fc;

  public static final int message_no = 0x7f1302fd;

  public static final int message_ok = 0x7f1302fe;

  public static final int message_retry_up = 0x7f1302ff;

  public static final int message_yes = 0x7f130300;

  /**
   * Twenty-six migration_ ids span 0x301 to 0x31a. The intro_detail_listed_1 to 3 names rise by
   * one (0x310 to 0x312) because their single-digit suffixes sort numerically. A fourth item
   * numbered 10 would sort before 2.
   */
  public static final int migration_confirm_account_detail = 0x7f130301;

  public static final int migration_confirm_account_title = 0x7f130302;

  public static final int migration_edit_subtitle = 0x7f130303;

  public static final int migration_error_detail = 0x7f130304;

  public static final int migration_error_login_detail = 0x7f130305;

  public static final int migration_error_login_title = 0x7f130306;

  public static final int migration_error_title = 0x7f130307;

  public static final int migration_existing_mobile_change_number = 0x7f130308;

  public static final int migration_existing_mobile_detail = 0x7f130309;

  public static final int migration_existing_mobile_skip_now = 0x7f13030a;

  public static final int migration_existing_mobile_title = 0x7f13030b;

  public static final int migration_hint_enter_new_password = 0x7f13030c;

  public static final int migration_hint_new_password = 0x7f13030d;

  public static final int migration_hint_retype_new_password = 0x7f13030e;

  public static final int migration_hint_verify_password = 0x7f13030f;

  public static final int migration_intro_detail_listed_1 = 0x7f130310;

  public static final int migration_intro_detail_listed_2 = 0x7f130311;

  public static final int migration_intro_detail_listed_3 = 0x7f130312;

  public static final int migration_intro_title = 0x7f130313;

  public static final int migration_next = 0x7f130314;

  public static final int migration_success_detail = 0x7f130315;

  public static final int migration_success_title = 0x7f130316;

  public static final int migration_without_mobile_confirm = 0x7f130317;

  public static final int migration_without_mobile_decline = 0x7f130318;

  public static final int migration_without_mobile_detail = 0x7f130319;

  public static final int migration_without_mobile_title = 0x7f13031a;

  public static final int mimetype_transfer_money = 0x7f13031b;

  /**
   * minPrice sits at 0x31c between mimetype_transfer_money (0x31b) and min_spend_rm_amount
   * (0x31d). Capital 'P' (0x50) sorts before '_' (0x5f), which puts the mixed-case name first.
   * Like maxPrice it holds an id, not a bound.
   */
  public static final int minPrice = 0x7f13031c;

  public static final int min_spend_rm_amount = 0x7f13031d;

  public static final int miniapps_body_feature_unavailable = 0x7f13031e;

  public static final int miniapps_title_feature_unavailable = 0x7f13031f;

  /**
   * Opens the 62 mtrl_ ids, 0x320 to 0x35d: 0x35d minus 0x320 plus one is 62. Within them are
   * eleven checkbox ids (0x321 to 0x32b), 37 picker ids (0x32f to 0x353) and eight switch ids
   * (0x354 to 0x35b). Names ending in path or group_name are ids, not path data.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f130320;

  public static final int mtrl_checkbox_button_icon_path_checked = 0x7f130321;

  public static final int mtrl_checkbox_button_icon_path_group_name = 0x7f130322;

  public static final int mtrl_checkbox_button_icon_path_indeterminate = 0x7f130323;

  public static final int mtrl_checkbox_button_icon_path_name = 0x7f130324;

  public static final int mtrl_checkbox_button_path_checked = 0x7f130325;

  public static final int mtrl_checkbox_button_path_group_name = 0x7f130326;

  public static final int mtrl_checkbox_button_path_name = 0x7f130327;

  public static final int mtrl_checkbox_button_path_unchecked = 0x7f130328;

  public static final int mtrl_checkbox_state_description_checked = 0x7f130329;

  public static final int mtrl_checkbox_state_description_indeterminate = 0x7f13032a;

  public static final int mtrl_checkbox_state_description_unchecked = 0x7f13032b;

  public static final int mtrl_chip_close_icon_content_description = 0x7f13032c;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f13032d;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f13032e;

  public static final int mtrl_picker_a11y_next_month = 0x7f13032f;

  public static final int mtrl_picker_a11y_prev_month = 0x7f130330;

  public static final int mtrl_picker_announce_current_range_selection = 0x7f130331;

  public static final int mtrl_picker_announce_current_selection = 0x7f130332;

  public static final int mtrl_picker_announce_current_selection_none = 0x7f130333;

  public static final int mtrl_picker_cancel = 0x7f130334;

  public static final int mtrl_picker_confirm = 0x7f130335;

  public static final int mtrl_picker_date_header_selected = 0x7f130336;

  public static final int mtrl_picker_date_header_title = 0x7f130337;

  public static final int mtrl_picker_date_header_unselected = 0x7f130338;

  public static final int mtrl_picker_day_of_week_column_header = 0x7f130339;

  public static final int mtrl_picker_end_date_description = 0x7f13033a;

  public static final int mtrl_picker_invalid_format = 0x7f13033b;

  public static final int mtrl_picker_invalid_format_example = 0x7f13033c;

  public static final int mtrl_picker_invalid_format_use = 0x7f13033d;

  public static final int mtrl_picker_invalid_range = 0x7f13033e;

  public static final int mtrl_picker_navigate_to_current_year_description = 0x7f13033f;

  public static final int mtrl_picker_navigate_to_year_description = 0x7f130340;

  public static final int mtrl_picker_out_of_range = 0x7f130341;

  public static final int mtrl_picker_range_header_only_end_selected = 0x7f130342;

  public static final int mtrl_picker_range_header_only_start_selected = 0x7f130343;

  public static final int mtrl_picker_range_header_selected = 0x7f130344;

  public static final int mtrl_picker_range_header_title = 0x7f130345;

  public static final int mtrl_picker_range_header_unselected = 0x7f130346;

  public static final int mtrl_picker_save = 0x7f130347;

  public static final int mtrl_picker_start_date_description = 0x7f130348;

  public static final int mtrl_picker_text_input_date_hint = 0x7f130349;

  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f13034a;

  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f13034b;

  public static final int mtrl_picker_text_input_day_abbr = 0x7f13034c;

  public static final int mtrl_picker_text_input_month_abbr = 0x7f13034d;

  public static final int mtrl_picker_text_input_year_abbr = 0x7f13034e;

  public static final int mtrl_picker_today_description = 0x7f13034f;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f130350;

  public static final int mtrl_picker_toggle_to_day_selection = 0x7f130351;

  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f130352;

  public static final int mtrl_picker_toggle_to_year_selection = 0x7f130353;

  public static final int mtrl_switch_thumb_group_name = 0x7f130354;

  public static final int mtrl_switch_thumb_path_checked = 0x7f130355;

  public static final int mtrl_switch_thumb_path_morphing = 0x7f130356;

  public static final int mtrl_switch_thumb_path_name = 0x7f130357;

  public static final int mtrl_switch_thumb_path_pressed = 0x7f130358;

  public static final int mtrl_switch_thumb_path_unchecked = 0x7f130359;

  public static final int mtrl_switch_track_decoration_path = 0x7f13035a;

  public static final int mtrl_switch_track_path = 0x7f13035b;

  public static final int mtrl_timepicker_cancel = 0x7f13035c;

  public static final int mtrl_timepicker_confirm = 0x7f13035d;

  public static final int multi_register_agree_terms_and_policy = 0x7f13035e;

  public static final int multi_register_success_detail = 0x7f13035f;

  public static final int multi_register_success_title = 0x7f130360;

  public static final int multi_tab_cart_title = 0x7f130361;

  /**
   * Six my_account_ ids span 0x362 to 0x367. They are followed by my_buddies_guest_login (0x368),
   * my_order (0x369), my_orders (0x36a) and my_wallet (0x36b). my_order and my_orders are distinct
   * ids one apart.
   */
  public static final int my_account_buddies = 0x7f130362;

  public static final int my_account_qr_code = 0x7f130363;

  public static final int my_account_refer_a_friend = 0x7f130364;

  public static final int my_account_reward_code = 0x7f130365;

  public static final int my_account_settings = 0x7f130366;

  public static final int my_account_welcome_msg = 0x7f130367;

  public static final int my_buddies_guest_login = 0x7f130368;

  public static final int my_order = 0x7f130369;

  public static final int my_orders = 0x7f13036a;

  public static final int my_wallet = 0x7f13036b;

  public static final int name_of_employer_header = 0x7f13036c;

  public static final int name_of_employer_hint = 0x7f13036d;

  public static final int nature_of_business_header = 0x7f13036e;

  public static final int nature_of_business_hint = 0x7f13036f;

  public static final int new_email_address = 0x7f130370;

  public static final int no_products_found = 0x7f130371;

  public static final int no_transaction_msg = 0x7f130372;

  /**
   * notification_channel_id_default and notification_channel_name_default hold 0x373 and 0x374.
   * These are resource ids, not a channel id. The channel text has to be resolved from the id
   * before it can be passed anywhere that expects a string.
   */
  public static final int notification_channel_id_default = 0x7f130373;

  public static final int notification_channel_name_default = 0x7f130374;

  public static final int notification_no_data = 0x7f130375;

  public static final int notification_receive = 0x7f130376;

  public static final int notifications = 0x7f130377;

  /**
   * Opens the 50 o2o_ ids, 0x378 to 0x3a9: 0x3a9 minus 0x378 plus one is 50. The key_, section_,
   * title_, validity_ and voucher_ sub-groups each stay contiguous because they share a prefix.
   */
  public static final int o2o_code = 0x7f130378;

  public static final int o2o_confirm_redemption = 0x7f130379;

  public static final int o2o_error_unable_to_confirm = 0x7f13037a;

  public static final int o2o_error_unable_to_confirm_detail = 0x7f13037b;

  public static final int o2o_full_validity_from_input = 0x7f13037c;

  public static final int o2o_key_seller = 0x7f13037d;

  public static final int o2o_key_shipping = 0x7f13037e;

  public static final int o2o_key_status = 0x7f13037f;

  public static final int o2o_key_validity = 0x7f130380;

  public static final int o2o_key_validity_range = 0x7f130381;

  public static final int o2o_key_voucher = 0x7f130382;

  public static final int o2o_key_voucher_description = 0x7f130383;

  public static final int o2o_key_voucher_name = 0x7f130384;

  public static final int o2o_manual_redemption = 0x7f130385;

  public static final int o2o_manual_redemption_hint = 0x7f130386;

  public static final int o2o_merchant_code_guide = 0x7f130387;

  public static final int o2o_please_select_voucher = 0x7f130388;

  public static final int o2o_quantity = 0x7f130389;

  public static final int o2o_range = 0x7f13038a;

  public static final int o2o_redeem_now = 0x7f13038b;

  public static final int o2o_scan_redeem = 0x7f13038c;

  public static final int o2o_scan_redeem_help = 0x7f13038d;

  public static final int o2o_section_instructions = 0x7f13038e;

  public static final int o2o_section_locations = 0x7f13038f;

  public static final int o2o_section_terms = 0x7f130390;

  public static final int o2o_select_all = 0x7f130391;

  public static final int o2o_show_expired = 0x7f130392;

  public static final int o2o_title_my_vouchers = 0x7f130393;

  public static final int o2o_title_redeem_voucher = 0x7f130394;

  public static final int o2o_title_voucher_details = 0x7f130395;

  public static final int o2o_unselect_all = 0x7f130396;

  public static final int o2o_valid_until = 0x7f130397;

  public static final int o2o_valid_until_expiring_input = 0x7f130398;

  public static final int o2o_valid_until_input = 0x7f130399;

  /**
   * Five o2o_validity_ ids take 0x39a to 0x39e: after, after_without_failure, expired,
   * expired_without_failure, redeemed_all. Each state and its without_failure variant sit side by
   * side because the longer name extends the shorter.
   */
  public static final int o2o_validity_after = 0x7f13039a;

  public static final int o2o_validity_after_without_failure = 0x7f13039b;

  public static final int o2o_validity_expired = 0x7f13039c;

  public static final int o2o_validity_expired_without_failure = 0x7f13039d;

  public static final int o2o_validity_redeemed_all = 0x7f13039e;

  public static final int o2o_value_free_shipping = 0x7f13039f;

  public static final int o2o_view_more_prestomall = 0x7f1303a0;

  public static final int o2o_voucher_details = 0x7f1303a1;

  public static final int o2o_voucher_expiring = 0x7f1303a2;

  public static final int o2o_voucher_item_list = 0x7f1303a3;

  public static final int o2o_voucher_opt_plural = 0x7f1303a4;

  public static final int o2o_voucher_preredemption = 0x7f1303a5;

  public static final int o2o_voucher_redeem_suggestion = 0x7f1303a6;

  public static final int o2o_voucher_redeemed = 0x7f1303a7;

  public static final int o2o_voucher_redeemed_detail = 0x7f1303a8;

  public static final int o2o_voucher_redeemed_on_input = 0x7f1303a9;

  public static final int occupation_header = 0x7f1303aa;

  public static final int occupation_hint = 0x7f1303ab;

  /**
   * ok holds 0x3ac. dialog_ok (0x180), message_ok (0x2fe) and mdtp_ok (0x2e4) are separate ids,
   * and the choice between them decides which resource is resolved.
   */
  public static final int ok = 0x7f1303ac;

  public static final int on_board_login = 0x7f1303ad;

  public static final int on_board_signup = 0x7f1303ae;

  public static final int one_presto_account_allowed = 0x7f1303af;

  public static final int online_banking_fpx = 0x7f1303b0;

  /**
   * Opens the 41 order_details_ ids, 0x3b1 to 0x3d9: 0x3d9 minus 0x3b1 plus one is 41. Four
   * status_ ids (paid, pending_refund, redeemed, unredeemed) take 0x3d2 to 0x3d5, so an
   * order-status mapping must list each explicitly.
   */
  public static final int order_details_cash_back_award_title = 0x7f1303b1;

  public static final int order_details_cash_back_intro = 0x7f1303b2;

  public static final int order_details_cb_earned_desc1 = 0x7f1303b3;

  public static final int order_details_cb_earned_desc2 = 0x7f1303b4;

  public static final int order_details_confirm_tips = 0x7f1303b5;

  public static final int order_details_deal_ended = 0x7f1303b6;

  public static final int order_details_ends_on = 0x7f1303b7;

  public static final int order_details_incl_gov_tax = 0x7f1303b8;

  public static final int order_details_order_redemption = 0x7f1303b9;

  public static final int order_details_order_status = 0x7f1303ba;

  public static final int order_details_outlet_location = 0x7f1303bb;

  public static final int order_details_paid_with_card = 0x7f1303bc;

  public static final int order_details_paid_with_cash_back = 0x7f1303bd;

  public static final int order_details_paid_with_wallet = 0x7f1303be;

  public static final int order_details_purchased_on = 0x7f1303bf;

  public static final int order_details_quantity = 0x7f1303c0;

  public static final int order_details_redeem = 0x7f1303c1;

  public static final int order_details_redeem_btn = 0x7f1303c2;

  public static final int order_details_redeem_order = 0x7f1303c3;

  public static final int order_details_redemption_btn = 0x7f1303c4;

  public static final int order_details_redemption_date = 0x7f1303c5;

  public static final int order_details_redemption_details = 0x7f1303c6;

  public static final int order_details_redemption_end_date = 0x7f1303c7;

  public static final int order_details_redemption_outlet = 0x7f1303c8;

  public static final int order_details_redemption_start_date = 0x7f1303c9;

  public static final int order_details_redemption_start_on = 0x7f1303ca;

  public static final int order_details_redemption_status = 0x7f1303cb;

  public static final int order_details_redemption_valid_until = 0x7f1303cc;

  public static final int order_details_reference_num = 0x7f1303cd;

  public static final int order_details_self_redeem_title = 0x7f1303ce;

  public static final int order_details_share_deal_card_description = 0x7f1303cf;

  public static final int order_details_share_deal_card_title = 0x7f1303d0;

  public static final int order_details_status = 0x7f1303d1;

  public static final int order_details_status_paid = 0x7f1303d2;

  public static final int order_details_status_pending_refund = 0x7f1303d3;

  public static final int order_details_status_redeemed = 0x7f1303d4;

  public static final int order_details_status_unredeemed = 0x7f1303d5;

  public static final int order_details_terms_conditions = 0x7f1303d6;

  public static final int order_details_title = 0x7f1303d7;

  public static final int order_details_total_amount = 0x7f1303d8;

  public static final int order_details_view_deal = 0x7f1303d9;

  public static final int order_item_total = 0x7f1303da;

  public static final int other_occupation_header = 0x7f1303db;

  public static final int other_occupation_hint = 0x7f1303dc;

  public static final int other_purpose_of_transaction_header = 0x7f1303dd;

  public static final int other_purpose_of_transaction_hint = 0x7f1303de;

  /**
   * Thirteen otp_ ids span 0x3df to 0x3eb. The prompt ids pair detail_email and detail_mobile,
   * then title_email and title_mobile. Selecting email against mobile means choosing between
   * constants two apart, never adding a fixed offset.
   */
  public static final int otp_confirm = 0x7f1303df;

  public static final int otp_invalid_code_error = 0x7f1303e0;

  public static final int otp_invalid_sms_error = 0x7f1303e1;

  public static final int otp_prompt_detail_email = 0x7f1303e2;

  public static final int otp_prompt_detail_mobile = 0x7f1303e3;

  public static final int otp_prompt_title_email = 0x7f1303e4;

  public static final int otp_prompt_title_mobile = 0x7f1303e5;

  public static final int otp_resend_code = 0x7f1303e6;

  public static final int otp_resend_code_prompt = 0x7f1303e7;

  public static final int otp_resend_email_prompt = 0x7f1303e8;

  public static final int otp_resend_sms_prompt = 0x7f1303e9;

  public static final int otp_time_remaining = 0x7f1303ea;

  public static final int otp_title = 0x7f1303eb;

  public static final int outstanding_insufficient_balance_hint = 0x7f1303ec;

  public static final int outstanding_payment_details = 0x7f1303ed;

  public static final int outstanding_payment_details_h_date = 0x7f1303ee;

  public static final int outstanding_payment_details_h_payment_amount = 0x7f1303ef;

  public static final int outstanding_payment_details_h_refNo = 0x7f1303f0;

  public static final int outstanding_payment_details_h_seller_name = 0x7f1303f1;

  public static final int outstanding_payment_details_header = 0x7f1303f2;

  public static final int outstanding_payment_title = 0x7f1303f3;

  public static final int password_change_title = 0x7f1303f4;

  public static final int password_input_lowercase = 0x7f1303f5;

  public static final int password_input_minimum = 0x7f1303f6;

  public static final int password_input_numeric = 0x7f1303f7;

  public static final int password_input_uppercase = 0x7f1303f8;

  public static final int password_secure = 0x7f1303f9;

  public static final int password_toggle_content_description = 0x7f1303fa;

  public static final int password_updated_message = 0x7f1303fb;

  public static final int password_updated_title = 0x7f1303fc;

  /**
   * Four path_password_ ids take 0x3fd to 0x400. They identify resources only, and the eye and
   * strike-through pair each have separate mask variants at 0x3fe and 0x3ff.
   */
  public static final int path_password_eye = 0x7f1303fd;

  public static final int path_password_eye_mask_strike_through = 0x7f1303fe;

  public static final int path_password_eye_mask_visible = 0x7f1303ff;

  public static final int path_password_strike_through = 0x7f130400;

  public static final int pay_now = 0x7f130401;

  /**
   * Opens the 64 payment_ ids, 0x402 to 0x441: 0x441 minus 0x402 plus one is 64. The add_loyalty_
   * names (0x402 to 0x40d) pair each _desc with a _title immediately after, again by character
   * order.
   */
  public static final int payment_add_loyalty_insufficient_point_desc = 0x7f130402;

  public static final int payment_add_loyalty_insufficient_point_title = 0x7f130403;

  public static final int payment_add_loyalty_insufficient_remaining_payment_desc = 0x7f130404;

  public static final int payment_add_loyalty_insufficient_remaining_payment_title = 0x7f130405;

  public static final int payment_add_loyalty_points_item = 0x7f130406;

  public static final int payment_add_loyalty_points_title = 0x7f130407;

  public static final int payment_add_loyalty_sufficient_point_desc = 0x7f130408;

  public static final int payment_add_loyalty_sufficient_point_title = 0x7f130409;

  public static final int payment_add_loyalty_supplementary_error_generic_desc = 0x7f13040a;

  public static final int payment_add_loyalty_supplementary_error_title = 0x7f13040b;

  public static final int payment_add_loyalty_transaction_limited_desc = 0x7f13040c;

  public static final int payment_add_loyalty_transaction_limited_title = 0x7f13040d;

  public static final int payment_amount_isempty = 0x7f13040e;

  public static final int payment_biometric_confirmation = 0x7f13040f;

  public static final int payment_biometric_transaction_pin = 0x7f130410;

  public static final int payment_canceled = 0x7f130411;

  public static final int payment_cashback_alias = 0x7f130412;

  public static final int payment_edit_loyalty_current_points = 0x7f130413;

  public static final int payment_edit_loyalty_current_points_header = 0x7f130414;

  public static final int payment_edit_loyalty_empty_payment_amount_error = 0x7f130415;

  public static final int payment_edit_loyalty_maximum_payment_amount = 0x7f130416;

  public static final int payment_edit_loyalty_minimum_payment_amount = 0x7f130417;

  public static final int payment_edit_loyalty_target_points = 0x7f130418;

  public static final int payment_enter_payment_amount_hint = 0x7f130419;

  public static final int payment_enter_payment_amount_label = 0x7f13041a;

  /**
   * payment_error_body_400 holds 0x41b, decimal 2131952667. The 400 is part of the name, not the
   * value. Selecting this id from an HTTP status requires an explicit check for that status.
   */
  public static final int payment_error_body_400 = 0x7f13041b;

  public static final int payment_error_body_generic = 0x7f13041c;

  public static final int payment_error_description_fail = 0x7f13041d;

  public static final int payment_error_title = 0x7f13041e;

  public static final int payment_exceed_limit_body = 0x7f13041f;

  public static final int payment_exceed_limit_title = 0x7f130420;

  public static final int payment_insufficient_funds_body_wallet = 0x7f130421;

  public static final int payment_loyalty_tnc = 0x7f130422;

  public static final int payment_method_add_cards_title = 0x7f130423;

  public static final int payment_no_applicable_payments_dialog_desc = 0x7f130424;

  public static final int payment_no_applicable_payments_dialog_title = 0x7f130425;

  public static final int payment_not_enough_balance = 0x7f130426;

  public static final int payment_not_enough_balance_body = 0x7f130427;

  public static final int payment_pay_merchant = 0x7f130428;

  public static final int payment_pay_with = 0x7f130429;

  public static final int payment_pay_with_isempty = 0x7f13042a;

  public static final int payment_payment_details = 0x7f13042b;

  public static final int payment_quantity = 0x7f13042c;

  public static final int payment_select_loyalty_points_sheet_title = 0x7f13042d;

  public static final int payment_selected_loyalty_name_and_amount = 0x7f13042e;

  public static final int payment_selected_loyalty_points = 0x7f13042f;

  public static final int payment_show_qr_code = 0x7f130430;

  public static final int payment_status_action = 0x7f130431;

  public static final int payment_status_amount = 0x7f130432;

  public static final int payment_status_date = 0x7f130433;

  public static final int payment_status_details = 0x7f130434;

  public static final int payment_status_items = 0x7f130435;

  public static final int payment_status_merchant = 0x7f130436;

  public static final int payment_status_pay_with = 0x7f130437;

  public static final int payment_status_ref_no = 0x7f130438;

  public static final int payment_status_success_description = 0x7f130439;

  public static final int payment_status_success_description_dynamic = 0x7f13043a;

  public static final int payment_status_success_title = 0x7f13043b;

  public static final int payment_success_bonus_link_account_linkage_msg = 0x7f13043c;

  public static final int payment_success_bonus_link_account_linkage_title = 0x7f13043d;

  public static final int payment_success_loyalty_issuance_points = 0x7f13043e;

  public static final int payment_success_paid_with_points_format = 0x7f13043f;

  public static final int payment_use_loyalty_points = 0x7f130440;

  public static final int payment_wallet_alias = 0x7f130441;

  /**
   * Seventeen permission_ ids span 0x442 to 0x452 across fingerprint, location, qrpayment and
   * transaction_pin areas. The location ids split into body_ (0x444 to 0x447), the two one-word
   * states (0x448, 0x449) and title_ (0x44a to 0x44c).
   */
  public static final int permission_fingerprint_title_fingerprint = 0x7f130442;

  public static final int permission_fingerprint_title_first_time = 0x7f130443;

  public static final int permission_location_body_first_time = 0x7f130444;

  public static final int permission_location_body_malaysia_perimeter = 0x7f130445;

  public static final int permission_location_body_not_allowed = 0x7f130446;

  public static final int permission_location_body_timeout = 0x7f130447;

  public static final int permission_location_denied = 0x7f130448;

  public static final int permission_location_not_available = 0x7f130449;

  public static final int permission_location_title_enable_location = 0x7f13044a;

  public static final int permission_location_title_malaysia_perimeter = 0x7f13044b;

  public static final int permission_location_title_timeout = 0x7f13044c;

  public static final int permission_qrpayment_body_first_time = 0x7f13044d;

  public static final int permission_qrpayment_title_enable_qr_payment = 0x7f13044e;

  public static final int permission_qrpayment_tnc_content = 0x7f13044f;

  public static final int permission_qrpayment_tnc_link = 0x7f130450;

  public static final int permission_transaction_pin_description = 0x7f130451;

  public static final int permission_transaction_pin_title = 0x7f130452;

  /**
   * Eight pickerview_ ids run 0x453 to 0x45a: cancel, day, hours, minutes, month, seconds, submit,
   * year. The time units are in character order, not size order, so a unit-to-label table must
   * name each one.
   */
  public static final int pickerview_cancel = 0x7f130453;

  public static final int pickerview_day = 0x7f130454;

  public static final int pickerview_hours = 0x7f130455;

  public static final int pickerview_minutes = 0x7f130456;

  public static final int pickerview_month = 0x7f130457;

  public static final int pickerview_seconds = 0x7f130458;

  public static final int pickerview_submit = 0x7f130459;

  public static final int pickerview_year = 0x7f13045a;

  public static final int play_now = 0x7f13045b;

  public static final int play_now_to_earn_more = 0x7f13045c;

  public static final int plus_miles_loyalty_title = 0x7f13045d;

  /**
   * The two pm_services_item_ratio_ ids, featured (0x45e) and regular (0x45f), hold ids rather
   * than ratios. Any aspect ratio for layout has to come from the resolved resource.
   */
  public static final int pm_services_item_ratio_featured = 0x7f13045e;

  public static final int pm_services_item_ratio_regular = 0x7f13045f;

  public static final int pp_widget_title = 0x7f130460;

  public static final int presto_account_type = 0x7f130461;

  public static final int presto_mall_privacy_policy_title = 0x7f130462;

  public static final int presto_mall_terms_and_condition_title = 0x7f130463;

  public static final int presto_pay_details_title = 0x7f130464;

  public static final int presto_privacy_policy_title = 0x7f130465;

  public static final int presto_terms_of_use_title = 0x7f130466;

  public static final int presto_transfer = 0x7f130467;

  public static final int products_found = 0x7f130468;

  /**
   * Twenty-three profile_ ids span 0x469 to 0x47f. The email verification names are scattered:
   * profile_email_verification (0x46e), profile_send_email_verification (0x476) and
   * profile_update_email_verification_sent_success (0x47a) are apart because of their second
   * words.
   */
  public static final int profile_add_now = 0x7f130469;

  public static final int profile_address = 0x7f13046a;

  public static final int profile_address_hint = 0x7f13046b;

  public static final int profile_email = 0x7f13046c;

  public static final int profile_email_not_verified = 0x7f13046d;

  public static final int profile_email_verification = 0x7f13046e;

  public static final int profile_email_verification_sent = 0x7f13046f;

  public static final int profile_email_verification_sent_success = 0x7f130470;

  public static final int profile_email_verified = 0x7f130471;

  public static final int profile_mobile_number = 0x7f130472;

  public static final int profile_mobile_number_required = 0x7f130473;

  public static final int profile_postal_code = 0x7f130474;

  public static final int profile_postal_hint = 0x7f130475;

  public static final int profile_send_email_verification = 0x7f130476;

  public static final int profile_title = 0x7f130477;

  public static final int profile_update_cover_photo = 0x7f130478;

  public static final int profile_update_done = 0x7f130479;

  public static final int profile_update_email_verification_sent_success = 0x7f13047a;

  public static final int profile_update_profile = 0x7f13047b;

  public static final int profile_update_profile_picture = 0x7f13047c;

  public static final int profile_update_success = 0x7f13047d;

  public static final int profile_update_title = 0x7f13047e;

  public static final int profile_updated_title = 0x7f13047f;

  public static final int project_id = 0x7f130480;

  public static final int promos = 0x7f130481;

  public static final int purchased_summary = 0x7f130482;

  public static final int purpose_of_transaction_header = 0x7f130483;

  public static final int purpose_of_transaction_hint = 0x7f130484;

  /**
   * Seventeen qr_code_ ids span 0x485 to 0x495. qr_code_save_failed (0x48d), save_qrcode (0x48e)
   * and save_success (0x48f) are adjacent, but a result flag must still be mapped to failed or
   * success by name.
   */
  public static final int qr_code_add = 0x7f130485;

  public static final int qr_code_amount = 0x7f130486;

  public static final int qr_code_exceed = 0x7f130487;

  public static final int qr_code_generate = 0x7f130488;

  public static final int qr_code_note = 0x7f130489;

  public static final int qr_code_note_hint = 0x7f13048a;

  public static final int qr_code_pay = 0x7f13048b;

  public static final int qr_code_reset_amount = 0x7f13048c;

  public static final int qr_code_save_failed = 0x7f13048d;

  public static final int qr_code_save_qrcode = 0x7f13048e;

  public static final int qr_code_save_success = 0x7f13048f;

  public static final int qr_code_send_request = 0x7f130490;

  public static final int qr_code_specify_amount = 0x7f130491;

  public static final int qr_code_split_bill = 0x7f130492;

  public static final int qr_code_storage_permission = 0x7f130493;

  public static final int qr_code_title_account = 0x7f130494;

  public static final int qr_code_title_pay = 0x7f130495;

  public static final int quantity = 0x7f130496;

  public static final int read_msgs = 0x7f130497;

  public static final int receive_detail_amount_received = 0x7f130498;

  public static final int receive_detail_amount_total = 0x7f130499;

  public static final int receive_detail_lucky_packet = 0x7f13049a;

  public static final int receive_detail_open_now = 0x7f13049b;

  public static final int receive_detail_pass_code = 0x7f13049c;

  public static final int receive_detail_title = 0x7f13049d;

  public static final int receive_from = 0x7f13049e;

  public static final int receive_now = 0x7f13049f;

  public static final int recent_search_title = 0x7f1304a0;

  public static final int redeem_reward_code_app_title = 0x7f1304a1;

  public static final int redeem_reward_code_error_message = 0x7f1304a2;

  public static final int redeem_reward_code_error_title = 0x7f1304a3;

  public static final int redeem_reward_code_form_fill_desc = 0x7f1304a4;

  public static final int redeem_reward_code_form_fill_title = 0x7f1304a5;

  public static final int redeem_reward_code_scan_qr = 0x7f1304a6;

  public static final int redeem_reward_code_your_reward_code = 0x7f1304a7;

  public static final int ref_no = 0x7f1304a8;

  /**
   * The regist_ ids (0x4a9 to 0x4b9) come first, then register_ (0x4ba to 0x4bc), then
   * registration_ (0x4bd to 0x4c2). '_' sorts before 'e', and "registe" sorts before "registr".
   * Three similar prefixes give three separate runs.
   */
  public static final int regist_birthday = 0x7f1304a9;

  public static final int regist_completed_congratulations = 0x7f1304aa;

  public static final int regist_completed_explore_presto = 0x7f1304ab;

  public static final int regist_completed_regist_tips = 0x7f1304ac;

  public static final int regist_completed_regist_tips_deals = 0x7f1304ad;

  public static final int regist_completed_reset_deals1 = 0x7f1304ae;

  public static final int regist_completed_reset_deals2 = 0x7f1304af;

  public static final int regist_female = 0x7f1304b0;

  public static final int regist_final_step_hint = 0x7f1304b1;

  public static final int regist_gender = 0x7f1304b2;

  public static final int regist_input_birthday = 0x7f1304b3;

  public static final int regist_input_name = 0x7f1304b4;

  public static final int regist_male = 0x7f1304b5;

  public static final int regist_name = 0x7f1304b6;

  public static final int regist_nickname_wrong_tip = 0x7f1304b7;

  public static final int regist_otp_will_be_sent = 0x7f1304b8;

  public static final int regist_success_title = 0x7f1304b9;

  public static final int register_success_agree_terms_and_policy = 0x7f1304ba;

  public static final int register_success_optional_button_text = 0x7f1304bb;

  public static final int register_success_primary_button_text = 0x7f1304bc;

  public static final int registration_choose_login = 0x7f1304bd;

  public static final int registration_log_in_span = 0x7f1304be;

  public static final int registration_login_mall = 0x7f1304bf;

  public static final int registration_skip = 0x7f1304c0;

  public static final int registration_success_detail = 0x7f1304c1;

  public static final int registration_success_title = 0x7f1304c2;

  public static final int reload_chat = 0x7f1304c3;

  public static final int remove_account = 0x7f1304c4;

  public static final int resend_code = 0x7f1304c5;

  public static final int resend_code_time_remaining = 0x7f1304c6;

  public static final int residential_address_hint = 0x7f1304c7;

  public static final int residential_address_title = 0x7f1304c8;

  public static final int review_and_transfer = 0x7f1304c9;

  public static final int rise_loyalty_title = 0x7f1304ca;

  public static final int scan_camera_permession = 0x7f1304cb;

  public static final int scan_qr_tips = 0x7f1304cc;

  public static final int scan_send_friend_request_success_msg = 0x7f1304cd;

  public static final int scan_title = 0x7f1304ce;

  public static final int scan_unavailable = 0x7f1304cf;

  public static final int search_11street = 0x7f1304d0;

  public static final int search_clear_all_recent_search = 0x7f1304d1;

  public static final int search_discovery = 0x7f1304d2;

  public static final int search_group_delete_completed = 0x7f1304d3;

  public static final int search_menu_title = 0x7f1304d4;

  public static final int search_presto_placeholder = 0x7f1304d5;

  public static final int searchbar_scrolling_view_behavior = 0x7f1304d6;

  public static final int searchview_clear_text_content_description = 0x7f1304d7;

  public static final int searchview_navigation_content_description = 0x7f1304d8;

  /**
   * Ten security_ ids span 0x4d9 to 0x4e2. The fingerprint availability ids
   * (fingerprints_not_available, no_enrolled_fingerprints, no_hardware_detected, no_permission)
   * sit at 0x4da to 0x4dd and need an explicit mapping from whatever check selects them.
   */
  public static final int security_change_mobile_number = 0x7f1304d9;

  public static final int security_fingerprints_not_available = 0x7f1304da;

  public static final int security_no_enrolled_fingerprints = 0x7f1304db;

  public static final int security_no_hardware_detected = 0x7f1304dc;

  public static final int security_no_permission = 0x7f1304dd;

  public static final int security_password = 0x7f1304de;

  public static final int security_setting_title = 0x7f1304df;

  public static final int security_touch_id = 0x7f1304e0;

  public static final int security_transaction_pin = 0x7f1304e1;

  public static final int security_verify_account = 0x7f1304e2;

  public static final int select_city_hint = 0x7f1304e3;

  public static final int select_country_hint = 0x7f1304e4;

  public static final int select_friend_recipient = 0x7f1304e5;

  public static final int select_friend_recipients = 0x7f1304e6;

  public static final int select_friend_search_hint = 0x7f1304e7;

  public static final int select_friend_selected_user = 0x7f1304e8;

  public static final int select_friend_users_title = 0x7f1304e9;

  public static final int select_payment_methods_title = 0x7f1304ea;

  public static final int select_state_hint = 0x7f1304eb;

  public static final int set_as_fav = 0x7f1304ec;

  public static final int set_as_fav_error_msg = 0x7f1304ed;

  public static final int set_as_fav_error_title = 0x7f1304ee;

  public static final int set_as_fav_success_msg = 0x7f1304ef;

  public static final int set_as_fav_success_title = 0x7f1304f0;

  public static final int set_pwd_reset_title = 0x7f1304f1;

  /**
   * Six settings_ ids take 0x4f2 to 0x4f7, and fourteen setup_ ids follow at 0x4f8 to 0x505. The
   * setup_ names pair a _des with a _title, each with and without a _bottom_sheet suffix.
   */
  public static final int settings_logout_account = 0x7f1304f2;

  public static final int settings_logout_find_tips = 0x7f1304f3;

  public static final int settings_logout_notes = 0x7f1304f4;

  public static final int settings_push_notification = 0x7f1304f5;

  public static final int settings_receive_marketing = 0x7f1304f6;

  public static final int settings_searchable = 0x7f1304f7;

  public static final int setup_email_des = 0x7f1304f8;

  public static final int setup_email_des_bottom_sheet = 0x7f1304f9;

  public static final int setup_email_title = 0x7f1304fa;

  public static final int setup_email_title_bottom_sheet = 0x7f1304fb;

  public static final int setup_mobile_num_des_bottom_sheet = 0x7f1304fc;

  public static final int setup_mobile_num_title_bottom_sheet = 0x7f1304fd;

  public static final int setup_mobile_success_desc = 0x7f1304fe;

  public static final int setup_mobile_success_title = 0x7f1304ff;

  public static final int setup_mobile_title = 0x7f130500;

  public static final int setup_now_bottom_sheet = 0x7f130501;

  public static final int setup_password_des = 0x7f130502;

  public static final int setup_password_des_bottom_sheet = 0x7f130503;

  public static final int setup_password_title = 0x7f130504;

  public static final int setup_password_title_bottom_sheet = 0x7f130505;

  public static final int share = 0x7f130506;

  public static final int shortened_quantity = 0x7f130507;

  public static final int side_sheet_accessibility_pane_title = 0x7f130508;

  public static final int side_sheet_behavior = 0x7f130509;

  public static final int small_category_position = 0x7f13050a;

  public static final int sms_code_note_deal = 0x7f13050b;

  public static final int sms_code_verification_code = 0x7f13050c;

  public static final int sms_confirm_deals = 0x7f13050d;

  public static final int sms_request_again_deals_able = 0x7f13050e;

  public static final int sms_request_again_deals_disable = 0x7f13050f;

  public static final int sms_verify_mobile_number = 0x7f130510;

  public static final int span_password_req = 0x7f130511;

  public static final int span_password_req_lowercase = 0x7f130512;

  public static final int span_password_req_min_char = 0x7f130513;

  public static final int span_password_req_numeric = 0x7f130514;

  public static final int span_password_req_uppercase = 0x7f130515;

  /**
   * Twelve sr_ ids span 0x516 to 0x521. sr_login_tab_title (0x51b) and sr_register_tab_title
   * (0x51c) are next to each other only because 'l' and 'r' have no sr_ names between them that
   * sort there.
   */
  public static final int sr_forgot_password = 0x7f130516;

  public static final int sr_forgot_pin = 0x7f130517;

  public static final int sr_get_otp_action = 0x7f130518;

  public static final int sr_hint_otp_title = 0x7f130519;

  public static final int sr_hint_transaction_pin_title = 0x7f13051a;

  public static final int sr_login_tab_title = 0x7f13051b;

  public static final int sr_register_tab_title = 0x7f13051c;

  public static final int sr_resend_otp_action = 0x7f13051d;

  public static final int sr_resend_otp_time_remaining = 0x7f13051e;

  public static final int sr_select_login_methods = 0x7f13051f;

  public static final int sr_select_login_methods_header = 0x7f130520;

  public static final int sr_select_other_login_methods = 0x7f130521;

  public static final int state_header = 0x7f130522;

  public static final int status_bar_notification_info_overflow = 0x7f130523;

  /**
   * Ten sub_wallet_ ids span 0x524 to 0x52d. sub_wallet_expiring_points_dialog_msg comes before
   * its _title at 0x529 and 0x52a. sub_wallet_credits_expiring (0x526) is a separate id with no
   * tie to either.
   */
  public static final int sub_wallet_available_credits_title = 0x7f130524;

  public static final int sub_wallet_convert_credits_input = 0x7f130525;

  public static final int sub_wallet_credits_expiring = 0x7f130526;

  public static final int sub_wallet_default_title = 0x7f130527;

  public static final int sub_wallet_earn = 0x7f130528;

  public static final int sub_wallet_expiring_points_dialog_msg = 0x7f130529;

  public static final int sub_wallet_expiring_points_dialog_title = 0x7f13052a;

  public static final int sub_wallet_label_credits = 0x7f13052b;

  public static final int sub_wallet_label_expiring_on = 0x7f13052c;

  public static final int sub_wallet_transfer = 0x7f13052d;

  public static final int switch_marketing_query = 0x7f13052e;

  public static final int switch_referral_code_query = 0x7f13052f;

  public static final int switch_use_input = 0x7f130530;

  public static final int tasks = 0x7f130531;

  public static final int terminate_account_success = 0x7f130532;

  public static final int terminate_account_title = 0x7f130533;

  public static final int terminate_membership = 0x7f130534;

  public static final int terminate_membership_proceed = 0x7f130535;

  public static final int terminate_reason_hint = 0x7f130536;

  /**
   * Eleven top_up_ ids span 0x537 to 0x541, with the jom_pay entries at 0x539 to 0x53c.
   * top_up_maximum_warning_message is an id, not a maximum, and offers no limit for comparing
   * amounts.
   */
  public static final int top_up_credit_card = 0x7f130537;

  public static final int top_up_current_cash_back_balance = 0x7f130538;

  public static final int top_up_jom_pay = 0x7f130539;

  public static final int top_up_jom_pay_biller_code = 0x7f13053a;

  public static final int top_up_jom_pay_ref_num = 0x7f13053b;

  public static final int top_up_jom_pay_tips = 0x7f13053c;

  public static final int top_up_main_balance = 0x7f13053d;

  public static final int top_up_maximum_warning_message = 0x7f13053e;

  public static final int top_up_nav_title = 0x7f13053f;

  public static final int top_up_now = 0x7f130540;

  public static final int top_up_title = 0x7f130541;

  /**
   * Opens the 32 transaction_details_ ids, 0x542 to 0x561: 0x561 minus 0x542 plus one is 32.
   * Detail types such as refund (0x552), top_up (0x558) and withdraw (0x561) are spread by
   * character order. A type-to-label map needs one explicit entry per type.
   */
  public static final int transaction_details_bank = 0x7f130542;

  public static final int transaction_details_collected = 0x7f130543;

  public static final int transaction_details_collection = 0x7f130544;

  public static final int transaction_details_declined = 0x7f130545;

  public static final int transaction_details_lucky_money_expired = 0x7f130546;

  public static final int transaction_details_lucky_money_receive = 0x7f130547;

  public static final int transaction_details_lucky_money_share_link_title = 0x7f130548;

  public static final int transaction_details_money_transfer_expired = 0x7f130549;

  public static final int transaction_details_payment_method = 0x7f13054a;

  public static final int transaction_details_payment_reference = 0x7f13054b;

  public static final int transaction_details_pending = 0x7f13054c;

  public static final int transaction_details_prepaid_bill_payment = 0x7f13054d;

  public static final int transaction_details_presto_payment = 0x7f13054e;

  public static final int transaction_details_rebate = 0x7f13054f;

  public static final int transaction_details_received_lucky_money_opened = 0x7f130550;

  public static final int transaction_details_received_money = 0x7f130551;

  public static final int transaction_details_refund = 0x7f130552;

  public static final int transaction_details_sent_lucky_money_opened = 0x7f130553;

  public static final int transaction_details_split_bill_collection = 0x7f130554;

  public static final int transaction_details_status = 0x7f130555;

  public static final int transaction_details_title = 0x7f130556;

  public static final int transaction_details_token_transaction = 0x7f130557;

  public static final int transaction_details_top_up = 0x7f130558;

  public static final int transaction_details_top_up_card = 0x7f130559;

  public static final int transaction_details_top_up_jom_pay = 0x7f13055a;

  public static final int transaction_details_top_up_type = 0x7f13055b;

  public static final int transaction_details_transaction_reference = 0x7f13055c;

  public static final int transaction_details_transferred_money = 0x7f13055d;

  public static final int transaction_details_type = 0x7f13055e;

  public static final int transaction_details_url_error = 0x7f13055f;

  public static final int transaction_details_url_error_description = 0x7f130560;

  public static final int transaction_details_withdraw = 0x7f130561;

  public static final int transaction_no_data = 0x7f130562;

  public static final int transaction_no_history = 0x7f130563;

  /**
   * Twenty-three transaction_pin_ ids span 0x564 to 0x57a. They sit between transaction_no_history
   * (0x563) and transaction_refund (0x57b). transactions follows at 0x57d, after
   * transaction_view_more_detail, because 's' sorts after '_'.
   */
  public static final int transaction_pin_btn_update = 0x7f130564;

  public static final int transaction_pin_close = 0x7f130565;

  public static final int transaction_pin_continue = 0x7f130566;

  public static final int transaction_pin_create_pin = 0x7f130567;

  public static final int transaction_pin_creation_description = 0x7f130568;

  public static final int transaction_pin_creation_note = 0x7f130569;

  public static final int transaction_pin_creation_title = 0x7f13056a;

  public static final int transaction_pin_mismatch_error = 0x7f13056b;

  public static final int transaction_pin_pay_description = 0x7f13056c;

  public static final int transaction_pin_pay_title = 0x7f13056d;

  public static final int transaction_pin_title = 0x7f13056e;

  public static final int transaction_pin_update_new_pin_hint = 0x7f13056f;

  public static final int transaction_pin_update_new_pin_title = 0x7f130570;

  public static final int transaction_pin_update_note = 0x7f130571;

  public static final int transaction_pin_update_password_hint = 0x7f130572;

  public static final int transaction_pin_update_password_title = 0x7f130573;

  public static final int transaction_pin_update_reenter_pin_hint = 0x7f130574;

  public static final int transaction_pin_update_reenter_pin_title = 0x7f130575;

  public static final int transaction_pin_update_successful = 0x7f130576;

  public static final int transaction_pin_update_title = 0x7f130577;

  public static final int transaction_pin_updated_description = 0x7f130578;

  public static final int transaction_pin_updated_done = 0x7f130579;

  public static final int transaction_pin_updated_title = 0x7f13057a;

  public static final int transaction_refund = 0x7f13057b;

  public static final int transaction_view_more_detail = 0x7f13057c;

  public static final int transactions = 0x7f13057d;

  /**
   * Opens the 61 transfer_ ids, 0x57e to 0x5ba: 0x5ba minus 0x57e plus one is 61. transfer_with
   * (0x5b7), transfer_with_packets (0x5b8) and the two transfer_with_user_ ids stay together
   * because each extends transfer_with.
   */
  public static final int transfer_about_to_send_outside_presto = 0x7f13057e;

  public static final int transfer_about_to_send_with_recipient = 0x7f13057f;

  public static final int transfer_add_note = 0x7f130580;

  public static final int transfer_amount = 0x7f130581;

  public static final int transfer_choose_a_recipient = 0x7f130582;

  public static final int transfer_completed_date = 0x7f130583;

  public static final int transfer_completed_reference_num = 0x7f130584;

  public static final int transfer_completed_related_num = 0x7f130585;

  public static final int transfer_completed_related_reference = 0x7f130586;

  public static final int transfer_copy = 0x7f130587;

  public static final int transfer_details_title = 0x7f130588;

  public static final int transfer_enter_amount = 0x7f130589;

  public static final int transfer_enter_pass_code = 0x7f13058a;

  public static final int transfer_equal = 0x7f13058b;

  public static final int transfer_equal_amount_tips = 0x7f13058c;

  public static final int transfer_exceeded_balance_cash_back = 0x7f13058d;

  public static final int transfer_exceeded_balance_wallet = 0x7f13058e;

  /**
   * The four transfer_exceeded_ limit ids are daily_limit (0x58f), limit (0x590), minimum_limit
   * (0x591) and packets (0x592). The balance variants cash_back and wallet sit just before at
   * 0x58d and 0x58e. A rejection reason must be mapped to each id explicitly.
   */
  public static final int transfer_exceeded_daily_limit = 0x7f13058f;

  public static final int transfer_exceeded_limit = 0x7f130590;

  public static final int transfer_exceeded_minimum_limit = 0x7f130591;

  public static final int transfer_exceeded_packets = 0x7f130592;

  public static final int transfer_invite_link = 0x7f130593;

  public static final int transfer_is_ready = 0x7f130594;

  public static final int transfer_lucky_money = 0x7f130595;

  public static final int transfer_lucky_money_share_tips = 0x7f130596;

  public static final int transfer_money = 0x7f130597;

  public static final int transfer_namer_packet = 0x7f130598;

  public static final int transfer_note_hint = 0x7f130599;

  public static final int transfer_note_title = 0x7f13059a;

  public static final int transfer_outside_presto = 0x7f13059b;

  public static final int transfer_outside_presto_message = 0x7f13059c;

  public static final int transfer_outside_share_link = 0x7f13059d;

  public static final int transfer_pass_code = 0x7f13059e;

  public static final int transfer_pass_code_hint = 0x7f13059f;

  public static final int transfer_pass_code_message = 0x7f1305a0;

  public static final int transfer_passcode_required = 0x7f1305a1;

  public static final int transfer_random = 0x7f1305a2;

  public static final int transfer_random_amount_tips = 0x7f1305a3;

  public static final int transfer_recipients_title = 0x7f1305a4;

  public static final int transfer_security_tips = 0x7f1305a5;

  public static final int transfer_security_title = 0x7f1305a6;

  public static final int transfer_send_lucky_money = 0x7f1305a7;

  public static final int transfer_share_invite_link = 0x7f1305a8;

  public static final int transfer_share_now = 0x7f1305a9;

  public static final int transfer_share_outside_presto = 0x7f1305aa;

  public static final int transfer_shared_outside_tips = 0x7f1305ab;

  public static final int transfer_split_by = 0x7f1305ac;

  public static final int transfer_status_failed_title = 0x7f1305ad;

  public static final int transfer_status_success_msg = 0x7f1305ae;

  public static final int transfer_status_success_shared_msg = 0x7f1305af;

  public static final int transfer_status_success_title = 0x7f1305b0;

  public static final int transfer_title = 0x7f1305b1;

  public static final int transfer_to = 0x7f1305b2;

  public static final int transfer_transaction_type = 0x7f1305b3;

  public static final int transfer_transfer_successful = 0x7f1305b4;

  public static final int transfer_transfer_successful_tips = 0x7f1305b5;

  public static final int transfer_uncollected_tips_send_money = 0x7f1305b6;

  public static final int transfer_with = 0x7f1305b7;

  public static final int transfer_with_packets = 0x7f1305b8;

  public static final int transfer_with_user_presto_user = 0x7f1305b9;

  public static final int transfer_with_user_presto_users = 0x7f1305ba;

  /**
   * transition_name holds 0x5bb. Like every field here it is only a resource id. Any transition
   * name the code needs must be resolved from the resource, not taken from this number.
   */
  public static final int transition_name = 0x7f1305bb;

  public static final int txt_off = 0x7f1305bc;

  public static final int txt_percent = 0x7f1305bd;

  public static final int txt_special = 0x7f1305be;

  public static final int uf_btn_continue = 0x7f1305bf;

  public static final int uf_opening_the_fridge_now = 0x7f1305c0;

  public static final int uf_prod_quantity = 0x7f1305c1;

  public static final int updates = 0x7f1305c2;

  /**
   * Four url_ ids take 0x5c3 to 0x5c6, mall_privacy_policy first. These hold ids, not addresses,
   * so an address comes only from resolving the resource. They duplicate the link_target_ names
   * under another prefix.
   */
  public static final int url_mall_privacy_policy = 0x7f1305c3;

  public static final int url_mall_terms_of_use = 0x7f1305c4;

  public static final int url_privacy_policy = 0x7f1305c5;

  public static final int url_terms_of_use = 0x7f1305c6;

  /**
   * Opens the 36 verify_account_ ids, 0x5c7 to 0x5ea: 0x5ea minus 0x5c7 plus one is 36. The
   * name_hit and name_hit1 pair, and the passport_hit and passport_hit1 pair, sit one apart
   * because a digit suffix sorts right after the bare name.
   */
  public static final int verify_account_birthday = 0x7f1305c7;

  public static final int verify_account_country = 0x7f1305c8;

  public static final int verify_account_country_hint = 0x7f1305c9;

  public static final int verify_account_description = 0x7f1305ca;

  public static final int verify_account_holding = 0x7f1305cb;

  public static final int verify_account_ic = 0x7f1305cc;

  public static final int verify_account_ic_number = 0x7f1305cd;

  public static final int verify_account_inner_title = 0x7f1305ce;

  public static final int verify_account_invalid_ic = 0x7f1305cf;

  public static final int verify_account_learn_more = 0x7f1305d0;

  public static final int verify_account_name = 0x7f1305d1;

  public static final int verify_account_name_hit = 0x7f1305d2;

  public static final int verify_account_name_hit1 = 0x7f1305d3;

  public static final int verify_account_passport = 0x7f1305d4;

  public static final int verify_account_passport_hit = 0x7f1305d5;

  public static final int verify_account_passport_hit1 = 0x7f1305d6;

  public static final int verify_account_passport_num = 0x7f1305d7;

  public static final int verify_account_pending_description = 0x7f1305d8;

  public static final int verify_account_pending_title = 0x7f1305d9;

  public static final int verify_account_rejected_description = 0x7f1305da;

  public static final int verify_account_rejected_reason_detail_title = 0x7f1305db;

  public static final int verify_account_rejected_reason_detail_title_resubmit_all = 0x7f1305dc;

  public static final int verify_account_rejected_reason_title = 0x7f1305dd;

  public static final int verify_account_rejected_title = 0x7f1305de;

  public static final int verify_account_result_great_next = 0x7f1305df;

  public static final int verify_account_result_great_submit = 0x7f1305e0;

  public static final int verify_account_result_warning_face_not_enough = 0x7f1305e1;

  public static final int verify_account_result_warning_face_not_match = 0x7f1305e2;

  public static final int verify_account_result_warning_incomplete_info = 0x7f1305e3;

  public static final int verify_account_submit = 0x7f1305e4;

  public static final int verify_account_title = 0x7f1305e5;

  public static final int verify_account_topup_unverified = 0x7f1305e6;

  public static final int verify_account_upgrade_wallet = 0x7f1305e7;

  public static final int verify_account_upgrade_wallet_description = 0x7f1305e8;

  public static final int verify_account_verified_description = 0x7f1305e9;

  public static final int verify_account_verified_title = 0x7f1305ea;

  /**
   * Eight verify_kad_ ids (0x5eb to 0x5f2) and six verify_passport_ ids (0x5f3 to 0x5f8) number
   * their steps with single digits. step2 and step3 share the same offset gap in both runs only
   * because each step has at most one _description entry.
   */
  public static final int verify_kad_form_header = 0x7f1305eb;

  public static final int verify_kad_step1 = 0x7f1305ec;

  public static final int verify_kad_step1_description = 0x7f1305ed;

  public static final int verify_kad_step2 = 0x7f1305ee;

  public static final int verify_kad_step3 = 0x7f1305ef;

  public static final int verify_kad_step3_description = 0x7f1305f0;

  public static final int verify_kad_step4 = 0x7f1305f1;

  public static final int verify_kad_step4_description = 0x7f1305f2;

  public static final int verify_passport_form_header = 0x7f1305f3;

  public static final int verify_passport_step1 = 0x7f1305f4;

  public static final int verify_passport_step1_description = 0x7f1305f5;

  public static final int verify_passport_step2 = 0x7f1305f6;

  public static final int verify_passport_step3 = 0x7f1305f7;

  public static final int verify_passport_step3_description = 0x7f1305f8;

  public static final int verify_password_does_not_match = 0x7f1305f9;

  public static final int voucher_club_processing_payment = 0x7f1305fa;

  public static final int vsing_loyalty_title = 0x7f1305fb;

  /**
   * Opens the 30 wallet_ ids, 0x5fc to 0x619: 0x619 minus 0x5fc plus one is 30. wallet_type_basic
   * (0x614) and wallet_type_premium (0x615) are adjacent by character order, but a wallet type
   * still has to be mapped to each explicitly.
   */
  public static final int wallet_aab_link_message = 0x7f1305fc;

  public static final int wallet_add_card_message = 0x7f1305fd;

  public static final int wallet_add_new_card2 = 0x7f1305fe;

  public static final int wallet_add_payment_method = 0x7f1305ff;

  public static final int wallet_ang_bao_sent = 0x7f130600;

  public static final int wallet_balance = 0x7f130601;

  public static final int wallet_bonus_link_description = 0x7f130602;

  public static final int wallet_cancel = 0x7f130603;

  public static final int wallet_cash_back = 0x7f130604;

  public static final int wallet_deal_order = 0x7f130605;

  public static final int wallet_details_converted_points_input = 0x7f130606;

  public static final int wallet_details_current_balance = 0x7f130607;

  public static final int wallet_details_on_hold = 0x7f130608;

  public static final int wallet_details_on_hold_divider = 0x7f130609;

  public static final int wallet_method_inactive_message = 0x7f13060a;

  public static final int wallet_my_cards = 0x7f13060b;

  public static final int wallet_otp_required_description = 0x7f13060c;

  public static final int wallet_pay_merchant = 0x7f13060d;

  public static final int wallet_payment_method = 0x7f13060e;

  public static final int wallet_primary_card = 0x7f13060f;

  public static final int wallet_scan_pay = 0x7f130610;

  public static final int wallet_set_primary = 0x7f130611;

  public static final int wallet_top_up = 0x7f130612;

  public static final int wallet_touch_id_tips = 0x7f130613;

  public static final int wallet_type_basic = 0x7f130614;

  public static final int wallet_type_premium = 0x7f130615;

  public static final int wallet_upgrade = 0x7f130616;

  public static final int wallet_upgrade_message = 0x7f130617;

  public static final int wallet_upgrade_message_inbox_empty = 0x7f130618;

  public static final int wallet_withdraw = 0x7f130619;

  /**
   * Fourteen web_view_ ids span 0x61a to 0x627. The five ssl certificate messages (expired,
   * general, idmismatch, notyetvalid, untrusted) take 0x61e to 0x622, with the title at 0x623. Any
   * error-to-message mapping must name each constant.
   */
  public static final int web_view_dmc_go_tnc_title = 0x7f13061a;

  public static final int web_view_general_desc_error = 0x7f13061b;

  public static final int web_view_general_title_error = 0x7f13061c;

  public static final int web_view_network_error = 0x7f13061d;

  public static final int web_view_payment_ssl_certificate_error_message_expired = 0x7f13061e;

  public static final int web_view_payment_ssl_certificate_error_message_general = 0x7f13061f;

  public static final int web_view_payment_ssl_certificate_error_message_idmismatch = 0x7f130620;

  public static final int web_view_payment_ssl_certificate_error_message_notyetvalid = 0x7f130621;

  public static final int web_view_payment_ssl_certificate_error_message_untrusted = 0x7f130622;

  public static final int web_view_payment_ssl_certificate_error_title = 0x7f130623;

  public static final int web_view_title_add = 0x7f130624;

  public static final int web_view_title_payment = 0x7f130625;

  public static final int web_view_title_policy = 0x7f130626;

  public static final int web_view_title_terms = 0x7f130627;

  /**
   * with_draw_ (0x628 to 0x635), withdraw_ (0x636 to 0x639) and withdrawal_page_statement (0x63a)
   * are three runs. '_' sorts before 'd', and "withdraw_" sorts before "withdrawa".
   * wallet_withdraw (0x619) and transaction_details_withdraw (0x561) are further ids under other
   * prefixes.
   */
  public static final int with_draw_accept = 0x7f130628;

  public static final int with_draw_account_hit = 0x7f130629;

  public static final int with_draw_account_number = 0x7f13062a;

  public static final int with_draw_amount = 0x7f13062b;

  public static final int with_draw_amount_tips = 0x7f13062c;

  public static final int with_draw_bank_hint = 0x7f13062d;

  public static final int with_draw_bank_name = 0x7f13062e;

  public static final int with_draw_fee_tips = 0x7f13062f;

  public static final int with_draw_name = 0x7f130630;

  public static final int with_draw_name_hit = 0x7f130631;

  public static final int with_draw_times = 0x7f130632;

  public static final int with_draw_tips = 0x7f130633;

  public static final int with_draw_title = 0x7f130634;

  public static final int with_draw_total_amount = 0x7f130635;

  public static final int withdraw_download_invoice = 0x7f130636;

  public static final int withdraw_funds = 0x7f130637;

  public static final int withdraw_success_description = 0x7f130638;

  public static final int withdraw_success_title = 0x7f130639;

  public static final int withdrawal_page_statement = 0x7f13063a;

  /**
   * zip_code_header (0x63b) and zip_code_hint (0x63c) are the last two values. 0x7f13063c is
   * offset 1596, decimal 2131953212, the highest id in the class. Because the fields are inlined
   * constants, adding or renumbering entries only reaches other classes once they are recompiled.
   */
  public static final int zip_code_header = 0x7f13063b;

  public static final int zip_code_hint = 0x7f13063c;

  /**
   * Java gives a class with no declared constructor a public no-argument one. Declaring this empty
   * private constructor stops `new R$string()` from compiling outside the class, so the type
   * serves only as a holder of static constants.
   */
  private R$string() {}
}
