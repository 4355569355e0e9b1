/*
 * Hands Dagger the TimeZone from ServiceModule.provideTargetTimeZone, rejecting null. Because
 * get() asks the module again each time, an unscoped binding picks up a changed default zone.
 */
package app.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.TimeZone;

public final class TargetTimeZoneFactory implements Factory<TimeZone> {
  private final ServiceModule module;

  public TargetTimeZoneFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public TimeZone get() {
    return provideTargetTimeZone(module);
  }

  public static TargetTimeZoneFactory create(ServiceModule module) {
    return new TargetTimeZoneFactory(module);
  }

  public static TimeZone provideTargetTimeZone(ServiceModule module) {
    return Preconditions.checkNotNullFromProvides(module.provideTargetTimeZone());
  }
}
