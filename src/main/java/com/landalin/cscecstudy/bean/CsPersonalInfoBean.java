package com.landalin.cscecstudy.bean;

import java.io.Serializable;

/**
 * The user's personal information on the safety platform (the profile part of the personal info
 * page; its licences come separately).
 */
public class CsPersonalInfoBean implements Serializable {
}
