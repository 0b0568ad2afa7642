// Stand-in for reCAPTCHA's RecaptchaAction (recaptcha): the code only casts to this type and prints it.
package com.google.android.recaptcha;

public final class RecaptchaAction {
}
