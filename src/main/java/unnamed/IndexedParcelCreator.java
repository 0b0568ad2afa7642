/*
 * Turns a Parcel back into an object for Parcelable.Creator. createFromParcel picks the reader by
 * kind. The reader for WebSignInCredential walks the object field by field up to its end position
 * and builds the credential from whatever fields it found. newArray gives arrays of the same
 * class.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back a class written in the safe-parcel layout; kind picks the class. Kind 23 is
 * {@link WebSignInCredential}, whose fields 1 to 7 it reads by number (unknown fields are skipped).
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Kind 23 is the only class read here. Every other kind throws, so this creator must never
        // be registered for a class it does not know.
        switch (kind) {
            case 23:
                return webSignInCredential(parcel);
            default:
                throw new IllegalStateException("No parcel class of kind " + kind);
        }
    }

    private static WebSignInCredential webSignInCredential(Parcel parcel) {
        // Reads the object's header and returns the parcel position where the object ends. The
        // loop below stops there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        String idToken = null;
        String displayName = null;
        String providerId = null;
        Bundle webCredential = null;
        String nonce = null;
        String accessToken = null;
        String tenantId = null;
        // Each pass reads one field header, and the field id picks the variable to fill. A field
        // absent from the parcel leaves its variable null.
        while (parcel.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1: idToken = SafeParcelReader.createString(parcel, header); break;
                case 2: displayName = SafeParcelReader.createString(parcel, header); break;
                case 3: providerId = SafeParcelReader.createString(parcel, header); break;
                case 4: webCredential = SafeParcelReader.createParcelable(parcel, header, Bundle.CREATOR); break;
                case 5: nonce = SafeParcelReader.createString(parcel, header); break;
                case 6: accessToken = SafeParcelReader.createString(parcel, header); break;
                case 7: tenantId = SafeParcelReader.createString(parcel, header); break;
                // Skipping moves past the field's data, so a field with an unknown id does not
                // stop the read.
                default: SafeParcelReader.skipUnknownField(parcel, header); break;
            }
        }
        // Checks that the reads ended exactly at end; otherwise it throws instead of returning a
        // partly read credential.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WebSignInCredential(idToken, displayName, providerId, webCredential, nonce, accessToken, tenantId);
    }

    @Override
    public Object[] newArray(int size) {
        // Other kinds get a plain Object array, although createFromParcel throws for them.
        switch (kind) {
            case 23:
                return new WebSignInCredential[size];
            default:
                return new Object[size];
        }
    }
}
