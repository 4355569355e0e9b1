/*
 * Keeps one lazily created holder for the last home-screen response. The setter replaces the
 * stored object, and callers read it through mHomeDataJSON.
 */
package my.lorlelin.app.data;

import my.lorlelin.app.util.LogHelper;

public class HomeData
{
    private final String TAG = HomeData.class.getSimpleName();

    static HomeData instance = null;

    /**
     * Null until setHomeDataFromAPIResponse has been called.
     */
    public HomeDataJSON mHomeDataJSON = null;

    public static HomeData getInstance()
    {
        if (instance == null)
        {
            instance = new HomeData();
        }

        return instance;
    }

    public final void setHomeDataFromAPIResponse(HomeDataJSON hm)
    {
        LogHelper.d(TAG, "setHomeDataFromAPIResponse(HomeDataJSON)");

        mHomeDataJSON = hm;
    }
}
