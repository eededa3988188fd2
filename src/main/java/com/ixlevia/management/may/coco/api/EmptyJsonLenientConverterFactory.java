/*
 * Wraps a GsonConverterFactory so that response bodies pass through an anonymous converter that
 * forwards each body to the Gson converter for the requested type. Request bodies are not routed
 * to Gson; they fall back to the base Converter.Factory behaviour.
 */
package com.ixlevia.management.may.coco.api;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class EmptyJsonLenientConverterFactory extends Converter.Factory {


  /**
   * Source of the real response converters; it is set once in the constructor and never replaced.
   */
  private final GsonConverterFactory mGsonConverterFactory;


  public EmptyJsonLenientConverterFactory(GsonConverterFactory converterFactory) {
    mGsonConverterFactory = converterFactory;
  }


  @Override
  public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                        Annotation[] parameterAnnotations,
                                                        Annotation[] methodAnnotations,
                                                        Retrofit retrofit) {
    // Converter.Factory returns null here, which tells Retrofit that this factory cannot build
    // request bodies for any type.
    return super
        .requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
  }


  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(final Type type,
                                                          Annotation[] annotations,
                                                          Retrofit retrofit) {

    // Gson builds its converter from the declared response type, so a mismatch between that type
    // and the JSON surfaces inside convert.
    final Converter<ResponseBody, ?> delegateConverter =
        mGsonConverterFactory.responseBodyConverter(
            type,
            annotations,
            retrofit);

    return new Converter<ResponseBody, Object>() {


      @Override
      public Object convert(ResponseBody value) throws IOException {
        // The delegate reads the body and closes it; the converter adds no handling of its own for
        // empty bodies.
        return delegateConverter.convert(value);
      }
    };
  }
}
