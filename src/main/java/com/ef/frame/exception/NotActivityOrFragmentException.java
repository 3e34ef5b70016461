/*
 * Unchecked exception with the four usual RuntimeException constructors and no fields or behavior
 * of its own.
 */
package com.ef.frame.exception;

public class NotActivityOrFragmentException extends RuntimeException{
    public NotActivityOrFragmentException() {
    }

    public NotActivityOrFragmentException(String message) {
        super(message);
    }

    public NotActivityOrFragmentException(String message, Throwable cause) {
        super(message, cause);
    }

    public NotActivityOrFragmentException(Throwable cause) {
        super(cause);
    }
}
