package com.evbetra.model.servicemodel.servicelist;

import com.evbetra.model.KSCLMultiLangValue;

/**
 * An English/Arabic text, parsed and localized as a KSCLMultiLangValue.
 */
public class KSCTextList extends KSCLMultiLangValue {
}
