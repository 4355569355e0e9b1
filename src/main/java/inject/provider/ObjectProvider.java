/*
 * Raw DaggerProvider whose get returns a plain, untyped Object.
 */
package inject.provider;

public interface ObjectProvider extends DaggerProvider {
    @Override
    Object get();
}
