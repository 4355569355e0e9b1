/*
 * Hosts the forgot-password fragment under a toolbar with a back arrow. getStartIntent stores the
 * chosen ForgotPasswordInputType in the intent as its ordinal. onCreate inflates the binding,
 * reads that ordinal back (defaulting to EMAIL) and places a ForgotPasswordFragment for that type
 * in the content container. The ScaffoldActivity methods hand fragment navigation to
 * ScaffoldNavigation and let fragments set the toolbar title. The back arrow and the home menu
 * item both go through onBackPressed.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.forgotpassword;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import app.binding.ActivityForgotPasswordBinding;

import com.obbeza.presto.deals.utils.ScaffoldActivity;
import com.obbeza.presto.deals.utils.ScaffoldNavigation;

import forgotpassword.ForgotPasswordFragment;

import my.lorlelin.app.R;

import util.function.ScreenRequest;

public class ForgotPasswordActivity
        extends HiltForgotPasswordActivity
        implements ScaffoldActivity
{
    /**
     * Null until initBinding runs in onCreate; setupToolbarAndFragment and changeToolbarTitle both
     * read it, so neither may run before that.
     */
    private ActivityForgotPasswordBinding binding;

    private void setupToolbarAndFragment()
    {
        Toolbar toolbar = binding.toolbarLayout.toolbar;
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_charcoal_24dp);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);

        Intent intent = getIntent();

        // An intent without the extra falls back to EMAIL's ordinal, 1. An out-of-range number,
        // such as 5, makes resolveFromOrdinals throw UnimplementedEnumException.
        ForgotPasswordInputType inputType = ForgotPasswordInputType.resolveFromOrdinals(
                intent.getIntExtra(
                        "forgot_password_input_type",
                        ForgotPasswordInputType.EMAIL.ordinal()
                )
        );

        // This uses replace rather than add, so any fragment already in contentContainer is
        // swapped for the new one.
        beginFragmentTransaction()
                .replace(getFragmentContainerViewId(), ForgotPasswordFragment.newInstance(inputType))
                .commit();
    }

    private void initBinding()
    {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
    }

    private void onNavigationClick(View v)
    {
        onBackPressed();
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
    public int getFragmentContainerViewId()
    {
        return R.id.contentContainer;
    }

    /**
     * Writes to the binding's title view, so it only works once onCreate has run initBinding.
     */
    @Override
    public void changeToolbarTitle(String title)
    {
        binding.toolbarLayout.titleText.setText(title);
    }

    @Override
    public void navBack()
    {
        ScaffoldNavigation.navigateBack(this);
    }

    public static Intent getStartIntent(Context context, ForgotPasswordInputType type)
    {
        Intent intent = new Intent(context, ForgotPasswordActivity.class);
        // The key must match the one read in setupToolbarAndFragment. Storing the ordinal ties the
        // meaning of the number to the declaration order of ForgotPasswordInputType.
        intent.putExtra("forgot_password_input_type", type.ordinal());
        return intent;
    }

    @Override
    public void popBackTo(String target)
    {
        ScaffoldNavigation.popBackTo(this, target);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        // The binding has to exist before setupToolbarAndFragment reads its toolbar.
        initBinding();

        setupToolbarAndFragment();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Starts as true so that the home case reports the item as handled; any other item takes
        // the parent's result.
        boolean handled = true;

        switch (item.getItemId())
        {
            case android.R.id.home:
                onBackPressed();
                break;
            default:
                handled = super.onOptionsItemSelected(item);
                break;
        }

        return handled;
    }
}
