// Stand-in for drake Serialize's @SerializeConfig (com.github.liangjingkanji:Serialize): names the
// MMKV store that the serialLazy properties of the annotated class are kept in.
package com.drake.serialize.serialize.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SerializeConfig {
    String mmapID();
}
