// Stand-in for firebase-messaging's EnhancedIntentService: a Service that handles each intent it is sent with handleIntent.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

public abstract class EnhancedIntentService extends Service {
    /** Handles one intent sent to the service, off the main thread. */
    public abstract void handleIntent(Intent intent);
}
