package com.ralvavio.yaoyaojiu.service.base;

import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.RequestBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit.Converter;

/**
 * Sends String parts (BaseReqData.encrypt(), already encrypted) as they are; everything else,
 * and every response (plain JSON), is left to the Gson converter.
 */
public class AesCbcConverterFactory extends Converter.Factory {

    private static final MediaType TEXT = MediaType.parse("text/plain; charset=UTF-8");

    public static AesCbcConverterFactory create() {
        return new AesCbcConverterFactory();
    }

    @Override
    public Converter<?, RequestBody> toRequestBody(Type type, Annotation[] annotations) {
        if (type != String.class)
            return null;
        return new Converter<String, RequestBody>() {
            @Override
            public RequestBody convert(String value) {
                return RequestBody.create(TEXT, value);
            }
        };
    }
}
