/*
 * Annotation for configuration types that, through @Import, adds RocketAutoConfiguration to the
 * Spring context.
 */
package io.gitee.zhucan123.ons;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.context.annotation.Import;

/**
 * Runtime retention lets Spring read the meta-annotations.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
@Documented
@Import({RocketAutoConfiguration.class})
public @interface EnableRocketONS {

}
