/*
 * The tribe suggestion answer: the tribes the user joined and the ones recommended to them.
 */
package com.news.publication.data;

import com.fentedex.common.data.TribesBean;

import java.util.List;

public class TribeSuggestion {
    public List<TribesBean> joined;
    public List<TribesBean> recommend;
}
