/*
 * Stateless factory. create returns a shared singleton held in a nested class that loads on first
 * use, while get and newInstance each build a new ResultLiveData.
 */
package app.register;

public final class ResultLiveDataFactory implements dagger.internal.Factory {
  private abstract static class ResultFactoryHolder {
    private static final ResultLiveDataFactory instance = new ResultLiveDataFactory();

    static ResultLiveDataFactory getInstance() {
      return instance;
    }
  }

  @Override
  public ResultLiveData get() {
    return newInstance();
  }

  public static ResultLiveDataFactory create() {
    return ResultFactoryHolder.getInstance();
  }

  public static ResultLiveData newInstance() {
    return new ResultLiveData();
  }
}
