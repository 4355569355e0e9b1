/*
 * Shows the confirmation screen after a transaction PIN update, reusing the generic status layout.
 * onCreateView binds the layout, and onViewCreated fills the icon, title, message and button and
 * hides cancel. Both the button and a back press finish the host activity with RESULT_OK.
 */
package transactionpin2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.obbeza.presto.deals.baseview.FragmentBackPressListener;
import app.user.User;
import my.lorlelin.app.R;
import app.binding.StatusBinding;
import ui.widget.AppToast;

public class TransactionPinUpdatedFragment extends ComponentFragment implements FragmentBackPressListener {
  private StatusBinding binding;
  /**
   * These fields are package-private so the members injector in the same package can assign them.
   */
  AppToast pucToast;
  User user;

  private void onDoneClicked(View v) {
    close();
  }

  private void close() {
    Activity a = requireActivity();
    // RESULT_OK is set before finish, so the caller that started this activity for a result sees
    // success on either exit.
    a.setResult(Activity.RESULT_OK);
    a.finish();
  }

  private void initContent() {
    binding.statusIcon.setImageResource(R.drawable.ic_transaction_pin_updated);
    binding.title.setText(R.string.transaction_pin_updated_title);
    binding.message.setText(R.string.transaction_pin_updated_description);
    binding.retryButton.setText(R.string.transaction_pin_updated_done);
    binding.retryButton.setOnClickListener(this::onDoneClicked);
    // Cancel is hidden, leaving the single Done exit.
    binding.cancelButton.setVisibility(View.GONE);
  }

  public static TransactionPinUpdatedFragment newInstance() {
    return new TransactionPinUpdatedFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_status, container, false);
    // binding is assigned only here, and initContent relies on it, so onCreateView must run before
    // onViewCreated.
    this.binding = DataBindingUtil.bind(v);
    return v;
  }

  @Override
  public void onFragmentBackPressed() {
    close();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    initContent();
  }
}
