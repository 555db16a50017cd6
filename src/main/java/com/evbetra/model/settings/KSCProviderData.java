/*
 * An empty KSCBaseModel subclass, visible only within this package.
 */
package com.evbetra.model.settings;

import com.evbetra.model.KSCBaseModel;

class KSCProviderData extends KSCBaseModel {
}
