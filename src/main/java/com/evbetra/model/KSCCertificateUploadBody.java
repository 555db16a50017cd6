package com.evbetra.model;

/**
 * One certificate of a KSCCertificateUploadModel. Nothing reads its content.
 */
public class KSCCertificateUploadBody extends KSCBaseModel {
}
