/*
 * Static check whose provide method returns true in every case.
 */
package app.history;

public abstract class FeatureSupport {

  public static boolean provide(){

    return true;

  }

}
