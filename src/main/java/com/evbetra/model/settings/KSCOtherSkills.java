package com.evbetra.model.settings;

import com.evbetra.model.KSCLMultiLangValue;

/**
 * An English/Arabic text, parsed and localized as a KSCLMultiLangValue.
 */
public class KSCOtherSkills extends KSCLMultiLangValue {
}
