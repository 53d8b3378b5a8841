/*
 * Holds a license's name and URL, both defaulting to empty strings.
 */
package com.zalmerel.scoreboard.model;

public class LicenseDTO {
    public String licenseName = "";
    public String licenseURL = "";

    public LicenseDTO() {

    }

    public LicenseDTO(String license, String url) {
        licenseName = license;
        licenseURL = url;
    }
}
