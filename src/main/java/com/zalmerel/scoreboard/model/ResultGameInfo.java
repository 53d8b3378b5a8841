/*
 * Serializable tally of a match: sets won by each side, the set limit, and one ScoreInfo per set.
 * The accessors read and replace fields directly, and the list getter returns the stored list
 * itself.
 */
package com.zalmerel.scoreboard.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ResultGameInfo implements Serializable {
    private int awayWinSetCnt;
    private int homeWinSetCnt;
    private int maxSet;
    private List<ScoreInfo> resultSetInfoList = new ArrayList<>();

    public int getHomeWinSetCnt() {
        return homeWinSetCnt;
    }

    public void setHomeWinSetCnt(int homeWinSetCnt) {
        this.homeWinSetCnt = homeWinSetCnt;
    }

    public int getAwayWinSetCnt() {
        return awayWinSetCnt;
    }

    public void setAwayWinSetCnt(int awayWinSetCnt) {
        this.awayWinSetCnt = awayWinSetCnt;
    }

    public int getMaxSet() {
        return maxSet;
    }

    public void setMaxSet(int maxSet) {
        this.maxSet = maxSet;
    }

    public List<ScoreInfo> getResultSetInfoList() {
        return resultSetInfoList;
    }

    public void setResultSetInfoList(List<ScoreInfo> resultSetInfoList) {
        this.resultSetInfoList = resultSetInfoList;
    }

    /**
     * Resets both win counts and empties the list in place, so anyone holding the list sees it
     * cleared. maxSet is kept. The null check covers a list replaced with null through
     * setResultSetInfoList.
     */
    public void init(){
        homeWinSetCnt = 0;
        awayWinSetCnt = 0;
        if(resultSetInfoList != null){
            resultSetInfoList.removeAll(resultSetInfoList);
        }
    }
}
