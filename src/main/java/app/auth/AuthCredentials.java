/*
 * Holds a login identity: an email and/or a mobile number, plus login and session tokens. It
 * converts to and from a User. Callers build it from a User or from one of the field constructors,
 * then call validate, which returns the same instance so it can be chained.
 */
package app.auth;

import app.user.User;

public class AuthCredentials {

  public String email;
  public String mobileCountryCode;
  public String mobileNum;
  public String loginToken;
  public String sessionToken;

  /**
   * Null contact fields become empty strings; loginToken is copied as is, and sessionToken is not
   * carried into the User.
   */
  public User toUser() {
    final User user = new User();
    user.setLoginToken(loginToken);
    user.setEmail(email != null ? email : "");
    user.setMobileCountryCode(mobileCountryCode != null ? mobileCountryCode : "");
    user.setMobileNum(mobileNum != null ? mobileNum : "");
    return user;
  }

  public AuthCredentials() {
    // default constructor
  }

  /**
   * The reverse of toUser: takes the user's contact fields and login token, plus the session token.
   */
  public AuthCredentials(User user, String sessionToken) {
    this.email = user.getEmail();
    this.mobileCountryCode = user.getMobileCountryCode();
    this.mobileNum = user.getMobileNum();
    this.loginToken = user.getLoginToken();
    this.sessionToken = sessionToken;
  }

  public AuthCredentials validate() {

    // The mobile number counts only when both country code and number are non-null; the contact
    // checks test only for null, so an empty email string still passes.
    boolean isMobileNumPresent = mobileNum != null && mobileCountryCode != null;
    boolean isEmailPresent = email != null;
    boolean isMobileOrEmailPresent = isEmailPresent || isMobileNumPresent;

    if (!isMobileOrEmailPresent) {
      throw new IllegalStateException("Auth is missing email or mobile num");
    }

    // Unlike the contact fields, both tokens must also be non-empty, so "" fails here.
    boolean isSessionTokenPresent = sessionToken != null && !sessionToken.isEmpty();
    if (!isSessionTokenPresent) {
      throw new IllegalStateException("Auth is missing sessionToken");
    }

    boolean isLoginTokenPresent = loginToken != null && !loginToken.isEmpty();
    if (!isLoginTokenPresent) {
      throw new IllegalStateException(
          "Auth is missing loginToken/accountRefNum");
    }

    return this;
  }

  /**
   * accountRef is stored as loginToken; the shorter overloads below leave the email or the mobile
   * fields null.
   */
  public AuthCredentials(String email, String mobileCountryCode, String mobileNum, String accountRef, String sessionToken) {
    this.email = email;
    this.mobileCountryCode = mobileCountryCode;
    this.mobileNum = mobileNum;
    this.loginToken = accountRef;
    this.sessionToken = sessionToken;
  }

  public AuthCredentials(String mobileCountryCode, String mobileNum, String accountRef, String sessionToken) {
    this.mobileCountryCode = mobileCountryCode;
    this.mobileNum = mobileNum;
    this.loginToken = accountRef;
    this.sessionToken = sessionToken;
  }

  public AuthCredentials(String email, String accountRef, String sessionToken) {
    this.email = email;
    this.loginToken = accountRef;
    this.sessionToken = sessionToken;
  }

}
