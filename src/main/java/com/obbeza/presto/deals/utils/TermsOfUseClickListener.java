/*
 * Link click handler that opens its URL, fixed when it is built, in the app's internal web view
 * under the terms of use title.
 */
package com.obbeza.presto.deals.utils;

import android.content.Context;
import android.view.View;

import my.lorlelin.app.R;

import ui.LinkClickListener;

class TermsOfUseClickListener extends LinkClickListener {

    final String url;

    TermsOfUseClickListener(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // The clicked view's context both builds the intent and starts it, so it must be able to
        // start activities.
        Context context = widget.getContext();
        context.startActivity(AppUtils2.getGenericInternalWebViewIntent(
                context,
                url,
                R.string.presto_terms_of_use_title
        ));
    }
}
