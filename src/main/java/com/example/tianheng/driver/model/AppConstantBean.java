package com.example.tianheng.driver.model;

/**
 * Answer of /parameters (one server parameter's value) and of the third-party login (token,
 * idcardseqno and whether the user still has to register or bind a phone).
 */
public class AppConstantBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String parameterValue;
        private String token;
        private String idcardseqno;
        private boolean needRegister;
        private boolean needBoundMobile;

        public String getParameterValue() {
            return parameterValue;
        }

        public void setParameterValue(String parameterValue) {
            this.parameterValue = parameterValue;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getIdcardseqno() {
            return idcardseqno;
        }

        public void setIdcardseqno(String idcardseqno) {
            this.idcardseqno = idcardseqno;
        }

        public boolean isNeedRegister() {
            return needRegister;
        }

        public void setNeedRegister(boolean needRegister) {
            this.needRegister = needRegister;
        }

        public boolean isNeedBoundMobile() {
            return needBoundMobile;
        }

        public void setNeedBoundMobile(boolean needBoundMobile) {
            this.needBoundMobile = needBoundMobile;
        }
    }
}
