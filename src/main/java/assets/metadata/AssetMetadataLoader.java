/*
 * Opens an app asset as a metadata stream and yields null when the asset cannot be opened.
 */
package assets.metadata;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

public class AssetMetadataLoader implements MetadataLoader {

    private final AssetManager assets;

    public AssetMetadataLoader(AssetManager assets) {
        this.assets = assets;
    }

    @Override
    public InputStream loadMetadata(String path) {
        // Drops the first character, so "/a/b.json" opens asset "a/b.json"; an empty path throws
        // here.
        String assetName = path.substring(1);
        try {
            return assets.open(assetName);
        } catch (IOException e) {
            return null;
        }
    }
}
