/*
 * Tracks the points of one set and which side serves. addScore and deleteScore move a score by one
 * point and flip the serving side on a rotation that depends on maxScore and deuce mode. addScore
 * also records a snapshot so that backOneTime can step back through earlier scores. checkDeuce
 * turns deuce mode on when both sides are one point below maxScore, and doWindWhileDeuce tests for
 * a two-point lead.
 */
package com.zalmerel.scoreboard.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScoreInfo implements Serializable {
    private int homeScore;
    private int awayScore;
    private boolean isServiceHome;
    private boolean isDeuceMode;
    private int maxScore;
    /**
     * Stays null until setWinner is called.
     */
    private WINNER winner = null;
    private boolean doUpdateCurrentHome = true;
    /**
     * Holds one snapshot per addScore call, oldest first; backOneTime removes entries from the
     * end.
     */
    private List<TimeMashine>      timeMashineList = new ArrayList<>();

    public void setDoUpdateCurrentHome(boolean doUpdateCurrentHome) {
        this.doUpdateCurrentHome = doUpdateCurrentHome;
    }

    public List<TimeMashine> getTimeMashineList() {
        return timeMashineList;
    }

    public void setTimeMashineList(List<TimeMashine> timeMashineList) {
        this.timeMashineList = timeMashineList;
    }

    public enum WINNER implements Serializable {
        HOME,
        AWAY
    }

    public class TimeMashine implements Serializable {
        int home;
        int away;

        TimeMashine(int h, int a) {
            home = h;
            away = a;
        }

        public int getHome() {
            return home;
        }

        public void setHome(int home) {
            this.home = home;
        }

        public int getAway() {
            return away;
        }

        public void setAway(int away) {
            this.away = away;
        }
    }

    public ScoreInfo() {
        homeScore = 0;
        awayScore = 0;
        isServiceHome = true;
    }

    /**
     * This constructor leaves isServiceHome false and maxScore 0, whereas the no-argument
     * constructor gives the serve to home.
     */
    public ScoreInfo(int homeScore, int awayScore) {
        this.homeScore = homeScore;
        this.awayScore = awayScore;
    }

    public int getMaxScore() {
        return maxScore;
    }

    public void setMaxScore(int maxScore) {
        this.maxScore = maxScore;
    }

    public int getHomeScore() {
        return homeScore;
    }

    public boolean isServiceHome() {
        return isServiceHome;
    }

    public void setServiceHome(boolean serviceHome) {
        isServiceHome = serviceHome;
    }

    public void setHomeScore(int homeScore) {
        this.homeScore = homeScore;
    }

    public int getAwayScore() {
        return awayScore;
    }

    public void setAwayScore(int awayScore) {
        this.awayScore = awayScore;
    }

    public int getScore(boolean isHome) {
        return isHome ? homeScore : awayScore;
    }

    /**
     * Serve flips after every serviceOrder total points. That is every 2 points, or every 5 when
     * maxScore is 21 or more; in deuce mode it flips after every point. For example, with maxScore
     * 21, totals of 5 and 10 flip the serve and a total of 7 does not. Returns the scoring side's
     * new score.
     */
    public int addScore(boolean isHome) {
        if (isHome) {
            homeScore = ++homeScore;
        } else {
            awayScore = ++awayScore;
        }
        // The snapshot is taken after the increment, so the last entry holds the score just
        // reached.
        timeMashineList.add(new TimeMashine(homeScore,awayScore));

        doUpdateCurrentHome = isHome;
        int pointSum = homeScore + awayScore;

        int serviceOrder = 2;
        // A maxScore of 0, the default, keeps the rotation of 2.
        if (maxScore >= 21) {
            serviceOrder = 5;
        }
        // addScore never turns deuce mode on itself; checkDeuce or setDeuceMode must do that.
        if (isDeuceMode) {
            isServiceHome = !isServiceHome;

        } else if (pointSum > 0 && pointSum % serviceOrder <= 0) {
            isServiceHome = !isServiceHome;
        }

        return isHome ? homeScore : awayScore;
    }

    /**
     * Drops the newest snapshot and restores the scores from the one before it, or 0-0 if none
     * remain. For example, snapshots 1-0 then 1-1 go back to 1-0. The serving side and deuce mode
     * are left unchanged, and an empty list makes this a no-op.
     */
    public void backOneTime() {
        if (timeMashineList.size() <= 0) {
            return;
        }
        timeMashineList.remove(timeMashineList.size() - 1);
        if (timeMashineList.size() == 0) {
            homeScore = 0;
            awayScore = 0;
        } else {
            homeScore = timeMashineList.get(timeMashineList.size() - 1).getHome();
            awayScore = timeMashineList.get(timeMashineList.size() - 1).getAway();
        }
    }

    public boolean isDoUpdateCurrentHome() {
        return doUpdateCurrentHome;
    }

    public boolean isDeuceMode() {
        return isDeuceMode;
    }

    public void setDeuceMode(boolean deuceMode) {
        isDeuceMode = deuceMode;
    }

    /**
     * Removes one point without touching the snapshot list. checkDeuce runs first and can only
     * turn deuce mode on. Outside deuce mode, the serve flip is reversed only when the removed
     * point was one that caused a flip. For example, with a rotation of 2, dropping from a total
     * of 2 to 1 gives 1 % 2 == 1, so the serve returns to the other side.
     */
    public int deleteScore(boolean isHome) {
        if (isHome) {
            homeScore = --homeScore;
        } else {
            awayScore = --awayScore;
        }

        checkDeuce();
        int pointSum = homeScore + awayScore;

        int serviceOrder = 2;
        if (maxScore >= 21) {
            serviceOrder = 5;
        }
        if (isDeuceMode) {
            isServiceHome = !isServiceHome;

        } else if (pointSum > 0 && pointSum % serviceOrder == serviceOrder -1) {
            isServiceHome = !isServiceHome;
        }
        return isHome ? homeScore : awayScore;
    }

    /**
     * Once on, deuce mode stays on, because this method never clears it. It turns on when both
     * scores sit one below maxScore, for example 10-10 with maxScore 11.
     */
    public boolean checkDeuce() {
        if (isDeuceMode()) {
            return true;
        }
        if ((getHomeScore() + 1 == maxScore) && (getAwayScore() + 1 == maxScore)) {
            setDeuceMode(true);
        }

        return isDeuceMode();
    }

    /**
     * True when either side leads by two or more, for example 13-11.
     */
    public boolean doWindWhileDeuce() {
        return Math.abs(homeScore - awayScore) >= 2;
    }

    public WINNER getWinner() {
        return winner;
    }

    public void setWinner(WINNER winner) {
        this.winner = winner;
    }

}
