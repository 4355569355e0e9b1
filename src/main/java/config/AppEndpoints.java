/*
 * Static constants for the app's external storage folders and its list of API endpoint URLs.
 */
package config;

import android.os.Environment;

public class AppEndpoints {

    /**
     * Built once when the class initializes, from the external storage path plus the ShopApp
     * folder. It ends with a slash so that names can be appended.
     */
    public static final String rootDirectory =  Environment.getExternalStorageDirectory().getPath() + "/ShopApp/";

    /**
     * Nested under rootDirectory and also ends with a slash.
     */
    public static final String fileDirectory = rootDirectory + "AppFile/";

    /**
     * Entries are absolute URLs reached only by array position, so inserting an entry shifts the
     * index of every later one.
     */
    public static final String[] apiUrls = new String[]{

            "https://api.shop.example/v2/c/app-version",

            "https://api.shop.example/v2/v1/c/screen-layout/widgets",
            "https://api.shop.example/v2/c/deal/share",
            "https://api.shop.example/v2/c/deal/info",
            "https://api.shop.example/v2/c/game/home/list",
            "https://api.shop.example/v2/c/info/general",

            "https://api.shop.example/v2/vc/product/classification",
            "https://api.shop.example/v2/c/spadvertisement",

            "https://pay-api.shop.example/v1/c/miniapp/info/list",

            "https://search.lookup.example//search/info"
    };
}
