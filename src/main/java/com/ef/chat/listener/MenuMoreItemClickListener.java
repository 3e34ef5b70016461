/*
 * Declares no methods, so implementing it adds no callbacks.
 */
package com.ef.chat.listener;

public interface MenuMoreItemClickListener {
}
