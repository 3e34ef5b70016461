/*
 * Folds a new message's integral into running totals kept in the extras of an earlier message. It
 * adds the value to the sum and counts one more merged message.
 */
package com.ef.imsdklib.message.core.manager;

import com.ef.imsdklib.message.core.struct.IMStruct002;

/**
 * 积分服务类, 处理与积分相关的内容
 */
public class JFChatIntegralManager {

    //信息里面的积分
    public static final String INTERGRAL = "integral";
    //积分计数
    public static final String INTERGRAL_COUNT = "integralCount";

    /**
     * 合并新的积分信息到历史的积分信息
     *
     * @param historyIMStruct 历史积分信息
     * @param newIMStruct     新的积分信息
     */
    public static void handleIntegralMessage(IMStruct002 historyIMStruct, IMStruct002 newIMStruct) {
        // A missing extra counts as 0, so the first merge starts both totals fresh. The cast needs
        // a stored Integer. For example, stored 10 and 2 with a new integral of 5 become 15 and 3.
        int integral = historyIMStruct.getExtra(INTERGRAL) == null ? 0 : (int) historyIMStruct.getExtra(INTERGRAL);
        int count = historyIMStruct.getExtra(INTERGRAL_COUNT) == null ? 0 : (int) historyIMStruct.getExtra(INTERGRAL_COUNT);
        integral = integral + newIMStruct.getIntegral();
        count += 1;
        historyIMStruct.putExtra(INTERGRAL, integral);
        historyIMStruct.putExtra(INTERGRAL_COUNT, count);

    }
}
