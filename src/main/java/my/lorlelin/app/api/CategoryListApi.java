/*
 * Category list API: a fixed URL from Defines, the response parsed as
 * ApiResponse<CategoryListJson>, and a validation that also builds the response's hash.
 */
package my.lorlelin.app.api;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import my.lorlelin.app.data.CategoryListJson;
import my.lorlelin.app.data.common.ApiResponse;
import my.lorlelin.app.util.CrashlyticsTraceHelper;

/**
 * 카테고리 API 처리기본 정책
 */
public class CategoryListApi extends ApiBase<CategoryListJson> {
    public static final String TAG = CategoryListApi.class.getSimpleName();

    public CategoryListApi(ApiCallback<CategoryListJson> callback) {
        super(callback);
    }

    @Override 
    public final String getUrl() {
        return ApiHelper.getApiUrl("URL_CATEGORY_LIST");
    }

    public static String getCategoryAPIUrl() {
        return ApiHelper.getApiUrl("URL_CATEGORY_LIST");
    }

    @Override
    public final Type getType() {
        return new TypeToken<ApiResponse<CategoryListJson>>(){}.getType();
    }

    @Override
    public final boolean validate() {
        if (!super.validate()) {
            return false;
        }
        try {
            // A response that passes the base checks but throws while building the hash is logged
            // and rejected without a failure callback of its own; ApiRequest.onResponse then
            // reports "validation failed".
            mResponse.response.buildHash();
        } catch(Exception e) {
            CrashlyticsTraceHelper.logException(e);
            return false;
        }
        return true;
    }
}
