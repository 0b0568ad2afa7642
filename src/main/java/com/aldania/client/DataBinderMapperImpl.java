/*
 * Turns a layout resource id and its inflated root view into the matching ViewDataBinding. The
 * static layoutIds table gives each known id a case index from 1 to 90. getDataBinder(int, View)
 * switches on that index and requires the root's tag to equal "layout/" plus the layout name plus
 * "_0". It then either passes the view to a binding constructor or builds the binding from the
 * slots that BindingViews.map returns. Unknown ids give null, the View[] overload never returns a
 * binding, and collectDependencies lists the androidx base adapters mapper.
 */
package com.aldania.client;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.canhub.cropper.CropImageView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;
import com.ncorti.slidetoact.SlideToActView;

import java.util.ArrayList;
import java.util.List;

import unnamed.AboutUsFragmentBinding;
import unnamed.ActivityDrawerBinding;
import unnamed.ActivitySignupBinding;
import unnamed.ActivitySplashBinding;
import unnamed.AddSosBindingImpl;
import unnamed.BaseDataBinderMapper;
import unnamed.BottomsheetRentalFairBinding;
import unnamed.AgencyItemBindingImpl;
import unnamed.CancelReasonItemBinding;
import unnamed.FavouritePlaceItemBinding;
import unnamed.OutstationRideConfirmBinding;
import unnamed.ChildPaymentTypeBinding;
import unnamed.PromoItemBinding;
import unnamed.PackageListBinding;
import unnamed.ChildSearchItemBinding;
import unnamed.SosItemBinding;
import unnamed.ChildTypesBinding;
import unnamed.ContentDrawerBinding;
import unnamed.CropImageLayoutBinding;
import unnamed.PickupAddressBinding;
import unnamed.CameraCaptureBinding;
import unnamed.CancelReasonDialogBinding;
import unnamed.CancelReasonDialogBindingImpl;
import unnamed.CountryListDialogBinding;
import unnamed.DialogDateTimeSelectionBinding;
import unnamed.DialogDisclosureBinding;
import unnamed.DialogOutOfServiceLocationBinding;
import unnamed.DialogPaymentTypeBinding;
import unnamed.DialogRideSelectionBinding;
import unnamed.DialogSelectCompanyBinding;
import unnamed.DialogTripCancelBinding;
import unnamed.DialogWaitingProgressBinding;
import unnamed.FareDetailsBinding;
import unnamed.PlacePredictionItemBinding;
import unnamed.PromocodeBinding;
import unnamed.FragmentCancelledHistoryBinding;
import unnamed.ComplaintFormBinding;
import unnamed.ComplaintsHistoryBinding;
import unnamed.ComplaintsTabsBinding;
import unnamed.FragmentCompletedHistoryListBinding;
import unnamed.RideSearchBinding;
import unnamed.FragmentFaqBinding;
import unnamed.FragmentGetStartedBinding;
import unnamed.FragmentHistoryListBinding;
import unnamed.InvoiceDetailBinding;
import unnamed.FragmentLanguagesBinding;
import unnamed.LoginFragmentBinding;
import unnamed.MapFragmentBinding;
import unnamed.FragmentNotificationBinding;
import unnamed.FragmentOtpBinding;
import unnamed.OutStationBinding;
import unnamed.FragmentOutstationRideConfirmBinding;
import unnamed.ProfileFragmentBinding;
import unnamed.RatingFeedbackBinding;
import unnamed.FragmentReferralBinding;
import unnamed.RegisterFragmentBinding;
import unnamed.RentalBinding;
import unnamed.FragmentRentalRideConfirmBinding;
import unnamed.FragmentRideConfirmationBinding;
import unnamed.FragmentScheduledHistoryBinding;
import unnamed.FragmentSecondBinding;
import unnamed.FragmentSosBinding;
import unnamed.SuggestionFragmentBinding;
import unnamed.FragmentSuggestionHistoryBinding;
import unnamed.FragmentSupportBinding;
import unnamed.FragmentTourGuideBinding;
import unnamed.TripFragmentBinding;
import unnamed.PickupLayoutBinding;
import unnamed.FragmentTypeSelectionBinding;
import unnamed.RentalWalletBinding;
import unnamed.ItemCancelledHistoryBinding;
import unnamed.ItemComplaintsBinding;
import unnamed.RideHistoryItemBinding;
import unnamed.RideItemBinding;
import unnamed.ItemBinding;
import unnamed.FavPlaceItemBinding;
import unnamed.RideTypeItemBinding;
import unnamed.ItemSuggestionBinding;
import unnamed.DrawerProfileBinding;
import unnamed.OutstationInvoiceLayBinding;
import unnamed.OutStationSearchBinding;
import unnamed.OutstationSerachFragmentBinding;
import unnamed.RideConfirmChangeAddressBinding;
import unnamed.PaginationLoadingBinding;
import unnamed.ProAddFavouritesBinding;
import unnamed.ProgressDialogBinding;
import unnamed.ProgressDialogBindingImpl;
import unnamed.RatingQuestionHelperBinding;
import unnamed.InvoiceBinding;
import unnamed.CropBindingImpl;
import unnamed.StringHelper;
import unnamed.ToolbarBinding;
import unnamed.TripWaitingBottomSheetBinding;
import unnamed.BindingViews;

/**
 * Overrides three methods of BaseDataBinderMapper and declares no instance fields. Everything it
 * knows about each layout sits in the static table and in the switch of getDataBinder.
 */
public class DataBinderMapperImpl extends BaseDataBinderMapper {
  // Maps each layout resource id to the index of its case in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(90);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // treats 0 as "not one of these layouts". An entry mapped to 0 could never be reached.
    // Example: R.layout.about_us_fragment gives 1, which selects case 1 and its expected tag
    // "layout/about_us_fragment_0".
    layoutIds.put(R.layout.about_us_fragment, 1);
    layoutIds.put(R.layout.activity_drawer, 2);
    layoutIds.put(R.layout.activity_signup, 3);
    layoutIds.put(R.layout.activity_splash, 4);
    layoutIds.put(R.layout.add_sos_layout, 5);
    // auto_complete_adapter_layout produces PlacePredictionItemBinding. From here on, many binding
    // class names do not follow the layout name, so the case tells which class a layout yields,
    // not the name.
    layoutIds.put(R.layout.auto_complete_adapter_layout, 6);
    layoutIds.put(R.layout.bottom_sheet_show_price, 7);
    layoutIds.put(R.layout.bottomsheet_rental_fair, 8);
    layoutIds.put(R.layout.child_agency, 9);
    layoutIds.put(R.layout.child_cancel_reason, 10);
    layoutIds.put(R.layout.child_fav_place, 11);
    layoutIds.put(R.layout.child_outstation_agent, 12);
    layoutIds.put(R.layout.child_payment_type, 13);
    layoutIds.put(R.layout.child_promo, 14);
    layoutIds.put(R.layout.child_rental_agency, 15);
    layoutIds.put(R.layout.child_search_item, 16);
    layoutIds.put(R.layout.child_sos, 17);
    layoutIds.put(R.layout.child_types, 18);
    layoutIds.put(R.layout.content_drawer, 19);
    layoutIds.put(R.layout.crop_image_layout, 20);
    layoutIds.put(R.layout.dialog_address_edit, 21);
    layoutIds.put(R.layout.dialog_camera_x, 22);
    layoutIds.put(R.layout.dialog_cancel_reasons, 23);
    layoutIds.put(R.layout.dialog_country_list, 24);
    layoutIds.put(R.layout.dialog_date_time_selection, 25);
    layoutIds.put(R.layout.dialog_disclosure, 26);
    layoutIds.put(R.layout.dialog_out_of_service_location, 27);
    layoutIds.put(R.layout.dialog_payment_type, 28);
    layoutIds.put(R.layout.dialog_ride_selection, 29);
    layoutIds.put(R.layout.dialog_select_company, 30);
    layoutIds.put(R.layout.dialog_trip_cancel, 31);
    layoutIds.put(R.layout.dialog_waiting_progress, 32);
    layoutIds.put(R.layout.fragment_apply_promo, 33);
    layoutIds.put(R.layout.fragment_cancelled_history, 34);
    layoutIds.put(R.layout.fragment_complaint, 35);
    layoutIds.put(R.layout.fragment_complaints_history, 36);
    layoutIds.put(R.layout.fragment_complaints_list_history, 37);
    layoutIds.put(R.layout.fragment_completed_history_list, 38);
    layoutIds.put(R.layout.fragment_confirm_destination, 39);
    layoutIds.put(R.layout.fragment_faq, 40);
    layoutIds.put(R.layout.fragment_get_started, 41);
    layoutIds.put(R.layout.fragment_history_list, 42);
    layoutIds.put(R.layout.fragment_invoice, 43);
    layoutIds.put(R.layout.fragment_languages, 44);
    layoutIds.put(R.layout.fragment_login, 45);
    layoutIds.put(R.layout.fragment_map, 46);
    layoutIds.put(R.layout.fragment_notification, 47);
    layoutIds.put(R.layout.fragment_otp, 48);
    layoutIds.put(R.layout.fragment_outstation, 49);
    layoutIds.put(R.layout.fragment_outstation_ride_confirm, 50);
    layoutIds.put(R.layout.fragment_profile, 51);
    layoutIds.put(R.layout.fragment_rating, 52);
    layoutIds.put(R.layout.fragment_referral, 53);
    layoutIds.put(R.layout.fragment_register, 54);
    layoutIds.put(R.layout.fragment_rental, 55);
    layoutIds.put(R.layout.fragment_rental_ride_confirm, 56);
    layoutIds.put(R.layout.fragment_ride_confirmation, 57);
    layoutIds.put(R.layout.fragment_scheduled_history, 58);
    layoutIds.put(R.layout.fragment_second, 59);
    layoutIds.put(R.layout.fragment_sos, 60);
    layoutIds.put(R.layout.fragment_suggestion, 61);
    layoutIds.put(R.layout.fragment_suggestion_history, 62);
    layoutIds.put(R.layout.fragment_support, 63);
    layoutIds.put(R.layout.fragment_tour_guide, 64);
    layoutIds.put(R.layout.fragment_trip, 65);
    layoutIds.put(R.layout.fragment_trip_address_change, 66);
    layoutIds.put(R.layout.fragment_type_selection, 67);
    layoutIds.put(R.layout.fragment_wallet, 68);
    layoutIds.put(R.layout.item_cancelled_history, 69);
    layoutIds.put(R.layout.item_complaints, 70);
    layoutIds.put(R.layout.item_completed_history, 71);
    layoutIds.put(R.layout.item_history, 72);
    layoutIds.put(R.layout.item_packge, 73);
    layoutIds.put(R.layout.item_recent_locations, 74);
    // item_rental_type (75) and outstation_child_types (78) both produce RideTypeItemBinding. The
    // two cases differ only in the int passed before the view.
    layoutIds.put(R.layout.item_rental_type, 75);
    layoutIds.put(R.layout.item_suggestion, 76);
    layoutIds.put(R.layout.nav_header_drawer, 77);
    layoutIds.put(R.layout.outstation_child_types, 78);
    layoutIds.put(R.layout.outstation_invoice_lay, 79);
    layoutIds.put(R.layout.outstation_list_fragment, 80);
    layoutIds.put(R.layout.outstation_serach_fragment, 81);
    layoutIds.put(R.layout.pagination_loading, 82);
    layoutIds.put(R.layout.proadd_favo, 83);
    layoutIds.put(R.layout.progress_dialog, 84);
    layoutIds.put(R.layout.rating_question_helper, 85);
    layoutIds.put(R.layout.rental_invoice_lay, 86);
    layoutIds.put(R.layout.ride_confirm_change_address, 87);
    layoutIds.put(R.layout.take_photo_dialog, 88);
    layoutIds.put(R.layout.toolbar, 89);
    // This is the 90th entry, equal to the capacity given to the SparseIntArray, and the indices
    // run from 1 to 90 with no gap or repeat. A new layout needs both a put with the next free
    // index and a case with that number. A put without a matching case falls out of the switch,
    // which has no default, and the method returns null.
    layoutIds.put(R.layout.trip_waiting_bottom_sheet, 90);
  }

  /**
   * Each call builds a new one-element list holding a fresh instance of the androidx base adapters
   * mapper. No other mapper is listed.
   */
  @Override
  public final List collectDependencies() {
    // Capacity 1 matches the single dependency added next.
    ArrayList result = new ArrayList<>(1);
    // The name is fully qualified because, inside this class, the simple name DataBinderMapperImpl
    // refers to this class itself. The library mapper with the same name can only be reached this
    // way.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Resolves a layout with a single root: looks the id up, checks the root's tag against the
   * expected layout tag, then builds the binding. It returns null for ids not in layoutIds. It
   * throws RuntimeException when a known layout's root has no tag, and IllegalArgumentException
   * when the tag differs. Example: R.layout.fragment_login gives 45, the tag must equal
   * "layout/fragment_login_0", and a LoginFragmentBinding is returned.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View view) {
    // SparseIntArray.get yields 0 for any id not put in the static block.
    int localizedLayoutId = layoutIds.get(layoutId);
    // Only positive indices enter the block. So view.getTag is never called for an unknown id, and
    // a null view with an unknown id returns null rather than failing.
    if(localizedLayoutId > 0) {
      // The tag is read once into a final local before any case clears tags. Later setTag(null)
      // calls inside a case cannot change the value being compared.
      final Object tag = view.getTag();
      // A null tag is rejected before the switch for every known layout. It raises a plain
      // RuntimeException, not the IllegalArgumentException used for a wrong tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The casts of mapped views below also check view types that the bindings do not keep.
      switch(localizedLayoutId) {
        // Most cases, starting with 1 to 3, hand the whole view to a one-argument binding
        // constructor that does its own view lookup. Only the cases that call BindingViews.map
        // build the binding here. The comparison puts the literal on the left, so any tag that is
        // not an equal String, including one of another type, fails the test and reaches the
        // throw.
        case 1: {
          if ("layout/about_us_fragment_0".equals(tag)) {
            return new AboutUsFragmentBinding(view);
          }
          // StringHelper.concat builds the message from the received tag and the fixed text. Every
          // case ends with this throw for its own layout name, so no case can fall through into
          // the next.
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for about_us_fragment is invalid. Received: "));
        }
        case 2: {
          if ("layout/activity_drawer_0".equals(tag)) {
            return new ActivityDrawerBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for activity_drawer is invalid. Received: "));
        }
        case 3: {
          if ("layout/activity_signup_0".equals(tag)) {
            return new ActivitySignupBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for activity_signup is invalid. Received: "));
        }
        case 4: {
          if ("layout/activity_splash_0".equals(tag)) {
            // The count passed here, 3, matches the slots read below, indices 0 to 2. In every
            // case that calls BindingViews.map, no index at or above the count is read. When views are added to
            // a layout, the count and the highest index must grow together.
            Object[] os = BindingViews.map(view, 3, null, ActivitySplashBinding.viewsWithIds);
            // Slot 1 goes to the constructor. Slot 2 is only cast, and its ImageView local is not
            // used afterwards.
            TextView view1 = (TextView) os[1];
            ImageView view2 = (ImageView) os[2];
            // The first argument is null in every inline construction in this method. Here the
            // root comes second and the mapped TextView third.
            ActivitySplashBinding binding = new ActivitySplashBinding(null, view, view1);
            // Assigning -1L sets all 64 bits of dirtyFlags. Every inline case does this right
            // after construction and before invalidateAll.
            binding.dirtyFlags = -1L;
            // The plain tags of the bound TextView and of the slot-0 layout are cleared after the
            // tag check has already used the root's tag.
            binding.textView.setTag(null);
            ((RelativeLayout) os[0]).setTag(null);
            // Every inline case runs its attach step after its tags are cleared and before
            // invalidateAll, and returns right after.
            androidx.databinding.BindingRootTags.set(binding, view);
            // invalidateAll, from ViewDataBinding, requests a rebind of every binding expression.
            // Here it follows the attach step, as in every inline case.
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for activity_splash is invalid. Received: "));
        }
        case 5: {
          if ("layout/add_sos_layout_0".equals(tag)) {
            return new AddSosBindingImpl(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for add_sos_layout is invalid. Received: "));
        }
        case 6: {
          if ("layout/auto_complete_adapter_layout_0".equals(tag)) {
            return new PlacePredictionItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for auto_complete_adapter_layout is invalid. Received: "));
        }
        case 7: {
          if ("layout/bottom_sheet_show_price_0".equals(tag)) {
            return new FareDetailsBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for bottom_sheet_show_price is invalid. Received: "));
        }
        case 8: {
          if ("layout/bottomsheet_rental_fair_0".equals(tag)) {
            return new BottomsheetRentalFairBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for bottomsheet_rental_fair is invalid. Received: "));
        }
        case 9: {
          if ("layout/child_agency_0".equals(tag)) {
            return new AgencyItemBindingImpl(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_agency is invalid. Received: "));
        }
        case 10: {
          if ("layout/child_cancel_reason_0".equals(tag)) {
            return new CancelReasonItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_cancel_reason is invalid. Received: "));
        }
        case 11: {
          if ("layout/child_fav_place_0".equals(tag)) {
            return new FavouritePlaceItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_fav_place is invalid. Received: "));
        }
        case 12: {
          if ("layout/child_outstation_agent_0".equals(tag)) {
            // child_outstation_agent produces OutstationRideConfirmBinding, while
            // fragment_outstation_ride_confirm in case 50 produces
            // FragmentOutstationRideConfirmBinding. The similar names belong to different layouts.
            return new OutstationRideConfirmBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_outstation_agent is invalid. Received: "));
        }
        case 13: {
          if ("layout/child_payment_type_0".equals(tag)) {
            return new ChildPaymentTypeBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_payment_type is invalid. Received: "));
        }
        case 14: {
          if ("layout/child_promo_0".equals(tag)) {
            return new PromoItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_promo is invalid. Received: "));
        }
        case 15: {
          if ("layout/child_rental_agency_0".equals(tag)) {
            // child_rental_agency returns PackageListBinding, while item_packge in case 73 returns
            // ItemBinding. Search by layout name here, not by class name.
            return new PackageListBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_rental_agency is invalid. Received: "));
        }
        case 16: {
          if ("layout/child_search_item_0".equals(tag)) {
            return new ChildSearchItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_search_item is invalid. Received: "));
        }
        case 17: {
          if ("layout/child_sos_0".equals(tag)) {
            return new SosItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_sos is invalid. Received: "));
        }
        case 18: {
          if ("layout/child_types_0".equals(tag)) {
            return new ChildTypesBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for child_types is invalid. Received: "));
        }
        case 19: {
          if ("layout/content_drawer_0".equals(tag)) {
            // With count 1 and no tables, only the root slot is filled, and index 0 is cast
            // straight from the returned array.
            FrameLayout layout = (FrameLayout) BindingViews.map(view, 1, null, null)[0];
            ContentDrawerBinding binding = new ContentDrawerBinding(null, view, layout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            // View.setTag(int, Object) stores the binding under a key that is separate from the
            // plain tag. Clearing rootLayout's plain tag on the line above therefore does not
            // remove it, and the binding can be read back with getTag(androidx.databinding.library.R.id.dataBinding).
            // Cases 19, 32, 84 and 89 do this instead of calling r(view). Each of them also passes
            // index 0 of the array to the constructor as rootLayout.
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for content_drawer is invalid. Received: "));
        }
        case 20: {
          if ("layout/crop_image_layout_0".equals(tag)) {
            // Count 4 covers slots 0 to 3. Slot 0 is the ConstraintLayout whose tag is cleared
            // below.
            Object[] os = BindingViews.map(view, 4, null, CropImageLayoutBinding.viewsWithIds);
            // Local numbering does not follow slot numbering: view1 reads slot 2 and view2 reads
            // slot 1. Only view2, the TextView at slot 1, reaches the constructor. Slots 2 and 3
            // are only cast.
            ImageView view1 = (ImageView) os[2];
            TextView view2 = (TextView) os[1];
            CropImageView view3 = (CropImageView) os[3];
            CropImageLayoutBinding binding = new CropImageLayoutBinding(null, view, view2);
            binding.dirtyFlags = -1L;
            binding.textView.setTag(null);
            ((ConstraintLayout) os[0]).setTag(null);
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for crop_image_layout is invalid. Received: "));
        }
        case 21: {
          if ("layout/dialog_address_edit_0".equals(tag)) {
            return new PickupAddressBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_address_edit is invalid. Received: "));
        }
        case 22: {
          if ("layout/dialog_camera_x_0".equals(tag)) {
            return new CameraCaptureBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_camera_x is invalid. Received: "));
        }
        case 23: {
          if ("layout/dialog_cancel_reasons_0".equals(tag)) {
            return new CancelReasonDialogBindingImpl(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_cancel_reasons is invalid. Received: "));
        }
        case 24: {
          if ("layout/dialog_country_list_0".equals(tag)) {
            return new CountryListDialogBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_country_list is invalid. Received: "));
        }
        case 25: {
          if ("layout/dialog_date_time_selection_0".equals(tag)) {
            return new DialogDateTimeSelectionBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_date_time_selection is invalid. Received: "));
        }
        case 26: {
          if ("layout/dialog_disclosure_0".equals(tag)) {
            return new DialogDisclosureBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_disclosure is invalid. Received: "));
        }
        case 27: {
          if ("layout/dialog_out_of_service_location_0".equals(tag)) {
            // Slots 1 to 4 come from viewsWithIds and slot 0 is the root. The count 5 is one above
            // the highest index read.
            Object[] os = BindingViews.map(view, 5, null, DialogOutOfServiceLocationBinding.viewsWithIds);
            AppCompatButton button = (AppCompatButton) os[4];
            ImageView view1 = (ImageView) os[3];
            TextView view2 = (TextView) os[2];
            TextView view3 = (TextView) os[1];
            // Arguments trace to slots as follows: button from slot 4, view2 from slot 2, view3
            // from slot 1. The ImageView in slot 3 is checked by its cast but not kept. Unlike
            // case 4, no child tag is cleared, only the root's.
            DialogOutOfServiceLocationBinding binding = new DialogOutOfServiceLocationBinding(null, view, button, view2, view3);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_out_of_service_location is invalid. Received: "));
        }
        case 28: {
          if ("layout/dialog_payment_type_0".equals(tag)) {
            return new DialogPaymentTypeBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_payment_type is invalid. Received: "));
        }
        case 29: {
          if ("layout/dialog_ride_selection_0".equals(tag)) {
            Object[] os = BindingViews.map(view, 4, null, DialogRideSelectionBinding.viewsWithIds);
            // The two AppCompatButtons come from slots 2 and 3 and reach the constructor in that
            // order. The TextView in slot 1 is cast but not passed.
            AppCompatButton button = (AppCompatButton) os[2];
            AppCompatButton button1 = (AppCompatButton) os[3];
            TextView view1 = (TextView) os[1];
            DialogRideSelectionBinding binding = new DialogRideSelectionBinding(null, view, button, button1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_ride_selection is invalid. Received: "));
        }
        case 30: {
          if ("layout/dialog_select_company_0".equals(tag)) {
            return new DialogSelectCompanyBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_select_company is invalid. Received: "));
        }
        case 31: {
          if ("layout/dialog_trip_cancel_0".equals(tag)) {
            return new DialogTripCancelBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_trip_cancel is invalid. Received: "));
        }
        case 32: {
          if ("layout/dialog_waiting_progress_0".equals(tag)) {
            // Five slots: 0 is the RelativeLayout used as rootLayout, 1 a ProgressBar, 2 and 3
            // TextViews, and 4 the SlideToActView.
            Object[] os = BindingViews.map(view, 5, null, DialogWaitingProgressBinding.viewsWithIds);
            TextView view1 = (TextView) os[2];
            ProgressBar bar = (ProgressBar) os[1];
            RelativeLayout layout = (RelativeLayout) os[0];
            TextView view2 = (TextView) os[3];
            SlideToActView view3 = (SlideToActView) os[4];
            // Only slots 0 and 4 reach the constructor. The ProgressBar and both TextViews are
            // checked by their casts only.
            DialogWaitingProgressBinding binding = new DialogWaitingProgressBinding(null, view, layout, view3);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for dialog_waiting_progress is invalid. Received: "));
        }
        case 33: {
          if ("layout/fragment_apply_promo_0".equals(tag)) {
            return new PromocodeBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_apply_promo is invalid. Received: "));
        }
        case 34: {
          if ("layout/fragment_cancelled_history_0".equals(tag)) {
            return new FragmentCancelledHistoryBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_cancelled_history is invalid. Received: "));
        }
        case 35: {
          if ("layout/fragment_complaint_0".equals(tag)) {
            return new ComplaintFormBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_complaint is invalid. Received: "));
        }
        case 36: {
          if ("layout/fragment_complaints_history_0".equals(tag)) {
            // With the includes table passed, slot 1 is read as a ProgressDialogBinding rather
            // than as a View. Slot 2 still holds the RecyclerView.
            Object[] os = BindingViews.map(view, 3, ComplaintsHistoryBinding.includes, ComplaintsHistoryBinding.viewsWithIds);
            RecyclerView view1 = (RecyclerView) os[2];
            ProgressDialogBinding included = (ProgressDialogBinding) os[1];
            // The argument order here is null, included binding, root, list, with the included
            // binding before the root. Cases 57 and 62 use the same order, while cases 37 and 50
            // put the root first.
            ComplaintsHistoryBinding binding = new ComplaintsHistoryBinding(null, included, view, view1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            // The include slot can be null, so the outer binding is handed to the included one
            // only when it is present. This runs after the constructor has taken the included
            // binding from index 1. It runs before the root is tagged and the bindings invalidated, the same as in cases 37, 50,
            // 57 and 62.
            ViewDataBinding includedBinding = binding.includedBinding;
            if (includedBinding != null) {
              androidx.databinding.BindingRootTags.contain(binding, includedBinding);
            }
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_complaints_history is invalid. Received: "));
        }
        case 37: {
          if ("layout/fragment_complaints_list_history_0".equals(tag)) {
            // Nine slots, 0 to 8. The included ProgressDialogBinding sits in slot 2 here, not slot
            // 1, so the position of an include differs from layout to layout.
            Object[] os = BindingViews.map(view, 9, ComplaintsTabsBinding.includes, ComplaintsTabsBinding.viewsWithIds);
            MaterialButton button = (MaterialButton) os[1];
            FloatingActionButton button1 = (FloatingActionButton) os[3];
            TabItem item = (TabItem) os[6];
            ProgressDialogBinding included = (ProgressDialogBinding) os[2];
            TabItem item1 = (TabItem) os[7];
            CardView view1 = (CardView) os[4];
            TabLayout layout = (TabLayout) os[5];
            ViewPager2 pager = (ViewPager2) os[8];
            // Passed through: slots 1 and 3 (the two buttons), slot 2 (the include), slot 5 (the
            // TabLayout) and slot 8 (the ViewPager2). The CardView in slot 4 and the TabItems in
            // slots 6 and 7 are only cast.
            ComplaintsTabsBinding binding = new ComplaintsTabsBinding(null, view, button, button1, included, layout, pager);
            binding.dirtyFlags = -1L;
            // boundView is the only child whose plain tag is cleared here, besides the slot-0
            // root.
            binding.boundView.setTag(null);
            ((ConstraintLayout) os[0]).setTag(null);
            ViewDataBinding includedBinding = binding.includedBinding;
            if (includedBinding != null) {
              androidx.databinding.BindingRootTags.contain(binding, includedBinding);
            }
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_complaints_list_history is invalid. Received: "));
        }
        case 38: {
          if ("layout/fragment_completed_history_list_0".equals(tag)) {
            return new FragmentCompletedHistoryListBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_completed_history_list is invalid. Received: "));
        }
        case 39: {
          if ("layout/fragment_confirm_destination_0".equals(tag)) {
            return new RideSearchBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_confirm_destination is invalid. Received: "));
        }
        case 40: {
          if ("layout/fragment_faq_0".equals(tag)) {
            return new FragmentFaqBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_faq is invalid. Received: "));
        }
        case 41: {
          if ("layout/fragment_get_started_0".equals(tag)) {
            // Count 1 with no tables fills only slot 0, the RelativeLayout whose tag is cleared
            // below. The array is kept in os only for that.
            Object[] os = BindingViews.map(view, 1, null, null);
            // No mapped view is handed over: the constructor gets the root and the literal 0.
            // Cases 59 and 82 call their constructors the same way.
            FragmentGetStartedBinding binding = new FragmentGetStartedBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((RelativeLayout) os[0]).setTag(null);
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_get_started is invalid. Received: "));
        }
        case 42: {
          if ("layout/fragment_history_list_0".equals(tag)) {
            return new FragmentHistoryListBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_history_list is invalid. Received: "));
        }
        case 43: {
          if ("layout/fragment_invoice_0".equals(tag)) {
            return new InvoiceDetailBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_invoice is invalid. Received: "));
        }
        case 44: {
          if ("layout/fragment_languages_0".equals(tag)) {
            return new FragmentLanguagesBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_languages is invalid. Received: "));
        }
        case 45: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new LoginFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_login is invalid. Received: "));
        }
        case 46: {
          if ("layout/fragment_map_0".equals(tag)) {
            return new MapFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_map is invalid. Received: "));
        }
        case 47: {
          if ("layout/fragment_notification_0".equals(tag)) {
            return new FragmentNotificationBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_notification is invalid. Received: "));
        }
        case 48: {
          if ("layout/fragment_otp_0".equals(tag)) {
            return new FragmentOtpBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_otp is invalid. Received: "));
        }
        case 49: {
          if ("layout/fragment_outstation_0".equals(tag)) {
            return new OutStationBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_outstation is invalid. Received: "));
        }
        case 50: {
          if ("layout/fragment_outstation_ride_confirm_0".equals(tag)) {
            // Five slots: the include at slot 1, two CardViews at 2 and 3, and a RecyclerView at
            // 4.
            Object[] os = BindingViews.map(view, 5, FragmentOutstationRideConfirmBinding.includes, FragmentOutstationRideConfirmBinding.viewsWithIds);
            CardView view1 = (CardView) os[2];
            RecyclerView view2 = (RecyclerView) os[4];
            ProgressDialogBinding included = (ProgressDialogBinding) os[1];
            CardView view3 = (CardView) os[3];
            // Arguments in order: root, CardView from slot 2, RecyclerView from slot 4, then the
            // include from slot 1. The CardView in slot 3 is only cast.
            FragmentOutstationRideConfirmBinding binding = new FragmentOutstationRideConfirmBinding(null, view, view1, view2, included);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            ViewDataBinding includedBinding = binding.includedBinding;
            if (includedBinding != null) {
              androidx.databinding.BindingRootTags.contain(binding, includedBinding);
            }
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_outstation_ride_confirm is invalid. Received: "));
        }
        case 51: {
          if ("layout/fragment_profile_0".equals(tag)) {
            return new ProfileFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_profile is invalid. Received: "));
        }
        case 52: {
          if ("layout/fragment_rating_0".equals(tag)) {
            return new RatingFeedbackBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_rating is invalid. Received: "));
        }
        case 53: {
          if ("layout/fragment_referral_0".equals(tag)) {
            return new FragmentReferralBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_referral is invalid. Received: "));
        }
        case 54: {
          if ("layout/fragment_register_0".equals(tag)) {
            return new RegisterFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_register is invalid. Received: "));
        }
        case 55: {
          if ("layout/fragment_rental_0".equals(tag)) {
            return new RentalBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_rental is invalid. Received: "));
        }
        case 56: {
          if ("layout/fragment_rental_ride_confirm_0".equals(tag)) {
            return new FragmentRentalRideConfirmBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_rental_ride_confirm is invalid. Received: "));
        }
        case 57: {
          if ("layout/fragment_ride_confirmation_0".equals(tag)) {
            // Seven slots, 0 to 6: the include in slot 4, TextViews in slots 1 to 3, the
            // FloatingActionButton in slot 5 and the RecyclerView in slot 6.
            Object[] os = BindingViews.map(view, 7, FragmentRideConfirmationBinding.includes, FragmentRideConfirmationBinding.viewsWithIds);
            RecyclerView view1 = (RecyclerView) os[6];
            FloatingActionButton button = (FloatingActionButton) os[5];
            TextView view2 = (TextView) os[3];
            ProgressDialogBinding included = (ProgressDialogBinding) os[4];
            TextView view3 = (TextView) os[1];
            TextView view4 = (TextView) os[2];
            // Trace: included binding (slot 4), root, then TextViews from slots 3, 1 and 2 in that
            // order, then the RecyclerView (slot 6) and the button (slot 5). Local names do not
            // follow slot order, so check indices, not names, when changing this call.
            FragmentRideConfirmationBinding binding = new FragmentRideConfirmationBinding(null, included, view, view2, view3, view4, view1, button);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            // firstText, secondText and thirdText are the three TextViews whose tags are cleared.
            // firstText is cleared before the include is linked and the other two after, all
            // before the root is attached.
            binding.firstText.setTag(null);
            ViewDataBinding includedBinding = binding.includedBinding;
            if (includedBinding != null) {
              androidx.databinding.BindingRootTags.contain(binding, includedBinding);
            }
            binding.secondText.setTag(null);
            binding.thirdText.setTag(null);
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_ride_confirmation is invalid. Received: "));
        }
        case 58: {
          if ("layout/fragment_scheduled_history_0".equals(tag)) {
            return new FragmentScheduledHistoryBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_scheduled_history is invalid. Received: "));
        }
        case 59: {
          if ("layout/fragment_second_0".equals(tag)) {
            // Three slots: 0 is the root ConstraintLayout, 1 a TextView and 2 a Button.
            Object[] os = BindingViews.map(view, 3, null, FragmentSecondBinding.viewsWithIds);
            Button button = (Button) os[2];
            TextView view1 = (TextView) os[1];
            // The constructor takes only the root and the literal 0. The Button and TextView read
            // above are checked by their casts and then dropped.
            FragmentSecondBinding binding = new FragmentSecondBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_second is invalid. Received: "));
        }
        case 60: {
          if ("layout/fragment_sos_0".equals(tag)) {
            return new FragmentSosBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_sos is invalid. Received: "));
        }
        case 61: {
          if ("layout/fragment_suggestion_0".equals(tag)) {
            return new SuggestionFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_suggestion is invalid. Received: "));
        }
        case 62: {
          if ("layout/fragment_suggestion_history_0".equals(tag)) {
            // Same shape as case 36, except that the locals read the include first. Slot 1 is the
            // include and slot 2 the RecyclerView.
            Object[] os = BindingViews.map(view, 3, FragmentSuggestionHistoryBinding.includes, FragmentSuggestionHistoryBinding.viewsWithIds);
            ProgressDialogBinding included = (ProgressDialogBinding) os[1];
            RecyclerView view1 = (RecyclerView) os[2];
            FragmentSuggestionHistoryBinding binding = new FragmentSuggestionHistoryBinding(null, included, view, view1);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            ViewDataBinding includedBinding = binding.includedBinding;
            if (includedBinding != null) {
              androidx.databinding.BindingRootTags.contain(binding, includedBinding);
            }
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_suggestion_history is invalid. Received: "));
        }
        case 63: {
          if ("layout/fragment_support_0".equals(tag)) {
            return new FragmentSupportBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_support is invalid. Received: "));
        }
        case 64: {
          if ("layout/fragment_tour_guide_0".equals(tag)) {
            return new FragmentTourGuideBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_tour_guide is invalid. Received: "));
        }
        case 65: {
          if ("layout/fragment_trip_0".equals(tag)) {
            return new TripFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_trip is invalid. Received: "));
        }
        case 66: {
          if ("layout/fragment_trip_address_change_0".equals(tag)) {
            // fragment_trip_address_change builds PickupLayoutBinding, while dialog_address_edit
            // in case 21 builds PickupAddressBinding.
            return new PickupLayoutBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_trip_address_change is invalid. Received: "));
        }
        case 67: {
          if ("layout/fragment_type_selection_0".equals(tag)) {
            return new FragmentTypeSelectionBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_type_selection is invalid. Received: "));
        }
        case 68: {
          if ("layout/fragment_wallet_0".equals(tag)) {
            return new RentalWalletBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for fragment_wallet is invalid. Received: "));
        }
        case 69: {
          if ("layout/item_cancelled_history_0".equals(tag)) {
            return new ItemCancelledHistoryBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for item_cancelled_history is invalid. Received: "));
        }
        case 70: {
          if ("layout/item_complaints_0".equals(tag)) {
            return new ItemComplaintsBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for item_complaints is invalid. Received: "));
        }
        case 71: {
          if ("layout/item_completed_history_0".equals(tag)) {
            return new RideHistoryItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for item_completed_history is invalid. Received: "));
        }
        case 72: {
          if ("layout/item_history_0".equals(tag)) {
            return new RideItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for item_history is invalid. Received: "));
        }
        case 73: {
          if ("layout/item_packge_0".equals(tag)) {
            return new ItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for item_packge is invalid. Received: "));
        }
        case 74: {
          if ("layout/item_recent_locations_0".equals(tag)) {
            return new FavPlaceItemBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for item_recent_locations is invalid. Received: "));
        }
        case 75: {
          if ("layout/item_rental_type_0".equals(tag)) {
            // The leading int is the only difference from case 78, which passes 1 for
            // outstation_child_types.
            return new RideTypeItemBinding(0, view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for item_rental_type is invalid. Received: "));
        }
        case 76: {
          if ("layout/item_suggestion_0".equals(tag)) {
            return new ItemSuggestionBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for item_suggestion is invalid. Received: "));
        }
        case 77: {
          if ("layout/nav_header_drawer_0".equals(tag)) {
            return new DrawerProfileBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for nav_header_drawer is invalid. Received: "));
        }
        case 78: {
          if ("layout/outstation_child_types_0".equals(tag)) {
            return new RideTypeItemBinding(1, view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for outstation_child_types is invalid. Received: "));
        }
        case 79: {
          if ("layout/outstation_invoice_lay_0".equals(tag)) {
            return new OutstationInvoiceLayBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for outstation_invoice_lay is invalid. Received: "));
        }
        case 80: {
          if ("layout/outstation_list_fragment_0".equals(tag)) {
            return new OutStationSearchBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for outstation_list_fragment is invalid. Received: "));
        }
        case 81: {
          if ("layout/outstation_serach_fragment_0".equals(tag)) {
            return new OutstationSerachFragmentBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for outstation_serach_fragment is invalid. Received: "));
        }
        case 82: {
          if ("layout/pagination_loading_0".equals(tag)) {
            // Two slots: 0 is the LinearLayout root and 1 a ProgressBar that is cast but not
            // passed. The constructor again takes only the root and 0.
            Object[] os = BindingViews.map(view, 2, null, PaginationLoadingBinding.viewsWithIds);
            ProgressBar bar = (ProgressBar) os[1];
            PaginationLoadingBinding binding = new PaginationLoadingBinding(null, view, 0);
            binding.dirtyFlags = -1L;
            ((LinearLayout) os[0]).setTag(null);
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for pagination_loading is invalid. Received: "));
        }
        case 83: {
          if ("layout/proadd_favo_0".equals(tag)) {
            return new ProAddFavouritesBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for proadd_favo is invalid. Received: "));
        }
        case 84: {
          if ("layout/progress_dialog_0".equals(tag)) {
            // Same two-slot shape as case 82. Here slot 0 is a RelativeLayout used as rootLayout,
            // and the binding is stored under the dataBinding id as in case 19.
            Object[] os = BindingViews.map(view, 2, null, ProgressDialogBindingImpl.viewsWithIds);
            ProgressBar bar = (ProgressBar) os[1];
            RelativeLayout layout = (RelativeLayout) os[0];
            ProgressDialogBindingImpl binding = new ProgressDialogBindingImpl(null, view, layout);
            binding.dirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for progress_dialog is invalid. Received: "));
        }
        case 85: {
          if ("layout/rating_question_helper_0".equals(tag)) {
            // Six slots: 1 a TextView, 2 a RadioGroup, 3 a RelativeLayout, 4 and 5 RadioButtons,
            // and 0 the root ConstraintLayout.
            Object[] os = BindingViews.map(view, 6, null, RatingQuestionHelperBinding.viewsWithIds);
            TextView view1 = (TextView) os[1];
            RadioGroup group = (RadioGroup) os[2];
            RadioButton button = (RadioButton) os[5];
            RelativeLayout layout = (RelativeLayout) os[3];
            RadioButton button1 = (RadioButton) os[4];
            // Only slots 1 and 2 reach the constructor, as textView and radioGroup, and both get
            // their plain tags cleared below. The RelativeLayout and the two RadioButtons are only
            // cast.
            RatingQuestionHelperBinding binding = new RatingQuestionHelperBinding(null, view, view1, group);
            binding.dirtyFlags = -1L;
            ((ConstraintLayout) os[0]).setTag(null);
            binding.textView.setTag(null);
            binding.radioGroup.setTag(null);
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for rating_question_helper is invalid. Received: "));
        }
        case 86: {
          if ("layout/rental_invoice_lay_0".equals(tag)) {
            return new InvoiceBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for rental_invoice_lay is invalid. Received: "));
        }
        case 87: {
          if ("layout/ride_confirm_change_address_0".equals(tag)) {
            return new RideConfirmChangeAddressBinding(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for ride_confirm_change_address is invalid. Received: "));
        }
        case 88: {
          if ("layout/take_photo_dialog_0".equals(tag)) {
            return new CropBindingImpl(view);
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for take_photo_dialog is invalid. Received: "));
        }
        case 89: {
          if ("layout/toolbar_0".equals(tag)) {
            // Slot 0 is the AppBarLayout that becomes appBarLayout. Slot 1 is the Toolbar, which
            // is cast but not passed.
            Object[] os = BindingViews.map(view, 2, null, ToolbarBinding.viewsWithIds);
            AppBarLayout layout = (AppBarLayout) os[0];
            Toolbar toolbar = (Toolbar) os[1];
            ToolbarBinding binding = new ToolbarBinding(null, view, layout);
            binding.dirtyFlags = -1L;
            binding.appBarLayout.setTag(null);
            view.setTag(androidx.databinding.library.R.id.dataBinding, binding);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for toolbar is invalid. Received: "));
        }
        case 90: {
          if ("layout/trip_waiting_bottom_sheet_0".equals(tag)) {
            // The largest mapping here: 21 slots, 0 to 20. Slot 0 is the root ConstraintLayout and
            // 20 is the highest index read.
            Object[] os = BindingViews.map(view, 21, null, TripWaitingBottomSheetBinding.viewsWithIds);
            // Slots 1 to 10 are the ones passed to the constructor. Slots 11 to 20 are checked by
            // their casts only: a CardView, a LinearLayout, a RelativeLayout, five ImageViews and
            // two plain Views.
            ProgressBar bar = (ProgressBar) os[9];
            MaterialButton button = (MaterialButton) os[10];
            CardView view1 = (CardView) os[11];
            RelativeLayout layout = (RelativeLayout) os[2];
            RelativeLayout layout1 = (RelativeLayout) os[5];
            TextView view2 = (TextView) os[4];
            TextView view3 = (TextView) os[7];
            ImageView view4 = (ImageView) os[17];
            ImageView view5 = (ImageView) os[20];
            RelativeLayout layout2 = (RelativeLayout) os[3];
            RelativeLayout layout3 = (RelativeLayout) os[6];
            View view6 = (View) os[16];
            View view7 = (View) os[19];
            LinearLayout layout4 = (LinearLayout) os[12];
            ImageView view8 = (ImageView) os[14];
            TextView view9 = (TextView) os[1];
            RelativeLayout layout5 = (RelativeLayout) os[13];
            ImageView view10 = (ImageView) os[15];
            ImageView view11 = (ImageView) os[18];
            TextView view12 = (TextView) os[8];
            // The arguments after the root trace to slots 9, 10, 2, 5, 4, 7, 3, 6, 1 and 8. The
            // locals are named by their place in this call, not by slot, so moving a view to
            // another slot means moving the matching argument.
            TripWaitingBottomSheetBinding binding = new TripWaitingBottomSheetBinding(null, view, bar, button, layout, layout1,
                view2, view3, layout2, layout3, view9, view12);
            binding.dirtyFlags = -1L;
            // Ten field tags are cleared, one for each constructor argument besides the root, and
            // the slot-0 root's tag is cleared partway through. The order of clearing does not
            // follow slot order.
            binding.progressBar.setTag(null);
            binding.actionButton.setTag(null);
            binding.firstLayout.setTag(null);
            binding.secondLayout.setTag(null);
            binding.firstText.setTag(null);
            binding.secondText.setTag(null);
            binding.thirdLayout.setTag(null);
            binding.fourthLayout.setTag(null);
            ((ConstraintLayout) os[0]).setTag(null);
            binding.thirdText.setTag(null);
            binding.fourthText.setTag(null);
            androidx.databinding.BindingRootTags.set(binding, view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException(StringHelper.concat(tag, "The tag for trip_waiting_bottom_sheet is invalid. Received: "));
        }
      }
    }
    // Reached for ids with no table entry and for any index without a case, since the switch has
    // no default.
    return null;
  }

  /**
   * Overload for layouts with several root views. It returns null at once for an empty array and
   * throws when a known layout's first view has no tag. In every other case it returns null, so no
   * binding is ever produced through this path.
   */
  @Override
  public final ViewDataBinding getDataBinder(int layoutId, View[] views) {
    if(views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload. Unknown ids skip the tag check.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
