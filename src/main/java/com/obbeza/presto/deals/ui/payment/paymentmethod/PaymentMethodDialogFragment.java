/*
 * Bottom-sheet menu where the user picks how to pay: cashback credits, wallet, a saved card, or a
 * third option for top-up or a new payment method. onCreate reads the arguments built by
 * newInstance. onViewCreated binds the layout, subscribes to PaymentMethodViewModel events, sets
 * the first highlight from paymentMode in initView, then loads balances, builds the card list and
 * greys out rows that cannot cover the amount. Choices go to a PaymentMethodListener, taken in
 * onAttach from the target fragment or else the host context. Choosing the wallet takes two steps:
 * the view model checks the transaction limit, and only its success event selects the wallet.
 */
package com.obbeza.presto.deals.ui.payment.paymentmethod;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.UserCard;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.ListUtils;

import app.payment.methods.PaymentMethod;
import app.payment.methods.PaymentMethodAdapter;
import app.user.User;
import app.binding.ConfirmPurchaseMenuBinding;

import io.reactivex.disposables.CompositeDisposable;
import ui.widget.AppToast;

import java.util.ArrayList;
import java.util.List;

import my.lorlelin.app.R;

public class PaymentMethodDialogFragment extends ComponentBottomSheetFragment {

    /**
     * Assigned during onAttach by PaymentMethodDialogFragmentMembersInjector; it shows
     * transaction-limit errors.
     */
    AppToast pucToast;
    /**
     * These keys are shared by newInstance and onCreate, so renaming one side silently drops that
     * argument.
     */
    private static final String BUNDLE_KEY_PAYMENT_MODE = "paymentMode";
    private static final String BUNDLE_KEY_ITEM_POS = "itemPos";
    private static final String BUNDLE_KEY_NON_CARD_MERCHANT = "nonCardMerchant";
    private static final String BUNDLE_KEY_ALLOWED_PAYMENT_TYPES = "allowedPaymentType";
    private static final String BUNDLE_KEY_SHOW_THIRD_OPTION = "showThirdOption";
    private static final String BUNDLE_KEY_COMBINED_PAYMENT = "combinedPayment";
    private static final String BUNDLE_KEY_USER_CARD_LIST = "userCardsList";
    private static final String BUNDLE_KEY_SELECTED_CARD = "selectedCard";
    private static final String BUNDLE_KEY_AMOUNT = "amount";
    private static final String BUNDLE_KEY_ALLOWED_WALLET_TOP_UP = "allowedWalletTopUp";
    private PaymentMethodViewModel viewModel;
    private ConfirmPurchaseMenuBinding binding;
    private CompositeDisposable compositeDisposable;

    /**
     * Defaults to true when absent: no saved cards are listed, and the third row reads as wallet
     * top-up.
     */
    private boolean nonCardMerchant;
    /**
     * paymentMode 1 highlights credits, 2 marks the matching card, and 4 highlights the wallet;
     * amount is compared against both balances.
     */
    private int paymentMode, itemPos, amount;
    private PaymentMethodListener listener;
    private List allowedPaymentTypes;
    private List userCards;
    private PaymentMethodAdapter cardAdapter;
    /**
     * Rebuilt from userCards on every refreshCardList.
     */
    private List cardItems;

    private boolean showThirdOption;
    private boolean combinedPayment;
    private boolean allowedWalletTopUp;

    /**
     * Filled from the view model's user in bindViews; until then initView shows placeholder
     * labels.
     */
    private double cashbackBalance;
    private double walletBalance;

    private UserCard selectedCard;

    /**
     * Must run after bindViewModel, because it reads the user from the view model.
     */
    private void bindViews() {
        applyUserBalances(viewModel.getUser());
        refreshCardList();

        // cash back
        binding.titleOne.setText(AppUtils2.getHtmlSpanned(getString(R.string.confirm_purchase_use_credits,
                getString(R.string.app_currency, AppUtils2.getCorrectAmount(cashbackBalance)))));

        // A payment type missing from the allowed list removes its row entirely.
        if (!ListUtils.contains(allowedPaymentTypes, "CashBack")) {// hide option if
            // user is not allowed
            // to use cash back
            binding.layoutOne.setVisibility(View.GONE);
        } else {
            // Greyed when the cashback balance is zero, or short of the amount without combined
            // payment. Example: cashback 5 and amount 10 greys the row when combinedPayment is
            // false, but not when it is true. Greying is only visual; menuCreditsClick repeats the
            // test.
            if (cashbackBalance == 0.0 || (cashbackBalance < amount && !combinedPayment)) {
                ImageViewCompat.setImageTintList(binding.iconOne,
                        ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.puc_gray_line)));
                binding.titleOne.setTextColor(ContextCompat.getColor(getContext(), R.color.puc_gray_line));
                // The checkmark is hidden even if credits were preselected.
                binding.iconTwo.setVisibility(View.INVISIBLE);
            }
        }
        // wallet
        binding.titleThree.setText(AppUtils2.getHtmlSpanned(getString(R.string.confirm_purchase_use_wallet,
                getString(R.string.app_currency, AppUtils2.getCorrectAmount(walletBalance)))));
        if (!ListUtils.contains(allowedPaymentTypes, "Wallet")) {// hide option if user
            // is not allowed to use
            // the wallet
            binding.layoutThree.setVisibility(View.GONE);
        } else {
            // Greyed only when the wallet is short, combined payment is off and top-up is not
            // allowed. Example: wallet 3, amount 10 and allowedWalletTopUp true keeps the row
            // active.
            if ((walletBalance < amount && !combinedPayment) && !allowedWalletTopUp) {
                ImageViewCompat.setImageTintList(binding.iconFive,
                        ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.puc_gray_line)));
                binding.titleThree.setTextColor(ContextCompat.getColor(getContext(), R.color.puc_gray_line));
                binding.iconFour.setVisibility(View.INVISIBLE);
            }
        }
    }


    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(PaymentMethodViewModel.class);
        LifecycleOwner owner = getViewLifecycleOwner();

        PaymentMethodViewModel.PaymentMethodEvents events = viewModel.getEvents();

        // Loading follows the fragment's lifecycle, while the limit results follow the view's
        // lifecycle and stop when the view is destroyed.
        events.getLoadingLive().observe(this, this::updateLoading);
        events.getPrestoPayTransactionLimitCheckSuccess().observe(owner, this::onTransactionLimitSuccess);
        events.getPrestoPayTransactionLimitError().observe(owner, this::showError);

        binding.iconSix.setOnClickListener(this::onCloseClick);
        binding.layoutOne.setOnClickListener(this::onCreditsButtonClick);

        binding.layoutTwo.setOnClickListener(this::onCustomButtonClick);
        binding.layoutThree.setOnClickListener(this::onWalletButtonClick);
    }


    /**
     * Cards skip any balance check: a tap marks the item, reports the card and closes the sheet.
     */
    private void onCardItemClick(PaymentMethod item, View view, int position) {
        binding.iconTwo.setVisibility(View.INVISIBLE);
        binding.iconFour.setVisibility(View.INVISIBLE);
        item.setSelected(true);
        cardAdapter.notifyItemChanged(position);
        listener.menuCardsClick(item.getCard());
        dismiss();
    }

    private void onCloseClick(View view) {
        dismissDialog();
    }

    private void onCreditsButtonClick(View view) {
        menuCreditsClick();

    }

    private void onCustomButtonClick(View view) {
        menuCustomClick();
    }

    private void onWalletButtonClick(View view) {
        menuWalletClick();
    }

    private void dismissDialog() {
        dismiss();

    }

    /**
     * The colours follow the paymentMode given at creation; this method does not change that mode.
     */
    private void selectCredits() {
        listener.menuCreditsClick();
        binding.iconTwo.setVisibility(View.VISIBLE);
        binding.iconFour.setVisibility(View.INVISIBLE);
        ImageViewCompat.setImageTintList(binding.iconOne,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                        paymentMode == 1 ? R.color.primary_red : R.color.charcoal_100)));
        binding.titleOne.setTextColor(paymentMode == 1 ? ContextCompat.getColor(getContext(), R.color.primary_red)
                : ContextCompat.getColor(getContext(), R.color.charcoal_100));
        dismiss();
    }

    private void selectCustom() {
        listener.menuCustomClick();
        binding.iconTwo.setVisibility(View.INVISIBLE);
        binding.iconFour.setVisibility(View.INVISIBLE);
        dismiss();
    }

    /**
     * Reached only from a successful limit check; it closes the sheet first and then updates the
     * rows and notifies the listener.
     */
    private void selectWallet() {
        dismiss();
        ImageViewCompat.setImageTintList(binding.iconFive,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                        paymentMode == 4 ? R.color.primary_red : R.color.charcoal_100)));
        binding.titleThree.setTextColor(paymentMode == 4 ? ContextCompat.getColor(getContext(), R.color.primary_red)
                : ContextCompat.getColor(getContext(), R.color.charcoal_100));
        listener.menuWalletClick();
        binding.iconTwo.setVisibility(View.INVISIBLE);
        binding.iconFour.setVisibility(View.VISIBLE);
    }

    private void updateLoading(Boolean loading) {
        // While loading, the progress view replaces the scrolling content.
        binding.progressContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
        binding.scrollView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * The JSON payload is ignored; any success selects the wallet.
     */
    private void onTransactionLimitSuccess(JSONObject object) {
        selectWallet();
    }

    private void applyUserBalances(User user) {
        walletBalance = user.getWalletBalance();
        cashbackBalance = user.getCashbackBalance();
    }


    /**
     * The labels get a " " placeholder here; bindViews replaces it with the real balances.
     */
    private void initView() {

        binding.iconTwo.setVisibility(this.paymentMode == 1 ? View.VISIBLE : View.INVISIBLE);

        ImageViewCompat.setImageTintList(binding.iconOne,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                        paymentMode == 1 ? R.color.primary_red : R.color.charcoal_100)));

        binding.titleOne.setText(AppUtils2.getHtmlSpanned(getString(R.string.confirm_purchase_use_credits, " ")));
        binding.titleOne.setTextColor(paymentMode == 1 ? ContextCompat.getColor(getContext(), R.color.primary_red)
                : ContextCompat.getColor(getContext(), R.color.charcoal_100));


        // The third row offers wallet top-up for non-card merchants and otherwise offers adding a
        // payment method.
        if (nonCardMerchant)
            binding.titleTwo.setText(R.string.confirm_purchase_top_up_wallet);
        else
            binding.titleTwo.setText(R.string.confirm_purchase_add_new_payment_method);

        if (! showThirdOption) {
            binding.layoutTwo.setVisibility(View.GONE);
        }

        binding.iconFour.setVisibility(this.paymentMode == 4 ? View.VISIBLE : View.INVISIBLE);

        ImageViewCompat.setImageTintList(binding.iconFive,
                ColorStateList.valueOf(ContextCompat.getColor(getContext(),
                        paymentMode == 4 ? R.color.primary_red : R.color.charcoal_100)));

        binding.titleThree.setText(AppUtils2.getHtmlSpanned(getString(R.string.confirm_purchase_use_wallet, " ")));
        binding.titleThree.setTextColor(paymentMode == 4 ? ContextCompat.getColor(getContext(), R.color.primary_red)
                : ContextCompat.getColor(getContext(), R.color.charcoal_100));
    }

    private void menuCreditsClick() {
        // Same test as the greying in bindViews, so a greyed row ignores taps. Example: cashback 0
        // does nothing. CashBack must also be in the allowed list.
        if (!((cashbackBalance == 0) || ((cashbackBalance < amount) && !combinedPayment))) {
            if (ListUtils.contains(allowedPaymentTypes, "CashBack")) {// only when the user
                // is allowed to use cash back
                selectCredits();
            }
        }
    }

    private void menuCustomClick() {
        selectCustom();
    }

    private void menuWalletClick() {
        // A disabled wallet tap does nothing; otherwise a limit check for amount starts, and its
        // result arrives through the events observed in bindViewModel.
        if ((walletBalance < amount && !combinedPayment) && !allowedWalletTopUp) { // wallet option is disabled
        } else {
            if (ListUtils.contains(allowedPaymentTypes, "Wallet")) {// only when the user
                // is allowed to use the wallet
                viewModel.getTransferTxnLimit(requireContext(), amount);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // The target fragment takes priority over the host; a host that does not implement the
        // listener fails the attach with a ClassCastException naming it.
        Fragment targetFragment = getTargetFragment();
        if (targetFragment == null) {
            try {
                listener = (PaymentMethodListener) context;
            } catch (ClassCastException castException) {
                throw new ClassCastException(context + " must implements OnMenuClickListener");
            }
        } else {
            try {
                listener = (PaymentMethodListener) targetFragment;
            } catch (ClassCastException castException) {
                throw new ClassCastException(targetFragment + " must implements OnMenuClickListener");
            }
        }
    }

    private void showError(Throwable e) {
        pucToast.setTextAndShow(e.getMessage());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialogStyle);

        compositeDisposable = new CompositeDisposable();

        // The getInt and getBoolean defaults apply only when a key is absent; getArguments must be
        // non-null, so the fragment has to come from newInstance.
        paymentMode = getArguments().getInt(BUNDLE_KEY_PAYMENT_MODE, 0);
        itemPos = getArguments().getInt(BUNDLE_KEY_ITEM_POS, -1);
        nonCardMerchant = getArguments().getBoolean(BUNDLE_KEY_NON_CARD_MERCHANT, true);
        showThirdOption = getArguments().getBoolean(BUNDLE_KEY_SHOW_THIRD_OPTION, true);
        combinedPayment = getArguments().getBoolean(BUNDLE_KEY_COMBINED_PAYMENT, false);
        allowedWalletTopUp = getArguments().getBoolean(BUNDLE_KEY_ALLOWED_WALLET_TOP_UP, false);

        // These stay null when newInstance omitted them, that is for a null type list, a null or
        // empty card list, or a null card.
        allowedPaymentTypes = getArguments().getStringArrayList(BUNDLE_KEY_ALLOWED_PAYMENT_TYPES);
        userCards = getArguments().getParcelableArrayList(BUNDLE_KEY_USER_CARD_LIST);
        selectedCard =  getArguments().getParcelable(BUNDLE_KEY_SELECTED_CARD);
        amount = getArguments().getInt(BUNDLE_KEY_AMOUNT, 0);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.menu_confirm_purchase, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Order matters: the binding is needed by bindViewModel, and bindViews must run after
        // initView so the balances overwrite the placeholders.
        binding = DataBindingUtil.bind(view);
        bindViewModel();
        initView();
        bindViews();
    }


    private void setupCardAdapter() {
        // itemPos is passed to the adapter as its starting position.
        cardAdapter = new PaymentMethodAdapter(getContext(), cardItems, itemPos);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        binding.itemsList.setLayoutManager(layoutManager);
        binding.itemsList.setAdapter(cardAdapter);

        cardAdapter.setOnClickListener(this::onCardItemClick);

    }

    private void buildCardItems() {
        // Clearing first also empties the list held by any earlier adapter before a new list and
        // adapter replace them.
        if (cardItems != null) {
            cardItems.clear();
        }
        cardItems = new ArrayList();

        // Only card merchants list cards; otherwise the list stays empty.
        if (!nonCardMerchant) {
            if (userCards != null && !userCards.isEmpty()) {
                for (UserCard card : (List<UserCard>) userCards) {
                    PaymentMethod item = new PaymentMethod();
                    item.setCard(card);
                    if (selectedCard != null) {
                        // Compared by reference rather than equals, and only when the dialog
                        // opened in card mode 2.
                        if (card == selectedCard && paymentMode == 2){
                            item.setSelected(true);
                        }
                    }
                    cardItems.add(item);
                }
            }

        }
    }

    private void refreshCardList() {
        buildCardItems();
        setupCardAdapter();
    }

    /**
     * Overload without cards; it passes null for the card list and the selected card.
     */
    public static PaymentMethodDialogFragment newInstance(int paymentMode, int itemPos, boolean nonCardMerchant, int amount,
                                                          List<String> allowedPaymentType,
                                                          boolean showThirdOption, boolean combinedPayment, boolean allowedWalletTopUp) {
        return newInstance(paymentMode, itemPos, nonCardMerchant, amount,allowedPaymentType, showThirdOption, combinedPayment, allowedWalletTopUp,null, null);
    }

    public static PaymentMethodDialogFragment newInstance(int paymentMode, int itemPos, boolean nonCardMerchant, int amount,
                                                          List<String> allowedPaymentType,
                                                          boolean showThirdOption, boolean combinedPayment, boolean allowedWalletTopUp,
                                                          List<UserCard> userCards, UserCard selectedCard) {
        PaymentMethodDialogFragment fragment = new PaymentMethodDialogFragment();
        Bundle args = new Bundle();
        args.putInt(PaymentMethodDialogFragment.BUNDLE_KEY_PAYMENT_MODE, paymentMode);
        args.putInt(PaymentMethodDialogFragment.BUNDLE_KEY_ITEM_POS, itemPos);
        args.putBoolean(PaymentMethodDialogFragment.BUNDLE_KEY_NON_CARD_MERCHANT, nonCardMerchant);
        args.putBoolean(PaymentMethodDialogFragment.BUNDLE_KEY_SHOW_THIRD_OPTION, showThirdOption);
        args.putBoolean(PaymentMethodDialogFragment.BUNDLE_KEY_COMBINED_PAYMENT, combinedPayment);
        args.putBoolean(PaymentMethodDialogFragment.BUNDLE_KEY_ALLOWED_WALLET_TOP_UP, allowedWalletTopUp);
        args.putInt(PaymentMethodDialogFragment.BUNDLE_KEY_AMOUNT, amount);
        // The lists are copied into ArrayLists for the Bundle; null or empty values are left out,
        // so onCreate reads null for them.
        if (allowedPaymentType != null) {
            args.putStringArrayList(PaymentMethodDialogFragment.BUNDLE_KEY_ALLOWED_PAYMENT_TYPES, new ArrayList<>(allowedPaymentType));
        }
        if (userCards != null && !userCards.isEmpty())
            args.putParcelableArrayList(PaymentMethodDialogFragment.BUNDLE_KEY_USER_CARD_LIST, new ArrayList<>(userCards));
        if (selectedCard != null)
            args.putParcelable(PaymentMethodDialogFragment.BUNDLE_KEY_SELECTED_CARD, selectedCard);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Callbacks for each choice; onTopUp is called by PaymentMethodController.onActivityResult,
     * not by this dialog.
     */
    public interface PaymentMethodListener {
        void menuCreditsClick();

        void menuCustomClick();

        void menuCardsClick(UserCard item);

        void onTopUp(int walletBalance, int cashBackBalance, String mobileNum);

        void menuWalletClick();
    }
}
