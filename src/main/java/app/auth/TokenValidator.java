/*
 * Decides whether an access token must be refreshed. A token with an empty value, or one that
 * expires within the next hour, counts as due.
 */
package app.auth;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.mappers3.ModelMappers;

import app.tokens.AuthToken;

import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

public final class TokenValidator {

    public static final long REFRESH_WINDOW_SECONDS = TimeUnit.HOURS.toSeconds(1); // Window to refresh Access Token before it expires
    /**
     * Matches exactly 39 characters: a leading A, then 38 ASCII letters, digits, underscores or
     * hyphens.
     */
    public static final Pattern TOKEN_PATTERN = Pattern.compile("\\AA[\\w-]{38}\\z");
    public static TokenValidator instance;
    public final ModelMappers clock;

    public TokenValidator(ModelMappers clock) {
        this.clock = clock;
    }

    /**
     * Check if a token needs refresh
     */
    public final boolean needsRefresh(@NonNull AuthToken token) {
        if (TextUtils.isEmpty(token.value)) {
            return true;
        }
        long expiresAt = token.issuedAt + token.expiresIn;
        // All values are in seconds. For example, issuedAt 1000 plus expiresIn 3000 gives 4000; at
        // now 600 the bound is 4200, which exceeds 4000, so the token needs a refresh.
        return expiresAt < (TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + REFRESH_WINDOW_SECONDS);
    }
}
