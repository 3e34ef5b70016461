/*
 * A releasable callback taking any number of arguments and returning an Object.
 */
package com.jaltatec.v8;

import com.eclipsesource.v8.Releasable;

public interface JsBasedCallBack extends Releasable {
    Object call(Object... obj);
}
