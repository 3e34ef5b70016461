/*
 * Declares an empty serializable class with no fields or methods.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class StudyAnswerRecodeBean implements Serializable {
}
