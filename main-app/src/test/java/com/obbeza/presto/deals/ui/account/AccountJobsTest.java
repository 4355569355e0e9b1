package com.obbeza.presto.deals.ui.account;

import static com.obbeza.presto.deals.JobSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.obbeza.presto.deals.AppTestRunner;
import com.obbeza.presto.deals.JobSupport;
import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.account.settings.main.SettingsActivity;
import com.obbeza.presto.deals.ui.account.settings.profile.ProfileActivity;
import com.obbeza.presto.deals.ui.friends.main.FriendsActivity;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioActivity;
import com.obbeza.presto.deals.utils.AccountUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.user.User;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;

/** Jobs M40-M48: the account tab, profile, settings and the credential changes, on the stand-in backend. */
@RunWith(AppTestRunner.class)
public class AccountJobsTest {

    private static BackendServer backend;

    @BeforeClass
    public static void up() throws Exception {
        backend = startBackend();
    }

    @AfterClass
    public static void down() {
        stopBackend(backend);
    }

    /** Signs in as a finished login leaves the app: JobSupport's token and session, the live User's token and the device account. */
    static User signedIn(BackendServer backend, BackendServer.Account account, String mobile) throws Exception {
        String token = JobSupport.signIn(backend, account);
        @SuppressWarnings("unchecked")
        User user = ((dagger.Lazy<User>) field(PucApplication.getInstance(), dagger.Lazy.class)).get();
        user.setLoginToken(token);
        user.setMobileCountryCode("60");
        user.setMobileNum(mobile);
        AccountUtils.addAccount(RuntimeEnvironment.getApplication(), token, mobile);
        return user;
    }

    /** The text of the latest AppToast. */
    static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_tv)).getText().toString();
    }

    /** M40: the account tab shows the stand-in's profile name and the incomplete-profile banner; its rows open their screens. */
    @Test
    public void accountTabShowsProfileAndRowsOpenScreens() throws Exception {
        BackendServer.Account account = backend.seedUser("60", "123470001", "alice@shop.example", "Secret123", "Alice Tan");
        signedIn(backend, account, "123470001");
        MainActivity main = launch(MainActivity.class, new Intent());
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation_view_main);
        nav.setSelectedItemId(R.id.bottom_navigation_account);
        waitForText(main, "Alice Tan");
        View banner = main.findViewById(R.id.bannerText);
        waitFor("the incomplete-profile banner shows (no PIN yet)", () -> banner.isShown());

        click(main.findViewById(R.id.settingsRoot));
        started(main, SettingsActivity.class);
        click(main.findViewById(R.id.buddiesRoot));
        started(main, FriendsActivity.class);
        click(main.findViewById(R.id.rewardCodeRoot));
        started(main, RenvoRioActivity.class);
        click(main.findViewById(R.id.helpRoot));
        started(main, HelpActivity.class);
        View profile = main.findViewById(R.id.account_profile_chevron);
        click((View) profile.getParent());
        started(main, ProfileActivity.class);
    }
}
