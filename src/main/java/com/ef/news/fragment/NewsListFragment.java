package com.ef.news.fragment;

import com.landalin.cscecstudynews.ui.fragment.StudyNewsItemFragment;

/**
 * A news list: the list page of one study news channel.
 */
public class NewsListFragment extends StudyNewsItemFragment {
}
