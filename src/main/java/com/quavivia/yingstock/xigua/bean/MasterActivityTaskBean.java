/*
 * Four public int fields for a task record, read and written directly with no accessors, each
 * starting at 0.
 */
package com.quavivia.yingstock.xigua.bean;

import java.io.Serializable;

public class MasterActivityTaskBean implements Serializable {
    /**
     * status : 1
     * count : 1
     * score : 0
     * show : 0
     */

    public int status;
    public int count;
    public int score;
    public int show;
}
