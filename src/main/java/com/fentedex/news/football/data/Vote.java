/*
 * The answer to a match vote: result 100 means the vote counted, and data holds the support counts
 * of the two teams after it.
 */
package com.fentedex.news.football.data;

public class Vote {
    private int result;
    private String resultDesc;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public String getResultDesc() {
        return resultDesc;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int winSupp;
        private int loseSupp;

        public int getWinSupp() {
            return winSupp;
        }

        public int getLoseSupp() {
            return loseSupp;
        }
    }
}
