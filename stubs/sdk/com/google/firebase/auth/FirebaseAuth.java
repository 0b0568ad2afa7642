// Stand-in for FirebaseAuth (firebase-auth): the members the code calls keep their minified names: a (the app), j and f() (the reCAPTCHA helper, made on first need).
package com.google.firebase.auth;

public class FirebaseAuth {
    /** The app this instance belongs to. */
    public Object a;

    /** The reCAPTCHA helper; null until a caller sets one. */
    public unnamed.RecaptchaHelper j;

    public synchronized unnamed.RecaptchaHelper f() {
        return j;
    }
}
