/*
 * An empty Serializable type carrying no fields or methods.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class StudyNewsItemFragmentBean
implements Serializable
{
}
