package io.gitee.zhucan123.ons;

/**
 * 内容消息的标记接口
 */
public interface MessageData {
}
