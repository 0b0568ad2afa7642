// Stand-in for SmsRetriever (play-services-auth-api-phone): the extra of the SMS retrieved broadcast that holds the message.
package com.google.android.gms.auth.api.phone;

public final class SmsRetriever {

    public static final String EXTRA_SMS_MESSAGE = "com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE";

    private SmsRetriever() {
    }
}
