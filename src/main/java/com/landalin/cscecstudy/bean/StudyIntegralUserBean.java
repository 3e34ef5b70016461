/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public enum  StudyIntegralUserBean implements Serializable{
    ;
}
