/*
 * Keeps a phone entry and its selected country as LiveData, and publishes a display string through
 * phoneMediator. PhoneMediator observes both sources. A phone change runs formatPhone, which in
 * MOBILE mode adds the country's unsigned code as a prefix. A country change sets the unchanged
 * phone again, so formatting reruns with the new country. The starting country comes from
 * initCountryCode, which looks it up in the background and applies it only if none is set yet, or
 * synchronously from setCountryFromCode.
 */
package app.country.form;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import com.obbeza.presto.deals.app.PucApplication;
import com.obbeza.presto.deals.ui.generic.countrycode.UICountry;
import com.obbeza.presto.deals.utils.AppUtils2;
import com.obbeza.presto.deals.utils.forms.FormType;
import com.obbeza.presto.deals.utils.forms.NonEditableFormType;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;

class CountryCodeForm {
	final @NonNull MutableLiveData<String>    phone                    = new MutableLiveData<>("");
	final @NonNull MutableLiveData<UICountry> country                  = new MutableLiveData<>(null);
	final @NonNull AtomicReference<FormType> formType                 = new AtomicReference<>(FormType.BASIC);
	final @NonNull AtomicReference<NonEditableFormType> nonEditableFormType  = new AtomicReference<>(NonEditableFormType.DEFAULT);

	final @NonNull AtomicReference<Boolean>  editable                 = new AtomicReference<>(true);
	/**
	 * Must be declared after phone and country: field initializers run in textual order, and
	 * PhoneMediator's constructor registers both as sources.
	 */
	final @NonNull MediatorLiveData<String>  phoneMediator            = new PhoneMediator(this);

	private final @NonNull CompositeDisposable disposables;

	CountryCodeForm(@NonNull CompositeDisposable disposables) {
		this.disposables = disposables;
	}

	private static void onPhoneChanged(CountryCodeForm form, String phone) {
		form.formatPhone(phone);
	}

	private static void onCountryChanged(CountryCodeForm form, UICountry code) {
		form.refreshPhone(code);
	}

	/**
	 * An empty or null phone leaves the previous formatted value in place. With an unsigned code
	 * of "60" and phone "123", MOBILE_WITH_FLAG gives "+60 123" and any other non-editable type
	 * gives "(+60) 123". Types other than MOBILE publish the phone unchanged.
	 */
	private void formatPhone(@Nullable String phone) {
		if(phone == null || phone.isEmpty()) {
			return;
		}
		if (FormType.MOBILE.equals(formType.get())) {
			final UICountry country = this.country.getValue();
			// With no country yet nothing is published; the later country change triggers
			// formatting again through refreshPhone.
			if(country == null) {
				return;
			}
			String phoneString;
			if (NonEditableFormType.MOBILE_WITH_FLAG.equals(nonEditableFormType.get())) {
				phoneString = String.format("+%s %s", country.getUnsignedCode(), phone);
			} else {
				phoneString = String.format("(+%s) %s", country.getUnsignedCode(), phone);
			}

			phoneMediator.setValue(phoneString);
			return;
		}
		phoneMediator.setValue(phone);
	}

	@NonNull
	private UICountry resolveCountry(@Nullable String countryCode) {
		final UICountry countryValue = country.getValue();
		if(countryValue == null) {
			return findCountryByCode(countryCode);
		}
		return countryValue;
	}

	/**
	 * Only fills an empty country, so a value set while the lookup ran, for example by
	 * setCountryFromCode, is kept.
	 */
	private void setDefaultCountry(@NonNull UICountry country) {
		if(this.country.getValue() == null) {
			this.country.setValue(country);
		}
	}

	private void subscribeCountry(final String countryCode) {
		// The lookup runs on an io thread, and the result is delivered on the main thread because
		// LiveData.setValue must be called there.
		final Disposable disposable = Observable.fromCallable(() -> resolveCountry(countryCode))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(country -> setDefaultCountry(country));
		disposables.add(disposable);
	}

	@NonNull
	private UICountry findCountryByCode(@Nullable String countryCode) {
		final Context context = PucApplication.getInstance().getApplicationContext();
		final UICountry uiCountryFromCountryCode = AppUtils2.getUiCountryFromCountryCode(context, countryCode);

		return uiCountryFromCountryCode == null? UICountry.defaultMalaysia() : uiCountryFromCountryCode;
	}

	/**
	 * Setting phone to its own value still notifies observers, so formatPhone reruns with the new
	 * country. Skipped outside MOBILE, where the country is not part of the output.
	 */
	private void refreshPhone(@Nullable UICountry c) {
		if(c == null) {
			return;
		}
		if (FormType.MOBILE.equals(formType.get())) {
			final String oldPhone = phone.getValue();
			if (oldPhone == null || oldPhone.isEmpty()) {
				return;
			}
			phone.setValue(oldPhone);
		}
	}

	/**
	 * Does the lookup on the calling thread, which must be the main thread for setValue. A null or
	 * empty code falls back to "60".
	 */
	void setCountryFromCode(String countryCode) {
		final UICountry selectCountry;
		if (!TextUtils.isEmpty(countryCode)) {
			selectCountry = findCountryByCode(countryCode);
		} else {
			selectCountry = findCountryByCode("60");
		}
		country.setValue(selectCountry);
	}

	void initCountryCode(@Nullable String countryCode) {
		// Only null falls back to "60"; an empty string goes to the lookup unchanged.
		if (countryCode != null) {
			subscribeCountry(countryCode);
		} else {
			subscribeCountry("60");
		}
	}

	static class PhoneMediator extends MediatorLiveData<String> {
		final CountryCodeForm form;

		PhoneMediator(CountryCodeForm form) {
			this.form = form;
			this.addSource(this.form.phone,     value -> this.onPhoneUpdated(value));
			this.addSource(this.form.country,  value -> this.onCountryUpdated(value));
		}

		private void onPhoneUpdated(String phone)       { CountryCodeForm.onPhoneChanged(form, phone); }
		private void onCountryUpdated(UICountry code)   { CountryCodeForm.onCountryChanged(form, code); }
	}
}
