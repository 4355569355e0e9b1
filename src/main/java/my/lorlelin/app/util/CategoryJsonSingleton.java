package my.lorlelin.app.util;

import com.android.volley.VolleyError;

import my.lorlelin.app.api.ApiCallback;
import my.lorlelin.app.api.ApiHelper;
import my.lorlelin.app.api.CategoryListApi;
import my.lorlelin.app.data.CategoryListJson;
import my.lorlelin.app.data.ServerNoticeJSON;

/**
 * The category tree (CategoryListApi) for the search screens, fetched once and then kept for the
 * rest of the process. A failed fetch is not kept, so the next caller asks again.
 */
public final class CategoryJsonSingleton {
    private static CategoryListJson sCategoryListJson;

    private CategoryJsonSingleton() {
    }

    /** Hands the category tree to the callback: at once when it is held, else after the fetch. */
    public static void getCategoryListJson(final ApiCallback<CategoryListJson> callback) {
        final CategoryListJson held = sCategoryListJson;
        if (held != null) {
            callback.onApiSuccess(CategoryListApi.getCategoryAPIUrl(), held);
            return;
        }
        ApiHelper.request(new CategoryListApi(new ApiCallback<CategoryListJson>() {
            @Override
            public void onApiSuccess(String url, CategoryListJson apiResponse) {
                sCategoryListJson = apiResponse;
                callback.onApiSuccess(url, apiResponse);
            }

            @Override
            public void onApiFailed(String url, String rawResponse, String errMessage) {
                callback.onApiFailed(url, rawResponse, errMessage);
            }

            @Override
            public void onApiServerDown(String url, ServerNoticeJSON serverNoticeJSON) {
                callback.onApiServerDown(url, serverNoticeJSON);
            }

            @Override
            public void onApiVolleyError(String url, VolleyError ve) {
                callback.onApiVolleyError(url, ve);
            }
        }));
    }
}
