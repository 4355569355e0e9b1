package luckymoney.receive.ui;

/**
 * Lucky Money receive feature module.
 */
public abstract class LuckyMoneyReceiveModule {

  /**
   * Always returns true, so the feature is never switched off here.
   */
  public static boolean provide() {
    return true;
  }

}
