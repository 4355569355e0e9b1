/*
 * Supplies LoginEntryModel instances for dependency injection. create() returns one shared
 * factory, while get() and newInstance() build a new model on every call.
 */
package com.obbeza.presto.deals.ui.nordemex.onepresto.login;

import dagger.internal.Factory;

public final class LoginEntryModelFactory implements Factory {
  @Override
  public LoginEntryModel get() {
    return newInstance();
  }

  public static LoginEntryModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static LoginEntryModel newInstance() {
    return new LoginEntryModel();
  }

  /**
   * The holder class delays building the shared factory until create() first touches it, and JVM
   * class initialization runs that only once even under concurrent calls.
   */
  private static final class InstanceHolder {
    private static final LoginEntryModelFactory INSTANCE = new LoginEntryModelFactory();
  }
}
