/*
 * Shows the outcome of redeeming a reward code and lets the user retry, go back or close the flow.
 * newInstance packs the response, a failure flag and the code into arguments. Once the view
 * exists, initViewModel subscribes to the view model's error, loading and success streams and then
 * copies those arguments into the view model. Each event updates the view model and rebinds it, so
 * the layout redraws from the view model's current state. The button handlers route back
 * navigation and finishing through the inherited listener, and the redemption status decides which
 * exit is taken.
 */
package com.obbeza.presto.deals.ui.renvorio.status;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.obbeza.presto.deals.bean.RenvoRioResponse;
import com.obbeza.presto.deals.ui.renvorio.RenvoRioActivity;
import com.obbeza.presto.deals.utils.PrestoNetworkError;

import my.lorlelin.app.R;

import app.binding.RedeemCodeStatusBinding;

import ui.widget.AppToast;

public class RenvoRioStatusFragment extends HiltRenvoRioStatusFragment {

   AppToast pucToast;

   private RedeemCodeStatusBinding binding;

   private RenvoRioStatusViewModel viewModel;

   public static RenvoRioStatusFragment newInstance(
      RenvoRioResponse rewardCodeResponse,
      boolean isApiFailed,
      String code) {
      final RenvoRioStatusFragment fragment = new RenvoRioStatusFragment();
      final Bundle bundle = new Bundle();
      // These keys must match the ones initViewModel reads, or the view model gets null or false
      // values.
      bundle.putParcelable("rewardCodeResponse", rewardCodeResponse);
      bundle.putBoolean("apiFailed", isApiFailed);
      bundle.putString("rewardCode", code);
      fragment.setArguments(bundle);
      return fragment;
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      final View view = inflater.inflate(R.layout.fragment_redeem_code_status, container, false);
      // The binding is kept for every later method, so none of them may run before the view is
      // created.
      binding = DataBindingUtil.bind(view);
      return view;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      initToolbar();
      bindClickListeners();
      // The toolbar and click listeners need the binding, and the view model comes last so that
      // events cannot arrive before the handlers they call can use the binding.
      initViewModel();
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   private void showLoading() {
      binding.container.setVisibility(View.VISIBLE);
      binding.contentLayout.setVisibility(View.GONE);
   }

   private void hideLoading() {
      // An extra loading=false while the container is already hidden does not replay the
      // cross-fade from content back to container.
      if(binding.container.getVisibility() == View.VISIBLE) {
         showCrossFade(binding.contentLayout, binding.container, 1000L, 1250L);
      }
   }

   private void initToolbar() {
      final Toolbar toolbar = binding.toolbar;
      final AppCompatActivity activity = (AppCompatActivity) getActivity();
      if (activity != null) {
         activity.setSupportActionBar(toolbar);
         // The support action bar was just set from this toolbar, so it is non-null here; the
         // title is cleared so only the layout's own views show text.
         activity.getSupportActionBar().setTitle(null);
      }
   }

   private void bindClickListeners() {
      // Tertiary retries the redemption, primary goes back and secondary closes the flow.
      binding.tertiaryButton.setOnClickListener(this::onRedeemClicked);
      binding.primaryButton.setOnClickListener(this::onBackClicked);
      binding.secondaryButton.setOnClickListener(this::onCloseClicked);
   }

   private void initViewModel() {

      // Scoped to this fragment and created through the Hilt-aware factory from the base class, so
      // the same view model survives view recreation.
      viewModel = new ViewModelProvider(this).get(RenvoRioStatusViewModel.class);

      LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
      final RenvoRioStatusViewModel.LoadingEvents events = viewModel.getEvents();

      // Observing with the view lifecycle owner stops delivery once the view is destroyed, so the
      // handlers never touch a stale binding.
      events.getErrorEventStream().observe(viewLifecycleOwner, error -> {
         showApiError(error);
      });

      events.getLoadingLive().observe(viewLifecycleOwner, loading -> {
         updateLoading(loading);
      });

      events.getRenvoRioSuccess().observe(viewLifecycleOwner, response -> {
         onRedeemSuccess(response);
      });

      // This runs on every view creation, so the argument values overwrite the response, failure
      // flag and code that the view model held before.
      Bundle bundle = getArguments();
      if (bundle != null) {
         viewModel.setRewardCodeResponse((RenvoRioResponse) bundle.getParcelable("rewardCodeResponse"));
         viewModel.setApiFailed(bundle.getBoolean("apiFailed"));
         viewModel.setRewardCode(bundle.getString("rewardCode"));
      }
      binding.setViewModel(viewModel);
   }

   private void onRedeemSuccess(RenvoRioResponse response) {
      viewModel.setApiFailed(false);
      viewModel.setRewardCodeResponse(response);
      // Rebinding after both setters lets the layout switch from the failure state to the new
      // response in one pass.
      binding.setViewModel(viewModel);
   }

   private void onRedeemClicked(View view) {
      redeemCode();
   }

   private void redeemCode() {
      // Retries with the code that came in through the arguments.
      viewModel.renvoRio(viewModel.getRewardCode());
   }

   private void onBackClicked(View view) {
      goBack();
   }

   private void goBack() {
      listener.onActivityBackPressed();
   }

   private void onCloseClicked(View view) {
      finishFlow();
   }

   private void finishFlow() {
      // With no response stored, closing does nothing.
      if (viewModel.getRewardCodeResponse() != null) {
         String status = viewModel.getRewardCodeResponse().getRedemptionStatus();
         switch (status) {
            // Success and Pending end the activity; any other status pops to the top screen only
            // inside RenvoRioActivity and finishes otherwise.
            case "Success":
            case "Pending":
               listener.onActivityFinish();
               break;
            default:
               // A detached fragment or a host other than RenvoRioActivity has no top screen to
               // return to, so the flow finishes instead.
               if(getActivity() == null || !(getActivity() instanceof RenvoRioActivity)) {
                  listener.onActivityFinish();
               } else {
                  listener.popToTopScreen();
               }
               break;
         }
      }
   }

   private void updateLoading(boolean loading) {
      if (loading) {
         showLoading();
      } else {
         hideLoading();
      }
   }

   private void showApiError(PrestoNetworkError error) {
      viewModel.setApiFailed(true);
      binding.setViewModel(viewModel);
      // The failure flag is set and rebound before the toast, so the layout shows the failed state
      // while the message is displayed.
      pucToast.setTextAndShow(error.getMessage());
   }
}
