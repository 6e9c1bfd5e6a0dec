/*
 * Starts one ONS consumer per enabled annotated bean when the Spring context refreshes. Each
 * consumer's callback hands every message to consume, which calls the bean's public methods named
 * by the message tag with the JSON body.
 */
package io.gitee.zhucan123.ons;

import java.lang.reflect.Method;
import java.util.Properties;

import com.alibaba.fastjson.JSON;
import com.aliyun.openservices.ons.api.Action;
import com.aliyun.openservices.ons.api.Message;
import com.aliyun.openservices.ons.api.ONSFactory;
import com.aliyun.openservices.ons.api.PropertyKeyConst;
import io.gitee.zhucan123.ons.consumer.ConsumerListener;
import org.springframework.context.ApplicationListener;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.util.ReflectionUtils;

/**
 * 为带注解的类启动ons消费者，按标签把消息交给同名方法
 */
@Configuration
public class RocketAutoConfiguration implements ApplicationListener<ContextRefreshedEvent> {

	@Override
	public void onApplicationEvent(ContextRefreshedEvent event) {
		var env = event.getApplicationContext().getEnvironment();
		for (Object bean : event.getApplicationContext().getBeansWithAnnotation(OnsConfiguration.class).values()) {
			OnsConfiguration ons = bean.getClass().getAnnotation(OnsConfiguration.class);
			ConsumerListener listener = bean.getClass().getAnnotation(ConsumerListener.class);
			// Skips beans without ConsumerListener, or whose enable value, after placeholder
			// resolution, is anything but exactly "on".
			if (listener == null || !"on".equals(env.resolvePlaceholders(ons.enable()))) {
				continue;
			}
			Properties properties = new Properties();
			for (String key : new String[] {"NAMESRV_ADDR", "AccessKey", "SecretKey"}) {
				// getRequiredProperty throws when an "ons."-prefixed key is absent, which aborts
				// startup of this and every later consumer.
				properties.put(key, env.getRequiredProperty("ons." + key));
			}
			// An empty listener value falls back to the group on OnsConfiguration.
			properties.put(PropertyKeyConst.GROUP_ID, listener.value().isEmpty() ? ons.group() : listener.value());
			properties.put(PropertyKeyConst.MessageModel, listener.pattern());
			properties.put(PropertyKeyConst.ConsumeThreadNums, String.valueOf(listener.consumers()));
			var consumer = ONSFactory.createConsumer(properties);
			// Tags are joined as an OR expression, e.g. {"paid","refunded"} becomes
			// "paid||refunded".
			consumer.subscribe(ons.topic(), String.join("||", listener.tags()), (message, context) -> consume(bean, message));
			consumer.start();
		}
	}

	Action consume(Object bean, Message message) {
		for (Method method : bean.getClass().getMethods()) {
			if (method.getName().equals(message.getTag())) {
				// The cast keeps the parsed value from being spread as the varargs array.
				ReflectionUtils.invokeMethod(method, bean, (Object) JSON.parseObject(message.getBody(), method.getParameterTypes()[0]));
			}
		}
		// Commits even when no method name matches the tag.
		return Action.CommitMessage;
	}
}
