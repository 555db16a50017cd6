package com.evbetra.model;

/**
 * A location entry of the navigation list; same data as KSCCurLocations (coordinates and name).
 */
public class KSCLocationDataModelKSC extends KSCCurLocations {
}
