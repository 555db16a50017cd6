/*
 * Empty marker class carrying the data binding build-info annotation; it declares no members.
 */
package com.evbetra;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class KSCDataBindingComponent {
}
