/*
 * Shows a payment error on a status layout and decides how to leave the screen. Arguments packed
 * by newInstance are read in onCreate. They choose the message in initContent and the exit path in
 * close(), which both the one visible button and back press call.
 */
package payment.error.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.binding.StatusBinding;

import app.livedata.LiveDataBus;

import com.obbeza.presto.deals.baseview.FragmentBackPressListener;

import my.lorlelin.app.R;

import statusbar.StatusBarHelper;

public class PaymentErrorFragment extends InjectableFragmentBase implements FragmentBackPressListener {
  private int type;
  private String errorMessage;
  private int errorCode;

  private StatusBinding binding;

  @Override
  protected void initStatusBar() {
    StatusBarHelper.setStatusBarColor(getActivity(), false, R.color.presto_white, true);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle arg = getArguments();
    // Without arguments the screen behaves as type 2 with error code 0 and no message; arguments
    // that lack a key read as 0 or null from the Bundle.
    type = arg != null ? arg.getInt("type") : 2;
    errorCode = arg != null ? arg.getInt("errorCode") : 0;
    errorMessage = arg != null ? arg.getString("errorMessage") : null;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    binding = StatusBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    initContent();
  }

  private void initContent() {
    // Types 1 and 2 show the caller's message, which may be null; every other type shows the fixed
    // failure description.
    if (type == 1 || type == 2) {
      binding.message.setText(errorMessage);
    } else {
      binding.message.setText(R.string.payment_error_description_fail);
    }
    binding.title.setText(R.string.payment_error_title);
    binding.statusIcon.setImageResource(R.drawable.ic_payment_error);

    binding.retryButton.setText(R.string.transaction_pin_updated_done);
    binding.retryButton.setOnClickListener(this::onDoneClicked);
    // Only the retry button, relabelled as the done action, stays visible.
    binding.cancelButton.setVisibility(View.GONE);
  }

  private void onDoneClicked(View view) {
    close();
  }

  private void close() {
    // Example: type 1 with code 5000 publishes event 37 and passes back navigation to listener.
    // Type 1 with code 0 sets result 6 and finishes. Type 3 finishes with no result set.
    if (type == 1 || type == 2) {
      // these error codes return to the previous page instead of closing the screen
      if (errorCode > 0 && (errorCode == 4758 ||
              errorCode == 5000)) {
        LiveDataBus.publish(37, "");
        listener.onActivityBackPressed();
      } else {
        // Result code 6 is set before finish() so the calling activity receives it.
        getActivity().setResult(6);
        getActivity().finish();
      }
    } else {
      getActivity().finish();
    }
  }

  @Override
  public void onFragmentBackPressed() {
    close();
  }

  public static PaymentErrorFragment newInstance(int type, String errorMessage) {
    // Leaves the error code at 0, so for types 1 and 2 close() takes the set-result-and-finish
    // path.
    return newInstance(type, 0, errorMessage);
  }

  public static PaymentErrorFragment newInstance(int type, int errorCode, String errorMessage) {
    PaymentErrorFragment fragment = new PaymentErrorFragment();
    Bundle args = new Bundle();

    args.putInt("type", type);
    args.putInt("errorCode", errorCode);
    args.putString("errorMessage", errorMessage);
    fragment.setArguments(args);

    return fragment;
  }
}
