package unnamed;

import android.app.Application;
import com.google.gson.Gson;
import dagger.internal.DoubleCheck;
import okhttp3.OkHttpClient;

/**
 * The app-wide bindings every ComponentFactory takes: the application, its Session, the API
 * service (one Retrofit proxy over one OkHttpClient and Gson) and the four activities' injector
 * factories.
 */
public final class AppModule implements ModuleImpl {
  public final Application application;
  /** The application, for the view models that take it. */
  public final AppRef contextRef;
  /** The one Session. */
  public final AppRef appRef;
  /** The one ApiService, built on first use. */
  public final DependencyProvider provider;
  public final ActivityFactory drawerActivityFactory;
  public final ActivityFactory loginActivityFactory;
  public final ActivityFactory mainActivityFactory;
  public final ActivityFactory splashActivityFactory;

  public AppModule(Application application) {
    this.application = application;
    this.contextRef = new AppRef(application, 0);
    this.appRef = new AppRef(new Session(application), 0);
    AppRef okHttpProvider = new AppRef(new OkHttpClient(), 0);
    AppRef gsonInstanceProvider = new AppRef(new Gson(), 0);
    this.provider = new AppRef(DoubleCheck.provider(new ServiceProvider(okHttpProvider, gsonInstanceProvider, -1)), 1);
    this.drawerActivityFactory = new ActivityFactory(this, 0);
    this.loginActivityFactory = new ActivityFactory(this, 1);
    this.mainActivityFactory = new ActivityFactory(this, 2);
    this.splashActivityFactory = new ActivityFactory(this, 3);
  }
}
