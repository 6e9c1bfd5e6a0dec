/*
 * Type-level runtime annotation, meta-annotated as a Spring @Component, so marked classes are
 * picked up by component scanning, carrying tags, consumer count, group name and message pattern.
 */
package io.gitee.zhucan123.ons.consumer;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * 指定该类的方法订阅的消费标签
 */
@Documented
@Component
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ConsumerListener {

    /**
     * 消费标签列表
     */
    String[] tags();

    // Defaults to one; no range is enforced here.
    int consumers() default 1;

    /**
     * 消费组名
     */
    String value() default "";

    /**
     * 消息模式
     */
    String pattern() default "CLUSTERING";

}
