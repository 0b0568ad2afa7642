/*
 * Maps an integer fixed at construction to one screen class and one binder, so a single factory
 * class serves thirty screen kinds. create first casts the given screen to the class that belongs
 * to its type, then returns a ScreenBinder, ListBinder or OtpBinder built from the shared
 * presenter and a per-class index. The screen object is never handed to the binder: the type alone
 * decides the result, and the cast only checks the argument.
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
import com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment;
import com.aldania.client.drawer.myRides.completed.CompletedHistoryList;
import com.aldania.client.drawer.notificationList.NotificationFragment;
import com.aldania.client.drawer.outStation.OutStationFrag;
import com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment;
import com.aldania.client.drawer.outStation.outstationInvoice.OutstationInvoice;
import com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment;
import com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm;
import com.aldania.client.drawer.profile.ProfileFragment;
import com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites;
import com.aldania.client.loginOrSignup.getStarteedScrn.GetStartedScreen;
import com.aldania.client.loginOrSignup.login.LoginFragment;
import com.aldania.client.loginOrSignup.otp.OtpFragment;

public final class ScreenBinderFactory implements BinderFactory {
   /**
    * Selects the branch in create. Values 0 to 28 pick a named case, and any other value,
    * negatives included, falls to the default branch.
    */
   public final int type;
   /**
    * Passed unchanged to every binder this factory creates, so all binders from one factory share
    * the same ComponentFactory.
    */
   public final ComponentFactory presenter;

   public ScreenBinderFactory(AppModule module, ComponentFactory presenter, int type) {
      this.type = type;
      this.presenter = presenter;
   }

    /**
     * Each call builds a new binder and nothing is cached. The cast throws ClassCastException when
     * screen belongs to another class, but a null screen passes every cast and still gets a
     * binder.
     */
    @Override
    public final Binder create(Object screen) {
        // Binder indexes are counted per binder class, not per type. ScreenBinder indexes run 0 to
        // 25 over its twenty-six branches, ListBinder uses 0 to 2 and OtpBinder only 0. The
        // ScreenBinder index is the type minus the number of earlier non-ScreenBinder branches:
        // for type 20 that is 20 minus three (types 6, 7 and 19), giving 17.
        switch (type) {
            case 0:
                {
                    // The local variable only holds the cast result, so the cast's type check is
                    // its whole effect.
                    AddressEditDialog dialog = (AddressEditDialog) screen;
                    return new ScreenBinder(presenter, 0);
                }
            case 1:
                {
                    ApplyPromoDialog dialog = (ApplyPromoDialog) screen;
                    return new ScreenBinder(presenter, 1);
                }
            case 2:
                {
                    AboutUsFrag frag = (AboutUsFrag) screen;
                    return new ScreenBinder(presenter, 2);
                }
            case 3:
                {
                    ConfirmDestinationFragment fragment = (ConfirmDestinationFragment) screen;
                    return new ScreenBinder(presenter, 3);
                }
            case 4:
                {
                    ComplaintFragment fragment = (ComplaintFragment) screen;
                    return new ScreenBinder(presenter, 4);
                }
            case 5:
                {
                    ComplaintsHistory history = (ComplaintsHistory) screen;
                    return new ScreenBinder(presenter, 5);
                }
            case 6:
                {
                    CancelledHistoryFragment fragment = (CancelledHistoryFragment) screen;
                    // Here the index stops following the type: the two history-list screens get
                    // ListBinder indexes 0 and 1 instead of ScreenBinder ones.
                    return new ListBinder(presenter, 0);
                }
            case 7:
                {
                    CompletedHistoryList list = (CompletedHistoryList) screen;
                    return new ListBinder(presenter, 1);
                }
            case 8:
                {
                    CropImageDialog dialog = (CropImageDialog) screen;
                    // ScreenBinder numbering resumes at 6, two behind the type, because types 6
                    // and 7 went to ListBinder.
                    return new ScreenBinder(presenter, 6);
                }
            case 9:
                {
                    CountryListDialog dialog = (CountryListDialog) screen;
                    return new ScreenBinder(presenter, 7);
                }
            case 10:
                {
                    ComplaintsListHistory history = (ComplaintsListHistory) screen;
                    return new ScreenBinder(presenter, 8);
                }
            case 11:
                {
                    CancelReasonsDialog dialog = (CancelReasonsDialog) screen;
                    return new ScreenBinder(presenter, 9);
                }
            case 12:
                {
                    CameraXDialog dialog = (CameraXDialog) screen;
                    return new ScreenBinder(presenter, 10);
                }
            case 13:
                {
                    DisclosureDialog dialog = (DisclosureDialog) screen;
                    return new ScreenBinder(presenter, 11);
                }
            case 14:
                {
                    FaqFragment fragment = (FaqFragment) screen;
                    return new ScreenBinder(presenter, 12);
                }
            case 15:
                {
                    GetStartedScreen startedScreen = (GetStartedScreen) screen;
                    return new ScreenBinder(presenter, 13);
                }
            case 16:
                {
                    HistoryListFragment fragment = (HistoryListFragment) screen;
                    return new ScreenBinder(presenter, 14);
                }
            case 17:
                {
                    InvoiceFragment fragment = (InvoiceFragment) screen;
                    return new ScreenBinder(presenter, 15);
                }
            case 18:
                {
                    LanguageFrag frag = (LanguageFrag) screen;
                    return new ScreenBinder(presenter, 16);
                }
            case 19:
                {
                    LoginFragment fragment = (LoginFragment) screen;
                    // The third ListBinder branch, so it gets index 2. From the next branch on,
                    // the ScreenBinder offset grows to three.
                    return new ListBinder(presenter, 2);
                }
            case 20:
                {
                    MapFragment fragment = (MapFragment) screen;
                    // Type 20 gives ScreenBinder 17, which is the type minus three.
                    return new ScreenBinder(presenter, 17);
                }
            case 21:
                {
                    NotificationFragment fragment = (NotificationFragment) screen;
                    return new ScreenBinder(presenter, 18);
                }
            case 22:
                {
                    OtpFragment fragment = (OtpFragment) screen;
                    // The only branch that returns OtpBinder, so its index is 0. After it the
                    // offset is four, so type 23 gives 19.
                    return new OtpBinder(presenter, 0);
                }
            case 23:
                {
                    OutStationFrag frag = (OutStationFrag) screen;
                    return new ScreenBinder(presenter, 19);
                }
            case 24:
                {
                    OutstationInvoice invoice = (OutstationInvoice) screen;
                    return new ScreenBinder(presenter, 20);
                }
            case 25:
                {
                    OutStationListFragment fragment = (OutStationListFragment) screen;
                    return new ScreenBinder(presenter, 21);
                }
            case 26:
                {
                    OutstationRideConfirm confirm = (OutstationRideConfirm) screen;
                    return new ScreenBinder(presenter, 22);
                }
            case 27:
                {
                    OutStationSearchFragment fragment = (OutStationSearchFragment) screen;
                    return new ScreenBinder(presenter, 23);
                }
            case 28:
                {
                    ProAddFavourites favourites = (ProAddFavourites) screen;
                    return new ScreenBinder(presenter, 24);
                }
            // Catches type 29 and every value outside 0 to 28. An unexpected type therefore casts
            // the screen to ProfileFragment, which fails for any non-null screen of another class.
            default:
                {
                    ProfileFragment fragment = (ProfileFragment) screen;
                    // Index 25 is the last ScreenBinder index, which matches 29 minus four.
                    return new ScreenBinder(presenter, 25);
                }
        }
    }
}
