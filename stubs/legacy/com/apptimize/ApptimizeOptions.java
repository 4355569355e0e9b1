// Stand-in: the library this names is served by no registry the build reaches. Only the members the
// legacy shopping program calls, doing plain local work (see stubs/legacy/README.md).
package com.apptimize;

public class ApptimizeOptions {
    long updateMetadataTimeout;

    public ApptimizeOptions setUpdateMetadataTimeout(long millis) {
        updateMetadataTimeout = millis;
        return this;
    }
}
