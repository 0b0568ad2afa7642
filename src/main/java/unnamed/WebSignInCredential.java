/*
 * Parcelable credential that carries an id token, display name, provider id, a web credential
 * Bundle, a nonce, an access token and a tenant id. fromWebSignInCredential builds one from the
 * Bundle alone, and copy duplicates all seven fields into a new instance. writeToParcel writes the
 * fields in SafeParcel form.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class WebSignInCredential
        extends ProviderCredential {
    public static final Parcelable.Creator<WebSignInCredential> CREATOR = new IndexedParcelCreator(23);
    public final String displayName;
    public final String providerId;
    public final Bundle webCredential;
    public final String nonce;
    public final String accessToken;
    public final String tenantId;
    public final String idToken;

    public WebSignInCredential(
            String idToken, String displayName, String providerId, Bundle webSignInCredential, String nonce, String accessToken, String tenantId) {
        // An empty id token is stored as null, so "" becomes null and getIdToken never returns an
        // empty string.
        this.idToken = idToken == null || idToken.isEmpty() ? null : idToken;
        this.displayName = displayName;
        this.providerId = providerId;
        this.webCredential = webSignInCredential;
        this.nonce = nonce;
        this.accessToken = accessToken;
        this.tenantId = tenantId;
    }

    public static WebSignInCredential fromWebSignInCredential(Bundle webCredential) {
        // A null Bundle throws with this message, and every other field is left null.
        Preconditions.checkNotNull(
                webCredential, "Must specify a non-null webSignInCredential");
        return new WebSignInCredential(null, null, null, webCredential, null, null, null);
    }

    @Override
    public final String getIdToken() {
        return this.idToken;
    }

    public final CredentialCopy copy() {
        // The same Bundle instance goes into the copy, so both credentials share it.
        return new WebSignInCredential(this.idToken, this.displayName, this.providerId, this.webCredential, this.nonce, this.accessToken, this.tenantId);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int beginObjectHeader = SafeParcelWriter.beginObjectHeader(parcel);
        // SafeParcel readers find values by these ids 1 to 7, not by position, and with false a
        // null value is left out of the parcel instead of being written as null.
        SafeParcelWriter.writeString(parcel, 1, this.idToken, false);
        SafeParcelWriter.writeString(parcel, 2, this.displayName, false);
        SafeParcelWriter.writeString(parcel, 3, this.providerId, false);
        // The caller's flags pass on to the Bundle's own write.
        SafeParcelWriter.writeParcelable(parcel, 4, this.webCredential, i, false);
        SafeParcelWriter.writeString(parcel, 5, this.nonce, false);
        SafeParcelWriter.writeString(parcel, 6, this.accessToken, false);
        SafeParcelWriter.writeString(parcel, 7, this.tenantId, false);
        SafeParcelWriter.finishObjectHeader(parcel, beginObjectHeader);
    }
}
