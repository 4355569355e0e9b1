/*
 * Shows the onboarding screen: a pager of intro images, a row of progress rings tied to the pager,
 * login, register and guest-mode buttons, and two possible startup dialogs. onCreate builds the
 * layout, and then bindViewModel wires the buttons and adapters, subscribes to the view model's
 * loading and page streams and starts the load. IntroViewModel posts LOADING, fetches the info
 * page on the io scheduler and turns it into IntroPage items. It then posts those items followed
 * by SUCCESS, or posts ERROR. The activity answers by toggling the loading dialog and submitting
 * the list to both adapters. Login and register open SRContainerActivity with request code 1000,
 * and the result goes back to authFlowTool.
 */
package com.obbeza.presto.deals.ui.nordemex;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.PromoBanner;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerActivity;
import com.obbeza.presto.deals.ui.nordemex.onepresto.simplified.SRContainerFragment;
import com.obbeza.presto.deals.ui.wallet.main.SpacingItemDecoration;
import com.obbeza.presto.deals.utils.ApiModelUtil;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.GeneralInfoCache;
import com.obbeza.presto.deals.utils.ImageLoader;
import com.obbeza.presto.deals.utils.JsonObjectUtils;
import com.obbeza.presto.deals.utils.ProgressRingAdapter;
import com.obbeza.presto.deals.utils.RootChecker;

import common.android.arch.ConsumableLiveData;
import common.android.arch.resource.ResourceState;
import common.android.recycler.NonScrollingLinearLayoutManager;
import common.android.rx.arch.CompositeDisposableViewModel;

import app.auth.AuthFlowController;

import app.binding.ActivityIntroNordeMexBinding;
import app.binding.IntroOnboardItemBinding;

import scrollprogress.ViewPagerProgressAdapter;

import ui.widget.AppToast;

import loading.LoadingDialog;

import viewholder.BaseBindingViewHolder;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import my.lorlelin.app.R;

public class IntroNordeMexActivity extends HiltBaseActivity {

    /**
     * Package-private so that IntroNordeMexActivity_MembersInjector can assign it; read by
     * onGuestModeClicked and onActivityResult.
     */
    AuthFlowController authFlowTool;

    AppToast pucToast;


    private ActivityIntroNordeMexBinding binding;

    private IntroViewModel viewModel;
    private LoadingDialog loadingDialog;


    @Override
    protected void attachBaseContext(Context newBase) {
        // ViewPump wraps the base context so that it can intercept view inflation for this
        // activity.
        Context localOverride = ViewPumpContextWrapper.wrap(newBase);
        super.attachBaseContext(localOverride);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by both onLoginClicked and onRegisterClicked, so login and
        // register results take the same path.
        if (requestCode == 1000) {
            authFlowTool.evaluateOnActivityResultAuthCompletion(this, resultCode, data, false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // initBinding must come first: bindViewModel and the observers it registers read binding
        // and loadingDialog, which initBinding creates.
        initBinding();
        bindViewModel();
        showForceLogOutDialog();
        showInvalidRepoDialog();
    }

    private void showForceLogOutDialog() {
        androidx.core.util.Pair forcedLogOut = readLogOutExtras();
        // readLogOutExtras always puts a Boolean in first, so this unboxing does not throw.
        boolean showForceLogOut = (Boolean) forcedLogOut.first;
        String message = (String) forcedLogOut.second;
        if (showForceLogOut) {
            // With no action and canDismiss true, Done only closes the dialog and the user stays
            // on this screen.
            showMessageDialog(message, R.string.dialog_done, null, true);
        }
    }

    /**
     * Field first is read as the flag and second as the text placed in the message. OK ends the task, so
     * the app cannot be used past this dialog.
     */
    private void showInvalidRepoDialog() {
        androidx.core.util.Pair invalidRepo = RootChecker.getInvalidRepoSpecs(this);
        boolean showInvalidRepoDialog = (Boolean) invalidRepo.first;
        String invalidRepoSpecs = (String) invalidRepo.second;
        if (showInvalidRepoDialog) {
            Runnable onDialogOk = this::forceCloseApp;
            String message =getString(R.string.fetch_repo_invalid_repo, invalidRepoSpecs);
            // With canDismiss false, runDialogAction never dismisses this dialog itself.
            showMessageDialog(message, R.string.dialog_ok, onDialogOk, false);
        }
    }

    private void forceCloseApp() {
        finishAndRemoveTask();
    }

    private void showMessageDialog(String msg, int textBtnPositive, Runnable btnPositive, boolean canDismiss) {
        DialogInterface.OnClickListener positive = (dialog, which) ->
                runDialogAction(btnPositive, canDismiss, dialog, which);

        // setCancelable(false) blocks the back key and outside taps, leaving the positive button
        // as the only way to act on the dialog.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(textBtnPositive, positive)
                .create();

        // The dialog is built but not shown when the activity is already finishing, since showing
        // it then can fail.
        if (isFinishing()) {
            return;
        }
        dialog.show();
    }


    private static void runDialogAction(Runnable action, boolean canDismiss, DialogInterface dialog, int which) {
        // The action runs before any dismiss; in the force-logout case the action is null, so the
        // dialog is simply dismissed.
        if (action != null) {
            action.run();
        }
        if (canDismiss) {
            dialog.dismiss();
        }
    }

    private androidx.core.util.Pair readLogOutExtras() {
        if (getIntent() != null) {
            // Example: loginTag "forceLogOut" with logOutMsg "Session ended" gives (true, "Session
            // ended"); any other tag, or an empty message, gives false with the message passed
            // through.
            String tag = getIntent().getStringExtra("loginTag");
            String msg = getIntent().getStringExtra("logOutMsg");

            boolean returningLogOut = !TextUtils.isEmpty(tag) && !TextUtils.isEmpty(msg) &&
                    "forceLogOut".equals(tag);

            return new androidx.core.util.Pair(returningLogOut, msg);
        }
        // Without an intent there is no message, so the pair is (FALSE, null).
        return new androidx.core.util.Pair(Boolean.FALSE, null);
    }

    private void bindViewModel() {
        viewModel = new ViewModelProvider(this).get(IntroViewModel.class);

        AppUtils2.optionallyLinkifyTermsAndPolicy(
                binding.toolbar.titleText,
                R.string.multi_register_agree_terms_and_policy,
                "Register Screen"
        );
        binding.toolbar.primaryButton.setOnClickListener(this::onLoginClicked);
        binding.toolbar.secondaryButton.setOnClickListener(this::onRegisterClicked);
        binding.headerText.setOnClickListener(this::onGuestModeClicked);

        binding.viewPager.setAdapter(new IntroPagerAdapter());

        ViewPagerProgressAdapter progressAdapter = new ProgressRingAdapter();
        binding.recyclerView.setAdapter(progressAdapter);
        progressAdapter.bindWithViewPager(binding.viewPager);

        viewModel.loadingState.observeConsuming(this, this::setLoadingVisible);

        viewModel.introPages.observeConsuming(this, this::applyIntroList);

        // Called on every onCreate. The view model survives recreation, and its LOADING check
        // skips the call only while a load is pending, so a recreated activity reloads once the
        // previous load has ended.
        viewModel.loadOnBoardPage();
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(
                this,
                R.layout.activity_intro_multi_register
        );
        // Created here, before any observer can call setLoadingVisible.
        loadingDialog = LoadingDialog.createDefault(this);

        final Context context = binding.getRoot().getContext();
        RecyclerView.LayoutManager layoutManager = new NonScrollingLinearLayoutManager(context, RecyclerView.HORIZONTAL, false);

        binding.recyclerView.setLayoutManager(layoutManager);

        SpacingItemDecoration onBoardingItemDecoration = new SpacingItemDecoration(this, R.dimen.dp_4);
        binding.recyclerView.addItemDecoration(onBoardingItemDecoration);
    }

    private void onLoginClicked(View v) {
        SRContainerFragment.EntryType entryType = SRContainerFragment.EntryType.LOGIN;
        final Intent intent = SRContainerActivity.getStartIntent(this, entryType);
        // FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing SRContainerActivity
        // instance instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1000);
    }

    private void onRegisterClicked(View v) {
        SRContainerFragment.EntryType entryType = SRContainerFragment.EntryType.REGISTER;
        final Intent intent = SRContainerActivity.getStartIntent(this, entryType);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivityForResult(intent, 1000);
    }


    private void onGuestModeClicked(View v) {
        // Guest mode is handed entirely to authFlowTool rather than started here with request code
        // 1000.
        authFlowTool.launchGuestMode(this);
    }

    private void setLoadingVisible(ResourceState state) {
        // Any state other than LOADING closes the dialog, including SUCCESS, ERROR or null.
        if (state == ResourceState.LOADING) {
            loadingDialog.show();
        } else {
            loadingDialog.dismiss();
        }
    }

    private void applyIntroList(List<IntroPage> data) {
        RecyclerView.Adapter adapter = binding.viewPager.getAdapter();
        // The instanceof checks skip the update if another adapter has been set on either view.
        if (adapter instanceof IntroPagerAdapter) {
            ((IntroPagerAdapter) adapter).submitList(data);
        }

        RecyclerView.Adapter progressAdapter = binding.recyclerView.getAdapter();
        if (progressAdapter instanceof ProgressRingAdapter) {
            ((ProgressRingAdapter) progressAdapter).applyFromList(data.size(), 0);
        }
    }

    /**
     * Static entry points that forward to the private handlers, letting code outside this class
     * drive them for a given activity.
     */
    public static void onLoadingStateChanged(IntroNordeMexActivity activity, ResourceState state) {
        activity.setLoadingVisible(state);
    }

    public static void onIntroListChanged(IntroNordeMexActivity activity, List<IntroPage> data) {
        activity.applyIntroList(data);
    }

    /**
     * Separate subclasses give the two live-data streams distinct types, so each can be supplied
     * by its own factory; IntroPagesLiveData_Factory and LoadingStateLiveData_Factory call these
     * package-private constructors.
     */
    public static class IntroPagesLiveData extends ConsumableLiveData<List<IntroPage>> {
        IntroPagesLiveData() {}
    }

    public static class LoadingStateLiveData extends ConsumableLiveData<ResourceState> {
        LoadingStateLiveData() {}
    }

    public static class IntroViewModel extends CompositeDisposableViewModel {
        public final IntroPagesLiveData introPages;
        private final ApiModelUtil repository;
        public final LoadingStateLiveData loadingState;
        private final GeneralInfoCache introUseCase;

        public IntroViewModel(IntroPagesLiveData introPages, ApiModelUtil repository, LoadingStateLiveData loadingState, GeneralInfoCache introUseCase) {
            super();
            this.introPages = introPages;
            this.repository = repository;
            this.loadingState = loadingState;
            this.introUseCase = introUseCase;
        }

        private List<IntroPage> parseIntroPages(JSONObject infoPage) {
            // Capacity 3 is only an initial size; the list grows if more banners come back.
            List<IntroPage> pages = new ArrayList<>(3);
            final List<PromoBanner> offlineIntroPages = JsonObjectUtils.parseArray(infoPage,
                    "consumerIntroScreen", PromoBanner.class);
            // When parseArray returns null, the empty list is returned and the pager shows no
            // pages.
            if (offlineIntroPages != null) {
                for (PromoBanner promotion : offlineIntroPages) {
                    String imgUrl = promotion.getImagePath();
                    // Banners with a null or empty image path are dropped, so four banners with
                    // one blank path give three pages.
                    if (imgUrl != null && !imgUrl.isEmpty()) {
                        pages.add(new IntroPage(imgUrl));
                    }
                }
            }
            return pages;
        }

        public void loadOnBoardPage() {
            // Returns early when the current value is already LOADING, so a load in progress is
            // not started again.
            if (ResourceState.LOADING == loadingState.getValue()) {
                return;
            }
            loadingState.postValue(ResourceState.LOADING);

            // subscribeOn moves the work onto the io scheduler, and nothing switches back to the
            // main thread, which is why the callbacks use postValue.
            io.reactivex.disposables.Disposable disposable = introUseCase.cachedWithFallbackDefaults()
                    .map(this::parseIntroPages)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(this::onLoadSucceeded, this::onLoadFailed);
            // Kept in the base class's compositeDisposable so that the subscription can be
            // disposed along with the view model.
            compositeDisposable.add(disposable);
        }

        private void onLoadSucceeded(List<IntroPage> pages) {
            introPages.postValue(pages);
            loadingState.postValue(ResourceState.SUCCESS);
        }

        private void onLoadFailed(Throwable t) {
            // The throwable is not kept and introPages is not posted, so the pager keeps whatever
            // it showed and the loading dialog closes.
            loadingState.postValue(ResourceState.ERROR);
        }
    }


    static class IntroPage {

        public final String imagePath;

        IntroPage(String imagePath) {
            this.imagePath = imagePath;
        }
    }

    static class IntroPagerAdapter extends ListAdapter<IntroPage, IntroPagerAdapter.IntroPageViewHolder> {

        public IntroPagerAdapter() {
            super(new IntroPageDiffCallback());
        }

        @Override
        public IntroPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            IntroOnboardItemBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.getContext()),
                    R.layout.item_intro_onboard,
                    parent, false
            );
            return new IntroPageViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(IntroPageViewHolder holder, int position) {
            IntroPage introPage = getItem(position);
            holder.bind(introPage);
        }

        static class IntroPageViewHolder extends BaseBindingViewHolder<IntroOnboardItemBinding> {

            public IntroPageViewHolder(IntroOnboardItemBinding binding) {
                super(binding);
            }

            public void bind(IntroPage item) {
                final String imagePath = item.imagePath;
                ImageLoader.loadWithNoPlaceholder(binding.illustrationImage.getContext(),
                        imagePath, binding.illustrationImage);
                // Applies pending binding changes now rather than on the next frame, so the
                // recycled view is up to date at once.
                binding.executePendingBindings();
            }
        }

        private static class IntroPageDiffCallback extends DiffUtil.ItemCallback<IntroPage> {
            @Override
            public boolean areItemsTheSame(IntroPage oldItem, IntroPage newItem) {
                return Objects.equals(oldItem.imagePath, newItem.imagePath);
            }

            @Override
            public boolean areContentsTheSame(IntroPage oldItem, IntroPage newItem) {
                // IntroPage does not override equals, so this compares references; a new IntroPage
                // with the same path counts as changed content and is rebound.
                return Objects.equals(oldItem, newItem);
            }
        }
    }
}
