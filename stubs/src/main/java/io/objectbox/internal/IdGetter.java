// Stand-in for ObjectBox (its native library has no build for Linux on Arm).
package io.objectbox.internal;

public interface IdGetter<T> {
    long getId(T object);
}
