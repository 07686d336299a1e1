/*
 * Mutable pair of counters, notices and friend requests, that UserStatsHolder publishes.
 */
package app.userstats;

public class UserStats {
    //通知数量
    public int noticeCount;
    //好友申请数量
    public int friendRequestCount;
}
