/*
 * Receives a version check's outcome; versionCheck calls exactly one method.
 */
package com.zalmerel.scoreboard.lib;

public interface VersionCheckListener {
    /**
     * 更新の必要がある
     */
    void updateNewAPKFile();

    /**
     * 更新の必要がない
     */
    void doNotExistUpdateAPKFile();
}
