package com.evbetra.model;

import com.evbetra.model.settings.KSCProfileStrength;

/**
 * An experience option from the settings: a range starting at min years with its label; same data
 * as KSCProfileStrength.
 */
public class TextRange extends KSCProfileStrength {
}
