package luckymoney.receive.ui;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.obbeza.presto.deals.ui.wallet.transaction.receive.luckymoneyreceive.LuckyMoneyReceiveDialogFragment;

/**
 * Launches the provided LuckyMoneyReceiveDialogFragment
 */
public class LuckyMoneyReceiveDialogLauncher {

  /**
   * Package-private, so outside this package instances come only from
   * LuckyMoneyReceiveDialogFactory.
   */
  LuckyMoneyReceiveDialogLauncher() {
  }

  public void show(FragmentManager fragmentManager, String encrptedFullName,
    String encryptedProfileImageUrl) {
    // With no target fragment, the dialog has no fragment set to receive its result.
    show(null, fragmentManager, encrptedFullName, encryptedProfileImageUrl);
  }

  /**
   * @param targetFragment The target Fragment that sent this. Useful for fragment to fragment communication
   */
  public void show(Fragment targetFragment,
    FragmentManager fragmentManager,
    String encrptedFullName,
    String encryptedProfileImageUrl) {

    LuckyMoneyReceiveDialogFragment fragment = LuckyMoneyReceiveDialogFragment
      .newInstance(encrptedFullName,
        encryptedProfileImageUrl);

    if (targetFragment != null) {
      // Request code 0 is used, and the target is set only when one is given.
      fragment.setTargetFragment(targetFragment, 0);
    }

    // Show the dialog fragment
    fragment.show(fragmentManager, "LuckyMoneyReceiveDialogFragment");
  }
}
