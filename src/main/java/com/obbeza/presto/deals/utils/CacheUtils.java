package com.obbeza.presto.deals.utils;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.obbeza.presto.deals.bean.CategoryItem;

import java.util.List;

/**
 * Reads single items of the cached general info ({@code /c/info/general}) and wallet info
 * ({@code /c/info/wallet}). Each returns null while its cache is absent.
 */
public class CacheUtils {

    private static String getStringItem(String cacheKey, String item) {
        JSONObject info = SharedInstanceProvider.get().getAsJSONObject(cacheKey);
        return info == null ? null : info.getString(item);
    }

    public static String getGeneralStringInfoFromAcache(Context context, String generalInfoItem) {
        return getStringItem("acache_general_info", generalInfoItem);
    }

    public static String getWalletInfoFromACache(Context context, String walletInfoItem) {
        return getStringItem("acache_wallet_info", walletInfoItem);
    }

    /** The exclusive-deal categories listed in the general info, or null when none are cached. */
    public static List<CategoryItem> getExclDealCategoriesFromACache(Context context) {
        JSONObject info = SharedInstanceProvider.get().getAsJSONObject("acache_general_info");
        if (info == null || !info.containsKey("exclDealCategories")) {
            return null;
        }
        return JsonObjectUtils.parseArray(info, "exclDealCategories", CategoryItem.class);
    }
}
