// Stand-in for the RongCloud IM SDK (io.rong.*), which can't be had here: message content type tag.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    int NONE = 0, ISPERSISTED = 1, ISCOUNTED = 3;

    String value();

    int flag() default ISCOUNTED;
}
