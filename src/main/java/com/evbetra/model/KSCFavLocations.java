package com.evbetra.model;

/**
 * A location the user prefers; same data as KSCCurLocations (coordinates and name).
 */
public class KSCFavLocations extends KSCCurLocations {
}
