package unnamed;

import android.app.Application;
import android.content.Context;

/** Makes the storage that MainActivity reads: the app's Session. */
public final class StorageFactory {
  private StorageFactory() {
  }

  public static Session create(Application application, Context context) {
    return new Session(context != null ? context : application);
  }
}
