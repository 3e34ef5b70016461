package com.jaltatec.object;

/**
 * A data object (row set or data set) in a parent/child chain, linked to its parent by a master
 * key.
 */
public interface ChildLinkParentKey {

    Object getMasterKey();
}
