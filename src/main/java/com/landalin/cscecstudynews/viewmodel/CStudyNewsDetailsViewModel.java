package com.landalin.cscecstudynews.viewmodel;

/**
 * View model of the article and video news details: subscription, collection and like state
 * from CStudyBaseViewModel.
 */
public class CStudyNewsDetailsViewModel extends CStudyBaseViewModel {
}
