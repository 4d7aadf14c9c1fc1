/*
 * Turns a Retrofit response body into its whole text by reading it with ResponseBody.string; one
 * shared instance serves every conversion.
 */
package com.draretia.house.util.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

public final class StringConverter implements Converter<ResponseBody, String> {
    public static final StringConverter INSTANCE = new StringConverter();

    @Override public String convert(ResponseBody value) throws IOException {
        return value.string();
    }
}
