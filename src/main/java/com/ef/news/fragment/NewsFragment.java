package com.ef.news.fragment;

import com.landalin.cscecstudynews.ui.fragment.StudyNewsFragment;

/**
 * News tab: the news channels page of the study module.
 */
public class NewsFragment extends StudyNewsFragment {
}
