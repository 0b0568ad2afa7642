/*
 * Holds translated UI strings that Gson fills by reflection from a JSON object. Each private
 * String field takes the value of the key that matches its name exactly, and each public getter
 * hands that value back unchanged. Nothing is computed, cached or defaulted, so a getter returns
 * whatever the last parse put in its field, or null. Fields and getters follow the same
 * case-insensitive alphabetical order, which has no effect on how they are filled. Callers depend
 * on the getter names while the JSON depends on the field names, so renaming either one breaks a
 * different side.
 */
package com.aldania.client.connection;

/**
 * The app's UI texts in the current language, as served under {@code data} by
 * {@code GET languages/{code}}. The app keeps that JSON in its preferences under TRANSLATED_DATA and
 * Gson fills this class from it, one field per key, named as the key. A key missing from the JSON
 * leaves its field null.
 */
public class TranslationModel {

    /**
     * There are no setters and no initializers, so an instance made with the implicit no-arg
     * constructor starts with every field null, and only Gson's reflective writes change it. An
     * instance is therefore only as complete as the JSON it came from. Gson skips any key in the
     * JSON that has no matching field here, so the app can only read a new server key after a
     * field with that exact name is added.
     */
    private String close;
    /**
     * complaints and txt_complaints, further down, are separate keys with separate fields. A JSON
     * that holds only one of them leaves the other null, so moving a caller from one getter to the
     * other changes which key's text it shows and may turn a filled label into null.
     */
    private String complaints;
    /**
     * Like close, complaints, name and no, this field has no text_ or txt_ prefix, and its key
     * carries none either. Adding a prefix to the field to match its neighbours would leave it
     * null after every parse.
     */
    private String current_balance;
    private String hint_phone_country;
    private String hint_phone_number;
    /**
     * name and txt_name are filled from two different keys. One being present says nothing about
     * the other, and both can be null at once.
     */
    private String name;
    private String no;
    /**
     * This key is camelCase, and Gson matches names case-sensitively. A JSON key spelled
     * "nocomplaintserror" or "no_complaints_error" would be skipped and leave this field null.
     */
    private String noComplaintsError;
    private String text_base_price;
    private String text_camera;
    private String text_cancel;
    /**
     * text_cancellation_fee and txt_cancellation_fee, further down, differ only in prefix, yet
     * each is a key of its own. For example, a JSON holding "txt_cancellation_fee":"Fee" fills
     * only the second field, and getText_cancellation_fee() still returns null.
     */
    private String text_cancellation_fee;
    private String text_desc_del;
    private String text_desc_logout;
    private String text_distance_cost;
    private String text_drop_loc;
    private String text_email_plain;
    private String text_Enter_Address;
    private String text_faq;
    private String text_galary;
    private String text_invoice;
    private String text_no;
    private String text_no_suggestionType;
    /**
     * Worked trace: parsing {"txt_ok":"OK"} sets txt_ok to "OK" and leaves text_ok null.
     * getTxt_ok() then returns "OK" and getText_ok() returns null, although both read as the same
     * label. txt_okay is a third, separate key.
     */
    private String text_ok;
    private String text_Please_Select_an_Option;
    private String text_promo_bonus;
    private String text_referral_bonus;
    private String text_Search_here;
    private String text_setvice_tax;
    private String text_submit;
    private String text_time_cost;
    private String text_title_Referralcode;
    private String text_total_feeCost;
    private String text_wallet_deduction;
    private String text_yes;
    private String text_zone_fees;
    private String txt_add_complaints;
    private String txt_add_drop;
    private String txt_add_emergency;
    private String txt_add_home;
    private String txt_add_other;
    private String txt_add_personal_info;
    private String txt_add_work;
    /**
     * Letter case inside a name is part of the key, so this field is filled only by
     * "txt_Additional_Charge". It sits after txt_add_work because the sort ignores case and "_"
     * comes before "i".
     */
    private String txt_Additional_Charge;
    private String txt_admin;
    private String txt_app_version;
    private String txt_Basefare;
    private String txt_be_with_you;
    private String txt_booking_fee;
    private String txt_both_up_down_desc;
    private String txt_cancel_desc;
    private String txt_cancel_fee_applied;
    private String txt_cancel_ride;
    private String txt_cancel_this_ride;
    private String txt_cancellation_fee;
    private String txt_cancelled;
    private String txt_cancelled_by;
    private String txt_change_drop_address;
    private String txt_change_pick_address;
    private String txt_change_pickup_location;
    private String txt_Choose;
    private String txt_complaint_added_success;
    private String txt_complaints;
    private String txt_completed;
    private String txt_confirm;
    private String txt_confirmPickUp_location;
    private String txt_currently_unavilable;
    private String txt_custom_captainFee;
    private String txt_daily;
    private String txt_day_rent;
    private String txt_delete_account;
    private String txt_destination;
    private String txt_dispute;
    private String txt_driver;
    private String txt_driver_beta;
    private String txt_drop_extra_charges;
    private String txt_enter_complaints_briefly;
    private String txt_enter_complete_ph;
    private String txt_enter_contact_name;
    private String txt_enter_contact_number;
    private String txt_enter_phone_for_verification;
    private String txt_enter_promo;
    private String txt_enter_short_name;
    private String txt_enter_suggestion_briefly;
    private String txt_EnterDrop;
    private String txt_estimates_text;
    private String txt_ex_interstate_permits;
    private String txt_exceeding_km;
    private String txt_exclude_toll;
    private String txt_extra_distance_cost;
    private String txt_extra_time_cost;
    private String txt_FareDetails;
    private String txt_Fav_side_menu;
    private String txt_filter;
    private String txt_Gotit;
    private String txt_hill_price;
    private String txt_Home;
    private String txt_hour;
    private String txt_how_is_trip;
    private String txt_hrs;
    private String txt_improve_driver_exp;
    private String txt_invoice_outstation;
    private String txt_km;
    private String txt_logout;
    private String txt_min;
    private String txt_my_fav;
    private String txt_my_profile;
    private String txt_name;
    private String txt_need_support;
    private String txt_next;
    private String txt_no_item_found;
    private String txt_no_reult_found;
    private String txt_NoInternet_title;
    private String txt_note;
    /**
     * txt_ok and txt_okay, on the next line, are separate keys. Filling one never fills the other,
     * so a caller that switches between them needs the JSON to carry the key it now reads.
     */
    private String txt_ok;
    private String txt_okay;
    private String txt_one_way;
    private String txt_Other;
    private String txt_otp_wait;
    private String txt_outstation;
    private String txt_outZone_error_title;
    private String txt_package_cost;
    private String txt_per_min_price;
    private String txt_phone_cannot_be_empty;
    private String txt_place_name_enter;
    private String txt_plain_description;
    private String txt_plain_estimated_fare;
    private String txt_privacy_policy;
    private String txt_proceed;
    private String txt_promo_available_promo;
    private String txt_RateperKm;
    private String txt_rating;
    private String txt_recent;
    private String txt_rental;
    private String txt_rental_grace_time_desc;
    private String txt_rental_invoice;
    /**
     * txt_retake and txtReTake, further down, are two unrelated fields. One uses the underscore
     * prefix and the other camelCase, so each needs its own key in the JSON.
     */
    private String txt_retake;
    private String txt_retake_desc_user;
    private String txt_return_empty_charge;
    private String txt_Ridetime;
    private String txt_save;
    private String txt_save_as_fav;
    private String txt_schedule;
    private String txt_sec;
    private String txt_select_country;
    private String txt_send_new_code;
    private String txt_send_otp;
    private String txt_sign_up;
    private String txt_snap_desc_user;
    private String txt_snap_title;
    private String txt_something_internet;
    private String txt_sos;
    private String txt_start_km_desc;
    private String txt_suggestion;
    private String txt_suggestion_added_success;
    private String txt_suggestion_empty;
    private String txt_support;
    private String txt_terms_complete;
    private String txt_terms_of_use;
    private String txt_title_Promocode;
    private String txt_token_expired_alert;
    private String txt_Total;
    private String txt_total_fare_estimation;
    private String txt_two_way;
    private String txt_upto;
    private String txt_vehicle_end_km;
    private String txt_vehicle_start_km;
    private String txt_vehicle_type;
    private String txt_verfiy_trip_start_km;
    private String txt_waiting_header;
    private String txt_wallet;
    private String txt_where_going;
    private String txt_Work;
    private String txt_yes;
    private String txt_zero_country_code;
    /**
     * The camelCase group that starts here sorts after the whole txt_ group because, with case
     * ignored, "_" comes before any letter. Its keys have no underscore after txt, so "txt_Agency"
     * would not fill txtAgency.
     */
    private String txtAgency;
    private String txtAlert;
    private String txtAllowCameraPermissionDescription;
    private String txtAllowGalleryPermissionDescription;
    private String txtAreyouSure;
    private String txtCapture;
    private String txtParkingFee;
    private String txtPleaseTryAgain;
    private String txtPreviousTripCancelledSuccessfully;
    private String txtReTake;
    private String txtRotate;
    private String txtStateTaxFee;
    private String txtt_myself;
    private String txtTollFee;
    private String txtTryAgainMessage;
    private String txtWait;
    /**
     * This last field has no prefix, like the handful at the top, and its key carries none either.
     * It sorts after every txt name because "w" follows "t".
     */
    private String waiting_time_price;

    /**
     * Each getter name is "get" followed by the field name with its first letter raised and every
     * underscore kept. For example, close becomes getClose, text_ok becomes getText_ok, and txt_ok
     * becomes getTxt_ok. Gson never calls these getters, so renaming one only affects callers.
     */
    public String getClose() {
        return close;
    }

    public String getComplaints() {
        return complaints;
    }

    public String getCurrent_balance() {
        return current_balance;
    }

    public String getHint_phone_country() {
        return hint_phone_country;
    }

    public String getHint_phone_number() {
        return hint_phone_number;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public String getNoComplaintsError() {
        return noComplaintsError;
    }

    /**
     * Every getter returns a String. A JSON number under a key reaches its field as text, so 12 is
     * returned as "12". A JSON object or array under any of these keys makes the whole parse fail,
     * so a single malformed key can leave no model at all rather than one null field.
     */
    public String getText_base_price() {
        return text_base_price;
    }

    public String getText_camera() {
        return text_camera;
    }

    public String getText_cancel() {
        return text_cancel;
    }

    public String getText_cancellation_fee() {
        return text_cancellation_fee;
    }

    public String getText_desc_del() {
        return text_desc_del;
    }

    public String getText_desc_logout() {
        return text_desc_logout;
    }

    public String getText_distance_cost() {
        return text_distance_cost;
    }

    public String getText_drop_loc() {
        return text_drop_loc;
    }

    public String getText_email_plain() {
        return text_email_plain;
    }

    public String getText_Enter_Address() {
        return text_Enter_Address;
    }

    public String getText_faq() {
        return text_faq;
    }

    public String getText_galary() {
        return text_galary;
    }

    public String getText_invoice() {
        return text_invoice;
    }

    public String getText_no() {
        return text_no;
    }

    public String getText_no_suggestionType() {
        return text_no_suggestionType;
    }

    public String getText_ok() {
        return text_ok;
    }

    public String getText_Please_Select_an_Option() {
        return text_Please_Select_an_Option;
    }

    public String getText_promo_bonus() {
        return text_promo_bonus;
    }

    public String getText_referral_bonus() {
        return text_referral_bonus;
    }

    public String getText_Search_here() {
        return text_Search_here;
    }

    public String getText_setvice_tax() {
        return text_setvice_tax;
    }

    public String getText_submit() {
        return text_submit;
    }

    public String getText_time_cost() {
        return text_time_cost;
    }

    public String getText_title_Referralcode() {
        return text_title_Referralcode;
    }

    public String getText_total_feeCost() {
        return text_total_feeCost;
    }

    public String getText_wallet_deduction() {
        return text_wallet_deduction;
    }

    public String getText_yes() {
        return text_yes;
    }

    public String getText_zone_fees() {
        return text_zone_fees;
    }

    /**
     * The text_ and txt_ getters differ only in the prefix word, getText_ against getTxt_. Calling
     * the one whose key the JSON does not carry returns null without any error, so a blank label
     * can come from picking the wrong prefix.
     */
    public String getTxt_add_complaints() {
        return txt_add_complaints;
    }

    public String getTxt_add_drop() {
        return txt_add_drop;
    }

    public String getTxt_add_emergency() {
        return txt_add_emergency;
    }

    public String getTxt_add_home() {
        return txt_add_home;
    }

    public String getTxt_add_other() {
        return txt_add_other;
    }

    public String getTxt_add_personal_info() {
        return txt_add_personal_info;
    }

    public String getTxt_add_work() {
        return txt_add_work;
    }

    public String getTxt_Additional_Charge() {
        return txt_Additional_Charge;
    }

    public String getTxt_admin() {
        return txt_admin;
    }

    public String getTxt_app_version() {
        return txt_app_version;
    }

    public String getTxt_Basefare() {
        return txt_Basefare;
    }

    public String getTxt_be_with_you() {
        return txt_be_with_you;
    }

    public String getTxt_booking_fee() {
        return txt_booking_fee;
    }

    public String getTxt_both_up_down_desc() {
        return txt_both_up_down_desc;
    }

    public String getTxt_cancel_desc() {
        return txt_cancel_desc;
    }

    public String getTxt_cancel_fee_applied() {
        return txt_cancel_fee_applied;
    }

    public String getTxt_cancel_ride() {
        return txt_cancel_ride;
    }

    public String getTxt_cancel_this_ride() {
        return txt_cancel_this_ride;
    }

    public String getTxt_cancellation_fee() {
        return txt_cancellation_fee;
    }

    public String getTxt_cancelled() {
        return txt_cancelled;
    }

    public String getTxt_cancelled_by() {
        return txt_cancelled_by;
    }

    public String getTxt_change_drop_address() {
        return txt_change_drop_address;
    }

    public String getTxt_change_pick_address() {
        return txt_change_pick_address;
    }

    public String getTxt_change_pickup_location() {
        return txt_change_pickup_location;
    }

    public String getTxt_Choose() {
        return txt_Choose;
    }

    public String getTxt_complaint_added_success() {
        return txt_complaint_added_success;
    }

    public String getTxt_complaints() {
        return txt_complaints;
    }

    public String getTxt_completed() {
        return txt_completed;
    }

    public String getTxt_confirm() {
        return txt_confirm;
    }

    public String getTxt_confirmPickUp_location() {
        return txt_confirmPickUp_location;
    }

    public String getTxt_currently_unavilable() {
        return txt_currently_unavilable;
    }

    public String getTxt_custom_captainFee() {
        return txt_custom_captainFee;
    }

    public String getTxt_daily() {
        return txt_daily;
    }

    public String getTxt_day_rent() {
        return txt_day_rent;
    }

    public String getTxt_delete_account() {
        return txt_delete_account;
    }

    public String getTxt_destination() {
        return txt_destination;
    }

    public String getTxt_dispute() {
        return txt_dispute;
    }

    public String getTxt_driver() {
        return txt_driver;
    }

    public String getTxt_driver_beta() {
        return txt_driver_beta;
    }

    public String getTxt_drop_extra_charges() {
        return txt_drop_extra_charges;
    }

    public String getTxt_enter_complaints_briefly() {
        return txt_enter_complaints_briefly;
    }

    public String getTxt_enter_complete_ph() {
        return txt_enter_complete_ph;
    }

    public String getTxt_enter_contact_name() {
        return txt_enter_contact_name;
    }

    public String getTxt_enter_contact_number() {
        return txt_enter_contact_number;
    }

    public String getTxt_enter_phone_for_verification() {
        return txt_enter_phone_for_verification;
    }

    public String getTxt_enter_promo() {
        return txt_enter_promo;
    }

    public String getTxt_enter_short_name() {
        return txt_enter_short_name;
    }

    public String getTxt_enter_suggestion_briefly() {
        return txt_enter_suggestion_briefly;
    }

    public String getTxt_EnterDrop() {
        return txt_EnterDrop;
    }

    public String getTxt_estimates_text() {
        return txt_estimates_text;
    }

    public String getTxt_ex_interstate_permits() {
        return txt_ex_interstate_permits;
    }

    public String getTxt_exceeding_km() {
        return txt_exceeding_km;
    }

    public String getTxt_exclude_toll() {
        return txt_exclude_toll;
    }

    public String getTxt_extra_distance_cost() {
        return txt_extra_distance_cost;
    }

    public String getTxt_extra_time_cost() {
        return txt_extra_time_cost;
    }

    public String getTxt_FareDetails() {
        return txt_FareDetails;
    }

    public String getTxt_Fav_side_menu() {
        return txt_Fav_side_menu;
    }

    public String getTxt_filter() {
        return txt_filter;
    }

    public String getTxt_Gotit() {
        return txt_Gotit;
    }

    public String getTxt_hill_price() {
        return txt_hill_price;
    }

    public String getTxt_Home() {
        return txt_Home;
    }

    public String getTxt_hour() {
        return txt_hour;
    }

    public String getTxt_how_is_trip() {
        return txt_how_is_trip;
    }

    public String getTxt_hrs() {
        return txt_hrs;
    }

    public String getTxt_improve_driver_exp() {
        return txt_improve_driver_exp;
    }

    public String getTxt_invoice_outstation() {
        return txt_invoice_outstation;
    }

    public String getTxt_km() {
        return txt_km;
    }

    public String getTxt_logout() {
        return txt_logout;
    }

    public String getTxt_min() {
        return txt_min;
    }

    public String getTxt_my_fav() {
        return txt_my_fav;
    }

    public String getTxt_my_profile() {
        return txt_my_profile;
    }

    public String getTxt_name() {
        return txt_name;
    }

    public String getTxt_need_support() {
        return txt_need_support;
    }

    public String getTxt_next() {
        return txt_next;
    }

    public String getTxt_no_item_found() {
        return txt_no_item_found;
    }

    public String getTxt_no_reult_found() {
        return txt_no_reult_found;
    }

    public String getTxt_NoInternet_title() {
        return txt_NoInternet_title;
    }

    public String getTxt_note() {
        return txt_note;
    }

    /**
     * A null here means the key was absent or held JSON null. The getter puts no default text in
     * its place, so any fallback must come from the caller.
     */
    public String getTxt_ok() {
        return txt_ok;
    }

    public String getTxt_okay() {
        return txt_okay;
    }

    public String getTxt_one_way() {
        return txt_one_way;
    }

    public String getTxt_Other() {
        return txt_Other;
    }

    public String getTxt_otp_wait() {
        return txt_otp_wait;
    }

    public String getTxt_outstation() {
        return txt_outstation;
    }

    public String getTxt_outZone_error_title() {
        return txt_outZone_error_title;
    }

    public String getTxt_package_cost() {
        return txt_package_cost;
    }

    public String getTxt_per_min_price() {
        return txt_per_min_price;
    }

    public String getTxt_phone_cannot_be_empty() {
        return txt_phone_cannot_be_empty;
    }

    public String getTxt_place_name_enter() {
        return txt_place_name_enter;
    }

    public String getTxt_plain_description() {
        return txt_plain_description;
    }

    public String getTxt_plain_estimated_fare() {
        return txt_plain_estimated_fare;
    }

    public String getTxt_privacy_policy() {
        return txt_privacy_policy;
    }

    public String getTxt_proceed() {
        return txt_proceed;
    }

    public String getTxt_promo_available_promo() {
        return txt_promo_available_promo;
    }

    public String getTxt_RateperKm() {
        return txt_RateperKm;
    }

    public String getTxt_rating() {
        return txt_rating;
    }

    public String getTxt_recent() {
        return txt_recent;
    }

    public String getTxt_rental() {
        return txt_rental;
    }

    public String getTxt_rental_grace_time_desc() {
        return txt_rental_grace_time_desc;
    }

    public String getTxt_rental_invoice() {
        return txt_rental_invoice;
    }

    /**
     * This getter and getTxtReTake, further down, read different fields. Each returns null unless
     * its own key was present.
     */
    public String getTxt_retake() {
        return txt_retake;
    }

    public String getTxt_retake_desc_user() {
        return txt_retake_desc_user;
    }

    public String getTxt_return_empty_charge() {
        return txt_return_empty_charge;
    }

    public String getTxt_Ridetime() {
        return txt_Ridetime;
    }

    public String getTxt_save() {
        return txt_save;
    }

    public String getTxt_save_as_fav() {
        return txt_save_as_fav;
    }

    public String getTxt_schedule() {
        return txt_schedule;
    }

    public String getTxt_sec() {
        return txt_sec;
    }

    public String getTxt_select_country() {
        return txt_select_country;
    }

    public String getTxt_send_new_code() {
        return txt_send_new_code;
    }

    public String getTxt_send_otp() {
        return txt_send_otp;
    }

    public String getTxt_sign_up() {
        return txt_sign_up;
    }

    public String getTxt_snap_desc_user() {
        return txt_snap_desc_user;
    }

    public String getTxt_snap_title() {
        return txt_snap_title;
    }

    public String getTxt_something_internet() {
        return txt_something_internet;
    }

    public String getTxt_sos() {
        return txt_sos;
    }

    public String getTxt_start_km_desc() {
        return txt_start_km_desc;
    }

    public String getTxt_suggestion() {
        return txt_suggestion;
    }

    public String getTxt_suggestion_added_success() {
        return txt_suggestion_added_success;
    }

    public String getTxt_suggestion_empty() {
        return txt_suggestion_empty;
    }

    public String getTxt_support() {
        return txt_support;
    }

    public String getTxt_terms_complete() {
        return txt_terms_complete;
    }

    public String getTxt_terms_of_use() {
        return txt_terms_of_use;
    }

    public String getTxt_title_Promocode() {
        return txt_title_Promocode;
    }

    public String getTxt_token_expired_alert() {
        return txt_token_expired_alert;
    }

    public String getTxt_Total() {
        return txt_Total;
    }

    public String getTxt_total_fare_estimation() {
        return txt_total_fare_estimation;
    }

    public String getTxt_two_way() {
        return txt_two_way;
    }

    public String getTxt_upto() {
        return txt_upto;
    }

    public String getTxt_vehicle_end_km() {
        return txt_vehicle_end_km;
    }

    public String getTxt_vehicle_start_km() {
        return txt_vehicle_start_km;
    }

    public String getTxt_vehicle_type() {
        return txt_vehicle_type;
    }

    public String getTxt_verfiy_trip_start_km() {
        return txt_verfiy_trip_start_km;
    }

    public String getTxt_waiting_header() {
        return txt_waiting_header;
    }

    public String getTxt_wallet() {
        return txt_wallet;
    }

    public String getTxt_where_going() {
        return txt_where_going;
    }

    public String getTxt_Work() {
        return txt_Work;
    }

    public String getTxt_yes() {
        return txt_yes;
    }

    public String getTxt_zero_country_code() {
        return txt_zero_country_code;
    }

    /**
     * camelCase fields only gain the "get" prefix with their first letter raised, so txtAgency
     * becomes getTxtAgency. There is no underscore to keep, unlike getTxt_ names.
     */
    public String getTxtAgency() {
        return txtAgency;
    }

    public String getTxtAlert() {
        return txtAlert;
    }

    public String getTxtAllowCameraPermissionDescription() {
        return txtAllowCameraPermissionDescription;
    }

    public String getTxtAllowGalleryPermissionDescription() {
        return txtAllowGalleryPermissionDescription;
    }

    public String getTxtAreyouSure() {
        return txtAreyouSure;
    }

    public String getTxtCapture() {
        return txtCapture;
    }

    public String getTxtParkingFee() {
        return txtParkingFee;
    }

    public String getTxtPleaseTryAgain() {
        return txtPleaseTryAgain;
    }

    public String getTxtPreviousTripCancelledSuccessfully() {
        return txtPreviousTripCancelledSuccessfully;
    }

    public String getTxtReTake() {
        return txtReTake;
    }

    public String getTxtRotate() {
        return txtRotate;
    }

    public String getTxtStateTaxFee() {
        return txtStateTaxFee;
    }

    /**
     * This getter reads the field filled from key "txtt_myself" exactly. Neither "txt_myself" nor
     * "txtMyself" fills it, and it sorts between txtStateTaxFee and txtTollFee because case is
     * ignored and "_" comes before "o".
     */
    public String getTxtt_myself() {
        return txtt_myself;
    }

    public String getTxtTollFee() {
        return txtTollFee;
    }

    public String getTxtTryAgainMessage() {
        return txtTryAgainMessage;
    }

    public String getTxtWait() {
        return txtWait;
    }

    /**
     * Like every getter above, this one only returns its field. The value comes from the key
     * "waiting_time_price", is text rather than a number, and is null when the key was missing.
     */
    public String getWaiting_time_price() {
        return waiting_time_price;
    }
}
