/*
 * Plugs into Retrofit so that endpoints declared to return String get their body as plain text
 * through the shared StringConverter; for any other return type it declines and leaves the choice
 * to the other registered factories.
 */
package com.draretia.house.util.converter;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class StringConverterFactory extends Converter.Factory {

    public static final StringConverterFactory INSTANCE = new StringConverterFactory();

    public static StringConverterFactory getInstance() {
        return INSTANCE;
    }

    @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        if (type == String.class) {
            return StringConverter.INSTANCE;
        }
        // Returning null tells Retrofit this factory does not handle the requested type.
        return null;
    }
}
