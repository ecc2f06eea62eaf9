/*
 * Turns an OkHttp response body into the object an OkGo request expects. convertResponse settles
 * the target type, from a constructor argument or from the subclass's generic parameter, then
 * routes to one of three parsers. ApiResponse envelopes with a non-zero code become exceptions,
 * and all other types are parsed as-is through Convert. Responses parsed by Gson are closed
 * afterwards.
 */
package com.weltazo.stars.model.callback;

import com.google.gson.stream.JsonReader;
import com.lzy.okgo.convert.Converter;
import com.weltazo.stars.model.callback.bean.ApiResponse;
import com.weltazo.stars.model.callback.bean.MsgResponse;
import com.weltazo.stars.model.callback.bean.ServerException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonConvert<T> implements Converter<T> {
    private Type type;
    private Class<T> clazz;

    public JsonConvert() {
    }

    public JsonConvert(Type type) {
        this.type = type;
    }

    public JsonConvert(Class<T> clazz) {
        this.clazz = clazz;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        // A Type passed to the constructor wins, and a Class goes straight to parseClass. With
        // neither, the type is read from the generic superclass and cached in type for later
        // calls.
        if (type == null) {
            if (clazz == null) {
                // 如果没有通过构造函数传进来,就自动的解析父类泛型的真实类型
                Type genType = getClass().getGenericSuperclass();
                // This needs a subclass that fixes T, such as new JsonConvert<ApiResponse<Foo>>()
                // {}. A plain new JsonConvert<Foo>() has Object as its superclass, which is not a
                // ParameterizedType.
                type = ((ParameterizedType) genType).getActualTypeArguments()[0];
            } else {
                return parseClass(response, clazz);
            }
        }
        //根据Type的种类选择解析方式
        if (type instanceof ParameterizedType) {
            return parseParameterizedType(response, (ParameterizedType) type);
        } else if (type instanceof Class) {
            return parseClass(response, (Class<?>) type);
        } else {
            return parseType(response, type);
        }
    }

    private T parseClass(Response response, Class<?> rawType) throws Exception {
        T t = null;
        if (rawType != null) {
            ResponseBody body = response.body();
            if (body == null) return null;

            JsonReader jsonReader = new JsonReader(body.charStream());
            // String, JSONObject and JSONArray read the whole body as text and ignore the
            // JsonReader; any other class is bound by Gson from the reader.
            if (rawType == String.class) {
                t = (T) body.string();
            } else if (rawType == JSONObject.class) {
                t = (T) new JSONObject(body.string());
            } else if (rawType == JSONArray.class) {
                t = (T) new JSONArray(body.string());
            } else {
                t = Convert.fromJson(jsonReader, rawType);
                response.close();
            }
        }
        return t;
    }

    private T parseType(Response response, Type type) throws Exception {
        T t = null;
        if (type != null) {
            ResponseBody body = response.body();
            if (body == null) return null;
            JsonReader jsonReader = new JsonReader(body.charStream());
            t = Convert.fromJson(jsonReader, type);
            response.close();
        }
        return t;
    }

    private T parseParameterizedType(Response response, ParameterizedType type) throws Exception {
        T t = null;
        if (type != null) {
            ResponseBody body = response.body();
            if (body == null) return null;

            JsonReader jsonReader = new JsonReader(body.charStream());
            Type rawType = type.getRawType();
            Type typeArgument = type.getActualTypeArguments()[0];

            if (rawType == ApiResponse.class) {
                // With ApiResponse<Void> the code is not checked here, so a reply such as
                // {"code":3,"msg":"x"} comes back as an ApiResponse with code 3 and null data.
                if (typeArgument == Void.class) {
                    //这里主要判断如果属性不在data字段，code跟msg在同一级时的情况
                    MsgResponse msgResponse;
                    try {
                        msgResponse = Convert.fromJson(jsonReader, MsgResponse.class);
                    } finally {
                        response.close();
                    }
                    //重新对齐用一个ApiResponse来对这MsgResponse来封装
                    return (T) msgResponse.toApiResponse();
                } else {
                    ApiResponse apiResponse;
                    // The finally block closes the response even when Gson throws.
                    try {
                        apiResponse = Convert.fromJson(jsonReader, type);
                    } finally {
                        response.close();
                    }
                    int code = apiResponse.code;
                    // Zero is the only success code, and any other code is thrown instead of
                    // returned; for example, code 7 with msg "x" becomes ServerException(7, "x").
                    if (code != 0) {
                        if (code == 104) {
                            throw new ServerException(code, "用户授权信息无效");
                        } else if (code == 105) {
                            // Code 105 is raised as IllegalStateException, not ServerException, so
                            // handlers that test for ServerException treat it as a plain error and
                            // show only its message.
                            throw new IllegalStateException("用户收取信息已过期");
                        } else {
                            throw new ServerException(code, apiResponse.msg);
                        }
                    }
                    return (T) apiResponse;
                }
            } else {
                t = Convert.fromJson(jsonReader, type);
                response.close();
            }
        }
        return t;
    }
}
