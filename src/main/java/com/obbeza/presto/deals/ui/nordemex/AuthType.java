/*
 * Two auth modes; resolveFromOrdinals maps 0 to LOGIN and 1 to SIGN_UP, and throws
 * IllegalStateException for any other int.
 */
package com.obbeza.presto.deals.ui.nordemex;

public enum AuthType {
  LOGIN,
  SIGN_UP;

  public static AuthType resolveFromOrdinals(int value) {
    if (LOGIN.ordinal() == value) {
      return LOGIN;
    }

    if (SIGN_UP.ordinal() == value) {
      return SIGN_UP;
    }

    throw new IllegalStateException("Unknown ordinal for "+ AuthType.class.getCanonicalName());
  }
}
