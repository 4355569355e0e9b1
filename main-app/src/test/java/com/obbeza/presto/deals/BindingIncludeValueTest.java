package com.obbeza.presto.deals;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import app.binding.ActivityCarrotsInviteBinding;
import invite.InviteExpiryItemUi;
import invite.InviteExpiryUi;
import my.lorlelin.app.R;
import stubs.backend.BackendServer;

/**
 * The invite screen's expiry countdown: CarrotsInviteActivity hands each InviteExpiryUi to the timer
 * include of activity_carrots_invite (binding.footerView.setExpiryUi), and the digits and labels
 * must show in the four item_carrots_timer includes inside it.
 */
@RunWith(AppTestRunner.class)
public class BindingIncludeValueTest {

    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer(0).start();
        System.setProperty("app.backend.url", backend.url());
    }

    @AfterClass
    public static void stopBackend() {
        System.clearProperty("app.backend.url");
        backend.stop();
    }

    @Test
    public void expiryTimeSetOnTheTimerIncludeShowsInItsItemViews() {
        Application app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper context = new ContextThemeWrapper(app, app.getApplicationInfo().theme);
        ActivityCarrotsInviteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.activity_carrots_invite, new FrameLayout(context), false);
        // The first pass binds the empty screen; the value below arrives as a later update, as the
        // timer's ticks do.
        binding.executePendingBindings();

        // 2 days 7 hours 45 minutes 9 seconds, as CarrotsInviteViewModel.getExpiryTimeModel splits it.
        binding.footerView.setExpiryUi(new InviteExpiryUi(
                new InviteExpiryItemUi("0", "2", "Days"),
                new InviteExpiryItemUi("0", "7", "Hrs"),
                new InviteExpiryItemUi("4", "5", "Min"),
                new InviteExpiryItemUi("0", "9", "Sec")));
        binding.executePendingBindings();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList("0", "2", "Days", "0", "7", "Hrs", "4", "5", "Min", "0", "9", "Sec"),
                texts(binding.footerView.getRoot(), new ArrayList<>()));
    }

    /** The texts of the TextViews under view, in layout order. */
    private static List<String> texts(View view, List<String> out) {
        if (view instanceof TextView) out.add(String.valueOf(((TextView) view).getText()));
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), out);
        }
        return out;
    }
}
