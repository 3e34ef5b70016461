/*
 * Callback with one method that receives a filter query string to apply.
 */
package com.ef.frame.filter;

public interface FilterInterface {

    void beginFilter(String filterSql);
}
