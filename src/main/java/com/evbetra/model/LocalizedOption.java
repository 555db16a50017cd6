package com.evbetra.model;

import com.evbetra.model.settings.KSCWorkSlot;

/**
 * A filter option from the settings: an id with its label; same data as KSCWorkSlot.
 */
public class LocalizedOption extends KSCWorkSlot {
}
