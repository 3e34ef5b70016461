/*
 * Empty view model that takes all its behaviour from CStudyBaseViewModel.
 */
package com.landalin.cscecstudy.viewmodel;

import com.landalin.cscecstudynews.viewmodel.CStudyBaseViewModel;

public class CstudyCourswareDetailViewModel extends CStudyBaseViewModel {
}
