// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.apptimize;

public abstract class ApptimizeTest {
    /** The control variant: runs when no variant is enrolled. */
    public abstract void baseline();
}
