// Stand-in for firebase-messaging's EnhancedIntentService: the code only casts to this type (its one call is a minified member, left to a later issue).
package com.google.firebase.messaging;

import android.app.Service;

public abstract class EnhancedIntentService extends Service {
}
