/*
 * Declares an empty public class that has no fields or methods.
 */
package io.realm.kotlin;

public class VersionId_$$ExternalSynthetic0 { }
