package com.evbetra.model.settings;

import com.evbetra.model.KSCBaseModel;

/**
 * One question of the seeker settings. Nothing reads its content.
 */
public class KSCQuestion extends KSCBaseModel {
}
