/*
 * Copies a HistoryDTO into a new Realm object of a caller-chosen class, inside one write
 * transaction on the ScoreHelper.realm database.
 */
package com.zalmerel.scoreboard.model.realm

import com.zalmerel.scoreboard.model.HistoryDTO
import io.realm.RealmModel

class HistoryRealmManager() : RealmManager("ScoreHelper.realm") {

    fun <T : RealmModel, E : HistoryDTO> insertHistory(
        targetClazz: Class<T>,
        dto: E
    ) {
        realm.executeTransaction { it ->
            val data = realm.createObject(targetClazz, dto.id)
            when (data) {
                is HistoryDTO -> {
                    data.isSet = dto.isSet
                    // Null counters in the DTO are stored as 0, while team names and setID are
                    // copied as they are.
                    data.homeScore = dto.homeScore ?: 0
                    data.awayScore = dto.awayScore ?: 0
                    data.countSetForScore = dto.countSetForScore ?: 0
                    data.homeSet = dto.homeSet ?: 0
                    data.awaySet = dto.awaySet ?: 0
                    data.homeTeamName = dto.homeTeamName
                    data.awayTeamName = dto.awayTeamName
                    data.setID = dto.setID
                }
            }
            it.insert(data)

        }
    }
}
