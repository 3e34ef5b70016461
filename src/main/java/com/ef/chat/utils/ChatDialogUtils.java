/*
 * Declares an empty public utility class with no fields or methods.
 */
package com.ef.chat.utils;

public class ChatDialogUtils  {

}
