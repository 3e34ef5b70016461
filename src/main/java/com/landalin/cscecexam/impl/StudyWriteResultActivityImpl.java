package com.landalin.cscecexam.impl;

/**
 * 功能定义接口，使fragment和activity互相调用
 */
public interface StudyWriteResultActivityImpl {
    // 再测一次实现功能
    void doAgain();
}
