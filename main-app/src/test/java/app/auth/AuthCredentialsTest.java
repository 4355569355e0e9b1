package app.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.junit.runner.RunWith;
import com.obbeza.presto.deals.AppTestRunner;

/**
 * A login or sign-up is finalised only with an email or a full mobile number, a session token and
 * an account reference.
 */
@RunWith(AppTestRunner.class)
public class AuthCredentialsTest {

    @Test
    public void finaliseNeedsContactSessionAndAccount() {
        AuthCredentials mobile = new AuthCredentials("60", "123456789", "ACC-1", "SESSION-1");
        assertEquals(mobile, mobile.validate());
        assertEquals("ACC-1", mobile.toUser().getLoginToken());

        assertThrows(IllegalStateException.class, () -> new AuthCredentials(null, "123456789", "ACC-1", "SESSION-1").validate());
        assertThrows(IllegalStateException.class, () -> new AuthCredentials("a@b.c", "ACC-1", "").validate());
        assertThrows(IllegalStateException.class, () -> new AuthCredentials("a@b.c", "", "SESSION-1").validate());
    }
}
