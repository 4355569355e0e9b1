/*
 * Hosts the account-migration screens: it takes an InitLoginResponse from its start intent, shares
 * it with its fragments through an activity-scoped AccountMigrationCompositeViewModel, and shows
 * the intro fragment in the layout's root container. Fragment navigation, back handling and
 * toolbar titles are handed to ScaffoldNavigation through the ScaffoldActivity methods. onCreate
 * must set the content view before the fragment is added, because getFragmentContainerViewId reads
 * the binding. Callers build the launch intent with getStartIntent, and when that activity returns
 * they pass its result code to evaluateOnActivityResult, which acts only on RESULT_OK.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.migration;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthFlowController;
import app.binding.AccountMigrationActivityBinding;
import app.nordemex.migration.AccountMigrationIntroFragment;


import util.function.ScreenRequest;

import com.obbeza.presto.deals.ui.generic.success.GenericSuccessActivity;
import com.obbeza.presto.deals.ui.generic.success.UISuccess;
import com.obbeza.presto.deals.ui.nordemex.rpc.InitLoginResponse;
import com.obbeza.presto.deals.utils.ScaffoldActivity;
import com.obbeza.presto.deals.utils.ScaffoldNavigation;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

public class AccountMigrationActivity extends Hilt_AccountMigrationActivity implements ScaffoldActivity
{
    /**
     * Assigned in bindLayout during onCreate and null before then, so getFragmentContainerViewId
     * must not run any earlier.
     */
    private AccountMigrationActivityBinding binding;
    
    /**
     * Puts the login response from the start intent on the activity-scoped AccountMigrationCompositeViewModel
     * before adding the intro fragment, so fragments reading it through their activity find it
     * set. Runs on every onCreate, but the intro fragment is only added when the container is empty,
     * so after recreation the restored fragment stays.
     */
    private void initMigrationFragment()
    {
        ViewModelProvider vp = new ViewModelProvider(this);
        AccountMigrationCompositeViewModel migrationVM = vp.get(AccountMigrationCompositeViewModel.class);
        // Reads the same "arg_login_model" key that getStartIntent writes; if the intent lacks
        // that extra, getParcelableExtra returns null and null is stored on the view model.
        InitLoginResponse loginResponse = getIntent().getParcelableExtra("arg_login_model");
        migrationVM.getMigrationArgumentLive().setValue(loginResponse);
        if (getSupportFragmentManager().findFragmentById(getFragmentContainerViewId()) == null) {
            beginFragmentTransaction().replace(getFragmentContainerViewId(), AccountMigrationIntroFragment.newInstance()).commit();
        }
    }
    
    @Override
    protected void attachBaseContext(Context newBase)
    {
        // The base context is wrapped with ViewPump before the superclass attaches it, so view
        // inflation in this activity passes through ViewPump.
        newBase = ViewPumpContextWrapper.wrap(newBase);
        super.attachBaseContext(newBase);
    }
    
    @Override
    public FragmentTransaction beginFragmentTransaction()
    {
        return ScaffoldNavigation.beginActivityTransaction(this);
    }
    
    @Override
    public FragmentTransaction changeScreen(ScreenRequest screenRequest)
    {
        return ScaffoldNavigation.replaceFragment(this, screenRequest);
    }
    
    @Override
    public void changeToolbarTitle(String title)
    {
        ScaffoldNavigation.setToolbarTitle(this, title);
    }
    
    @Override
    public int getFragmentContainerViewId()
    {
        return binding.rootContainer.getId();
    }
    
    @Override
    public void navBack()
    {
        ScaffoldNavigation.navigateBack(this);
    }
    
    @Override
    public void popBackTo(String stringName)
    {
        ScaffoldNavigation.popBackTo(this, stringName);
    }
    
    private void bindLayout()
    {
        binding = DataBindingUtil.setContentView(this, my.lorlelin.app.R.layout.activity_account_migration);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The layout is bound first because initMigrationFragment needs the container id, which
        // comes from the binding.
        bindLayout();
        initMigrationFragment();
    }
    
    /**
     * Pairs with initMigrationFragment, which reads the response back under the same extra key.
     */
    public static Intent getStartIntent(Context source, InitLoginResponse loginResponse)
    {
        return new Intent(source, AccountMigrationActivity.class).putExtra("arg_login_model", loginResponse);
    }
    
    public static void evaluateOnActivityResult(Activity activity, int resultCode, AuthFlowController controller)
    {
        // Does nothing for a null activity or for any result other than RESULT_OK; the login flow
        // is finished before the success screen is started.
        if (activity != null && resultCode == Activity.RESULT_OK) {
            controller.finishLoginFlow(activity);
            var context = activity;
            var title = context.getString(my.lorlelin.app.R.string.migration_success_title);
            var detail = context.getString(my.lorlelin.app.R.string.migration_success_detail);
            activity.startActivity(GenericSuccessActivity.getStartIntent(context, new UISuccess(title, detail)));
        }
    }
}
