/*
 * Shows the account migration intro screen: three numbered detail items, terms-and-policy text on
 * the title, and close and continue buttons. onCreateView creates the binding, onViewCreated fills
 * the items and wires the buttons, and onDestroyView drops the binding, so the binding is valid
 * only between those two calls. Navigation goes through the scaffold activity resolved for this
 * fragment: close goes back, and continue opens the edit screen.
 */
package app.nordemex.migration;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.StringRes;

import com.obbeza.presto.deals.ui.nordemex.onepresto.migration.edit.AccountMigrationEditFragment;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ScaffoldActivity;
import com.obbeza.presto.deals.utils.ScaffoldResolver;

import my.lorlelin.app.R;

import app.binding.AccountMigrationIntroBinding2;
import app.binding.FragmentAccountMigrationIntroBinding;

public class AccountMigrationIntroFragment extends BaseHiltFragment implements ScaffoldActivity.ScaffoldHost {

    private FragmentAccountMigrationIntroBinding binding;

    /**
     * The argument Bundle is empty but set, so getArguments is non-null for this fragment.
     */
    public static AccountMigrationIntroFragment newInstance() {

        final Bundle args = new Bundle();
        final AccountMigrationIntroFragment fragment = new AccountMigrationIntroFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentAccountMigrationIntroBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the binding lets the view hierarchy be collected while the fragment itself
        // lives on.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupDetailItems();
        setupLinks();
    }

    @Override
    public ScaffoldActivity requireScaffoldActivity() {
        return ScaffoldResolver.resolveScaffoldActivity(this);
    }

    private void setupLinks() {
        AppUtils2.optionallyLinkifyTermsAndPolicy(binding.titleText, R.string.multi_register_agree_terms_and_policy, "Migration Screen");
        binding.closeButton.setOnClickListener(this::onBackClick);
        binding.continueButton.setOnClickListener(this::onNextClick);
    }

    private void setupDetailItems() {
        setDetailItem("1.", R.string.migration_intro_detail_listed_1, binding.migrationHeader);
        setDetailItem("2.", R.string.migration_intro_detail_listed_2, binding.migrationBody);
        setDetailItem("3.", R.string.migration_intro_detail_listed_3, binding.migrationFooter);

        // Posting waits until the scroll view has laid out its new content, so the scroll reaches
        // the real bottom.
        binding.scrollView.post(this::scrollToBottom);
    }

    private void scrollToBottom() {
        // The posted call can run after onDestroyView has cleared the binding.
        if (binding == null) {
            return;
        }
        binding.scrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void onBackClick(View view) {
        requireScaffoldActivity().navBack();
    }

    private void onNextClick(View view) {
        // Adding the change to the back stack means pressing back returns to this intro screen.
        requireScaffoldActivity().changeScreen(AccountMigrationEditFragment::newInstance)
                .addToBackStack(null)
                .commit();
    }

    private void setDetailItem(String header, @StringRes int detailListRes, AccountMigrationIntroBinding2 itemView) {
        itemView.setHeaderText(header);
        itemView.setDetailRes(detailListRes);
    }
}
