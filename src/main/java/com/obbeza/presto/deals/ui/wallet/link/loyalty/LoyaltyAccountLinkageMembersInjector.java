/*
 * Fills four fields of LoyaltyAccountLinkageDialogFragment from Dagger providers. injectMembers
 * pulls one value from each provider and assigns it through the static inject methods, which can
 * also be called alone to set a single field. The untyped providers are cast to their expected
 * types only at injection time, so a provider of the wrong type fails there with
 * ClassCastException.
 */
package com.obbeza.presto.deals.ui.wallet.link.loyalty;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import app.user.User;
import dagger.MembersInjector;
import ui.widget.AppToast;
import validation.ValidationViewModelProvider;

public final class LoyaltyAccountLinkageMembersInjector implements MembersInjector {
	private final javax.inject.Provider pucToastProvider;
	private final javax.inject.Provider userProvider;
	private final javax.inject.Provider progressDialogProvider;
	private final javax.inject.Provider validationViewModelsProvider;

	public LoyaltyAccountLinkageMembersInjector(javax.inject.Provider pucToastProvider, javax.inject.Provider userProvider, javax.inject.Provider progressDialogProvider, javax.inject.Provider validationViewModelsProvider) {
		this.pucToastProvider = pucToastProvider;
		this.userProvider = userProvider;
		this.progressDialogProvider = progressDialogProvider;
		this.validationViewModelsProvider = validationViewModelsProvider;
	}

	/**
	 * Same as the constructor. Arguments must follow the order toast, user, progress dialog,
	 * validation view models.
	 */
	public static MembersInjector create(javax.inject.Provider pucToastProvider, javax.inject.Provider userProvider, javax.inject.Provider progressDialogProvider, javax.inject.Provider validationViewModelsProvider) {
		return new LoyaltyAccountLinkageMembersInjector(pucToastProvider, userProvider, progressDialogProvider, validationViewModelsProvider);
	}

	public static void injectProgressDialog(LoyaltyAccountLinkageDialogFragment loyaltyAccountLinkageDialogFragment, ProgressDialogTool progressDialog) {
		loyaltyAccountLinkageDialogFragment.progressDialog = progressDialog;
	}

	public static void injectPucToast(LoyaltyAccountLinkageDialogFragment loyaltyAccountLinkageDialogFragment, AppToast pucToast) {
		loyaltyAccountLinkageDialogFragment.pucToast = pucToast;
	}

	public static void injectUser(LoyaltyAccountLinkageDialogFragment loyaltyAccountLinkageDialogFragment, User user) {
		loyaltyAccountLinkageDialogFragment.user = user;
	}

	public static void injectValidationViewModels(LoyaltyAccountLinkageDialogFragment loyaltyAccountLinkageDialogFragment, ValidationViewModelProvider validationViewModelProvider) {
		loyaltyAccountLinkageDialogFragment.validationViewModels = validationViewModelProvider;
	}

	@Override
	public void injectMembers(Object instance) {
		// Bridge for the untyped MembersInjector interface: any instance that is not a
		// LoyaltyAccountLinkageDialogFragment throws ClassCastException here.
		injectMembers((LoyaltyAccountLinkageDialogFragment) instance);
	}

	public void injectMembers(LoyaltyAccountLinkageDialogFragment instance) {
		// Each get() is called once per injection, so the provider's scoping decides whether the
		// fragment shares an instance with other classes.
		injectPucToast(instance, (AppToast) pucToastProvider.get());
		injectUser(instance, (User) userProvider.get());
		injectProgressDialog(instance, (ProgressDialogTool) progressDialogProvider.get());
		injectValidationViewModels(instance, (ValidationViewModelProvider) validationViewModelsProvider.get());
	}
}
