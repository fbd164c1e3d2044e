/*
 * Wraps the default greenrobot EventBus, so subscribers register and unregister, and Tuple
 * messages are posted, through one shared bus.
 */
package com.example.tianheng.driver.util;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    /**
     * 注册eventbus
     *
     * @param subscriber:定阅者
     */
    public static void register(Object subscriber) {
        EventBus bus = EventBus.getDefault();
        // The check keeps EventBus from throwing when the same subscriber registers a second time.
        if (!bus.isRegistered(subscriber)) {
            bus.register(subscriber);
        }
    }


    /**
     * 反注册eventbus
     *
     * @param subscriber :定阅者
     */
    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    /**
     * 发送消息
     */
    public static void post(Tuple tuple) {
        EventBus.getDefault().post(tuple);
    }
}
