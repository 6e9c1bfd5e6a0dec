package io.gitee.zhucan123.ons;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import org.springframework.stereotype.Component;

/**
 * ons配置注解，标记受管理的类
 */
@Component
@Documented
@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface OnsConfiguration {

	/**
	 * 主题
	 */
	String topic();

	/**
	 * 当前消费者所属组
	 */
	String group();

	/**
	 * 是否启用，默认 "on"
	 */
	String enable() default "on";
}
