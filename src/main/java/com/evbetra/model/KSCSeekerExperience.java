package com.evbetra.model;

import com.evbetra.model.settings.KSCWorkSlot;

/**
 * A seeker experience option from the settings: an id with its label; same data as KSCWorkSlot.
 */
public class KSCSeekerExperience extends KSCWorkSlot {
}
