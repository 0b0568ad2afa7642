package unnamed;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/** A sign-in credential, written to a parcel in the safe-parcel layout, that gives a copy of itself. */
public abstract class CredentialCopy extends AbstractSafeParcelable {
    public abstract CredentialCopy copy();
}
