/*
 * Plain holder for a game's set number, result text and per-set scores.
 */
package com.zalmerel.scoreboard.model;

import java.util.List;

public class HistoryInfo {
    public int gameSet;
    public String gameResult;
    public List<Score> scoreList;

    class Score {
        public int homeScore;
        public int arwayScore;
        public int countSetForScore;
    }
}
