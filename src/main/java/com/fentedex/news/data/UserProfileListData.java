/*
 * Holds a list of profile cards with view type 4001 and compares two such lists both by list
 * equality and by card ids.
 */
package com.fentedex.news.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserProfileListData extends BaseData {
    public static final String REJECTED_PROGRESS = "Rejected";
    public static final int LIST_NUM = 3;
    public List<Card> cards = new ArrayList<>();

    @Override
    public int getType() {
        return 4001;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserProfileListData that = (UserProfileListData) o;
        // Card does not override equals, so the first check passes only when both lists hold the
        // same Card instances in the same order. equalsList then also compares ids position by
        // position.
        return Objects.equals(this.cards, that.cards)
                && equalsList(that.cards);
    }

    private boolean equalsList(List<Card> otherList) {
        if (otherList == null || this.cards == null) {
            // When either list is null, the two match only if both are null.
            return otherList == this.cards;
        }

        if (otherList.size() != this.cards.size()) {
            return false;
        } else if (otherList.size() == 0 && this.cards.size() == 0) {
            return true;
        }

        int size = this.cards.size();
        for (int i = 0; i < size; i++) {
            String oldId = this.cards.get(i).id;
            String newId = otherList.get(i).id;
            if (!this.cards.get(i).id.equals(otherList.get(i).id)) {
                return false;
            }
        }

        return true;
    }

    public static class Card {
        public String id;
        public String imgUrl;
        public String process;
        public boolean isVideo;
        /**
         * Starts at -1 rather than 0, so a card whose count was never set can be told apart from
         * one with zero views.
         */
        public long viewNum = -1;

        public boolean isVideo(){
            return isVideo;
        }

    }
}
