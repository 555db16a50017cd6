package com.evbetra.model;

/**
 * An English/Arabic text, parsed and localized as a KSCLMultiLangValue.
 */
public class KSCLMultiLangKeySkillValue extends KSCLMultiLangValue {
}
