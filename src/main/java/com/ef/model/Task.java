package com.ef.model;

import java.io.Serializable;

/**
 * The base of the task beans that the home task lists show.
 */
public class Task implements Serializable {
}
