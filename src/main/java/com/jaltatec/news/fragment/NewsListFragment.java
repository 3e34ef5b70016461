package com.jaltatec.news.fragment;

/**
 * @描述 新闻列表Fragment
 */
public class NewsListFragment extends com.ef.news.fragment.NewsListFragment {

}
