/*
 * Serializable event class with no fields or methods, so it carries no data.
 */
package com.ef.common.http.im;

import java.io.Serializable;

public class BaseStationChangeEvent implements Serializable {

}
