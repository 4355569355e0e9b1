/*
 * Link click handler that opens its URL, fixed when it is built, in the app's internal web view
 * under the privacy policy title.
 */
package com.obbeza.presto.deals.utils;

import android.view.View;

import my.lorlelin.app.R;

import ui.LinkClickListener;

class PrivacyPolicyClickListener extends LinkClickListener {

    final String url;

    PrivacyPolicyClickListener(String url) {
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        // The intent is built from the clicked view's context, which must be able to start
        // activities.
        widget.getContext().startActivity(AppUtils2.getGenericInternalWebViewIntent(
                widget.getContext(),
                url,
                R.string.presto_privacy_policy_title
        ));
    }
}
