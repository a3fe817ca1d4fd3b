package loginmodels;

/**
 * Why the access token could not be had.
 */
public class AccessTokenError extends Exception {

    public enum ErrorType {
        NETWORK_ERROR,
        BUSY,
        NO_REFRESH_TOKEN,
        REVOKED_SESSION,
        UNKNOWN_ERROR
    }

    public final ErrorType errorType;

    public AccessTokenError(ErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }
}
