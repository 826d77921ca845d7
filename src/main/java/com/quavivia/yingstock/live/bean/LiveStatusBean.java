/*
 * A column-status reply kept in its raw shape: a code, a message and a nested result.
 */
package com.quavivia.yingstock.live.bean;

/**
 * 栏目状态，接口直接返回 code 和 result
 */
public class LiveStatusBean {

    private int code;
    private String message;
    private ResultBean result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Wraps the single int columnStatus; its values are not interpreted here.
     */
    public static class ResultBean {
        private int columnStatus;

        public int getColumnStatus() {
            return columnStatus;
        }

        public void setColumnStatus(int columnStatus) {
            this.columnStatus = columnStatus;
        }
    }
}
