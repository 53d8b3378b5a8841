/*
 * Serializable match settings: set count, game score and service count. winScore, the number of
 * sets needed to win, is derived from the set count whenever it is set.
 */
package com.zalmerel.scoreboard.model;

import java.io.Serializable;

public class SettingInfo implements Serializable {
    private int setCnt;
    private int gameScore;
    private int serviceCnt;
    private int winScore;

    /**
     * Leaves every field at 0, including winScore, until setSetCnt is called.
     */
    public SettingInfo() {

    }

    /**
     * Goes through setSetCnt so that winScore is derived; for example, a setCnt of 5 gives a
     * winScore of 3.
     */
    public SettingInfo(int setCnt, int gameScore, int serviceCnt) {
        this.gameScore = gameScore;
        this.serviceCnt = serviceCnt;
        setSetCnt(setCnt);
    }

    public int getSetCnt() {
        return setCnt;
    }

    /**
     * The only place winScore changes, keeping it in step with setCnt.
     */
    public void setSetCnt(int setCnt) {
        this.setCnt = setCnt;

        winScore = getGameWinCondition(setCnt);
    }

    public int getGameScore() {
        return gameScore;
    }

    public void setGameScore(int gameScore) {
        this.gameScore = gameScore;
    }

    public int getServiceCnt() {
        return serviceCnt;
    }

    public void setServiceCnt(int serviceCnt) {
        this.serviceCnt = serviceCnt;
    }

    public int getWinScore() {
        return winScore;
    }

    /**
     * Number of sets needed to win. Zero or less and 1 give 1, 3 gives 2, and other values give
     * setNum / 2 + 1, e.g. 5 gives 3 and 7 gives 4.
     */
    private int getGameWinCondition(int setNum) {
        if (setNum <= 0) {
            return 1;
        }
        int winCond = 1;
        switch (setNum) {
            case 0:
            case 1:
                winCond = 1;
                break;
            case 3:
                winCond = 2;
                break;
            default:
                winCond = setNum / 2 + 1;
                break;
        }

        return winCond;
    }
}
