/*
 * Splits a list of follow labels into at most three pages of three items each and tracks the
 * current page. setFollowLabelData computes the page count and resets to page 0, so it must run
 * before setCurrentPage or getCurrentPageData can return anything useful.
 */
package com.fentedex.news.data;

import com.fentedex.common.data.FollowLabelData;

import java.util.List;

public class TrendsForYouData extends BaseData{
    public static final int NUM_EVERY_PAGE = 3;
    private int currentPage = 0;
    private int totalPage;

    private List<FollowLabelData> followLabelData;
    @Override
    public int getType() {
        return 30;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public List<FollowLabelData> getFollowLabelData() {
        return followLabelData;
    }

    public void setFollowLabelData(List<FollowLabelData> labelDataList){
        this.followLabelData = labelDataList;
        int allSize = getSize();
        // The page count is capped at three: 5 items give 2 pages, 8 give 3, and 10 also give 3,
        // so the tenth item is never on any page.
        if(allSize > NUM_EVERY_PAGE*2){
            totalPage = 3;
        }else if(allSize > NUM_EVERY_PAGE){
            totalPage = 2;
        }else if(allSize > 0){
            totalPage = 1;
        }else {
            totalPage = 0;
        }
        currentPage = 0;
    }

    public int getSize(){
        return followLabelData != null ? followLabelData.size() : 0;
    }

    public boolean isLastPage(){
        // With no items totalPage is 0, so this compares 0 with -1 and returns false.
        return currentPage == totalPage - 1;
    }

    public void setCurrentPage(int page){
        if(page >= 0 && page < totalPage){
            currentPage = page;
        }
    }

    public List<FollowLabelData> getCurrentPageData(){
        int size = getSize();
        if(size > 0){
            // Page 2 of 8 items gives fromIndex 6 and toIndex min(9, 8) = 8. The result is a
            // subList view backed by the stored list.
            int fromIndex = currentPage*NUM_EVERY_PAGE;
            int toIndex = Math.min(fromIndex + NUM_EVERY_PAGE, size);
            return followLabelData.subList(fromIndex, toIndex);
        }
        return null;
    }
}
