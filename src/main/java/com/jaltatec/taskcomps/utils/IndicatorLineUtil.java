/*
 * An empty class with no fields or methods.
 */
package com.jaltatec.taskcomps.utils;

public class IndicatorLineUtil {
}
