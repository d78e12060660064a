/*
 * Callback contract that reports either a received token or an exception, each handler returning a
 * boolean.
 */
package app.auth;

import app.tokens.AuthToken;

public interface FailureHandler {
    boolean onToken(AuthToken authToken);

    boolean onError(Exception exception);
}
