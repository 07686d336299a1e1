/*
 * One hobby the user may pick on the interest page; isSelected is the page's state for it.
 */
package com.fentedex.news.data;

public class InterestEntity {
    public String id;
    public String name;
    public String type;
    public boolean isSelected;
}
