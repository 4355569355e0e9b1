/*
 * Login methods passed to LoginActivity, which handles only mobile and email.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

public enum  LoginType {
    LOGIN_WITH_MOBILE,
    LOGIN_WITH_EMAIL,
    LOGIN_WITH_FACEBOOK, //facebook login
    DEFAULT
}
