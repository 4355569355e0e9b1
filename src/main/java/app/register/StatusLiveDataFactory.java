/*
 * Factory whose create returns one shared instance from a nested holder class initialized on first
 * use, while get and newInstance each return a new StatusLiveData.
 */
package app.register;

public final class StatusLiveDataFactory implements dagger.internal.Factory {
  private abstract static class StatusFactoryHolder {
    private static final StatusLiveDataFactory instance = new StatusLiveDataFactory();

    static StatusLiveDataFactory getInstance() {
      return instance;
    }
  }

  @Override
  public StatusLiveData get() {
    return newInstance();
  }

  public static StatusLiveDataFactory create() {
    return StatusFactoryHolder.getInstance();
  }

  public static StatusLiveData newInstance() {
      return new StatusLiveData();
  }
}
