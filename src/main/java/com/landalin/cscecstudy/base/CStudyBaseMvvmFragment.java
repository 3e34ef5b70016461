package com.landalin.cscecstudy.base;

import androidx.databinding.ViewDataBinding;

import com.ef.base.mvvm.BaseMvvmFragment;
import com.ef.base.mvvm.viewmodel.BaseViewModel;

/**
 * MVVM base fragment of the study pages (the fragment counterpart of StudyMvvmBaseActivity).
 */
public abstract class CStudyBaseMvvmFragment<VM extends BaseViewModel, V extends ViewDataBinding>
        extends BaseMvvmFragment<VM, V> {
}
