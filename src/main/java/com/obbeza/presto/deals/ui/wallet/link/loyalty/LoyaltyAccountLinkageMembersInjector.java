package com.obbeza.presto.deals.ui.wallet.link.loyalty;

import com.obbeza.presto.deals.utils.ProgressDialogTool;

import app.user.User;
import ek.b_2;
import ui.widget.PucToast;
import validation.ValidationViewModelProvider;

/**
 * Fills the four injected fields of LoyaltyAccountLinkageDialogFragment from their providers.
 */
public final class LoyaltyAccountLinkageMembersInjector implements b_2 {
	private final ql.a_2 pucToastProvider;
	private final ql.a_2 userProvider;
	private final ql.a_2 progressDialogProvider;
	private final ql.a_2 validationViewModelsProvider;

	/**
	 * Providers are only stored here; their values are fetched on each injectMembers call.
	 */
	public LoyaltyAccountLinkageMembersInjector(ql.a_2 pucToastProvider, ql.a_2 userProvider, ql.a_2 progressDialogProvider, ql.a_2 validationViewModelsProvider) {
		this.pucToastProvider = pucToastProvider;
		this.userProvider = userProvider;
		this.progressDialogProvider = progressDialogProvider;
		this.validationViewModelsProvider = validationViewModelsProvider;
	}

	public static b_2 create(ql.a_2 pucToastProvider, ql.a_2 userProvider, ql.a_2 progressDialogProvider, ql.a_2 validationViewModelsProvider) {
		return new LoyaltyAccountLinkageMembersInjector(pucToastProvider, userProvider, progressDialogProvider, validationViewModelsProvider);
	}

	/**
	 * The static setters write the fields directly, so those fields must stay visible to this
	 * package.
	 */
	public static void injectProgressDialog(LoyaltyAccountLinkageDialogFragment loyaltyAccountLinkageDialogFragment, ProgressDialogTool progressDialog) {
		loyaltyAccountLinkageDialogFragment.progressDialog = progressDialog;
	}

	public static void injectPucToast(LoyaltyAccountLinkageDialogFragment loyaltyAccountLinkageDialogFragment, PucToast pucToast) {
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
		// Untyped entry point; any instance that is not the loyalty dialog fragment throws
		// ClassCastException.
		injectMembers((LoyaltyAccountLinkageDialogFragment) instance);
	}

	public void injectMembers(LoyaltyAccountLinkageDialogFragment instance) {
		// Each provider result is cast to its field type, and a provider of the wrong type fails
		// with ClassCastException.
		injectPucToast(instance, (PucToast) pucToastProvider.get());
		injectUser(instance, (User) userProvider.get());
		injectProgressDialog(instance, (ProgressDialogTool) progressDialogProvider.get());
		injectValidationViewModels(instance, (ValidationViewModelProvider) validationViewModelsProvider.get());
	}
}
