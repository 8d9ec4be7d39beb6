/*
 * Declares three NameVersionKey constants, each at version 1; VALUES lists all three, and
 * GET_CREDENTIAL is also exposed on its own.
 */
package unnamed;

public final class CredentialRequestType {
    public static final NameVersionKey GET_CREDENTIAL = new NameVersionKey("GET_CREDENTIAL", 1L);
    public static final NameVersionKey[] VALUES = {GET_CREDENTIAL, new NameVersionKey("CREDENTIAL_REGISTRY", 1L), new NameVersionKey("CLEAR_REGISTRY", 1L)};
}
