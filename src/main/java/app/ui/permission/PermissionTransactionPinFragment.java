/*
 * Shows a prompt asking the user to enable a transaction PIN. onCreateView inflates and binds the
 * permission layout. onViewCreated then fills the icon, title, subtitle and first button text, and
 * wires both buttons. Enable replaces this screen with a new TransactionPinFragment through the
 * inherited listener's no-history change. Cancel finishes the host activity.
 */
package app.ui.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obbeza.presto.deals.ui.authentication.transactionpin.TransactionPinFragment;

import my.lorlelin.app.R;

import app.binding.PermissionFragmentBinding;
import ui.widget.AppToast;
import app.user.User;

public class PermissionTransactionPinFragment extends PermissionBaseFragment {

  /**
   * Package-private so the members injector in this package can assign it during attach.
   */
  AppToast pucToast;

  User user;

  /**
   * Assigned in onCreateView; initContent reads it, so it must run after the view has been bound.
   */
  private PermissionFragmentBinding binding;

  private void onEnableClicked(View view) {
    // changeScreenNoHistory comes from the inherited listener, so this screen is swapped out
    // rather than left behind for back navigation.
    listener.changeScreenNoHistory(TransactionPinFragment.newInstance());
  }

  private void onCancelClicked(View view) {
    close();
  }

  private void close() {
    // Finishing the activity closes this screen together with whatever else that activity holds.
    getActivity().finish();
  }

  private void initContent() {
    binding.iconImage.setImageResource(R.drawable.ic_permission_transaction_pin);
    binding.titleText.setText(R.string.permission_transaction_pin_title);
    binding.subtitleText.setText(R.string.permission_transaction_pin_description);
    // Only the first button's text is set here; the second keeps whatever the layout gives it.
    binding.firstButton.setText(R.string.dialog_enable);
    binding.firstButton.setOnClickListener(this::onEnableClicked);
    binding.secondButton.setOnClickListener(this::onCancelClicked);
  }

  public static PermissionTransactionPinFragment newInstance() {
    return new PermissionTransactionPinFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_permission, parent, false);
    // Binds the already inflated view so the binding fields refer to the same views that are
    // returned.
    binding = DataBindingUtil.bind(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Runs after onCreateView, so binding is set when the content is filled in.
    initContent();
  }
}
