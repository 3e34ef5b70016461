/*
 * Defines the two string values, "pending" and "processed", that a study task's status is compared
 * against.
 */
package com.landalin.cscecstudynews.constants;

public class CStudyTaskConstant {

    /**
     * 待处理-pending
     */
    public static final String CSTUSY_TASK_PENDING = "pending";

    /**
     * 已处理-processed
     */
    public static final String CSTUSY_TASK_Processed = "processed";

}
