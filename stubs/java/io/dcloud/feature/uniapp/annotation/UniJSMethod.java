// Stand-in for the DCloud uni-app SDK (io.dcloud.feature.uniapp), served by no registry: marks a
// module method callable from the uni-app JavaScript side, and on which thread it runs.
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {
    boolean uiThread() default true;
}
