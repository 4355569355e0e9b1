// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.apptimize;

/** A dynamic variable: without an enrolled variant it keeps its default. */
public class ApptimizeVar<T> {
    private final String name;
    private final T defaultValue;

    private ApptimizeVar(String name, T defaultValue) {
        this.name = name;
        this.defaultValue = defaultValue;
    }

    public static ApptimizeVar<Boolean> createBoolean(String name, boolean defaultValue) {
        return new ApptimizeVar<>(name, defaultValue);
    }

    public String name() {
        return name;
    }

    public T value() {
        return defaultValue;
    }
}
