// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.google.android.gms.gcm;

public class OneoffTask extends Task {
    final long windowStart;
    final long windowEnd;

    OneoffTask(Builder b) {
        super(b);
        windowStart = b.windowStart;
        windowEnd = b.windowEnd;
    }

    /** Seconds from now in which the task may run. */
    public long getWindowStart() { return windowStart; }

    public long getWindowEnd() { return windowEnd; }

    public static class Builder extends Task.Builder<Builder> {
        long windowStart = -1;
        long windowEnd = -1;

        public Builder setExecutionWindow(long startSeconds, long endSeconds) {
            windowStart = startSeconds;
            windowEnd = endSeconds;
            return this;
        }

        @Override
        public OneoffTask build() {
            if (service == null || tag == null || windowStart < 0 || windowEnd < windowStart) {
                throw new IllegalArgumentException("OneoffTask needs a service, a tag and an execution window");
            }
            return new OneoffTask(this);
        }
    }
}
