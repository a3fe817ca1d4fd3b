package authmodels;

/**
 * Why the me-query failed: the server's refusal or the network error.
 */
public class AuthorizationError extends Exception {

    public AuthorizationError(String message) {
        super(message);
    }

    public AuthorizationError(Throwable cause) {
        super(cause);
    }
}
