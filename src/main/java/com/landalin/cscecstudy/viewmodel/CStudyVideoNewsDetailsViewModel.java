/*
 * Declares a view model with no members of its own; all of its behaviour comes from BaseViewModel.
 */
package com.landalin.cscecstudy.viewmodel;

import com.ef.base.mvvm.viewmodel.BaseViewModel;

public class CStudyVideoNewsDetailsViewModel extends BaseViewModel {

}
