/*
 * An immutable pair of a result code string and a fastjson JSONObject payload, made only through
 * the nested builder because the constructor is private; any field left unset on the builder stays
 * null.
 */
package com.obbeza.presto.deals.bean;

import com.alibaba.fastjson.JSONObject;

public class ApiResponse {

    private String code;

    private JSONObject data;

    public String getCode() {
        return code;
    }

    public JSONObject getData() {
        return data;
    }

    /**
     * Copies the builder's two fields once, so calling the builder's setters after build() does
     * not change a response already built.
     */
    private ApiResponse(ApiResponseBuilder builder) {
        code = ApiResponseBuilder.readCode(builder);
        data = ApiResponseBuilder.readData(builder);
    }

    public static final class ApiResponseBuilder {
        private String code;
        private JSONObject data;

        static String readCode(ApiResponseBuilder builder) {
            return builder.code;
        }

        static JSONObject readData(ApiResponseBuilder builder) {
            return builder.data;
        }

        public ApiResponse build() {
            return new ApiResponse(this);
        }

        public ApiResponseBuilder code(String val) {
            code = val;
            return this;
        }

        public ApiResponseBuilder data(JSONObject val) {
            data = val;
            return this;
        }
    }
}
