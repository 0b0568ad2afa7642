/*
 * Fills the injectable fields of screens and dialogs. Each FieldBinder is fixed to one target type
 * by an integer id. When inject is called, it casts the object it gets to that type and writes two
 * fields from its ComponentFactory. Every branch sets loginInjector from owner.loginInjector() and
 * one further field from owner.loginServices(); the name of that field varies by target. The
 * binder keeps no state between calls and only reads from the factory, so one binder can serve
 * many objects of the same type.
 */
package unnamed;

import com.aldania.client.dialogs.addressEdit.AddressEditDialog;
import com.aldania.client.dialogs.camerax.CameraXDialog;
import com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog;
import com.aldania.client.dialogs.countrylist.CountryListDialog;
import com.aldania.client.dialogs.cropImageDialog.CropImageDialog;
import com.aldania.client.dialogs.disclosure.DisclosureDialog;
import com.aldania.client.drawer.aboutUs.AboutUsFrag;
import com.aldania.client.drawer.applyPromo.ApplyPromoDialog;
import com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment;
import com.aldania.client.drawer.complaint.history.common.ComplaintsListHistory;
import com.aldania.client.drawer.complaint.history.complaintsHistory.ComplaintsHistory;
import com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment;
import com.aldania.client.drawer.faq.FaqFragment;
import com.aldania.client.drawer.invoice.InvoiceFragment;
import com.aldania.client.drawer.language.LanguageFrag;
import com.aldania.client.drawer.mapfragment.MapFragment;
import com.aldania.client.drawer.myRides.HistoryListFragment;
import com.aldania.client.drawer.notificationList.NotificationFragment;
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment;
import com.aldania.client.drawer.outStation.outstationInvoice.OutstationInvoice;
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment;
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm;
import com.aldania.client.drawer.profile.ProfileFragment;
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites;
import com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag;
import com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment;
import com.aldania.client.drawer.rideConfirm.RideConfirmFragment;
import com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress;
import com.aldania.client.loginOrSignup.getStarteedScrn.GetStartedScreen;
import com.aldania.client.loginOrSignup.register.RegisterFragment;

public final class FieldBinder implements Binder {
  /**
   * Chooses the branch of inject. Each value from 0 to 28 names one target type, and any other
   * value falls to the final branch, so the id must match the class of every object later passed
   * in.
   */
  public final int id;

  /**
   * Supplies both values that inject writes. Each injection calls loginInjector() and
   * loginServices() again rather than reusing earlier results.
   */
  public final ComponentFactory owner;

  /**
   * Stores the pair without checks, so an id that fits no intended target only shows up when
   * inject casts.
   */
  public FieldBinder(ComponentFactory owner, int id) {
    this.id = id;
    this.owner = owner;
  }

  @Override
  public final void inject(Object i) {
    switch (id) {
      // Id 0 binds an address edit dialog whose second field is viewModelFactory. Ids 6, 7, 9, 10
      // and 25 use the same field name.
      case 0: {
        AddressEditDialog injectee = (AddressEditDialog) i;
        injectee.loginInjector = owner.loginInjector();injectee.viewModelFactory = owner.loginServices();break;
      }
      case 1: {
        // Ids 1, 23, 24 and 27 write a field named loginServices. It holds the same
        // owner.loginServices() result that other branches store under different names.
        ApplyPromoDialog injectee = (ApplyPromoDialog) i;
        injectee.loginInjector = owner.loginInjector();injectee.loginServices = owner.loginServices();break;
      }
      case 2: {
        // Ids 2, 3, 4, 5, 8, 12, 13, 16, 17 and 28 all receive the loginServices() result in a
        // field named navigator.
        AboutUsFrag injectee = (AboutUsFrag) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      case 3: {
        ConfirmDestinationFragment injectee = (ConfirmDestinationFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      case 4: {
        ComplaintFragment injectee = (ComplaintFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      case 5: {
        ComplaintsHistory injectee = (ComplaintsHistory) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      case 6: {
        CropImageDialog injectee = (CropImageDialog) i;
        injectee.loginInjector = owner.loginInjector();injectee.viewModelFactory = owner.loginServices();break;
      }
      case 7: {
        CountryListDialog injectee = (CountryListDialog) i;
        injectee.loginInjector = owner.loginInjector();injectee.viewModelFactory = owner.loginServices();break;
      }
      case 8: {
        ComplaintsListHistory injectee = (ComplaintsListHistory) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      case 9: {
        CancelReasonsDialog injectee = (CancelReasonsDialog) i;
        injectee.loginInjector = owner.loginInjector();injectee.viewModelFactory = owner.loginServices();break;
      }
      case 10: {
        CameraXDialog injectee = (CameraXDialog) i;
        injectee.loginInjector = owner.loginInjector();injectee.viewModelFactory = owner.loginServices();break;
      }
      case 11: {
        // This is the only branch that stores the loginServices() result in a field named
        // listener.
        DisclosureDialog injectee = (DisclosureDialog) i;
        injectee.loginInjector = owner.loginInjector();injectee.listener = owner.loginServices();break;
      }
      case 12: {
        FaqFragment injectee = (FaqFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      case 13: {
        GetStartedScreen injectee = (GetStartedScreen) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      case 14: {
        // Ids 14 and 15 store the second value in a field named factory.
        HistoryListFragment injectee = (HistoryListFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.factory = owner.loginServices();break;
      }
      case 15: {
        InvoiceFragment injectee = (InvoiceFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.factory = owner.loginServices();break;
      }
      case 16: {
        LanguageFrag injectee = (LanguageFrag) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      case 17: {
        MapFragment injectee = (MapFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      case 18: {
        // Ids 18 and 20 store the second value in a field named helper.
        NotificationFragment injectee = (NotificationFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.helper = owner.loginServices();break;
      }
      case 19: {
        // Only id 19 uses a field named useCaseStateHolder for the second value.
        OutstationInvoice injectee = (OutstationInvoice) i;
        injectee.loginInjector = owner.loginInjector();injectee.useCaseStateHolder = owner.loginServices();break;
      }
      case 20: {
        OutStationListFragment injectee = (OutStationListFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.helper = owner.loginServices();break;
      }
      case 21: {
        // Ids 21 and 22 store the second value in a field named backHandler.
        OutstationRideConfirm injectee = (OutstationRideConfirm) i;
        injectee.loginInjector = owner.loginInjector();injectee.backHandler = owner.loginServices();break;
      }
      case 22: {
        OutStationSearchFragment injectee = (OutStationSearchFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.backHandler = owner.loginServices();break;
      }
      case 23: {
        ProAddFavourites injectee = (ProAddFavourites) i;
        injectee.loginInjector = owner.loginInjector();injectee.loginServices = owner.loginServices();break;
      }
      case 24: {
        ProfileFragment injectee = (ProfileFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.loginServices = owner.loginServices();break;
      }
      case 25: {
        RideConfirmChangeAddress injectee = (RideConfirmChangeAddress) i;
        injectee.loginInjector = owner.loginInjector();injectee.viewModelFactory = owner.loginServices();break;
      }
      case 26: {
        // Id 26 and the default branch both use a field named host.
        RideConfirmFragment injectee = (RideConfirmFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.host = owner.loginServices();break;
      }
      case 27: {
        RegisterFragment injectee = (RegisterFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.loginServices = owner.loginServices();break;
      }
      case 28: {
        RentalInvoiceFrag injectee = (RentalInvoiceFrag) i;
        injectee.loginInjector = owner.loginInjector();injectee.navigator = owner.loginServices();break;
      }
      // Catches every id not listed above, including negative values and values above 28. It binds
      // the object as a rental ride confirmation fragment through the host field, just as id 26
      // does.
      default: {
        RentalRideConfirmFragment injectee = (RentalRideConfirmFragment) i;
        injectee.loginInjector = owner.loginInjector();injectee.host = owner.loginServices();break;
      }
    }
  }
}
