/*
 * Writes both arguments of doSth to the debug log under an empty tag.
 */
package com.jaltatec.test;

import android.util.Log;

public class Test {

    public void doSth(String str, int number) {
        Log.d("", "doSth: " + str);
        Log.d("", "doSth: " + number);
    }

}
