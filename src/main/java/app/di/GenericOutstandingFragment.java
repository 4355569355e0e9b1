/*
 * Shows one outstanding payment and lets the user pay it. The fragment gets an
 * OutstandingPaymentViewModel keyed by either a master merchant reference or a payment reference
 * from its arguments. It watches the view model's payment and load-state streams through
 * OutstandingPaymentObserver and ResourceStateObserver, and rebinds the detail rows, header, line
 * items and balance hint on each new OutstandingPayment. Loads start on every resume and on
 * pull-to-refresh; the pay button opens the combined payment screen with request code 1019, and a
 * RESULT_OK reply finishes this screen.
 */
package app.di;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FragmentOutstandingPaymentBinding;
import app.product.GenericProductItem;
import app.product.ProductItemMapper;
import app.product.ProductListAdapter;

import com.obbeza.presto.deals.baseview.SingleActivity;
import com.obbeza.presto.deals.ui.generic.combinedpayment.GenericCombinedPaymentActivity;
import com.obbeza.presto.deals.ui.help.HelpActivity;
import com.obbeza.presto.deals.ui.payment.confirmpayment.PaymentArg;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.RecyclerViewDefaults;
import com.obbeza.presto.deals.utils.SwipeRefreshStyler;

import common.android.arch.resource.ResourceState;

import ui.list.ClickActions;
import ui.list.DetailListAdapter;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

import com.obbeza.presto.deals.utils.ListUtils;

public class GenericOutstandingFragment extends HiltDealsFragment {

    /**
     * Inflated in onCreateView; every setup and bind method reads views from it, so none of them
     * may run before onCreateView.
     */
    private FragmentOutstandingPaymentBinding binding;
    private final ProductListAdapter.ItemClickListener itemClickListener = genericProductItem -> onProductItemClick(genericProductItem);
    /**
     * Created in setupObservers through ViewModelProvider(this), so it is scoped to the fragment
     * and outlives view recreation; onResume, refresh and onClickPay all read it.
     */
    private OutstandingPaymentViewModel viewModel;
    /**
     * Forwards each detail-list click kind (detail, item, title) with its row position to the
     * matching ClickActions handler; handed to every DetailListAdapter that bindDetails creates.
     */
    private final DetailListAdapter.ItemClickListener sectionClickListener = new DetailListAdapter.ItemClickListener() {
        @Override
        public void onClickDetail(Object detailItem, int position) {
            ClickActions.onDetailClick(this, detailItem, position);
        }

        @Override
        public void onClickItem(Object detailItem, int position) {
            ClickActions.onItemClick(this, detailItem, position);
        }

        @Override
        public void onClickTitle(Object detailItem, int position) {
            ClickActions.onTitleClick(this, detailItem, position);
        }
    };

    private static void onProductItemClick(GenericProductItem genericProductItem) {
    }

    /**
     * Static entry points used by the two observers; each routes the value to the given fragment
     * instance.
     */
    public static void onOutstandingChanged(GenericOutstandingFragment genericOutstandingFragment, OutstandingPayment outstandingPayment) {
        genericOutstandingFragment.bindState(outstandingPayment);
    }

    public static void onLoadStateChanged(GenericOutstandingFragment genericOutstandingFragment, ResourceState resourceState) {
        genericOutstandingFragment.setLoadingIndicator(resourceState);
    }

    private void onClickBack(View view) {
        finish();
    }

    /**
     * Builds up to four rows in the order amount, seller, date, reference; a null value drops its
     * row, so a payment without a reference shows three rows. A new DetailListAdapter is attached
     * on each call, and nothing is bound while the fragment has no Context.
     */
    private void bindDetails(OutstandingPayment outstandingPayment) {
        ArrayList<Object> list = new ArrayList<>(4);
        ListUtils.addIfNotNull(list, toDetailItem(outstandingPayment.getOutstandingAmount(), R.string.outstanding_payment_details_h_payment_amount));
        ListUtils.addIfNotNull(list, toDetailItem(outstandingPayment.getSellerName(), R.string.outstanding_payment_details_h_seller_name));
        ListUtils.addIfNotNull(list, toDetailItem(outstandingPayment.getTimeDisplay(), R.string.outstanding_payment_details_h_date));
        ListUtils.addIfNotNull(list, toDetailItem(outstandingPayment.getPaymentRef(), R.string.outstanding_payment_details_h_refNo));
        if (getContext() != null) {
            RecyclerView recyclerView = this.binding.paymentList;
            ListAdapter adapter = DetailListAdapter.createDefault(this.sectionClickListener);
            recyclerView.setAdapter(adapter);
            adapter.submitList(list);
        }
    }

    /**
     * Does nothing when the fragment has no host activity.
     */
    private void finishIfPaid(boolean paid) {
        FragmentActivity activity = getActivity();
        // Only a successful payment reports RESULT_OK to the host and closes it; any other
        // result leaves the screen open.
        if (activity != null && paid) {
            activity.setResult(Activity.RESULT_OK);
            finish();
        }
    }

    // Returns null when there is no value, so the row is left out
    private OutstandingDetailItem toDetailItem(String detail, int titleRes) {
        OutstandingDetailItem detailItem;
        if (detail != null) {
            detailItem = new OutstandingDetailItem(getString(titleRes), detail);
        } else {
            detailItem = null;
        }
        return detailItem;
    }

    /**
     * Pays the payment currently shown by reading the latest value of outstandingData, and does
     * nothing before the first load has delivered one. Request code 1019 must match the check in
     * onActivityResult.
     */
    private void onClickPay(View view) {
        OutstandingPayment value = (OutstandingPayment) this.viewModel.outstandingData.getValue();
        if (value != null) {
            startActivityForResult(GenericCombinedPaymentActivity.getStartIntent(view.getContext(), PaymentArg.basic(value.getTargetPaymentInfo(), false, true)), 1019);
        }
    }

    /**
     * Pull-to-refresh handler; pulls made while a load is running are dropped by the guard in
     * loadOutstanding.
     */
    private void refresh() {
        this.viewModel.loadOutstanding();
    }

    /**
     * The spinner shows only for LOADING, so SUCCESS and ERROR both stop it, including a refresh
     * the user started by pulling.
     */
    private void setLoadingIndicator(ResourceState resourceState) {
        this.binding.swipeRefresh.setRefreshing(ResourceState.LOADING == resourceState);
    }

    /**
     * Runs all four binders on each value, so every section reflects the newest OutstandingPayment
     * and nothing is carried over from the previous one.
     */
    private void bindState(OutstandingPayment outstandingPayment) {
        bindDetails(outstandingPayment);
        bindHeader(outstandingPayment);
        bindItems(outstandingPayment);
        bindBalanceHint(outstandingPayment);
    }

    /**
     * The hint is visible only when the wallet money balance cannot cover the amount. Its text is
     * set even while hidden, and nothing is bound without a Context.
     */
    private void bindBalanceHint(OutstandingPayment outstandingPayment) {
        Context context = getContext();
        if (context != null) {
            boolean isWalletBalanceEnough = outstandingPayment.isWalletBalanceEnough();
            String combinedBalance = outstandingPayment.getCombinedBalance();
            this.binding.titleText.setVisibility(isWalletBalanceEnough ? View.GONE : View.VISIBLE);
            this.binding.titleText.setText(AppUtils2.getBoldSpannable(getString(R.string.outstanding_insufficient_balance_hint, combinedBalance), combinedBalance));
        }
    }

    /**
     * Fills the header subtitle with the formatted amount and the resolved seller name.
     */
    private void bindHeader(OutstandingPayment outstandingPayment) {
        this.binding.header.heroSubtitle.setText(getString(R.string.outstanding_payment_details, outstandingPayment.getOutstandingAmount(), outstandingPayment.getSellerName()));
    }

    /**
     * Maps each OutstandingItemVM through ProductItemMapper.render. With no items the summary
     * section is hidden and the list, adapter and due text are left as they were. Otherwise a
     * fresh layout manager and adapter are installed and the due text shows the outstanding
     * amount.
     */
    private void bindItems(OutstandingPayment outstandingPayment) {
        Context context = getContext();
        if (context != null) {
            List list = ListUtils.map(outstandingPayment.getOutstandingItems(), item -> ProductItemMapper.render(item));
            if (list.isEmpty()) {
                this.binding.summaryLayout.setVisibility(View.GONE);
                return;
            }
            this.binding.summaryLayout.setVisibility(View.VISIBLE);
            RecyclerView recyclerView = this.binding.itemList;
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            ListAdapter adapter = new ProductListAdapter(this.itemClickListener);
            recyclerView.setAdapter(adapter);
            adapter.submitList(list);
            this.binding.dueText.setText(outstandingPayment.getOutstandingAmount());
        }
    }

    /**
     * Opens the screen for a master merchant reference; the payment reference key stays absent, so
     * setupObservers reads it back as null.
     */
    public static GenericOutstandingFragment newInstanceMerchant(String masterMerchantRefNum, String merchantNameOverride) {
        Bundle bundle = new Bundle();
        bundle.putString("gof_master_merchant_ref_num", masterMerchantRefNum);
        bundle.putString("gof_merchant_name_override", merchantNameOverride);
        GenericOutstandingFragment genericOutstandingFragment = new GenericOutstandingFragment();
        genericOutstandingFragment.setArguments(bundle);
        return genericOutstandingFragment;
    }

    /**
     * Opens the screen for one payment reference. If both keys were present, the view model would
     * use the master merchant reference first.
     */
    public static GenericOutstandingFragment newInstancePayment(String paymentRefNum, String merchantNameOverride) {
        Bundle bundle = new Bundle();
        bundle.putString("gof_payment_ref_num", paymentRefNum);
        bundle.putString("gof_merchant_name_override", merchantNameOverride);
        GenericOutstandingFragment genericOutstandingFragment = new GenericOutstandingFragment();
        genericOutstandingFragment.setArguments(bundle);
        return genericOutstandingFragment;
    }

    /**
     * Observers are tied to the view lifecycle owner, so they detach when the view is destroyed
     * and are added again on the next onViewCreated. init is also re-run there with the same
     * argument values.
     */
    private void setupObservers() {
        Bundle requireArguments = requireArguments();
        String masterMerchantRefNum = requireArguments.getString("gof_master_merchant_ref_num");
        String paymentRefNum = requireArguments.getString("gof_payment_ref_num");
        this.viewModel = new ViewModelProvider(this).get(OutstandingPaymentViewModel.class);
        this.viewModel.init(masterMerchantRefNum, paymentRefNum, requireArguments.getString("gof_merchant_name_override"));
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        this.viewModel.outstandingData.observe(viewLifecycleOwner, new OutstandingPaymentObserver(this));
        this.viewModel.loadState.observeConsuming(viewLifecycleOwner, new ResourceStateObserver(this));
        this.binding.emptyState.toolbar.setNavigationOnClickListener(view -> {
            onClickBack(view);
        });
        this.binding.emptyState.toolbar.setOnMenuItemClickListener(menuItem -> onMenuItemClick(menuItem));
        this.binding.actionButton.setOnClickListener((view) -> {
            onClickPay(view);
        });
        this.binding.swipeRefresh.setOnRefreshListener(() -> {
            refresh();
        });
    }

    /**
     * Toolbar data, back icon and the options menu are set only when the host is a SingleActivity;
     * list styling, header title, header image and refresh styling apply in every host.
     */
    private void setupViews() {
        Activity activity = getActivity();
        if (activity instanceof SingleActivity) {
            SingleActivity singleActivity = (SingleActivity) activity;
            singleActivity.initToolBarData(this.binding.emptyState, true, R.string.outstanding_payment_title);
            singleActivity.setToolBarIcon(R.drawable.ic_arrow_back_ios_white_24dp);
            setHasOptionsMenu(true);
        }
        RecyclerViewDefaults.applyDefaultStyle(this.binding.itemList);
        RecyclerViewDefaults.applyDefaultStyle(this.binding.paymentList);
        this.binding.header.heroTitle.setText(R.string.outstanding_payment_title);
        this.binding.header.heroImage.setImageResource(R.drawable.ic_outstanding_payment);
        SwipeRefreshStyler.applyDefaults(this.binding.swipeRefresh);
    }

    /**
     * -1 is the value of Activity.RESULT_OK; replies to other request codes are ignored here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 1019) {
            finishIfPaid(-1 == resultCode);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        menuInflater.inflate(R.menu.menu_help, menu);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (FragmentOutstandingPaymentBinding) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_outstanding_payment, viewGroup, false);
        return this.binding.getRoot();
    }

    /**
     * Reloads on every resume, including the return from the payment screen; the view model skips
     * the call while a load is still running.
     */
    @Override
    public void onResume() {
        super.onResume();
        this.viewModel.loadOutstanding();
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // setupViews runs before setupObservers, and both run before onResume starts the first
        // load.
        setupViews();
        setupObservers();
    }

    /**
     * Opens HelpActivity for the help item only; the method returns false in every case, including
     * after opening help.
     */
    private boolean onMenuItemClick(MenuItem menuItem) {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (menuItem.getItemId() != R.id.help) {
            return false;
        }
        startActivity(new Intent(activity, HelpActivity.class));
        return false;
    }
}
