/*
 * Checked exception whose message is its error type's name, for example AUTHORIZATION_FAILURE,
 * which is also kept in errorType.
 */
package loginmodels;

/**
 * Why a Snap login failed.
 */
public class LoginError extends Exception {

    public enum ErrorType {
        AUTHORIZATION_FAILURE,
        UNKNOWN_ERROR
    }

    public final ErrorType errorType;

    public LoginError(ErrorType errorType) {
        super(errorType.name());
        this.errorType = errorType;
    }
}
