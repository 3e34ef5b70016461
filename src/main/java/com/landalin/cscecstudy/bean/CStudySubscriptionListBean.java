/*
 * Declares a serializable type with no fields or methods, so an instance carries no data.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class CStudySubscriptionListBean implements Serializable {
}
