package com.evbetra.model.servicemodel;

import com.evbetra.model.KSCLMultiLangValue;

/**
 * An English/Arabic text, parsed and localized as a KSCLMultiLangValue.
 */
public class KSCTextDetails extends KSCLMultiLangValue {
}
