/*
 * Contract for reading metadata by path as a stream; the asset implementation returns null on
 * failure.
 */
package assets.metadata;

import java.io.InputStream;

public interface MetadataLoader {

    InputStream loadMetadata(String path);
}
