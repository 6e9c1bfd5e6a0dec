/*
 * Checks that consume picks Orders.paid from the tag "paid" and passes it the JSON body parsed
 * into an Order, so the id reads "7".
 */
package io.gitee.zhucan123.ons;

import static org.junit.Assert.assertEquals;

import com.aliyun.openservices.ons.api.Message;
import org.junit.Test;

public class RocketAutoConfigurationTest {

	public static class Order implements MessageData {
		public String id;
	}

	public static class Orders {
		Order got;

		public void paid(Order order) {
			got = order;
		}
	}

	@Test
	public void messageReachesTheMethodNamedByItsTag() {
		Orders orders = new Orders();
		new RocketAutoConfiguration().consume(orders, new Message("orders", "paid", "{\"id\":\"7\"}".getBytes()));
		assertEquals("7", orders.got.id);
	}
}
