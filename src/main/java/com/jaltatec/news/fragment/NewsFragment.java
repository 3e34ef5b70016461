package com.jaltatec.news.fragment;

/**
 * @描述 新闻Fragment
 */
public class NewsFragment extends com.ef.news.fragment.NewsFragment {

}
