/*
 * Entry point through which Hilt_AuthenticationActivity.inject fills an AuthenticationActivity's
 * injected fields.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.authentication;

public interface AuthenticationActivityComponent {
  void injectAuthenticationActivity(AuthenticationActivity authenticationActivity);
}
