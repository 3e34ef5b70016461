package com.landalin.cscecstudy.fragment;

import com.ef.frame.baseui.BaseFragment;

/**
 * Base fragment of the study pages (visibility callbacks, empty and error views from
 * BaseFragment).
 */
public abstract class CStudyBaseFragment extends BaseFragment {
}
