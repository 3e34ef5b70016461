/*
 * Declares an empty public class with no fields or methods.
 */
package com.ef.chat.item.manager;

public class ImageMessageItemManager {

}
