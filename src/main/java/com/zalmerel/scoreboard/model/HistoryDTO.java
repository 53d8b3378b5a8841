/*
 * Realm-stored record of one score-history entry: set and point counts for both sides, a set flag,
 * and both team names. The constructor sets both IDs to 0, isSet to false and default team names,
 * and leaves the Integer fields null.
 */
package com.zalmerel.scoreboard.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

public class HistoryDTO extends RealmObject {

    @PrimaryKey
    public Long id;

    @Required
    public Long setID;

    @Required
    public Integer awaySet;
    @Required
    public Integer homeSet;

    @Required
    public Integer homeScore;
    @Required
    public Integer awayScore;
    @Required
    public Integer countSetForScore;

    @Required
    public Boolean isSet;

    @Required
    public String homeTeamName;

    @Required
    public String awayTeamName;

    public HistoryDTO() {
        id = (long) 0;
        setID = (long) 0;
        isSet = false;
        homeTeamName = "Home";
        awayTeamName = "AWAY";
    }
}
