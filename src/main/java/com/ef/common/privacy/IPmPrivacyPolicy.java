package com.ef.common.privacy;

/**
 * Supplies the styled texts for the privacy policy dialog and its quit confirmation.
 */
interface IPmPrivacyPolicy {
    /**
     * 隐私政策富文本内容
     *
     * @return CharSequence
     */
    CharSequence getPrivacyPolicyString();

    /**
     * 确认退出提示富文本内容
     *
     * @return CharSequence
     */
    CharSequence getConfirmQuitString();
}
