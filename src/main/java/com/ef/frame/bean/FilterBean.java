/*
 * Plain filter condition: an int type code and its text content in public fields.
 */
package com.ef.frame.bean;

/**
 * 查询条件
 */
public class FilterBean {
    public int type;
    public String content;
}
