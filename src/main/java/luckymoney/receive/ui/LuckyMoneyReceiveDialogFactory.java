/*
 * Factory for LuckyMoneyReceiveDialogLauncher. create returns one shared factory instance held in
 * a nested holder class. Each get or newInstance call builds a fresh launcher, so the factory is a
 * singleton but the launchers it provides are not.
 */
package luckymoney.receive.ui;

import dagger.internal.Factory;

/**
 * Provides the LuckyMoneyReceiveDialogLauncher
 *
 * @see LuckyMoneyReceiveDialogLauncher
 */
@SuppressWarnings("WeakerAccess")
public final class LuckyMoneyReceiveDialogFactory implements Factory<LuckyMoneyReceiveDialogLauncher> {

  public static LuckyMoneyReceiveDialogFactory create() {
    return SingletonHolder.getInstance();
  }

  public static LuckyMoneyReceiveDialogLauncher newInstance() {
    return new LuckyMoneyReceiveDialogLauncher();
  }

  @Override
  public LuckyMoneyReceiveDialogLauncher get() {
    return newInstance();
  }

  /**
   * Lazy instantiation (singleton) of this factory.
   */
  private static abstract class SingletonHolder {

    private static final LuckyMoneyReceiveDialogFactory INSTANCE = new LuckyMoneyReceiveDialogFactory();

    static LuckyMoneyReceiveDialogFactory getInstance() {
      return SingletonHolder.INSTANCE;
    }
  }

}
