package com.ef.util;

/**
 * Filters menus by the user's function rights (gnqx): AppMenuGnqxUtil under the name the home
 * screens use.
 */
public class MenuGnqxUtil extends AppMenuGnqxUtil {
}
