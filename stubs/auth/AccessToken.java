// Stands in for the login SDK's access token: its token string and expiry.
package auth;

import java.util.Date;

public final class AccessToken {
    public static final Date defaultExpiration = new Date(Long.MAX_VALUE);
    public final String token;
    public final Date expires;

    public AccessToken(final String token, final Date expires) {
        this.token = token;
        this.expires = expires;
    }
}
