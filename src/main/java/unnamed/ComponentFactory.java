/*
 * Wires one activity's dependencies and injects them into that activity. The constructor uses
 * variant to choose the pair of classes for 52 screen-factory slots. It then builds 55 view-model
 * bindings from the module's appRef, contextRef and provider, and these do not depend on variant.
 * inject(Object) switches on the same variant, casts the activity, and sets its androidInjector
 * from one injector method and its viewModelFactory from one services method; the main activity
 * also gets a storage holder. Those methods wrap fields made at construction in a new component or
 * holder on each call, so variant must not change between construction and injection.
 */
package unnamed;

/**
 * Implements Binder by holding the wiring for one activity kind. inject decides its cast from
 * variant alone and does not test the argument's runtime class first, so passing a different
 * activity kind ends in ClassCastException. The screen factories and bindings are made once per
 * instance and reused by every map the injector and services methods build. The four activity
 * factories belong to the module and are not created here.
 */
public final class ComponentFactory
    implements Binder
{
  // Selects the activity this instance injects: 0 drawer, 1 login or signup, 2 main, anything else splash
  public int variant;
  /**
   * Set to this instance at the start of every constructor path, so once construction ends it is
   * non-null and is the same object as this.
   */
  public final Binder owner;
  /**
   * Source of all wiring: its appRef, contextRef and provider feed the 55 bindings, and its four
   * activity factory fields open every injector map. Its application object backs the main
   * activity's storage, and drawerServices reads appRef and provider from it again on each call.
   * Every constructor path stores it before the first read of this.module, and the binding steps
   * depend on that order.
   */
  public final AppModule module;

  /**
   * These fields are declared as DependencyProvider, but each injector method casts them to one concrete
   * pair of classes. The pair depends on variant: ScreenFactoryB and ScreenFactoryC for 1,
   * MainFragmentFactory and MainDialogFactory for 2, SplashFragmentFactory and SplashDialogFactory
   * for 3, and FragmentFactory and DialogFactory otherwise.
   */
  public final DependencyProvider mapFragmentFactory;
  /**
   * Built with index 21 of the first class of the pair, the same number profileFragmentFactory
   * uses with the second class. The class and the index together tell these two slots apart; the
   * number alone does not.
   */
  public final DependencyProvider secondFragmentFactory;
  /**
   * Index 2 of the second class. It and the six fields after it, through profileFragmentFactory,
   * are the second-class slots declared before historyListFactory. The injector methods put them
   * in the same position, right after the two first-class slots for MapFragment and
   * SecondFragment.
   */
  public final DependencyProvider getStartedFactory;
  public final DependencyProvider tourGuideFactory;
  public final DependencyProvider loginFragmentFactory;
  public final DependencyProvider countryListFactory;
  public final DependencyProvider otpFragmentFactory;
  public final DependencyProvider registerFragmentFactory;
  public final DependencyProvider profileFragmentFactory;
  /**
   * Index 0 of the first class. From here to outStationSearchFactory the first class takes indices
   * 0 to 29 in order, skipping 10 and 21, which mapFragmentFactory and secondFragmentFactory
   * already hold. With those two, the first class covers 0 to 29 once each, 30 slots in all.
   */
  public final DependencyProvider historyListFactory;
  public final DependencyProvider complaintFragmentFactory;
  /**
   * Filled from the first class of the pair even though its injector key is DisclosureDialog. The
   * screen a slot serves is set by the key it is put under in the injector maps. The class chosen
   * here only has to match the cast those maps apply, so moving a slot between classes means
   * changing both the constructor branches and the casts.
   */
  public final DependencyProvider disclosureDialogFactory;
  public final DependencyProvider confirmDestinationFactory;
  public final DependencyProvider rideConfirmFactory;
  public final DependencyProvider applyPromoFactory;
  public final DependencyProvider supportFragmentFactory;
  public final DependencyProvider sosFragmentFactory;
  public final DependencyProvider waitingProgressFactory;
  public final DependencyProvider tripFragmentFactory;
  public final DependencyProvider cancelReasonsFactory;
  public final DependencyProvider tripCancelledFactory;
  public final DependencyProvider invoiceFragmentFactory;
  public final DependencyProvider ratingFragmentFactory;
  public final DependencyProvider completedHistoryFactory;
  public final DependencyProvider cancelledHistoryFactory;
  public final DependencyProvider scheduledHistoryFactory;
  public final DependencyProvider suggestionFragmentFactory;
  public final DependencyProvider faqFragmentFactory;
  public final DependencyProvider walletFragmentFactory;
  public final DependencyProvider notificationFragmentFactory;
  public final DependencyProvider tripAddressChangeFactory;
  public final DependencyProvider proAddFavouritesFactory;
  public final DependencyProvider referralFragmentFactory;
  public final DependencyProvider addressEditFactory;
  public final DependencyProvider aboutUsFactory;
  public final DependencyProvider outStationFactory;
  public final DependencyProvider outStationSearchFactory;
  /**
   * Index 0 of the second class. From here to cameraXFactory the second class takes 0 to 16,
   * skipping 2 and 13, which getStartedFactory and tourGuideFactory hold. Adding 17 to 21 from
   * loginFragmentFactory through profileFragmentFactory, it covers 0 to 21 once each, 22 slots. 30
   * plus 22 gives the 52 screen entries in every injector map.
   */
  public final DependencyProvider outStationListFactory;
  public final DependencyProvider outstationInvoiceFactory;
  public final DependencyProvider rideConfirmChangeAddressFactory;
  public final DependencyProvider cropImageFactory;
  public final DependencyProvider complaintsListHistoryFactory;
  public final DependencyProvider complaintsHistoryFactory;
  public final DependencyProvider suggestionHistoryFactory;
  public final DependencyProvider rentalFragmentFactory;
  public final DependencyProvider rentalInvoiceFactory;
  public final DependencyProvider languageFragmentFactory;
  public final DependencyProvider selectCompanyFactory;
  public final DependencyProvider typeSelectionFactory;
  public final DependencyProvider rentalRideConfirmFactory;
  public final DependencyProvider outstationRideConfirmFactory;
  public final DependencyProvider cameraXFactory;
  /**
   * First of 55 binding fields. Unlike the screen slots, they are built the same way for every
   * variant. ServiceProvider and ValueFactory take appRef, provider and an index. Across the
   * constructor, ValueFactory uses indices 0 to 29 once each, ServiceProvider 0 to 12,
   * ScopedFactory 0 to 10, and AppRef only 2. That gives 30 plus 13 plus 11 plus 1, the 55 entries
   * of each services map.
   */
  public final ServiceProvider tripBinding;
  /**
   * Binding field names do not line up with the keys they are stored under; this one serves
   * LoginOrSignupViewModel. Lookups go by key class. Renaming a field therefore changes nothing,
   * while moving a field to another put call changes which class it serves, in all four services
   * methods at once if each is edited.
   */
  public final ValueFactory fareBinding;
  public final ScopedFactory mapBinding;
  /**
   * The one binding built as an AppRef around contextRef with index 2, so it never receives appRef
   * or provider. Every services method puts it under AppViewModel.
   */
  public final AppRef appContext;
  public final ValueFactory placesBinding;
  public final ValueFactory locationBinding;
  public final ServiceProvider sessionBinding;
  public final ValueFactory authBinding;
  public final ValueFactory walletBinding;
  public final ValueFactory paymentBinding;
  public final ValueFactory promoBinding;
  public final ValueFactory ratingBinding;
  public final ValueFactory profileBinding;
  public final ValueFactory notificationBinding;
  public final ValueFactory supportBinding;
  /**
   * ScopedFactory bindings such as this one are the only kind that also receives contextRef,
   * passed first, before appRef and provider. This one is index 1 and serves DestinationViewModel.
   */
  public final ScopedFactory referralBinding;
  public final ServiceProvider geoBinding;
  public final ValueFactory routeBinding;
  public final ScopedFactory pricingBinding;
  public final ServiceProvider vehicleBinding;
  public final ServiceProvider driverBinding;
  public final ScopedFactory dispatchBinding;
  public final ValueFactory addressBinding;
  public final ServiceProvider tripStateBinding;
  public final ValueFactory cancelBinding;
  public final ValueFactory invoiceBinding;
  public final ValueFactory historyBinding;
  public final ValueFactory complaintBinding;
  public final ServiceProvider suggestionBinding;
  public final ServiceProvider faqBinding;
  public final ScopedFactory sosBinding;
  public final ServiceProvider favouriteBinding;
  public final ScopedFactory outstationBinding;
  public final ScopedFactory rentalBinding;
  public final ValueFactory languageBinding;
  public final ValueFactory companyBinding;
  public final ValueFactory typeBinding;
  public final ValueFactory cameraBinding;
  public final ServiceProvider imageBinding;
  public final ValueFactory cropBinding;
  public final ValueFactory dialogBinding;
  public final ValueFactory gpsBinding;
  public final ServiceProvider countryBinding;
  public final ScopedFactory otpBinding;
  public final ValueFactory registerBinding;
  public final ScopedFactory loginBinding;
  public final ValueFactory onboardingBinding;
  public final ValueFactory splashBinding;
  public final ValueFactory startBinding;
  public final ValueFactory homeBinding;
  public final ServiceProvider utilBinding;
  public final ServiceProvider timeBinding;
  public final ScopedFactory drawerBinding;
  public final ValueFactory storageBinding;
  /**
   * Last binding field and the last entry of mainServices, loginServices and splashServices;
   * drawerServices adds four more entries after it. It is ScopedFactory index 0 and serves
   * CameraViewModel.
   */
  public final ScopedFactory networkBinding;

  /**
   * Each branch assigns every final field exactly once and ends in return, as Java requires for
   * final fields on every path. The branches differ only in the classes of the 52 screen slots;
   * the 55 bindings repeat unchanged. Any value outside 1 to 3, 0 included, takes the default
   * branch, which is the wiring drawerInjector expects when inject sees variant 0.
   */
  public ComponentFactory(AppModule module, int variant)
  {
    // Stored before the switch so inject later switches on the same value. The field is public and
    // not final. Writing it after construction makes inject pick an injector whose casts no longer
    // match the classes built here, and unless those classes are related by inheritance the cast
    // throws ClassCastException.
    this.variant = variant;
    // Only 1, 2 and 3 have cases of their own; 0, negative values and values above 3 share the
    // default branch. For example, variant 2 builds MainFragmentFactory objects, while variant 7
    // builds FragmentFactory objects just as variant 0 does.
    switch(variant)
    {
      // Taken for variant 1, which inject routes to loginInjector and loginServices. Those casts
      // expect ScreenFactoryB in the 30 first-class slots and ScreenFactoryC in the 22
      // second-class slots. Only this branch and the boolean constructor build those two classes,
      // so any login component must come from one of them.
      case 1:
      {
        // same wiring as ComponentFactory(AppModule, boolean)
        owner = this;
        // Set before any factory or binding is made. The binding steps below read this.module,
        // which would still be null if this assignment came after them, and reading appRef from
        // null would throw NullPointerException.
        this.module = module;
        // this is handed out before the constructor finishes. At this moment every binding field
        // and every slot after this one are still null, so the factory sees null if it reads them
        // while it is being constructed.
        mapFragmentFactory = new ScreenFactoryB(this, 10);
        secondFragmentFactory = new ScreenFactoryB(this, 21);
        // The class-and-index layout of the 52 slots is copied verbatim into every branch and into
        // the boolean constructor. Adding a screen means a new slot in all five places and a new
        // put in all four injector methods, keeping the same index in each so the key maps to the
        // same numbered factory whatever the variant.
        getStartedFactory = new ScreenFactoryC(this, 2);
        tourGuideFactory = new ScreenFactoryC(this, 13);
        loginFragmentFactory = new ScreenFactoryC(this, 17);
        countryListFactory = new ScreenFactoryC(this, 18);
        otpFragmentFactory = new ScreenFactoryC(this, 19);
        registerFragmentFactory = new ScreenFactoryC(this, 20);
        profileFragmentFactory = new ScreenFactoryC(this, 21);
        historyListFactory = new ScreenFactoryB(this, 0);
        complaintFragmentFactory = new ScreenFactoryB(this, 1);
        disclosureDialogFactory = new ScreenFactoryB(this, 2);
        confirmDestinationFactory = new ScreenFactoryB(this, 3);
        rideConfirmFactory = new ScreenFactoryB(this, 4);
        applyPromoFactory = new ScreenFactoryB(this, 5);
        supportFragmentFactory = new ScreenFactoryB(this, 6);
        sosFragmentFactory = new ScreenFactoryB(this, 7);
        waitingProgressFactory = new ScreenFactoryB(this, 8);
        tripFragmentFactory = new ScreenFactoryB(this, 9);
        cancelReasonsFactory = new ScreenFactoryB(this, 11);
        tripCancelledFactory = new ScreenFactoryB(this, 12);
        invoiceFragmentFactory = new ScreenFactoryB(this, 13);
        ratingFragmentFactory = new ScreenFactoryB(this, 14);
        completedHistoryFactory = new ScreenFactoryB(this, 15);
        cancelledHistoryFactory = new ScreenFactoryB(this, 16);
        scheduledHistoryFactory = new ScreenFactoryB(this, 17);
        suggestionFragmentFactory = new ScreenFactoryB(this, 18);
        faqFragmentFactory = new ScreenFactoryB(this, 19);
        walletFragmentFactory = new ScreenFactoryB(this, 20);
        notificationFragmentFactory = new ScreenFactoryB(this, 22);
        tripAddressChangeFactory = new ScreenFactoryB(this, 23);
        proAddFavouritesFactory = new ScreenFactoryB(this, 24);
        referralFragmentFactory = new ScreenFactoryB(this, 25);
        addressEditFactory = new ScreenFactoryB(this, 26);
        aboutUsFactory = new ScreenFactoryB(this, 27);
        outStationFactory = new ScreenFactoryB(this, 28);
        outStationSearchFactory = new ScreenFactoryB(this, 29);
        outStationListFactory = new ScreenFactoryC(this, 0);
        outstationInvoiceFactory = new ScreenFactoryC(this, 1);
        rideConfirmChangeAddressFactory = new ScreenFactoryC(this, 3);
        cropImageFactory = new ScreenFactoryC(this, 4);
        complaintsListHistoryFactory = new ScreenFactoryC(this, 5);
        complaintsHistoryFactory = new ScreenFactoryC(this, 6);
        suggestionHistoryFactory = new ScreenFactoryC(this, 7);
        rentalFragmentFactory = new ScreenFactoryC(this, 8);
        rentalInvoiceFactory = new ScreenFactoryC(this, 9);
        languageFragmentFactory = new ScreenFactoryC(this, 10);
        selectCompanyFactory = new ScreenFactoryC(this, 11);
        typeSelectionFactory = new ScreenFactoryC(this, 12);
        rentalRideConfirmFactory = new ScreenFactoryC(this, 14);
        outstationRideConfirmFactory = new ScreenFactoryC(this, 15);
        cameraXFactory = new ScreenFactoryC(this, 16);
        // firstModule, secondModule and thirdModule all hold this.module. The bindings are split
        // among them only by local variable, and each group casts the same appRef, contextRef and
        // provider fields of that one module again.
        AppModule firstModule = this.module;
        // These casts throw ClassCastException unless module.appRef and module.contextRef hold
        // AppRef instances and module.provider holds a DependencyProvider.
        AppRef appRef = (AppRef) firstModule.appRef;
        DependencyProvider provider2 = (DependencyProvider) firstModule.provider;
        // Indices are unique within a binding class but repeat across classes. Here 5 is a
        // ServiceProvider index, while notificationBinding below is ValueFactory index 5, so only
        // class and number together identify a binding.
        this.tripBinding = new ServiceProvider(appRef, provider2, 5);
        this.fareBinding = new ValueFactory(appRef, provider2, 17);
        AppRef appCtx = (AppRef) firstModule.contextRef;
        // ScopedFactory takes contextRef ahead of appRef and provider2. Swapping the two AppRef
        // arguments would still compile because both have the same static type, so the argument
        // order has to be checked by eye.
        this.mapBinding = new ScopedFactory(appCtx, appRef, provider2, 3);
        // A null contextRef passes the cast above. In that case mapBinding and this wrapper are
        // built around null instead of the constructor failing here.
        this.appContext = new AppRef(appCtx, 2);
        this.placesBinding = new ValueFactory(appRef, provider2, 12);
        this.locationBinding = new ValueFactory(appRef, provider2, 13);
        // ServiceProvider index 8. The same number appears as ValueFactory index 8 for
        // historyBinding and ScopedFactory index 8 for pricingBinding, once per class, which the
        // per-class numbering allows.
        this.sessionBinding = new ServiceProvider(appRef, provider2, 8);
        this.authBinding = new ValueFactory(appRef, provider2, 18);
        this.walletBinding = new ValueFactory(appRef, provider2, 9);
        this.paymentBinding = new ValueFactory(appRef, provider2, 19);
        this.promoBinding = new ValueFactory(appRef, provider2, 28);
        this.ratingBinding = new ValueFactory(appRef, provider2, 25);
        this.profileBinding = new ValueFactory(appRef, provider2, 14);
        this.notificationBinding = new ValueFactory(appRef, provider2, 5);
        this.supportBinding = new ValueFactory(appRef, provider2, 11);
        this.referralBinding = new ScopedFactory(appCtx, appRef, provider2, 1);
        this.geoBinding = new ServiceProvider(appRef, provider2, 1);
        this.routeBinding = new ValueFactory(appRef, provider2, 2);
        this.pricingBinding = new ScopedFactory(appCtx, appRef, provider2, 8);
        // appRef2 and provider read the same module fields as appRef and provider2 above. The
        // vehicle, driver, dispatch and address bindings therefore get the same inputs as the
        // earlier group; only the local names differ.
        AppRef appRef2 = (AppRef) firstModule.appRef;
        DependencyProvider provider = (DependencyProvider) firstModule.provider;
        // In every services map, a lookup under SosViewModel returns this object, ServiceProvider
        // index 4, even though the field is named for vehicles.
        this.vehicleBinding = new ServiceProvider(appRef2, provider, 4);
        this.driverBinding = new ServiceProvider(appRef2, provider, 11);
        AppRef appCtx2 = (AppRef) firstModule.contextRef;
        this.dispatchBinding = new ScopedFactory(appCtx2, appRef2, provider, 10);
        this.addressBinding = new ValueFactory(appRef2, provider, 3);
        // Reads the final module field again into a new local. The bindings from tripStateBinding
        // to gpsBinding use the same module as those above.
        AppModule secondModule = this.module;
        AppRef appRef3 = (AppRef) secondModule.appRef;
        DependencyProvider provider3 = (DependencyProvider) secondModule.provider;
        this.tripStateBinding = new ServiceProvider(appRef3, provider3, 9);
        this.cancelBinding = new ValueFactory(appRef3, provider3, 15);
        this.invoiceBinding = new ValueFactory(appRef3, provider3, 26);
        this.historyBinding = new ValueFactory(appRef3, provider3, 8);
        this.complaintBinding = new ValueFactory(appRef3, provider3, 4);
        this.suggestionBinding = new ServiceProvider(appRef3, provider3, 2);
        this.faqBinding = new ServiceProvider(appRef3, provider3, 7);
        AppRef appCtx3 = (AppRef) secondModule.contextRef;
        // Index 2 is used once by each of the four binding classes: ValueFactory for routeBinding,
        // ServiceProvider for suggestionBinding, ScopedFactory here, and AppRef for appContext.
        this.sosBinding = new ScopedFactory(appCtx3, appRef3, provider3, 2);
        this.favouriteBinding = new ServiceProvider(appRef3, provider3, 12);
        this.outstationBinding = new ScopedFactory(appCtx3, appRef3, provider3, 4);
        this.rentalBinding = new ScopedFactory(appCtx3, appRef3, provider3, 9);
        this.languageBinding = new ValueFactory(appRef3, provider3, 24);
        this.companyBinding = new ValueFactory(appRef3, provider3, 27);
        this.typeBinding = new ValueFactory(appRef3, provider3, 1);
        this.cameraBinding = new ValueFactory(appRef3, provider3, 0);
        // ServiceProvider index 0, next to cameraBinding with ValueFactory index 0. The two share
        // a number but are distinct bindings under SignUpViewModel and AboutUsViewModel.
        this.imageBinding = new ServiceProvider(appRef3, provider3, 0);
        this.cropBinding = new ValueFactory(appRef3, provider3, 10);
        this.dialogBinding = new ValueFactory(appRef3, provider3, 7);
        this.gpsBinding = new ValueFactory(appRef3, provider3, 6);
        // A third read of appRef and provider from the same module. It feeds the country, otp,
        // register, login, onboarding and splash bindings.
        AppRef appRef4 = (AppRef) secondModule.appRef;
        DependencyProvider provider4 = (DependencyProvider) secondModule.provider;
        this.countryBinding = new ServiceProvider(appRef4, provider4, 6);
        AppRef appCtx4 = (AppRef) secondModule.contextRef;
        this.otpBinding = new ScopedFactory(appCtx4, appRef4, provider4, 7);
        this.registerBinding = new ValueFactory(appRef4, provider4, 29);
        this.loginBinding = new ScopedFactory(appCtx4, appRef4, provider4, 5);
        this.onboardingBinding = new ValueFactory(appRef4, provider4, 21);
        this.splashBinding = new ValueFactory(appRef4, provider4, 20);
        // Last regrouping of the same module. The seven bindings from startBinding to
        // networkBinding complete the 55 that every services method maps.
        AppModule thirdModule = this.module;
        AppRef appRef5 = (AppRef) thirdModule.appRef;
        DependencyProvider provider5 = (DependencyProvider) thirdModule.provider;
        this.startBinding = new ValueFactory(appRef5, provider5, 22);
        this.homeBinding = new ValueFactory(appRef5, provider5, 16);
        this.utilBinding = new ServiceProvider(appRef5, provider5, 3);
        this.timeBinding = new ServiceProvider(appRef5, provider5, 10);
        AppRef appCtx5 = (AppRef) thirdModule.contextRef;
        this.drawerBinding = new ScopedFactory(appCtx5, appRef5, provider5, 6);
        this.storageBinding = new ValueFactory(appRef5, provider5, 23);
        this.networkBinding = new ScopedFactory(appCtx5, appRef5, provider5, 0);
        // Ends case 1 so control does not fall into case 2. Falling through would assign the final
        // fields a second time, which the Java compiler rejects.
        return;
      }
      // Taken for variant 2, which inject routes to mainInjector, mainServices and the storage
      // setup. mainInjector casts every slot to MainFragmentFactory or MainDialogFactory, and no
      // other branch creates those classes.
      case 2:
      {
        owner = this;
        this.module = module;
        // Index 10 of MainFragmentFactory goes under MapFragment in mainInjector, just as index 10
        // of the first class does under that key in the other injectors. Between branches only the
        // class changes, never the index.
        mapFragmentFactory = new MainFragmentFactory(this, 10);
        secondFragmentFactory = new MainFragmentFactory(this, 21);
        // Second-class slots in this branch are MainDialogFactory objects. mainInjector casts this
        // slot and the other 21 second-class slots back to that class.
        getStartedFactory = new MainDialogFactory(this, 2);
        tourGuideFactory = new MainDialogFactory(this, 13);
        loginFragmentFactory = new MainDialogFactory(this, 17);
        countryListFactory = new MainDialogFactory(this, 18);
        otpFragmentFactory = new MainDialogFactory(this, 19);
        registerFragmentFactory = new MainDialogFactory(this, 20);
        profileFragmentFactory = new MainDialogFactory(this, 21);
        historyListFactory = new MainFragmentFactory(this, 0);
        complaintFragmentFactory = new MainFragmentFactory(this, 1);
        disclosureDialogFactory = new MainFragmentFactory(this, 2);
        confirmDestinationFactory = new MainFragmentFactory(this, 3);
        rideConfirmFactory = new MainFragmentFactory(this, 4);
        applyPromoFactory = new MainFragmentFactory(this, 5);
        supportFragmentFactory = new MainFragmentFactory(this, 6);
        sosFragmentFactory = new MainFragmentFactory(this, 7);
        waitingProgressFactory = new MainFragmentFactory(this, 8);
        tripFragmentFactory = new MainFragmentFactory(this, 9);
        cancelReasonsFactory = new MainFragmentFactory(this, 11);
        tripCancelledFactory = new MainFragmentFactory(this, 12);
        invoiceFragmentFactory = new MainFragmentFactory(this, 13);
        ratingFragmentFactory = new MainFragmentFactory(this, 14);
        completedHistoryFactory = new MainFragmentFactory(this, 15);
        cancelledHistoryFactory = new MainFragmentFactory(this, 16);
        scheduledHistoryFactory = new MainFragmentFactory(this, 17);
        suggestionFragmentFactory = new MainFragmentFactory(this, 18);
        faqFragmentFactory = new MainFragmentFactory(this, 19);
        walletFragmentFactory = new MainFragmentFactory(this, 20);
        notificationFragmentFactory = new MainFragmentFactory(this, 22);
        tripAddressChangeFactory = new MainFragmentFactory(this, 23);
        proAddFavouritesFactory = new MainFragmentFactory(this, 24);
        referralFragmentFactory = new MainFragmentFactory(this, 25);
        addressEditFactory = new MainFragmentFactory(this, 26);
        aboutUsFactory = new MainFragmentFactory(this, 27);
        outStationFactory = new MainFragmentFactory(this, 28);
        outStationSearchFactory = new MainFragmentFactory(this, 29);
        outStationListFactory = new MainDialogFactory(this, 0);
        outstationInvoiceFactory = new MainDialogFactory(this, 1);
        rideConfirmChangeAddressFactory = new MainDialogFactory(this, 3);
        cropImageFactory = new MainDialogFactory(this, 4);
        complaintsListHistoryFactory = new MainDialogFactory(this, 5);
        complaintsHistoryFactory = new MainDialogFactory(this, 6);
        suggestionHistoryFactory = new MainDialogFactory(this, 7);
        rentalFragmentFactory = new MainDialogFactory(this, 8);
        rentalInvoiceFactory = new MainDialogFactory(this, 9);
        languageFragmentFactory = new MainDialogFactory(this, 10);
        selectCompanyFactory = new MainDialogFactory(this, 11);
        typeSelectionFactory = new MainDialogFactory(this, 12);
        rentalRideConfirmFactory = new MainDialogFactory(this, 14);
        outstationRideConfirmFactory = new MainDialogFactory(this, 15);
        cameraXFactory = new MainDialogFactory(this, 16);
        // From here to the return, the binding code matches case 1 line for line. The bindings do
        // not depend on variant, so any change to them must be copied into all four branches and
        // the boolean constructor, or the services maps of different activities would differ.
        AppModule firstModule = this.module;
        AppRef appRef = (AppRef) firstModule.appRef;
        DependencyProvider provider2 = (DependencyProvider) firstModule.provider;
        this.tripBinding = new ServiceProvider(appRef, provider2, 5);
        this.fareBinding = new ValueFactory(appRef, provider2, 17);
        AppRef appCtx = (AppRef) firstModule.contextRef;
        this.mapBinding = new ScopedFactory(appCtx, appRef, provider2, 3);
        this.appContext = new AppRef(appCtx, 2);
        this.placesBinding = new ValueFactory(appRef, provider2, 12);
        this.locationBinding = new ValueFactory(appRef, provider2, 13);
        this.sessionBinding = new ServiceProvider(appRef, provider2, 8);
        this.authBinding = new ValueFactory(appRef, provider2, 18);
        this.walletBinding = new ValueFactory(appRef, provider2, 9);
        this.paymentBinding = new ValueFactory(appRef, provider2, 19);
        this.promoBinding = new ValueFactory(appRef, provider2, 28);
        this.ratingBinding = new ValueFactory(appRef, provider2, 25);
        this.profileBinding = new ValueFactory(appRef, provider2, 14);
        this.notificationBinding = new ValueFactory(appRef, provider2, 5);
        this.supportBinding = new ValueFactory(appRef, provider2, 11);
        this.referralBinding = new ScopedFactory(appCtx, appRef, provider2, 1);
        this.geoBinding = new ServiceProvider(appRef, provider2, 1);
        this.routeBinding = new ValueFactory(appRef, provider2, 2);
        this.pricingBinding = new ScopedFactory(appCtx, appRef, provider2, 8);
        AppRef appRef2 = (AppRef) firstModule.appRef;
        DependencyProvider provider = (DependencyProvider) firstModule.provider;
        this.vehicleBinding = new ServiceProvider(appRef2, provider, 4);
        this.driverBinding = new ServiceProvider(appRef2, provider, 11);
        AppRef appCtx2 = (AppRef) firstModule.contextRef;
        this.dispatchBinding = new ScopedFactory(appCtx2, appRef2, provider, 10);
        this.addressBinding = new ValueFactory(appRef2, provider, 3);
        AppModule secondModule = this.module;
        AppRef appRef3 = (AppRef) secondModule.appRef;
        DependencyProvider provider3 = (DependencyProvider) secondModule.provider;
        this.tripStateBinding = new ServiceProvider(appRef3, provider3, 9);
        this.cancelBinding = new ValueFactory(appRef3, provider3, 15);
        this.invoiceBinding = new ValueFactory(appRef3, provider3, 26);
        this.historyBinding = new ValueFactory(appRef3, provider3, 8);
        this.complaintBinding = new ValueFactory(appRef3, provider3, 4);
        this.suggestionBinding = new ServiceProvider(appRef3, provider3, 2);
        this.faqBinding = new ServiceProvider(appRef3, provider3, 7);
        AppRef appCtx3 = (AppRef) secondModule.contextRef;
        this.sosBinding = new ScopedFactory(appCtx3, appRef3, provider3, 2);
        this.favouriteBinding = new ServiceProvider(appRef3, provider3, 12);
        this.outstationBinding = new ScopedFactory(appCtx3, appRef3, provider3, 4);
        this.rentalBinding = new ScopedFactory(appCtx3, appRef3, provider3, 9);
        this.languageBinding = new ValueFactory(appRef3, provider3, 24);
        this.companyBinding = new ValueFactory(appRef3, provider3, 27);
        this.typeBinding = new ValueFactory(appRef3, provider3, 1);
        this.cameraBinding = new ValueFactory(appRef3, provider3, 0);
        this.imageBinding = new ServiceProvider(appRef3, provider3, 0);
        this.cropBinding = new ValueFactory(appRef3, provider3, 10);
        this.dialogBinding = new ValueFactory(appRef3, provider3, 7);
        this.gpsBinding = new ValueFactory(appRef3, provider3, 6);
        AppRef appRef4 = (AppRef) secondModule.appRef;
        DependencyProvider provider4 = (DependencyProvider) secondModule.provider;
        this.countryBinding = new ServiceProvider(appRef4, provider4, 6);
        AppRef appCtx4 = (AppRef) secondModule.contextRef;
        this.otpBinding = new ScopedFactory(appCtx4, appRef4, provider4, 7);
        this.registerBinding = new ValueFactory(appRef4, provider4, 29);
        this.loginBinding = new ScopedFactory(appCtx4, appRef4, provider4, 5);
        this.onboardingBinding = new ValueFactory(appRef4, provider4, 21);
        this.splashBinding = new ValueFactory(appRef4, provider4, 20);
        AppModule thirdModule = this.module;
        AppRef appRef5 = (AppRef) thirdModule.appRef;
        DependencyProvider provider5 = (DependencyProvider) thirdModule.provider;
        this.startBinding = new ValueFactory(appRef5, provider5, 22);
        this.homeBinding = new ValueFactory(appRef5, provider5, 16);
        this.utilBinding = new ServiceProvider(appRef5, provider5, 3);
        this.timeBinding = new ServiceProvider(appRef5, provider5, 10);
        AppRef appCtx5 = (AppRef) thirdModule.contextRef;
        this.drawerBinding = new ScopedFactory(appCtx5, appRef5, provider5, 6);
        this.storageBinding = new ValueFactory(appRef5, provider5, 23);
        this.networkBinding = new ScopedFactory(appCtx5, appRef5, provider5, 0);
        // Ends case 2 before case 3 for the same reason as case 1's return: the final fields must
        // not be assigned twice.
        return;
      }
      // Taken only for variant 3. inject has no case 3 and sends it to its default, splashInjector
      // and splashServices. Their casts need the SplashFragmentFactory and SplashDialogFactory
      // objects built in this branch.
      case 3:
      {
        owner = this;
        this.module = module;
        // SplashFragmentFactory index 10 fills the MapFragment slot for splashInjector. Like every
        // injector map, the splash one holds entries for all 52 screens and all four activities.
        mapFragmentFactory = new SplashFragmentFactory(this, 10);
        secondFragmentFactory = new SplashFragmentFactory(this, 21);
        // The 22 second-class slots in this branch are SplashDialogFactory objects, and
        // splashInjector casts each of them back to that class.
        getStartedFactory = new SplashDialogFactory(this, 2);
        tourGuideFactory = new SplashDialogFactory(this, 13);
        loginFragmentFactory = new SplashDialogFactory(this, 17);
        countryListFactory = new SplashDialogFactory(this, 18);
        otpFragmentFactory = new SplashDialogFactory(this, 19);
        registerFragmentFactory = new SplashDialogFactory(this, 20);
        profileFragmentFactory = new SplashDialogFactory(this, 21);
        historyListFactory = new SplashFragmentFactory(this, 0);
        complaintFragmentFactory = new SplashFragmentFactory(this, 1);
        disclosureDialogFactory = new SplashFragmentFactory(this, 2);
        confirmDestinationFactory = new SplashFragmentFactory(this, 3);
        rideConfirmFactory = new SplashFragmentFactory(this, 4);
        applyPromoFactory = new SplashFragmentFactory(this, 5);
        supportFragmentFactory = new SplashFragmentFactory(this, 6);
        sosFragmentFactory = new SplashFragmentFactory(this, 7);
        waitingProgressFactory = new SplashFragmentFactory(this, 8);
        tripFragmentFactory = new SplashFragmentFactory(this, 9);
        cancelReasonsFactory = new SplashFragmentFactory(this, 11);
        tripCancelledFactory = new SplashFragmentFactory(this, 12);
        invoiceFragmentFactory = new SplashFragmentFactory(this, 13);
        ratingFragmentFactory = new SplashFragmentFactory(this, 14);
        completedHistoryFactory = new SplashFragmentFactory(this, 15);
        cancelledHistoryFactory = new SplashFragmentFactory(this, 16);
        scheduledHistoryFactory = new SplashFragmentFactory(this, 17);
        suggestionFragmentFactory = new SplashFragmentFactory(this, 18);
        faqFragmentFactory = new SplashFragmentFactory(this, 19);
        walletFragmentFactory = new SplashFragmentFactory(this, 20);
        notificationFragmentFactory = new SplashFragmentFactory(this, 22);
        tripAddressChangeFactory = new SplashFragmentFactory(this, 23);
        proAddFavouritesFactory = new SplashFragmentFactory(this, 24);
        referralFragmentFactory = new SplashFragmentFactory(this, 25);
        addressEditFactory = new SplashFragmentFactory(this, 26);
        aboutUsFactory = new SplashFragmentFactory(this, 27);
        outStationFactory = new SplashFragmentFactory(this, 28);
        outStationSearchFactory = new SplashFragmentFactory(this, 29);
        outStationListFactory = new SplashDialogFactory(this, 0);
        outstationInvoiceFactory = new SplashDialogFactory(this, 1);
        rideConfirmChangeAddressFactory = new SplashDialogFactory(this, 3);
        cropImageFactory = new SplashDialogFactory(this, 4);
        complaintsListHistoryFactory = new SplashDialogFactory(this, 5);
        complaintsHistoryFactory = new SplashDialogFactory(this, 6);
        suggestionHistoryFactory = new SplashDialogFactory(this, 7);
        rentalFragmentFactory = new SplashDialogFactory(this, 8);
        rentalInvoiceFactory = new SplashDialogFactory(this, 9);
        languageFragmentFactory = new SplashDialogFactory(this, 10);
        selectCompanyFactory = new SplashDialogFactory(this, 11);
        typeSelectionFactory = new SplashDialogFactory(this, 12);
        rentalRideConfirmFactory = new SplashDialogFactory(this, 14);
        outstationRideConfirmFactory = new SplashDialogFactory(this, 15);
        cameraXFactory = new SplashDialogFactory(this, 16);
        // Binding block identical to cases 1 and 2. The splash activity's services map therefore
        // gets bindings of the same classes and indices as the login and main ones, built from
        // this instance's module.
        AppModule firstModule = this.module;
        AppRef appRef = (AppRef) firstModule.appRef;
        DependencyProvider provider2 = (DependencyProvider) firstModule.provider;
        this.tripBinding = new ServiceProvider(appRef, provider2, 5);
        this.fareBinding = new ValueFactory(appRef, provider2, 17);
        AppRef appCtx = (AppRef) firstModule.contextRef;
        this.mapBinding = new ScopedFactory(appCtx, appRef, provider2, 3);
        this.appContext = new AppRef(appCtx, 2);
        this.placesBinding = new ValueFactory(appRef, provider2, 12);
        this.locationBinding = new ValueFactory(appRef, provider2, 13);
        this.sessionBinding = new ServiceProvider(appRef, provider2, 8);
        this.authBinding = new ValueFactory(appRef, provider2, 18);
        this.walletBinding = new ValueFactory(appRef, provider2, 9);
        this.paymentBinding = new ValueFactory(appRef, provider2, 19);
        this.promoBinding = new ValueFactory(appRef, provider2, 28);
        this.ratingBinding = new ValueFactory(appRef, provider2, 25);
        this.profileBinding = new ValueFactory(appRef, provider2, 14);
        this.notificationBinding = new ValueFactory(appRef, provider2, 5);
        this.supportBinding = new ValueFactory(appRef, provider2, 11);
        this.referralBinding = new ScopedFactory(appCtx, appRef, provider2, 1);
        this.geoBinding = new ServiceProvider(appRef, provider2, 1);
        this.routeBinding = new ValueFactory(appRef, provider2, 2);
        this.pricingBinding = new ScopedFactory(appCtx, appRef, provider2, 8);
        AppRef appRef2 = (AppRef) firstModule.appRef;
        DependencyProvider provider = (DependencyProvider) firstModule.provider;
        this.vehicleBinding = new ServiceProvider(appRef2, provider, 4);
        this.driverBinding = new ServiceProvider(appRef2, provider, 11);
        AppRef appCtx2 = (AppRef) firstModule.contextRef;
        this.dispatchBinding = new ScopedFactory(appCtx2, appRef2, provider, 10);
        this.addressBinding = new ValueFactory(appRef2, provider, 3);
        AppModule secondModule = this.module;
        AppRef appRef3 = (AppRef) secondModule.appRef;
        DependencyProvider provider3 = (DependencyProvider) secondModule.provider;
        this.tripStateBinding = new ServiceProvider(appRef3, provider3, 9);
        this.cancelBinding = new ValueFactory(appRef3, provider3, 15);
        this.invoiceBinding = new ValueFactory(appRef3, provider3, 26);
        this.historyBinding = new ValueFactory(appRef3, provider3, 8);
        this.complaintBinding = new ValueFactory(appRef3, provider3, 4);
        this.suggestionBinding = new ServiceProvider(appRef3, provider3, 2);
        this.faqBinding = new ServiceProvider(appRef3, provider3, 7);
        AppRef appCtx3 = (AppRef) secondModule.contextRef;
        this.sosBinding = new ScopedFactory(appCtx3, appRef3, provider3, 2);
        this.favouriteBinding = new ServiceProvider(appRef3, provider3, 12);
        this.outstationBinding = new ScopedFactory(appCtx3, appRef3, provider3, 4);
        this.rentalBinding = new ScopedFactory(appCtx3, appRef3, provider3, 9);
        this.languageBinding = new ValueFactory(appRef3, provider3, 24);
        this.companyBinding = new ValueFactory(appRef3, provider3, 27);
        this.typeBinding = new ValueFactory(appRef3, provider3, 1);
        this.cameraBinding = new ValueFactory(appRef3, provider3, 0);
        this.imageBinding = new ServiceProvider(appRef3, provider3, 0);
        this.cropBinding = new ValueFactory(appRef3, provider3, 10);
        this.dialogBinding = new ValueFactory(appRef3, provider3, 7);
        this.gpsBinding = new ValueFactory(appRef3, provider3, 6);
        AppRef appRef4 = (AppRef) secondModule.appRef;
        DependencyProvider provider4 = (DependencyProvider) secondModule.provider;
        this.countryBinding = new ServiceProvider(appRef4, provider4, 6);
        AppRef appCtx4 = (AppRef) secondModule.contextRef;
        this.otpBinding = new ScopedFactory(appCtx4, appRef4, provider4, 7);
        this.registerBinding = new ValueFactory(appRef4, provider4, 29);
        this.loginBinding = new ScopedFactory(appCtx4, appRef4, provider4, 5);
        this.onboardingBinding = new ValueFactory(appRef4, provider4, 21);
        this.splashBinding = new ValueFactory(appRef4, provider4, 20);
        AppModule thirdModule = this.module;
        AppRef appRef5 = (AppRef) thirdModule.appRef;
        DependencyProvider provider5 = (DependencyProvider) thirdModule.provider;
        this.startBinding = new ValueFactory(appRef5, provider5, 22);
        this.homeBinding = new ValueFactory(appRef5, provider5, 16);
        this.utilBinding = new ServiceProvider(appRef5, provider5, 3);
        this.timeBinding = new ServiceProvider(appRef5, provider5, 10);
        AppRef appCtx5 = (AppRef) thirdModule.contextRef;
        this.drawerBinding = new ScopedFactory(appCtx5, appRef5, provider5, 6);
        this.storageBinding = new ValueFactory(appRef5, provider5, 23);
        this.networkBinding = new ScopedFactory(appCtx5, appRef5, provider5, 0);
        // Ends case 3 so the default branch does not run afterwards and assign the final fields
        // again.
        return;
      }
      // Taken for variant 0 and for every value other than 1, 2 and 3. For 0, inject calls
      // drawerInjector, whose casts to FragmentFactory and DialogFactory match the objects built
      // here.
      default:
      {
        owner = this;
        this.module = module;
        // FragmentFactory index 10 fills the MapFragment slot that drawerInjector reads. The
        // drawer path is also the only one whose services map gets four extra view-model entries.
        mapFragmentFactory = new FragmentFactory(this, 10);
        secondFragmentFactory = new FragmentFactory(this, 21);
        getStartedFactory = new DialogFactory(this, 2);
        tourGuideFactory = new DialogFactory(this, 13);
        loginFragmentFactory = new DialogFactory(this, 17);
        countryListFactory = new DialogFactory(this, 18);
        otpFragmentFactory = new DialogFactory(this, 19);
        registerFragmentFactory = new DialogFactory(this, 20);
        profileFragmentFactory = new DialogFactory(this, 21);
        historyListFactory = new FragmentFactory(this, 0);
        complaintFragmentFactory = new FragmentFactory(this, 1);
        disclosureDialogFactory = new FragmentFactory(this, 2);
        confirmDestinationFactory = new FragmentFactory(this, 3);
        rideConfirmFactory = new FragmentFactory(this, 4);
        applyPromoFactory = new FragmentFactory(this, 5);
        supportFragmentFactory = new FragmentFactory(this, 6);
        sosFragmentFactory = new FragmentFactory(this, 7);
        waitingProgressFactory = new FragmentFactory(this, 8);
        tripFragmentFactory = new FragmentFactory(this, 9);
        cancelReasonsFactory = new FragmentFactory(this, 11);
        tripCancelledFactory = new FragmentFactory(this, 12);
        invoiceFragmentFactory = new FragmentFactory(this, 13);
        ratingFragmentFactory = new FragmentFactory(this, 14);
        completedHistoryFactory = new FragmentFactory(this, 15);
        cancelledHistoryFactory = new FragmentFactory(this, 16);
        scheduledHistoryFactory = new FragmentFactory(this, 17);
        suggestionFragmentFactory = new FragmentFactory(this, 18);
        faqFragmentFactory = new FragmentFactory(this, 19);
        walletFragmentFactory = new FragmentFactory(this, 20);
        notificationFragmentFactory = new FragmentFactory(this, 22);
        tripAddressChangeFactory = new FragmentFactory(this, 23);
        proAddFavouritesFactory = new FragmentFactory(this, 24);
        referralFragmentFactory = new FragmentFactory(this, 25);
        addressEditFactory = new FragmentFactory(this, 26);
        aboutUsFactory = new FragmentFactory(this, 27);
        outStationFactory = new FragmentFactory(this, 28);
        outStationSearchFactory = new FragmentFactory(this, 29);
        outStationListFactory = new DialogFactory(this, 0);
        outstationInvoiceFactory = new DialogFactory(this, 1);
        rideConfirmChangeAddressFactory = new DialogFactory(this, 3);
        cropImageFactory = new DialogFactory(this, 4);
        complaintsListHistoryFactory = new DialogFactory(this, 5);
        complaintsHistoryFactory = new DialogFactory(this, 6);
        suggestionHistoryFactory = new DialogFactory(this, 7);
        rentalFragmentFactory = new DialogFactory(this, 8);
        rentalInvoiceFactory = new DialogFactory(this, 9);
        languageFragmentFactory = new DialogFactory(this, 10);
        selectCompanyFactory = new DialogFactory(this, 11);
        typeSelectionFactory = new DialogFactory(this, 12);
        rentalRideConfirmFactory = new DialogFactory(this, 14);
        outstationRideConfirmFactory = new DialogFactory(this, 15);
        cameraXFactory = new DialogFactory(this, 16);
        // The default branch builds the same 55 bindings as the others. drawerServices reuses them
        // and only adds four new ValueFactory entries per call.
        AppModule firstModule = this.module;
        AppRef appRef = (AppRef) firstModule.appRef;
        DependencyProvider provider2 = (DependencyProvider) firstModule.provider;
        this.tripBinding = new ServiceProvider(appRef, provider2, 5);
        this.fareBinding = new ValueFactory(appRef, provider2, 17);
        AppRef appCtx = (AppRef) firstModule.contextRef;
        this.mapBinding = new ScopedFactory(appCtx, appRef, provider2, 3);
        this.appContext = new AppRef(appCtx, 2);
        this.placesBinding = new ValueFactory(appRef, provider2, 12);
        this.locationBinding = new ValueFactory(appRef, provider2, 13);
        this.sessionBinding = new ServiceProvider(appRef, provider2, 8);
        this.authBinding = new ValueFactory(appRef, provider2, 18);
        this.walletBinding = new ValueFactory(appRef, provider2, 9);
        this.paymentBinding = new ValueFactory(appRef, provider2, 19);
        this.promoBinding = new ValueFactory(appRef, provider2, 28);
        this.ratingBinding = new ValueFactory(appRef, provider2, 25);
        this.profileBinding = new ValueFactory(appRef, provider2, 14);
        this.notificationBinding = new ValueFactory(appRef, provider2, 5);
        this.supportBinding = new ValueFactory(appRef, provider2, 11);
        this.referralBinding = new ScopedFactory(appCtx, appRef, provider2, 1);
        this.geoBinding = new ServiceProvider(appRef, provider2, 1);
        this.routeBinding = new ValueFactory(appRef, provider2, 2);
        this.pricingBinding = new ScopedFactory(appCtx, appRef, provider2, 8);
        AppRef appRef2 = (AppRef) firstModule.appRef;
        DependencyProvider provider = (DependencyProvider) firstModule.provider;
        this.vehicleBinding = new ServiceProvider(appRef2, provider, 4);
        this.driverBinding = new ServiceProvider(appRef2, provider, 11);
        AppRef appCtx2 = (AppRef) firstModule.contextRef;
        this.dispatchBinding = new ScopedFactory(appCtx2, appRef2, provider, 10);
        this.addressBinding = new ValueFactory(appRef2, provider, 3);
        AppModule secondModule = this.module;
        AppRef appRef3 = (AppRef) secondModule.appRef;
        DependencyProvider provider3 = (DependencyProvider) secondModule.provider;
        this.tripStateBinding = new ServiceProvider(appRef3, provider3, 9);
        this.cancelBinding = new ValueFactory(appRef3, provider3, 15);
        this.invoiceBinding = new ValueFactory(appRef3, provider3, 26);
        this.historyBinding = new ValueFactory(appRef3, provider3, 8);
        this.complaintBinding = new ValueFactory(appRef3, provider3, 4);
        this.suggestionBinding = new ServiceProvider(appRef3, provider3, 2);
        this.faqBinding = new ServiceProvider(appRef3, provider3, 7);
        AppRef appCtx3 = (AppRef) secondModule.contextRef;
        this.sosBinding = new ScopedFactory(appCtx3, appRef3, provider3, 2);
        this.favouriteBinding = new ServiceProvider(appRef3, provider3, 12);
        this.outstationBinding = new ScopedFactory(appCtx3, appRef3, provider3, 4);
        this.rentalBinding = new ScopedFactory(appCtx3, appRef3, provider3, 9);
        this.languageBinding = new ValueFactory(appRef3, provider3, 24);
        this.companyBinding = new ValueFactory(appRef3, provider3, 27);
        this.typeBinding = new ValueFactory(appRef3, provider3, 1);
        this.cameraBinding = new ValueFactory(appRef3, provider3, 0);
        this.imageBinding = new ServiceProvider(appRef3, provider3, 0);
        this.cropBinding = new ValueFactory(appRef3, provider3, 10);
        this.dialogBinding = new ValueFactory(appRef3, provider3, 7);
        this.gpsBinding = new ValueFactory(appRef3, provider3, 6);
        AppRef appRef4 = (AppRef) secondModule.appRef;
        DependencyProvider provider4 = (DependencyProvider) secondModule.provider;
        this.countryBinding = new ServiceProvider(appRef4, provider4, 6);
        AppRef appCtx4 = (AppRef) secondModule.contextRef;
        this.otpBinding = new ScopedFactory(appCtx4, appRef4, provider4, 7);
        this.registerBinding = new ValueFactory(appRef4, provider4, 29);
        this.loginBinding = new ScopedFactory(appCtx4, appRef4, provider4, 5);
        this.onboardingBinding = new ValueFactory(appRef4, provider4, 21);
        this.splashBinding = new ValueFactory(appRef4, provider4, 20);
        AppModule thirdModule = this.module;
        AppRef appRef5 = (AppRef) thirdModule.appRef;
        DependencyProvider provider5 = (DependencyProvider) thirdModule.provider;
        this.startBinding = new ValueFactory(appRef5, provider5, 22);
        this.homeBinding = new ValueFactory(appRef5, provider5, 16);
        this.utilBinding = new ServiceProvider(appRef5, provider5, 3);
        this.timeBinding = new ServiceProvider(appRef5, provider5, 10);
        AppRef appCtx5 = (AppRef) thirdModule.contextRef;
        this.drawerBinding = new ScopedFactory(appCtx5, appRef5, provider5, 6);
        this.storageBinding = new ValueFactory(appRef5, provider5, 23);
        this.networkBinding = new ScopedFactory(appCtx5, appRef5, provider5, 0);
        // Last return of the constructor's switch. Every path has now assigned all 109 final
        // fields once: owner, module, 52 slots and 55 bindings.
        return;
      }
    }
  }

  /**
   * Sets androidInjector and viewModelFactory on the activity chosen by variant, plus
   * injectedMessage and storageHolder for the main activity. Each call creates a new
   * ActivityComponent and a new UseCaseStateHolder around the shared factories and bindings. Two
   * calls therefore hand out distinct holders backed by the same objects.
   */
  @Override public final void inject(Object object)
  {
    // Cases here are 0, 1, 2 and default, while the constructor's are 1, 2, 3 and default. Tracing
    // each value: 0 meets the constructor default and drawerInjector, 1 meets case 1 and
    // loginInjector, 2 meets case 2 and mainInjector, and 3 meets constructor case 3 and this
    // default's splashInjector. Each of 0 to 3 thus reaches the injector whose casts match what
    // was built.
    switch(variant)
    {
      case 0:
        // The cast comes before any assignment. An argument that is not a DrawerActivity fails
        // here and leaves the object untouched.
        com.aldania.client.drawer.DrawerActivity instance2 = (com.aldania.client.drawer.DrawerActivity) object;
        instance2.androidInjector = drawerInjector();
        instance2.viewModelFactory = drawerServices();
        break;
      case 1:
        // Variant 1 leads here. loginInjector's casts match the ScreenFactoryB and ScreenFactoryC
        // objects that case 1 and the boolean constructor build.
        com.aldania.client.loginOrSignup.LoginOrSignupActivity instance = (com.aldania.client.loginOrSignup.LoginOrSignupActivity) object;
        instance.androidInjector = loginInjector();
        instance.viewModelFactory = loginServices();
        break;
      case 2:
        // Main activity path, the only one that sets fields beyond androidInjector and
        // viewModelFactory.
        com.aldania.client.MainActivity instance1 = (com.aldania.client.MainActivity) object;
        instance1.androidInjector = mainInjector();
        // A fixed literal, assigned on every main injection; it depends on neither the module nor
        // variant.
        instance1.injectedMessage = "Hai I am from Injection";
        // The module is captured before mainServices runs and is used here only for its
        // application object.
        AppModule appModule = this.module;
        instance1.viewModelFactory = mainServices();
        // module.application must be a MyApplication, or this cast throws ClassCastException. By
        // then androidInjector, injectedMessage and viewModelFactory are already set, so the
        // activity is left partly injected.
        com.aldania.client.MyApplication application = (com.aldania.client.MyApplication) appModule.application;
        // A new StorageHolder is made on each main injection, and this component keeps no
        // reference to it.
        StorageHolder holder = new StorageHolder();
        // This Builder takes the application, unlike the component-map builders obtained from
        // ComponentBuilderFactory.newBuilder. prepare is called on it before create, and create's
        // result goes to StorageFactory.create together with the same application.
        Builder storageBuilder = new Builder(application);
        storageBuilder.prepare();
        holder.storage = StorageFactory.create(application, storageBuilder.create());
        // Assigned last, after the holder's storage is set. This method therefore never gives the
        // activity a holder whose storage field is unset.
        instance1.storageHolder = holder;
        break;
      default:
        // Reached by 3 and by any value other than 0, 1 and 2. The argument must be a
        // SplashActivity, and splashInjector's casts need the splash factory classes that only
        // case 3 of the constructor builds.
        com.aldania.client.splash.SplashActivity instance3 = (com.aldania.client.splash.SplashActivity) object;
        instance3.androidInjector = splashInjector();
        instance3.viewModelFactory = splashServices();
        break;
    }
  }

  /**
   * Builds a new ActivityComponent over 56 entries on every call: the module's four activity
   * factories, then this instance's 52 screen slots cast to MainFragmentFactory or
   * MainDialogFactory. Those casts succeed when the constructor ran with variant 2. Other variants
   * built other classes there, and unless the classes are related the cast throws
   * ClassCastException.
   */
  public ActivityComponent mainInjector()
  {
    // The 56 passed here equals the number of put calls that follow: 4 activity entries plus 30
    // first-class and 22 second-class screen entries.
    Builder builder = ComponentBuilderFactory.newBuilder(56);
    // Activity factories come from the module, cast to ActivityFactory. These four puts are
    // identical in all four injector methods, so every injector map can supply factories for all
    // four activities, whichever one is being injected.
    builder.put(com.aldania.client.MainActivity.class, (ActivityFactory) module.mainActivityFactory);
    builder.put(com.aldania.client.splash.SplashActivity.class, (ActivityFactory) module.splashActivityFactory);
    builder.put(com.aldania.client.drawer.DrawerActivity.class, (ActivityFactory) module.drawerActivityFactory);
    builder.put(com.aldania.client.loginOrSignup.LoginOrSignupActivity.class, (ActivityFactory) module.loginActivityFactory);
    // From here the keys are screen classes. Each value is the slot field that corresponds to the
    // key, in the same order as the field declarations.
    builder.put(com.aldania.client.drawer.mapfragment.MapFragment.class, (MainFragmentFactory) mapFragmentFactory);
    builder.put(com.aldania.client.SecondFragment.class, (MainFragmentFactory) secondFragmentFactory);
    // The seven entries from GetStartedScreen to ProfileFragment take second-class slots, cast to
    // MainDialogFactory; the first class resumes at HistoryListFragment.
    builder.put(com.aldania.client.loginOrSignup.getStarteedScrn.GetStartedScreen.class, (MainDialogFactory) getStartedFactory);
    builder.put(com.aldania.client.loginOrSignup.tour.TourGuideFrag.class, (MainDialogFactory) tourGuideFactory);
    builder.put(com.aldania.client.loginOrSignup.login.LoginFragment.class, (MainDialogFactory) loginFragmentFactory);
    builder.put(com.aldania.client.dialogs.countrylist.CountryListDialog.class, (MainDialogFactory) countryListFactory);
    builder.put(com.aldania.client.loginOrSignup.otp.OtpFragment.class, (MainDialogFactory) otpFragmentFactory);
    builder.put(com.aldania.client.loginOrSignup.register.RegisterFragment.class, (MainDialogFactory) registerFragmentFactory);
    builder.put(com.aldania.client.drawer.profile.ProfileFragment.class, (MainDialogFactory) profileFragmentFactory);
    // HistoryListFragment gets index 0 of the first class. The first-class run from here to
    // OutStationSearchFragment is 28 entries, which with MapFragment and SecondFragment gives the
    // 30 first-class entries.
    builder.put(com.aldania.client.drawer.myRides.HistoryListFragment.class, (MainFragmentFactory) historyListFactory);
    builder.put(com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment.class, (MainFragmentFactory) complaintFragmentFactory);
    builder.put(com.aldania.client.dialogs.disclosure.DisclosureDialog.class, (MainFragmentFactory) disclosureDialogFactory);
    builder.put(com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment.class, (MainFragmentFactory) confirmDestinationFactory);
    builder.put(com.aldania.client.drawer.rideConfirm.RideConfirmFragment.class, (MainFragmentFactory) rideConfirmFactory);
    builder.put(com.aldania.client.drawer.applyPromo.ApplyPromoDialog.class, (MainFragmentFactory) applyPromoFactory);
    builder.put(com.aldania.client.drawer.support.SupportFragment.class, (MainFragmentFactory) supportFragmentFactory);
    builder.put(com.aldania.client.drawer.sos.SosFragment.class, (MainFragmentFactory) sosFragmentFactory);
    builder.put(com.aldania.client.dialogs.waitingProgress.WaitingProgressDialog.class, (MainFragmentFactory) waitingProgressFactory);
    builder.put(com.aldania.client.drawer.trip.TripFragment.class, (MainFragmentFactory) tripFragmentFactory);
    builder.put(com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog.class, (MainFragmentFactory) cancelReasonsFactory);
    builder.put(com.aldania.client.dialogs.tripCancelled.TripCancelledDialog.class, (MainFragmentFactory) tripCancelledFactory);
    builder.put(com.aldania.client.drawer.invoice.InvoiceFragment.class, (MainFragmentFactory) invoiceFragmentFactory);
    builder.put(com.aldania.client.drawer.rating.RatingFragment.class, (MainFragmentFactory) ratingFragmentFactory);
    builder.put(com.aldania.client.drawer.myRides.completed.CompletedHistoryList.class, (MainFragmentFactory) completedHistoryFactory);
    builder.put(com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment.class, (MainFragmentFactory) cancelledHistoryFactory);
    builder.put(com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment.class, (MainFragmentFactory) scheduledHistoryFactory);
    builder.put(com.aldania.client.drawer.suggestion.SuggestionFragment.class, (MainFragmentFactory) suggestionFragmentFactory);
    builder.put(com.aldania.client.drawer.faq.FaqFragment.class, (MainFragmentFactory) faqFragmentFactory);
    builder.put(com.aldania.client.drawer.wallet.WalletFragment.class, (MainFragmentFactory) walletFragmentFactory);
    builder.put(com.aldania.client.drawer.notificationList.NotificationFragment.class, (MainFragmentFactory) notificationFragmentFactory);
    builder.put(com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag.class, (MainFragmentFactory) tripAddressChangeFactory);
    builder.put(com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites.class, (MainFragmentFactory) proAddFavouritesFactory);
    builder.put(com.aldania.client.drawer.referral.ReferralFrag.class, (MainFragmentFactory) referralFragmentFactory);
    builder.put(com.aldania.client.dialogs.addressEdit.AddressEditDialog.class, (MainFragmentFactory) addressEditFactory);
    builder.put(com.aldania.client.drawer.aboutUs.AboutUsFrag.class, (MainFragmentFactory) aboutUsFactory);
    builder.put(com.aldania.client.drawer.outStation.OutStationFrag.class, (MainFragmentFactory) outStationFactory);
    builder.put(com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment.class, (MainFragmentFactory) outStationSearchFactory);
    // From OutStationListFragment to CameraXDialog the remaining 15 entries take second-class
    // slots. With the seven above they make the 22 second-class entries.
    builder.put(com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment.class, (MainDialogFactory) outStationListFactory);
    builder.put(com.aldania.client.drawer.outStation.outstationInvoice.OutstationInvoice.class, (MainDialogFactory) outstationInvoiceFactory);
    builder.put(com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress.class, (MainDialogFactory) rideConfirmChangeAddressFactory);
    builder.put(com.aldania.client.dialogs.cropImageDialog.CropImageDialog.class, (MainDialogFactory) cropImageFactory);
    builder.put(com.aldania.client.drawer.complaint.history.common.ComplaintsListHistory.class, (MainDialogFactory) complaintsListHistoryFactory);
    builder.put(com.aldania.client.drawer.complaint.history.complaintsHistory.ComplaintsHistory.class, (MainDialogFactory) complaintsHistoryFactory);
    builder.put(com.aldania.client.drawer.complaint.history.suggestionHistory.SuggestionHistory.class, (MainDialogFactory) suggestionHistoryFactory);
    builder.put(com.aldania.client.drawer.rental.RentalFrag.class, (MainDialogFactory) rentalFragmentFactory);
    builder.put(com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag.class, (MainDialogFactory) rentalInvoiceFactory);
    builder.put(com.aldania.client.drawer.language.LanguageFrag.class, (MainDialogFactory) languageFragmentFactory);
    builder.put(com.aldania.client.dialogs.selectcompany.SelectCompany.class, (MainDialogFactory) selectCompanyFactory);
    builder.put(com.aldania.client.drawer.typeSelection.TypeSelectionFragment.class, (MainDialogFactory) typeSelectionFactory);
    builder.put(com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment.class, (MainDialogFactory) rentalRideConfirmFactory);
    builder.put(com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm.class, (MainDialogFactory) outstationRideConfirmFactory);
    builder.put(com.aldania.client.dialogs.camerax.CameraXDialog.class, (MainDialogFactory) cameraXFactory);
    // The built map is wrapped in a new ActivityComponent. Nothing from this call is stored on the
    // instance, so each call gives a separate component over the same factory objects.
    ComponentMap map = builder.build();
    return new ActivityComponent(map);
  }

  /**
   * Same 56 keys in the same order as mainInjector, with the slots cast to FragmentFactory and
   * DialogFactory. Those classes come from the constructor's default branch, which variant 0
   * reaches.
   */
  public ActivityComponent drawerInjector()
  {
    Builder builder = ComponentBuilderFactory.newBuilder(56);
    builder.put(com.aldania.client.MainActivity.class, (ActivityFactory) module.mainActivityFactory);
    builder.put(com.aldania.client.splash.SplashActivity.class, (ActivityFactory) module.splashActivityFactory);
    builder.put(com.aldania.client.drawer.DrawerActivity.class, (ActivityFactory) module.drawerActivityFactory);
    builder.put(com.aldania.client.loginOrSignup.LoginOrSignupActivity.class, (ActivityFactory) module.loginActivityFactory);
    // mapFragmentFactory and secondFragmentFactory are the two first-class slots placed before the
    // second-class run. Here both must be FragmentFactory objects.
    builder.put(com.aldania.client.drawer.mapfragment.MapFragment.class, (FragmentFactory) mapFragmentFactory);
    builder.put(com.aldania.client.SecondFragment.class, (FragmentFactory) secondFragmentFactory);
    builder.put(com.aldania.client.loginOrSignup.getStarteedScrn.GetStartedScreen.class, (DialogFactory) getStartedFactory);
    builder.put(com.aldania.client.loginOrSignup.tour.TourGuideFrag.class, (DialogFactory) tourGuideFactory);
    builder.put(com.aldania.client.loginOrSignup.login.LoginFragment.class, (DialogFactory) loginFragmentFactory);
    builder.put(com.aldania.client.dialogs.countrylist.CountryListDialog.class, (DialogFactory) countryListFactory);
    builder.put(com.aldania.client.loginOrSignup.otp.OtpFragment.class, (DialogFactory) otpFragmentFactory);
    builder.put(com.aldania.client.loginOrSignup.register.RegisterFragment.class, (DialogFactory) registerFragmentFactory);
    builder.put(com.aldania.client.drawer.profile.ProfileFragment.class, (DialogFactory) profileFragmentFactory);
    builder.put(com.aldania.client.drawer.myRides.HistoryListFragment.class, (FragmentFactory) historyListFactory);
    builder.put(com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment.class, (FragmentFactory) complaintFragmentFactory);
    builder.put(com.aldania.client.dialogs.disclosure.DisclosureDialog.class, (FragmentFactory) disclosureDialogFactory);
    builder.put(com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment.class, (FragmentFactory) confirmDestinationFactory);
    builder.put(com.aldania.client.drawer.rideConfirm.RideConfirmFragment.class, (FragmentFactory) rideConfirmFactory);
    builder.put(com.aldania.client.drawer.applyPromo.ApplyPromoDialog.class, (FragmentFactory) applyPromoFactory);
    builder.put(com.aldania.client.drawer.support.SupportFragment.class, (FragmentFactory) supportFragmentFactory);
    builder.put(com.aldania.client.drawer.sos.SosFragment.class, (FragmentFactory) sosFragmentFactory);
    builder.put(com.aldania.client.dialogs.waitingProgress.WaitingProgressDialog.class, (FragmentFactory) waitingProgressFactory);
    builder.put(com.aldania.client.drawer.trip.TripFragment.class, (FragmentFactory) tripFragmentFactory);
    builder.put(com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog.class, (FragmentFactory) cancelReasonsFactory);
    builder.put(com.aldania.client.dialogs.tripCancelled.TripCancelledDialog.class, (FragmentFactory) tripCancelledFactory);
    builder.put(com.aldania.client.drawer.invoice.InvoiceFragment.class, (FragmentFactory) invoiceFragmentFactory);
    builder.put(com.aldania.client.drawer.rating.RatingFragment.class, (FragmentFactory) ratingFragmentFactory);
    builder.put(com.aldania.client.drawer.myRides.completed.CompletedHistoryList.class, (FragmentFactory) completedHistoryFactory);
    builder.put(com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment.class, (FragmentFactory) cancelledHistoryFactory);
    builder.put(com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment.class, (FragmentFactory) scheduledHistoryFactory);
    builder.put(com.aldania.client.drawer.suggestion.SuggestionFragment.class, (FragmentFactory) suggestionFragmentFactory);
    builder.put(com.aldania.client.drawer.faq.FaqFragment.class, (FragmentFactory) faqFragmentFactory);
    builder.put(com.aldania.client.drawer.wallet.WalletFragment.class, (FragmentFactory) walletFragmentFactory);
    builder.put(com.aldania.client.drawer.notificationList.NotificationFragment.class, (FragmentFactory) notificationFragmentFactory);
    builder.put(com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag.class, (FragmentFactory) tripAddressChangeFactory);
    builder.put(com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites.class, (FragmentFactory) proAddFavouritesFactory);
    builder.put(com.aldania.client.drawer.referral.ReferralFrag.class, (FragmentFactory) referralFragmentFactory);
    builder.put(com.aldania.client.dialogs.addressEdit.AddressEditDialog.class, (FragmentFactory) addressEditFactory);
    builder.put(com.aldania.client.drawer.aboutUs.AboutUsFrag.class, (FragmentFactory) aboutUsFactory);
    builder.put(com.aldania.client.drawer.outStation.OutStationFrag.class, (FragmentFactory) outStationFactory);
    builder.put(com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment.class, (FragmentFactory) outStationSearchFactory);
    builder.put(com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment.class, (DialogFactory) outStationListFactory);
    builder.put(com.aldania.client.drawer.outStation.outstationInvoice.OutstationInvoice.class, (DialogFactory) outstationInvoiceFactory);
    builder.put(com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress.class, (DialogFactory) rideConfirmChangeAddressFactory);
    builder.put(com.aldania.client.dialogs.cropImageDialog.CropImageDialog.class, (DialogFactory) cropImageFactory);
    builder.put(com.aldania.client.drawer.complaint.history.common.ComplaintsListHistory.class, (DialogFactory) complaintsListHistoryFactory);
    builder.put(com.aldania.client.drawer.complaint.history.complaintsHistory.ComplaintsHistory.class, (DialogFactory) complaintsHistoryFactory);
    builder.put(com.aldania.client.drawer.complaint.history.suggestionHistory.SuggestionHistory.class, (DialogFactory) suggestionHistoryFactory);
    builder.put(com.aldania.client.drawer.rental.RentalFrag.class, (DialogFactory) rentalFragmentFactory);
    builder.put(com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag.class, (DialogFactory) rentalInvoiceFactory);
    builder.put(com.aldania.client.drawer.language.LanguageFrag.class, (DialogFactory) languageFragmentFactory);
    builder.put(com.aldania.client.dialogs.selectcompany.SelectCompany.class, (DialogFactory) selectCompanyFactory);
    builder.put(com.aldania.client.drawer.typeSelection.TypeSelectionFragment.class, (DialogFactory) typeSelectionFactory);
    builder.put(com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment.class, (DialogFactory) rentalRideConfirmFactory);
    builder.put(com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm.class, (DialogFactory) outstationRideConfirmFactory);
    builder.put(com.aldania.client.dialogs.camerax.CameraXDialog.class, (DialogFactory) cameraXFactory);
    ComponentMap map = builder.build();
    return new ActivityComponent(map);
  }

  /**
   * Same 56 keys, with casts to ScreenFactoryB and ScreenFactoryC. Both the variant 1 case and the
   * boolean constructor build those classes, so an instance from either constructor path can use
   * this method.
   */
  public ActivityComponent loginInjector()
  {
    Builder builder = ComponentBuilderFactory.newBuilder(56);
    builder.put(com.aldania.client.MainActivity.class, (ActivityFactory) module.mainActivityFactory);
    builder.put(com.aldania.client.splash.SplashActivity.class, (ActivityFactory) module.splashActivityFactory);
    builder.put(com.aldania.client.drawer.DrawerActivity.class, (ActivityFactory) module.drawerActivityFactory);
    builder.put(com.aldania.client.loginOrSignup.LoginOrSignupActivity.class, (ActivityFactory) module.loginActivityFactory);
    builder.put(com.aldania.client.drawer.mapfragment.MapFragment.class, (ScreenFactoryB) mapFragmentFactory);
    builder.put(com.aldania.client.SecondFragment.class, (ScreenFactoryB) secondFragmentFactory);
    // ScreenFactoryC here, as for the other 21 second-class slots. Each instance builds only one
    // pair of classes, so casts from one injector cannot be copied into another.
    builder.put(com.aldania.client.loginOrSignup.getStarteedScrn.GetStartedScreen.class, (ScreenFactoryC) getStartedFactory);
    builder.put(com.aldania.client.loginOrSignup.tour.TourGuideFrag.class, (ScreenFactoryC) tourGuideFactory);
    builder.put(com.aldania.client.loginOrSignup.login.LoginFragment.class, (ScreenFactoryC) loginFragmentFactory);
    builder.put(com.aldania.client.dialogs.countrylist.CountryListDialog.class, (ScreenFactoryC) countryListFactory);
    builder.put(com.aldania.client.loginOrSignup.otp.OtpFragment.class, (ScreenFactoryC) otpFragmentFactory);
    builder.put(com.aldania.client.loginOrSignup.register.RegisterFragment.class, (ScreenFactoryC) registerFragmentFactory);
    builder.put(com.aldania.client.drawer.profile.ProfileFragment.class, (ScreenFactoryC) profileFragmentFactory);
    builder.put(com.aldania.client.drawer.myRides.HistoryListFragment.class, (ScreenFactoryB) historyListFactory);
    builder.put(com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment.class, (ScreenFactoryB) complaintFragmentFactory);
    builder.put(com.aldania.client.dialogs.disclosure.DisclosureDialog.class, (ScreenFactoryB) disclosureDialogFactory);
    builder.put(com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment.class, (ScreenFactoryB) confirmDestinationFactory);
    builder.put(com.aldania.client.drawer.rideConfirm.RideConfirmFragment.class, (ScreenFactoryB) rideConfirmFactory);
    builder.put(com.aldania.client.drawer.applyPromo.ApplyPromoDialog.class, (ScreenFactoryB) applyPromoFactory);
    builder.put(com.aldania.client.drawer.support.SupportFragment.class, (ScreenFactoryB) supportFragmentFactory);
    builder.put(com.aldania.client.drawer.sos.SosFragment.class, (ScreenFactoryB) sosFragmentFactory);
    builder.put(com.aldania.client.dialogs.waitingProgress.WaitingProgressDialog.class, (ScreenFactoryB) waitingProgressFactory);
    builder.put(com.aldania.client.drawer.trip.TripFragment.class, (ScreenFactoryB) tripFragmentFactory);
    builder.put(com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog.class, (ScreenFactoryB) cancelReasonsFactory);
    builder.put(com.aldania.client.dialogs.tripCancelled.TripCancelledDialog.class, (ScreenFactoryB) tripCancelledFactory);
    builder.put(com.aldania.client.drawer.invoice.InvoiceFragment.class, (ScreenFactoryB) invoiceFragmentFactory);
    builder.put(com.aldania.client.drawer.rating.RatingFragment.class, (ScreenFactoryB) ratingFragmentFactory);
    builder.put(com.aldania.client.drawer.myRides.completed.CompletedHistoryList.class, (ScreenFactoryB) completedHistoryFactory);
    builder.put(com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment.class, (ScreenFactoryB) cancelledHistoryFactory);
    builder.put(com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment.class, (ScreenFactoryB) scheduledHistoryFactory);
    builder.put(com.aldania.client.drawer.suggestion.SuggestionFragment.class, (ScreenFactoryB) suggestionFragmentFactory);
    builder.put(com.aldania.client.drawer.faq.FaqFragment.class, (ScreenFactoryB) faqFragmentFactory);
    builder.put(com.aldania.client.drawer.wallet.WalletFragment.class, (ScreenFactoryB) walletFragmentFactory);
    builder.put(com.aldania.client.drawer.notificationList.NotificationFragment.class, (ScreenFactoryB) notificationFragmentFactory);
    builder.put(com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag.class, (ScreenFactoryB) tripAddressChangeFactory);
    builder.put(com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites.class, (ScreenFactoryB) proAddFavouritesFactory);
    builder.put(com.aldania.client.drawer.referral.ReferralFrag.class, (ScreenFactoryB) referralFragmentFactory);
    builder.put(com.aldania.client.dialogs.addressEdit.AddressEditDialog.class, (ScreenFactoryB) addressEditFactory);
    builder.put(com.aldania.client.drawer.aboutUs.AboutUsFrag.class, (ScreenFactoryB) aboutUsFactory);
    builder.put(com.aldania.client.drawer.outStation.OutStationFrag.class, (ScreenFactoryB) outStationFactory);
    builder.put(com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment.class, (ScreenFactoryB) outStationSearchFactory);
    builder.put(com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment.class, (ScreenFactoryC) outStationListFactory);
    builder.put(com.aldania.client.drawer.outStation.outstationInvoice.OutstationInvoice.class, (ScreenFactoryC) outstationInvoiceFactory);
    builder.put(com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress.class, (ScreenFactoryC) rideConfirmChangeAddressFactory);
    builder.put(com.aldania.client.dialogs.cropImageDialog.CropImageDialog.class, (ScreenFactoryC) cropImageFactory);
    builder.put(com.aldania.client.drawer.complaint.history.common.ComplaintsListHistory.class, (ScreenFactoryC) complaintsListHistoryFactory);
    builder.put(com.aldania.client.drawer.complaint.history.complaintsHistory.ComplaintsHistory.class, (ScreenFactoryC) complaintsHistoryFactory);
    builder.put(com.aldania.client.drawer.complaint.history.suggestionHistory.SuggestionHistory.class, (ScreenFactoryC) suggestionHistoryFactory);
    builder.put(com.aldania.client.drawer.rental.RentalFrag.class, (ScreenFactoryC) rentalFragmentFactory);
    builder.put(com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag.class, (ScreenFactoryC) rentalInvoiceFactory);
    builder.put(com.aldania.client.drawer.language.LanguageFrag.class, (ScreenFactoryC) languageFragmentFactory);
    builder.put(com.aldania.client.dialogs.selectcompany.SelectCompany.class, (ScreenFactoryC) selectCompanyFactory);
    builder.put(com.aldania.client.drawer.typeSelection.TypeSelectionFragment.class, (ScreenFactoryC) typeSelectionFactory);
    builder.put(com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment.class, (ScreenFactoryC) rentalRideConfirmFactory);
    builder.put(com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm.class, (ScreenFactoryC) outstationRideConfirmFactory);
    builder.put(com.aldania.client.dialogs.camerax.CameraXDialog.class, (ScreenFactoryC) cameraXFactory);
    ComponentMap map = builder.build();
    return new ActivityComponent(map);
  }

  /**
   * Same 56 keys, with casts to SplashFragmentFactory and SplashDialogFactory, which are built
   * only when the constructor saw variant 3. inject reaches this method through its default case.
   */
  public ActivityComponent splashInjector()
  {
    Builder builder = ComponentBuilderFactory.newBuilder(56);
    builder.put(com.aldania.client.MainActivity.class, (ActivityFactory) module.mainActivityFactory);
    builder.put(com.aldania.client.splash.SplashActivity.class, (ActivityFactory) module.splashActivityFactory);
    builder.put(com.aldania.client.drawer.DrawerActivity.class, (ActivityFactory) module.drawerActivityFactory);
    builder.put(com.aldania.client.loginOrSignup.LoginOrSignupActivity.class, (ActivityFactory) module.loginActivityFactory);
    builder.put(com.aldania.client.drawer.mapfragment.MapFragment.class, (SplashFragmentFactory) mapFragmentFactory);
    builder.put(com.aldania.client.SecondFragment.class, (SplashFragmentFactory) secondFragmentFactory);
    builder.put(com.aldania.client.loginOrSignup.getStarteedScrn.GetStartedScreen.class, (SplashDialogFactory) getStartedFactory);
    builder.put(com.aldania.client.loginOrSignup.tour.TourGuideFrag.class, (SplashDialogFactory) tourGuideFactory);
    builder.put(com.aldania.client.loginOrSignup.login.LoginFragment.class, (SplashDialogFactory) loginFragmentFactory);
    builder.put(com.aldania.client.dialogs.countrylist.CountryListDialog.class, (SplashDialogFactory) countryListFactory);
    builder.put(com.aldania.client.loginOrSignup.otp.OtpFragment.class, (SplashDialogFactory) otpFragmentFactory);
    builder.put(com.aldania.client.loginOrSignup.register.RegisterFragment.class, (SplashDialogFactory) registerFragmentFactory);
    builder.put(com.aldania.client.drawer.profile.ProfileFragment.class, (SplashDialogFactory) profileFragmentFactory);
    builder.put(com.aldania.client.drawer.myRides.HistoryListFragment.class, (SplashFragmentFactory) historyListFactory);
    builder.put(com.aldania.client.drawer.complaint.addComplaints.ComplaintFragment.class, (SplashFragmentFactory) complaintFragmentFactory);
    builder.put(com.aldania.client.dialogs.disclosure.DisclosureDialog.class, (SplashFragmentFactory) disclosureDialogFactory);
    builder.put(com.aldania.client.drawer.confirmDestination.ConfirmDestinationFragment.class, (SplashFragmentFactory) confirmDestinationFactory);
    builder.put(com.aldania.client.drawer.rideConfirm.RideConfirmFragment.class, (SplashFragmentFactory) rideConfirmFactory);
    builder.put(com.aldania.client.drawer.applyPromo.ApplyPromoDialog.class, (SplashFragmentFactory) applyPromoFactory);
    builder.put(com.aldania.client.drawer.support.SupportFragment.class, (SplashFragmentFactory) supportFragmentFactory);
    builder.put(com.aldania.client.drawer.sos.SosFragment.class, (SplashFragmentFactory) sosFragmentFactory);
    builder.put(com.aldania.client.dialogs.waitingProgress.WaitingProgressDialog.class, (SplashFragmentFactory) waitingProgressFactory);
    builder.put(com.aldania.client.drawer.trip.TripFragment.class, (SplashFragmentFactory) tripFragmentFactory);
    builder.put(com.aldania.client.dialogs.cancelReasons.CancelReasonsDialog.class, (SplashFragmentFactory) cancelReasonsFactory);
    builder.put(com.aldania.client.dialogs.tripCancelled.TripCancelledDialog.class, (SplashFragmentFactory) tripCancelledFactory);
    builder.put(com.aldania.client.drawer.invoice.InvoiceFragment.class, (SplashFragmentFactory) invoiceFragmentFactory);
    builder.put(com.aldania.client.drawer.rating.RatingFragment.class, (SplashFragmentFactory) ratingFragmentFactory);
    builder.put(com.aldania.client.drawer.myRides.completed.CompletedHistoryList.class, (SplashFragmentFactory) completedHistoryFactory);
    builder.put(com.aldania.client.drawer.myRides.cancelled.CancelledHistoryFragment.class, (SplashFragmentFactory) cancelledHistoryFactory);
    builder.put(com.aldania.client.drawer.myRides.scheduled.ScheduledHistoryFragment.class, (SplashFragmentFactory) scheduledHistoryFactory);
    builder.put(com.aldania.client.drawer.suggestion.SuggestionFragment.class, (SplashFragmentFactory) suggestionFragmentFactory);
    builder.put(com.aldania.client.drawer.faq.FaqFragment.class, (SplashFragmentFactory) faqFragmentFactory);
    builder.put(com.aldania.client.drawer.wallet.WalletFragment.class, (SplashFragmentFactory) walletFragmentFactory);
    builder.put(com.aldania.client.drawer.notificationList.NotificationFragment.class, (SplashFragmentFactory) notificationFragmentFactory);
    builder.put(com.aldania.client.drawer.tripAddressChange.TripAddressChangeFrag.class, (SplashFragmentFactory) tripAddressChangeFactory);
    builder.put(com.aldania.client.drawer.profile.proAddFvourites.ProAddFavourites.class, (SplashFragmentFactory) proAddFavouritesFactory);
    builder.put(com.aldania.client.drawer.referral.ReferralFrag.class, (SplashFragmentFactory) referralFragmentFactory);
    builder.put(com.aldania.client.dialogs.addressEdit.AddressEditDialog.class, (SplashFragmentFactory) addressEditFactory);
    builder.put(com.aldania.client.drawer.aboutUs.AboutUsFrag.class, (SplashFragmentFactory) aboutUsFactory);
    builder.put(com.aldania.client.drawer.outStation.OutStationFrag.class, (SplashFragmentFactory) outStationFactory);
    builder.put(com.aldania.client.drawer.outStation.outstationSearchPlace.OutStationSearchFragment.class, (SplashFragmentFactory) outStationSearchFactory);
    builder.put(com.aldania.client.drawer.outStation.listOutStation.OutStationListFragment.class, (SplashDialogFactory) outStationListFactory);
    builder.put(com.aldania.client.drawer.outStation.outstationInvoice.OutstationInvoice.class, (SplashDialogFactory) outstationInvoiceFactory);
    builder.put(com.aldania.client.drawer.rideConfirm.changeAddress.RideConfirmChangeAddress.class, (SplashDialogFactory) rideConfirmChangeAddressFactory);
    builder.put(com.aldania.client.dialogs.cropImageDialog.CropImageDialog.class, (SplashDialogFactory) cropImageFactory);
    builder.put(com.aldania.client.drawer.complaint.history.common.ComplaintsListHistory.class, (SplashDialogFactory) complaintsListHistoryFactory);
    builder.put(com.aldania.client.drawer.complaint.history.complaintsHistory.ComplaintsHistory.class, (SplashDialogFactory) complaintsHistoryFactory);
    builder.put(com.aldania.client.drawer.complaint.history.suggestionHistory.SuggestionHistory.class, (SplashDialogFactory) suggestionHistoryFactory);
    builder.put(com.aldania.client.drawer.rental.RentalFrag.class, (SplashDialogFactory) rentalFragmentFactory);
    builder.put(com.aldania.client.drawer.rental.rentalInvoice.RentalInvoiceFrag.class, (SplashDialogFactory) rentalInvoiceFactory);
    builder.put(com.aldania.client.drawer.language.LanguageFrag.class, (SplashDialogFactory) languageFragmentFactory);
    builder.put(com.aldania.client.dialogs.selectcompany.SelectCompany.class, (SplashDialogFactory) selectCompanyFactory);
    builder.put(com.aldania.client.drawer.typeSelection.TypeSelectionFragment.class, (SplashDialogFactory) typeSelectionFactory);
    builder.put(com.aldania.client.drawer.rentalRideConfirm.RentalRideConfirmFragment.class, (SplashDialogFactory) rentalRideConfirmFactory);
    builder.put(com.aldania.client.drawer.outstationRideConfirm.OutstationRideConfirm.class, (SplashDialogFactory) outstationRideConfirmFactory);
    builder.put(com.aldania.client.dialogs.camerax.CameraXDialog.class, (SplashDialogFactory) cameraXFactory);
    ComponentMap map = builder.build();
    return new ActivityComponent(map);
  }

  /**
   * Maps 55 view-model and presenter classes to the binding fields and wraps the map in a new
   * UseCaseStateHolder. The values are the fields themselves, so every holder from this instance
   * shares the same binding objects. mainServices, loginServices and splashServices put identical
   * entries; only drawerServices differs.
   */
  public UseCaseStateHolder mainServices()
  {
    // The 55 passed here matches the binding fields: 30 ValueFactory, 13 ServiceProvider, 11
    // ScopedFactory and the one AppRef, with one put each.
    Builder builder = ComponentBuilderFactory.newBuilder(55);
    // Each binding field appears exactly once among these 55 puts, in declaration order from
    // tripBinding to networkBinding, and no binding is put under two keys.
    builder.put(SplashViewModel.class, tripBinding);
    builder.put(LoginOrSignupViewModel.class, fareBinding);
    builder.put(MapViewModel.class, mapBinding);
    builder.put(AppViewModel.class, appContext);
    builder.put(RideRequestPresenter.class, placesBinding);
    builder.put(GetStartedResponseHandler.class, locationBinding);
    builder.put(SessionRequestViewModel.class, sessionBinding);
    builder.put(CountryLocationPresenter.class, authBinding);
    builder.put(ApplyPromoCallback.class, walletBinding);
    builder.put(OtpViewModel.class, paymentBinding);
    builder.put(RegisterViewModel.class, promoBinding);
    builder.put(ProfileViewModel.class, ratingBinding);
    builder.put(SupportPresenter.class, profileBinding);
    builder.put(ComplaintSubmitTask.class, notificationBinding);
    builder.put(DisclosureViewModel.class, supportBinding);
    builder.put(DestinationViewModel.class, referralBinding);
    builder.put(RideConfirmPresenter.class, geoBinding);
    builder.put(ApplyPromoPresenter.class, routeBinding);
    builder.put(AdminContactPresenter.class, pricingBinding);
    builder.put(SosViewModel.class, vehicleBinding);
    builder.put(DriverViewModel.class, driverBinding);
    builder.put(MapLocationController.class, dispatchBinding);
    builder.put(CancelReasonsViewModel.class, addressBinding);
    builder.put(ConnectRequest.class, tripStateBinding);
    builder.put(CancelRidePresenter.class, cancelBinding);
    builder.put(RatingViewModel.class, invoiceBinding);
    builder.put(CompletedHistoryViewModel.class, historyBinding);
    builder.put(CancelledHistoryViewModel.class, complaintBinding);
    builder.put(SuggestionViewModel.class, suggestionBinding);
    builder.put(SuggestionPresenter.class, faqBinding);
    builder.put(FaqViewModel.class, sosBinding);
    builder.put(ManagerHolder.class, favouriteBinding);
    builder.put(NotificationPresenter.class, outstationBinding);
    builder.put(TripAddressChangeViewModel.class, rentalBinding);
    builder.put(ProAddFavouritesPresenter.class, languageBinding);
    builder.put(CompanyViewModel.class, companyBinding);
    builder.put(AddressEditViewModel.class, typeBinding);
    builder.put(AboutUsViewModel.class, cameraBinding);
    builder.put(SignUpViewModel.class, imageBinding);
    builder.put(CropImageViewModel.class, cropBinding);
    builder.put(ComplaintsHistoryViewModel.class, dialogBinding);
    builder.put(ComplaintsViewModel.class, gpsBinding);
    builder.put(CountryViewModel.class, countryBinding);
    builder.put(RentalMapPresenter.class, otpBinding);
    builder.put(FormStateViewModel.class, registerBinding);
    builder.put(OutstationFormPresenter.class, loginBinding);
    builder.put(OutStationResponseHandler.class, onboardingBinding);
    builder.put(OutStationListCallback.class, splashBinding);
    builder.put(TripViewModel.class, startBinding);
    builder.put(LanguageViewModel.class, homeBinding);
    builder.put(UtilViewModel.class, utilBinding);
    builder.put(VehicleTypesPresenter.class, timeBinding);
    builder.put(FragmentPresenter.class, drawerBinding);
    builder.put(OutstationRidePresenter.class, storageBinding);
    builder.put(CameraViewModel.class, networkBinding);
    // The holder is new on each call, but its 55 values are the same objects on every call.
    // Anything a binding keeps is therefore shared by all holders this instance returns.
    ComponentMap map = builder.build();
    return new UseCaseStateHolder(map);
  }

  /**
   * Identical entries to mainServices, used by inject for variant 1. Since the bindings do not
   * depend on variant, this method works for any instance, whichever constructor path built it.
   */
  public UseCaseStateHolder loginServices()
  {
    Builder builder = ComponentBuilderFactory.newBuilder(55);
    builder.put(SplashViewModel.class, tripBinding);
    builder.put(LoginOrSignupViewModel.class, fareBinding);
    builder.put(MapViewModel.class, mapBinding);
    builder.put(AppViewModel.class, appContext);
    builder.put(RideRequestPresenter.class, placesBinding);
    builder.put(GetStartedResponseHandler.class, locationBinding);
    builder.put(SessionRequestViewModel.class, sessionBinding);
    builder.put(CountryLocationPresenter.class, authBinding);
    builder.put(ApplyPromoCallback.class, walletBinding);
    builder.put(OtpViewModel.class, paymentBinding);
    builder.put(RegisterViewModel.class, promoBinding);
    builder.put(ProfileViewModel.class, ratingBinding);
    builder.put(SupportPresenter.class, profileBinding);
    builder.put(ComplaintSubmitTask.class, notificationBinding);
    builder.put(DisclosureViewModel.class, supportBinding);
    builder.put(DestinationViewModel.class, referralBinding);
    builder.put(RideConfirmPresenter.class, geoBinding);
    builder.put(ApplyPromoPresenter.class, routeBinding);
    builder.put(AdminContactPresenter.class, pricingBinding);
    builder.put(SosViewModel.class, vehicleBinding);
    builder.put(DriverViewModel.class, driverBinding);
    builder.put(MapLocationController.class, dispatchBinding);
    builder.put(CancelReasonsViewModel.class, addressBinding);
    builder.put(ConnectRequest.class, tripStateBinding);
    builder.put(CancelRidePresenter.class, cancelBinding);
    builder.put(RatingViewModel.class, invoiceBinding);
    builder.put(CompletedHistoryViewModel.class, historyBinding);
    builder.put(CancelledHistoryViewModel.class, complaintBinding);
    builder.put(SuggestionViewModel.class, suggestionBinding);
    builder.put(SuggestionPresenter.class, faqBinding);
    builder.put(FaqViewModel.class, sosBinding);
    builder.put(ManagerHolder.class, favouriteBinding);
    builder.put(NotificationPresenter.class, outstationBinding);
    builder.put(TripAddressChangeViewModel.class, rentalBinding);
    builder.put(ProAddFavouritesPresenter.class, languageBinding);
    builder.put(CompanyViewModel.class, companyBinding);
    builder.put(AddressEditViewModel.class, typeBinding);
    builder.put(AboutUsViewModel.class, cameraBinding);
    builder.put(SignUpViewModel.class, imageBinding);
    builder.put(CropImageViewModel.class, cropBinding);
    builder.put(ComplaintsHistoryViewModel.class, dialogBinding);
    builder.put(ComplaintsViewModel.class, gpsBinding);
    builder.put(CountryViewModel.class, countryBinding);
    builder.put(RentalMapPresenter.class, otpBinding);
    builder.put(FormStateViewModel.class, registerBinding);
    builder.put(OutstationFormPresenter.class, loginBinding);
    builder.put(OutStationResponseHandler.class, onboardingBinding);
    builder.put(OutStationListCallback.class, splashBinding);
    builder.put(TripViewModel.class, startBinding);
    builder.put(LanguageViewModel.class, homeBinding);
    builder.put(UtilViewModel.class, utilBinding);
    builder.put(VehicleTypesPresenter.class, timeBinding);
    builder.put(FragmentPresenter.class, drawerBinding);
    builder.put(OutstationRidePresenter.class, storageBinding);
    builder.put(CameraViewModel.class, networkBinding);
    ComponentMap map = builder.build();
    return new UseCaseStateHolder(map);
  }

  /**
   * Returns the 55 shared entries plus four built fresh from the module on each call, 59 entries
   * in all. Only the drawer activity's holder gets ScheduledHistoryViewModel,
   * WaitingProgressViewModel, ReferralPresenter and SelectCompanyViewModel.
   */
  public UseCaseStateHolder drawerServices()
  {
    Builder builder = ComponentBuilderFactory.newBuilder(55);
    builder.put(SplashViewModel.class, tripBinding);
    builder.put(LoginOrSignupViewModel.class, fareBinding);
    builder.put(MapViewModel.class, mapBinding);
    builder.put(AppViewModel.class, appContext);
    builder.put(RideRequestPresenter.class, placesBinding);
    builder.put(GetStartedResponseHandler.class, locationBinding);
    builder.put(SessionRequestViewModel.class, sessionBinding);
    builder.put(CountryLocationPresenter.class, authBinding);
    builder.put(ApplyPromoCallback.class, walletBinding);
    builder.put(OtpViewModel.class, paymentBinding);
    builder.put(RegisterViewModel.class, promoBinding);
    builder.put(ProfileViewModel.class, ratingBinding);
    builder.put(SupportPresenter.class, profileBinding);
    builder.put(ComplaintSubmitTask.class, notificationBinding);
    builder.put(DisclosureViewModel.class, supportBinding);
    builder.put(DestinationViewModel.class, referralBinding);
    builder.put(RideConfirmPresenter.class, geoBinding);
    builder.put(ApplyPromoPresenter.class, routeBinding);
    builder.put(AdminContactPresenter.class, pricingBinding);
    builder.put(SosViewModel.class, vehicleBinding);
    builder.put(DriverViewModel.class, driverBinding);
    builder.put(MapLocationController.class, dispatchBinding);
    builder.put(CancelReasonsViewModel.class, addressBinding);
    builder.put(ConnectRequest.class, tripStateBinding);
    builder.put(CancelRidePresenter.class, cancelBinding);
    builder.put(RatingViewModel.class, invoiceBinding);
    builder.put(CompletedHistoryViewModel.class, historyBinding);
    builder.put(CancelledHistoryViewModel.class, complaintBinding);
    builder.put(SuggestionViewModel.class, suggestionBinding);
    builder.put(SuggestionPresenter.class, faqBinding);
    builder.put(FaqViewModel.class, sosBinding);
    builder.put(ManagerHolder.class, favouriteBinding);
    builder.put(NotificationPresenter.class, outstationBinding);
    builder.put(TripAddressChangeViewModel.class, rentalBinding);
    builder.put(ProAddFavouritesPresenter.class, languageBinding);
    builder.put(CompanyViewModel.class, companyBinding);
    builder.put(AddressEditViewModel.class, typeBinding);
    builder.put(AboutUsViewModel.class, cameraBinding);
    builder.put(SignUpViewModel.class, imageBinding);
    builder.put(CropImageViewModel.class, cropBinding);
    builder.put(ComplaintsHistoryViewModel.class, dialogBinding);
    builder.put(ComplaintsViewModel.class, gpsBinding);
    builder.put(CountryViewModel.class, countryBinding);
    builder.put(RentalMapPresenter.class, otpBinding);
    builder.put(FormStateViewModel.class, registerBinding);
    builder.put(OutstationFormPresenter.class, loginBinding);
    builder.put(OutStationResponseHandler.class, onboardingBinding);
    builder.put(OutStationListCallback.class, splashBinding);
    builder.put(TripViewModel.class, startBinding);
    builder.put(LanguageViewModel.class, homeBinding);
    builder.put(UtilViewModel.class, utilBinding);
    builder.put(VehicleTypesPresenter.class, timeBinding);
    builder.put(FragmentPresenter.class, drawerBinding);
    builder.put(OutstationRidePresenter.class, storageBinding);
    builder.put(CameraViewModel.class, networkBinding);
    // Here module.appRef is cast to DependencyProvider, while the constructor casts the same field
    // to AppRef. For the drawer path to work, the object in that field must be an instance of both
    // types, or this line throws ClassCastException on each drawer injection.
    builder.put(ScheduledHistoryViewModel.class, new ValueFactory((DependencyProvider) module.appRef, (DependencyProvider) module.provider, 30));
    // ValueFactory indices 30 to 33 continue after the 0 to 29 used in the constructor. None of
    // the four extras shares an index with a stored ValueFactory binding.
    builder.put(WaitingProgressViewModel.class, new ValueFactory((DependencyProvider) module.appRef, (DependencyProvider) module.provider, 31));
    builder.put(ReferralPresenter.class, new ValueFactory((DependencyProvider) module.appRef, (DependencyProvider) module.provider, 32));
    // These four are not stored in fields. Two drawerServices calls give two different sets of
    // four ValueFactory objects, while the other 55 entries are the same objects both times.
    builder.put(SelectCompanyViewModel.class, new ValueFactory((DependencyProvider) module.appRef, (DependencyProvider) module.provider, 33));
    ComponentMap map = builder.build();
    return new UseCaseStateHolder(map);
  }

  /**
   * Identical entries to mainServices and loginServices, without the drawer's four additions; it
   * is reached from inject's default case.
   */
  public UseCaseStateHolder splashServices()
  {
    Builder builder = ComponentBuilderFactory.newBuilder(55);
    builder.put(SplashViewModel.class, tripBinding);
    builder.put(LoginOrSignupViewModel.class, fareBinding);
    builder.put(MapViewModel.class, mapBinding);
    builder.put(AppViewModel.class, appContext);
    builder.put(RideRequestPresenter.class, placesBinding);
    builder.put(GetStartedResponseHandler.class, locationBinding);
    builder.put(SessionRequestViewModel.class, sessionBinding);
    builder.put(CountryLocationPresenter.class, authBinding);
    builder.put(ApplyPromoCallback.class, walletBinding);
    builder.put(OtpViewModel.class, paymentBinding);
    builder.put(RegisterViewModel.class, promoBinding);
    builder.put(ProfileViewModel.class, ratingBinding);
    builder.put(SupportPresenter.class, profileBinding);
    builder.put(ComplaintSubmitTask.class, notificationBinding);
    builder.put(DisclosureViewModel.class, supportBinding);
    builder.put(DestinationViewModel.class, referralBinding);
    builder.put(RideConfirmPresenter.class, geoBinding);
    builder.put(ApplyPromoPresenter.class, routeBinding);
    builder.put(AdminContactPresenter.class, pricingBinding);
    builder.put(SosViewModel.class, vehicleBinding);
    builder.put(DriverViewModel.class, driverBinding);
    builder.put(MapLocationController.class, dispatchBinding);
    builder.put(CancelReasonsViewModel.class, addressBinding);
    builder.put(ConnectRequest.class, tripStateBinding);
    builder.put(CancelRidePresenter.class, cancelBinding);
    builder.put(RatingViewModel.class, invoiceBinding);
    builder.put(CompletedHistoryViewModel.class, historyBinding);
    builder.put(CancelledHistoryViewModel.class, complaintBinding);
    builder.put(SuggestionViewModel.class, suggestionBinding);
    builder.put(SuggestionPresenter.class, faqBinding);
    builder.put(FaqViewModel.class, sosBinding);
    builder.put(ManagerHolder.class, favouriteBinding);
    builder.put(NotificationPresenter.class, outstationBinding);
    builder.put(TripAddressChangeViewModel.class, rentalBinding);
    builder.put(ProAddFavouritesPresenter.class, languageBinding);
    builder.put(CompanyViewModel.class, companyBinding);
    builder.put(AddressEditViewModel.class, typeBinding);
    builder.put(AboutUsViewModel.class, cameraBinding);
    builder.put(SignUpViewModel.class, imageBinding);
    builder.put(CropImageViewModel.class, cropBinding);
    builder.put(ComplaintsHistoryViewModel.class, dialogBinding);
    builder.put(ComplaintsViewModel.class, gpsBinding);
    builder.put(CountryViewModel.class, countryBinding);
    builder.put(RentalMapPresenter.class, otpBinding);
    builder.put(FormStateViewModel.class, registerBinding);
    builder.put(OutstationFormPresenter.class, loginBinding);
    builder.put(OutStationResponseHandler.class, onboardingBinding);
    builder.put(OutStationListCallback.class, splashBinding);
    builder.put(TripViewModel.class, startBinding);
    builder.put(LanguageViewModel.class, homeBinding);
    builder.put(UtilViewModel.class, utilBinding);
    builder.put(VehicleTypesPresenter.class, timeBinding);
    builder.put(FragmentPresenter.class, drawerBinding);
    builder.put(OutstationRidePresenter.class, storageBinding);
    builder.put(CameraViewModel.class, networkBinding);
    ComponentMap map = builder.build();
    return new UseCaseStateHolder(map);
  }

  /**
   * Builds exactly what the int constructor builds for variant 1 and sets variant to 1, so inject
   * on such an instance takes the login path through loginInjector and loginServices.
   */
  public ComponentFactory(AppModule module, boolean flag)
  {
    owner = this;
    // Fixed at 1, the value under which loginInjector's casts to ScreenFactoryB and ScreenFactoryC
    // match the slots built below.
    this.variant = 1;
    this.module = module;
    // Slot classes and indices below match case 1 of the int constructor one for one; a change to
    // either list has to be made in both.
    mapFragmentFactory = new ScreenFactoryB(this, 10);
    secondFragmentFactory = new ScreenFactoryB(this, 21);
    getStartedFactory = new ScreenFactoryC(this, 2);
    tourGuideFactory = new ScreenFactoryC(this, 13);
    loginFragmentFactory = new ScreenFactoryC(this, 17);
    countryListFactory = new ScreenFactoryC(this, 18);
    otpFragmentFactory = new ScreenFactoryC(this, 19);
    registerFragmentFactory = new ScreenFactoryC(this, 20);
    profileFragmentFactory = new ScreenFactoryC(this, 21);
    historyListFactory = new ScreenFactoryB(this, 0);
    complaintFragmentFactory = new ScreenFactoryB(this, 1);
    disclosureDialogFactory = new ScreenFactoryB(this, 2);
    confirmDestinationFactory = new ScreenFactoryB(this, 3);
    rideConfirmFactory = new ScreenFactoryB(this, 4);
    applyPromoFactory = new ScreenFactoryB(this, 5);
    supportFragmentFactory = new ScreenFactoryB(this, 6);
    sosFragmentFactory = new ScreenFactoryB(this, 7);
    waitingProgressFactory = new ScreenFactoryB(this, 8);
    tripFragmentFactory = new ScreenFactoryB(this, 9);
    cancelReasonsFactory = new ScreenFactoryB(this, 11);
    tripCancelledFactory = new ScreenFactoryB(this, 12);
    invoiceFragmentFactory = new ScreenFactoryB(this, 13);
    ratingFragmentFactory = new ScreenFactoryB(this, 14);
    completedHistoryFactory = new ScreenFactoryB(this, 15);
    cancelledHistoryFactory = new ScreenFactoryB(this, 16);
    scheduledHistoryFactory = new ScreenFactoryB(this, 17);
    suggestionFragmentFactory = new ScreenFactoryB(this, 18);
    faqFragmentFactory = new ScreenFactoryB(this, 19);
    walletFragmentFactory = new ScreenFactoryB(this, 20);
    notificationFragmentFactory = new ScreenFactoryB(this, 22);
    tripAddressChangeFactory = new ScreenFactoryB(this, 23);
    proAddFavouritesFactory = new ScreenFactoryB(this, 24);
    referralFragmentFactory = new ScreenFactoryB(this, 25);
    addressEditFactory = new ScreenFactoryB(this, 26);
    aboutUsFactory = new ScreenFactoryB(this, 27);
    outStationFactory = new ScreenFactoryB(this, 28);
    outStationSearchFactory = new ScreenFactoryB(this, 29);
    outStationListFactory = new ScreenFactoryC(this, 0);
    outstationInvoiceFactory = new ScreenFactoryC(this, 1);
    rideConfirmChangeAddressFactory = new ScreenFactoryC(this, 3);
    cropImageFactory = new ScreenFactoryC(this, 4);
    complaintsListHistoryFactory = new ScreenFactoryC(this, 5);
    complaintsHistoryFactory = new ScreenFactoryC(this, 6);
    suggestionHistoryFactory = new ScreenFactoryC(this, 7);
    rentalFragmentFactory = new ScreenFactoryC(this, 8);
    rentalInvoiceFactory = new ScreenFactoryC(this, 9);
    languageFragmentFactory = new ScreenFactoryC(this, 10);
    selectCompanyFactory = new ScreenFactoryC(this, 11);
    typeSelectionFactory = new ScreenFactoryC(this, 12);
    rentalRideConfirmFactory = new ScreenFactoryC(this, 14);
    outstationRideConfirmFactory = new ScreenFactoryC(this, 15);
    cameraXFactory = new ScreenFactoryC(this, 16);
    // Binding block repeated from the int constructor, so an instance built here serves the same
    // 55 services entries as any other.
    AppModule firstModule = this.module;
    // These casts throw ClassCastException unless module.appRef and module.contextRef hold AppRef
    // instances and module.provider holds a DependencyProvider.
    AppRef appRef = (AppRef) firstModule.appRef;
    // A null module.provider passes this cast. The bindings are then built with a null provider
    // instead of the constructor failing here.
    DependencyProvider provider2 = (DependencyProvider) firstModule.provider;
    this.tripBinding = new ServiceProvider(appRef, provider2, 5);
    this.fareBinding = new ValueFactory(appRef, provider2, 17);
    AppRef appCtx = (AppRef) firstModule.contextRef;
    this.mapBinding = new ScopedFactory(appCtx, appRef, provider2, 3);
    this.appContext = new AppRef(appCtx, 2);
    this.placesBinding = new ValueFactory(appRef, provider2, 12);
    this.locationBinding = new ValueFactory(appRef, provider2, 13);
    this.sessionBinding = new ServiceProvider(appRef, provider2, 8);
    this.authBinding = new ValueFactory(appRef, provider2, 18);
    this.walletBinding = new ValueFactory(appRef, provider2, 9);
    this.paymentBinding = new ValueFactory(appRef, provider2, 19);
    this.promoBinding = new ValueFactory(appRef, provider2, 28);
    this.ratingBinding = new ValueFactory(appRef, provider2, 25);
    this.profileBinding = new ValueFactory(appRef, provider2, 14);
    this.notificationBinding = new ValueFactory(appRef, provider2, 5);
    this.supportBinding = new ValueFactory(appRef, provider2, 11);
    this.referralBinding = new ScopedFactory(appCtx, appRef, provider2, 1);
    this.geoBinding = new ServiceProvider(appRef, provider2, 1);
    this.routeBinding = new ValueFactory(appRef, provider2, 2);
    this.pricingBinding = new ScopedFactory(appCtx, appRef, provider2, 8);
    AppRef appRef2 = (AppRef) firstModule.appRef;
    DependencyProvider provider = (DependencyProvider) firstModule.provider;
    this.vehicleBinding = new ServiceProvider(appRef2, provider, 4);
    this.driverBinding = new ServiceProvider(appRef2, provider, 11);
    AppRef appCtx2 = (AppRef) firstModule.contextRef;
    this.dispatchBinding = new ScopedFactory(appCtx2, appRef2, provider, 10);
    this.addressBinding = new ValueFactory(appRef2, provider, 3);
    AppModule secondModule = this.module;
    AppRef appRef3 = (AppRef) secondModule.appRef;
    DependencyProvider provider3 = (DependencyProvider) secondModule.provider;
    this.tripStateBinding = new ServiceProvider(appRef3, provider3, 9);
    this.cancelBinding = new ValueFactory(appRef3, provider3, 15);
    this.invoiceBinding = new ValueFactory(appRef3, provider3, 26);
    this.historyBinding = new ValueFactory(appRef3, provider3, 8);
    this.complaintBinding = new ValueFactory(appRef3, provider3, 4);
    this.suggestionBinding = new ServiceProvider(appRef3, provider3, 2);
    this.faqBinding = new ServiceProvider(appRef3, provider3, 7);
    AppRef appCtx3 = (AppRef) secondModule.contextRef;
    this.sosBinding = new ScopedFactory(appCtx3, appRef3, provider3, 2);
    this.favouriteBinding = new ServiceProvider(appRef3, provider3, 12);
    this.outstationBinding = new ScopedFactory(appCtx3, appRef3, provider3, 4);
    this.rentalBinding = new ScopedFactory(appCtx3, appRef3, provider3, 9);
    this.languageBinding = new ValueFactory(appRef3, provider3, 24);
    this.companyBinding = new ValueFactory(appRef3, provider3, 27);
    this.typeBinding = new ValueFactory(appRef3, provider3, 1);
    this.cameraBinding = new ValueFactory(appRef3, provider3, 0);
    this.imageBinding = new ServiceProvider(appRef3, provider3, 0);
    this.cropBinding = new ValueFactory(appRef3, provider3, 10);
    this.dialogBinding = new ValueFactory(appRef3, provider3, 7);
    this.gpsBinding = new ValueFactory(appRef3, provider3, 6);
    AppRef appRef4 = (AppRef) secondModule.appRef;
    DependencyProvider provider4 = (DependencyProvider) secondModule.provider;
    this.countryBinding = new ServiceProvider(appRef4, provider4, 6);
    AppRef appCtx4 = (AppRef) secondModule.contextRef;
    this.otpBinding = new ScopedFactory(appCtx4, appRef4, provider4, 7);
    this.registerBinding = new ValueFactory(appRef4, provider4, 29);
    this.loginBinding = new ScopedFactory(appCtx4, appRef4, provider4, 5);
    this.onboardingBinding = new ValueFactory(appRef4, provider4, 21);
    this.splashBinding = new ValueFactory(appRef4, provider4, 20);
    AppModule thirdModule = this.module;
    AppRef appRef5 = (AppRef) thirdModule.appRef;
    DependencyProvider provider5 = (DependencyProvider) thirdModule.provider;
    this.startBinding = new ValueFactory(appRef5, provider5, 22);
    this.homeBinding = new ValueFactory(appRef5, provider5, 16);
    this.utilBinding = new ServiceProvider(appRef5, provider5, 3);
    this.timeBinding = new ServiceProvider(appRef5, provider5, 10);
    AppRef appCtx5 = (AppRef) thirdModule.contextRef;
    this.drawerBinding = new ScopedFactory(appCtx5, appRef5, provider5, 6);
    this.storageBinding = new ValueFactory(appRef5, provider5, 23);
    // Last final field assigned. This constructor has no switch, so it needs no return, and all
    // 109 final fields are set once by this point.
    this.networkBinding = new ScopedFactory(appCtx5, appRef5, provider5, 0);
  }
}
