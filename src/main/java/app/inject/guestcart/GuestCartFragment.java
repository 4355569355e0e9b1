/*
 * Shows the cart tab for guest users: on view creation it sets the toolbar title, subscribes to
 * deep-link events and shows the guest login empty state, whose bottom sheet starts login or
 * sign-up through AuthEntryLauncher. Activity results are passed back to that launcher, and a
 * deep-link event stores a cart redirection URI in PendingGuestDataTool.
 */
package app.inject.guestcart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.binding.FragmentGuestmodeCartBinding;
import guestlogin.GuestBottomSheetListener;
import app.livedata.LiveDataBus;
import app.nordemex.auth.AuthEntryLauncher;
import ui.widget.AppToast;
import app.ui.InsetsUtil;
import statusbar.StatusBarHelper;
import app.user.User;

import com.obbeza.presto.deals.ui.main.MainActivity;
import com.obbeza.presto.deals.ui.nordemex.AuthType;
import com.obbeza.presto.deals.ui.nordemex.guest.PendingGuestDataTool;
import com.obbeza.presto.deals.utils.AppUtils;

import my.lorlelin.app.R;

public class GuestCartFragment extends BaseGuestCartFragment {
  public static final String TAG = "b";

  private FragmentGuestmodeCartBinding binding;
  User user;
  AuthEntryLauncher entryFlowTool;
  AppToast pucToast;
  PendingGuestDataTool pendingGuestDataTool;

  public GuestCartFragment() {

  }

  /**
   * The event payload is ignored: each event builds a cart deep-link intent and stores only its
   * URI.
   */
  private void onDeepLinkEvent(final Object event) {
    Intent intent = AppUtils.createDeepLinkRedirectionIntent(requireActivity(),
        "cart");
    Uri uriData = intent.getData();
    pendingGuestDataTool.uriData.store(uriData);
  }

  // 1001 shows the network error state, 1002 the guest login prompt.
  private void showCartState(final int state) {
    // Codes other than these two match no case and leave the view as it is.
    switch (state) {
      case 1001:
        binding.emptyContentView.initData(R.drawable.ic_empty_network_error, getString(R.string.app_network_error_title), getString(R.string.app_network_error_swipe_refresh));
        break;
      case 1002:
        binding.emptyContentView.initData(R.drawable.ic_empty_guest_cart, getString(R.string.guest_login_cart_title), getString(R.string.guest_login_cart_message));
        // Both buttons go through startEntryFlow, differing only in AuthType.
        binding.loginBottomSheet.setGuestBottomSheetListener(new GuestBottomSheetListener() {
          @Override
          public void onGuestLoginClick() {
            startEntryFlow(AuthType.LOGIN);
          }

          @Override
          public void onGuestSignUpClick() {
            startEntryFlow(AuthType.SIGN_UP);
          }
        });
        break;
    }
  }

  private void startEntryFlow(AuthType type) {
    entryFlowTool.startEntryFlow(this, type);
  }

  private void initEventBus() {
    LiveDataBus.subscribe(5, this, this::onDeepLinkEvent);
  }

  private void initToolbar() {
    initToolBarData(binding.progressState, R.string.main_tab_cart);
  }

  private void initView() {
    // The view always starts in the 1002 guest login state.
    showCartState(1002);
    // Only a MainActivity host gets the system inset padding, passed 48.
    if (requireActivity() instanceof MainActivity) {
      InsetsUtil.applySystemInsetPadding(binding.contentLayout, 48);
    }
  }

  public static GuestCartFragment newInstance() {
    GuestCartFragment fragment = new GuestCartFragment();
    return fragment;
  }

  @Override
  public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    // getActivity can be null once detached, so the result is dropped then instead of calling
    // requireActivity.
    FragmentActivity activity = getActivity();
    if (activity != null) {
      entryFlowTool.evaluateOnActivityResult(activity, requestCode, resultCode, data);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View root = inflater.inflate(R.layout.fragment_guestmode_cart, container, false);
    // DataBindingUtil.bind attaches the binding to the already inflated root, which must be a
    // data-binding layout.
    binding = DataBindingUtil.bind(root);
    return root;
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);

    // Hiding and showing do not recreate the view, so the status bar is refreshed here each time
    // the fragment becomes visible again.
    if (!hidden)
      StatusBarHelper.updateStatusBar(getActivity(), true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    setHasOptionsMenu(true);

    initToolbar();
    initEventBus();

    initView();
  }
}
