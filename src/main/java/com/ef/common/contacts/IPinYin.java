/*
 * Exposes the sort key that PinyinComparator reads when ordering items.
 */
package com.ef.common.contacts;

public interface IPinYin {

    String getSortLetters();
}
