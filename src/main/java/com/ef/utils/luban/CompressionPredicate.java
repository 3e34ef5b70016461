package com.ef.utils.luban;

/**
 * Decides by path whether a picture is compressed (false leaves it as it is).
 */
public interface CompressionPredicate {

    boolean apply(String path);
}
