/*
 * Keeps one CountryCodeForm per integer id for the life of this view model, creating it on first
 * request and giving it the view model's shared disposable container.
 */
package app.country.form;

import androidx.annotation.NonNull;

import java.util.HashMap;

import common.android.rx.arch.CompositeDisposableViewModel;

public class CountryCodeFormCache extends CompositeDisposableViewModel {

	private final HashMap<Integer, CountryCodeForm> forms = new HashMap<>(5, 1);

	@NonNull
	public CountryCodeForm get(int id) {
		CountryCodeForm form = forms.get(id);
		if (form == null) {
			form = new CountryCodeForm(compositeDisposable);
			forms.put(id, form);
		}
		return form;
	}
}
