/*
 * Declares an empty public class with no fields or methods.
 */
package com.galvolia.sharelib;

public class UShareWXHandler {
}
