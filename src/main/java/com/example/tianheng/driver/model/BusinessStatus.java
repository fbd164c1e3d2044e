/*
 * Holds integer codes for payment channels and business types; each enum constant carries a fixed
 * value, read through getValue.
 */
package com.example.tianheng.driver.model;

public class BusinessStatus {
    public enum PayChannel{
        WEIXIN_PAY(1),
        ALI_PAY(2);
        /**
         * The 0 initializer is always replaced by the constructor's argument.
         */
        private int value = 0;

        private PayChannel(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public enum BusinessType{
        LIQUIDATED_DAMAGES(1),//违约金
        CLOCK_COLOR(2),
        RECHARGE(3);//充值
        private int value = 0;

        private BusinessType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
