/*
 * Reads values out of fastjson JSONObject responses, such as registration and account flags,
 * tokens, reference numbers and counts. Arrays under a given key are turned into bean lists by
 * writing them back to JSON text and parsing that with JSON.parseArray. The list getters return an
 * empty ArrayList when the key is absent. The toJsCallbackString overloads serialize a value,
 * escape it for a JavaScript string literal and place it into a format string.
 */
package com.obbeza.presto.deals.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.obbeza.presto.deals.bean.Ads;
import com.obbeza.presto.deals.bean.ApiResponse;
import com.obbeza.presto.deals.bean.BankListBean;
import com.obbeza.presto.deals.bean.CashBackHistory;
import com.obbeza.presto.deals.bean.Friend;
import com.obbeza.presto.deals.bean.LuckyMoneyReceiveBean;
import com.obbeza.presto.deals.bean.OtherRecipient;
import com.obbeza.presto.deals.bean.Recipient;

import java.util.ArrayList;
import java.util.List;

import inbox.InboxMessage;

import org.apache.commons.text.StringEscapeUtils;

import app.user.User;

/**
 * @description: 解析json数据的工具类
 */

public class ResponseJsonParser {

    /**
     * 判断用户是否存在
     */
    public static boolean isUserExist(JSONObject response) {
        // getBooleanValue yields false when the key is absent or its value is null.
        return response.getBooleanValue("registered");
    }

    /**
     * 判断用户是否已存在对应账号
     */
    public static boolean isExistingAccountPresto(JSONObject response) {
        String hasAccount = response.getString("idpExists");
        // Exact, case-sensitive match on idpExists. For example, "PrestoMall" gives false here but
        // true in isExistingAccountPrestoMall, and an absent key gives false in all three checks.
        if (hasAccount != null && hasAccount.equals("Presto")) {
            return true;
        }
        return false;
    }

    /**
     * 判断用户是否已存在对应账号
     */
    public static boolean isExistingAccountPrestoMall(JSONObject response) {
        String hasAccount = response.getString("idpExists");
        if (hasAccount != null && hasAccount.equals("PrestoMall")) {
            return true;
        }
        return false;
    }
    /**
     * 判断用户是否已存在对应账号
     */
    public static boolean isExistingAccountOnePresto(JSONObject response) {
        String hasAccount = response.getString("idpExists");
        if (hasAccount != null && hasAccount.equals("OnePresto")) {
            return true;
        }
        return false;
    }

    /**
     * 获取用户注册时生成的token
     */
    public static String getRegistToken(JSONObject response) {
        // Returns null when the key is absent.
        return response.getString("registrationToken");
    }

    /**
     * 获取用户注册时生成的registrationRefNum
     */
    public static String getRegistrationRefNum(JSONObject response) {
        return response.getString("registrationRefNum");
    }

    /**
     * 返回accountRefNum
     */
    public static String getLoginToken(JSONObject response){
        return response.getString("accountRefNum");
    }


    /**
     * 判断otp验证码是否正确
     */
    public static boolean isValidOtp(JSONObject response){
        // getBoolean returns a Boolean, so unboxing it throws NullPointerException when validOtp
        // is absent or null.
        return response.getBoolean("validOtp");
    }

    /**
     * 获取基本信息（用json自动转成bean）
     */
    public static User getBasicInfo(JSONObject response){
        // Maps the response keys onto the User bean's properties in a single conversion.
        User user = JSONObject.toJavaObject(response,User.class);
        return user;
    }

    /**
     * 获取账号friend数量
     */
    public static int getFriendCount(JSONObject response,String key){
        // Gives 0 when the key is absent; a present but null value also reads as 0 through
        // getIntValue.
        int count = 0;
        if(response.containsKey(key)){
            count = response.getIntValue(key);
        }
        return count;
    }

    /**
     * 获取好友列表
     */
    public static List<Friend> getFriends(JSONObject response, String key) {
        List<Friend> list = new ArrayList();
        // When the key is absent, the empty list from above is returned, so callers get an empty
        // list rather than null.
        if(response.containsKey(key)){
            JSONArray jsonArray = response.getJSONArray(key);
            // Round-trips through text so that fastjson can bind each element to the Friend bean.
            list = JSON.parseArray(jsonArray.toJSONString(), Friend.class);
        }
        return list;

    }


    /**
     * 获取照片的链接列表
     */
    public static List<String> getPhotos(JSONObject response,String key){
        List<String> list = new ArrayList();
        if(response.containsKey(key)){
            JSONArray jsonArray = response.getJSONArray(key);
            // Each element becomes a String, so the result is the list of photo links.
            list = JSON.parseArray(jsonArray.toJSONString(), String.class);
        }
        return list;
    }

    /**
     * 将对象转为JSON字符串并转义后填入格式字符串
     *
     * @param format 需要handler的格式字符串
     * @param args   需要handler的对象
     */
    public static String toJsCallbackString(String format, ApiResponse args) {
        // WriteNullStringAsEmpty writes null String fields as "" instead of null. escapeEcmaScript
        // then escapes quotes and backslashes. For example, {"a":"x"} becomes {\"a\":\"x\"}, and
        // the format cb('%s') yields cb('{\"a\":\"x\"}').
        String argsJson = JSON.toJSONString(args, SerializerFeature.WriteNullStringAsEmpty);
        String argsEscaped = StringEscapeUtils.escapeEcmaScript(argsJson);
        return String.format(format, argsEscaped);
    }

    /**
     * 将JSONObject转为JSON字符串并转义后填入格式字符串
     *
     * @param format 需要handler的格式字符串
     * @param args   需要handler的对象
     */
    public static String toJsCallbackString(String format, JSONObject args) {
        // Same steps as the ApiResponse overload, for a value that is already a JSONObject.
        String argsJson = JSON.toJSONString(args, SerializerFeature.WriteNullStringAsEmpty);
        String argsEscaped = StringEscapeUtils.escapeEcmaScript(argsJson);
        return String.format(format, argsEscaped);
    }



    public static List<Recipient> getRecipient(JSONObject response, String key) {
        List<Recipient> list = new ArrayList();
        if(response.containsKey(key)){
            JSONArray jsonArray = response.getJSONArray(key);
            // Same absent-key rule and text round-trip as getFriends, for Recipient beans.
            list = JSON.parseArray(jsonArray.toJSONString(), Recipient.class);
        }
        return list;
    }

    public static List<CashBackHistory> getCashBackHistory(JSONObject response, String key) {
        List<CashBackHistory> list = new ArrayList();
        if(response.containsKey(key)){
            JSONArray jsonArray = response.getJSONArray(key);
            // Same pattern, binding elements to CashBackHistory.
            list = JSON.parseArray(jsonArray.toJSONString(), CashBackHistory.class);
        }
        return list;
    }

    public static List<Ads> toAdsArray(String adsStr) {
        // Parses text in the form toAdsJson writes, so a saved list can be read back.
        return JSON.parseArray(adsStr,Ads.class);

    }

    public static List<LuckyMoneyReceiveBean> getRequestList(JSONObject response, String key) {
        List<LuckyMoneyReceiveBean> list = new ArrayList();
        if(response.containsKey(key)){
            JSONArray jsonArray = response.getJSONArray(key);
            // Same pattern, binding elements to LuckyMoneyReceiveBean.
            list = JSON.parseArray(jsonArray.toJSONString(), LuckyMoneyReceiveBean.class);
        }
        return list;
    }


    public static List<OtherRecipient> getOtherRecipient(JSONObject response, String key) {
        List<OtherRecipient> list = new ArrayList<>();
        if(response.containsKey(key)){
            JSONArray jsonArray = response.getJSONArray(key);
            // Same pattern, for OtherRecipient beans.
            list = JSON.parseArray(jsonArray.toJSONString(), OtherRecipient.class);
        }
        return list;
    }
    public static List<BankListBean> getBankList(JSONObject response, String key) {
        List<BankListBean> list = new ArrayList();
        if(response.containsKey(key)){
            JSONArray jsonArray = response.getJSONArray(key);
            // Same pattern, for BankListBean.
            list = JSON.parseArray(jsonArray.toJSONString(), BankListBean.class);
        }
        return list;
    }

    public static String toAdsJson(List<Ads> adsList) {
        // Its output is the input toAdsArray expects.
        return JSON.toJSONString(adsList);
    }

    public static List<Ads> getAds(JSONObject response, String key) {
        List<Ads> list = new ArrayList<>();
        if(response.containsKey(key)){
            JSONArray jsonArray = response.getJSONArray(key);
            // Same pattern as getFriends, binding elements to Ads.
            list = JSON.parseArray(jsonArray.toJSONString(), Ads.class);
        }
        return list;

    }

    public static List<InboxMessage> getInboxRequestList(JSONObject response, String key) {
        List<InboxMessage> list = new ArrayList<>();
        if(response.containsKey(key)){
            JSONArray jsonArray = response.getJSONArray(key);
            // Same pattern, binding elements to InboxMessage.
            list = JSON.parseArray(jsonArray.toJSONString(), InboxMessage.class);
        }
        return list;
    }
}
