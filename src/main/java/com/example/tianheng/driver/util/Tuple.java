/*
 * A message holder for EventBusUtils.post. An int type tells receivers what the message means, and
 * up to three values of one type T travel with it. Values are set only by the constructors and
 * stay null when a shorter constructor is used.
 */
package com.example.tianheng.driver.util;

public class Tuple<T> {

    private int type;                       // 信息的类型
    private T first;                        // 第一个数据
    private T second;                       // 第二个数据
    private T third;                        // 第三个数据

    public Tuple(int type) {
        this.type = type;
    }

    public Tuple(int type, T first) {
        this.type = type;
        this.first = first;
    }

    public Tuple(int type, T first, T second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    public Tuple(int type, T first, T second, T third) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    public T getThird() {

        return third;
    }

    public T getSecond() {
        return second;
    }

    public int getType() {
        return type;
    }

    public T getFirst() {
        return first;
    }
}
