// Stand-in for firebase-auth's error checks (firebase-auth, not served): which failures a reCAPTCHA token can mend.
package com.google.android.gms.internal.firebase_auth_api;

public final class zzadg {
    private zzadg() {
    }

    /** True when the failure says a reCAPTCHA token was given but is not valid. */
    public static boolean zzc(Exception e) {
        return messageHas(e, "INVALID_RECAPTCHA_TOKEN");
    }

    /** True when the failure says a reCAPTCHA token is needed and none was given. */
    public static boolean zzd(Exception e) {
        return messageHas(e, "MISSING_RECAPTCHA_TOKEN");
    }

    private static boolean messageHas(Exception e, String code) {
        return e != null && e.getMessage() != null && e.getMessage().contains(code);
    }
}
