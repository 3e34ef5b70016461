/*
 * Application class whose behavior all comes from BaseApp.
 */
package com.landalin.cscecstudy;

import com.ef.base.BaseApp;

public class App extends BaseApp {
}
