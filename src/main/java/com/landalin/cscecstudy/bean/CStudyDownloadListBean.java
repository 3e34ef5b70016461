/*
 * Serializable type with no fields or methods of its own.
 */
package com.landalin.cscecstudy.bean;

import java.io.Serializable;

public class CStudyDownloadListBean implements Serializable {
}
