/*
 * provide() takes no input and always returns true.
 */
package countrycode;

public abstract class CountryCodeModule {
  public static boolean provide() {
    return true;
  }
}
