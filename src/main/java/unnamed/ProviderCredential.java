package unnamed;

/** A credential given by a sign-in provider, holding the provider's id token. */
public abstract class ProviderCredential extends CredentialCopy {
    public abstract String getIdToken();
}
