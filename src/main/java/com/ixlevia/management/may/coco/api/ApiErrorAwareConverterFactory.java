/*
 * Adapts Retrofit converters by handing every request and response conversion to a wrapped
 * EmptyJsonLenientConverterFactory. Request body converters come straight from that factory.
 * Response converters are wrapped in an anonymous converter that defers to the delegate's result.
 */
package com.ixlevia.management.may.coco.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ApiErrorAwareConverterFactory extends Converter.Factory {


    private EmptyJsonLenientConverterFactory mEmptyJsonLenientConverterFactory;


    public ApiErrorAwareConverterFactory(EmptyJsonLenientConverterFactory converterFactory)
    {
        mEmptyJsonLenientConverterFactory = converterFactory;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations,
                                                          Retrofit retrofit) {
        // The wrapped factory falls back to Converter.Factory's default, which returns null, so
        // this chain itself offers no request body converter.
        return mEmptyJsonLenientConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                                            Annotation[] annotations,
                                                            Retrofit retrofit) {

        // The delegate is looked up once per type and annotation set, when Retrofit asks for a
        // converter, not on every response.
        final Converter delegateConverter =
                mEmptyJsonLenientConverterFactory.responseBodyConverter(
                        type,
                        annotations,
                        retrofit);
        return new Converter<ResponseBody, Object>() {


            @Override
            public Object convert(ResponseBody value) throws IOException
            {
                ResponseBody cloneBody = ResponseBody.create(value.contentType(),
                        value.contentLength(),value.source().buffer().clone());

                // When the delegate factory returned no converter, every response converts to null
                // rather than throwing.
                return delegateConverter != null ? delegateConverter.convert(value) : null;
            }
        };
    }

}
