// Stand-in for the Places SDK's AutocompletePrediction: one place that matches an autocomplete query.
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.CharacterStyle;

public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String query;

    /** Made by the stand-in client from the server's name and address of the place. */
    public AutocompletePrediction(String placeId, String primaryText, String secondaryText, String query) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.query = query;
    }

    public String getPlaceId() {
        return placeId;
    }

    /**
     * The name and the address, joined by ", " when there is an address.
     */
    public SpannableString getFullText(CharacterStyle matchStyle) {
        String full = secondaryText.isEmpty() ? primaryText : primaryText + ", " + secondaryText;
        return styled(full, matchStyle);
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return styled(primaryText, matchStyle);
    }

    /**
     * matchStyle, when given, covers each place where the query occurs in the text, ignoring case.
     */
    private SpannableString styled(String text, CharacterStyle matchStyle) {
        SpannableString result = new SpannableString(text);
        String needle = query.trim();
        if (matchStyle == null || needle.isEmpty()) {
            return result;
        }
        int at = 0;
        while (at + needle.length() <= text.length()) {
            if (text.regionMatches(true, at, needle, 0, needle.length())) {
                result.setSpan(CharacterStyle.wrap(matchStyle), at, at + needle.length(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                at += needle.length();
            } else {
                at++;
            }
        }
        return result;
    }
}
